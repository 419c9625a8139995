/*
 * Describes the settings an item keeps for one program or one work location, the object that Item
 * hands out through getItemDetail and takes in through addItemDetail or createItemDetail. Reads
 * come in two forms: boxed getters that can report an unset value, and primitive track and is
 * queries that give a plain yes or no. Writes also come in two forms, change methods and set
 * methods, and the custom fields are reachable through both. No method here requires another to be
 * called first.
 */
package com.alvotor.solumina.planning.item;

import com.alvotor.solumina.systemadmin.location.WorkLocation;
import com.alvotor.solumina.systemadmin.program.ProgramId;

import java.math.BigDecimal;
import java.util.Date;

/**
 * An item detail holds the tracking, batch and cost settings for an item under one program or work
 * location.
 */
public interface ItemDetail {

    /**
     * Returns the whole WorkLocation object, while getProgram returns only a ProgramId, so the two
     * keys are not symmetric; Item looks details up by WorkLocationId, not by this object.
     */
    public WorkLocation getWorkLocation();

    /**
     * The same kind of key that Item.getItemDetail(ProgramId) and removeItemDetail(ProgramId)
     * take.
     */
    public ProgramId getProgram();

    /**
     * Batch size is a BigDecimal, so compare it with compareTo rather than equals, because equals
     * also checks scale and treats 2.0 and 2.00 as different.
     */
    public BigDecimal getBatchSize();

    /**
     * Getters return Boolean and may be null, while the track and is methods below return
     * primitive booleans.
     */
    public Boolean getComponentSerialFlag();

    public Boolean getComponentLotFlag();

    /**
     * Written back through changeWorkOrderSerialFlag, which takes a primitive boolean.
     */
    public Boolean getWorkOrderSerialFlag();

    public Boolean getWorkOrderLotFlag();

    public Boolean getExpireFlag();

    public Boolean getSpoolFlag();

    /**
     * Each of the four optional data collection flags has a Boolean getter here, a primitive is
     * query and a primitive change method further down.
     */
    public Boolean getOptionalDataCollectionFlag1();

    public Boolean getOptionalDataCollectionFlag2();

    public Boolean getOptionalDataCollectionFlag3();

    public Boolean getOptionalDataCollectionFlag4();

    /**
     * These audit values have no setter or change method in this interface, so they are read-only
     * through it.
     */
    public Date getUpdateTimestamp();

    public String getUpdateUserId();

    public String getLastAction();

    /**
     * Returned as a plain String code, while Item.changeStockUom takes a typed UnitOfMeasureId, so
     * converting between the two is up to the caller.
     */
    public String getStockUom();

    /**
     * Flag changes take primitive booleans, so a flag cannot be cleared back to null from here.
     */
    public void changeBatchSize(BigDecimal batchSize);

    public void changeComponentSerialFlag(boolean componentSerialFlag);

    public void changeComponentLotFlag(boolean componentLotFlag);

    public void changeWorkOrderSerialFlag(boolean workOrderSerialFlag);

    public void changeWorkOrderLotFlag(boolean workOrderLotFlag);

    /**
     * Like the other flag changes, this cannot pass null, because the parameter is a primitive
     * boolean.
     */
    public void changeExpireFlag(boolean expireFlag);

    public void changeSpoolFlag(boolean spoolFlag);

    public void changeStockUom(String uom);

    /**
     * These methods ask about tracking behavior; they may apply defaults when the matching flag is
     * null.
     */
    public boolean trackLotAsComponent();

    public boolean trackSerialAsComponent();

    public boolean trackByExpirationDate();

    public boolean trackBySpool();

    public boolean trackLotOnOrder();

    public boolean trackSerialOnOrder();

    public boolean isOptionalDataCollectionFlag1();

    public boolean isOptionalDataCollectionFlag2();

    public boolean isOptionalDataCollectionFlag3();

    public boolean isOptionalDataCollectionFlag4();

    public void changeOptionalDataCollectionFlag1(boolean optionalDataCollectionFlag1);

    public void changeOptionalDataCollectionFlag2(boolean optionalDataCollectionFlag2);

    public void changeOptionalDataCollectionFlag3(boolean optionalDataCollectionFlag3);

    public void changeOptionalDataCollectionFlag4(boolean optionalDataCollectionFlag4);

    /**
     * Gives back an untyped Object, so callers cast to the type they stored with setUserField; a
     * wrong cast fails with ClassCastException in the caller.
     */
    public Object getUserField(String fieldName);

    public void setUserField(String fieldName, Object field);

    /**
     * Type and subtype have getters only; both are written in one call through changeItemSubType.
     */
    public String getItemType();
    
    public String getItemSubType();

    /**
     * Type and subtype are changed together so that the pair stays consistent.
     */
    public void changeItemSubType(String itemType, String itemSubType);

    /**
     * Setter method to set the standard cost.
     * @param stdCost
     */
    public void setStdCost(BigDecimal stdCost);
    /**
     * Getter method to retrieve the standard cost.
     * @return BigDecimal
     */
    public BigDecimal getStdCost();

    /**
     * Methods to update Item Program Details (Custom Fields)
     */

    public void changeUcfItemProgDetailVarChar1(String ucfItemProgDetailVarChar1);
    /**
     * The custom text fields run from VarChar1 to VarChar15, and each takes a String that may be
     * null.
     */
    public void changeUcfItemProgDetailVarChar2(String ucfItemProgDetailVarChar2);
    public void changeUcfItemProgDetailVarChar3(String ucfItemProgDetailVarChar3);
    public void changeUcfItemProgDetailVarChar4(String ucfItemProgDetailVarChar4);
    public void changeUcfItemProgDetailVarChar5(String ucfItemProgDetailVarChar5);
    public void changeUcfItemProgDetailVarChar6(String ucfItemProgDetailVarChar6);
    public void changeUcfItemProgDetailVarChar7(String ucfItemProgDetailVarChar7);
    public void changeUcfItemProgDetailVarChar8(String ucfItemProgDetailVarChar8);
    public void changeUcfItemProgDetailVarChar9(String ucfItemProgDetailVarChar9);
    public void changeUcfItemProgDetailVarChar10(String ucfItemProgDetailVarChar10);
    public void changeUcfItemProgDetailVarChar11(String ucfItemProgDetailVarChar11);
    public void changeUcfItemProgDetailVarChar12(String ucfItemProgDetailVarChar12);
    public void changeUcfItemProgDetailVarChar13(String ucfItemProgDetailVarChar13);
    public void changeUcfItemProgDetailVarChar14(String ucfItemProgDetailVarChar14);
    public void changeUcfItemProgDetailVarChar15(String ucfItemProgDetailVarChar15);
    /**
     * Custom numbers are BigDecimal, and custom flags below are Character rather than Boolean, so
     * a flag can hold any single character and not only yes or no.
     */
    public void changeUcfItemProgDetailNumber1(BigDecimal ucfItemProgDetailNumber1);
    public void changeUcfItemProgDetailNumber2(BigDecimal ucfItemProgDetailNumber2);
    public void changeUcfItemProgDetailNumber3(BigDecimal ucfItemProgDetailNumber3);
    public void changeUcfItemProgDetailNumber4(BigDecimal ucfItemProgDetailNumber4);
    public void changeUcfItemProgDetailNumber5(BigDecimal ucfItemProgDetailNumber5);
    public void changeUcfItemProgDetailFlag1(Character ucfItemProgDetailFlag1);
    public void changeUcfItemProgDetailFlag2(Character ucfItemProgDetailFlag2);
    public void changeUcfItemProgDetailFlag3(Character ucfItemProgDetailFlag3);
    public void changeUcfItemProgDetailFlag4(Character ucfItemProgDetailFlag4);
    public void changeUcfItemProgDetailFlag5(Character ucfItemProgDetailFlag5);
    /**
     * Custom dates are java.util.Date, which is mutable, so a caller that keeps the Date it passed
     * in can still change it afterward.
     */
    public void changeUcfItemProgDetailDate1(Date ucfItemProgDetailDate1);
    public void changeUcfItemProgDetailDate2(Date ucfItemProgDetailDate2);
    public void changeUcfItemProgDetailDate3(Date ucfItemProgDetailDate3);
    public void changeUcfItemProgDetailDate4(Date ucfItemProgDetailDate4);
    public void changeUcfItemProgDetailDate5(Date ucfItemProgDetailDate5);

    /**
     * The number after Vch is part of the field name, not a length or a count.
     */
    public void changeUcfItemProgDetailVch2551(String ucfItemProgDetailVch2551);
    public void changeUcfItemProgDetailVch2552(String ucfItemProgDetailVch2552);
    public void changeUcfItemProgDetailVch2553(String ucfItemProgDetailVch2553);
    public void changeUcfItemProgDetailVch40001(String ucfItemProgDetailVch40001);
    public void changeUcfItemProgDetailVch40002(String ucfItemProgDetailVch40002);

    /**
     * Stock unit of measure under its column name; the same value as getStockUom.
     */
    public String getUom();
    /**
     * Writes the stock unit of measure under its column-style name; avoid passing a different code
     * to changeStockUom in the same update.
     */
    public void setUom(String uom);

    /**
     * Utilization rule, trackable flag and UID settings of the detail.
     */
    public String getUtilizationRule();
    /**
     * The rule is a plain String with no set of allowed values declared here.
     */
    public void setUtilizationRule(String utilizationRule);
    public Boolean getTrackableFlag();
    /**
     * This flag is a boxed Boolean written through a setter, so unlike the tracking flags above it
     * can be set back to null.
     */
    public void setTrackableFlag(Boolean trackableFlag);
    public String getUidEntryName();
    public void setUidEntryName(String uidEntryName);
    public Character getUidAcquisitionCode();
    /**
     * The UID acquisition code and the UID item flag are each a single Character.
     */
    public void setUidAcquisitionCode(Character uidAcquisitionCode);
    public Character getUidItemFlag();
    public void setUidItemFlag(Character uidItemFlag);

    /**
     * Accessors of the Item Program Details custom fields under their column names; the change
     * methods above write the same values.
     */
    public String getUcfItemProgDetailVch1();
    /**
     * The getters and setters here name fields Vch and Num where the change methods above say
     * VarChar and Number, so search for both spellings when tracing a field.
     */
    public void setUcfItemProgDetailVch1(String ucfItemProgDetailVch1);
    public String getUcfItemProgDetailVch2();
    public void setUcfItemProgDetailVch2(String ucfItemProgDetailVch2);
    public String getUcfItemProgDetailVch3();
    public void setUcfItemProgDetailVch3(String ucfItemProgDetailVch3);
    public String getUcfItemProgDetailVch4();
    public void setUcfItemProgDetailVch4(String ucfItemProgDetailVch4);
    public String getUcfItemProgDetailVch5();
    public void setUcfItemProgDetailVch5(String ucfItemProgDetailVch5);
    public String getUcfItemProgDetailVch6();
    public void setUcfItemProgDetailVch6(String ucfItemProgDetailVch6);
    public String getUcfItemProgDetailVch7();
    public void setUcfItemProgDetailVch7(String ucfItemProgDetailVch7);
    public String getUcfItemProgDetailVch8();
    public void setUcfItemProgDetailVch8(String ucfItemProgDetailVch8);
    public String getUcfItemProgDetailVch9();
    public void setUcfItemProgDetailVch9(String ucfItemProgDetailVch9);
    public String getUcfItemProgDetailVch10();
    public void setUcfItemProgDetailVch10(String ucfItemProgDetailVch10);
    public String getUcfItemProgDetailVch11();
    public void setUcfItemProgDetailVch11(String ucfItemProgDetailVch11);
    public String getUcfItemProgDetailVch12();
    public void setUcfItemProgDetailVch12(String ucfItemProgDetailVch12);
    public String getUcfItemProgDetailVch13();
    public void setUcfItemProgDetailVch13(String ucfItemProgDetailVch13);
    public String getUcfItemProgDetailVch14();
    public void setUcfItemProgDetailVch14(String ucfItemProgDetailVch14);
    public String getUcfItemProgDetailVch15();
    public void setUcfItemProgDetailVch15(String ucfItemProgDetailVch15);
    /**
     * Number getters can return null for an unset field, so unboxing or arithmetic on the result
     * needs a null check first.
     */
    public BigDecimal getUcfItemProgDetailNum1();
    public void setUcfItemProgDetailNum1(BigDecimal ucfItemProgDetailNum1);
    public BigDecimal getUcfItemProgDetailNum2();
    public void setUcfItemProgDetailNum2(BigDecimal ucfItemProgDetailNum2);
    public BigDecimal getUcfItemProgDetailNum3();
    public void setUcfItemProgDetailNum3(BigDecimal ucfItemProgDetailNum3);
    public BigDecimal getUcfItemProgDetailNum4();
    public void setUcfItemProgDetailNum4(BigDecimal ucfItemProgDetailNum4);
    public BigDecimal getUcfItemProgDetailNum5();
    public void setUcfItemProgDetailNum5(BigDecimal ucfItemProgDetailNum5);
    /**
     * Dates here are the same fields that changeUcfItemProgDetailDate1 to Date5 write.
     */
    public Date getUcfItemProgDetailDate1();
    public void setUcfItemProgDetailDate1(Date ucfItemProgDetailDate1);
    public Date getUcfItemProgDetailDate2();
    public void setUcfItemProgDetailDate2(Date ucfItemProgDetailDate2);
    public Date getUcfItemProgDetailDate3();
    public void setUcfItemProgDetailDate3(Date ucfItemProgDetailDate3);
    public Date getUcfItemProgDetailDate4();
    public void setUcfItemProgDetailDate4(Date ucfItemProgDetailDate4);
    public Date getUcfItemProgDetailDate5();
    public void setUcfItemProgDetailDate5(Date ucfItemProgDetailDate5);
    /**
     * Custom flags come back as Character and may be null, so compare them with equals or after a
     * null check rather than with ==.
     */
    public Character getUcfItemProgDetailFlag1();
    public void setUcfItemProgDetailFlag1(Character ucfItemProgDetailFlag1);
    public Character getUcfItemProgDetailFlag2();
    public void setUcfItemProgDetailFlag2(Character ucfItemProgDetailFlag2);
    public Character getUcfItemProgDetailFlag3();
    public void setUcfItemProgDetailFlag3(Character ucfItemProgDetailFlag3);
    public Character getUcfItemProgDetailFlag4();
    public void setUcfItemProgDetailFlag4(Character ucfItemProgDetailFlag4);
    public Character getUcfItemProgDetailFlag5();
    public void setUcfItemProgDetailFlag5(Character ucfItemProgDetailFlag5);
    /**
     * These five suffixed text fields, together with the fifteen numbered ones, make twenty custom
     * text fields per detail.
     */
    public String getUcfItemProgDetailVch2551();
    public void setUcfItemProgDetailVch2551(String ucfItemProgDetailVch2551);
    public String getUcfItemProgDetailVch2552();
    public void setUcfItemProgDetailVch2552(String ucfItemProgDetailVch2552);
    public String getUcfItemProgDetailVch2553();
    public void setUcfItemProgDetailVch2553(String ucfItemProgDetailVch2553);
    public String getUcfItemProgDetailVch40001();
    public void setUcfItemProgDetailVch40001(String ucfItemProgDetailVch40001);
    public String getUcfItemProgDetailVch40002();
    public void setUcfItemProgDetailVch40002(String ucfItemProgDetailVch40002);
}
