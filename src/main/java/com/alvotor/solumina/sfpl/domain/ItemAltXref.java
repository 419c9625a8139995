/*
 * Holds one row that links an item to an alternate item for a program and work location, with a
 * rank, comments, many typed ucfItemAlt value slots and a map of named values that is built on
 * demand. The composite key is kept in ItemAltXrefId. The item, alternate item, program and work
 * location are also held as object references, and the AlternateItem view reads from both. Stored
 * values can be reached through two parallel APIs: bean getters and setters, and change and
 * getItemAlt methods that read and write the same fields, so either path sees the other's writes.
 * No method validates its input, and the full constructor leaves every field except seven null.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.planning.item.AlternateItem;
import com.alvotor.solumina.planning.item.AlternateItemId;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.program.ProgramId;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * ItemAltXref entity.
 */
public class ItemAltXref implements Serializable, AlternateItem
{

	// Fields    

     private static final long serialVersionUID = 1L;
	/**
	 * Composite key. getItemIdString, getAlternateItemIdString and the program part of
	 * getAlternateItemId read from it, so it must be set before those calls or they throw
	 * NullPointerException.
	 */
	private ItemAltXrefId id;
     /**
      * Source of the work location in getAlternateItemId, which uses this reference rather than
      * the key's locationId.
      */
     private WorkLocDef workLocDef;
     private ProgramDef programDef;
     /**
      * Main item; getItemId and getAlternateItemId take the item identifier from this object, not
      * from the key string.
      */
     private ItemDescMasterAll item;
     /**
      * Alternate item; getAlternateItemId takes its identifier from here, while
      * getAlternateItemIdString reads the key instead.
      */
     private ItemDescMasterAll altItem;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     /**
      * Boxed, so it stays null until setObsoleteRecordFlag is called; isObsolete unboxes it and
      * needs it non-null.
      */
     private Boolean obsoleteRecordFlag;
     private String ucfItemAltVch1;
     private String ucfItemAltVch2;
     private String ucfItemAltVch3;
     private String ucfItemAltVch4;
     private String ucfItemAltVch5;
     private BigDecimal ucfItemAltNum1;
     private BigDecimal ucfItemAltNum2;
     private Character ucfItemAltFlag1;
     private Character ucfItemAltFlag2;
     private Date ucfItemAltDate1;
     private Date ucfItemAltDate2;
     /**
      * setAltPartRank and changeAlternateItemRank both write this field, and getAltPartRank and
      * getAlternateItemRank both read it.
      */
     private BigDecimal altPartRank;
     private String comments;
     private String ucfItemAltVch6;
     private String ucfItemAltVch7;
     private String ucfItemAltVch8;
     private String ucfItemAltVch9;
     private String ucfItemAltVch10;
     private String ucfItemAltVch11;
     private String ucfItemAltVch12;
     private String ucfItemAltVch13;
     private String ucfItemAltVch14;
     private String ucfItemAltVch15;
     private BigDecimal ucfItemAltNum3;
     private BigDecimal ucfItemAltNum4;
     private BigDecimal ucfItemAltNum5;
     private Date ucfItemAltDate3;
     private Date ucfItemAltDate4;
     private Date ucfItemAltDate5;
     private Character ucfItemAltFlag3;
     private Character ucfItemAltFlag4;
     private Character ucfItemAltFlag5;
     /**
      * Named values kept outside the fixed fields; stays null until the first setUserField call
      * creates it.
      */
     private Map<String, Object> userFields;       
     private String ucfItemAltVch2551;
     private String ucfItemAltVch2552;
     private String ucfItemAltVch2553;
     private String ucfItemAltVch40001;
     private String ucfItemAltVch40002;

    // Constructors

    /** default constructor */
    public ItemAltXref() {
    }


	/** full constructor */
    public ItemAltXref(ItemAltXrefId id, WorkLocDef workLocDef, ProgramDef programDef, ItemDescMasterAll itemDescMasterAllByItemId, ItemDescMasterAll itemDescMasterAllByAltItemId, String updtUserid, Date timeStamp) {
        // Only these seven fields are set; rank, comments, the obsolete flag, every ucfItemAlt
        // value and the user-field map start null.
        this.id = id;
        this.workLocDef = workLocDef;
        this.programDef = programDef;
        this.item = itemDescMasterAllByItemId;
        this.altItem = itemDescMasterAllByAltItemId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

   
    // Property accessors

    public ItemAltXrefId getId() {
        return this.id;
    }
    
    /**
     * Replacing the key does not update item, altItem or workLocDef, so afterwards the string
     * getters and getAlternateItemId can report different identifiers.
     */
    public void setId(ItemAltXrefId id) {
        this.id = id;
    }

    public WorkLocDef getWorkLocDef() {
        return this.workLocDef;
    }
    
    public void setWorkLocDef(WorkLocDef workLocDef) {
        this.workLocDef = workLocDef;
    }

    public ProgramDef getProgramDef() {
        return this.programDef;
    }
    
    public void setProgramDef(ProgramDef programDef) {
        this.programDef = programDef;
    }

    public ItemDescMasterAll getItem() {
        return this.item;
    }
    
    /**
     * Changes the object that getItemId reads; getItemIdString keeps returning the key's itemId
     * until setId is called as well.
     */
    public void setItem(ItemDescMasterAll itemDescMasterAllByItemId) {
        this.item = itemDescMasterAllByItemId;
    }

    public ItemDescMasterAll getAltItem() {
        return this.altItem;
    }
    
    /**
     * Changes the object behind getAlternateItemId; getAlternateItemIdString keeps reading the
     * key.
     */
    public void setAltItem(ItemDescMasterAll itemDescMasterAllByAltItemId) {
        this.altItem = itemDescMasterAllByAltItemId;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }
    
    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }
    
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }
    
    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }
    
    /**
     * Must be given a non-null value before isObsolete is called.
     */
    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    /**
     * This getter, setUcfItemAltVch1, getItemAltVarChar1 and changeItemAltVarChar1 all share this
     * one field, so a write through either API is seen by both.
     */
    public String getUcfItemAltVch1() {
        return this.ucfItemAltVch1;
    }
    
    public void setUcfItemAltVch1(String ucfItemAltVch1) {
        this.ucfItemAltVch1 = ucfItemAltVch1;
    }

    public String getUcfItemAltVch2() {
        return this.ucfItemAltVch2;
    }
    
    public void setUcfItemAltVch2(String ucfItemAltVch2) {
        this.ucfItemAltVch2 = ucfItemAltVch2;
    }

    public String getUcfItemAltVch3() {
        return this.ucfItemAltVch3;
    }
    
    public void setUcfItemAltVch3(String ucfItemAltVhc3) {
        this.ucfItemAltVch3 = ucfItemAltVhc3;
    }

    public String getUcfItemAltVch4() {
        return this.ucfItemAltVch4;
    }
    
    public void setUcfItemAltVch4(String ucfItemAltVch4) {
        this.ucfItemAltVch4 = ucfItemAltVch4;
    }

    public String getUcfItemAltVch5() {
        return this.ucfItemAltVch5;
    }
    
    public void setUcfItemAltVch5(String ucfItemAltVcf5) {
        this.ucfItemAltVch5 = ucfItemAltVcf5;
    }

    public BigDecimal getUcfItemAltNum1() {
        return this.ucfItemAltNum1;
    }
    
    public void setUcfItemAltNum1(BigDecimal ucfItemAltNum1) {
        this.ucfItemAltNum1 = ucfItemAltNum1;
    }

    public BigDecimal getUcfItemAltNum2() {
        return this.ucfItemAltNum2;
    }
    
    public void setUcfItemAltNum2(BigDecimal ucfItemAltNum2) {
        this.ucfItemAltNum2 = ucfItemAltNum2;
    }

    public Character getUcfItemAltFlag1() {
        return this.ucfItemAltFlag1;
    }
    
    public void setUcfItemAltFlag1(Character ucfItemAltFlag1) {
        this.ucfItemAltFlag1 = ucfItemAltFlag1;
    }

    public Character getUcfItemAltFlag2() {
        return this.ucfItemAltFlag2;
    }
    
    public void setUcfItemAltFlag2(Character ucfItemAltFlag2) {
        this.ucfItemAltFlag2 = ucfItemAltFlag2;
    }

    public Date getUcfItemAltDate1() {
        return this.ucfItemAltDate1;
    }
    
    public void setUcfItemAltDate1(Date ucfItemAltDate1) {
        this.ucfItemAltDate1 = ucfItemAltDate1;
    }

    public Date getUcfItemAltDate2() {
        return this.ucfItemAltDate2;
    }
    
    public void setUcfItemAltDate2(Date ucfItemAltDate2) {
        this.ucfItemAltDate2 = ucfItemAltDate2;
    }

    public BigDecimal getAltPartRank() {
        return this.altPartRank;
    }
    
    public void setAltPartRank(BigDecimal altPartRank) {
        this.altPartRank = altPartRank;
    }

    public String getComments() {
        return this.comments;
    }
    
    public void setComments(String comments) {
        this.comments = comments;
    }

	/**
	 * Slots 6 to 15 have bean accessors and, further down, change methods, but no getItemAlt-style
	 * getters.
	 */
	public String getUcfItemAltVch6() {
		return ucfItemAltVch6;
	}

	public void setUcfItemAltVch6(String ucfItemAltVch6) {
		this.ucfItemAltVch6 = ucfItemAltVch6;
	}

	public String getUcfItemAltVch7() {
		return ucfItemAltVch7;
	}

	public void setUcfItemAltVch7(String ucfItemAltVch7) {
		this.ucfItemAltVch7 = ucfItemAltVch7;
	}

	public String getUcfItemAltVch8() {
		return ucfItemAltVch8;
	}

	public void setUcfItemAltVch8(String ucfItemAltVch8) {
		this.ucfItemAltVch8 = ucfItemAltVch8;
	}

	public String getUcfItemAltVch9() {
		return ucfItemAltVch9;
	}

	public void setUcfItemAltVch9(String ucfItemAltVch9) {
		this.ucfItemAltVch9 = ucfItemAltVch9;
	}

	public String getUcfItemAltVch10() {
		return ucfItemAltVch10;
	}

	public void setUcfItemAltVch10(String ucfItemAltVch10) {
		this.ucfItemAltVch10 = ucfItemAltVch10;
	}

	public String getUcfItemAltVch11() {
		return ucfItemAltVch11;
	}

	public void setUcfItemAltVch11(String ucfItemAltVch11) {
		this.ucfItemAltVch11 = ucfItemAltVch11;
	}

	public String getUcfItemAltVch12() {
		return ucfItemAltVch12;
	}

	public void setUcfItemAltVch12(String ucfItemAltVch12) {
		this.ucfItemAltVch12 = ucfItemAltVch12;
	}

	public String getUcfItemAltVch13() {
		return ucfItemAltVch13;
	}

	public void setUcfItemAltVch13(String ucfItemAltVch13) {
		this.ucfItemAltVch13 = ucfItemAltVch13;
	}

	public String getUcfItemAltVch14() {
		return ucfItemAltVch14;
	}

	public void setUcfItemAltVch14(String ucfItemAltVch14) {
		this.ucfItemAltVch14 = ucfItemAltVch14;
	}

	public String getUcfItemAltVch15() {
		return ucfItemAltVch15;
	}

	public void setUcfItemAltVch15(String ucfItemAltVch15) {
		this.ucfItemAltVch15 = ucfItemAltVch15;
	}

	/**
	 * Numbers 3 to 5, dates 3 to 5 and flags 3 to 5 likewise have change methods but are read only
	 * through these bean getters.
	 */
	public BigDecimal getUcfItemAltNum3() {
		return ucfItemAltNum3;
	}

	public void setUcfItemAltNum3(BigDecimal ucfItemAltNum3) {
		this.ucfItemAltNum3 = ucfItemAltNum3;
	}

	public BigDecimal getUcfItemAltNum4() {
		return ucfItemAltNum4;
	}

	public void setUcfItemAltNum4(BigDecimal ucfItemAltNum4) {
		this.ucfItemAltNum4 = ucfItemAltNum4;
	}

	public BigDecimal getUcfItemAltNum5() {
		return ucfItemAltNum5;
	}

	public void setUcfItemAltNum5(BigDecimal ucfItemAltNum5) {
		this.ucfItemAltNum5 = ucfItemAltNum5;
	}

	public Date getUcfItemAltDate3() {
		return ucfItemAltDate3;
	}

	public void setUcfItemAltDate3(Date ucfItemAltDate3) {
		this.ucfItemAltDate3 = ucfItemAltDate3;
	}

	public Date getUcfItemAltDate4() {
		return ucfItemAltDate4;
	}

	public void setUcfItemAltDate4(Date ucfItemAltDate4) {
		this.ucfItemAltDate4 = ucfItemAltDate4;
	}

	public Date getUcfItemAltDate5() {
		return ucfItemAltDate5;
	}

	public void setUcfItemAltDate5(Date ucfItemAltDate5) {
		this.ucfItemAltDate5 = ucfItemAltDate5;
	}

	public Character getUcfItemAltFlag3() {
		return ucfItemAltFlag3;
	}

	public void setUcfItemAltFlag3(Character ucfItemAltFlag3) {
		this.ucfItemAltFlag3 = ucfItemAltFlag3;
	}

	public Character getUcfItemAltFlag4() {
		return ucfItemAltFlag4;
	}

	public void setUcfItemAltFlag4(Character ucfItemAltFlag4) {
		this.ucfItemAltFlag4 = ucfItemAltFlag4;
	}

	public Character getUcfItemAltFlag5() {
		return ucfItemAltFlag5;
	}

	public void setUcfItemAltFlag5(Character ucfItemAltFlag5) {
		this.ucfItemAltFlag5 = ucfItemAltFlag5;
	}

	
	/**
	 * Same effect as setAltPartRank; a null clears the rank, and nothing checks sign or scale.
	 */
	public void changeAlternateItemRank(BigDecimal alternatePartRank)
	{
		this.altPartRank = alternatePartRank;

	}

	/**
	 * Replaces the comments outright, with null or an empty string as well.
	 */
	public void changeComments(String comments)
	{
		this.comments = comments;

	}

	/**
	 * Each change method stores its argument in the matching field with no check, exactly like the
	 * bean setter for that field.
	 */
	public void changeItemAltDate1(Date itemAltDate1)
	{
		this.ucfItemAltDate1 = itemAltDate1;

	}

	public void changeItemAltDate2(Date itemAltDate2)
	{
		this.ucfItemAltDate2 = itemAltDate2;

	}

	public void changeItemAltFlag1(Character itemAltFlag1)
	{
		this.ucfItemAltFlag1 = itemAltFlag1;

	}

	public void changeItemAltFlag2(Character itemAltFlag2)
	{
		this.ucfItemAltFlag2 = itemAltFlag2;

	}

	public void changeItemAltNumber1(BigDecimal itemAltNumber1)
	{
		this.ucfItemAltNum1 = itemAltNumber1;

	}

	public void changeItemAltNumber2(BigDecimal itemAltNumber2)
	{
		this.ucfItemAltNum2 = itemAltNumber2;

	}

	/**
	 * VarChar1 to VarChar5 map to ucfItemAltVch1 to ucfItemAltVch5 in order.
	 */
	public void changeItemAltVarChar1(String itemAltVarChar1)
	{
		this.ucfItemAltVch1 = itemAltVarChar1;

	}

	public void changeItemAltVarChar2(String itemAltVarChar2)
	{
		this.ucfItemAltVch2 = itemAltVarChar2;

	}

	public void changeItemAltVarChar3(String itemAltVarChar3)
	{
		this.ucfItemAltVch3 = itemAltVarChar3;

	}

	public void changeItemAltVarChar4(String itemAltVarChar4)
	{
		this.ucfItemAltVch4 = itemAltVarChar4;

	}

	public void changeItemAltVarChar5(String itemAltVarChar5)
	{
		this.ucfItemAltVch5 = itemAltVarChar5;

	}

	/**
	 * Returns the key's altItemId string, which can differ from altItem's identifier if the key
	 * and the reference were set separately; throws NullPointerException when id is null.
	 */
	public String getAlternateItemIdString()
	{
		return this.id.getAltItemId();
	}

	@Override
	public AlternateItemId getAlternateItemId()
	{
		// Builds a new identifier on each call from four sources: item and altItem give the two
		// item identifiers, the key gives the program string, and workLocDef gives the work
		// location. For example, with key program P1 and a workLocDef location of L1, the result
		// carries ProgramId P1 and WorkLocationId L1, whatever the key's locationId holds. If any
		// of item, altItem, id or workLocDef is null, the call throws NullPointerException.
		return new AlternateItemId(this.item.getItemID(), this.altItem.getItemID(), new ProgramId(this.id.getProgram()), new WorkLocationId(this.getWorkLocDef().getWorkLoc()));
	}

	/**
	 * Reads the same field as getAltPartRank.
	 */
	public BigDecimal getAlternateItemRank()
	{
		return this.altPartRank;
	}

	/**
	 * The getItemAlt getters below return the same fields as the matching getUcfItemAlt getters,
	 * for example ucfItemAltDate1 here.
	 */
	public Date getItemAltDate1()
	{
		return this.ucfItemAltDate1;
	}

	public Date getItemAltDate2()
	{
		return this.ucfItemAltDate2;
	}

	public Character getItemAltFlag1()
	{
		return this.ucfItemAltFlag1;
	}

	public Character getItemAltFlag2()
	{
		return this.ucfItemAltFlag2;
	}

	public BigDecimal getItemAltNumber1()
	{
		return this.ucfItemAltNum1;
	}

	public BigDecimal getItemAltNumber2()
	{
		return this.ucfItemAltNum2;
	}

	public String getItemAltVarChar1()
	{
		return this.ucfItemAltVch1;
	}

	public String getItemAltVarChar2()
	{
		return this.ucfItemAltVch2;
	}

	public String getItemAltVarChar3()
	{
		return this.ucfItemAltVch3;
	}

	public String getItemAltVarChar4()
	{
		return this.ucfItemAltVch4;
	}

	public String getItemAltVarChar5()
	{
		return this.ucfItemAltVch5;
	}

	/**
	 * Key string of the main item, unlike getItemId, which asks the item object.
	 */
	public String getItemIdString()
	{
		return this.id.getItemId();
	}

	/**
	 * Needs item to be non-null; returns whatever identifier the item object holds.
	 */
	public ItemId getItemId()
	{
		return this.item.getItemID();
	}

	public boolean isObsolete()
	{
		// Throws NullPointerException if the flag was never set, because the Boolean is unboxed
		// directly; otherwise returns the stored true or false.
		return this.obsoleteRecordFlag.booleanValue();
	}

	public Object getUserField(String fieldName)
	{
		// A null result covers three cases alike: no map yet, no such key, or a key stored with a
		// null value.
		if( this.userFields == null ) return null;
		return userFields.get(fieldName);
	}
	
	public void setUserField(String fieldName, Object field)
	{
		// The first call creates the map. On later calls an existing entry is removed and then
		// added again, so the new value replaces the old one.
		if( this.userFields != null )
		{
			if( userFields.containsKey(fieldName) )
			{
				userFields.remove(fieldName);
			}
		}
		else 
		{
			this.userFields = new HashMap<String, Object>();
		}
		
		// HashMap accepts a null value and a null key, so setUserField(null, x) stores x under
		// null.
		userFields.put(fieldName, field);
	}

	/**
	 * These five strings have bean accessors and matching change methods at the end of the class.
	 */
	public String getUcfItemAltVch2551() {
		return ucfItemAltVch2551;
	}

	public void setUcfItemAltVch2551(String ucfItemAltVch2551) {
		this.ucfItemAltVch2551 = ucfItemAltVch2551;
	}

	public String getUcfItemAltVch2552() {
		return ucfItemAltVch2552;
	}

	public void setUcfItemAltVch2552(String ucfItemAltVch2552) {
		this.ucfItemAltVch2552 = ucfItemAltVch2552;
	}

	public String getUcfItemAltVch2553() {
		return ucfItemAltVch2553;
	}

	public void setUcfItemAltVch2553(String ucfItemAltVch2553) {
		this.ucfItemAltVch2553 = ucfItemAltVch2553;
	}

	public String getUcfItemAltVch40001() {
		return ucfItemAltVch40001;
	}

	public void setUcfItemAltVch40001(String ucfItemAltVch40001) {
		this.ucfItemAltVch40001 = ucfItemAltVch40001;
	}

	public String getUcfItemAltVch40002() {
		return ucfItemAltVch40002;
	}

	public void setUcfItemAltVch40002(String ucfItemAltVch40002) {
		this.ucfItemAltVch40002 = ucfItemAltVch40002;
	}

	/**
	 * VarChar6 to VarChar15 write ucfItemAltVch6 to ucfItemAltVch15 in order, the same fields as
	 * setUcfItemAltVch6 through setUcfItemAltVch15.
	 */
	public void changeItemAltVarChar6(String itemAltVarChar6) {
		this.ucfItemAltVch6 = itemAltVarChar6;
	}
	
	public void changeItemAltVarChar7(String itemAltVarChar7) {
		this.ucfItemAltVch7 = itemAltVarChar7;
	}
	
	public void changeItemAltVarChar8(String itemAltVarChar8) {
		this.ucfItemAltVch8 = itemAltVarChar8;
	}
	
	public void changeItemAltVarChar9(String itemAltVarChar9) {
		this.ucfItemAltVch9 = itemAltVarChar9;
	}
	
	public void changeItemAltVarChar10(String itemAltVarChar10) {
		this.ucfItemAltVch10 = itemAltVarChar10;
	}
	
	public void changeItemAltVarChar11(String itemAltVarChar11) {
		this.ucfItemAltVch11 = itemAltVarChar11;
	}
	
	public void changeItemAltVarChar12(String itemAltVarChar12) {
		this.ucfItemAltVch12 = itemAltVarChar12;
	}
	
	public void changeItemAltVarChar13(String itemAltVarChar13) {
		this.ucfItemAltVch13 = itemAltVarChar13;
	}
	
	public void changeItemAltVarChar14(String itemAltVarChar14) {
		this.ucfItemAltVch14 = itemAltVarChar14;
	}
	
	public void changeItemAltVarChar15(String itemAltVarChar15) {
		this.ucfItemAltVch15 = itemAltVarChar15;
	}
	
	/**
	 * Numbers, dates and flags 3 to 5 follow the same one-to-one mapping onto their ucfItemAlt
	 * fields.
	 */
	public void changeItemAltNumber3(BigDecimal itemAltNumber3) {
		this.ucfItemAltNum3 = itemAltNumber3;
	}
	
	public void changeItemAltNumber4(BigDecimal itemAltNumber4) {
		this.ucfItemAltNum4 = itemAltNumber4;
	}
	
	public void changeItemAltNumber5(BigDecimal itemAltNumber5) {
		this.ucfItemAltNum5 = itemAltNumber5;
	}
	
	public void changeItemAltDate3(Date itemAltDate3) {
		this.ucfItemAltDate3 = itemAltDate3;
	}
	
	public void changeItemAltDate4(Date itemAltDate4) {
		this.ucfItemAltDate4 = itemAltDate4;
	}
	
	public void changeItemAltDate5(Date itemAltDate5) {
		this.ucfItemAltDate5 = itemAltDate5;
	}
	
	public void changeItemAltFlag3(Character itemAltFlag3) {
		this.ucfItemAltFlag3 = itemAltFlag3;
	}
	
	public void changeItemAltFlag4(Character itemAltFlag4) {
		this.ucfItemAltFlag4 = itemAltFlag4;
	}
	
	public void changeItemAltFlag5(Character itemAltFlag5) {
		this.ucfItemAltFlag5 = itemAltFlag5;
	}
	
	/**
	 * Writes the same field as setUcfItemAltVch2551; the next four methods pair with their setters
	 * in the same way.
	 */
	public void changeItemAltVarChar2551(String itemAltVarChar2551) {
		this.ucfItemAltVch2551 = itemAltVarChar2551;
	}
	
	public void changeItemAltVarChar2552(String itemAltVarChar2552) {
		this.ucfItemAltVch2552 = itemAltVarChar2552;
	}
	
	public void changeItemAltVarChar2553(String itemAltVarChar2553) {
		this.ucfItemAltVch2553 = itemAltVarChar2553;
	}
	
	public void changeItemAltVarChar40001(String itemAltVarChar40001) {
		this.ucfItemAltVch40001 = itemAltVarChar40001;
	}
	
	public void changeItemAltVarChar40002(String itemAltVarChar40002) {
		this.ucfItemAltVch40002 = itemAltVarChar40002;
	}
}
