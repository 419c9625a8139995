/*
 * Holds one planned item line of an operation as a bean with a mutable field for each column, and
 * exposes it as a PartDataCollection keyed by part number, part change and reference designator.
 * Most fields are reached through up to three entry points that write or read the same storage: a
 * plain set/get pair, a change method, and for the user-defined columns a second getter named
 * without the ucf prefix. The reference designator preference rank is stored as a Short but read
 * and written both as a Short and as a BigDecimal. Extra values that have no field of their own go
 * into a string-keyed map that is only created on first write. No method validates or copies its
 * input, so whatever a caller passes is stored and returned as is.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollectionId;
import com.alvotor.solumina.sffnd.domain.UidEntry;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Satisfies PartDataCollection through getRefDes, getPartNo, getPartChg and
 * getPartDataCollectionId, which all read the same three fields that changePartDataCollectionId
 * writes.
 */
public class OperItems implements Serializable, PartDataCollection
{
	/**
	 * Key object for this row; it is held and returned as is, and no other method reads or builds
	 * it.
	 */
	private OperItemsId id;

	/**
	 * The UidEntry object and uidEntryName are independent fields: setting one leaves the other
	 * unchanged, so callers that need both must set both.
	 */
	private UidEntry uidEntry;
	private String uidEntryName;
	private AlterationDesc alterationDesc;
	private OperDesc operDesc;
	/**
	 * Backing item for getItemId and getPartType, which both dereference it, so those two methods
	 * require this field to be set first.
	 */
	private ItemDescMasterAll item;
	private String refDes;
	private String partNo;
	private String partChg;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Planned quantity, stored exactly as passed with no scale, rounding or sign checks;
	 * setPlndItemQty and changePlndItemQty both write it.
	 */
	private BigDecimal plndItemQty;
	private String partAction;
	private Boolean overConsumptionFlag;
	/**
	 * Unlike its neighbouring flags this one is a Character rather than a Boolean, so it can hold
	 * any single character or null.
	 */
	private Character orientationFlag;
	private Boolean crossOrderFlag;
	/**
	 * Boolean wrappers hold three states, true, false and null; a caller that unboxes a null one
	 * into a primitive boolean gets a NullPointerException.
	 */
	private Boolean serialFlag;
	private Boolean lotFlag;
	private Boolean spoolFlag;
	private Boolean expFlag;
	private Boolean optDc1Flag;
	private Boolean optDc2Flag;
	private Boolean optDc3Flag;
	private Boolean optDc4Flag;
	private Boolean optionalFlag;
	private Boolean suspectFlag;
	private Boolean trackableFlag;
	private Boolean uidItemFlag;
	private String refId;
	private String blockId;
	private String operNo;
	private String stepNo;
	private String uom;

	private String slideEmbeddedRefId;
	private String slideId;
	private String itemCategory;
	private String storeLoc;
	private String unloadingPoint;
	/**
	 * Stored as a Short; getRefDesPrefRank and changeRefDesPrefRank convert to and from
	 * BigDecimal, while the ReferenceDesignatorPreferenceRank accessors use the Short directly.
	 */
	private Short refDesPrefRank;
	private String findNo;
	private String itemNotes;
	private String externalPlmNo;
	private String externalErpNo;
	private String removeAction;
	private String utilizationRule;

	/**
	 * The fifteen text columns below are reached through getUcfPlanItemVchN or getPlanItemVchN for
	 * reading and setUcfPlanItemVchN or changePlanItemVchN for writing, all on the same field.
	 */
	private String ucfPlanItemVch1;
	private String ucfPlanItemVch2;
	private String ucfPlanItemVch3;
	private String ucfPlanItemVch4;
	private String ucfPlanItemVch5;
	private String ucfPlanItemVch6;
	private String ucfPlanItemVch7;
	private String ucfPlanItemVch8;
	private String ucfPlanItemVch9;
	private String ucfPlanItemVch10;
	private String ucfPlanItemVch11;
	private String ucfPlanItemVch12;
	private String ucfPlanItemVch13;
	private String ucfPlanItemVch14;
	private String ucfPlanItemVch15;

	/**
	 * Declared in the order 1, 3, 2, but each accessor still maps to its own numbered field, so
	 * getUcfPlanItemNum2 and getPlanItemNum2 both read ucfPlanItemNum2.
	 */
	private BigDecimal ucfPlanItemNum1;
	private BigDecimal ucfPlanItemNum3;
	private BigDecimal ucfPlanItemNum2;
	private BigDecimal ucfPlanItemNum4;
	private BigDecimal ucfPlanItemNum5;

	private Date ucfPlanItemDate1;
	private Date ucfPlanItemDate2;
	private Date ucfPlanItemDate3;
	private Date ucfPlanItemDate4;
	private Date ucfPlanItemDate5;

	/**
	 * These flags are Characters, not Booleans, so they carry a single character code or null
	 * rather than true or false.
	 */
	private Character ucfPlanItemFlag1;
	private Character ucfPlanItemFlag2;
	private Character ucfPlanItemFlag3;
	private Character ucfPlanItemFlag4;
	private Character ucfPlanItemFlag5;

	/**
	 * The field names drop the underscore that the changePlanItemVch255_N, changePlanItemVch4000_N
	 * and getPlanItemVch255_N style accessors keep; for example changePlanItemVch255_2 writes
	 * ucfPlanItemVch2552.
	 */
	private String ucfPlanItemVch2551;
	private String ucfPlanItemVch2552;
	private String ucfPlanItemVch2553;
	private String ucfPlanItemVch40001;
	private String ucfPlanItemVch40002;

	private BigDecimal altCount;
	private String unitType;

	/**
	 * The text effectivity values and the Date effectivity values below are separate fields;
	 * setting effFrom does not change effFromDate and the reverse, so the two can disagree unless
	 * callers keep them in step.
	 */
	private String effFrom;
	private String effThru;

	private Date effFromDate;
	private Date effThruDate;
	private String securityGroup;
	private String itemSubtype;
	private String partTitle;
	/**
	 * Starts as "N" on every new instance, so getStandardPartFlag returns "N" until
	 * setStandardPartFlag is called; passing null to the setter then makes the getter return null.
	 */
	private String standardPartFlag = "N";

	private BigDecimal displayLineNo;
	private String lineDesc;
	private String dispPartDatColId;
	private String compAction;
	private BigDecimal partLineNo;
	private String bomLineNo;
	private String phantomKitPartNo;
	private String replacementPartNo;
	private String replacementPartChg;
	private String bomCompId;

	/**
	 * Stays null until the first setUserField call; getUserField treats the null map as empty.
	 */
	private Map<String, Object> userFields;

	/**
	 * Leaves every field null except standardPartFlag, which keeps its "N" initializer.
	 */
	public OperItems()
	{
	}

	public OperItemsId getId()
	{
		return id;
	}

	/**
	 * No check is made, so a null id is accepted and later returned by getId.
	 */
	public void setId(final OperItemsId id)
	{
		this.id = id;
	}

	public String getUidEntryName()
	{
		return uidEntryName;
	}

	public void setUidEntryName(final String uidEntryName)
	{
		this.uidEntryName = uidEntryName;
	}

	public AlterationDesc getAlterationDesc()
	{
		return alterationDesc;
	}

	public void setAlterationDesc(final AlterationDesc alterationDesc)
	{
		this.alterationDesc = alterationDesc;
	}

	public OperDesc getOperDesc()
	{
		return operDesc;
	}

	public void setOperDesc(final OperDesc operDesc)
	{
		this.operDesc = operDesc;
	}

	public ItemDescMasterAll getItem()
	{
		return item;
	}

	public void setItem(final ItemDescMasterAll itemDescMasterAll)
	{
		// Also changes what getItemId and getPartType return, since both read through this
		// reference.
		this.item = itemDescMasterAll;
	}

	/**
	 * @see PartDataCollection
	 */
	@Override
	public String getRefDes()
	{
		return refDes;
	}

	/**
	 * Writes the same field that getRefDes and getPartDataCollectionId read, and is the path
	 * changePartDataCollectionId uses for the reference designator.
	 */
	public void setRefDes(final String refDes)
	{
		this.refDes = refDes;
	}

	/**
	 * @see PartDataCollection
	 */
	@Override
	public String getPartNo()
	{
		return partNo;
	}

	/**
	 * The same field is also written by changePartNo and changePartDataCollectionId, so whichever
	 * runs last decides the part number.
	 */
	public void setPartNo(final String partNo)
	{
		this.partNo = partNo;
	}

	/**
	 * @see PartDataCollection
	 */
	@Override
	public String getPartChg()
	{
		return partChg;
	}

	/**
	 * Also written by changePartChg and changePartDataCollectionId.
	 */
	public void setPartChg(final String partChg)
	{
		this.partChg = partChg;
	}

	public String getUpdtUserid()
	{
		return updtUserid;
	}

	public void setUpdtUserid(final String updtUserid)
	{
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date reference itself, so a caller that mutates it changes the value held
	 * here.
	 */
	public Date getTimeStamp()
	{
		return timeStamp;
	}

	/**
	 * Keeps the caller's Date instance rather than a copy, so later changes to that instance show
	 * up in getTimeStamp.
	 */
	public void setTimeStamp(final Date timeStamp)
	{
		this.timeStamp = timeStamp;
	}

	public String getLastAction()
	{
		return lastAction;
	}

	public void setLastAction(final String lastAction)
	{
		this.lastAction = lastAction;
	}

	public BigDecimal getPlndItemQty()
	{
		return plndItemQty;
	}

	/**
	 * Same effect as changePlndItemQty; null is accepted.
	 */
	public void setPlndItemQty(final BigDecimal plndItemQty)
	{
		this.plndItemQty = plndItemQty;
	}

	public String getPartAction()
	{
		return partAction;
	}

	public void setPartAction(final String partAction)
	{
		this.partAction = partAction;
	}

	public Boolean getOverConsumptionFlag()
	{
		return overConsumptionFlag;
	}

	public void setOverConsumptionFlag(final Boolean overConsumptionFlag)
	{
		this.overConsumptionFlag = overConsumptionFlag;
	}

	public Character getOrientationFlag()
	{
		return orientationFlag;
	}

	/**
	 * Same effect as changeOrientationFlag.
	 */
	public void setOrientationFlag(final Character orientationFlag)
	{
		this.orientationFlag = orientationFlag;
	}

	public Boolean getCrossOrderFlag()
	{
		return crossOrderFlag;
	}

	public void setCrossOrderFlag(final Boolean crossOrderFlag)
	{
		this.crossOrderFlag = crossOrderFlag;
	}

	public Boolean getSerialFlag()
	{
		return serialFlag;
	}

	public void setSerialFlag(final Boolean serialFlag)
	{
		this.serialFlag = serialFlag;
	}

	public Boolean getLotFlag()
	{
		return lotFlag;
	}

	public void setLotFlag(final Boolean lotFlag)
	{
		this.lotFlag = lotFlag;
	}

	public Boolean getSpoolFlag()
	{
		return spoolFlag;
	}

	public void setSpoolFlag(final Boolean spoolFlag)
	{
		this.spoolFlag = spoolFlag;
	}

	public Boolean getExpFlag()
	{
		return expFlag;
	}

	public void setExpFlag(final Boolean expFlag)
	{
		this.expFlag = expFlag;
	}

	/**
	 * getOptDC1Flag returns this same field, so both spellings stay equal; the same holds for
	 * flags 2 to 4.
	 */
	public Boolean getOptDc1Flag()
	{
		return optDc1Flag;
	}

	/**
	 * changeOptDC1Flag writes this same field, so a value set here can be replaced through that
	 * method.
	 */
	public void setOptDc1Flag(final Boolean optDc1Flag)
	{
		this.optDc1Flag = optDc1Flag;
	}

	public Boolean getOptDc2Flag()
	{
		return optDc2Flag;
	}

	public void setOptDc2Flag(final Boolean optDc2Flag)
	{
		this.optDc2Flag = optDc2Flag;
	}

	public Boolean getOptDc3Flag()
	{
		return optDc3Flag;
	}

	public void setOptDc3Flag(final Boolean optDc3Flag)
	{
		this.optDc3Flag = optDc3Flag;
	}

	public Boolean getOptDc4Flag()
	{
		return optDc4Flag;
	}

	public void setOptDc4Flag(final Boolean optDc4Flag)
	{
		this.optDc4Flag = optDc4Flag;
	}

	public Boolean getOptionalFlag()
	{
		return optionalFlag;
	}

	public void setOptionalFlag(final Boolean optionalFlag)
	{
		this.optionalFlag = optionalFlag;
	}

	public Boolean getSuspectFlag()
	{
		return suspectFlag;
	}

	public void setSuspectFlag(final Boolean suspectFlag)
	{
		this.suspectFlag = suspectFlag;
	}

	public Boolean getTrackableFlag()
	{
		return trackableFlag;
	}

	public void setTrackableFlag(final Boolean trackableFlag)
	{
		this.trackableFlag = trackableFlag;
	}

	public Boolean getUidItemFlag()
	{
		return uidItemFlag;
	}

	public void setUidItemFlag(final Boolean uidItemFlag)
	{
		this.uidItemFlag = uidItemFlag;
	}

	/**
	 * refId, blockId, operNo and stepNo are plain strings with no format checks; nothing in this
	 * class ties them to the id key.
	 */
	public String getRefId()
	{
		return refId;
	}

	public void setRefId(final String refId)
	{
		this.refId = refId;
	}

	public String getBlockId()
	{
		return blockId;
	}

	public void setBlockId(final String blockId)
	{
		this.blockId = blockId;
	}

	public String getOperNo()
	{
		return operNo;
	}

	public void setOperNo(final String operNo)
	{
		this.operNo = operNo;
	}

	public String getStepNo()
	{
		return stepNo;
	}

	public void setStepNo(final String stepNo)
	{
		this.stepNo = stepNo;
	}

	public String getUom()
	{
		return uom;
	}

	public void setUom(final String uom)
	{
		this.uom = uom;
	}

	public String getSlideEmbeddedRefId()
	{
		return slideEmbeddedRefId;
	}

	public void setSlideEmbeddedRefId(final String slideEmbeddedRefId)
	{
		this.slideEmbeddedRefId = slideEmbeddedRefId;
	}

	public String getSlideId()
	{
		return slideId;
	}

	public void setSlideId(final String slideId)
	{
		this.slideId = slideId;
	}

	public String getItemCategory()
	{
		return itemCategory;
	}

	public void setItemCategory(final String itemCategory)
	{
		this.itemCategory = itemCategory;
	}

	public String getStoreLoc()
	{
		return storeLoc;
	}

	public void setStoreLoc(final String storeLoc)
	{
		this.storeLoc = storeLoc;
	}

	public String getUnloadingPoint()
	{
		return unloadingPoint;
	}

	public void setUnloadingPoint(final String unloadingPoint)
	{
		this.unloadingPoint = unloadingPoint;
	}

	/**
	 * Widens the stored Short to a BigDecimal with scale 0 on each call, returning a new object
	 * each time; a stored 5 comes back as BigDecimal 5, and a null field yields null rather than
	 * zero.
	 */
	public BigDecimal getRefDesPrefRank()
	{
		return refDesPrefRank == null ? null : new BigDecimal(refDesPrefRank.shortValue());
	}

	/**
	 * Takes a Short, while the matching getter returns a BigDecimal;
	 * setReferenceDesignatorPreferenceRank and changeReferenceDesignatorPreferenceRank write the
	 * same field.
	 */
	public void setRefDesPrefRank(final Short refDesPrefRank)
	{
		this.refDesPrefRank = refDesPrefRank;
	}

	public String getFindNo()
	{
		return findNo;
	}

	public void setFindNo(final String findNo)
	{
		this.findNo = findNo;
	}

	public String getItemNotes()
	{
		return itemNotes;
	}

	public void setItemNotes(final String itemNotes)
	{
		this.itemNotes = itemNotes;
	}

	public String getExternalPlmNo()
	{
		return externalPlmNo;
	}

	public void setExternalPlmNo(final String externalPlmNo)
	{
		this.externalPlmNo = externalPlmNo;
	}

	public String getExternalErpNo()
	{
		return externalErpNo;
	}

	public void setExternalErpNo(final String externalErpNo)
	{
		this.externalErpNo = externalErpNo;
	}

	public String getRemoveAction()
	{
		return removeAction;
	}

	public void setRemoveAction(final String removeAction)
	{
		this.removeAction = removeAction;
	}

	public String getUtilizationRule()
	{
		return utilizationRule;
	}

	public void setUtilizationRule(final String utilizationRule)
	{
		this.utilizationRule = utilizationRule;
	}

	/**
	 * Reads the same field as getPlanItemVch1; each Vch, Num, Date and Flag column has this pair
	 * of getters.
	 */
	public String getUcfPlanItemVch1()
	{
		return ucfPlanItemVch1;
	}

	public void setUcfPlanItemVch1(final String ucfPlanItemVch1)
	{
		this.ucfPlanItemVch1 = ucfPlanItemVch1;
	}

	public String getUcfPlanItemVch2()
	{
		return ucfPlanItemVch2;
	}

	public void setUcfPlanItemVch2(final String ucfPlanItemVch2)
	{
		this.ucfPlanItemVch2 = ucfPlanItemVch2;
	}

	public String getUcfPlanItemVch3()
	{
		return ucfPlanItemVch3;
	}

	public void setUcfPlanItemVch3(final String ucfPlanItemVch3)
	{
		this.ucfPlanItemVch3 = ucfPlanItemVch3;
	}

	public String getUcfPlanItemVch4()
	{
		return ucfPlanItemVch4;
	}

	public void setUcfPlanItemVch4(final String ucfPlanItemVch4)
	{
		this.ucfPlanItemVch4 = ucfPlanItemVch4;
	}

	public String getUcfPlanItemVch5()
	{
		return ucfPlanItemVch5;
	}

	public void setUcfPlanItemVch5(final String ucfPlanItemVch5)
	{
		this.ucfPlanItemVch5 = ucfPlanItemVch5;
	}

	public String getUcfPlanItemVch6()
	{
		return ucfPlanItemVch6;
	}

	public void setUcfPlanItemVch6(final String ucfPlanItemVch6)
	{
		this.ucfPlanItemVch6 = ucfPlanItemVch6;
	}

	public String getUcfPlanItemVch7()
	{
		return ucfPlanItemVch7;
	}

	public void setUcfPlanItemVch7(final String ucfPlanItemVch7)
	{
		this.ucfPlanItemVch7 = ucfPlanItemVch7;
	}

	public String getUcfPlanItemVch8()
	{
		return ucfPlanItemVch8;
	}

	public void setUcfPlanItemVch8(final String ucfPlanItemVch8)
	{
		this.ucfPlanItemVch8 = ucfPlanItemVch8;
	}

	public String getUcfPlanItemVch9()
	{
		return ucfPlanItemVch9;
	}

	public void setUcfPlanItemVch9(final String ucfPlanItemVch9)
	{
		this.ucfPlanItemVch9 = ucfPlanItemVch9;
	}

	public String getUcfPlanItemVch10()
	{
		return ucfPlanItemVch10;
	}

	public void setUcfPlanItemVch10(final String ucfPlanItemVch10)
	{
		this.ucfPlanItemVch10 = ucfPlanItemVch10;
	}

	public String getUcfPlanItemVch11()
	{
		return ucfPlanItemVch11;
	}

	public void setUcfPlanItemVch11(final String ucfPlanItemVch11)
	{
		this.ucfPlanItemVch11 = ucfPlanItemVch11;
	}

	public String getUcfPlanItemVch12()
	{
		return ucfPlanItemVch12;
	}

	public void setUcfPlanItemVch12(final String ucfPlanItemVch12)
	{
		this.ucfPlanItemVch12 = ucfPlanItemVch12;
	}

	public String getUcfPlanItemVch13()
	{
		return ucfPlanItemVch13;
	}

	public void setUcfPlanItemVch13(final String ucfPlanItemVch13)
	{
		this.ucfPlanItemVch13 = ucfPlanItemVch13;
	}

	public String getUcfPlanItemVch14()
	{
		return ucfPlanItemVch14;
	}

	public void setUcfPlanItemVch14(final String ucfPlanItemVch14)
	{
		this.ucfPlanItemVch14 = ucfPlanItemVch14;
	}

	public String getUcfPlanItemVch15()
	{
		return ucfPlanItemVch15;
	}

	public void setUcfPlanItemVch15(final String ucfPlanItemVch15)
	{
		this.ucfPlanItemVch15 = ucfPlanItemVch15;
	}

	public BigDecimal getUcfPlanItemNum1()
	{
		return ucfPlanItemNum1;
	}

	public void setUcfPlanItemNum1(final BigDecimal ucfPlanItemNum1)
	{
		this.ucfPlanItemNum1 = ucfPlanItemNum1;
	}

	/**
	 * Reads ucfPlanItemNum3, which getPlanItemNum3 also returns and changePlanItemNum3 writes.
	 */
	public BigDecimal getUcfPlanItemNum3()
	{
		return ucfPlanItemNum3;
	}

	public void setUcfPlanItemNum3(final BigDecimal ucfPlanItemNum3)
	{
		this.ucfPlanItemNum3 = ucfPlanItemNum3;
	}

	public BigDecimal getUcfPlanItemNum2()
	{
		return ucfPlanItemNum2;
	}

	public void setUcfPlanItemNum2(final BigDecimal ucfPlanItemNum2)
	{
		this.ucfPlanItemNum2 = ucfPlanItemNum2;
	}

	public BigDecimal getUcfPlanItemNum4()
	{
		return ucfPlanItemNum4;
	}

	public void setUcfPlanItemNum4(final BigDecimal ucfPlanItemNum4)
	{
		this.ucfPlanItemNum4 = ucfPlanItemNum4;
	}

	public BigDecimal getUcfPlanItemNum5()
	{
		return ucfPlanItemNum5;
	}

	public void setUcfPlanItemNum5(final BigDecimal ucfPlanItemNum5)
	{
		this.ucfPlanItemNum5 = ucfPlanItemNum5;
	}

	public Date getUcfPlanItemDate1()
	{
		return ucfPlanItemDate1;
	}

	public void setUcfPlanItemDate1(final Date ucfPlanItemDate1)
	{
		this.ucfPlanItemDate1 = ucfPlanItemDate1;
	}

	public Date getUcfPlanItemDate2()
	{
		return ucfPlanItemDate2;
	}

	public void setUcfPlanItemDate2(final Date ucfPlanItemDate2)
	{
		this.ucfPlanItemDate2 = ucfPlanItemDate2;
	}

	public Date getUcfPlanItemDate3()
	{
		return ucfPlanItemDate3;
	}

	public void setUcfPlanItemDate3(final Date ucfPlanItemDate3)
	{
		this.ucfPlanItemDate3 = ucfPlanItemDate3;
	}

	public Date getUcfPlanItemDate4()
	{
		return ucfPlanItemDate4;
	}

	public void setUcfPlanItemDate4(final Date ucfPlanItemDate4)
	{
		this.ucfPlanItemDate4 = ucfPlanItemDate4;
	}

	public Date getUcfPlanItemDate5()
	{
		return ucfPlanItemDate5;
	}

	public void setUcfPlanItemDate5(final Date ucfPlanItemDate5)
	{
		this.ucfPlanItemDate5 = ucfPlanItemDate5;
	}

	public Character getUcfPlanItemFlag1()
	{
		return ucfPlanItemFlag1;
	}

	public void setUcfPlanItemFlag1(final Character ucfPlanItemFlag1)
	{
		this.ucfPlanItemFlag1 = ucfPlanItemFlag1;
	}

	public Character getUcfPlanItemFlag2()
	{
		return ucfPlanItemFlag2;
	}

	public void setUcfPlanItemFlag2(final Character ucfPlanItemFlag2)
	{
		this.ucfPlanItemFlag2 = ucfPlanItemFlag2;
	}

	public Character getUcfPlanItemFlag3()
	{
		return ucfPlanItemFlag3;
	}

	public void setUcfPlanItemFlag3(final Character ucfPlanItemFlag3)
	{
		this.ucfPlanItemFlag3 = ucfPlanItemFlag3;
	}

	public Character getUcfPlanItemFlag4()
	{
		return ucfPlanItemFlag4;
	}

	public void setUcfPlanItemFlag4(final Character ucfPlanItemFlag4)
	{
		this.ucfPlanItemFlag4 = ucfPlanItemFlag4;
	}

	public Character getUcfPlanItemFlag5()
	{
		return ucfPlanItemFlag5;
	}

	public void setUcfPlanItemFlag5(final Character ucfPlanItemFlag5)
	{
		this.ucfPlanItemFlag5 = ucfPlanItemFlag5;
	}

	public String getUcfPlanItemVch2551()
	{
		return ucfPlanItemVch2551;
	}

	public void setUcfPlanItemVch2551(final String ucfPlanItemVch2551)
	{
		this.ucfPlanItemVch2551 = ucfPlanItemVch2551;
	}

	public String getUcfPlanItemVch2552()
	{
		return ucfPlanItemVch2552;
	}

	public void setUcfPlanItemVch2552(final String ucfPlanItemVch2552)
	{
		this.ucfPlanItemVch2552 = ucfPlanItemVch2552;
	}

	public String getUcfPlanItemVch2553()
	{
		return ucfPlanItemVch2553;
	}

	public void setUcfPlanItemVch2553(final String ucfPlanItemVch2553)
	{
		this.ucfPlanItemVch2553 = ucfPlanItemVch2553;
	}

	public String getUcfPlanItemVch40001()
	{
		return ucfPlanItemVch40001;
	}

	public void setUcfPlanItemVch40001(final String ucfPlanItemVch40001)
	{
		this.ucfPlanItemVch40001 = ucfPlanItemVch40001;
	}

	public String getUcfPlanItemVch40002()
	{
		return ucfPlanItemVch40002;
	}

	public void setUcfPlanItemVch40002(final String ucfPlanItemVch40002)
	{
		this.ucfPlanItemVch40002 = ucfPlanItemVch40002;
	}

	/**
	 * altCount is held as a BigDecimal and no method here computes or updates it.
	 */
	public BigDecimal getAltCount()
	{
		return altCount;
	}

	public void setAltCount(final BigDecimal altCount)
	{
		this.altCount = altCount;
	}

	public String getUnitType()
	{
		return unitType;
	}

	public void setUnitType(final String unitType)
	{
		this.unitType = unitType;
	}

	/**
	 * A text value kept apart from effFromDate; this getter does no parsing.
	 */
	public String getEffFrom()
	{
		return effFrom;
	}

	public void setEffFrom(final String effFrom)
	{
		this.effFrom = effFrom;
	}

	public String getEffThru()
	{
		return effThru;
	}

	public void setEffThru(final String effThru)
	{
		this.effThru = effThru;
	}

	/**
	 * Returns the stored Date reference, independent of the text effFrom value.
	 */
	public Date getEffFromDate()
	{
		return effFromDate;
	}

	public void setEffFromDate(final Date effFromDate)
	{
		this.effFromDate = effFromDate;
	}

	public Date getEffThruDate()
	{
		return effThruDate;
	}

	public void setEffThruDate(final Date effThruDate)
	{
		this.effThruDate = effThruDate;
	}

	public String getSecurityGroup()
	{
		return securityGroup;
	}

	public void setSecurityGroup(final String securityGroup)
	{
		this.securityGroup = securityGroup;
	}

	/**
	 * The change methods below write the same fields as the matching setters; for example
	 * changeCrossOrderFlag and setCrossOrderFlag both assign crossOrderFlag.
	 */
	public void changeCrossOrderFlag(final Boolean crossOrderFlag)
	{
		this.crossOrderFlag = crossOrderFlag;
	}

	public void changeExpFlag(final Boolean expFlag)
	{
		this.expFlag = expFlag;
	}

	public void changeFindNo(final String findNo)
	{
		this.findNo = findNo;
	}

	public void changeItemCategory(final String itemCategory)
	{
		this.itemCategory = itemCategory;
	}

	public void changeItemNotes(final String itemNotes)
	{
		this.itemNotes = itemNotes;
	}

	public void changeLotFlag(final Boolean lotFlag)
	{
		this.lotFlag = lotFlag;
	}

	/**
	 * The DC in the method name is upper case but it writes the optDc1Flag field that
	 * setOptDc1Flag also writes.
	 */
	public void changeOptDC1Flag(final Boolean optDC1Flag)
	{
		this.optDc1Flag = optDC1Flag;
	}

	public void changeOptDC2Flag(final Boolean optDC2Flag)
	{
		this.optDc2Flag = optDC2Flag;
	}

	public void changeOptDC3Flag(final Boolean optDC3Flag)
	{
		this.optDc3Flag = optDC3Flag;
	}

	public void changeOptDC4Flag(final Boolean optDC4Flag)
	{
		this.optDc4Flag = optDC4Flag;
	}

	public void changeOptionalFlag(final Boolean optionalFlag)
	{
		this.optionalFlag = optionalFlag;
	}

	public void changeOrientationFlag(final Character orientationFlag)
	{
		this.orientationFlag = orientationFlag;
	}

	public void changeOverConsumptionFlag(final Boolean overConsumptionFlag)
	{
		this.overConsumptionFlag = overConsumptionFlag;
	}

	public void changePartAction(final String partAction)
	{
		this.partAction = partAction;
	}

	public void changePartChg(final String partChg)
	{
		this.partChg = partChg;
	}

	public void changePartNo(final String partNo)
	{
		this.partNo = partNo;
	}

	public void changePartTitle(final String partTitle)
	{
		// nothing
	}

	public void changePartType(final String partType)
	{
		// nothing
	}

	/**
	 * Writes ucfPlanItemDate1, so getUcfPlanItemDate1 and getPlanItemDate1 both return the new
	 * value.
	 */
	public void changePlanItemDate1(final Date planItemDate1)
	{
		this.ucfPlanItemDate1 = planItemDate1;
	}

	public void changePlanItemDate2(final Date planItemDate2)
	{
		this.ucfPlanItemDate2 = planItemDate2;
	}

	public void changePlanItemDate3(final Date planItemDate3)
	{
		this.ucfPlanItemDate3 = planItemDate3;
	}

	public void changePlanItemDate4(final Date planItemDate4)
	{
		this.ucfPlanItemDate4 = planItemDate4;
	}

	public void changePlanItemDate5(final Date planItemDate5)
	{
		this.ucfPlanItemDate5 = planItemDate5;
	}

	/**
	 * Writes the Character field ucfPlanItemFlag1; the DATE, NUM and VCH change methods follow the
	 * same one-to-one mapping by number.
	 */
	public void changePlanItemFlag1(final Character planItemFlag1)
	{
		this.ucfPlanItemFlag1 = planItemFlag1;
	}

	public void changePlanItemFlag2(final Character planItemFlag2)
	{
		this.ucfPlanItemFlag2 = planItemFlag2;
	}

	public void changePlanItemFlag3(final Character planItemFlag3)
	{
		this.ucfPlanItemFlag3 = planItemFlag3;
	}

	public void changePlanItemFlag4(final Character planItemFlag4)
	{
		this.ucfPlanItemFlag4 = planItemFlag4;
	}

	public void changePlanItemFlag5(final Character planItemFlag5)
	{
		this.ucfPlanItemFlag5 = planItemFlag5;
	}

	/**
	 * Writes ucfPlanItemNum1 directly, keeping the caller's BigDecimal as is.
	 */
	public void changePlanItemNum1(final BigDecimal planItemNum1)
	{
		this.ucfPlanItemNum1 = planItemNum1;
	}

	public void changePlanItemNum2(final BigDecimal planItemNum2)
	{
		this.ucfPlanItemNum2 = planItemNum2;
	}

	public void changePlanItemNum3(final BigDecimal planItemNum3)
	{
		this.ucfPlanItemNum3 = planItemNum3;
	}

	public void changePlanItemNum4(final BigDecimal planItemNum4)
	{
		this.ucfPlanItemNum4 = planItemNum4;
	}

	public void changePlanItemNum5(final BigDecimal planItemNum5)
	{
		this.ucfPlanItemNum5 = planItemNum5;
	}

	public void changePlanItemVch1(final String planItemVch1)
	{
		this.ucfPlanItemVch1 = planItemVch1;
	}

	public void changePlanItemVch10(final String planItemVch10)
	{
		this.ucfPlanItemVch10 = planItemVch10;
	}

	public void changePlanItemVch11(final String planItemVch11)
	{
		this.ucfPlanItemVch11 = planItemVch11;
	}

	public void changePlanItemVch12(final String planItemVch12)
	{
		this.ucfPlanItemVch12 = planItemVch12;
	}

	public void changePlanItemVch13(final String planItemVch13)
	{
		this.ucfPlanItemVch13 = planItemVch13;
	}

	public void changePlanItemVch14(final String planItemVch14)
	{
		this.ucfPlanItemVch14 = planItemVch14;
	}

	public void changePlanItemVch15(final String planItemVch15)
	{
		this.ucfPlanItemVch15 = planItemVch15;
	}

	public void changePlanItemVch2(final String planItemVch2)
	{
		this.ucfPlanItemVch2 = planItemVch2;
	}

	/**
	 * Maps the underscored name onto ucfPlanItemVch2551; _2 and _3 map onto 2552 and 2553 in the
	 * same way.
	 */
	public void changePlanItemVch255_1(final String planItemVch255_1)
	{
		this.ucfPlanItemVch2551 = planItemVch255_1;
	}

	public void changePlanItemVch255_2(final String planItemVch255_2)
	{
		this.ucfPlanItemVch2552 = planItemVch255_2;
	}

	public void changePlanItemVch255_3(final String planItemVch255_3)
	{
		this.ucfPlanItemVch2553 = planItemVch255_3;
	}

	public void changePlanItemVch3(final String planItemVch3)
	{
		this.ucfPlanItemVch3 = planItemVch3;
	}

	public void changePlanItemVch4(final String planItemVch4)
	{
		this.ucfPlanItemVch4 = planItemVch4;
	}

	/**
	 * Maps onto ucfPlanItemVch40001, and changePlanItemVch4000_2 maps onto ucfPlanItemVch40002.
	 */
	public void changePlanItemVch4000_1(final String planItemVch4000_1)
	{
		this.ucfPlanItemVch40001 = planItemVch4000_1;
	}

	public void changePlanItemVch4000_2(final String planItemVch4000_2)
	{
		this.ucfPlanItemVch40002 = planItemVch4000_2;
	}

	public void changePlanItemVch5(final String planItemVch5)
	{
		this.ucfPlanItemVch5 = planItemVch5;
	}

	public void changePlanItemVch6(final String planItemVch6)
	{
		this.ucfPlanItemVch6 = planItemVch6;
	}

	public void changePlanItemVch7(final String planItemVch7)
	{
		this.ucfPlanItemVch7 = planItemVch7;
	}

	public void changePlanItemVch8(final String planItemVch8)
	{
		this.ucfPlanItemVch8 = planItemVch8;
	}

	public void changePlanItemVch9(final String planItemVch9)
	{
		this.ucfPlanItemVch9 = planItemVch9;
	}

	/**
	 * Same assignment as setPlndItemQty.
	 */
	public void changePlndItemQty(final BigDecimal plndItemQty)
	{
		this.plndItemQty = plndItemQty;
	}

	public void changeRefDes(final String refDes)
	{
		// nothing
	}

	/**
	 * Narrows the BigDecimal through shortValue, which drops any fraction and keeps only the low
	 * 16 bits: 3.7 is stored as 3 and 70000 as 4464 (70000 minus 65536). A null argument is
	 * dereferenced, so callers must pass a value.
	 */
	public void changeRefDesPrefRank(final BigDecimal refDesPrefRank)
	{
		this.refDesPrefRank = new Short(refDesPrefRank.shortValue());
	}

	public void changeSerialFlag(final Boolean serialFlag)
	{
		this.serialFlag = serialFlag;
	}

	public void changeSpoolFlag(final Boolean spoolFlag)
	{
		this.spoolFlag = spoolFlag;
	}

	public void changeStoreLoc(final String storeLoc)
	{
		this.storeLoc = storeLoc;
	}

	public void changeUnloadingPoint(final String unloadingPoint)
	{
		this.unloadingPoint = unloadingPoint;
	}

	public void changeUom(final String uom)
	{
		this.uom = uom;
	}

	/**
	 * Delegates to the backing item, so item must be set first; otherwise the call throws
	 * NullPointerException.
	 */
	public String getItemId()
	{
		return item.getDatabaseItemId();
	}

	/**
	 * Alias of getOptDc1Flag reading the same field; DC2 to DC4 follow the same pattern.
	 */
	public Boolean getOptDC1Flag()
	{
		return optDc1Flag;
	}

	public Boolean getOptDC2Flag()
	{
		return optDc2Flag;
	}

	public Boolean getOptDC3Flag()
	{
		return optDc3Flag;
	}

	public Boolean getOptDC4Flag()
	{
		return optDc4Flag;
	}

	/**
	 * Returns the partTitle field, whose value comes from setPartTitle.
	 */
	public String getPartTitle()
	{
		return partTitle;
	}

	/**
	 * Reads the subtype from the backing item, not from this object's own itemSubtype field, so it
	 * can differ from getItemSubtype and requires item to be set.
	 */
	public String getPartType()
	{
		return item.getItemSubtype();
	}

	/**
	 * Same field as getUcfPlanItemDate1; the getPlanItem getters below mirror the ucf-prefixed
	 * getters one to one.
	 */
	public Date getPlanItemDate1()
	{
		return ucfPlanItemDate1;
	}

	public Date getPlanItemDate2()
	{
		return ucfPlanItemDate2;
	}

	public Date getPlanItemDate3()
	{
		return ucfPlanItemDate3;
	}

	public Date getPlanItemDate4()
	{
		return ucfPlanItemDate4;
	}

	public Date getPlanItemDate5()
	{
		return ucfPlanItemDate5;
	}

	public Character getPlanItemFlag1()
	{
		return ucfPlanItemFlag1;
	}

	public Character getPlanItemFlag2()
	{
		return ucfPlanItemFlag2;
	}

	public Character getPlanItemFlag3()
	{
		return ucfPlanItemFlag3;
	}

	public Character getPlanItemFlag4()
	{
		return ucfPlanItemFlag4;
	}

	public Character getPlanItemFlag5()
	{
		return ucfPlanItemFlag5;
	}

	public BigDecimal getPlanItemNum1()
	{
		return ucfPlanItemNum1;
	}

	public BigDecimal getPlanItemNum2()
	{
		return ucfPlanItemNum2;
	}

	public BigDecimal getPlanItemNum3()
	{
		return ucfPlanItemNum3;
	}

	public BigDecimal getPlanItemNum4()
	{
		return ucfPlanItemNum4;
	}

	public BigDecimal getPlanItemNum5()
	{
		return ucfPlanItemNum5;
	}

	public String getPlanItemVch1()
	{
		return ucfPlanItemVch1;
	}

	public String getPlanItemVch10()
	{
		return ucfPlanItemVch10;
	}

	public String getPlanItemVch11()
	{
		return ucfPlanItemVch11;
	}

	public String getPlanItemVch12()
	{
		return ucfPlanItemVch12;
	}

	public String getPlanItemVch13()
	{
		return ucfPlanItemVch13;
	}

	public String getPlanItemVch14()
	{
		return ucfPlanItemVch14;
	}

	public String getPlanItemVch15()
	{
		return ucfPlanItemVch15;
	}

	public String getPlanItemVch2()
	{
		return ucfPlanItemVch2;
	}

	/**
	 * Reads ucfPlanItemVch2551; the underscored name is the only difference from
	 * getUcfPlanItemVch2551.
	 */
	public String getPlanItemVch255_1()
	{
		return ucfPlanItemVch2551;
	}

	public String getPlanItemVch255_2()
	{
		return ucfPlanItemVch2552;
	}

	public String getPlanItemVch255_3()
	{
		return ucfPlanItemVch2553;
	}

	public String getPlanItemVch3()
	{
		return ucfPlanItemVch3;
	}

	public String getPlanItemVch4()
	{
		return ucfPlanItemVch4;
	}

	/**
	 * Reads ucfPlanItemVch40001, the same field as getUcfPlanItemVch40001.
	 */
	public String getPlanItemVch4000_1()
	{
		return ucfPlanItemVch40001;
	}

	public String getPlanItemVch4000_2()
	{
		return ucfPlanItemVch40002;
	}

	public String getPlanItemVch5()
	{
		return ucfPlanItemVch5;
	}

	public String getPlanItemVch6()
	{
		return ucfPlanItemVch6;
	}

	public String getPlanItemVch7()
	{
		return ucfPlanItemVch7;
	}

	public String getPlanItemVch8()
	{
		return ucfPlanItemVch8;
	}

	public String getPlanItemVch9()
	{
		return ucfPlanItemVch9;
	}

	/**
	 * Short-typed writer of the same field that changeRefDesPrefRank fills from a BigDecimal; no
	 * narrowing happens here.
	 */
	public void changeReferenceDesignatorPreferenceRank(final Short refDesPrefRank)
	{
		this.refDesPrefRank = refDesPrefRank;
	}

	/**
	 * Identical in effect to setRefDesPrefRank and changeReferenceDesignatorPreferenceRank.
	 */
	public void setReferenceDesignatorPreferenceRank(final Short refDesPrefRank)
	{
		this.refDesPrefRank = refDesPrefRank;
	}

	/**
	 * Returns the raw Short, including null, whereas getRefDesPrefRank returns the same value
	 * widened to a BigDecimal.
	 */
	public Short getReferenceDesignatorPreferenceRank()
	{
		return refDesPrefRank;
	}

	/**
	 * Copies all three identity parts from the given id into this row, overwriting part number,
	 * part change and reference designator together. The argument must not be null because its
	 * getters are called directly.
	 */
	public void changePartDataCollectionId(final PartDataCollectionId partDataCollectionId)
	{
		this.partNo = partDataCollectionId.getPartNumber();
		this.partChg = partDataCollectionId.getPartChange();
		// Goes through setRefDes rather than assigning the field, so the reference designator is
		// stored the same way a direct caller of the setter would store it.
		this.setRefDes(partDataCollectionId.getReferenceDesignator());
	}

	@Override
	public PartDataCollectionId getPartDataCollectionId()
	{
		// Builds a new id object on every call, so changing the returned object never alters this
		// row; use changePartDataCollectionId to write it back.
		final PartDataCollectionId componentId = new PartDataCollectionId();

		componentId.setPartNumber(this.partNo);
		componentId.setPartChange(this.partChg);
		// Uses getRefDes, so this id always carries the same reference designator that the
		// interface getter reports.
		componentId.setReferenceDesisgnator(this.getRefDes());

		return componentId;
	}

	public UidEntry getUidEntry()
	{
		return uidEntry;
	}

	public void setUidEntry(final UidEntry uidEntry)
	{
		this.uidEntry = uidEntry;
	}

	/**
	 * Local field set by setItemSubtype only; getPartType reads the subtype from the backing item
	 * instead.
	 */
	public String getItemSubtype()
	{
		return itemSubtype;
	}

	public void setItemSubtype(final String itemSubtype)
	{
		this.itemSubtype = itemSubtype;
	}

	public String getStandardPartFlag()
	{
		return standardPartFlag;
	}

	/**
	 * Replaces the "N" default; no check limits the value to a fixed set.
	 */
	public void setStandardPartFlag(final String standardPartFlag)
	{
		this.standardPartFlag = standardPartFlag;
	}

	public void setPartTitle(final String partTitle)
	{
		this.partTitle = partTitle;
	}

	/**
	 * displayLineNo, partLineNo and bomLineNo are separate fields; none is derived from another,
	 * and bomLineNo is text while the others are BigDecimal.
	 */
	public BigDecimal getDisplayLineNo()
	{
		return displayLineNo;
	}

	public void setDisplayLineNo(final BigDecimal displayLineNo)
	{
		this.displayLineNo = displayLineNo;
	}

	public String getLineDesc()
	{
		return lineDesc;
	}

	public void setLineDesc(final String lineDesc)
	{
		this.lineDesc = lineDesc;
	}

	/**
	 * Same assignment as setLineDesc.
	 */
	public void changeLineDesc(final String lineDesc)
	{
		this.lineDesc = lineDesc;
	}

	public String getDispPartDatColId()
	{
		return dispPartDatColId;
	}

	public void setDispPartDatColId(final String dispPartDatColId)
	{
		this.dispPartDatColId = dispPartDatColId;
	}

	public String getCompAction()
	{
		return compAction;
	}

	public void setCompAction(final String compAction)
	{
		this.compAction = compAction;
	}

	public BigDecimal getPartLineNo()
	{
		return partLineNo;
	}

	public void setPartLineNo(final BigDecimal partLineNo)
	{
		this.partLineNo = partLineNo;
	}

	public String getBomLineNo()
	{
		return bomLineNo;
	}

	public void setBomLineNo(final String bomLineNo)
	{
		this.bomLineNo = bomLineNo;
	}

	/**
	 * Same assignment as setBomLineNo.
	 */
	public void changeBomLineNo(final String bomLineNo)
	{
		this.bomLineNo = bomLineNo;
	}

	public String getPhantomKitPartNo()
	{
		return phantomKitPartNo;
	}

	public void setPhantomKitPartNo(final String phantomKitPartNo)
	{
		this.phantomKitPartNo = phantomKitPartNo;
	}

	/**
	 * Same assignment as setPhantomKitPartNo.
	 */
	public void changePhantomKitPartNo(final String phantomKitPartNo)
	{
		this.phantomKitPartNo = phantomKitPartNo;
	}

	/**
	 * Replacement part number and change are set separately and are not part of the
	 * PartDataCollectionId built above.
	 */
	public String getReplacementPartNo()
	{
		return replacementPartNo;
	}

	public void setReplacementPartNo(final String replacementPartNo)
	{
		this.replacementPartNo = replacementPartNo;
	}

	public String getReplacementPartChg()
	{
		return replacementPartChg;
	}

	public void setReplacementPartChg(final String replacementPartChg)
	{
		this.replacementPartChg = replacementPartChg;
	}

	public String getBomCompId()
	{
		return bomCompId;
	}

	public void setBomCompId(final String bomCompId)
	{
		this.bomCompId = bomCompId;
	}

	/**
	 * Looks up an extra value by name in the lazily created map.
	 */
	public Object getUserField(final String fieldName)
	{
		// Before any setUserField call the map does not exist, so every lookup answers null
		// instead of failing.
		if (this.userFields == null)
		{
			return null;
		}
		// Null here means either that no value was stored under this name or that null itself was
		// stored; the two cases cannot be told apart through this method.
		return userFields.get(fieldName);
	}

	/**
	 * Stores one extra value by name, creating the map on first use; a later call with the same
	 * name replaces the earlier value. Because the class is Serializable, values put here are
	 * written with the object when it is serialized, so they need to be Serializable as well.
	 */
	public void setUserField(final String fieldName, final Object field)
	{
		if (this.userFields != null)
		{
			// An existing entry under this name is removed before the put below, so at most one
			// value per name remains.
			if (this.userFields.containsKey(fieldName))
			{
				this.userFields.remove(fieldName);
			}
		}
		else
		{
			// First write: a HashMap is created here, which also accepts a null name and null
			// values.
			this.userFields = new HashMap<String, Object>();
		}

		// Runs in both branches, so the value is always stored whether the map was new or already
		// present.
		this.userFields.put(fieldName, field);
	}
}
