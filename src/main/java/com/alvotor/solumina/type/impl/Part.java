package com.alvotor.solumina.type.impl;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Represents a CORD_PART database table row.
 */
public class Part implements Cloneable, OperationComponent {

    /**
     * Documented as NOT NULL for the table, but the Java field can be null, and the no-argument
     * constructor leaves it null. equals() relies on it being set.
     */
    Number operKey = null; // small integer NOT NULL
    Number stepKey = null; // small integer NOT NULL
    Number stepUpdtNo = null; // integer NOT NULL
    String partDatColId = null;
    String itemId = null; // nvchar(64)
    String refDes = null; // nvchar(8)
    Number itemQty = null; // float(IEEE)
    String serialFlag = null; // nchar(1)
    String spoolFlag = null; // nchar(1)
    String lotFlag = null; // nchar(1)
    String expFlag = null; // nchar(1)
    Number refDesPrefRank = null; // small integer
    String findNo = null; // nvchar(50)
    String partAction = null; // nvchar(32)
    String itemNotes = null; // nvchar(128)
    String optDc1Flag = null; // nchar(1)
    String optDc2Flag = null; // nchar(1)
    String optDc3Flag = null; // nchar(1)
    String optDc4Flag = null; // nchar(1)
    String uom = null; // nvchar(16)
    String ucfPlanItemVch1 = null; // nvchar - DC2
    String ucfPlanItemVch2 = null; // nvchar - DC4
    String ucfPlanItemVch3 = null; // nvchar - TrackingMethod (SN, LOT)
    String ucfPlanItemVch4 = null; // nvchar - Disposition
    String ucfPlanItemVch5 = null; // nvchar - DCP
    String ucfPlanItemFlag1 = null; // nchar(1)
    String ucfPlanItemFlag2 = null; // nchar(1)
    Number ucfPlanItemNum1 = null; // integer
    Number ucfPlanItemNum2 = null; // integer
    String altId = null; // nvchar(64)
    String overConsumptionFlag = null; // nchar(1)
    String orientationFlag = null; // nchar(1)
    String crossOrderFlag = null; // nchar(1)
    String itemCategory = null; // nvchar(8)
    String storeLoc = null; // nvchar(8)
    String unloadingPoint = null; // nvchar(8)
    String optionalFlag = null; // nchar(1)
    String ucfPlanItemVch6 = null; // nvchar(64)
    String ucfPlanItemVch7 = null; // nvchar(64)
    String ucfPlanItemVch8 = null; // nvchar(64)
    String ucfPlanItemVch9 = null; // nvchar(64)
    String ucfPlanItemVch10 = null; // nvchar(64)
    String ucfPlanItemVch11 = null; // nvchar(64)
    String ucfPlanItemVch12 = null; // nvchar(64)
    String ucfPlanItemVch13 = null; // nvchar(64)
    String ucfPlanItemVch14 = null; // nvchar(64)
    String ucfPlanItemVch15 = null; // nvchar(64)
    Number ucfPlanItemNum3 = null; // float(IEEE)
    Number ucfPlanItemNum4 = null; // float(IEEE)
    Number ucfPlanItemNum5 = null; // float(IEEE)
    Date ucfPlanItemDate1 = null; // Date(timestamp)
    Date ucfPlanItemDate2 = null; // Date(timestamp)
    Date ucfPlanItemDate3 = null; // Date(timestamp)
    Date ucfPlanItemDate4 = null; // Date(timestamp)
    Date ucfPlanItemDate5 = null; // Date(timestamp)
    String ucfPlanItemFlag3 = null; // nchar(1)
    String ucfPlanItemFlag4 = null; // nchar(1)
    String ucfPlanItemFlag5 = null; // nchar(1)
    String ucfPlanItemVch2551 = null; // nvchar(255)
    String ucfPlanItemVch2552 = null; // nvchar(255)
    String ucfPlanItemVch2553 = null; // nvchar(255)
    String ucfPlanItemVch40001 = null; // nvchar(40000)
    String ucfPlanItemVch40002 = null; // nvchar(40000)
    private String uidEntryName = null; // nvchar(64)
    /**
     * Only the first constructor keeps this "N" default. The full constructor overwrites it with
     * its argument, and the no-argument constructor sets it back to null.
     */
    private String uidItemFlag = "N"; // nchar(1)
    String refId = null; // nvchar(64)
    String blockId = null; // nvchar(64)
    String suspectFlag = null; // nchar(1)
    String slideEmbeddedRefId = null; // nvchar(64)
    String slideId = null; // nvchar(64)
    String removeAction = null; // nvchar(32)
    String utilizationRule = null; // nvchar(32)
    String isTrackable = null; // nchar(1)
    String unitType = null; // nchar(1)
    String effectivityFrom = null; // nvchar(64)
    String effectivityThru = null; // nvchar(64)
    Date effectivityFromDate = null; // Date(timestamp)
    Date effectivityThruDate = null; // Date(timestamp)
    String partNumber = null; // nvchar(128)
    String partChange = null; // nvchar(32)
    String securityGroup = null; // nvchar(64)
    Number displayLineNumber = null; // integer
    String bomLineNumber = null; // nvchar(64)
    String phantomKitPartNo = null; // nvchar(128)
    String bomCompId = null; // nvchar(64)
    String replacementPartNo = null; // nvchar(128)
    String replacementPartChg = null; // nvchar(32)

    /**
     * Constructor.
     */
    @SuppressWarnings("checkstyle:ParameterNumber")
    public Part (Number operKey, Number stepKey, Number stepUpdtNo, String partDatColId, // NOPMD
            String itemId, String refDes, Number itemQty, String serialFlag, String spoolFlag, String lotFlag,
            String expFlag, Number refDesPrefRank, String findNo, String partAction, String itemNotes,
            String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag, String uom,
            String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3, String ucfPlanItemVch4,
            String ucfPlanItemVch5, String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8,
            String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11, String ucfPlanItemVch12,
            String ucfPlanItemVch13, String ucfPlanItemVch14, String ucfPlanItemVch15, String ucfPlanItemFlag1,
            String ucfPlanItemFlag2, String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
            Number ucfPlanItemNum1, Number ucfPlanItemNum2, Number ucfPlanItemNum3, Number ucfPlanItemNum4,
            Number ucfPlanItemNum5, String altId, String overConsumptionFlag, String orientationFlag,
            String crossOrderFlag, String itemCategory, String storeLoc, String unloadingPoint,
            Number displayLineNumber, String bomLineNumber, String phantomKitPartNo, String bomCompId,
            String replacementPartNo, String replacementPartChg) {
        // This constructor fills only the columns in its parameter list. optionalFlag,
        // ucfPlanItemNum3-5, the dates, ucfPlanItemFlag3-5, the 255/40000-length columns, refId,
        // blockId, the effectivity fields, partNumber, partChange and securityGroup keep their
        // null initializers, and uidItemFlag keeps "N".
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.stepUpdtNo = stepUpdtNo;
        this.partDatColId = partDatColId;
        this.itemId = itemId;
        this.refDes = refDes;
        this.itemQty = itemQty;
        this.serialFlag = serialFlag;
        this.spoolFlag = spoolFlag;
        this.lotFlag = lotFlag;
        this.expFlag = expFlag;
        this.refDesPrefRank = refDesPrefRank;
        this.findNo = findNo;
        this.partAction = partAction;
        this.itemNotes = itemNotes;
        this.optDc1Flag = optDc1Flag;
        this.optDc2Flag = optDc2Flag;
        this.optDc3Flag = optDc3Flag;
        this.optDc4Flag = optDc4Flag;
        this.uom = uom;
        // The parameter order differs from the full constructor. Here ucfPlanItemVch6-15 follow
        // ucfPlanItemVch5 and come before ucfPlanItemFlag1, while the full constructor places
        // Flag1, Flag2, Num1, Num2 right after Vch5. Most adjacent parameters share a type, so an
        // argument shifted by one position still compiles.
        this.ucfPlanItemVch1 = ucfPlanItemVch1;
        this.ucfPlanItemVch2 = ucfPlanItemVch2;
        this.ucfPlanItemVch3 = ucfPlanItemVch3;
        this.ucfPlanItemVch4 = ucfPlanItemVch4;
        this.ucfPlanItemVch5 = ucfPlanItemVch5;
        this.ucfPlanItemFlag1 = ucfPlanItemFlag1;
        this.ucfPlanItemFlag2 = ucfPlanItemFlag2;
        this.ucfPlanItemNum1 = ucfPlanItemNum1;
        this.ucfPlanItemNum2 = ucfPlanItemNum2;
        this.altId = altId;
        this.overConsumptionFlag = overConsumptionFlag;
        this.orientationFlag = orientationFlag;
        this.crossOrderFlag = crossOrderFlag;
        this.itemCategory = itemCategory;
        this.storeLoc = storeLoc;
        this.unloadingPoint = unloadingPoint;
        this.ucfPlanItemVch6 = ucfPlanItemVch6;
        this.ucfPlanItemVch7 = ucfPlanItemVch7;
        this.ucfPlanItemVch8 = ucfPlanItemVch8;
        this.ucfPlanItemVch9 = ucfPlanItemVch9;
        this.ucfPlanItemVch10 = ucfPlanItemVch10;
        this.ucfPlanItemVch11 = ucfPlanItemVch11;
        this.ucfPlanItemVch12 = ucfPlanItemVch12;
        this.ucfPlanItemVch13 = ucfPlanItemVch13;
        this.ucfPlanItemVch14 = ucfPlanItemVch14;
        this.ucfPlanItemVch15 = ucfPlanItemVch15;
        this.displayLineNumber = displayLineNumber;
        this.bomLineNumber = bomLineNumber;
        this.phantomKitPartNo = phantomKitPartNo;
        this.bomCompId = bomCompId;
        this.replacementPartNo = replacementPartNo;
        this.replacementPartChg = replacementPartChg;
    }

    /**
     * Constructor setting every column.
     */
    @SuppressWarnings("checkstyle:ParameterNumber")
    public Part (Number operKey, Number stepKey, Number stepUpdtNo, String partDatColId, // NOPMD
            String itemId, String refDes, Number itemQty, String serialFlag, String spoolFlag, String lotFlag,
            String expFlag, Number refDesPrefRank, String findNo, String partAction, String itemNotes,
            String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag, String uom,
            String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3, String ucfPlanItemVch4,
            String ucfPlanItemVch5, String ucfPlanItemFlag1, String ucfPlanItemFlag2, Number ucfPlanItemNum1,
            Number ucfPlanItemNum2, String altId, String overConsumptionFlag, String orientationFlag,
            String crossOrderFlag, String itemCategory, String storeLoc, String unloadingPoint, String optionalFlag,
            String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8, String ucfPlanItemVch9,
            String ucfPlanItemVch10, String ucfPlanItemVch11, String ucfPlanItemVch12, String ucfPlanItemVch13,
            String ucfPlanItemVch14, String ucfPlanItemVch15, Number ucfPlanItemNum3, Number ucfPlanItemNum4,
            Number ucfPlanItemNum5, Date ucfPlanItemDate1, Date ucfPlanItemDate2, Date ucfPlanItemDate3,
            Date ucfPlanItemDate4, Date ucfPlanItemDate5, String ucfPlanItemFlag3, String ucfPlanItemFlag4,
            String ucfPlanItemFlag5, String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
            String ucfPlanItemVch40001, String ucfPlanItemVch40002, String refId, String blockId,
            String suspectFlag, String slideEmbeddedRefId, String slideId, String removeAction, String utilizationRule,
            String isTrackable, String uidEntryName, String uidItemFlag, String unitType, String effectivityFrom,
            String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String partNumber,
            String partChange, String securityGroup, Number displayLineNumber, String bomLineNumber, // NOPMD
            String phantomKitPartNo, String bomCompId, String replacementPartNo, String replacementPartChg) {
        // The two constructors are told apart only by their length. The same name in the two
        // parameter lists can sit at a different position, so match arguments by name, not by
        // position.
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.stepUpdtNo = stepUpdtNo;
        this.partDatColId = partDatColId;
        this.itemId = itemId;
        this.refDes = refDes;
        this.itemQty = itemQty;
        this.serialFlag = serialFlag;
        this.spoolFlag = spoolFlag;
        this.lotFlag = lotFlag;
        this.expFlag = expFlag;
        this.refDesPrefRank = refDesPrefRank;
        this.findNo = findNo;
        this.partAction = partAction;
        this.itemNotes = itemNotes;
        this.optDc1Flag = optDc1Flag;
        this.optDc2Flag = optDc2Flag;
        this.optDc3Flag = optDc3Flag;
        this.optDc4Flag = optDc4Flag;
        this.uom = uom;
        this.ucfPlanItemVch1 = ucfPlanItemVch1;
        this.ucfPlanItemVch2 = ucfPlanItemVch2;
        this.ucfPlanItemVch3 = ucfPlanItemVch3;
        this.ucfPlanItemVch4 = ucfPlanItemVch4;
        this.ucfPlanItemVch5 = ucfPlanItemVch5;
        this.ucfPlanItemFlag1 = ucfPlanItemFlag1;
        this.ucfPlanItemFlag2 = ucfPlanItemFlag2;
        this.ucfPlanItemNum1 = ucfPlanItemNum1;
        this.ucfPlanItemNum2 = ucfPlanItemNum2;
        this.altId = altId;
        this.overConsumptionFlag = overConsumptionFlag;
        this.orientationFlag = orientationFlag;
        this.crossOrderFlag = crossOrderFlag;
        this.itemCategory = itemCategory;
        this.storeLoc = storeLoc;
        this.unloadingPoint = unloadingPoint;
        this.optionalFlag = optionalFlag;
        this.ucfPlanItemVch6 = ucfPlanItemVch6;
        this.ucfPlanItemVch7 = ucfPlanItemVch7;
        this.ucfPlanItemVch8 = ucfPlanItemVch8;
        this.ucfPlanItemVch9 = ucfPlanItemVch9;
        this.ucfPlanItemVch10 = ucfPlanItemVch10;
        this.ucfPlanItemVch11 = ucfPlanItemVch11;
        this.ucfPlanItemVch12 = ucfPlanItemVch12;
        this.ucfPlanItemVch13 = ucfPlanItemVch13;
        this.ucfPlanItemVch14 = ucfPlanItemVch14;
        this.ucfPlanItemVch15 = ucfPlanItemVch15;
        this.ucfPlanItemNum3 = ucfPlanItemNum3;
        this.ucfPlanItemNum4 = ucfPlanItemNum4;
        this.ucfPlanItemNum5 = ucfPlanItemNum5;
        this.ucfPlanItemDate1 = ucfPlanItemDate1;
        this.ucfPlanItemDate2 = ucfPlanItemDate2;
        this.ucfPlanItemDate3 = ucfPlanItemDate3;
        this.ucfPlanItemDate4 = ucfPlanItemDate4;
        this.ucfPlanItemDate5 = ucfPlanItemDate5;
        this.ucfPlanItemFlag3 = ucfPlanItemFlag3;
        this.ucfPlanItemFlag4 = ucfPlanItemFlag4;
        this.ucfPlanItemFlag5 = ucfPlanItemFlag5;
        this.ucfPlanItemVch2551 = ucfPlanItemVch2551;
        this.ucfPlanItemVch2552 = ucfPlanItemVch2552;
        this.ucfPlanItemVch2553 = ucfPlanItemVch2553;
        this.ucfPlanItemVch40001 = ucfPlanItemVch40001;
        this.ucfPlanItemVch40002 = ucfPlanItemVch40002;

        // refId is one of the four values equals() compares; leaving it null makes it match only
        // another null or be compared alongside the other keys as null.
        this.refId = refId;
        this.blockId = blockId;
        this.suspectFlag = suspectFlag;
        this.slideEmbeddedRefId = slideEmbeddedRefId;
        this.slideId = slideId;
        this.removeAction = removeAction;
        this.utilizationRule = utilizationRule;
        this.isTrackable = isTrackable;
        // This assignment replaces the "N" default, so passing null here stores null rather than
        // falling back to "N".
        this.uidEntryName = uidEntryName;
        this.uidItemFlag = uidItemFlag;
        this.unitType = unitType;
        this.effectivityFrom = effectivityFrom;
        this.effectivityThru = effectivityThru;
        this.effectivityFromDate = effectivityFromDate;
        this.effectivityThruDate = effectivityThruDate;

        this.partNumber = partNumber;
        this.partChange = partChange;
        this.securityGroup = securityGroup;
        this.displayLineNumber = displayLineNumber;
        this.bomLineNumber = bomLineNumber;

        this.phantomKitPartNo = phantomKitPartNo;
        this.bomCompId = bomCompId;
        this.replacementPartNo = replacementPartNo;
        this.replacementPartChg = replacementPartChg;
    }

    /**
     * Default constructor.
     */
    public Part () {
        // Every field is reset to null even though the initializers already did this; uidItemFlag
        // is the only assignment that changes a value. operKey and stepKey stay null, so equals()
        // cannot be called on or with such a part until they are set.
        operKey = null;
        stepKey = null;
        stepUpdtNo = null;
        partDatColId = null;
        itemId = null; // nvchar(64)
        refDes = null; // nvchar(8)
        itemQty = null; // float(IEEE)
        serialFlag = null; // nchar(1)
        spoolFlag = null; // nchar(1)
        lotFlag = null; // nchar(1)
        expFlag = null; // nchar(1)
        refDesPrefRank = null; // small integer
        findNo = null; // nvchar(50)
        partAction = null; // nvchar(32)
        itemNotes = null; // nvchar(128)
        optDc1Flag = null; // nchar(1)
        optDc2Flag = null; // nchar(1)
        optDc3Flag = null; // nchar(1)
        optDc4Flag = null; // nchar(1)
        uom = null; // nvchar(16)
        ucfPlanItemVch1 = null; // nvchar - DC2
        ucfPlanItemVch2 = null; // nvchar - DC4
        ucfPlanItemVch3 = null; // nvchar - TrackingMethod(SN, LOT)
        ucfPlanItemVch4 = null; // nvchar - Disposition
        ucfPlanItemVch5 = null; // nvchar - DCP
        ucfPlanItemFlag1 = null; // nchar(1)
        ucfPlanItemFlag2 = null; // nchar(1)
        ucfPlanItemNum1 = null; // integer
        ucfPlanItemNum2 = null; // integer
        altId = null; // nvchar(64)
        overConsumptionFlag = null; // nchar(1)
        orientationFlag = null;
        crossOrderFlag = null; // nchar(1)
        itemCategory = null; // nvchar(8)
        storeLoc = null; // nvchar(8)
        unloadingPoint = null; // nvchar(8)
        optionalFlag = null; // nchar(1)
        ucfPlanItemVch6 = null; // nvchar(64)
        ucfPlanItemVch7 = null; // nvchar(64)
        ucfPlanItemVch8 = null; // nvchar(64)
        ucfPlanItemVch9 = null; // nvchar(64)
        ucfPlanItemVch10 = null; // nvchar(64)
        ucfPlanItemVch11 = null; // nvchar(64)
        ucfPlanItemVch12 = null; // nvchar(64)
        ucfPlanItemVch13 = null; // nvchar(64)
        ucfPlanItemVch14 = null; // nvchar(64)
        ucfPlanItemVch15 = null; // nvchar(64)
        ucfPlanItemNum3 = null; // float(IEEE)
        ucfPlanItemNum4 = null; // float(IEEE)
        ucfPlanItemNum5 = null; // float(IEEE)
        ucfPlanItemDate1 = null; // Date(timestamp)
        ucfPlanItemDate2 = null; // Date(timestamp)
        ucfPlanItemDate3 = null; // Date(timestamp)
        ucfPlanItemDate4 = null; // Date(timestamp)
        ucfPlanItemDate5 = null; // Date(timestamp)
        ucfPlanItemFlag3 = null; // nchar(1)
        ucfPlanItemFlag4 = null; // nchar(1)
        ucfPlanItemFlag5 = null; // nchar(1)
        ucfPlanItemVch2551 = null; // nvchar(255)
        ucfPlanItemVch2552 = null; // nvchar(255)
        ucfPlanItemVch2553 = null; // nvchar(255)
        ucfPlanItemVch40001 = null; // nvchar(40000)
        ucfPlanItemVch40002 = null; // nvchar(40000)
        refId = null; // nvchar(64)
        blockId = null; // nvchar(64)
        suspectFlag = null; // nchar(1)
        slideEmbeddedRefId = null; // nvchar(64)
        slideId = null; // nvchar(64)
        removeAction = null; // nvchar(32)
        utilizationRule = null; // nvchar(32)
        isTrackable = null; // nchar(1)
        uidEntryName = null;
        // This resets the field-initializer value "N" to null, so a part built this way reports a
        // null uidItemFlag, unlike one built with the first constructor.
        uidItemFlag = null;
        unitType = null;
        effectivityFrom = null;
        effectivityThru = null;
        effectivityFromDate = null;
        effectivityThruDate = null;
        partNumber = null;
        partChange = null;
        securityGroup = null;

        displayLineNumber = null;
        bomLineNumber = null;
        phantomKitPartNo = null;
        bomCompId = null;
        replacementPartNo = null;
        replacementPartChg = null;
    }

    /**
     * Clone a Part.
     *
     * @return Object - Clone of a part
     */
    @Override
    public Object clone() {
        // The copy is shallow. String and Number fields are immutable, so sharing them is
        // harmless, but the Date fields (ucfPlanItemDate1-5, effectivityFromDate,
        // effectivityThruDate) are the same objects in both copies. Mutating one of those Dates in
        // place changes both parts.
        Part partClone = null;
        try {
            partClone = (Part) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone() is not expected to throw here. If
            // it ever did, the checked exception is rethrown as an unchecked Error, so callers of
            // clone() need no try/catch.
            throw new InternalError(e.toString());
        }
        return partClone;
    }

    /**
     * This overloads rather than overrides Object.equals, so collections and any caller holding
     * the value as Object still use identity comparison; only calls whose static argument type is
     * Part reach this method.
     */
    public boolean equals(Part p) { // NOPMD
        if (p == null) {
            return false;
        }

        // Both this part and p must have operKey and stepKey set, because intValue() is called on
        // each of them. Keys are compared after truncation to int, so 3 and 3.7 count as equal.
        // partDatColId and refId are compared case-insensitively, and two nulls match. No other
        // column, including stepUpdtNo and itemId, takes part in the comparison.
        return operKey.intValue() == p.getOperKey().intValue()
                && stepKey.intValue() == p.getStepKey().intValue()
                && StringUtils.equalsIgnoreCase(partDatColId, p.getPartDatColId())
                && StringUtils.equalsIgnoreCase(refId, p.getRefId());
    }

    /**
     * Returns altId.
     *
     * @return String
     */
    public String getAltId() {
        return altId;
    }

    /**
     * Sets the altId.
     *
     * @param altId
     *        String
     */
    public void setAltId(String altId) {
        this.altId = altId;
    }

    /**
     * Returns crossOrderFlag.
     *
     * @return String
     */

    public String getCrossOrderFlag() {
        return crossOrderFlag;
    }

    /**
     * Sets the crossOrderFlag.
     *
     * @param crossOrderFlag
     *        String
     */
    public void setCrossOrderFlag(String crossOrderFlag) {
        this.crossOrderFlag = crossOrderFlag;
    }

    /**
     * Returns expFlag.
     *
     * @return String
     */
    public String getExpFlag() {
        return expFlag;
    }

    /**
     * Sets the expFlag.
     *
     * @param expFlag
     *        String
     */
    public void setExpFlag(String expFlag) {
        this.expFlag = expFlag;
    }

    /**
     * Returns findNo.
     *
     * @return String
     */
    public String getFindNo() {
        return findNo;
    }

    /**
     * Sets the findNo.
     *
     * @param findNo
     *        String
     */
    public void setFindNo(String findNo) {
        this.findNo = findNo;
    }

    /**
     * Returns itemCategory.
     *
     * @return String
     */
    public String getItemCategory() {
        return itemCategory;
    }

    /**
     * Sets the itemCategory.
     *
     * @param itemCategory
     *        String
     */
    public void setItemCategory(String itemCategory) {
        this.itemCategory = itemCategory;
    }

    /**
     * Returns itemId.
     *
     * @return String
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * Sets the itemId.
     *
     * @param itemId
     *        String
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Returns itemNotes.
     *
     * @return String
     */
    public String getItemNotes() {
        return itemNotes;
    }

    /**
     * Sets the itemNotes.
     *
     * @param itemNotes
     *        String
     */
    public void setItemNotes(String itemNotes) {
        this.itemNotes = itemNotes;
    }

    /**
     * Returns itemQty.
     *
     * @return Number
     */
    public Number getItemQty() {
        return itemQty;
    }

    /**
     * Sets the itemQty.
     *
     * @param itemQty
     *        Number
     */
    public void setItemQty(Number itemQty) {
        this.itemQty = itemQty;
    }

    /**
     * Returns lotFlag.
     *
     * @return String
     */
    public String getLotFlag() {
        return lotFlag;
    }

    /**
     * Sets the lotFlag.
     *
     * @param lotFlag
     *        String
     */
    public void setLotFlag(String lotFlag) {
        this.lotFlag = lotFlag;
    }

    /**
     * Returns operKey.
     *
     * @return Number
     */
    @Override
    public Number getOperKey() {
        return operKey;
    }

    /**
     * Sets the operKey.
     *
     * @param operKey
     *        Number
     */
    @Override
    public void setOperKey(Number operKey) {
        this.operKey = operKey;
    }

    /**
     * Returns optDc1Flag.
     *
     * @return String
     */

    public String getOptDc1Flag() {
        return optDc1Flag;
    }

    /**
     * Sets the optDc1Flag.
     *
     * @param optDc1Flag
     *        String
     */
    public void setOptDc1Flag(String optDc1Flag) {
        this.optDc1Flag = optDc1Flag;
    }

    /**
     * Returns optDc2Flag.
     *
     * @return String
     */

    public String getOptDc2Flag() {
        return optDc2Flag;
    }

    /**
     * Sets the optDc2Flag.
     *
     * @param optDc2Flag
     *        String
     */
    public void setOptDc2Flag(String optDc2Flag) {
        this.optDc2Flag = optDc2Flag;
    }

    /**
     * Returns optDc3Flag.
     *
     * @return String
     */
    public String getOptDc3Flag() {
        return optDc3Flag;
    }

    /**
     * Sets the optDc3Flag.
     *
     * @param optDc3Flag
     *        String
     */
    public void setOptDc3Flag(String optDc3Flag) {
        this.optDc3Flag = optDc3Flag;
    }

    /**
     * Returns optDc4Flag.
     *
     * @return String
     */
    public String getOptDc4Flag() {
        return optDc4Flag;
    }

    /**
     * Sets the optDc4Flag.
     *
     * @param optDc4Flag
     *        String
     */
    public void setOptDc4Flag(String optDc4Flag) {
        this.optDc4Flag = optDc4Flag;
    }

    /**
     * Returns orientationFlag.
     *
     * @return String
     */

    public String getOrientationFlag() {
        return orientationFlag;
    }

    /**
     * Sets the orientationFlag.
     *
     * @param orientationFlag
     *        String
     */
    public void setOrientationFlag(String orientationFlag) {
        this.orientationFlag = orientationFlag;
    }

    /**
     * Returns overConsumptionFlag.
     *
     * @return String
     */
    public String getOverConsumptionFlag() {
        return overConsumptionFlag;
    }

    /**
     * Sets the overConsumptionFlag.
     *
     * @param overConsumptionFlag
     *        String
     */
    public void setOverConsumptionFlag(String overConsumptionFlag) {
        this.overConsumptionFlag = overConsumptionFlag;
    }

    /**
     * Returns partAction.
     *
     * @return String
     */
    public String getPartAction() {
        return partAction;
    }

    /**
     * Sets the partAction.
     *
     * @param partAction
     *        String
     */
    public void setPartAction(String partAction) {
        this.partAction = partAction;
    }

    /**
     * Returns partNumber.
     *
     * @return String
     */
    public String getPartNumber() {
        return partNumber;
    }

    /**
     * Sets the partNumber.
     *
     * @param partNumber
     *        String
     */
    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    /**
     * Returns partChange.
     *
     * @return String
     */
    public String getPartChange() {
        return partChange;
    }

    /**
     * Sets the partChange.
     *
     * @param partChange
     *        String
     */
    public void setPartChange(String partChange) {
        this.partChange = partChange;
    }

    /**
     * Returns securityGroup.
     *
     * @return String
     */
    public String getSecurityGroup() {
        return securityGroup;
    }

    /**
     * Sets the securityGroup.
     *
     * @param securityGroup
     *        String
     */
    public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }

    /**
     * Returns refDes.
     *
     * @return String
     */
    public String getRefDes() {
        return refDes;
    }

    /**
     * Sets the refDes.
     *
     * @param refDes
     *        String
     */
    public void setRefDes(String refDes) {
        this.refDes = refDes;
    }

    /**
     * Returns refDesPrefRank.
     *
     * @return Number
     */
    public Number getRefDesPrefRank() {
        return refDesPrefRank;
    }

    /**
     * Sets the refDesPrefRank.
     *
     * @param refDesPrefRank
     *        Number
     */
    public void setRefDesPrefRank(Number refDesPrefRank) {
        this.refDesPrefRank = refDesPrefRank;
    }

    /**
     * Returns serialFlag.
     *
     * @return String
     */
    public String getSerialFlag() {
        return serialFlag;
    }

    /**
     * Sets the serialFlag.
     *
     * @param serialFlag
     *        String
     */
    public void setSerialFlag(String serialFlag) {
        this.serialFlag = serialFlag;
    }

    /**
     * Returns spoolFlag.
     *
     * @return String
     */
    public String getSpoolFlag() {
        return spoolFlag;
    }

    /**
     * Sets the spoolFlag.
     *
     * @param spoolFlag
     *        String
     */
    public void setSpoolFlag(String spoolFlag) {
        this.spoolFlag = spoolFlag;
    }

    /**
     * Returns stepKey.
     *
     * @return Number
     */
    public Number getStepKey() {
        return stepKey;
    }

    /**
     * Sets the stepKey.
     *
     * @param stepKey
     *        Number
     */
    public void setStepKey(Number stepKey) {
        this.stepKey = stepKey;
    }

    /**
     * Returns stepUpdtNo.
     *
     * @return Number
     */
    public Number getStepUpdtNo() {
        return stepUpdtNo;
    }

    /**
     * Sets the stepUpdtNo.
     *
     * @param stepUpdtNo
     *        Number
     */
    public void setStepUpdtNo(Number stepUpdtNo) {
        this.stepUpdtNo = stepUpdtNo;
    }

    /**
     * Returns storeLoc.
     *
     * @return String
     */
    public String getStoreLoc() {
        return storeLoc;
    }

    /**
     * Sets the storeLoc.
     *
     * @param storeLoc
     *        String
     */
    public void setStoreLoc(String storeLoc) {
        this.storeLoc = storeLoc;
    }

    /**
     * Returns ucfPlanItemFlag1.
     *
     * @return String
     */
    public String getUcfPlanItemFlag1() {
        return ucfPlanItemFlag1;
    }

    /**
     * Sets the ucfPlanItemFlag1.
     *
     * @param ucfPlanItemFlag1
     *        String
     */
    public void setUcfPlanItemFlag1(String ucfPlanItemFlag1) {
        this.ucfPlanItemFlag1 = ucfPlanItemFlag1;
    }

    /**
     * Returns ucfPlanItemFlag2.
     *
     * @return String
     */

    public String getUcfPlanItemFlag2() {
        return ucfPlanItemFlag2;
    }

    /**
     * Sets the ucfPlanItemFlag2.
     *
     * @param ucfPlanItemFlag2
     *        String
     */
    public void setUcfPlanItemFlag2(String ucfPlanItemFlag2) {
        this.ucfPlanItemFlag2 = ucfPlanItemFlag2;
    }

    /**
     * Returns ucfPlanItemNum1.
     *
     * @return Number
     */
    public Number getUcfPlanItemNum1() {
        return ucfPlanItemNum1;
    }

    /**
     * Sets the ucfPlanItemNum1.
     *
     * @param ucfPlanItemNum1
     *        Number
     */
    public void setUcfPlanItemNum1(Number ucfPlanItemNum1) {
        this.ucfPlanItemNum1 = ucfPlanItemNum1;
    }

    /**
     * Returns ucfPlanItemNum2.
     *
     * @return Number
     */
    public Number getUcfPlanItemNum2() {
        return ucfPlanItemNum2;
    }

    /**
     * Sets the ucfPlanItemNum2.
     *
     * @param ucfPlanItemNum2
     *        Number
     */
    public void setUcfPlanItemNum2(Number ucfPlanItemNum2) {
        this.ucfPlanItemNum2 = ucfPlanItemNum2;
    }

    /**
     * Returns ucfPlanItemVch1.
     *
     * @return String
     */
    public String getUcfPlanItemVch1() {
        return ucfPlanItemVch1;
    }

    /**
     * Sets the ucfPlanItemVch1.
     *
     * @param ucfPlanItemVch1
     *        String
     */
    public void setUcfPlanItemVch1(String ucfPlanItemVch1) {
        this.ucfPlanItemVch1 = ucfPlanItemVch1;
    }

    /**
     * Returns ucfPlanItemVch2.
     *
     * @return String
     */
    public String getUcfPlanItemVch2() {
        return ucfPlanItemVch2;
    }

    /**
     * Sets the ucfPlanItemVch2.
     *
     * @param ucfPlanItemVch2
     *        String
     */
    public void setUcfPlanItemVch2(String ucfPlanItemVch2) {
        this.ucfPlanItemVch2 = ucfPlanItemVch2;
    }

    /**
     * Returns ucfPlanItemVch3.
     *
     * @return String
     */

    public String getUcfPlanItemVch3() {
        return ucfPlanItemVch3;
    }

    /**
     * Sets the ucfPlanItemVch3.
     *
     * @param ucfPlanItemVch3
     *        String
     */
    public void setUcfPlanItemVch3(String ucfPlanItemVch3) {
        this.ucfPlanItemVch3 = ucfPlanItemVch3;
    }

    /**
     * Returns ucfPlanItemVch4.
     *
     * @return String
     */

    public String getUcfPlanItemVch4() {
        return ucfPlanItemVch4;
    }

    /**
     * Sets the ucfPlanItemVch4.
     *
     * @param ucfPlanItemVch4
     *        String
     */
    public void setUcfPlanItemVch4(String ucfPlanItemVch4) {
        this.ucfPlanItemVch4 = ucfPlanItemVch4;
    }

    /**
     * Returns ucfPlanItemVch5.
     *
     * @return String
     */

    public String getUcfPlanItemVch5() {
        return ucfPlanItemVch5;
    }

    /**
     * Sets the ucfPlanItemVch5.
     *
     * @param ucfPlanItemVch5
     *        String
     */
    public void setUcfPlanItemVch5(String ucfPlanItemVch5) {
        this.ucfPlanItemVch5 = ucfPlanItemVch5;
    }

    /**
     * Returns unloadingPoint.
     *
     * @return String
     */

    public String getUnloadingPoint() {
        return unloadingPoint;
    }

    /**
     * Sets the unloadingPoint.
     *
     * @param unloadingPoint
     *        String
     */
    public void setUnloadingPoint(String unloadingPoint) {
        this.unloadingPoint = unloadingPoint;
    }

    /**
     * Returns uom.
     *
     * @return String
     */
    public String getUom() {
        return uom;
    }

    /**
     * Sets the uom.
     *
     * @param uom
     *        String
     */
    public void setUom(String uom) {
        this.uom = uom;
    }

    /**
     * Returns optionalFlag.
     *
     * @return String
     */
    public String getOptionalFlag() {
        return optionalFlag;
    }

    /**
     * Sets the optionalFlag.
     *
     * @param optionalFlag
     *        String
     */
    public void setOptionalFlag(String optionalFlag) {
        this.optionalFlag = optionalFlag;
    }

    /**
     * Returns ucfPlanItemVch6.
     *
     * @return String
     */
    public String getUcfPlanItemVch6() {
        return ucfPlanItemVch6;
    }

    /**
     * Sets the ucfPlanItemVch6.
     *
     * @param ucfPlanItemVch6
     *        String
     */
    public void setUcfPlanItemVch6(String ucfPlanItemVch6) {
        this.ucfPlanItemVch6 = ucfPlanItemVch6;
    }

    /**
     * Returns ucfPlanItemVch7.
     *
     * @return String
     */
    public String getUcfPlanItemVch7() {
        return ucfPlanItemVch7;
    }

    /**
     * Sets the ucfPlanItemVch7.
     *
     * @param ucfPlanItemVch7
     *        String
     */
    public void setUcfPlanItemVch7(String ucfPlanItemVch7) {
        this.ucfPlanItemVch7 = ucfPlanItemVch7;
    }

    /**
     * Returns ucfPlanItemVch8.
     *
     * @return String
     */
    public String getUcfPlanItemVch8() {
        return ucfPlanItemVch8;
    }

    /**
     * Sets the ucfPlanItemVch8.
     *
     * @param ucfPlanItemVch8
     *        String
     */
    public void setUcfPlanItemVch8(String ucfPlanItemVch8) {
        this.ucfPlanItemVch8 = ucfPlanItemVch8;
    }

    /**
     * Returns ucfPlanItemVch9.
     *
     * @return String
     */
    public String getUcfPlanItemVch9() {
        return ucfPlanItemVch9;
    }

    /**
     * Sets the ucfPlanItemVch9.
     *
     * @param ucfPlanItemVch9
     *        String
     */
    public void setUcfPlanItemVch9(String ucfPlanItemVch9) {
        this.ucfPlanItemVch9 = ucfPlanItemVch9;
    }

    /**
     * Returns ucfPlanItemVch10.
     *
     * @return String
     */

    public String getUcfPlanItemVch10() {
        return ucfPlanItemVch10;
    }

    /**
     * Sets the ucfPlanItemVch10.
     *
     * @param ucfPlanItemVch10
     *        String
     */
    public void setUcfPlanItemVch10(String ucfPlanItemVch10) {
        this.ucfPlanItemVch10 = ucfPlanItemVch10;
    }

    /**
     * Returns ucfPlanItemVch11.
     *
     * @return String
     */

    public String getUcfPlanItemVch11() {
        return ucfPlanItemVch11;
    }

    /**
     * Sets the ucfPlanItemVch11.
     *
     * @param ucfPlanItemVch11
     *        String
     */
    public void setUcfPlanItemVch11(String ucfPlanItemVch11) {
        this.ucfPlanItemVch11 = ucfPlanItemVch11;
    }

    /**
     * Returns ucfPlanItemVch12.
     *
     * @return String
     */

    public String getUcfPlanItemVch12() {
        return ucfPlanItemVch12;
    }

    /**
     * Sets the ucfPlanItemVch12.
     *
     * @param ucfPlanItemVch12
     *        String
     */
    public void setUcfPlanItemVch12(String ucfPlanItemVch12) {
        this.ucfPlanItemVch12 = ucfPlanItemVch12;
    }

    /**
     * Returns ucfPlanItemVch13.
     *
     * @return String
     */

    public String getUcfPlanItemVch13() {
        return ucfPlanItemVch13;
    }

    /**
     * Sets the ucfPlanItemVch13.
     *
     * @param ucfPlanItemVch13
     *        String
     */
    public void setUcfPlanItemVch13(String ucfPlanItemVch13) {
        this.ucfPlanItemVch13 = ucfPlanItemVch13;
    }

    /**
     * Returns ucfPlanItemVch14.
     *
     * @return String
     */
    public String getUcfPlanItemVch14() {
        return ucfPlanItemVch14;
    }

    /**
     * Sets the ucfPlanItemVch14.
     *
     * @param ucfPlanItemVch14
     *        String
     */
    public void setUcfPlanItemVch14(String ucfPlanItemVch14) {
        this.ucfPlanItemVch14 = ucfPlanItemVch14;
    }

    /**
     * Returns ucfPlanItemVch15.
     *
     * @return String
     */
    public String getUcfPlanItemVch15() {
        return ucfPlanItemVch15;
    }

    /**
     * Sets the ucfPlanItemVch15.
     *
     * @param ucfPlanItemVch15
     *        String
     */
    public void setUcfPlanItemVch15(String ucfPlanItemVch15) {
        this.ucfPlanItemVch15 = ucfPlanItemVch15;
    }

    /**
     * Returns ucfPlanItemNum3.
     *
     * @return Number
     */
    public Number getUcfPlanItemNum3() {
        return ucfPlanItemNum3;
    }

    /**
     * Sets the ucfPlanItemNum3.
     *
     * @param ucfPlanItemNum3
     *        Number
     */
    public void setUcfPlanItemNum3(Number ucfPlanItemNum3) {
        this.ucfPlanItemNum3 = ucfPlanItemNum3;
    }

    /**
     * Returns ucfPlanItemNum4.
     *
     * @return Number
     */
    public Number getUcfPlanItemNum4() {
        return ucfPlanItemNum4;
    }

    /**
     * Sets the ucfPlanItemNum4.
     *
     * @param ucfPlanItemNum4
     *        Number
     */
    public void setUcfPlanItemNum4(Number ucfPlanItemNum4) {
        this.ucfPlanItemNum4 = ucfPlanItemNum4;
    }

    /**
     * Returns ucfPlanItemNum5.
     *
     * @return Number
     */
    public Number getUcfPlanItemNum5() {
        return ucfPlanItemNum5;
    }

    /**
     * Sets the ucfPlanItemNum5.
     *
     * @param ucfPlanItemNum5
     *        Number
     */
    public void setUcfPlanItemNum5(Number ucfPlanItemNum5) {
        this.ucfPlanItemNum5 = ucfPlanItemNum5;
    }

    /**
     * Returns ucfPlanItemDate1.
     *
     * @return Date
     */
    public Date getUcfPlanItemDate1() {
        return ucfPlanItemDate1;
    }

    /**
     * Sets the ucfPlanItemDate1.
     *
     * @param ucfPlanItemDate1
     *        Date
     */
    public void setUcfPlanItemDate1(Date ucfPlanItemDate1) {
        this.ucfPlanItemDate1 = ucfPlanItemDate1;
    }

    /**
     * Returns ucfPlanItemDate2.
     *
     * @return Date
     */
    public Date getUcfPlanItemDate2() {
        return ucfPlanItemDate2;
    }

    /**
     * Sets the ucfPlanItemDate2.
     *
     * @param ucfPlanItemDate2
     *        Date
     */
    public void setUcfPlanItemDate2(Date ucfPlanItemDate2) {
        this.ucfPlanItemDate2 = ucfPlanItemDate2;
    }

    /**
     * Returns ucfPlanItemDate3.
     *
     * @return Date
     */
    public Date getUcfPlanItemDate3() {
        return ucfPlanItemDate3;
    }

    /**
     * Sets the ucfPlanItemDate3.
     *
     * @param ucfPlanItemDate3
     *        Date
     */
    public void setUcfPlanItemDate3(Date ucfPlanItemDate3) {
        this.ucfPlanItemDate3 = ucfPlanItemDate3;
    }

    /**
     * Returns ucfPlanItemDate4.
     *
     * @return Date
     */
    public Date getUcfPlanItemDate4() {
        return ucfPlanItemDate4;
    }

    /**
     * Sets the ucfPlanItemDate4.
     *
     * @param ucfPlanItemDate4
     *        Date
     */
    public void setUcfPlanItemDate4(Date ucfPlanItemDate4) {
        this.ucfPlanItemDate4 = ucfPlanItemDate4;
    }

    /**
     * Returns ucfPlanItemDate5.
     *
     * @return Date
     */
    public Date getUcfPlanItemDate5() {
        return ucfPlanItemDate5;
    }

    /**
     * Sets the ucfPlanItemDate5.
     *
     * @param ucfPlanItemDate5
     *        Date
     */
    public void setUcfPlanItemDate5(Date ucfPlanItemDate5) {
        this.ucfPlanItemDate5 = ucfPlanItemDate5;
    }

    /**
     * Returns ucfPlanItemFlag3.
     *
     * @return String
     */
    public String getUcfPlanItemFlag3() {
        return ucfPlanItemFlag3;
    }

    /**
     * Sets the ucfPlanItemFlag3.
     *
     * @param ucfPlanItemFlag3
     *        String
     */
    public void setUcfPlanItemFlag3(String ucfPlanItemFlag3) {
        this.ucfPlanItemFlag3 = ucfPlanItemFlag3;
    }

    /**
     * Returns ucfPlanItemFlag4.
     *
     * @return String
     */
    public String getUcfPlanItemFlag4() {
        return ucfPlanItemFlag4;
    }

    /**
     * Sets the ucfPlanItemFlag4.
     *
     * @param ucfPlanItemFlag4
     *        String
     */
    public void setUcfPlanItemFlag4(String ucfPlanItemFlag4) {
        this.ucfPlanItemFlag4 = ucfPlanItemFlag4;
    }

    /**
     * Returns ucfPlanItemFlag5.
     *
     * @return String
     */
    public String getUcfPlanItemFlag5() {
        return ucfPlanItemFlag5;
    }

    /**
     * Sets the ucfPlanItemFlag5.
     *
     * @param ucfPlanItemFlag5
     *        String
     */
    public void setUcfPlanItemFlag5(String ucfPlanItemFlag5) {
        this.ucfPlanItemFlag5 = ucfPlanItemFlag5;
    }

    /**
     * Returns ucfPlanItemVch2551.
     *
     * @return String
     */
    public String getUcfPlanItemVch2551() {
        return ucfPlanItemVch2551;
    }

    /**
     * Sets the ucfPlanItemVch2551.
     *
     * @param ucfPlanItemVch2551
     *        String
     */
    public void setUcfPlanItemVch2551(String ucfPlanItemVch2551) {
        this.ucfPlanItemVch2551 = ucfPlanItemVch2551;
    }

    /**
     * Returns ucfPlanItemVch2552.
     *
     * @return String
     */
    public String getUcfPlanItemVch2552() {
        return ucfPlanItemVch2552;
    }

    /**
     * Sets the ucfPlanItemVch2552.
     *
     * @param ucfPlanItemVch2552
     * String
     */
    public void setUcfPlanItemVch2552(String ucfPlanItemVch2552) {
        this.ucfPlanItemVch2552 = ucfPlanItemVch2552;
    }

    /**
     * Returns ucfPlanItemVch2553.
     *
     * @return String
     */

    public String getUcfPlanItemVch2553() {
        return ucfPlanItemVch2553;
    }

    /**
     * Sets the ucfPlanItemVch2553.
     *
     * @param ucfPlanItemVch2553
     *        String
     */
    public void setUcfPlanItemVch2553(String ucfPlanItemVch2553) {
        this.ucfPlanItemVch2553 = ucfPlanItemVch2553;
    }

    /**
     * Returns ucfPlanItemVch40001.
     *
     * @return String
     */
    public String getUcfPlanItemVch40001() {
        return ucfPlanItemVch40001;
    }

    /**
     * Sets the ucfPlanItemVch40001.
     *
     * @param ucfPlanItemVch40001
     *        String
     */
    public void setUcfPlanItemVch40001(String ucfPlanItemVch40001) {
        this.ucfPlanItemVch40001 = ucfPlanItemVch40001;
    }

    /**
     * Returns ucfPlanItemVch40002.
     *
     * @return String
     */
    public String getUcfPlanItemVch40002() {
        return ucfPlanItemVch40002;
    }

    /**
     * Sets the ucfPlanItemVch40002.
     *
     * @param ucfPlanItemVch40002
     *        String
     */
    public void setUcfPlanItemVch40002(String ucfPlanItemVch40002) {
        this.ucfPlanItemVch40002 = ucfPlanItemVch40002;
    }

    /**
     * Returns refId.
     *
     * @return String
     */
    public String getRefId() {
        return refId;
    }

    /**
     * Sets the refId.
     *
     * @param refId
     *        String
     */
    public void setRefId(String refId) {
        this.refId = refId;
    }

    /**
     * Returns blockId.
     *
     * @return String
     */

    public String getBlockId() {
        return blockId;
    }

    /**
     * Sets the blockId.
     *
     * @param blockId
     *        String
     */
    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    /**
     * Returns suspectFlag.
     *
     * @return String
     */

    public String getSuspectFlag() {
        return suspectFlag;
    }

    /**
     * Sets the suspectFlag.
     *
     * @param suspectFlag
     *        String
     */
    public void setSuspectFlag(String suspectFlag) {
        this.suspectFlag = suspectFlag;
    }

    /**
     * Returns slideId.
     *
     * @return String
     */
    public String getSlideId() {
        return slideId;
    }

    /**
     * Sets the slideId.
     *
     * @param slideId
     *        String
     */
    public void setSlideId(String slideId) {
        this.slideId = slideId;
    }

    /**
     * Returns slideEmbeddedRefId.
     *
     * @return String
     */
    public String getSlideEmbeddedRefId() {
        return slideEmbeddedRefId;
    }

    /**
     * Sets the slideEmbeddedRefId.
     *
     * @param slideEmbeddedRefId
     *        String
     */
    public void setSlideEmbeddedRefId(String slideEmbeddedRefId) {
        this.slideEmbeddedRefId = slideEmbeddedRefId;
    }

    /**
     * Returns removeAction.
     *
     * @return String
     */
    public String getRemoveAction() {
        return removeAction;
    }

    /**
     * Sets the removeAction.
     *
     * @param removeAction
     *        String
     */
    public void setRemoveAction(String removeAction) {
        this.removeAction = removeAction;
    }

    /**
     * Returns utilizationRule.
     *
     * @return String
     */
    public String getUtilizationRule() {
        return utilizationRule;
    }

    /**
     * Sets the utilizationRule.
     *
     * @param utilizationRule
     *        String
     */
    public void setUtilizationRule(String utilizationRule) {
        this.utilizationRule = utilizationRule;
    }

    /**
     * Returns isTrackable.
     *
     * @return String
     */
    public String getIsTrackable() {
        return isTrackable;
    }

    /**
     * Sets the isTrackable.
     *
     * @param isTrackable
     *        String
     */
    public void setIsTrackable(String isTrackable) {
        this.isTrackable = isTrackable;
    }

    /**
     * Returns uidEntryName.
     *
     * @return String
     */

    public String getUidEntryName() {
        return uidEntryName;
    }

    /**
     * Sets the uidEntryName.
     *
     * @param uidEntryName
     *        String
     */
    public void setUidEntryName(String uidEntryName) {
        this.uidEntryName = uidEntryName;
    }

    /**
     * Returns uidItemFlag.
     *
     * @return String
     */


    public String getUidItemFlag() {
        return uidItemFlag;
    }

    /**
     * Sets the uidItemFlag.
     *
     * @param uidItemFlag
     *        String
     */
    public void setUidItemFlag(String uidItemFlag) {
        this.uidItemFlag = uidItemFlag;
    }


    /**
     * Returns partDatColId.
     *
     * @return String
     */
    public String getPartDatColId() {
        return partDatColId;
    }

    /**
     * Sets the partDatColId.
     *
     * @param partDatColId
     *        String
     */
    public void setPartDatColId(String partDatColId) {
        this.partDatColId = partDatColId;
    }

    /**
     * Returns unitType.
     *
     * @return String
     */
    public String getUnitType() {
        return unitType;
    }

    /**
     * Sets the unitType.
     *
     * @param unitType
     *        String
     */
    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    /**
     * Returns effectivityFrom.
     *
     * @return String
     */
    public String getEffectivityFrom() {
        return effectivityFrom;
    }

    /**
     * Sets the effectivityFrom.
     *
     * @param effectivityFrom
     *        String
     */
    public void setEffectivityFrom(String effectivityFrom) {
        this.effectivityFrom = effectivityFrom;
    }

    /**
     * Returns effectivityThru.
     *
     * @return String
     */
    public String getEffectivityThru() {
        return effectivityThru;
    }

    /**
     * Sets the effectivityThru.
     *
     * @param effectivityThru
     *        String
     */
    public void setEffectivityThru(String effectivityThru) {
        this.effectivityThru = effectivityThru;
    }

    /**
     * Returns effectivityFromDate.
     *
     * @return Date
     */
    public Date getEffectivityFromDate() {
        return effectivityFromDate;
    }

    /**
     * Sets the effectivityFromDate.
     *
     * @param effectivityFromDate
     *        Date
     */
    public void setEffectivityFromDate(Date effectivityFromDate) {
        this.effectivityFromDate = effectivityFromDate;
    }

    /**
     * Returns effectivityThruDate.
     *
     * @return Date
     */
    public Date getEffectivityThruDate() {
        return effectivityThruDate;
    }

    /**
     * Sets the effectivityThruDate.
     *
     * @param effectivityThruDate
     *        Date
     */
    public void setEffectivityThruDate(Date effectivityThruDate) {
        this.effectivityThruDate = effectivityThruDate;
    }

    /**
     * Returns displayLineNumber.
     *
     * @return Number
     */

    public Number getDisplayLineNumber() {
        return displayLineNumber;
    }

    /**
     * Sets the displayLineNumber.
     *
     * @param displayLineNumber
     *        Number
     */
    public void setDisplayLineNumber(Number displayLineNumber) {
        this.displayLineNumber = displayLineNumber;
    }

    /**
     * Returns bomLineNumber.
     *
     * @return String
     */
    public String getBomLineNumber() {
        return bomLineNumber;
    }

    /**
     * Sets the bomLineNumber.
     *
     * @param bomLineNumber
     *        String
     */
    public void setBomLineNumber(String bomLineNumber) {
        this.bomLineNumber = bomLineNumber;
    }

    /**
     * Returns phantomKitPartNo.
     *
     * @return String
     */
    public String getPhantomKitPartNo() {
        return phantomKitPartNo;
    }

    /**
     * Sets the phantomKitPartNo.
     *
     * @param phantomKitPartNo
     *        String
     */
    public void setPhantomKitPartNo(String phantomKitPartNo) {
        this.phantomKitPartNo = phantomKitPartNo;
    }

    /**
     * Returns bomCompId.
     *
     * @return String
     */
    public String getBomCompId() {
        return bomCompId;
    }

    /**
     * Sets the bomCompId.
     *
     * @param bomCompId
     *        String
     */
    public void setBomCompId(String bomCompId) {
        this.bomCompId = bomCompId;
    }

    /**
     * Returns replacementPartNo.
     *
     * @return String
     */
    public String getReplacementPartNo() {
        return replacementPartNo;
    }

    /**
     * Sets the replacementPartNo.
     *
     * @param replacementPartNo
     *        String
     */
    public void setReplacementPartNo(String replacementPartNo) {
        this.replacementPartNo = replacementPartNo;
    }

    /**
     * Returns replacementPartChg.
     *
     * @return String
     */
    public String getReplacementPartChg() {
        return replacementPartChg;
    }

    /**
     * Sets the replacementPartChg.
     *
     * @param replacementPartChg
     *        String
     */
    public void setReplacementPartChg(String replacementPartChg) {
        this.replacementPartChg = replacementPartChg;
    }
}
