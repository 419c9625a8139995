/*
 * Holds one issued-material record as a set of mutable fields: the planned and issued part, given
 * both as an ItemId and as a loaded Item, plus quantity, unit of measure, serial, lot and spool
 * numbers, location, ERP, operation and BOM line references, phantom kit numbers and blocks of
 * user-defined fields. There is no logic beyond storing and returning values, so no call order is
 * needed. Each getter returns the object that was last stored, or null if the field was never
 * assigned. Fields share no state and none is computed from another.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.execution.order.IssuedMaterial;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.systemadmin.location.Location;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Each field has a plain setter and, for most, a change method; both assign the field directly
 * with no validation, so the two are interchangeable here.
 */
public class IssuedMaterialImpl extends SoluminaDataObject implements
		IssuedMaterial
{
	/**
	 * A primitive, so it is false unless set through the constructor or setAdjustment.
	 */
	private boolean isAdjustment;

	/**
	 * positionNo and referencedDesignator are independent strings, and the code never checks one
	 * against the other or against the part.
	 */
	private String positionNo;
	private String referencedDesignator;

	/**
	 * The id and the loaded Item are separate fields and are never synchronized, so setting one
	 * leaves the other unchanged.
	 */
	private ItemId plannedPartID;
	/**
	 * Has only setPlannedPart and getPlannedPart, with no change variant, so it stays null unless
	 * setPlannedPart is called, even after changePlannedPartID.
	 */
	private Item plannedPart;

	/**
	 * As with the planned part, issuedPartID and issuedPart can disagree; callers must keep them
	 * consistent.
	 */
	private ItemId issuedPartID;
	/**
	 * Like plannedPart, it is set only through setIssuedPart, and changeIssuedPartID does not
	 * update it.
	 */
	private Item issuedPart;

	/**
	 * Stored as given, with no check on sign or scale, so zero, negative or null quantities pass
	 * through.
	 */
	private BigDecimal issuedQty;
	/**
	 * A free-text unit, not compared with issuedQty or with any unit on the issued part.
	 */
	private String issuedUOM;
	/**
	 * Serial, lot and spool numbers are stored side by side and may all be set at once; nothing
	 * here links them to issuedQty, so a serial number can sit next to a quantity of 5.
	 */
	private String issuedSerialNo;
	private String issuedLotNo;
	private String issuedSpoolNo;

	/**
	 * Held alongside the free-text storeLocation; neither is derived from the other.
	 */
	private Location issuedLocation;
	/**
	 * Plain text, so it may name a place different from issuedLocation and no lookup is done.
	 */
	private String storeLocation;

	/**
	 * Stored as given and not checked for format or uniqueness.
	 */
	private String externalERPNo;
	private String issuedOperationNo;

	private String bomLineNo;

	/**
	 * Two separate strings; setting the kit part number does not fill in or clear phantomKitNo.
	 */
	private String phantomKitPartNo;
	private String phantomKitNo;
	/**
	 * These user-defined fields have only get and set methods, with no change variants, and accept
	 * null.
	 */
	private String ucfItemIssuedVch1;
	private String ucfItemIssuedVch2;
	private String ucfItemIssuedVch3;
	private String ucfItemIssuedVch4;
	private String ucfItemIssuedVch5;
	private String ucfItemIssuedVch6;
	private String ucfItemIssuedVch7;
	private String ucfItemIssuedVch8;
	private String ucfItemIssuedVch9;
	private String ucfItemIssuedVch10;
	private String ucfItemIssuedVch11;
	private String ucfItemIssuedVch12;
	private String ucfItemIssuedVch13;
	private String ucfItemIssuedVch14;
	private String ucfItemIssuedVch15;

	/**
	 * The numeric user fields keep whatever scale the caller supplies, so 1.0 and 1.00 stay
	 * distinct values.
	 */
	private BigDecimal ucfItemIssuedNum1;
	private BigDecimal ucfItemIssuedNum2;
	private BigDecimal ucfItemIssuedNum3;
	private BigDecimal ucfItemIssuedNum4;
	private BigDecimal ucfItemIssuedNum5;
	/**
	 * Date is mutable and the setter and getter pass the same instance, so a caller that changes
	 * the Date after setting it also changes the value held here.
	 */
	private Date ucfItemIssuedDate1;
	private Date ucfItemIssuedDate2;
	private Date ucfItemIssuedDate3;
	private Date ucfItemIssuedDate4;
	private Date ucfItemIssuedDate5;
	/**
	 * Boxed Character, so null means never set and is distinct from any character value; no set of
	 * allowed characters is enforced.
	 */
	private Character ucfItemIssuedFlag1;
	private Character ucfItemIssuedFlag2;
	private Character ucfItemIssuedFlag3;
	private Character ucfItemIssuedFlag4;
	private Character ucfItemIssuedFlag5;
	/**
	 * Kept apart from the Vch fields, with no limit on length applied in this class.
	 */
	private String ucfItemIssuedText1;
	private String ucfItemIssuedText2;
	private String ucfItemIssuedText3;
	private String ucfItemIssuedText4;
	private String ucfItemIssuedText5;


	/**
	 * Default constructor which sets isAdjustment to false.
	 */
	public IssuedMaterialImpl()
	{
	}


	/**
	 * Constructor to allow isAdjustment to be set.
	 * 
	 * @param isAdjustment
	 */
	public IssuedMaterialImpl(boolean isAdjustment)
	{
		// The only place besides setAdjustment where the flag is assigned; new
		// IssuedMaterialImpl(true) starts as an adjustment.
		this.isAdjustment = isAdjustment;
	}


	/**
	 * Returns the primitive flag, so it never returns null.
	 */
	@Override
	public boolean isAdjustment()
	{
		return isAdjustment;
	}
	
	
	@Override
	public void setAdjustment(boolean isAdjustment)
	{
		this.isAdjustment = isAdjustment;
	}


	@Override
	public String getPositionNo()
	{
		return positionNo;
	}
	
	
	/**
	 * Does the same as changePositionNo; either one overwrites the other's value.
	 */
	public void setPositionNo(String positionNo)
	{
		this.positionNo = positionNo;
	}


	@Override
	public void changePositionNo(String positionNo)
	{
		this.positionNo = positionNo;
	}


	@Override
	public String getReferencedDesignator()
	{
		return referencedDesignator;
	}
	
	
	public void setReferencedDesignator(String referencedDesignator)
	{
		this.referencedDesignator = referencedDesignator;
	}


	@Override
	public void changeReferencedDesignator(String referencedDesignator)
	{
		this.referencedDesignator = referencedDesignator;
	}


	@Override
	public ItemId getPlannedPartID()
	{
		return plannedPartID;
	}
	
	
	public void setPlannedPartID(ItemId plannedPartID)
	{
		this.plannedPartID = plannedPartID;
	}


	/**
	 * Replaces only the id, so a plannedPart loaded for the old id stays attached until
	 * setPlannedPart is called.
	 */
	@Override
	public void changePlannedPartID(ItemId plannedPartID)
	{
		this.plannedPartID = plannedPartID;
	}


	@Override
	public ItemId getIssuedPartID()
	{
		return issuedPartID;
	}
	
	
	public void setIssuedPartID(ItemId issuedPartID)
	{
		this.issuedPartID = issuedPartID;
	}


	/**
	 * Leaves issuedPart as it was, so after switching to another id, getIssuedPart still returns
	 * the Item loaded for the previous one.
	 */
	@Override
	public void changeIssuedPartID(ItemId issuedPartID)
	{
		this.issuedPartID = issuedPartID;
	}


	@Override
	public BigDecimal getIssuedQty()
	{
		return issuedQty;
	}
	
	
	/**
	 * BigDecimal is immutable, so keeping the caller's instance means later arithmetic by the
	 * caller cannot change the stored quantity.
	 */
	public void setIssuedQty(BigDecimal issuedQty)
	{
		this.issuedQty = issuedQty;
	}


	@Override
	public void changeIssuedQty(BigDecimal issuedQty)
	{
		this.issuedQty = issuedQty;
	}


	@Override
	public String getIssuedUOM()
	{
		return issuedUOM;
	}
	
	
	public void setIssuedUOM(String issuedUOM)
	{
		this.issuedUOM = issuedUOM;
	}


	@Override
	public void changeIssuedUOM(String issuedUOM)
	{
		this.issuedUOM = issuedUOM;
	}


	@Override
	public String getIssuedSerialNo()
	{
		return issuedSerialNo;
	}
	
	
	public void setIssuedSerialNo(String issuedSerialNo)
	{
		this.issuedSerialNo = issuedSerialNo;
	}


	@Override
	public void changeIssuedSerialNo(String issuedSerialNo)
	{
		this.issuedSerialNo = issuedSerialNo;
	}


	@Override
	public String getIssuedLotNo()
	{
		return issuedLotNo;
	}
	
	
	public void setIssuedLotNo(String issuedLotNo)
	{
		this.issuedLotNo = issuedLotNo;
	}


	@Override
	public void changeIssuedLotNo(String issuedLotNo)
	{
		this.issuedLotNo = issuedLotNo;
	}


	@Override
	public String getIssuedSpoolNo()
	{
		return issuedSpoolNo;
	}
	
	
	public void setIssuedSpoolNo(String issuedSpoolNo)
	{
		this.issuedSpoolNo = issuedSpoolNo;
	}


	@Override
	public void changeIssuedSpoolNo(String issuedSpoolNo)
	{
		this.issuedSpoolNo = issuedSpoolNo;
	}


	@Override
	public Location getIssuedLocation()
	{
		return issuedLocation;
	}
	
	
	/**
	 * Stores the Location reference itself, so changes made to that object elsewhere are seen
	 * through getIssuedLocation.
	 */
	public void setIssuedLocation(Location issuedLocation)
	{
		this.issuedLocation = issuedLocation;
	}


	@Override
	public void changeIssuedLocation(Location issuedLocation)
	{
		this.issuedLocation = issuedLocation;
	}


	@Override
	public String getStoreLocation()
	{
		return storeLocation;
	}
	
	
	public void setStoreLocation(String storeLocation)
	{
		this.storeLocation = storeLocation;
	}


	@Override
	public void changeStoreLocation(String storeLocation)
	{
		this.storeLocation = storeLocation;
	}


	@Override
	public String getExternalERPNo()
	{
		return externalERPNo;
	}
	
	
	public void setExternalERPNo(String externalERPNo)
	{
		this.externalERPNo = externalERPNo;
	}


	@Override
	public void changeExternalERPNo(String externalERPNo)
	{
		this.externalERPNo = externalERPNo;
	}


	@Override
	public String getIssuedOperationNo()
	{
		return issuedOperationNo;
	}
	
	
	/**
	 * Assigns the field exactly as changeIssuedOperationNo does, so the two calls give the same
	 * result.
	 */
	@Override
	public void setIssuedOperationNo(String issuedOperationNo)
	{
		this.issuedOperationNo = issuedOperationNo;
	}


	@Override
	public void changeIssuedOperationNo(String issuedOperationNo)
	{
		this.issuedOperationNo = issuedOperationNo;
	}


	@Override
	public String getBomLineNo()
	{
		return bomLineNo;
	}
	
	
	@Override
	public void setBomLineNo(String bomLineNo)
	{
		this.bomLineNo = bomLineNo;
	}


	@Override
	public void changeBomLineNo(String bomLineNo)
	{
		this.bomLineNo = bomLineNo;
	}


	@Override
	public String getPhantomKitPartNo() {
		return phantomKitPartNo;
	}
	
	
	public void setPhantomKitPartNo(String phantomKitPartNo) {
		this.phantomKitPartNo = phantomKitPartNo;
	}
	
	
	@Override
	public void changePhantomKitPartNo(String phantomKitPartNo) {
		this.phantomKitPartNo = phantomKitPartNo;
	}
	
	
	@Override
	public String getPhantomKitNo() {
		return phantomKitNo;
	}
	
	
	public void setPhantomKitNo(String phantomKitNo) {
		this.phantomKitNo = phantomKitNo;
	}
	
	
	@Override
	public void changePhantomKitNo(String phantomKitNo) {
		this.phantomKitNo = phantomKitNo;
	}

	/**
	 * Vch1 to Vch15 each map one to one onto their own field; setting one never touches another,
	 * even a neighbouring index.
	 */
	@Override
	public String getUcfItemIssuedVch1()
	{
		return ucfItemIssuedVch1;
	}

	@Override
	public void setUcfItemIssuedVch1(String ucfItemIssuedVch1)
	{
		this.ucfItemIssuedVch1 = ucfItemIssuedVch1;
	}

	@Override
	public String getUcfItemIssuedVch2()
	{
		return ucfItemIssuedVch2;
	}

	@Override
	public void setUcfItemIssuedVch2(String ucfItemIssuedVch2)
	{
		this.ucfItemIssuedVch2 = ucfItemIssuedVch2;
	}

	@Override
	public String getUcfItemIssuedVch3()
	{
		return ucfItemIssuedVch3;
	}

	@Override
	public void setUcfItemIssuedVch3(String ucfItemIssuedVch3)
	{
		this.ucfItemIssuedVch3 = ucfItemIssuedVch3;
	}

	@Override
	public String getUcfItemIssuedVch4()
	{
		return ucfItemIssuedVch4;
	}

	@Override
	public void setUcfItemIssuedVch4(String ucfItemIssuedVch4)
	{
		this.ucfItemIssuedVch4 = ucfItemIssuedVch4;
	}

	@Override
	public String getUcfItemIssuedVch5()
	{
		return ucfItemIssuedVch5;
	}

	@Override
	public void setUcfItemIssuedVch5(String ucfItemIssuedVch5)
	{
		this.ucfItemIssuedVch5 = ucfItemIssuedVch5;
	}

	@Override
	public String getUcfItemIssuedVch6()
	{
		return ucfItemIssuedVch6;
	}

	@Override
	public void setUcfItemIssuedVch6(String ucfItemIssuedVch6)
	{
		this.ucfItemIssuedVch6 = ucfItemIssuedVch6;
	}

	@Override
	public String getUcfItemIssuedVch7()
	{
		return ucfItemIssuedVch7;
	}

	@Override
	public void setUcfItemIssuedVch7(String ucfItemIssuedVch7)
	{
		this.ucfItemIssuedVch7 = ucfItemIssuedVch7;
	}

	@Override
	public String getUcfItemIssuedVch8()
	{
		return ucfItemIssuedVch8;
	}

	@Override
	public void setUcfItemIssuedVch8(String ucfItemIssuedVch8)
	{
		this.ucfItemIssuedVch8 = ucfItemIssuedVch8;
	}

	@Override
	public String getUcfItemIssuedVch9()
	{
		return ucfItemIssuedVch9;
	}

	@Override
	public void setUcfItemIssuedVch9(String ucfItemIssuedVch9)
	{
		this.ucfItemIssuedVch9 = ucfItemIssuedVch9;
	}

	@Override
	public String getUcfItemIssuedVch10()
	{
		return ucfItemIssuedVch10;
	}

	@Override
	public void setUcfItemIssuedVch10(String ucfItemIssuedVch10)
	{
		this.ucfItemIssuedVch10 = ucfItemIssuedVch10;
	}

	@Override
	public String getUcfItemIssuedVch11()
	{
		return ucfItemIssuedVch11;
	}

	@Override
	public void setUcfItemIssuedVch11(String ucfItemIssuedVch11)
	{
		this.ucfItemIssuedVch11 = ucfItemIssuedVch11;
	}

	@Override
	public String getUcfItemIssuedVch12()
	{
		return ucfItemIssuedVch12;
	}

	@Override
	public void setUcfItemIssuedVch12(String ucfItemIssuedVch12)
	{
		this.ucfItemIssuedVch12 = ucfItemIssuedVch12;
	}

	@Override
	public String getUcfItemIssuedVch13()
	{
		return ucfItemIssuedVch13;
	}

	@Override
	public void setUcfItemIssuedVch13(String ucfItemIssuedVch13)
	{
		this.ucfItemIssuedVch13 = ucfItemIssuedVch13;
	}

	@Override
	public String getUcfItemIssuedVch14()
	{
		return ucfItemIssuedVch14;
	}

	@Override
	public void setUcfItemIssuedVch14(String ucfItemIssuedVch14)
	{
		this.ucfItemIssuedVch14 = ucfItemIssuedVch14;
	}

	@Override
	public String getUcfItemIssuedVch15()
	{
		return ucfItemIssuedVch15;
	}

	@Override
	public void setUcfItemIssuedVch15(String ucfItemIssuedVch15)
	{
		this.ucfItemIssuedVch15 = ucfItemIssuedVch15;
	}

	@Override
	public BigDecimal getUcfItemIssuedNum1()
	{
		return ucfItemIssuedNum1;
	}

	@Override
	public void setUcfItemIssuedNum1(BigDecimal ucfItemIssuedNum1)
	{
		this.ucfItemIssuedNum1 = ucfItemIssuedNum1;
	}

	@Override
	public BigDecimal getUcfItemIssuedNum2()
	{
		return ucfItemIssuedNum2;
	}

	@Override
	public void setUcfItemIssuedNum2(BigDecimal ucfItemIssuedNum2)
	{
		this.ucfItemIssuedNum2 = ucfItemIssuedNum2;
	}

	@Override
	public BigDecimal getUcfItemIssuedNum3()
	{
		return ucfItemIssuedNum3;
	}

	@Override
	public void setUcfItemIssuedNum3(BigDecimal ucfItemIssuedNum3)
	{
		this.ucfItemIssuedNum3 = ucfItemIssuedNum3;
	}

	@Override
	public BigDecimal getUcfItemIssuedNum4()
	{
		return ucfItemIssuedNum4;
	}

	@Override
	public void setUcfItemIssuedNum4(BigDecimal ucfItemIssuedNum4)
	{
		this.ucfItemIssuedNum4 = ucfItemIssuedNum4;
	}

	@Override
	public BigDecimal getUcfItemIssuedNum5()
	{
		return ucfItemIssuedNum5;
	}

	@Override
	public void setUcfItemIssuedNum5(BigDecimal ucfItemIssuedNum5)
	{
		this.ucfItemIssuedNum5 = ucfItemIssuedNum5;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so changes made through the returned
	 * reference change this record.
	 */
	@Override
	public Date getUcfItemIssuedDate1()
	{
		return ucfItemIssuedDate1;
	}

	@Override
	public void setUcfItemIssuedDate1(Date ucfItemIssuedDate1)
	{
		this.ucfItemIssuedDate1 = ucfItemIssuedDate1;
	}

	@Override
	public Date getUcfItemIssuedDate2()
	{
		return ucfItemIssuedDate2;
	}

	@Override
	public void setUcfItemIssuedDate2(Date ucfItemIssuedDate2)
	{
		this.ucfItemIssuedDate2 = ucfItemIssuedDate2;
	}

	@Override
	public Date getUcfItemIssuedDate3()
	{
		return ucfItemIssuedDate3;
	}

	@Override
	public void setUcfItemIssuedDate3(Date ucfItemIssuedDate3)
	{
		this.ucfItemIssuedDate3 = ucfItemIssuedDate3;
	}

	@Override
	public Date getUcfItemIssuedDate4()
	{
		return ucfItemIssuedDate4;
	}

	@Override
	public void setUcfItemIssuedDate4(Date ucfItemIssuedDate4)
	{
		this.ucfItemIssuedDate4 = ucfItemIssuedDate4;
	}

	@Override
	public Date getUcfItemIssuedDate5()
	{
		return ucfItemIssuedDate5;
	}

	@Override
	public void setUcfItemIssuedDate5(Date ucfItemIssuedDate5)
	{
		this.ucfItemIssuedDate5 = ucfItemIssuedDate5;
	}

	/**
	 * May return null; callers that unbox the result to char get a NullPointerException when the
	 * flag was never set.
	 */
	@Override
	public Character getUcfItemIssuedFlag1()
	{
		return ucfItemIssuedFlag1;
	}

	@Override
	public void setUcfItemIssuedFlag1(Character ucfItemIssuedFlag1)
	{
		this.ucfItemIssuedFlag1 = ucfItemIssuedFlag1;
	}

	@Override
	public Character getUcfItemIssuedFlag2()
	{
		return ucfItemIssuedFlag2;
	}

	@Override
	public void setUcfItemIssuedFlag2(Character ucfItemIssuedFlag2)
	{
		this.ucfItemIssuedFlag2 = ucfItemIssuedFlag2;
	}

	@Override
	public Character getUcfItemIssuedFlag3()
	{
		return ucfItemIssuedFlag3;
	}

	@Override
	public void setUcfItemIssuedFlag3(Character ucfItemIssuedFlag3)
	{
		this.ucfItemIssuedFlag3 = ucfItemIssuedFlag3;
	}

	@Override
	public Character getUcfItemIssuedFlag4()
	{
		return ucfItemIssuedFlag4;
	}

	@Override
	public void setUcfItemIssuedFlag4(Character ucfItemIssuedFlag4)
	{
		this.ucfItemIssuedFlag4 = ucfItemIssuedFlag4;
	}

	@Override
	public Character getUcfItemIssuedFlag5()
	{
		return ucfItemIssuedFlag5;
	}

	@Override
	public void setUcfItemIssuedFlag5(Character ucfItemIssuedFlag5)
	{
		this.ucfItemIssuedFlag5 = ucfItemIssuedFlag5;
	}

	@Override
	public String getUcfItemIssuedText1()
	{
		return ucfItemIssuedText1;
	}

	@Override
	public void setUcfItemIssuedText1(String ucfItemIssuedText1)
	{
		this.ucfItemIssuedText1 = ucfItemIssuedText1;
	}

	@Override
	public String getUcfItemIssuedText2()
	{
		return ucfItemIssuedText2;
	}

	@Override
	public void setUcfItemIssuedText2(String ucfItemIssuedText2)
	{
		this.ucfItemIssuedText2 = ucfItemIssuedText2;
	}

	@Override
	public String getUcfItemIssuedText3()
	{
		return ucfItemIssuedText3;
	}

	@Override
	public void setUcfItemIssuedText3(String ucfItemIssuedText3)
	{
		this.ucfItemIssuedText3 = ucfItemIssuedText3;
	}

	@Override
	public String getUcfItemIssuedText4()
	{
		return ucfItemIssuedText4;
	}

	@Override
	public void setUcfItemIssuedText4(String ucfItemIssuedText4)
	{
		this.ucfItemIssuedText4 = ucfItemIssuedText4;
	}

	@Override
	public String getUcfItemIssuedText5()
	{
		return ucfItemIssuedText5;
	}

	@Override
	public void setUcfItemIssuedText5(String ucfItemIssuedText5)
	{
		this.ucfItemIssuedText5 = ucfItemIssuedText5;
	}

	/**
	 * Can be null while getPlannedPartID returns a value, because only setPlannedPart assigns this
	 * field.
	 */
	@Override
	public Item getPlannedPart()
	{
		return plannedPart;
	}

	@Override
	public void setPlannedPart(Item plannedPart)
	{
		this.plannedPart = plannedPart;
	}

	@Override
	public Item getIssuedPart()
	{
		return issuedPart;
	}

	/**
	 * Sets only the Item; issuedPartID is not derived from it, so both must be set to describe the
	 * same part.
	 */
	@Override
	public void setIssuedPart(Item issuedPart)
	{
		this.issuedPart = issuedPart;
	}
}
