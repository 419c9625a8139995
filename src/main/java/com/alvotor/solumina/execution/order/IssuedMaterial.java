/*
 * Defines one row of material issued against an order operation as get and change (or set)
 * accessor pairs. The row covers planned and issued part identity, quantity and unit, traceability
 * numbers, location, kit and BOM references, and user-defined slots. OrderMaterialIssued gathers
 * these rows into its adjustment or replacement list, and ItemDisposition keeps them as issued
 * material. MaterialIssueApplication fills their user-defined, location and planned-part values
 * from a matching source object and checks the phantom kit part number. The interface holds no
 * state of its own; each implementation owns the stored values.
 */
package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.systemadmin.location.Location;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One issued material row, tying planned and issued part identities to quantity, unit of measure,
 * serial, lot, spool, location and user-defined fields.
 */
public interface IssuedMaterial {

	/**
	 * The adjustment flag decides whether a row is treated as an adjustment or a replacement;
	 * compare adjustIssue and replaceIssuedMaterial in OrderMaterialIssued.
	 */
	public boolean isAdjustment();
	
	/**
	 * Takes a primitive boolean, so unlike the boxed flag slots below this value can never be
	 * null.
	 */
	public void setAdjustment(boolean isAdjustment);
	
	public String getPositionNo();

	public void changePositionNo(String positionNo);

	public String getReferencedDesignator();

	public void changeReferencedDesignator(String referencedDesignator);

	/**
	 * Planned and issued part IDs are separate fields, so a row can record the part the plan
	 * called for apart from the one actually issued;
	 * MaterialIssueApplication.setIssuedMaterialPlannedPartIdInfo fills the planned ID from a
	 * matching source object.
	 */
	public ItemId getPlannedPartID();

	public void changePlannedPartID(ItemId plannedPartID);

	public ItemId getIssuedPartID();

	public void changeIssuedPartID(ItemId issuedPartID);

	/**
	 * The quantity is a BigDecimal and only has meaning together with the unit from getIssuedUOM;
	 * this interface sets no range, sign or scale for it.
	 */
	public BigDecimal getIssuedQty();

	public void changeIssuedQty(BigDecimal issuedQty);

	public String getIssuedUOM();

	public void changeIssuedUOM(String issuedUOM);

	/**
	 * Serial, lot and spool numbers are separate strings, so a row can carry any mix of them.
	 */
	public String getIssuedSerialNo();

	public void changeIssuedSerialNo(String issuedSerialNo);

	public String getIssuedLotNo();

	public void changeIssuedLotNo(String issuedLotNo);

	public String getIssuedSpoolNo();

	public void changeIssuedSpoolNo(String issuedSpoolNo);

	/**
	 * The issued location is a Location object while the store location below is a plain string;
	 * MaterialIssueApplication.setIssuedMaterialLocationInfo fills location data from a matching
	 * source.
	 */
	public Location getIssuedLocation();

	public void changeIssuedLocation(Location issuedLocation);

	public String getStoreLocation();

	public void changeStoreLocation(String storeLocation);

	/**
	 * Spelled ERP in capitals here but Erp in InventoryConsumptionLine, so the two types do not
	 * share accessor names for this value.
	 */
	public String getExternalERPNo();

	public void changeExternalERPNo(String externalERPNo);

	/**
	 * Column-name lookup returns an untyped Object, so the caller must know the column's type and
	 * cast the result.
	 */
	public Object getUserField(String columnName);

	public void setUserField(String columnName, Object value);

	/**
	 * Operation number and BOM line number each have both a set and a change method, so
	 * implementations may treat the two differently.
	 */
	public String getIssuedOperationNo();
	
	public void setIssuedOperationNo(String issuedOperationNo);
	
	public void changeIssuedOperationNo(String issuedOperationNo);
	
	public String getBomLineNo();
	
	public void setBomLineNo(String bomLineNo);
	
	public void changeBomLineNo(String bomLineNo);
	
	/**
	 * MaterialIssueApplication.checkIssuePartPhantomKitPartNoValid checks this phantom kit part
	 * number against an order id.
	 */
	public String getPhantomKitPartNo();
	
	public void changePhantomKitPartNo(String phantomKitPartNo);
	
	public String getPhantomKitNo();
	
	public void changePhantomKitNo(String phantomKitNo);
	
	/**
	 * User-defined slots in five groups: fifteen text, five numeric, five date, five flag and five
	 * long text, matched by number.
	 */
	public String getUcfItemIssuedVch1();

	public void setUcfItemIssuedVch1(String ucfItemIssuedVch1);

	public String getUcfItemIssuedVch2();

	public void setUcfItemIssuedVch2(String ucfItemIssuedVch2);

	public String getUcfItemIssuedVch3();

	public void setUcfItemIssuedVch3(String ucfItemIssuedVch3);

	public String getUcfItemIssuedVch4();

	public void setUcfItemIssuedVch4(String ucfItemIssuedVch4);

	public String getUcfItemIssuedVch5();

	public void setUcfItemIssuedVch5(String ucfItemIssuedVch5);
	
	public String getUcfItemIssuedVch6();

	public void setUcfItemIssuedVch6(String ucfItemIssuedVch6);

	public String getUcfItemIssuedVch7();

	public void setUcfItemIssuedVch7(String ucfItemIssuedVch7);

	public String getUcfItemIssuedVch8();

	public void setUcfItemIssuedVch8(String ucfItemIssuedVch8);

	public String getUcfItemIssuedVch9();

	public void setUcfItemIssuedVch9(String ucfItemIssuedVch9);

	public String getUcfItemIssuedVch10();

	public void setUcfItemIssuedVch10(String ucfItemIssuedVch10);

	public String getUcfItemIssuedVch11();

	public void setUcfItemIssuedVch11(String ucfItemIssuedVch11);

	public String getUcfItemIssuedVch12();

	public void setUcfItemIssuedVch12(String ucfItemIssuedVch12);

	public String getUcfItemIssuedVch13();

	public void setUcfItemIssuedVch13(String ucfItemIssuedVch13);

	public String getUcfItemIssuedVch14();

	public void setUcfItemIssuedVch14(String ucfItemIssuedVch14);

	public String getUcfItemIssuedVch15();

	public void setUcfItemIssuedVch15(String ucfItemIssuedVch15);
	
	/**
	 * Numeric slots are BigDecimal objects and so can hold null.
	 */
	public BigDecimal getUcfItemIssuedNum1();

	public void setUcfItemIssuedNum1(BigDecimal ucfItemIssuedNum1);

	public BigDecimal getUcfItemIssuedNum2();

	public void setUcfItemIssuedNum2(BigDecimal ucfItemIssuedNum2);

	public BigDecimal getUcfItemIssuedNum3();

	public void setUcfItemIssuedNum3(BigDecimal ucfItemIssuedNum3);

	public BigDecimal getUcfItemIssuedNum4();

	public void setUcfItemIssuedNum4(BigDecimal ucfItemIssuedNum4);

	public BigDecimal getUcfItemIssuedNum5();

	public void setUcfItemIssuedNum5(BigDecimal ucfItemIssuedNum5);
	
	/**
	 * Date slots use java.util.Date, which is mutable.
	 */
	public Date getUcfItemIssuedDate1();

	public void setUcfItemIssuedDate1(Date ucfItemIssuedDate1);

	public Date getUcfItemIssuedDate2();

	public void setUcfItemIssuedDate2(Date ucfItemIssuedDate2);

	public Date getUcfItemIssuedDate3();

	public void setUcfItemIssuedDate3(Date ucfItemIssuedDate3);

	public Date getUcfItemIssuedDate4();

	public void setUcfItemIssuedDate4(Date ucfItemIssuedDate4);

	public Date getUcfItemIssuedDate5();

	public void setUcfItemIssuedDate5(Date ucfItemIssuedDate5);
	
	/**
	 * Flag slots are boxed Character values, so they can be null, unlike isAdjustment.
	 */
	public Character getUcfItemIssuedFlag1();

	public void setUcfItemIssuedFlag1(Character ucfItemIssuedFlag1);

	public Character getUcfItemIssuedFlag2();

	public void setUcfItemIssuedFlag2(Character ucfItemIssuedFlag2);

	public Character getUcfItemIssuedFlag3();

	public void setUcfItemIssuedFlag3(Character ucfItemIssuedFlag3);

	public Character getUcfItemIssuedFlag4();

	public void setUcfItemIssuedFlag4(Character ucfItemIssuedFlag4);

	public Character getUcfItemIssuedFlag5();

	public void setUcfItemIssuedFlag5(Character ucfItemIssuedFlag5);
	
	/**
	 * Long text slots are plain strings like the Vch group; only their names mark them apart in
	 * this interface.
	 */
	public String getUcfItemIssuedText1();

	public void setUcfItemIssuedText1(String ucfItemIssuedText1);

	public String getUcfItemIssuedText2();

	public void setUcfItemIssuedText2(String ucfItemIssuedText2);

	public String getUcfItemIssuedText3();

	public void setUcfItemIssuedText3(String ucfItemIssuedText3);

	public String getUcfItemIssuedText4();

	public void setUcfItemIssuedText4(String ucfItemIssuedText4);

	public String getUcfItemIssuedText5();

	public void setUcfItemIssuedText5(String ucfItemIssuedText5);
	
	/**
	 * Full item objects sit beside the ItemId fields above; this type does not keep the two in
	 * step.
	 */
	public Item getPlannedPart();
	public void setPlannedPart(Item plannedPart);

	public Item getIssuedPart();
	public void setIssuedPart(Item issuedPart);	
	
}
