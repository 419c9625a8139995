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

    public WorkLocation getWorkLocation();

    public ProgramId getProgram();

    public BigDecimal getBatchSize();

    /**
     * Getters return Boolean and may be null, while the track and is methods below return
     * primitive booleans.
     */
    public Boolean getComponentSerialFlag();

    public Boolean getComponentLotFlag();

    public Boolean getWorkOrderSerialFlag();

    public Boolean getWorkOrderLotFlag();

    public Boolean getExpireFlag();

    public Boolean getSpoolFlag();

    public Boolean getOptionalDataCollectionFlag1();

    public Boolean getOptionalDataCollectionFlag2();

    public Boolean getOptionalDataCollectionFlag3();

    public Boolean getOptionalDataCollectionFlag4();

    public Date getUpdateTimestamp();

    public String getUpdateUserId();

    public String getLastAction();

    public String getStockUom();

    /**
     * Flag changes take primitive booleans, so a flag cannot be cleared back to null from here.
     */
    public void changeBatchSize(BigDecimal batchSize);

    public void changeComponentSerialFlag(boolean componentSerial);

    public void changeComponentLotFlag(boolean componentLot);

    public void changeWorkOrderSerialFlag(boolean woSerial);

    public void changeWorkOrderLotFlag(boolean woLot);

    public void changeExpireFlag(boolean expireFlag);

    public void changeSpoolFlag(boolean spoolFlag);

    public void changeStockUom(String stockUom);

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

    public Object getUserField(String fieldName);

    public void setUserField(String fieldName, Object fieldValue);

    public String getItemType();
    
    public String getItemSubType();

    /**
     * Type and subtype are changed together so that the pair stays consistent.
     */
    public void changeItemSubType(String itemType, String itemSubType);

    /**
     * Setter method to set the standard cost.
     * @param val
     */
    public void setStdCost(BigDecimal val);
    /**
     * Getter method to retrieve the standard cost.
     * @return BigDecimal
     */
    public BigDecimal getStdCost();

    /**
     * Methods to update Item Program Details (Custom Fields)
     */

    public void changeUcfItemProgDetailVarChar1(String val);
    public void changeUcfItemProgDetailVarChar2(String val);
    public void changeUcfItemProgDetailVarChar3(String val);
    public void changeUcfItemProgDetailVarChar4(String val);
    public void changeUcfItemProgDetailVarChar5(String val);
    public void changeUcfItemProgDetailVarChar6(String val);
    public void changeUcfItemProgDetailVarChar7(String val);
    public void changeUcfItemProgDetailVarChar8(String val);
    public void changeUcfItemProgDetailVarChar9(String val);
    public void changeUcfItemProgDetailVarChar10(String val);
    public void changeUcfItemProgDetailVarChar11(String val);
    public void changeUcfItemProgDetailVarChar12(String val);
    public void changeUcfItemProgDetailVarChar13(String val);
    public void changeUcfItemProgDetailVarChar14(String val);
    public void changeUcfItemProgDetailVarChar15(String val);
    public void changeUcfItemProgDetailNumber1(BigDecimal val);
    public void changeUcfItemProgDetailNumber2(BigDecimal val);
    public void changeUcfItemProgDetailNumber3(BigDecimal val);
    public void changeUcfItemProgDetailNumber4(BigDecimal val);
    public void changeUcfItemProgDetailNumber5(BigDecimal val);
    public void changeUcfItemProgDetailFlag1(Character val);
    public void changeUcfItemProgDetailFlag2(Character val);
    public void changeUcfItemProgDetailFlag3(Character val);
    public void changeUcfItemProgDetailFlag4(Character val);
    public void changeUcfItemProgDetailFlag5(Character val);
    public void changeUcfItemProgDetailDate1(Date val);
    public void changeUcfItemProgDetailDate2(Date val);
    public void changeUcfItemProgDetailDate3(Date val);
    public void changeUcfItemProgDetailDate4(Date val);
    public void changeUcfItemProgDetailDate5(Date val);

    public void changeUcfItemProgDetailVch2551(String val);
    public void changeUcfItemProgDetailVch2552(String val);
    public void changeUcfItemProgDetailVch2553(String val);
    public void changeUcfItemProgDetailVch40001(String val);
    public void changeUcfItemProgDetailVch40002(String val);
}
