/*
 * Holds the values of one tool line as plain mutable fields and gives it value semantics for
 * comparison and copying. Callers fill it either positionally through one of three argument-taking
 * constructors of growing coverage, or through the no-argument constructor followed by setters.
 * equals(Object) narrows to the Tool overload, which, like hashCode, looks only at operKey,
 * stepKey, toolId and refId, so every other field is ignored for identity. clone gives a
 * field-by-field copy that shares referenced objects with its source. operKey and stepKey need
 * values before equals is called on this object, while hashCode accepts them as null.
 */
package com.alvotor.solumina.type.impl;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Tool holds one tool row for an operation or step, keyed by operKey and stepKey. Every field may
 * be null. No constructor or setter validates, trims or defaults any value.
 */
public class Tool 
	implements Cloneable, OperationComponent
{
    /**
     * operKey and stepKey are used in equals through intValue(), so they must be non-null before a
     * Tool is compared.
     */
    Number operKey = null;
    /**
     * hashCode reads stepKey with a null check and uses 0 for null, while equals(Tool) calls
     * intValue() on it directly, so a null stepKey can be hashed but not compared.
     */
    Number stepKey = null;
    /**
     * stepUpdtNo plays no part in equals or hashCode, so two tools that differ only here, say 1
     * and 2, still compare equal and hash alike.
     */
    Number stepUpdtNo = null;
    /**
     * toolId is one of the four identity fields checked by equals, together with operKey, stepKey
     * and refId.
     */
    String toolId = null;
    /**
     * toolNo is kept apart from toolId: only toolId is read by equals and hashCode, so tools with
     * the same toolId and different toolNo values count as the same tool.
     */
    String toolNo = null;
    String toolChg = null;
    String serialFlag = null;
    String expFlag = null;
    /**
     * qty is held as whatever Number subtype the caller supplied and is not converted; its getter
     * returns it unchanged.
     */
    Number qty = null;
    String toolTitle = null;
    String toolNotes = null;
    String toolType = null;
    String manufacturer = null;
    String toolModel = null;
    String ucfPlanToolVch1 = null;
    String ucfPlanToolVch2 = null;
    String ucfPlanToolVch3 = null;
    String ucfPlanToolFlag1 = null;
    /**
     * Dates are stored by reference in every constructor and setter, so a Date the caller changes
     * after passing it in also changes what this Tool holds.
     */
    Date ucfPlanToolDate1 = null;
    Number ucfPlanToolNum1 = null;
    String altId = null;
    String orientationFlag = null;
    String crossOrderFlag = null;
    String optionalFlag = null;
    String ucfPlanToolVch4 = null;
    String ucfPlanToolVch5 = null;
    String ucfPlanToolVch6 = null;
    String ucfPlanToolVch7 = null;
    String ucfPlanToolVch8 = null;
    String ucfPlanToolVch9 = null;
    String ucfPlanToolVch10 = null;
    String ucfPlanToolVch11 = null;
    String ucfPlanToolVch12 = null;
    String ucfPlanToolVch13 = null;
    String ucfPlanToolVch14 = null;
    String ucfPlanToolVch15 = null;
    Number ucfPlanToolNumber2 = null;
    Number ucfPlanToolNumber3 = null;
    Number ucfPlanToolNumber4 = null;
    Number ucfPlanToolNumber5 = null;
    Date ucfPlanToolDate2 = null;
    Date ucfPlanToolDate3 = null;
    Date ucfPlanToolDate4 = null;
    Date ucfPlanToolDate5 = null;
    String ucfPlanToolFlag2 = null;
    String ucfPlanToolFlag3 = null;
    String ucfPlanToolFlag4 = null;
    String ucfPlanToolFlag5 = null;
    String ucfPlanToolVch2551 = null;
    String ucfPlanToolVch2552 = null;
    String ucfPlanToolVch2553 = null;
    String ucfPlanToolVch40001 = null;
    String ucfPlanToolVch40002 = null;
    /**
     * refId is part of equals and is compared null-safely with StringUtils.equals.
     */
    String refId = null;
    /**
     * blockId is filled only by the full constructor or setBlockId; the two shorter
     * argument-taking constructors leave it null.
     */
    String blockId = null;
    String suspectFlag = null;
    String slideEmbeddedRefId = null;
    String slideId = null;
    /**
     * displayLineNumber is set by all three argument-taking constructors, though only in the two
     * shorter ones is it the last parameter.
     */
    Number displayLineNumber = null;
    String overUseFlag = null;
    /**
     * bomCompToolId comes last in the full constructor and, like overUseFlag, is set by no other
     * constructor.
     */
    String bomCompToolId = null;

    /**
     * This constructor sets only the core planning fields and does not take optionalFlag.
     * optionalFlag, toolId, refId and every UCF field numbered above 3 stay null. equals then
     * depends on operKey and stepKey alone unless toolId or refId are set later.
     */
    public Tool(
            Number operKey,
            Number stepKey,
            Number stepUpdtNo,
            String toolNo,
            String toolChg,
            String serialFlag,
            String expFlag,
            Number qty,
            String toolTitle,
            String toolNotes,
            String toolType,
            String manufacturer,
            String toolModel,
            String ucfPlanToolVch1,
            String ucfPlanToolVch2,
            String ucfPlanToolVch3,
            String ucfPlanToolFlag1,
            Date ucfPlanToolDate1,
            Number ucfPlanToolNum1,
            String altId,
            String orientationFlag,
            String crossOrderFlag,
            Number displayLineNumber
    )
    {
        // Two Tools built here with operKey 7 and stepKey 3 compare equal whatever their other
        // arguments, and both hash to 211420: h starts at 7, then 31*7+3 = 220, then 220*31 = 6820
        // and 6820*31 = 211420, because the null toolId and refId each add 0.
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.stepUpdtNo = stepUpdtNo;
        this.toolNo = toolNo;
        this.toolChg = toolChg;
        this.serialFlag = serialFlag;
        this.expFlag = expFlag;
        this.qty = qty;
        this.toolTitle = toolTitle;
        this.toolNotes = toolNotes;
        this.toolType = toolType;
        this.manufacturer = manufacturer;
        this.toolModel = toolModel;
        this.ucfPlanToolVch1 = ucfPlanToolVch1;
        this.ucfPlanToolVch2 = ucfPlanToolVch2;
        this.ucfPlanToolVch3 = ucfPlanToolVch3;
        this.ucfPlanToolFlag1 = ucfPlanToolFlag1;
        this.ucfPlanToolDate1 = ucfPlanToolDate1;
        this.ucfPlanToolNum1 = ucfPlanToolNum1;
        this.altId = altId;
        this.orientationFlag = orientationFlag;
        this.crossOrderFlag = crossOrderFlag;
        // Because displayLineNumber closes this list and the next constructor puts optionalFlag
        // before it, the compiler tells the two apart by argument count alone, 23 versus 24.
        this.displayLineNumber = displayLineNumber;
    }

    /**
     * This constructor is the same as the previous one but also sets optionalFlag. toolId, refId,
     * blockId and the extended UCF fields remain null.
     */
    public Tool(
            Number operKey,
            Number stepKey,
            Number stepUpdtNo,
            String toolNo,
            String toolChg,
            String serialFlag,
            String expFlag,
            Number qty,
            String toolTitle,
            String toolNotes,
            String toolType,
            String manufacturer,
            String toolModel,
            String ucfPlanToolVch1,
            String ucfPlanToolVch2,
            String ucfPlanToolVch3,
            String ucfPlanToolFlag1,
            Date ucfPlanToolDate1,
            Number ucfPlanToolNum1,
            String altId,
            String orientationFlag,
            String crossOrderFlag,
            String optionalFlag,
            Number displayLineNumber
    )
    {
        // The first twenty-two parameters are in the same order as the first constructor's, so the
        // same positional mapping applies up to crossOrderFlag.
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.stepUpdtNo = stepUpdtNo;
        this.toolNo = toolNo;
        this.toolChg = toolChg;
        this.serialFlag = serialFlag;
        this.expFlag = expFlag;
        this.qty = qty;
        this.toolTitle = toolTitle;
        this.toolNotes = toolNotes;
        this.toolType = toolType;
        this.manufacturer = manufacturer;
        this.toolModel = toolModel;
        this.ucfPlanToolVch1 = ucfPlanToolVch1;
        this.ucfPlanToolVch2 = ucfPlanToolVch2;
        this.ucfPlanToolVch3 = ucfPlanToolVch3;
        this.ucfPlanToolFlag1 = ucfPlanToolFlag1;
        this.ucfPlanToolDate1 = ucfPlanToolDate1;
        this.ucfPlanToolNum1 = ucfPlanToolNum1;
        this.altId = altId;
        this.orientationFlag = orientationFlag;
        this.crossOrderFlag = crossOrderFlag;
        // optionalFlag is the only field this constructor sets beyond those the first one sets.
        this.optionalFlag = optionalFlag;
        this.displayLineNumber = displayLineNumber;
    }

    /**
     * This constructor sets every field. The parameter order does not follow the field declaration
     * order: toolId comes after displayLineNumber and overUsedFlag, and is not next to toolNo.
     * Callers that pass arguments by position must follow this exact sequence, because many
     * adjacent parameters are Strings and a swap still compiles.
     */
    public Tool(
            Number operKey,
            Number stepKey,
            Number stepUpdtNo,
            String toolNo,
            String toolChg,
            String serialFlag,
            String expFlag,
            Number qty,
            String toolTitle,
            String toolNotes,
            String toolType,
            String manufacturer,
            String toolModel,
            String ucfPlanToolVch1,
            String ucfPlanToolVch2,
            String ucfPlanToolVch3,
            String ucfPlanToolFlag1,
            Date ucfPlanToolDate1,
            Number ucfPlanToolNum1,
            String altId,
            String orientationFlag,
            String crossOrderFlag,
            String optionalFlag,
            String ucfPlanToolVch4,
            String ucfPlanToolVch5,
            String ucfPlanToolVch6,
            String ucfPlanToolVch7,
            String ucfPlanToolVch8,
            String ucfPlanToolVch9,
            String ucfPlanToolVch10,
            String ucfPlanToolVch11,
            String ucfPlanToolVch12,
            String ucfPlanToolVch13,
            String ucfPlanToolVch14,
            String ucfPlanToolVch15,
            Number ucfPlanToolNumber2,
            Number ucfPlanToolNumber3,
            Number ucfPlanToolNumber4,
            Number ucfPlanToolNumber5,
            Date ucfPlanToolDate2,
            Date ucfPlanToolDate3,
            Date ucfPlanToolDate4,
            Date ucfPlanToolDate5,
            String ucfPlanToolFlag2,
            String ucfPlanToolFlag3,
            String ucfPlanToolFlag4,
            String ucfPlanToolFlag5,
            String ucfPlanToolVch2551,
            String ucfPlanToolVch2552,
            String ucfPlanToolVch2553,
            String ucfPlanToolVch40001,
            String ucfPlanToolVch40002,
            String refId,
            String blockId,
            String suspectFlag,
            String slideEmbeddedRefId,
            String slideId,
            Number displayLineNumber,
            String overUsedFlag,
            String toolId,
            String bomCompToolId

    )
    {
        // Each argument goes straight into its matching field with no check, so a null operKey or
        // stepKey passes through here and only surfaces later when equals is called on this
        // object.
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.stepUpdtNo = stepUpdtNo;
        this.toolNo = toolNo;
        this.toolChg = toolChg;
        this.serialFlag = serialFlag;
        this.expFlag = expFlag;
        this.qty = qty;
        this.toolTitle = toolTitle;
        this.toolNotes = toolNotes;
        this.toolType = toolType;
        this.manufacturer = manufacturer;
        this.toolModel = toolModel;
        this.ucfPlanToolVch1 = ucfPlanToolVch1;
        this.ucfPlanToolVch2 = ucfPlanToolVch2;
        this.ucfPlanToolVch3 = ucfPlanToolVch3;
        this.ucfPlanToolFlag1 = ucfPlanToolFlag1;
        this.ucfPlanToolDate1 = ucfPlanToolDate1;
        this.ucfPlanToolNum1 = ucfPlanToolNum1;
        this.altId = altId;
        this.orientationFlag = orientationFlag;
        this.crossOrderFlag = crossOrderFlag;
        // Parameters up to optionalFlag match the second constructor position for position; from
        // here on the order differs, and displayLineNumber no longer closes the list.
        this.optionalFlag = optionalFlag;
        this.ucfPlanToolVch4 = ucfPlanToolVch4;
        this.ucfPlanToolVch5 = ucfPlanToolVch5;
        this.ucfPlanToolVch6 = ucfPlanToolVch6;
        this.ucfPlanToolVch7 = ucfPlanToolVch7;
        this.ucfPlanToolVch8 = ucfPlanToolVch8;
        this.ucfPlanToolVch9 = ucfPlanToolVch9;
        this.ucfPlanToolVch10 = ucfPlanToolVch10;
        this.ucfPlanToolVch11 = ucfPlanToolVch11;
        this.ucfPlanToolVch12 = ucfPlanToolVch12;
        this.ucfPlanToolVch13 = ucfPlanToolVch13;
        this.ucfPlanToolVch14 = ucfPlanToolVch14;
        this.ucfPlanToolVch15 = ucfPlanToolVch15;
        this.ucfPlanToolNumber2 = ucfPlanToolNumber2;
        this.ucfPlanToolNumber3 = ucfPlanToolNumber3;
        this.ucfPlanToolNumber4 = ucfPlanToolNumber4;
        this.ucfPlanToolNumber5 = ucfPlanToolNumber5;
        this.ucfPlanToolDate2 = ucfPlanToolDate2;
        this.ucfPlanToolDate3 = ucfPlanToolDate3;
        this.ucfPlanToolDate4 = ucfPlanToolDate4;
        this.ucfPlanToolDate5 = ucfPlanToolDate5;
        this.ucfPlanToolFlag2 = ucfPlanToolFlag2;
        this.ucfPlanToolFlag3 = ucfPlanToolFlag3;
        this.ucfPlanToolFlag4 = ucfPlanToolFlag4;
        this.ucfPlanToolFlag5 = ucfPlanToolFlag5;
        this.ucfPlanToolVch2551 = ucfPlanToolVch2551;
        this.ucfPlanToolVch2552 = ucfPlanToolVch2552;
        this.ucfPlanToolVch2553 = ucfPlanToolVch2553;
        this.ucfPlanToolVch40001 = ucfPlanToolVch40001;
        this.ucfPlanToolVch40002 = ucfPlanToolVch40002;
        // refId and toolId are filled only by this constructor, so only Tools built here start
        // with all four equality fields able to hold values.
        this.refId = refId;
        this.blockId = blockId;
        this.suspectFlag = suspectFlag;
        this.slideEmbeddedRefId = slideEmbeddedRefId;
        this.slideId = slideId;
        // displayLineNumber sits after slideId here rather than at the end, so a call moved over
        // from a shorter constructor must also move this argument.
        this.displayLineNumber = displayLineNumber;
        // The parameter is named overUsedFlag, but it is stored in overUseFlag, which is the field
        // read by getOverUseFlag.
        this.overUseFlag = overUsedFlag;
        // Setting toolId here means equals compares it with StringUtils.equals, which is
        // case-sensitive: "T1" matches "T1" but not "t1".
        this.toolId = toolId;
        this.bomCompToolId = bomCompToolId;

    }

    // Constructor. Blank initialization
    public Tool()
    {
        // These assignments repeat the null defaults the field initializers already set, so a
        // no-arg Tool starts with every field null. An object built this way will throw in equals
        // until operKey and stepKey are set.
        operKey = null;
        stepKey = null;
        stepUpdtNo = null;
        toolNo = null;
        toolChg = null;
        serialFlag = null;
        expFlag = null;
        qty = null;
        toolTitle = null;
        toolNotes = null;
        toolType = null;
        manufacturer = null;
        toolModel = null;
        ucfPlanToolVch1 = null;
        ucfPlanToolVch2 = null;
        ucfPlanToolVch3 = null;
        ucfPlanToolFlag1 = null;
        ucfPlanToolDate1 = null;
        ucfPlanToolNum1 = null;
        altId = null;
        orientationFlag = null;
        crossOrderFlag = null;
        optionalFlag = null;
        ucfPlanToolVch4 = null;
        ucfPlanToolVch5 = null;
        ucfPlanToolVch6 = null;
        ucfPlanToolVch7 = null;
        ucfPlanToolVch8 = null;
        ucfPlanToolVch9 = null;
        ucfPlanToolVch10 = null;
        ucfPlanToolVch11 = null;
        ucfPlanToolVch12 = null;
        ucfPlanToolVch13 = null;
        ucfPlanToolVch14 = null;
        ucfPlanToolVch15 = null;
        ucfPlanToolNumber2 = null;
        ucfPlanToolNumber3 = null;
        ucfPlanToolNumber4 = null;
        ucfPlanToolNumber5 = null;
        ucfPlanToolDate2 = null;
        ucfPlanToolDate3 = null;
        ucfPlanToolDate4 = null;
        ucfPlanToolDate5 = null;
        ucfPlanToolFlag2 = null;
        ucfPlanToolFlag3 = null;
        ucfPlanToolFlag4 = null;
        ucfPlanToolFlag5 = null;
        ucfPlanToolVch2551 = null;
        ucfPlanToolVch2552 = null;
        ucfPlanToolVch2553 = null;
        ucfPlanToolVch40001 = null;
        ucfPlanToolVch40002 = null;
        // With refId and toolId null, hashCode adds 0 for each, so a blank Tool whose keys are
        // later set to operKey 1 and stepKey 1 hashes to 31*(31*(31*1+1)) = 30752.
        refId = null;
        blockId = null;
        suspectFlag = null;
        slideEmbeddedRefId = null;
        slideId = null;
        displayLineNumber = null;
        overUseFlag = null;
        toolId = null;
        bomCompToolId = null;

    }

    /**
     * Returns a shallow copy of this object.
     */
    @Override
    public Object clone()
    {
        // The try is needed because Object.clone declares CloneNotSupportedException, even though
        // Tool implements Cloneable.
        try
        {
            // super.clone() copies fields one by one. The clone shares the same Number, String and
            // Date instances as the original. Strings are immutable, but a Date mutated through
            // one object is seen by the other, because Date is mutable.
            Tool toolClone = (Tool) super.clone();
            // The cast holds because Object.clone returns an object of the same runtime class, so
            // cloning a subclass of Tool yields that subclass; the copy compares equal to its
            // source since it carries the same four key values.
            return (toolClone);
        }
        catch (CloneNotSupportedException e)
        {
            // This should never happen since Tool implements
            // Cloneable.
            throw new InternalError(e.toString());
        }
    }


    /**
     * Collections and other generic code call this version; it adds the identity shortcut and type
     * check, then hands off to the Tool overload. Because that overload compares intValue()
     * results, a Tool with operKey Long 5 equals one with Integer 5, which Number.equals would not
     * report.
     */
    @Override
    public boolean equals(Object o){
        // instanceof is false for null, so a null argument returns false here without any key
        // being read; a Tool subclass passes the check and is compared on the same four fields.
        return o == this || (o instanceof Tool && equals((Tool) o));
    }

    /**
     * Hashes the same four fields that equals compares, so equal tools hash alike; operKey and
     * stepKey enter as intValue() results, matching how equals compares them.
     */
    @Override
    public int hashCode(){
        // For operKey 10, stepKey 2 and null toolId and refId: h = 10, then 31*10+2 = 312, then
        // 312*31 = 9672, then 9672*31 = 299832. Null keys count as 0 here, so unlike equals this
        // method does not throw on them.
        int h = operKey == null ? 0 : operKey.intValue();
        h = 31 * h + (stepKey == null ? 0 : stepKey.intValue());
        h = 31 * h + (toolId == null ? 0 : toolId.hashCode());
        h = 31 * h + (refId == null ? 0 : refId.hashCode());
        return h;
    }

    /**
     * This overloads equals with a Tool parameter. equals(Object) delegates to it for Tool
     * arguments, and hashCode uses the same four fields, so both stay consistent with this method.
     */
    public boolean equals(Tool t){
        // A null argument yields false before any key is read. Only this object's own null keys
        // can still throw.
        if(t == null){
            return false;
        }

        // Two tools count as equal only when operKey, stepKey, toolId and refId all match. toolId
        // and refId are compared null-safely, so two nulls count as equal. operKey and stepKey are
        // unboxed through intValue(), so a null key on either side throws a NullPointerException
        // rather than returning false.
        if( this.operKey.intValue() == t.getOperKey().intValue() &&
            this.stepKey.intValue() == t.getStepKey().intValue() &&
            StringUtils.equals(this.toolId,t.getToolId()) &&
            StringUtils.equals(this.refId,t.getRefId() ) )
            return true;
        else
            return false;

    }

    public String getAltId()
    {
        return altId;
    }

    /**
     * altId is not part of equals or hashCode, so changing it never affects whether this Tool
     * matches another.
     */
    public void setAltId(String altId)
    {
        this.altId = altId;
    }

    public String getCrossOrderFlag()
    {
        return crossOrderFlag;
    }

    public void setCrossOrderFlag(String crossOrderFlag)
    {
        this.crossOrderFlag = crossOrderFlag;
    }

    public String getExpFlag()
    {
        return expFlag;
    }

    public void setExpFlag(String expFlag)
    {
        this.expFlag = expFlag;
    }

    public String getManufacturer()
    {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer)
    {
        this.manufacturer = manufacturer;
    }

    /**
     * This getter and the setter below implement OperationComponent, so code that sees a Tool only
     * through that interface can read and change operKey.
     */
    @Override
    public Number getOperKey()
    {
        // Returns the stored Number without conversion, whatever subtype the caller set, and null
        // on a Tool built blank.
        return operKey;
    }

    @Override
    public void setOperKey(Number operKey)
    {
        // operKey feeds hashCode, so changing it on a Tool already stored as a HashMap key or
        // HashSet element leaves it in its old hash bucket, where lookups no longer find it;
        // setting null makes equals on this object throw.
        this.operKey = operKey;
    }

    public String getOrientationFlag()
    {
        return orientationFlag;
    }

    public void setOrientationFlag(String orientationFlag)
    {
        this.orientationFlag = orientationFlag;
    }

    public Number getQty()
    {
        // qty comes back as whatever Number was stored, possibly null; the class never gives it a
        // default.
        return qty;
    }

    public void setQty(Number qty)
    {
        this.qty = qty;
    }

    public String getSerialFlag()
    {
        return serialFlag;
    }

    public void setSerialFlag(String serialFlag)
    {
        this.serialFlag = serialFlag;
    }

    /**
     * stepKey is not declared through OperationComponent here, but equals unboxes it, so it should
     * not be set to null on objects that will be compared.
     */
    public Number getStepKey()
    {
        return stepKey;
    }

    public void setStepKey(Number stepKey)
    {
        // stepKey is the second hash term, so changing it moves this Tool's hash just as
        // setOperKey does, with the same effect on hash-based collections.
        this.stepKey = stepKey;
    }

    public Number getStepUpdtNo()
    {
        return stepUpdtNo;
    }

    public void setStepUpdtNo(Number stepUpdtNo)
    {
        this.stepUpdtNo = stepUpdtNo;
    }

    public String getToolChg()
    {
        return toolChg;
    }

    public void setToolChg(String toolChg)
    {
        this.toolChg = toolChg;
    }

    public String getToolModel()
    {
        return toolModel;
    }

    public void setToolModel(String toolModel)
    {
        this.toolModel = toolModel;
    }

    public String getToolNo()
    {
        return toolNo;
    }

    public void setToolNo(String toolNo)
    {
        this.toolNo = toolNo;
    }

    public String getToolNotes()
    {
        return toolNotes;
    }

    public void setToolNotes(String toolNotes)
    {
        this.toolNotes = toolNotes;
    }

    public String getToolTitle()
    {
        return toolTitle;
    }

    public void setToolTitle(String toolTitle)
    {
        this.toolTitle = toolTitle;
    }

    public String getToolType()
    {
        return toolType;
    }

    public void setToolType(String toolType)
    {
        this.toolType = toolType;
    }

    public Date getUcfPlanToolDate1()
    {
        // Returns the stored Date itself rather than a copy, so a caller that mutates it changes
        // this Tool and, after clone, the clone as well.
        return ucfPlanToolDate1;
    }

    public void setUcfPlanToolDate1(Date ucfPlanToolDate1)
    {
        // Keeps the caller's Date reference; a later setTime on that Date by the caller shows
        // through the getter.
        this.ucfPlanToolDate1 = ucfPlanToolDate1;
    }

    public String getUcfPlanToolFlag1()
    {
        return ucfPlanToolFlag1;
    }

    public void setUcfPlanToolFlag1(String ucfPlanToolFlag1)
    {
        this.ucfPlanToolFlag1 = ucfPlanToolFlag1;
    }

    public Number getUcfPlanToolNum1()
    {
        return ucfPlanToolNum1;
    }

    public void setUcfPlanToolNum1(Number ucfPlanToolNum1)
    {
        this.ucfPlanToolNum1 = ucfPlanToolNum1;
    }

    public String getUcfPlanToolVch1()
    {
        return ucfPlanToolVch1;
    }

    public void setUcfPlanToolVch1(String ucfPlanToolVch1)
    {
        this.ucfPlanToolVch1 = ucfPlanToolVch1;
    }

    public String getUcfPlanToolVch2()
    {
        return ucfPlanToolVch2;
    }

    public void setUcfPlanToolVch2(String ucfPlanToolVch2)
    {
        this.ucfPlanToolVch2 = ucfPlanToolVch2;
    }

    public String getUcfPlanToolVch3()
    {
        return ucfPlanToolVch3;
    }

    public void setUcfPlanToolVch3(String ucfPlanToolVch3)
    {
        this.ucfPlanToolVch3 = ucfPlanToolVch3;
    }

    public String getOptionalFlag()
    {
        return optionalFlag;
    }

    public void setOptionalFlag(String optionalFlag)
    {
        // Writes the same field that the second and full constructors fill from their optionalFlag
        // argument; the first and blank constructors leave it null.
        this.optionalFlag = optionalFlag;
    }

    public String getUcfPlanToolVch4()
    {
        return ucfPlanToolVch4;
    }

    public void setUcfPlanToolVch4(String ucfPlanToolVch4)
    {
        this.ucfPlanToolVch4 = ucfPlanToolVch4;
    }

    public String getUcfPlanToolVch5()
    {
        return ucfPlanToolVch5;
    }

    public void setUcfPlanToolVch5(String ucfPlanToolVch5)
    {
        this.ucfPlanToolVch5 = ucfPlanToolVch5;
    }

    public String getUcfPlanToolVch6()
    {
        return ucfPlanToolVch6;
    }

    public void setUcfPlanToolVch6(String ucfPlanToolVch6)
    {
        this.ucfPlanToolVch6 = ucfPlanToolVch6;
    }

    public String getUcfPlanToolVch7()
    {
        return ucfPlanToolVch7;
    }

    public void setUcfPlanToolVch7(String ucfPlanToolVch7)
    {
        this.ucfPlanToolVch7 = ucfPlanToolVch7;
    }

    public String getUcfPlanToolVch8()
    {
        return ucfPlanToolVch8;
    }

    public void setUcfPlanToolVch8(String ucfPlanToolVch8)
    {
        this.ucfPlanToolVch8 = ucfPlanToolVch8;
    }

    public String getUcfPlanToolVch9()
    {
        return ucfPlanToolVch9;
    }

    public void setUcfPlanToolVch9(String ucfPlanToolVch9)
    {
        this.ucfPlanToolVch9 = ucfPlanToolVch9;
    }

    public String getUcfPlanToolVch10()
    {
        return ucfPlanToolVch10;
    }

    public void setUcfPlanToolVch10(String ucfPlanToolVch10)
    {
        this.ucfPlanToolVch10 = ucfPlanToolVch10;
    }

    public String getUcfPlanToolVch11()
    {
        return ucfPlanToolVch11;
    }

    public void setUcfPlanToolVch11(String ucfPlanToolVch11)
    {
        this.ucfPlanToolVch11 = ucfPlanToolVch11;
    }

    public String getUcfPlanToolVch12()
    {
        return ucfPlanToolVch12;
    }

    public void setUcfPlanToolVch12(String ucfPlanToolVch12)
    {
        this.ucfPlanToolVch12 = ucfPlanToolVch12;
    }

    public String getUcfPlanToolVch13()
    {
        return ucfPlanToolVch13;
    }

    public void setUcfPlanToolVch13(String ucfPlanToolVch13)
    {
        this.ucfPlanToolVch13 = ucfPlanToolVch13;
    }

    public String getUcfPlanToolVch14()
    {
        return ucfPlanToolVch14;
    }

    public void setUcfPlanToolVch14(String ucfPlanToolVch14)
    {
        this.ucfPlanToolVch14 = ucfPlanToolVch14;
    }

    public String getUcfPlanToolVch15()
    {
        return ucfPlanToolVch15;
    }

    public void setUcfPlanToolVch15(String ucfPlanToolVch15)
    {
        this.ucfPlanToolVch15 = ucfPlanToolVch15;
    }

    public Number getUcfPlanToolNumber2()
    {
        // Numbers 2 to 5 are the numeric UCF fields besides ucfPlanToolNum1, which has its own
        // differently named accessor pair above.
        return ucfPlanToolNumber2;
    }

    public void setUcfPlanToolNumber2(Number ucfPlanToolNumber2)
    {
        this.ucfPlanToolNumber2 = ucfPlanToolNumber2;
    }

    public Number getUcfPlanToolNumber3()
    {
        return ucfPlanToolNumber3;
    }

    public void setUcfPlanToolNumber3(Number ucfPlanToolNumber3)
    {
        this.ucfPlanToolNumber3 = ucfPlanToolNumber3;
    }

    public Number getUcfPlanToolNumber4()
    {
        return ucfPlanToolNumber4;
    }

    public void setUcfPlanToolNumber4(Number ucfPlanToolNumber4)
    {
        this.ucfPlanToolNumber4 = ucfPlanToolNumber4;
    }

    public Number getUcfPlanToolNumber5()
    {
        return ucfPlanToolNumber5;
    }

    public void setUcfPlanToolNumber5(Number ucfPlanToolNumber5)
    {
        this.ucfPlanToolNumber5 = ucfPlanToolNumber5;
    }

    public Date getUcfPlanToolDate2()
    {
        // As with date 1, the shared Date reference is returned; the same holds for dates 3 to 5
        // below.
        return ucfPlanToolDate2;
    }

    public void setUcfPlanToolDate2(Date ucfPlanToolDate2)
    {
        this.ucfPlanToolDate2 = ucfPlanToolDate2;
    }

    public Date getUcfPlanToolDate3()
    {
        return ucfPlanToolDate3;
    }

    public void setUcfPlanToolDate3(Date ucfPlanToolDate3)
    {
        this.ucfPlanToolDate3 = ucfPlanToolDate3;
    }

    public Date getUcfPlanToolDate4()
    {
        return ucfPlanToolDate4;
    }

    public void setUcfPlanToolDate4(Date ucfPlanToolDate4)
    {
        this.ucfPlanToolDate4 = ucfPlanToolDate4;
    }

    public Date getUcfPlanToolDate5()
    {
        return ucfPlanToolDate5;
    }

    public void setUcfPlanToolDate5(Date ucfPlanToolDate5)
    {
        this.ucfPlanToolDate5 = ucfPlanToolDate5;
    }

    public String getUcfPlanToolFlag2()
    {
        return ucfPlanToolFlag2;
    }

    public void setUcfPlanToolFlag2(String ucfPlanToolFlag2)
    {
        this.ucfPlanToolFlag2 = ucfPlanToolFlag2;
    }

    public String getUcfPlanToolFlag3()
    {
        return ucfPlanToolFlag3;
    }

    public void setUcfPlanToolFlag3(String ucfPlanToolFlag3)
    {
        this.ucfPlanToolFlag3 = ucfPlanToolFlag3;
    }

    public String getUcfPlanToolFlag4()
    {
        return ucfPlanToolFlag4;
    }

    public void setUcfPlanToolFlag4(String ucfPlanToolFlag4)
    {
        this.ucfPlanToolFlag4 = ucfPlanToolFlag4;
    }

    public String getUcfPlanToolFlag5()
    {
        return ucfPlanToolFlag5;
    }

    public void setUcfPlanToolFlag5(String ucfPlanToolFlag5)
    {
        this.ucfPlanToolFlag5 = ucfPlanToolFlag5;
    }

    public String getUcfPlanToolVch2551()
    {
        return ucfPlanToolVch2551;
    }

    public void setUcfPlanToolVch2551(String ucfPlanToolVch2551)
    {
        this.ucfPlanToolVch2551 = ucfPlanToolVch2551;
    }

    public String getUcfPlanToolVch2552()
    {
        return ucfPlanToolVch2552;
    }

    public void setUcfPlanToolVch2552(String ucfPlanToolVch2552)
    {
        this.ucfPlanToolVch2552 = ucfPlanToolVch2552;
    }

    public String getUcfPlanToolVch2553()
    {
        return ucfPlanToolVch2553;
    }

    public void setUcfPlanToolVch2553(String ucfPlanToolVch2553)
    {
        this.ucfPlanToolVch2553 = ucfPlanToolVch2553;
    }

    public String getUcfPlanToolVch40001()
    {
        return ucfPlanToolVch40001;
    }

    public void setUcfPlanToolVch40001(String ucfPlanToolVch40001)
    {
        this.ucfPlanToolVch40001 = ucfPlanToolVch40001;
    }

    public String getUcfPlanToolVch40002()
    {
        return ucfPlanToolVch40002;
    }

    public void setUcfPlanToolVch40002(String ucfPlanToolVch40002)
    {
        this.ucfPlanToolVch40002 = ucfPlanToolVch40002;
    }


    public String getRefId()
    {
        // A null refId matches only another null refId in equals, because StringUtils.equals
        // treats two nulls as equal and null against any value as different.
        return refId;
    }

    /**
     * Changing refId also changes how equals treats this object.
     */
    public void setRefId(String refId)
    {
        // refId also feeds hashCode through String.hashCode, so changing it on a Tool held in a
        // hash-based collection strands the entry in its old bucket.
        this.refId = refId;
    }

    public String getBlockId()
    {
        return blockId;
    }

    public void setBlockId(String blockId)
    {
        // blockId stays out of equals and hashCode, so changing it does not change how this Tool
        // matches or hashes.
        this.blockId = blockId;
    }

    public String getSuspectFlag()
    {
        return suspectFlag;
    }

    public void setSuspectFlag(String suspectFlag)
    {
        // suspectFlag is stored as given, with no check on its value, and has no part in identity.
        this.suspectFlag = suspectFlag;
    }


    public String getSlideId()
    {
        return slideId;
    }

    public void setSlideId(String slideId)
    {
        // slideId is filled only by the full constructor or this setter and does not affect equals
        // or hashCode.
        this.slideId = slideId;
    }


    public String getSlideEmbeddedRefId()
    {
        return slideEmbeddedRefId;
    }

    public void setSlideEmbeddedRefId(String slideEmbeddedRefId)
    {
        // slideEmbeddedRefId is distinct from refId: only refId takes part in equals and hashCode.
        this.slideEmbeddedRefId = slideEmbeddedRefId;
    }


    public Number getDisplayLineNumber()
    {
        return displayLineNumber;
    }

    public void setDisplayLineNumber(Number displayLineNumber)
    {
        // displayLineNumber is stored as any Number and is not used for ordering or identity
        // anywhere in this class.
        this.displayLineNumber = displayLineNumber;
    }


    public String getOverUseFlag()
    {
        return overUseFlag;
    }

    public void setOverUseFlag(String overUseFlag)
    {
        // Only this setter and the full constructor ever assign a value here; the two shorter
        // argument-taking constructors have no parameter for it.
        this.overUseFlag = overUseFlag;
    }


    /**
     * The value returned here is used by equals. Changing it on a Tool held in a list that is
     * searched with this equals changes which entries match.
     */
    public String getToolId() {
        return toolId;
    }

    public void setToolId(String toolId) {
        // toolId is the third hash term, so changing it alters hashCode as well as equals; a Tool
        // used as a HashMap key or HashSet element needs its toolId set before insertion.
        this.toolId = toolId;
    }


    public String getBomCompToolId() {
        return bomCompToolId;
    }

    public void setBomCompToolId(String bomCompToolId) {
        // bomCompToolId is separate from toolId and has no effect on equals or hashCode.
        this.bomCompToolId = bomCompToolId;
    }

}
