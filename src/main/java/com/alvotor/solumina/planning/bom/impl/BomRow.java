/*
 * Holds one row of a manufacturing bill of materials, built from a map of upper-case column names
 * to values plus the BomId the row belongs to. The constructor stores both and calls buildRow,
 * which copies each known column into a typed field. Text columns are cast, numeric columns go
 * through ConversionUtils.toBigDecimal, flag columns go through toCharacterCheck, and date columns
 * are cast to Date. After construction the getters and setters work only on those fields, so later
 * changes are never written back into the map.
 */
package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.planning.bom.BomId;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * Extends SoluminaDataObject only to reuse its update timestamp, which buildRow fills from the
 * TIME_STAMP column.
 */
public class BomRow extends SoluminaDataObject
{
	/**
	 * Supplied by the caller, not read from the row map, and replaceable through setBomId.
	 */
	private BomId bomId;
	/**
	 * Raw Map, so every read returns Object and needs a cast or conversion. The reference passed
	 * in is stored, not copied.
	 */
	private Map rowMap;
	
	/**
	 * Filled from the PART_NO column, not a COMP_ prefixed one; likewise compPartChg comes from
	 * PART_CHG.
	 */
	private String compPartNo;
	private String compPartChg;
	private String compMfgBomChg;
	private String findNo;
	/**
	 * Both ref-des numbers are converted through ConversionUtils rather than cast, so the map may
	 * hold whatever value type that helper accepts.
	 */
	private BigDecimal refDesPrefRank;
	private BigDecimal refDesQty;
	private String partAction;
	private String mfgBomStatus;
	private String mfgBomChg;
	private String refDes;
	private BigDecimal compQty;
	/**
	 * The only data field buildRow never sets, so it stays null until setEngDocId is called.
	 */
	private String engDocId;
	private String comments;
	private String itemNotes;	
    /**
     * Fifteen free-text slots filled from UCF_MBOM_VCH1 to UCF_MBOM_VCH15; a missing key leaves
     * the slot null.
     */
    private String mbomVarChar1;
    private String mbomVarChar2;
    private String mbomVarChar3;
    private String mbomVarChar4;
    private String mbomVarChar5;
    private String mbomVarChar6;
    private String mbomVarChar7;
    private String mbomVarChar8;
    private String mbomVarChar9;
    private String mbomVarChar10;
    private String mbomVarChar11;
    private String mbomVarChar12;
    private String mbomVarChar13;
    private String mbomVarChar14;    
    private String mbomVarChar15;
    /**
     * Stay null when their UCF_MBOM_FLAG column is null or absent, because buildRow skips the
     * conversion in that case.
     */
    private Character mbomFlag1;
    private Character mbomFlag2;
    private Character mbomFlag3;
    private Character mbomFlag4;
    private Character mbomFlag5;
    private BigDecimal mbomNumber1;
    private BigDecimal mbomNumber2;
    private BigDecimal mbomNumber3;
    private BigDecimal mbomNumber4;
    private BigDecimal mbomNumber5;
    /**
     * Cast straight from the map, so java.sql.Date or Timestamp values pass, since both extend
     * java.util.Date.
     */
    private Date mbomDate1;
    private Date mbomDate2;
    private Date mbomDate3;
    private Date mbomDate4;
    private Date mbomDate5;
	
	/**
	 * The fields must be assigned before buildRow runs, because buildRow reads rowMap. A null map
	 * fails with a NullPointerException on its first get, and any exception from the conversions
	 * propagates to the caller.
	 */
	public BomRow(BomId bomId, Map rowMap) throws Exception
	{
		this.rowMap = rowMap;
		this.bomId = bomId;
		
		buildRow();
	}


	/**
	 * Each column is read once, in a fixed order, and fields whose key is missing keep their null
	 * default.
	 */
	private void buildRow() throws Exception
	{		
		// Each cast throws ClassCastException if the column holds a non-String value, which aborts
		// construction partway through.
		compMfgBomChg  = (String)rowMap.get("COMP_MFG_BOM_CHG");	
		compPartChg    = (String)rowMap.get("PART_CHG");
		compPartNo     = (String)rowMap.get("PART_NO");
		// QTY becomes compQty, so the quantity getter and the column name differ.
		compQty 	   = ConversionUtils.toBigDecimal(rowMap.get("QTY")); 
		findNo 		   = (String)rowMap.get("FIND_NO"); 
		itemNotes 	   = (String)rowMap.get("ITEM_NOTES"); 
		mfgBomChg 	   = (String)rowMap.get("MFG_BOM_CHG"); 
		mfgBomStatus   = (String)rowMap.get("MFG_BOM_STATUS"); 
		partAction 	   = (String)rowMap.get("PART_ACTION"); 		
		refDes 		   = (String)rowMap.get("REF_DES"); 
		refDesPrefRank = ConversionUtils.toBigDecimal(rowMap.get("REF_DES_PREF_RANK")); 
		refDesQty 	   = ConversionUtils.toBigDecimal(rowMap.get("REF_DES_QTY")); 
		comments 	   = (String)rowMap.get("COMMENTS");
	     mbomVarChar1 = (String)rowMap.get("UCF_MBOM_VCH1");
	     mbomVarChar2 = (String)rowMap.get("UCF_MBOM_VCH2");
	     mbomVarChar3 = (String)rowMap.get("UCF_MBOM_VCH3");
	     mbomVarChar4 = (String)rowMap.get("UCF_MBOM_VCH4");
	     mbomVarChar5 = (String)rowMap.get("UCF_MBOM_VCH5");
	     mbomVarChar6 = (String)rowMap.get("UCF_MBOM_VCH6");
	     mbomVarChar7 = (String)rowMap.get("UCF_MBOM_VCH7");
	     mbomVarChar8 = (String)rowMap.get("UCF_MBOM_VCH8");
	     mbomVarChar9 = (String)rowMap.get("UCF_MBOM_VCH9");
	     mbomVarChar10 = (String)rowMap.get("UCF_MBOM_VCH10");
	     mbomVarChar11 = (String)rowMap.get("UCF_MBOM_VCH11");
	     mbomVarChar12 = (String)rowMap.get("UCF_MBOM_VCH12");
	     mbomVarChar13 = (String)rowMap.get("UCF_MBOM_VCH13");
	     mbomVarChar14 = (String)rowMap.get("UCF_MBOM_VCH14");
	     mbomVarChar15 = (String)rowMap.get("UCF_MBOM_VCH15");
	     // Sets the inherited timestamp, so TIME_STAMP must hold a Date or null.
	     setUpdateTimestamp((Date)rowMap.get("TIME_STAMP"));
	     
	     // The null check is needed because toString on a missing value would throw. For a stored
	     // "Y", the string "Y" is handed to toCharacterCheck, and its result becomes mbomFlag1.
	     if (rowMap.get("UCF_MBOM_FLAG1") != null) mbomFlag1 = ConversionUtils.toCharacterCheck(rowMap.get("UCF_MBOM_FLAG1").toString());
	     if (rowMap.get("UCF_MBOM_FLAG2") != null) mbomFlag2 = ConversionUtils.toCharacterCheck(rowMap.get("UCF_MBOM_FLAG2").toString());
	     if (rowMap.get("UCF_MBOM_FLAG3") != null) mbomFlag3 = ConversionUtils.toCharacterCheck(rowMap.get("UCF_MBOM_FLAG3").toString());
	     if (rowMap.get("UCF_MBOM_FLAG4") != null) mbomFlag4 = ConversionUtils.toCharacterCheck(rowMap.get("UCF_MBOM_FLAG4").toString());
	     if (rowMap.get("UCF_MBOM_FLAG5") != null) mbomFlag5 = ConversionUtils.toCharacterCheck(rowMap.get("UCF_MBOM_FLAG5").toString());
	     
	     // These throw ClassCastException for any non-Date value, such as a date held as text.
	     mbomDate1 = (Date) rowMap.get("UCF_MBOM_DATE1");
	     mbomDate2 = (Date) rowMap.get("UCF_MBOM_DATE2");
	     mbomDate3 = (Date) rowMap.get("UCF_MBOM_DATE3");
	     mbomDate4 = (Date) rowMap.get("UCF_MBOM_DATE4");
	     mbomDate5 = (Date) rowMap.get("UCF_MBOM_DATE5");
	     // Converted like QTY, unlike the date slots above, which are only cast.
	     mbomNumber1 = ConversionUtils.toBigDecimal(rowMap.get("UCF_MBOM_NUM1"));
	     mbomNumber2 = ConversionUtils.toBigDecimal(rowMap.get("UCF_MBOM_NUM2"));
	     mbomNumber3 = ConversionUtils.toBigDecimal(rowMap.get("UCF_MBOM_NUM3"));
	     mbomNumber4 = ConversionUtils.toBigDecimal(rowMap.get("UCF_MBOM_NUM4"));	 
	     mbomNumber5 = ConversionUtils.toBigDecimal(rowMap.get("UCF_MBOM_NUM5"));
	}

	
	/**
	 * Returns the id given at construction or the last one set.
	 */
	public BomId getBomId()
	{
		return bomId;
	}


	/**
	 * Changes only this field; rowMap is left as it was.
	 */
	public void setBomId(BomId bomId)
	{
		this.bomId = bomId;
	}


	public String getMfgBomChg()
	{
		return mfgBomChg;
	}


	/**
	 * Like every setter here, it overwrites the field without touching rowMap, so the map and the
	 * fields can drift apart.
	 */
	public void setMfgBomChg(String mfgBomChg)
	{
		this.mfgBomChg = mfgBomChg;
	}


	public String getMfgBomStatus()
	{
		return mfgBomStatus;
	}


	public void setMfgBomStatus(String mfgBomStatus)
	{
		this.mfgBomStatus = mfgBomStatus;
	}


	/**
	 * Returns null unless setEngDocId has been called, because buildRow never fills this field.
	 */
	public String getEngDocId()
	{
		return engDocId;
	}


	public void setEngDocId(String engDocId)
	{
		this.engDocId = engDocId;
	}


	/**
	 * Holds the value read from the PART_NO column.
	 */
	public String getCompPartNo()
	{
		return compPartNo;
	}


	public void setCompPartNo(String compPartNo)
	{
		this.compPartNo = compPartNo;
	}


	/**
	 * Holds the value read from PART_CHG.
	 */
	public String getCompPartChg()
	{
		return compPartChg;
	}


	public void setCompPartChg(String compPartChg)
	{
		this.compPartChg = compPartChg;
	}


	/**
	 * Holds the value read from COMP_MFG_BOM_CHG, which is separate from mfgBomChg (read from
	 * MFG_BOM_CHG).
	 */
	public String getCompMfgBomChg()
	{
		return compMfgBomChg;
	}


	public void setCompMfgBomChg(String compMfgBomChg)
	{
		this.compMfgBomChg = compMfgBomChg;
	}


	public String getItemNotes()
	{
		return itemNotes;
	}


	public void setItemNotes(String itemNotes)
	{
		this.itemNotes = itemNotes;
	}


	public String getPartAction()
	{
		return partAction;
	}


	public void setPartAction(String partAction)
	{
		this.partAction = partAction;
	}


	/**
	 * Returns the converted QTY column, which may be null when the column was absent.
	 */
	public BigDecimal getCompQty()
	{
		return compQty;
	}


	public void setCompQty(BigDecimal compQty)
	{
		this.compQty = compQty;
	}


	public String getFindNo()
	{
		return findNo;
	}


	public void setFindNo(String findNo)
	{
		this.findNo = findNo;
	}


	public String getRefDes()
	{
		return refDes;
	}


	public void setRefDes(String refDes)
	{
		this.refDes = refDes;
	}


	/**
	 * Returns the value converted from REF_DES_PREF_RANK.
	 */
	public BigDecimal getRefDesPrefRank()
	{
		return refDesPrefRank;
	}


	public void setRefDesPrefRank(BigDecimal refDesPrefRank)
	{
		this.refDesPrefRank = refDesPrefRank;
	}


	public BigDecimal getRefDesQty()
	{
		return refDesQty;
	}


	public void setRefDesQty(BigDecimal refDesQty)
	{
		this.refDesQty = refDesQty;
	}


	public String getComments()
	{
		return comments;
	}


	public void setComments(String comments)
	{
		this.comments = comments;
	}


	/**
	 * Returns the value read from UCF_MBOM_VCH1; the getters up to getMbomVarChar15 follow the
	 * same numbering.
	 */
	public String getMbomVarChar1()
	{
		return mbomVarChar1;
	}


	public void setMbomVarChar1(String mbomVarChar1)
	{
		this.mbomVarChar1 = mbomVarChar1;
	}


	public String getMbomVarChar2()
	{
		return mbomVarChar2;
	}


	public void setMbomVarChar2(String mbomVarChar2)
	{
		this.mbomVarChar2 = mbomVarChar2;
	}


	public String getMbomVarChar3()
	{
		return mbomVarChar3;
	}


	public void setMbomVarChar3(String mbomVarChar3)
	{
		this.mbomVarChar3 = mbomVarChar3;
	}


	public String getMbomVarChar4()
	{
		return mbomVarChar4;
	}


	public void setMbomVarChar4(String mbomVarChar4)
	{
		this.mbomVarChar4 = mbomVarChar4;
	}


	public String getMbomVarChar5()
	{
		return mbomVarChar5;
	}


	public void setMbomVarChar5(String mbomVarChar5)
	{
		this.mbomVarChar5 = mbomVarChar5;
	}


	public String getMbomVarChar6()
	{
		return mbomVarChar6;
	}


	public void setMbomVarChar6(String mbomVarChar6)
	{
		this.mbomVarChar6 = mbomVarChar6;
	}


	public String getMbomVarChar7()
	{
		return mbomVarChar7;
	}


	public void setMbomVarChar7(String mbomVarChar7)
	{
		this.mbomVarChar7 = mbomVarChar7;
	}


	public String getMbomVarChar8()
	{
		return mbomVarChar8;
	}


	public void setMbomVarChar8(String mbomVarChar8)
	{
		this.mbomVarChar8 = mbomVarChar8;
	}


	public String getMbomVarChar9()
	{
		return mbomVarChar9;
	}


	public void setMbomVarChar9(String mbomVarChar9)
	{
		this.mbomVarChar9 = mbomVarChar9;
	}


	public String getMbomVarChar10()
	{
		return mbomVarChar10;
	}


	public void setMbomVarChar10(String mbomVarChar10)
	{
		this.mbomVarChar10 = mbomVarChar10;
	}


	public String getMbomVarChar11()
	{
		return mbomVarChar11;
	}


	public void setMbomVarChar11(String mbomVarChar11)
	{
		this.mbomVarChar11 = mbomVarChar11;
	}


	public String getMbomVarChar12()
	{
		return mbomVarChar12;
	}


	public void setMbomVarChar12(String mbomVarChar12)
	{
		this.mbomVarChar12 = mbomVarChar12;
	}


	public String getMbomVarChar13()
	{
		return mbomVarChar13;
	}


	public void setMbomVarChar13(String mbomVarChar13)
	{
		this.mbomVarChar13 = mbomVarChar13;
	}


	public String getMbomVarChar14()
	{
		return mbomVarChar14;
	}


	public void setMbomVarChar14(String mbomVarChar14)
	{
		this.mbomVarChar14 = mbomVarChar14;
	}


	public String getMbomVarChar15()
	{
		return mbomVarChar15;
	}


	public void setMbomVarChar15(String mbomVarChar15)
	{
		this.mbomVarChar15 = mbomVarChar15;
	}


	/**
	 * Returns null when UCF_MBOM_FLAG1 was null, otherwise the result of toCharacterCheck.
	 */
	public Character getMbomFlag1()
	{
		return mbomFlag1;
	}


	public void setMbomFlag1(Character mbomFlag1)
	{
		this.mbomFlag1 = mbomFlag1;
	}


	public Character getMbomFlag2()
	{
		return mbomFlag2;
	}


	public void setMbomFlag2(Character mbomFlag2)
	{
		this.mbomFlag2 = mbomFlag2;
	}


	public Character getMbomFlag3()
	{
		return mbomFlag3;
	}


	public void setMbomFlag3(Character mbomFlag3)
	{
		this.mbomFlag3 = mbomFlag3;
	}


	public Character getMbomFlag4()
	{
		return mbomFlag4;
	}


	public void setMbomFlag4(Character mbomFlag4)
	{
		this.mbomFlag4 = mbomFlag4;
	}


	public Character getMbomFlag5()
	{
		return mbomFlag5;
	}


	public void setMbomFlag5(Character mbomFlag5)
	{
		this.mbomFlag5 = mbomFlag5;
	}


	/**
	 * Returns the converted UCF_MBOM_NUM1 value; the numbers 2 to 5 map the same way.
	 */
	public BigDecimal getMbomNumber1()
	{
		return mbomNumber1;
	}


	public void setMbomNumber1(BigDecimal mbomNumber1)
	{
		this.mbomNumber1 = mbomNumber1;
	}


	public BigDecimal getMbomNumber2()
	{
		return mbomNumber2;
	}


	public void setMbomNumber2(BigDecimal mbomNumber2)
	{
		this.mbomNumber2 = mbomNumber2;
	}


	public BigDecimal getMbomNumber3()
	{
		return mbomNumber3;
	}


	public void setMbomNumber3(BigDecimal mbomNumber3)
	{
		this.mbomNumber3 = mbomNumber3;
	}


	public BigDecimal getMbomNumber4()
	{
		return mbomNumber4;
	}


	public void setMbomNumber4(BigDecimal mbomNumber4)
	{
		this.mbomNumber4 = mbomNumber4;
	}


	public BigDecimal getMbomNumber5()
	{
		return mbomNumber5;
	}


	public void setMbomNumber5(BigDecimal mbomNumber5)
	{
		this.mbomNumber5 = mbomNumber5;
	}


	/**
	 * Returns the Date cast from UCF_MBOM_DATE1, or null if the column was absent.
	 */
	public Date getMbomDate1()
	{
		return mbomDate1;
	}


	public void setMbomDate1(Date mbomDate1)
	{
		this.mbomDate1 = mbomDate1;
	}


	public Date getMbomDate2()
	{
		return mbomDate2;
	}


	public void setMbomDate2(Date mbomDate2)
	{
		this.mbomDate2 = mbomDate2;
	}


	public Date getMbomDate3()
	{
		return mbomDate3;
	}


	public void setMbomDate3(Date mbomDate3)
	{
		this.mbomDate3 = mbomDate3;
	}


	public Date getMbomDate4()
	{
		return mbomDate4;
	}


	public void setMbomDate4(Date mbomDate4)
	{
		this.mbomDate4 = mbomDate4;
	}


	public Date getMbomDate5()
	{
		return mbomDate5;
	}


	/**
	 * Setting this does not touch the UCF_MBOM_DATE5 entry still held in rowMap.
	 */
	public void setMbomDate5(Date mbomDate5)
	{
		this.mbomDate5 = mbomDate5;
	}
}
