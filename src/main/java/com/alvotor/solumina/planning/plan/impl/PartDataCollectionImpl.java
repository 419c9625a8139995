/*
 * Holds one part line of a planning instruction as a mutable record, extending the inherited
 * instruction element whose id also serves as the item id. Part number, part change and reference
 * designator are not stored here: they are read through the PartDataCollectionId object, so they
 * follow whichever id was last attached. Most values are plain fields written by change* or set*
 * methods, and where a field has both, the two do the same assignment. The reference-designator
 * rank is kept as a Short with BigDecimal views. A copy constructor duplicates a line by
 * reference, and a lazily created map holds named extra values.
 */
package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollectionId;
import com.alvotor.solumina.planning.plan.PartDataCollectionKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * New instances start with every field null except standardPartFlag, and neither constructor
 * requires an id, so the id-derived getters fail until one is attached.
 */
public class PartDataCollectionImpl extends InstructionElementImpl implements PartDataCollection
{
    /**
     * Held only for storage and return; nothing in this class reads its content or relates it to
     * partDataCollectionId.
     */
    private PartDataCollectionKey partDataCollectionKey;

    /**
     * Source of getPartNo, getPartChg and getRefDes, which throw NullPointerException while this
     * is null; replaced by changePartDataCollectionId or setPartDataCollectionId.
     */
    private PartDataCollectionId partDataCollectionId;

    private String partTitle;

    private String partType;

    /**
     * Stored as Short. getRefDesPrefRank and changeRefDesPrefRank convert to and from BigDecimal,
     * while the ReferenceDesignatorPreferenceRank accessors use the Short directly.
     */
    private Short refDesPrefRank;

    private String partAction;

    private BigDecimal plndItemQty;

    private Boolean serialFlag;

    private Boolean lotFlag;

    private Boolean expFlag;

    private Boolean spoolFlag;

    private Boolean optDC1Flag;

    private Boolean optDC2Flag;

    private Boolean optDC3Flag;

    private Boolean optDC4Flag;

    private String findNo;

    private String itemNotes;

    private String uom;

    private Boolean overConsumptionFlag;

    private String itemCategory;

    private String storeLoc;

    private String unloadingPoint;

    /**
     * The planItemVch, planItemFlag, planItemNum and planItemDate slots carry no logic in this
     * class: they are only stored, copied and returned.
     */
    private String planItemVch1;

    private String planItemVch2;

    private String planItemVch3;

    private String planItemVch4;

    private String planItemVch5;

    private String planItemVch6;

    private String planItemVch7;

    private String planItemVch8;

    private String planItemVch9;

    private String planItemVch10;

    private String planItemVch11;

    private String planItemVch12;

    private String planItemVch13;

    private String planItemVch14;

    private String planItemVch15;

    private String planItemVch255_1;

    private String planItemVch255_2;

    private String planItemVch255_3;

    private String planItemVch4000_1;

    private String planItemVch4000_2;

    private Character planItemFlag1;

    private Character planItemFlag2;

    private Character planItemFlag3;

    private Character planItemFlag4;

    private Character planItemFlag5;

    private BigDecimal planItemNum1;

    private BigDecimal planItemNum2;

    private BigDecimal planItemNum3;

    private BigDecimal planItemNum4;

    private BigDecimal planItemNum5;

    private Date planItemDate1;

    private Date planItemDate2;

    private Date planItemDate3;

    private Date planItemDate4;

    private Date planItemDate5;

    private String operNo;

    private String stepNo;

    private String itemSubtype;

    /**
     * Defaults to "N" only for objects built by the no-arg constructor; the copy constructor
     * overwrites it with the source value, which is null if the source was set to null.
     */
    private String standardPartFlag = "N";

    private String lineDesc;

    private String compAction;

    private BigDecimal partLineNo;

    private String removeAction;

    /**
     * Public, so it can be written directly as well as through setBomLineNo and changeBomLineNo,
     * which both do the same assignment.
     */
    public String bomLineNo;

    private String phantomKitPartNo;

    /**
     * Null until the first setUserField call creates it; after the copy constructor it may be the
     * very same map instance as the source object's.
     */
    private Map<String, Object> userFields;

    /**
     * Null for new and copied objects until setComponentReferancedFromRefDes is called.
     */
    private String componentReferancedFromRefDes;

    public PartDataCollectionImpl()
    {

    }

    /**
     * Makes a shallow copy of the fields declared in this class: each field takes the source's
     * reference and nothing is cloned. The superclass no-arg constructor runs implicitly and
     * cannot see originalObject, so this code does not take inherited state, such as the id behind
     * getItemId, from the source. A null originalObject throws NullPointerException at the first
     * field read.
     */
    public PartDataCollectionImpl(PartDataCollectionImpl originalObject)
    {
        this.partDataCollectionKey = originalObject.partDataCollectionKey;
        // The same PartDataCollectionId instance is shared, so the copy reports the same part
        // number, change and reference designator as the source until either object is given
        // another id.
        this.partDataCollectionId = originalObject.partDataCollectionId;
        this.partTitle = originalObject.partTitle;
        this.partType = originalObject.partType;

        this.refDesPrefRank = originalObject.refDesPrefRank;
        this.partAction = originalObject.partAction;
        this.plndItemQty = originalObject.plndItemQty;
        this.serialFlag = originalObject.serialFlag;
        this.lotFlag = originalObject.lotFlag;
        this.expFlag = originalObject.expFlag;
        this.spoolFlag = originalObject.spoolFlag;
        this.optDC1Flag = originalObject.optDC1Flag;
        this.optDC2Flag = originalObject.optDC2Flag;
        this.optDC3Flag = originalObject.optDC3Flag;
        this.optDC4Flag = originalObject.optDC4Flag;
        this.findNo = originalObject.findNo;
        this.itemNotes = originalObject.itemNotes;
        this.uom = originalObject.uom;
        this.overConsumptionFlag = originalObject.overConsumptionFlag;
        this.itemCategory = originalObject.itemCategory;
        this.storeLoc = originalObject.storeLoc;
        this.unloadingPoint = originalObject.unloadingPoint;
        this.planItemVch1 = originalObject.planItemVch1;
        this.planItemVch2 = originalObject.planItemVch2;
        this.planItemVch3 = originalObject.planItemVch3;
        this.planItemVch4 = originalObject.planItemVch4;
        this.planItemVch5 = originalObject.planItemVch5;
        this.planItemVch6 = originalObject.planItemVch6;
        this.planItemVch7 = originalObject.planItemVch7;
        this.planItemVch8 = originalObject.planItemVch8;
        this.planItemVch9 = originalObject.planItemVch9;
        this.planItemVch10 = originalObject.planItemVch10;
        this.planItemVch11 = originalObject.planItemVch11;
        this.planItemVch12 = originalObject.planItemVch12;
        this.planItemVch13 = originalObject.planItemVch13;
        this.planItemVch14 = originalObject.planItemVch14;
        this.planItemVch15 = originalObject.planItemVch15;
        this.planItemVch255_1 = originalObject.planItemVch255_1;
        this.planItemVch255_2 = originalObject.planItemVch255_2;
        this.planItemVch255_3 = originalObject.planItemVch255_3;
        this.planItemVch4000_1 = originalObject.planItemVch4000_1;
        this.planItemVch4000_2 = originalObject.planItemVch4000_2;
        this.planItemFlag1 = originalObject.planItemFlag1;
        this.planItemFlag2 = originalObject.planItemFlag2;
        this.planItemFlag3 = originalObject.planItemFlag3;
        this.planItemFlag4 = originalObject.planItemFlag4;
        this.planItemFlag5 = originalObject.planItemFlag5;
        this.planItemNum1 = originalObject.planItemNum1;
        this.planItemNum2 = originalObject.planItemNum2;
        this.planItemNum3 = originalObject.planItemNum3;
        this.planItemNum4 = originalObject.planItemNum4;
        this.planItemNum5 = originalObject.planItemNum5;
        // Date is mutable and the instance is shared, so changing a date in place through one
        // object is seen by the other. BigDecimal, String and the wrapper types are immutable, so
        // sharing them has no such effect.
        this.planItemDate1 = originalObject.planItemDate1;
        this.planItemDate2 = originalObject.planItemDate2;
        this.planItemDate3 = originalObject.planItemDate3;
        this.planItemDate4 = originalObject.planItemDate4;
        this.planItemDate5 = originalObject.planItemDate5;
        this.operNo = originalObject.operNo;
        this.stepNo = originalObject.stepNo;
        this.itemSubtype = originalObject.itemSubtype;
        this.standardPartFlag = originalObject.standardPartFlag;
        this.lineDesc = originalObject.lineDesc;
        this.compAction = originalObject.compAction;
        this.partLineNo = originalObject.partLineNo;
        this.removeAction = originalObject.removeAction;
        this.bomLineNo = originalObject.bomLineNo;
        this.phantomKitPartNo = originalObject.phantomKitPartNo;
        // The map reference is shared. If the source already has a map, setUserField on either
        // object changes the values both see. If the source map is null, each object creates its
        // own map on its first write.
        this.userFields = originalObject.userFields;
        // Reset rather than copied, so the copy starts without the working value.
        this.componentReferancedFromRefDes = null;
    }

    /**
     * Adds no checks of its own; the result is exactly the superclass validation.
     */
    @Override
    public boolean validate()
    {
        return super.validate();
    }

    /**
     * The item id is the inherited element id; setItemId writes the same value through setId.
     */
    public String getItemId()
    {
        return super.getId();
    }

    public void changePartNo(final String partNo)
    {
    }

    /**
     * Derived on each call from partDataCollectionId, so replacing the id object changes the
     * result; throws NullPointerException when no id is set.
     */
    @Override
    public String getPartNo()
    {
        return partDataCollectionId.getPartNumber();
    }

    public void changePartChg(final String partChg)
    {
    }

    /**
     * Read from the same id object as getPartNo, with the same behaviour when the id is null.
     */
    @Override
    public String getPartChg()
    {
        return partDataCollectionId.getPartChange();
    }

    public void changeRefDes(final String refDes)
    {
    }

    /**
     * Read from the same id object as getPartNo, with the same behaviour when the id is null.
     */
    @Override
    public String getRefDes()
    {
        return partDataCollectionId.getReferenceDesignator();
    }

    /**
     * Same assignment as setPartAction; no value check is made, so null is stored as given.
     */
    public void changePartAction(final String partAction)
    {
        this.partAction = partAction;
    }

    public String getPartAction()
    {
        return partAction;
    }

    /**
     * Stored as given with no range or scale check, so a negative or null quantity is kept
     * unchanged.
     */
    public void changePlndItemQty(final BigDecimal plndItemQty)
    {
        this.plndItemQty = plndItemQty;
    }

    public BigDecimal getPlndItemQty()
    {
        return plndItemQty;
    }

    /**
     * The flag fields are Boolean, so null is a third state distinct from false; unboxing a null
     * result of getSerialFlag or the other flag getters into boolean throws NullPointerException.
     */
    public void changeSerialFlag(final Boolean serialFlag)
    {
        this.serialFlag = serialFlag;
    }

    public Boolean getSerialFlag()
    {
        return serialFlag;
    }

    public void changeLotFlag(final Boolean lotFlag)
    {
        this.lotFlag = lotFlag;
    }

    public Boolean getLotFlag()
    {
        return lotFlag;
    }

    public void changeExpFlag(final Boolean expFlag)
    {
        this.expFlag = expFlag;
    }

    public Boolean getExpFlag()
    {
        return expFlag;
    }

    public void changeSpoolFlag(final Boolean spoolFlag)
    {
        this.spoolFlag = spoolFlag;
    }

    public Boolean getSpoolFlag()
    {
        return spoolFlag;
    }

    public void changeOptDC1Flag(final Boolean optDC1Flag)
    {
        this.optDC1Flag = optDC1Flag;
    }

    public Boolean getOptDC1Flag()
    {
        return optDC1Flag;
    }

    public void changeOptDC2Flag(final Boolean optDC2Flag)
    {
        this.optDC2Flag = optDC2Flag;
    }

    public Boolean getOptDC2Flag()
    {
        return optDC2Flag;
    }

    public void changeOptDC3Flag(final Boolean optDC3Flag)
    {
        this.optDC3Flag = optDC3Flag;
    }

    public Boolean getOptDC3Flag()
    {
        return optDC3Flag;
    }

    public void changeOptDC4Flag(final Boolean optDC4Flag)
    {
        this.optDC4Flag = optDC4Flag;
    }

    public Boolean getOptDC4Flag()
    {
        return optDC4Flag;
    }

    /**
     * Null input is ignored and the old rank is kept, unlike
     * changeReferenceDesignatorPreferenceRank, which stores null. Non-null input is narrowed by
     * shortValue(): any fraction is dropped and values outside the short range wrap. For example,
     * 3.7 becomes 3 and 40000 becomes -25536 (40000 - 65536).
     */
    public void changeRefDesPrefRank(final BigDecimal refDesPrefRank)
    {
        if (refDesPrefRank != null)
            this.refDesPrefRank = new Short(refDesPrefRank.shortValue());
    }

    /**
     * Builds the BigDecimal from the Short's decimal text, so the result always has scale 0: a
     * stored 3 returns BigDecimal 3, and a null rank returns null.
     */
    public BigDecimal getRefDesPrefRank()
    {
        if (refDesPrefRank == null)
            return null;
        return new BigDecimal(refDesPrefRank.toString());
    }

    public void changeFindNo(final String findNo)
    {
        this.findNo = findNo;
    }

    public String getFindNo()
    {
        return findNo;
    }

    public void changeItemNotes(final String itemNotes)
    {
        this.itemNotes = itemNotes;
    }

    public String getItemNotes()
    {
        return itemNotes;
    }

    public void changeUom(final String uom)
    {
        this.uom = uom;
    }

    public String getUom()
    {
        return uom;
    }

    public void changeOverConsumptionFlag(final Boolean overConsumptionFlag)
    {
        this.overConsumptionFlag = overConsumptionFlag;
    }

    public Boolean getOverConsumptionFlag()
    {
        return overConsumptionFlag;
    }

    public void changeItemCategory(final String itemCategory)
    {
        this.itemCategory = itemCategory;
    }

    public String getItemCategory()
    {
        return itemCategory;
    }

    public void changeStoreLoc(final String storeLoc)
    {
        this.storeLoc = storeLoc;
    }

    public String getStoreLoc()
    {
        return storeLoc;
    }

    public void changeUnloadingPoint(final String unloadingPoint)
    {
        this.unloadingPoint = unloadingPoint;
    }

    public String getUnloadingPoint()
    {
        return unloadingPoint;
    }

    public void changePlanItemVch1(final String planItemVch1)
    {
        this.planItemVch1 = planItemVch1;
    }

    public String getPlanItemVch1()
    {
        return planItemVch1;
    }

    public void changePlanItemVch2(final String planItemVch2)
    {
        this.planItemVch2 = planItemVch2;
    }

    public String getPlanItemVch2()
    {
        return planItemVch2;
    }

    public void changePlanItemVch3(final String planItemVch3)
    {
        this.planItemVch3 = planItemVch3;
    }

    public String getPlanItemVch3()
    {
        return planItemVch3;
    }

    public void changePlanItemVch4(final String planItemVch4)
    {
        this.planItemVch4 = planItemVch4;
    }

    public String getPlanItemVch4()
    {
        return planItemVch4;
    }

    public void changePlanItemVch5(final String planItemVch5)
    {
        this.planItemVch5 = planItemVch5;
    }

    public String getPlanItemVch5()
    {
        return planItemVch5;
    }

    public void changePlanItemVch6(final String planItemVch6)
    {
        this.planItemVch6 = planItemVch6;
    }

    public String getPlanItemVch6()
    {
        return planItemVch6;
    }

    public void changePlanItemVch7(final String planItemVch7)
    {
        this.planItemVch7 = planItemVch7;
    }

    public String getPlanItemVch7()
    {
        return planItemVch7;
    }

    public void changePlanItemVch8(final String planItemVch8)
    {
        this.planItemVch8 = planItemVch8;
    }

    public String getPlanItemVch8()
    {
        return planItemVch8;
    }

    public void changePlanItemVch9(final String planItemVch9)
    {
        this.planItemVch9 = planItemVch9;
    }

    public String getPlanItemVch9()
    {
        return planItemVch9;
    }

    public void changePlanItemVch10(final String planItemVch10)
    {
        this.planItemVch10 = planItemVch10;
    }

    public String getPlanItemVch10()
    {
        return planItemVch10;
    }

    public void changePlanItemVch11(final String planItemVch11)
    {
        this.planItemVch11 = planItemVch11;
    }

    public String getPlanItemVch11()
    {
        return planItemVch11;
    }

    public void changePlanItemVch12(final String planItemVch12)
    {
        this.planItemVch12 = planItemVch12;
    }

    public String getPlanItemVch12()
    {
        return planItemVch12;
    }

    public void changePlanItemVch13(final String planItemVch13)
    {
        this.planItemVch13 = planItemVch13;
    }

    public String getPlanItemVch13()
    {
        return planItemVch13;
    }

    public void changePlanItemVch14(final String planItemVch14)
    {
        this.planItemVch14 = planItemVch14;
    }

    public String getPlanItemVch14()
    {
        return planItemVch14;
    }

    public void changePlanItemVch15(final String planItemVch15)
    {
        this.planItemVch15 = planItemVch15;
    }

    public String getPlanItemVch15()
    {
        return planItemVch15;
    }

    public void changePlanItemVch255_1(final String planItemVch255_1)
    {
        this.planItemVch255_1 = planItemVch255_1;
    }

    public String getPlanItemVch255_1()
    {
        return planItemVch255_1;
    }

    public void changePlanItemVch255_2(final String planItemVch255_2)
    {
        this.planItemVch255_2 = planItemVch255_2;
    }

    public String getPlanItemVch255_2()
    {
        return planItemVch255_2;
    }

    public void changePlanItemVch255_3(final String planItemVch255_3)
    {
        this.planItemVch255_3 = planItemVch255_3;
    }

    public String getPlanItemVch255_3()
    {
        return planItemVch255_3;
    }

    public void changePlanItemVch4000_1(final String planItemVch4000_1)
    {
        this.planItemVch4000_1 = planItemVch4000_1;
    }

    public String getPlanItemVch4000_1()
    {
        return planItemVch4000_1;
    }

    public void changePlanItemVch4000_2(final String planItemVch4000_2)
    {
        this.planItemVch4000_2 = planItemVch4000_2;
    }

    public String getPlanItemVch4000_2()
    {
        return planItemVch4000_2;
    }

    public void changePlanItemFlag1(final Character planItemFlag1)
    {
        this.planItemFlag1 = planItemFlag1;
    }

    public Character getPlanItemFlag1()
    {
        return planItemFlag1;
    }

    public void changePlanItemFlag2(final Character planItemFlag2)
    {
        this.planItemFlag2 = planItemFlag2;
    }

    public Character getPlanItemFlag2()
    {
        return planItemFlag2;
    }

    public void changePlanItemFlag3(final Character planItemFlag3)
    {
        this.planItemFlag3 = planItemFlag3;
    }

    public Character getPlanItemFlag3()
    {
        return planItemFlag3;
    }

    public void changePlanItemFlag4(final Character planItemFlag4)
    {
        this.planItemFlag4 = planItemFlag4;
    }

    public Character getPlanItemFlag4()
    {
        return planItemFlag4;
    }

    public void changePlanItemFlag5(final Character planItemFlag5)
    {
        this.planItemFlag5 = planItemFlag5;
    }

    public Character getPlanItemFlag5()
    {
        return planItemFlag5;
    }

    public void changePlanItemNum1(final BigDecimal planItemNum1)
    {
        this.planItemNum1 = planItemNum1;
    }

    public BigDecimal getPlanItemNum1()
    {
        return planItemNum1;
    }

    public void changePlanItemNum2(final BigDecimal planItemNum2)
    {
        this.planItemNum2 = planItemNum2;
    }

    public BigDecimal getPlanItemNum2()
    {
        return planItemNum2;
    }

    public void changePlanItemNum3(final BigDecimal planItemNum3)
    {
        this.planItemNum3 = planItemNum3;
    }

    public BigDecimal getPlanItemNum3()
    {
        return planItemNum3;
    }

    public void changePlanItemNum4(final BigDecimal planItemNum4)
    {
        this.planItemNum4 = planItemNum4;
    }

    public BigDecimal getPlanItemNum4()
    {
        return planItemNum4;
    }

    public void changePlanItemNum5(final BigDecimal planItemNum5)
    {
        this.planItemNum5 = planItemNum5;
    }

    public BigDecimal getPlanItemNum5()
    {
        return planItemNum5;
    }

    public void changePlanItemDate1(final Date planItemDate1)
    {
        this.planItemDate1 = planItemDate1;
    }

    public Date getPlanItemDate1()
    {
        return planItemDate1;
    }

    public void changePlanItemDate2(final Date planItemDate2)
    {
        this.planItemDate2 = planItemDate2;
    }

    public Date getPlanItemDate2()
    {
        return planItemDate2;
    }

    public void changePlanItemDate3(final Date planItemDate3)
    {
        this.planItemDate3 = planItemDate3;
    }

    public Date getPlanItemDate3()
    {
        return planItemDate3;
    }

    public void changePlanItemDate4(final Date planItemDate4)
    {
        this.planItemDate4 = planItemDate4;
    }

    public Date getPlanItemDate4()
    {
        return planItemDate4;
    }

    public void changePlanItemDate5(final Date planItemDate5)
    {
        this.planItemDate5 = planItemDate5;
    }

    public Date getPlanItemDate5()
    {
        return planItemDate5;
    }

    /**
     * Writes the inherited id that getItemId reads back.
     */
    public void setItemId(String itemId)
    {
        super.setId(itemId);
    }

    public void setPartNo(String partNo)
    {
    }

    public void setPartChg(String partChg)
    {
    }

    public void setRefDes(String refDes)
    {
    }

    public void setPartAction(String partAction)
    {
        this.partAction = partAction;
    }

    /**
     * Stores the Short unchanged, null included, so it can clear a rank that changeRefDesPrefRank
     * would leave in place.
     */
    public void setReferenceDesignatorPreferenceRank(Short refDesPrefRank)
    {
        this.refDesPrefRank = refDesPrefRank;
    }

    public void setPlndItemQty(BigDecimal plndItemQty)
    {
        this.plndItemQty = plndItemQty;
    }

    public void setSerialFlag(Boolean serialFlag)
    {
        this.serialFlag = serialFlag;
    }

    public void setLotFlag(Boolean lotFlag)
    {
        this.lotFlag = lotFlag;
    }

    public void setExpFlag(Boolean expFlag)
    {
        this.expFlag = expFlag;
    }

    public void setSpoolFlag(Boolean spoolFlag)
    {
        this.spoolFlag = spoolFlag;
    }

    public void setOptDC1Flag(Boolean optDC1Flag)
    {
        this.optDC1Flag = optDC1Flag;
    }

    public void setOptDC2Flag(Boolean optDC2Flag)
    {
        this.optDC2Flag = optDC2Flag;
    }

    public void setOptDC3Flag(Boolean optDC3Flag)
    {
        this.optDC3Flag = optDC3Flag;
    }

    public void setOptDC4Flag(Boolean optDC4Flag)
    {
        this.optDC4Flag = optDC4Flag;
    }

    public void setFindNo(String findNo)
    {
        this.findNo = findNo;
    }

    public void setItemNotes(String itemNotes)
    {
        this.itemNotes = itemNotes;
    }

    public void setUom(String uom)
    {
        this.uom = uom;
    }

    public void setOverConsumptionFlag(Boolean overConsumptionFlag)
    {
        this.overConsumptionFlag = overConsumptionFlag;
    }

    public void setItemCategory(String itemCategory)
    {
        this.itemCategory = itemCategory;
    }

    public void setStoreLoc(String storeLoc)
    {
        this.storeLoc = storeLoc;
    }

    public void setUnloadingPoint(String unloadingPoint)
    {
        this.unloadingPoint = unloadingPoint;
    }

    /**
     * set* forms exist only for planItemVch1 to 5, planItemFlag1 and 2, and planItemNum1 and 2;
     * the other slots are written through their change* methods.
     */
    public void setPlanItemVch1(String planItemVch1)
    {
        this.planItemVch1 = planItemVch1;
    }

    public void setPlanItemVch2(String planItemVch2)
    {
        this.planItemVch2 = planItemVch2;
    }

    public void setPlanItemVch3(String planItemVch3)
    {
        this.planItemVch3 = planItemVch3;
    }

    public void setPlanItemVch4(String planItemVch4)
    {
        this.planItemVch4 = planItemVch4;
    }

    public void setPlanItemVch5(String planItemVch5)
    {
        this.planItemVch5 = planItemVch5;
    }

    public void setPlanItemFlag1(Character planItemFlag1)
    {
        this.planItemFlag1 = planItemFlag1;
    }

    public void setPlanItemFlag2(Character planItemFlag2)
    {
        this.planItemFlag2 = planItemFlag2;
    }

    public void setPlanItemNum1(BigDecimal planItemNum1)
    {
        this.planItemNum1 = planItemNum1;
    }

    public void setPlanItemNum2(BigDecimal planItemNum2)
    {
        this.planItemNum2 = planItemNum2;
    }

    public PartDataCollectionKey getPartDataCollectionKey()
    {
        return this.partDataCollectionKey;
    }

    /**
     * Stored as given; setting the key does not update partDataCollectionId, and setting the id
     * does not update the key.
     */
    public void setPartDataCollectionKey(PartDataCollectionKey componentKey)
    {
        this.partDataCollectionKey = componentKey;
    }

    public String getOperNo()
    {
        return operNo;
    }

    public void setOperNo(String operationNo)
    {
        this.operNo = operationNo;
    }

    public String getStepNo()
    {
        return stepNo;
    }

    public void setStepNo(String stepNo)
    {
        this.stepNo = stepNo;
    }

    public String getPartTitle()
    {
        return partTitle;
    }

    public void changePartTitle(String partTitle)
    {
        this.partTitle = partTitle;
    }

    public String getPartType()
    {
        return partType;
    }

    public void changePartType(String partType)
    {
        this.partType = partType;
    }

    /**
     * Does the same as setPartDataCollectionId; after either call, getPartNo, getPartChg and
     * getRefDes reflect the new id object.
     */
    public void changePartDataCollectionId(PartDataCollectionId partDataCollectionId)
    {
        this.partDataCollectionId = partDataCollectionId;
    }

    @Override
    public PartDataCollectionId getPartDataCollectionId()
    {
        return partDataCollectionId;
    }

    public void setPartDataCollectionId(PartDataCollectionId partDataCollectionId)
    {
        this.partDataCollectionId = partDataCollectionId;
    }

    /**
     * Takes the Short as is, null included, unlike changeRefDesPrefRank, which skips null; the
     * value is not narrowed because it is already a short.
     */
    public void changeReferenceDesignatorPreferenceRank(Short refDesPrefRank)
    {
        this.refDesPrefRank = refDesPrefRank;
    }

    /**
     * Returns the stored Short itself; getRefDesPrefRank returns the same number as a BigDecimal.
     */
    public Short getReferenceDesignatorPreferenceRank()
    {
        return refDesPrefRank;
    }

    /**
     * Same assignment as changePartTitle.
     */
    public void setPartTitle(String partTitle)
    {
        this.partTitle = partTitle;
    }

    public String getStandardPartFlag()
    {
        return standardPartFlag;
    }

    /**
     * Any string, null included, replaces the "N" default; no value check is made here.
     */
    public void setStandardPartFlag(String standardPartFlag)
    {
        this.standardPartFlag = standardPartFlag;
    }

    public String getItemSubtype()
    {
        return itemSubtype;
    }

    public void setItemSubtype(String itemSubType)
    {
        this.itemSubtype = itemSubType;
    }

    public String getLineDesc()
    {
        return lineDesc;
    }

    public void setLineDesc(String lineDesc)
    {
        this.lineDesc = lineDesc;
    }

    /**
     * Same assignment as setLineDesc.
     */
    public void changeLineDesc(String lineDesc)
    {
        this.lineDesc = lineDesc;
    }

    public String getCompAction()
    {
        return compAction;
    }

    public void setCompAction(String compAction)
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

    public String getRemoveAction()
    {
        return removeAction;
    }

    /**
     * Writes removeAction despite the parameter name; getRemoveAction returns the value unchanged.
     */
    public void setRemoveAction(String removeType)
    {
        this.removeAction = removeType;
    }

    public String getBomLineNo()
    {
        return bomLineNo;
    }

    public void setBomLineNo(String bomLineNo)
    {
        this.bomLineNo = bomLineNo;
    }

    public void changeBomLineNo(String bomLineNo)
    {
        this.bomLineNo = bomLineNo;
    }

    public String getPhantomKitPartNo()
    {
        return phantomKitPartNo;
    }

    /**
     * No set* counterpart exists, so phantomKitPartNo is written only here or by the copy
     * constructor.
     */
    public void changePhantomKitPartNo(String phantomKitPartNo)
    {
        this.phantomKitPartNo = phantomKitPartNo;
    }

    /**
     * Returns null in three cases the caller cannot tell apart: no map yet, no entry for
     * fieldName, or an entry whose value is null. A null fieldName is looked up like any other
     * key, since the map is always a HashMap created by setUserField, and HashMap accepts a null
     * key.
     */
    @Override
    public Object getUserField(final String fieldName)
    {
        if (userFields == null)
        {
            return null;
        }
        return userFields.get(fieldName);
    }

    @Override
    public void setUserField(final String fieldName, final Object field)
    {
        // Creates the map on first use, then replaces any earlier value for the name, so the last
        // write wins: setting "a" to 1 and then to 2 leaves one entry, "a" -> 2.
        if (userFields != null)
        {
            if (userFields.containsKey(fieldName))
            {
                userFields.remove(fieldName);
            }

        }
        else
            userFields = new HashMap<String, Object>();

        // A null value is stored as an entry and reads back as null. When the map is shared with a
        // copied object, this write is visible through both objects' getUserField.
        userFields.put(fieldName, field);

    }

    /**
     * Working value for processing; the copy constructor does not carry it over.
     */
    public String getComponentReferancedFromRefDes()
    {
        return componentReferancedFromRefDes;
    }

    /**
     * Working value for processing; the copy constructor does not carry it over.
     */
    public void setComponentReferancedFromRefDes(String componentReferancedFromRefDes)
    {
        this.componentReferancedFromRefDes = componentReferancedFromRefDes;
    }
}
