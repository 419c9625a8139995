/*
 * Holds one received delivery line as a mutable bean. It carries the part and supplier part
 * identifiers, the purchase order number, release and line, the received quantity with its unit,
 * serial and lot data, and a block of numbered inspection order fields of several types. Each
 * accessor reads or writes one field directly, with no validation, conversion or cross-field
 * checks, so values stay exactly as the caller supplied them. A copy constructor clones another
 * instance field by field. A lazily created map holds extra values by name through getUserField
 * and setUserField.
 */
package com.alvotor.solumina.supplierquality.po;

import com.alvotor.solumina.planning.item.Item;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Every field starts as null, including the numeric, flag and date slots, so any getter can return
 * null until its value has been set.
 */
public class ReceiveDeliveryItemImpl implements ReceiveDeliveryItem {
	private String partNumber;
	private String partChange;
	private String supplierPartNumber;
	private String supplierPartChange;
	private String pONumber;
	private String poRelease;
	private String pOLineItem;
	/**
	 * Kept as BigDecimal exactly as given, with no scale normalization, so 5 and 5.00 stay
	 * distinct: they compare unequal under equals but equal under compareTo.
	 */
	private BigDecimal receivedQuantity;
	private String serialNumberList;
	private String lotNumber;
	/**
	 * Unit the quantity was received in, stored apart from itemUom; nothing here converts between
	 * the two or compares them.
	 */
	private String receivingUom;
	/**
	 * No length is checked here for any of the string slots, including those declared further
	 * down.
	 */
	private String inspectionOrderVch1;
	private String inspectionOrderVch2;
	private String inspectionOrderVch3;
	private String inspectionOrderVch4;
	private String inspectionOrderVch5;
	private String inspectionOrderVch6;
	private String inspectionOrderVch7;
	private String inspectionOrderVch8;
	private String inspectionOrderVch9;
	private String inspectionOrderVch10;
	private String inspectionOrderVch11;
	private String inspectionOrderVch12;
	private String inspectionOrderVch13;
	private String inspectionOrderVch14;
	private String inspectionOrderVch15;
	/**
	 * Boxed Character rather than char, so an unset flag reads as null, and unboxing it into a
	 * char would throw NullPointerException.
	 */
	private Character inspectionOrderFlag1;
	private Character inspectionOrderFlag2;
	private Character inspectionOrderFlag3;
	private Character inspectionOrderFlag4;
	private Character inspectionOrderFlag5;
	private String  inspectionOrderVch255_1;
	private String  inspectionOrderVch255_2;
	private String  inspectionOrderVch255_3;
	private String  inspectionOrderVch4000_1;
	private String  inspectionOrderVch4000_2;
	/**
	 * The copy constructor does not copy this field, so a copy has a null delivery number until
	 * setDeliveryNo is called.
	 */
	private String  deliveryNo;
	private BigDecimal inspectionOrderNum1;
	private BigDecimal inspectionOrderNum2;
	private BigDecimal inspectionOrderNum3;
	private BigDecimal inspectionOrderNum4;
	private BigDecimal inspectionOrderNum5;
	/**
	 * Date is mutable and these fields keep the caller's instance itself, so a later setTime on
	 * that object changes what the matching getter returns.
	 */
	private Date inspectionOrderDate1;
	private Date inspectionOrderDate2;
	private Date inspectionOrderDate3;
	private Date inspectionOrderDate4;
	private Date inspectionOrderDate5;
	private String itemTitle;
	private String itemUom;
	/**
	 * Holds a reference to the Item object itself; both the copy constructor and the getter pass
	 * that same reference along.
	 */
	private Item		   inspectionOrderPart;
	/**
	 * Created only on the first setUserField call, so it stays null for objects that never receive
	 * a user field; the copy constructor does not carry it over.
	 */
	private Map<String, Object> userFields;

	/**
	 * Leaves every field null; values are filled in afterwards through the change and set methods,
	 * in any order.
	 */
	public ReceiveDeliveryItemImpl() {
	}

	/**
	 * Shallow copy: each field is assigned by reference. For the immutable String, BigDecimal and
	 * Character values this acts like a copy, but the Date fields and the Item stay shared with
	 * the source. deliveryNo and userFields are not assigned, so both are null in the new object.
	 * A null argument throws NullPointerException on the first field read.
	 */
	public ReceiveDeliveryItemImpl(
			ReceiveDeliveryItemImpl deliveryItemImpl) {
		this.partNumber = deliveryItemImpl.partNumber;
		this.partChange = deliveryItemImpl.partChange;
		this.supplierPartNumber = deliveryItemImpl.supplierPartNumber;
		this.supplierPartChange = deliveryItemImpl.supplierPartChange;
		this.pONumber = deliveryItemImpl.pONumber;
		this.poRelease = deliveryItemImpl.poRelease;
		this.pOLineItem = deliveryItemImpl.pOLineItem;
		this.receivedQuantity = deliveryItemImpl.receivedQuantity;
		this.serialNumberList = deliveryItemImpl.serialNumberList;
		this.lotNumber = deliveryItemImpl.lotNumber;
		this.receivingUom = deliveryItemImpl.receivingUom;
		this.inspectionOrderVch1 = deliveryItemImpl.inspectionOrderVch1;
		this.inspectionOrderVch2 = deliveryItemImpl.inspectionOrderVch2;
		this.inspectionOrderVch3 = deliveryItemImpl.inspectionOrderVch3;
		this.inspectionOrderVch4 = deliveryItemImpl.inspectionOrderVch4;
		this.inspectionOrderVch5 = deliveryItemImpl.inspectionOrderVch5;
		this.inspectionOrderVch6 = deliveryItemImpl.inspectionOrderVch6;
		this.inspectionOrderVch7 = deliveryItemImpl.inspectionOrderVch7;
		this.inspectionOrderVch8 = deliveryItemImpl.inspectionOrderVch8;
		this.inspectionOrderVch9 = deliveryItemImpl.inspectionOrderVch9;
		this.inspectionOrderVch10 = deliveryItemImpl.inspectionOrderVch10;
		this.inspectionOrderVch11 = deliveryItemImpl.inspectionOrderVch11;
		this.inspectionOrderVch12 = deliveryItemImpl.inspectionOrderVch12;
		this.inspectionOrderVch13 = deliveryItemImpl.inspectionOrderVch13;
		this.inspectionOrderVch14 = deliveryItemImpl.inspectionOrderVch14;
		this.inspectionOrderVch15 = deliveryItemImpl.inspectionOrderVch15;
		this.inspectionOrderFlag1 = deliveryItemImpl.inspectionOrderFlag1;
		this.inspectionOrderFlag2 = deliveryItemImpl.inspectionOrderFlag2;
		this.inspectionOrderFlag3 = deliveryItemImpl.inspectionOrderFlag3;
		this.inspectionOrderFlag4 = deliveryItemImpl.inspectionOrderFlag4;
		this.inspectionOrderFlag5 = deliveryItemImpl.inspectionOrderFlag5;
		this.inspectionOrderVch255_1 = deliveryItemImpl.inspectionOrderVch255_1;
		this.inspectionOrderVch255_2 = deliveryItemImpl.inspectionOrderVch255_2;
		this.inspectionOrderVch255_3 = deliveryItemImpl.inspectionOrderVch255_3;
		this.inspectionOrderVch4000_1 = deliveryItemImpl.inspectionOrderVch4000_1;
		this.inspectionOrderVch4000_2 = deliveryItemImpl.inspectionOrderVch4000_2;
		this.inspectionOrderNum1 = deliveryItemImpl.inspectionOrderNum1;
		this.inspectionOrderNum2 = deliveryItemImpl.inspectionOrderNum2;
		this.inspectionOrderNum3 = deliveryItemImpl.inspectionOrderNum3;
		this.inspectionOrderNum4 = deliveryItemImpl.inspectionOrderNum4;
		this.inspectionOrderNum5 = deliveryItemImpl.inspectionOrderNum5;
		this.inspectionOrderDate1 = deliveryItemImpl.inspectionOrderDate1;
		this.inspectionOrderDate2 = deliveryItemImpl.inspectionOrderDate2;
		this.inspectionOrderDate3 = deliveryItemImpl.inspectionOrderDate3;
		this.inspectionOrderDate4 = deliveryItemImpl.inspectionOrderDate4;
		this.inspectionOrderDate5 = deliveryItemImpl.inspectionOrderDate5;
		this.itemTitle			  = deliveryItemImpl.itemTitle;
		this.itemUom			  = deliveryItemImpl.itemUom;
		// After this line the copy and the source hold the same Item, so any state changed inside
		// that Item is seen through both.
		this.inspectionOrderPart	  = deliveryItemImpl.inspectionOrderPart;
	}

	public String getPartNumber() {
		return this.partNumber;
	}

	/**
	 * Mutators for the identifying fields are named change rather than set; each replaces the
	 * stored value outright and accepts null.
	 */
	public void changePartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartChange() {
		return this.partChange;
	}

	public void changePartChange(String partChange) {
		this.partChange = partChange;
	}

	public String getSupplierPartNumber() {
		return this.supplierPartNumber;
	}

	public void changeSupplierPartNumber(String supplierPartNumber) {
		this.supplierPartNumber = supplierPartNumber;
	}

	public String getSupplierPartChange() {
		return this.supplierPartChange;
	}

	public void changeSupplierPartChange(String supplierPartChange) {
		this.supplierPartChange = supplierPartChange;
	}

	public String getPONumber() {
		return this.pONumber;
	}

	public void changePONumber(String pONumber) {
		this.pONumber = pONumber;
	}

	/**
	 * Reads poRelease, whose spelling differs from the pONumber and pOLineItem fields, while the
	 * accessor names use PO for all three.
	 */
	public String getPORelease() {
		return this.poRelease;
	}

	public void changePORelease(String poRelease) {
		this.poRelease = poRelease;
	}

	public String getPOLineItem() {
		return this.pOLineItem;
	}

	public void changePOLineItem(String pOLineItem) {
		this.pOLineItem = pOLineItem;
	}

	public String getSerialNumberList() {
		return this.serialNumberList;
	}

	public void changeSerialNumberList(String serialNumberList) {
		this.serialNumberList = serialNumberList;
	}

	public String getLotNumber() {
		return this.lotNumber;
	}

	public void changeLotNumber(String lotNumber) {
		this.lotNumber = lotNumber;
	}

	public BigDecimal getReceivedQuantity() {
		return this.receivedQuantity;
	}

	/**
	 * Stores the reference as passed, with no check for null, zero or negative quantities.
	 */
	public void changeReceivedQuantity(BigDecimal receivedQuantity) {
		this.receivedQuantity = receivedQuantity;
	}

	/**
	 * Writes the same field that getReceivingUom reads; itemUom is left untouched.
	 */
	@Override
	public void setReceivingUom(String uom) {
		this.receivingUom = uom;

	}

	@Override
	public String getReceivingUom() {
		return this.receivingUom;
	}

	@Override
	public String getInspectionOrderVch1() {
		return inspectionOrderVch1;
	}

	/**
	 * Each set method for a numbered slot overwrites just that one field and leaves the rest
	 * unchanged; passing null clears the slot.
	 */
	@Override
	public void setInspectionOrderVch1(String value) {
		inspectionOrderVch1 = value;

	}

	@Override
	public String getInspectionOrderVch2() {
		return inspectionOrderVch2;
	}

	@Override
	public void setInspectionOrderVch2(String inspectionOrderVch2) {
		this.inspectionOrderVch2 = inspectionOrderVch2;
	}

	@Override
	public String getInspectionOrderVch3() {
		return inspectionOrderVch3;
	}

	@Override
	public void setInspectionOrderVch3(String inspectionOrderVch3) {
		this.inspectionOrderVch3 = inspectionOrderVch3;
	}

	@Override
	public String getInspectionOrderVch4() {
		return inspectionOrderVch4;
	}

	@Override
	public void setInspectionOrderVch4(String inspectionOrderVch4) {
		this.inspectionOrderVch4 = inspectionOrderVch4;
	}

	@Override
	public String getInspectionOrderVch5() {
		return inspectionOrderVch5;
	}

	@Override
	public void setInspectionOrderVch5(String inspectionOrderVch5) {
		this.inspectionOrderVch5 = inspectionOrderVch5;
	}

	@Override
	public String getInspectionOrderVch6() {
		return inspectionOrderVch6;
	}

	@Override
	public void setInspectionOrderVch6(String inspectionOrderVch6) {
		this.inspectionOrderVch6 = inspectionOrderVch6;
	}

	@Override
	public String getInspectionOrderVch7() {
		return inspectionOrderVch7;
	}

	@Override
	public void setInspectionOrderVch7(String inspectionOrderVch7) {
		this.inspectionOrderVch7 = inspectionOrderVch7;
	}

	@Override
	public String getInspectionOrderVch8() {
		return inspectionOrderVch8;
	}

	@Override
	public void setInspectionOrderVch8(String inspectionOrderVch8) {
		this.inspectionOrderVch8 = inspectionOrderVch8;
	}

	@Override
	public String getInspectionOrderVch9() {
		return inspectionOrderVch9;
	}

	@Override
	public void setInspectionOrderVch9(String inspectionOrderVch9) {
		this.inspectionOrderVch9 = inspectionOrderVch9;
	}

	@Override
	public String getInspectionOrderVch10() {
		return inspectionOrderVch10;
	}

	@Override
	public void setInspectionOrderVch10(String inspectionOrderVch10) {
		this.inspectionOrderVch10 = inspectionOrderVch10;
	}

	@Override
	public String getInspectionOrderVch11() {
		return inspectionOrderVch11;
	}

	@Override
	public void setInspectionOrderVch11(String inspectionOrderVch11) {
		this.inspectionOrderVch11 = inspectionOrderVch11;
	}

	@Override
	public String getInspectionOrderVch12() {
		return inspectionOrderVch12;
	}

	@Override
	public void setInspectionOrderVch12(String inspectionOrderVch12) {
		this.inspectionOrderVch12 = inspectionOrderVch12;
	}

	@Override
	public String getInspectionOrderVch13() {
		return inspectionOrderVch13;
	}

	@Override
	public void setInspectionOrderVch13(String inspectionOrderVch13) {
		this.inspectionOrderVch13 = inspectionOrderVch13;
	}

	@Override
	public String getInspectionOrderVch14() {
		return inspectionOrderVch14;
	}

	@Override
	public void setInspectionOrderVch14(String inspectionOrderVch14) {
		this.inspectionOrderVch14 = inspectionOrderVch14;
	}

	@Override
	public String getInspectionOrderVch15() {
		return inspectionOrderVch15;
	}

	@Override
	public void setInspectionOrderVch15(String inspectionOrderVch15) {
		this.inspectionOrderVch15 = inspectionOrderVch15;
	}

	@Override
	public Character getInspectionOrderFlag1() {
		return inspectionOrderFlag1;
	}

	@Override
	public void setInspectionOrderFlag1(Character inspectionOrderFlag1) {
		this.inspectionOrderFlag1 = inspectionOrderFlag1;
	}

	@Override
	public Character getInspectionOrderFlag2() {
		return inspectionOrderFlag2;
	}

	@Override
	public void setInspectionOrderFlag2(Character inspectionOrderFlag2) {
		this.inspectionOrderFlag2 = inspectionOrderFlag2;
	}

	@Override
	public Character getInspectionOrderFlag3() {
		return inspectionOrderFlag3;
	}

	@Override
	public void setInspectionOrderFlag3(Character inspectionOrderFlag3) {
		this.inspectionOrderFlag3 = inspectionOrderFlag3;
	}

	@Override
	public Character getInspectionOrderFlag4() {
		return inspectionOrderFlag4;
	}

	@Override
	public void setInspectionOrderFlag4(Character inspectionOrderFlag4) {
		this.inspectionOrderFlag4 = inspectionOrderFlag4;
	}

	@Override
	public Character getInspectionOrderFlag5() {
		return inspectionOrderFlag5;
	}

	@Override
	public void setInspectionOrderFlag5(Character inspectionOrderFlag5) {
		this.inspectionOrderFlag5 = inspectionOrderFlag5;
	}

	@Override
	public String   getInspectionOrderVch255_1() {
		return inspectionOrderVch255_1;
	}

	@Override
	public void     setInspectionOrderVch255_1(String inspectionOrderVch255_1) {
		this.inspectionOrderVch255_1 = inspectionOrderVch255_1;
	}

	@Override
	public String   getInspectionOrderVch255_2() {
		return inspectionOrderVch255_2;
	}

	@Override
	public void     setInspectionOrderVch255_2(String inspectionOrderVch255_2) {
		this.inspectionOrderVch255_2 = inspectionOrderVch255_2;
	}

	@Override
	public String   getInspectionOrderVch255_3() {
		return inspectionOrderVch255_3;
	}

	@Override
	public void     setInspectionOrderVch255_3(String inspectionOrderVch255_3) {
		this.inspectionOrderVch255_3 = inspectionOrderVch255_3;
	}

	@Override
	public String   getInspectionOrderVch4000_1() {
		return inspectionOrderVch4000_1;
	}

	@Override
	public void     setInspectionOrderVch4000_1(String inspectionOrderVch4000_1) {
		this.inspectionOrderVch4000_1 = inspectionOrderVch4000_1;
	}

	@Override
	public String   getInspectionOrderVch4000_2() {
		return inspectionOrderVch4000_2;
	}

	@Override
	public void     setInspectionOrderVch4000_2(String inspectionOrderVch4000_2) {
		this.inspectionOrderVch4000_2 = inspectionOrderVch4000_2;
	}

	/**
	 * Numeric slots return the BigDecimal as stored; no rounding or scale change happens on set or
	 * get.
	 */
	@Override
	public BigDecimal getInspectionOrderNum1() {
		return inspectionOrderNum1;
	}

	@Override
	public void       setInspectionOrderNum1(BigDecimal inspectionOrderNum1) {
		this.inspectionOrderNum1 = inspectionOrderNum1;
	}

	@Override
	public BigDecimal getInspectionOrderNum2() {
		return inspectionOrderNum2;
	}

	@Override
	public void       setInspectionOrderNum2(BigDecimal inspectionOrderNum2) {
		this.inspectionOrderNum2 = inspectionOrderNum2;
	}

	@Override
	public BigDecimal getInspectionOrderNum3() {
		return inspectionOrderNum3;
	}

	@Override
	public void       setInspectionOrderNum3(BigDecimal inspectionOrderNum3) {
		this.inspectionOrderNum3 = inspectionOrderNum3;
	}

	@Override
	public BigDecimal getInspectionOrderNum4() {
		return inspectionOrderNum4;
	}

	@Override
	public void       setInspectionOrderNum4(BigDecimal inspectionOrderNum4) {
		this.inspectionOrderNum4 = inspectionOrderNum4;
	}

	@Override
	public BigDecimal getInspectionOrderNum5() {
		return inspectionOrderNum5;
	}

	@Override
	public void       setInspectionOrderNum5(BigDecimal inspectionOrderNum5) {
		this.inspectionOrderNum5 = inspectionOrderNum5;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it changes this record too.
	 */
	@Override
	public Date       getInspectionOrderDate1() {
		return inspectionOrderDate1;
	}

	@Override
	public void       setInspectionOrderDate1(Date inspectionOrderDate1) {
		this.inspectionOrderDate1 = inspectionOrderDate1;
	}

	@Override
	public Date       getInspectionOrderDate2() {
		return inspectionOrderDate2;
	}

	@Override
	public void       setInspectionOrderDate2(Date inspectionOrderDate2) {
		this.inspectionOrderDate2 = inspectionOrderDate2;
	}

	@Override
	public Date       getInspectionOrderDate3() {
		return inspectionOrderDate3;
	}

	@Override
	public void       setInspectionOrderDate3(Date inspectionOrderDate3) {
		this.inspectionOrderDate3 = inspectionOrderDate3;
	}

	@Override
	public Date       getInspectionOrderDate4() {
		return inspectionOrderDate4;
	}

	@Override
	public void       setInspectionOrderDate4(Date inspectionOrderDate4) {
		this.inspectionOrderDate4 = inspectionOrderDate4;
	}

	@Override
	public Date       getInspectionOrderDate5() {
		return inspectionOrderDate5;
	}

	@Override
	public void       setInspectionOrderDate5(Date inspectionOrderDate5) {
		this.inspectionOrderDate5 = inspectionOrderDate5;
	}

	/**
	 * Looks up an extra value by name. It returns null when no user field was ever set, when the
	 * name is absent, and when null was stored under the name, so null alone cannot tell these
	 * cases apart.
	 */
	@Override
	public Object getUserField(String fieldName) {

		// Guard needed because the map is created lazily; without it, a read before any
		// setUserField would throw NullPointerException.
		if (userFields == null) {
			return null;
		}

		// HashMap accepts a null key, so a null fieldName looks up whatever entry was stored under
		// null.
		return userFields.get(fieldName);
	}

	@Override
	public void
	setUserField(String fieldName, Object field) {

		// For an existing name the old entry is removed and then re-added below. Example:
		// setUserField("a", 1) followed by setUserField("a", 2) leaves a single entry a=2.
		if (userFields != null) {
			if (userFields.containsKey(fieldName)) {
				userFields.remove(fieldName);
			}
		} else {
			// The first write creates the map, so all later reads in getUserField find it
			// non-null.
			userFields = new HashMap<String, Object>();
		}

		// Null values are stored as real entries, so the name stays in the map even though
		// getUserField returns null for it.
		userFields.put(fieldName, field);
	}

	/**
	 * Filled only through setDeliveryNo; objects made by the copy constructor start without it.
	 */
	@Override
	public String getDeliveryNo() {
		return deliveryNo;
	}

	@Override
	public void setDeliveryNo(String deliveryNo) {
		this.deliveryNo = deliveryNo;
	}

	/**
	 * Title and unit of the item are plain stored strings, independent of the Item held in
	 * inspectionOrderPart; setting that Item does not update them.
	 */
	public String getItemTitle() {
		return itemTitle;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public String getItemUom() {
		return itemUom;
	}

	public void setItemUom(String itemUom) {
		this.itemUom = itemUom;
	}

	/**
	 * Returns the stored Item reference itself, not a copy.
	 */
	@Override
	public Item getInspectionOrderPart() {
		return inspectionOrderPart;
	}

	/**
	 * Replaces the reference only; itemTitle and itemUom keep their earlier values.
	 */
	@Override
	public void setInspectionOrderPart(Item inspectionOrderPart) {
		this.inspectionOrderPart = inspectionOrderPart;
	}
}
