/*
 * Holds one component line of a manufacturing bill of materials. It stores the component's
 * identity and parent BOM, quantity and line numbers, descriptive item data and effectivity. It
 * also stores numbered user-defined text, number, flag and date values, plus child collections of
 * reference designators, alternates and configurations. Callers fill it through change/set
 * mutators and read it through getters; the mutators assign without checks, except setActionCode,
 * which validates its value before storing it in the inherited user-field store. Reference
 * designators enter through addBomItemRefDesToBomItem, which links them back to this item, and
 * alternates through createBomItemAlternate, which builds a cross-reference record bound to the
 * parent BOM. equals and hashCode cover the same set of fields.
 */
package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.solumina.domain.Effectivity;
import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemAlternate;
import com.alvotor.solumina.planning.bom.BomItemAlternateId;
import com.alvotor.solumina.planning.bom.BomItemId;
import com.alvotor.solumina.planning.bom.BomItemRefDesId;
import com.alvotor.solumina.planning.bom.BomItemReferenceDesignator;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXrfOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXrfOrigId;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfigId;
import com.alvotor.solumina.sfpl.domain.MfgBomToolConfig;
import com.alvotor.solumina.sfpl.domain.MfgBomToolConfigId;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Unchecked warnings are suppressed because the designator and effectivity lists and the alternate
 * and configuration accessors use raw List and Set types.
 */
@SuppressWarnings("unchecked")
public class BomItemImpl extends SoluminaDataObject implements BomItem {
	/**
	 * Component item identifier; setItemId and changeItemId both assign it in the same way.
	 */
	private String itemId;
	/**
	 * Key of this line. The id constructor derives parentBomId from it, and
	 * addBomItemRefDesToBomItem copies it into each added designator's key.
	 */
	private BomItemId bomItemId;
	/**
	 * Only the id constructor sets this. setBomItemId does not refresh it, and getBom builds a
	 * BomImpl from it on each call.
	 */
	private BomId parentBomId;
	private String parentItemId;
	private String latestComponentBomId;
	private String itemNotes;
	private String partAction;
	private BigDecimal quantity;
	private String findNumber;
	/**
	 * Starts as "N/A", so a fresh item returns that text rather than null until
	 * changeBomLineNumber assigns another value.
	 */
	private String bomLineNumber = "N/A";

	private String unitType;
	/**
	 * The string and Date forms of effectivity are separate fields; changing one never updates the
	 * other.
	 */
	private String effFrom;
	private String effThru;
	private Date effFromDate;
	private Date effThruDate;

	private String itemRev;
	private String itemTitle;
	private String itemType;
	private String itemSubtype;
	private String itemUom;
	private Boolean itemUomIntegerFlag;
	private String itemVisualFileLink;
	private String itemExternalERPNo;
	private String itemExternalPLMNo;
	private String itemSecurityGroup;


	/**
	 * Fifteen numbered text values; these, and the text, number, flag and date groups below, all
	 * take part in equals and hashCode.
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

	private String mbomText1;
	private String mbomText2;

	private String mbomText3;
	private String mbomText4;
	private String mbomText5;

	private BigDecimal mbomNumber1;
	private BigDecimal mbomNumber2;
	private BigDecimal mbomNumber3;
	private BigDecimal mbomNumber4;
	private BigDecimal mbomNumber5;

	private Date mbomDate1;
	private Date mbomDate2;
	private Date mbomDate3;
	private Date mbomDate4;
	private Date mbomDate5;

	private Character mbomFlag1;
	private Character mbomFlag2;
	private Character mbomFlag3;
	private Character mbomFlag4;
	private Character mbomFlag5;

	/**
	 * These item flags, and the phantom-kit and UOM-integer flags, are outside equals and
	 * hashCode, so two items that differ only here compare equal.
	 */
	private Character serialFlag;
	private Character lotFlag;
	private Character expFlag;
	private Character spoolFlag;
	private Character optDc1Flag;
	private Character optDc2Flag;
	private Character optDc3Flag;
	private Character optDc4Flag;

	/**
	 * Boolean wrapper, so it has three states: true, false and null when never set.
	 */
	private Boolean phantomKitFlag;
	private String bomItemAlternateGroup;

	/**
	 * Starts empty; createBomItemAlternate adds to it and getBomItemAlternate scans it.
	 */
	private Set<BomItemAlternate> bomItemAlternates = new HashSet<BomItemAlternate>(0);
	/**
	 * Searched by getBomItemConfiguration and replaced wholesale by its setter.
	 */
	private Set<MfgBomCompConfig> bomItemConfigurations = new HashSet<MfgBomCompConfig>(0);
	/**
	 * Searched by getBomToolConfiguration and replaced wholesale by its setter.
	 */
	private Set<MfgBomToolConfig> bomToolConfigurations = new HashSet<MfgBomToolConfig>(0);
	private Item bomComponentPart;

	/**
	 * Ordered list that starts empty; insertion order matters to equals, hashCode,
	 * getBomItemRefDes and findRefDesInItem.
	 */
	private List bomItemRefDes = new ArrayList();
	/**
	 * Stays null until the first addEffectivity call creates it.
	 */
	private List effectivities;

	public String getActionCode() {
		return null;
	}

	/**
	 * Accepts null or one of Delete, Add, Replace or Change in any letter case. "add" passes, but
	 * "Remove" throws a RuntimeException before anything is stored, so a rejected value leaves the
	 * earlier action code in place.
	 */
	public void setActionCode(String actionCode) {
		if(actionCode != null){
			if(!actionCode.equalsIgnoreCase("Delete") &&
			   !actionCode.equalsIgnoreCase("Add")    &&
			   !actionCode.equalsIgnoreCase("Replace") &&
			   !actionCode.equalsIgnoreCase("Change")){
				throw new RuntimeException("Invalid Bom Item action code: " + actionCode);
			}
		}
		// Null also reaches this line and is stored under the ACTION_CODE key as it is.
		this.setUserField("ACTION_CODE", actionCode);
	}

	// special method to link in the refDes also doing some defaulting
	public void addBomItemRefDesToBomItem(BomItemReferenceDesignator bomItemReferenceDesignator)
	{
		// Sets the back-reference first, then stamps this item's id into the designator's own key,
		// so bomItemId should already be set. There is no duplicate check: adding the same
		// designator twice leaves two entries, and findRefDesInItem returns the earlier one.
		bomItemReferenceDesignator.setParentBomItem(this);
		bomItemReferenceDesignator.getBomItemRefDesId().setParentBomItemId(bomItemId);
		addDTOToList(bomItemReferenceDesignator, bomItemRefDes);
	}

	/**
	 * Appends dto to the end of dtoList. The callers in this class pass lists that already exist:
	 * bomItemRefDes is created at declaration, and addEffectivity creates effectivities first.
	 */
	@Override
	protected void addDTOToList(Object dto, List dtoList)
	{
		if (dtoList == null)
			dtoList = new ArrayList();
		dtoList.add(dto);

	}

	/**
	 * Leaves bomItemId and parentBomId null. Because this class has no setter for parentBomId, an
	 * item built this way keeps getParentBomId null.
	 */
	public BomItemImpl()
	{
		super();

	}

	/**
	 * bomItemId must be non-null, since its parent BOM id is read here at once and cached in
	 * parentBomId.
	 */
	public BomItemImpl(BomItemId bomItemId){
		super();
		this.bomItemId = bomItemId;
		this.parentBomId = bomItemId.getParentBomId();
	}

	@Override
	public BomId getParentBomId() {
		return parentBomId;
	}

	public String getParentItemId() {
		return parentItemId;
	}

	/**
	 * Plain assignment with no cross-check against parentBomId.
	 */
	public void changeParentItemId(String parentItemId) {
		this.parentItemId = parentItemId;
	}


	@Override
	public BomItemId getBomItemId()
	{
		return this.bomItemId;
	}

	/**
	 * Replaces only the key; parentBomId keeps the value taken at construction.
	 */
	public void setBomItemId(BomItemId bomItemId){
		this.bomItemId = bomItemId;
	}

	public String getItemRev() {
		return itemRev;
	}

	public void changeItemRev(String itemRev) {
		this.itemRev = itemRev;
	}

	public String getItemTitle() {
		return itemTitle;
	}

	public void changeItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public String getItemType() {
		return itemType;
	}

	public void changeItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getItemSubtype() {
		return itemSubtype;
	}

	public void changeItemSubtype(String itemSubtype) {
		this.itemSubtype = itemSubtype;
	}

	public String getItemUom() {
		return itemUom;
	}

	public void changeItemUom(String itemUom) {
		this.itemUom = itemUom;
	}

	public String getItemVisualFileLink() {
		return itemVisualFileLink;
	}

	public void changeItemVisualFileLink(String itemVisualLink) {
		this.itemVisualFileLink = itemVisualLink;
	}

	public String getItemExternalERPNo() {
		return itemExternalERPNo;
	}

	public void changeItemExternalERPNo(String itemExternalERPNo) {
		this.itemExternalERPNo = itemExternalERPNo;
	}

	public String getItemExternalPLMNo() {
		return itemExternalPLMNo;
	}

	public void changeItemExternalPLMNo(String itemExternalPLMNo) {
		this.itemExternalPLMNo = itemExternalPLMNo;
	}

	public String getItemSecurityGroup() {
		return itemSecurityGroup;
	}

	public void changeItemSecurityGroup(String itemSecurityGroup) {
		this.itemSecurityGroup = itemSecurityGroup;
	}


	public String getItemNotes(){
		return itemNotes;
	}

	public void changeItemNotes(String itemNotes){
		this.itemNotes = itemNotes;
	}

	public String getPartAction(){
		return partAction;
	}

	public void changePartAction(String partAction){
		this.partAction = partAction;
	}

	public BigDecimal getQuantity(){
		return quantity;
	}

	public void changeQuantity(BigDecimal quantity){
		this.quantity = quantity;
	}

	public String getFindNumber(){
		return findNumber;
	}

	public void changeFindNumber(String findNumber){
		this.findNumber =findNumber;
	}

	/**
	 * Returns "N/A" for an item whose line number was never changed.
	 */
	public String getBomLineNumber(){
		return bomLineNumber;
	}

	public void changeBomLineNumber(String bomLineNumber){
		this.bomLineNumber =bomLineNumber;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId){
		this.itemId = itemId;
	}

	/**
	 * Same effect as setItemId above.
	 */
	public void changeItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getUnitType(){
		return unitType;
	}

	public void changeUnitType(String unitType){
		this.unitType = unitType;
	}


	public String getEffFrom(){
		return effFrom;
	}


	public void changeEffFrom(String effFrom){
		this.effFrom=effFrom;
	}

	public String getEffThru(){
		return effThru;
	}

	public void changeEffThru(String effThru){
		this.effThru=effThru;
	}

	/**
	 * Returns the stored Date itself; java.util.Date is mutable, so changing the returned object
	 * changes this item's value.
	 */
	public Date getEffFromDate(){
		return effFromDate;
	}

	public void changeEffFromDate(Date effFromDate){
		this.effFromDate = effFromDate;
	}

	public Date getEffThruDate() {
		return effThruDate;
	}

	public void changeEffThruDate(Date effThruDate)  {
		this.effThruDate = effThruDate;
	}

	/**
	 * Only creates a designator bound to the given key; it is not added here until passed to
	 * addBomItemRefDesToBomItem.
	 */
	public BomItemReferenceDesignator newBomItemRefDesInstance(BomItemRefDesId bomItemRefDesId)
	{
		return new BomItemReferenceDesignatorImpl(bomItemRefDesId);
	}

	/**
	 * Creates the list on first use, then appends; duplicates are kept.
	 */
	public void addEffectivity(Effectivity effectivity){
		if (this.effectivities == null)
			this.effectivities = new ArrayList();
		addDTOToList(effectivity, this.effectivities);
	}

	/**
	 * Copies effectivities into a new array in insertion order. Because the list is null until
	 * addEffectivity has run at least once, this requires a prior add.
	 */
	public Effectivity[] getEffectivities()
	{
		return (Effectivity[]) this.effectivities.toArray(new Effectivity[this.effectivities.size()]);
	}
	@Override
	public BomItemReferenceDesignator[] getBomItemRefDes(){
		// Builds a fresh array on each call, so editing it does not alter the item. The array is
		// typed BomItemReferenceDesignatorImpl[], so every stored designator must be that class or
		// toArray raises ArrayStoreException.
		return (BomItemReferenceDesignator[])bomItemRefDes.toArray(new BomItemReferenceDesignatorImpl[bomItemRefDes.size()]);
	}

	/**
	 * Counts the designators added so far, which is zero for a new item.
	 */
	public int getBomItemRefDesSize()
	{
		return bomItemRefDes.size();
	}

	/**
	 * Matches on the designator string alone and ignores the parent part of the key. For example,
	 * a lookup id with refDes "R1" returns the first stored entry whose refDes is "R1", whichever
	 * item its key names. Returns null for a null id or when nothing matches; every stored key and
	 * refDes must be non-null.
	 */
	public BomItemReferenceDesignator findRefDesInItem(BomItemRefDesId refDesId)
	{
		BomItemReferenceDesignator refDes = null;
		if(refDesId != null && bomItemRefDes != null)
		{
			Iterator iter = bomItemRefDes.iterator();
			while(iter.hasNext())
			{
				BomItemReferenceDesignator otherRefDes = (BomItemReferenceDesignator) iter.next();
				if(otherRefDes.getBomItemRefDesId().getRefDes().equals(refDesId.getRefDes()))
				{
					refDes = otherRefDes;
					break;
				}
			}
		}

		return refDes;
	}


	@Override
	public String toString() {
		// Commons-lang reflection prints every field of this object, including the collections, so
		// the output grows with the designators, effectivities and alternates held.
		return ToStringBuilder.reflectionToString(this);
	}


	/**
	 * Uses the usual multiply-by-31 fold, starting from the superclass hash, with 0 for each null
	 * field. For example, a running result of 7 and a bomItemId hash of 5 give 31*7+5 = 222. Every
	 * hashed field is mutable, so changing one after the item is placed in a hash set or map
	 * leaves it unfindable there.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((bomItemId == null) ? 0 : bomItemId.hashCode());
		// A list hash depends on element order, so the same designators added in a different order
		// give a different hash.
		result = prime * result + ((bomItemRefDes == null) ? 0 : bomItemRefDes.hashCode());
		result = prime * result + ((effectivities == null) ? 0 : effectivities.hashCode());
		result = prime * result + ((findNumber == null) ? 0 : findNumber.hashCode());
		result = prime * result + ((itemId == null) ? 0 : itemId.hashCode());
		result = prime * result + ((itemNotes == null) ? 0 : itemNotes.hashCode());
		result = prime * result + ((parentBomId == null) ? 0 : parentBomId.hashCode());
		result = prime * result + ((partAction == null) ? 0 : partAction.hashCode());
		// BigDecimal hashes depend on scale, which matches the scale-aware equals below.
		result = prime * result + ((quantity == null) ? 0 : quantity.hashCode());
		result = prime * result + ((mbomVarChar1 == null) ? 0 : mbomVarChar1.hashCode());
		result = prime * result + ((mbomVarChar1 == null) ? 0 : mbomVarChar1.hashCode());
		result = prime * result + ((mbomVarChar2 == null) ? 0 : mbomVarChar2.hashCode());
		result = prime * result + ((mbomVarChar3 == null) ? 0 : mbomVarChar3.hashCode());
		result = prime * result + ((mbomVarChar4 == null) ? 0 : mbomVarChar4.hashCode());
		result = prime * result + ((mbomVarChar5 == null) ? 0 : mbomVarChar5.hashCode());
		result = prime * result + ((mbomVarChar6 == null) ? 0 : mbomVarChar6.hashCode());
		result = prime * result + ((mbomVarChar7 == null) ? 0 : mbomVarChar7.hashCode());
		result = prime * result + ((mbomVarChar8 == null) ? 0 : mbomVarChar8.hashCode());
		result = prime * result + ((mbomVarChar9 == null) ? 0 : mbomVarChar9.hashCode());
		result = prime * result + ((mbomVarChar10 == null) ? 0 : mbomVarChar10.hashCode());
		result = prime * result + ((mbomVarChar11 == null) ? 0 : mbomVarChar11.hashCode());
		result = prime * result + ((mbomVarChar12 == null) ? 0 : mbomVarChar12.hashCode());
		result = prime * result + ((mbomVarChar13 == null) ? 0 : mbomVarChar13.hashCode());
		result = prime * result + ((mbomVarChar14 == null) ? 0 : mbomVarChar14.hashCode());
		result = prime * result + ((mbomVarChar15 == null) ? 0 : mbomVarChar15.hashCode());
		result = prime * result + ((mbomText1 == null) ? 0 : mbomText1.hashCode());
		result = prime * result + ((mbomText2 == null) ? 0 : mbomText2.hashCode());
		result = prime * result + ((mbomText3 == null) ? 0 : mbomText3.hashCode());
		result = prime * result + ((mbomText4 == null) ? 0 : mbomText4.hashCode());
		result = prime * result + ((mbomText5 == null) ? 0 : mbomText5.hashCode());
		result = prime * result + ((mbomFlag1 == null) ? 0 : mbomFlag1.hashCode());
		result = prime * result + ((mbomFlag2 == null) ? 0 : mbomFlag2.hashCode());
		result = prime * result + ((mbomFlag3 == null) ? 0 : mbomFlag3.hashCode());
		result = prime * result + ((mbomFlag4 == null) ? 0 : mbomFlag4.hashCode());
		result = prime * result + ((mbomFlag5 == null) ? 0 : mbomFlag5.hashCode());
		result = prime * result + ((mbomNumber1 == null) ? 0 : mbomNumber1.hashCode());
		result = prime * result + ((mbomNumber2 == null) ? 0 : mbomNumber2.hashCode());
		result = prime * result + ((mbomNumber3 == null) ? 0 : mbomNumber3.hashCode());
		result = prime * result + ((mbomNumber4 == null) ? 0 : mbomNumber4.hashCode());
		result = prime * result + ((mbomNumber5 == null) ? 0 : mbomNumber5.hashCode());
		result = prime * result + ((mbomDate1 == null) ? 0 : mbomDate1.hashCode());
		result = prime * result + ((mbomDate2 == null) ? 0 : mbomDate2.hashCode());
		result = prime * result + ((mbomDate3 == null) ? 0 : mbomDate3.hashCode());
		result = prime * result + ((mbomDate4 == null) ? 0 : mbomDate4.hashCode());
		result = prime * result + ((mbomDate5 == null) ? 0 : mbomDate5.hashCode());
		return result;
	}

	/**
	 * Returns true only for exactly the same class with superclass equality holding, so a subclass
	 * instance never equals a BomItemImpl. It then compares the same fields hashCode uses, each
	 * null-safe: both null counts as a match, one null does not. Descriptive item data,
	 * effectivity, the item flags, alternates and configurations are not compared.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		BomItemImpl other = (BomItemImpl) obj;
		if (bomItemId == null) {
			if (other.bomItemId != null)
				return false;
		} else if (!bomItemId.equals(other.bomItemId))
			return false;
		// List.equals compares in order, so the same designators in a different order make two
		// items unequal.
		if (bomItemRefDes == null) {
			if (other.bomItemRefDes != null)
				return false;
		} else if (!bomItemRefDes.equals(other.bomItemRefDes))
			return false;
		if (effectivities == null) {
			if (other.effectivities != null)
				return false;
		} else if (!effectivities.equals(other.effectivities))
			return false;
		if (findNumber == null) {
			if (other.findNumber != null)
				return false;
		} else if (!findNumber.equals(other.findNumber))
			return false;
		if (itemId == null) {
			if (other.itemId != null)
				return false;
		} else if (!itemId.equals(other.itemId))
			return false;
		if (itemNotes == null) {
			if (other.itemNotes != null)
				return false;
		} else if (!itemNotes.equals(other.itemNotes))
			return false;
		if (parentBomId == null) {
			if (other.parentBomId != null)
				return false;
		} else if (!parentBomId.equals(other.parentBomId))
			return false;
		if (partAction == null) {
			if (other.partAction != null)
				return false;
		} else if (!partAction.equals(other.partAction))
			return false;
		// BigDecimal.equals also compares scale: quantities 2.0 and 2.00 are unequal here, though
		// compareTo ranks them equal.
		if (quantity == null) {
			if (other.quantity != null)
				return false;
		} else if (!quantity.equals(other.quantity))
			return false;
		if (mbomVarChar1 == null) {
			if (other.mbomVarChar1 != null)
				return false;
		} else if (!mbomVarChar1.equals(other.mbomVarChar1))
			return false;

		if (mbomVarChar2 == null) {
			if (other.mbomVarChar2 != null)
				return false;
		} else if (!mbomVarChar2.equals(other.mbomVarChar2))
			return false;
		if (mbomVarChar3 == null) {
			if (other.mbomVarChar3 != null)
				return false;
		} else if (!mbomVarChar3.equals(other.mbomVarChar3))
			return false;
		if (mbomVarChar4 == null) {
			if (other.mbomVarChar4 != null)
				return false;
		} else if (!mbomVarChar4.equals(other.mbomVarChar4))
			return false;
		if (mbomVarChar5 == null) {
			if (other.mbomVarChar5 != null)
				return false;
		} else if (!mbomVarChar5.equals(other.mbomVarChar5))
			return false;
		if (mbomVarChar6 == null) {
			if (other.mbomVarChar6 != null)
				return false;
		} else if (!mbomVarChar6.equals(other.mbomVarChar6))
			return false;
		if (mbomVarChar7 == null) {
			if (other.mbomVarChar7 != null)
				return false;
		} else if (!mbomVarChar7.equals(other.mbomVarChar7))
			return false;
		if (mbomVarChar8 == null) {
			if (other.mbomVarChar8 != null)
				return false;
		} else if (!mbomVarChar8.equals(other.mbomVarChar8))
			return false;
		if (mbomVarChar9 == null) {
			if (other.mbomVarChar9 != null)
				return false;
		} else if (!mbomVarChar9.equals(other.mbomVarChar9))
			return false;
		if (mbomVarChar10 == null) {
			if (other.mbomVarChar10 != null)
				return false;
		} else if (!mbomVarChar10.equals(other.mbomVarChar10))
			return false;

		if (mbomVarChar11 == null) {
			if (other.mbomVarChar11 != null)
				return false;
		} else if (!mbomVarChar11.equals(other.mbomVarChar11))
			return false;
		if (mbomVarChar12 == null) {
			if (other.mbomVarChar12 != null)
				return false;
		} else if (!mbomVarChar12.equals(other.mbomVarChar12))
			return false;
		if (mbomVarChar13 == null) {
			if (other.mbomVarChar13 != null)
				return false;
		} else if (!mbomVarChar13.equals(other.mbomVarChar13))
			return false;
		if (mbomVarChar14 == null) {
			if (other.mbomVarChar14 != null)
				return false;
		} else if (!mbomVarChar14.equals(other.mbomVarChar14))
			return false;
		if (mbomVarChar15 == null) {
			if (other.mbomVarChar15 != null)
				return false;
		} else if (!mbomVarChar15.equals(other.mbomVarChar15))
			return false;

		if (mbomText1 == null) {
			if (other.mbomText1 != null)
				return false;
		} else if (!mbomText1.equals(other.mbomText1))
			return false;

		if (mbomText2 == null) {
			if (other.mbomText2 != null)
				return false;
		} else if (!mbomText2.equals(other.mbomText2))
			return false;

		if (mbomText3 == null) {
			if (other.mbomText3 != null)
				return false;
		} else if (!mbomText3.equals(other.mbomText3))
			return false;

		if (mbomText4 == null) {
			if (other.mbomText4 != null)
				return false;
		} else if (!mbomText4.equals(other.mbomText4))
			return false;

		if (mbomText5 == null) {
			if (other.mbomText5 != null)
				return false;
		} else if (!mbomText5.equals(other.mbomText5))
			return false;

		if (mbomNumber1 == null) {
			if (other.mbomNumber1 != null)
				return false;
		} else if (!mbomNumber1.equals(other.mbomNumber1))
			return false;

		if (mbomNumber2 == null) {
			if (other.mbomNumber2 != null)
				return false;
		} else if (!mbomNumber2.equals(other.mbomNumber2))
			return false;

		if (mbomNumber3 == null) {

			if (other.mbomNumber3 != null)
				return false;
		} else if (!mbomNumber3.equals(other.mbomNumber3))
			return false;

		if (mbomNumber4 == null) {
			if (other.mbomNumber4 != null)
				return false;
		} else if (!mbomNumber4.equals(other.mbomNumber4))
			return false;

		if (mbomNumber5 == null) {
			if (other.mbomNumber5 != null)
				return false;
		} else if (!mbomNumber5.equals(other.mbomNumber5))
			return false;

		if (mbomFlag1 == null) {
			if (other.mbomFlag1 != null)
				return false;
		} else if (!mbomFlag1.equals(other.mbomFlag1))
			return false;

		if (mbomFlag2 == null) {
			if (other.mbomFlag2 != null)
				return false;
		} else if (!mbomFlag2.equals(other.mbomFlag2))
			return false;


		if (mbomFlag3 == null) {
			if (other.mbomFlag3 != null)
				return false;
		} else if (!mbomFlag3.equals(other.mbomFlag3))
			return false;

		if (mbomFlag4 == null) {
			if (other.mbomFlag4 != null)
				return false;
		} else if (!mbomFlag4.equals(other.mbomFlag4))
			return false;

		if (mbomFlag5 == null) {
			if (other.mbomFlag5 != null)
				return false;
		} else if (!mbomFlag5.equals(other.mbomFlag5))
			return false;

		if (mbomDate1 == null) {
			if (other.mbomDate1 != null)
				return false;
		} else if (!mbomDate1.equals(other.mbomDate1))
			return false;

		if (mbomDate2 == null) {
			if (other.mbomDate2 != null)
				return false;
		} else if (!mbomDate2.equals(other.mbomDate2))
			return false;


		if (mbomDate3 == null) {

			if (other.mbomDate3 != null)
				return false;
		} else if (!mbomDate3.equals(other.mbomDate3))
			return false;

		if (mbomDate4 == null) {
			if (other.mbomDate4 != null)
				return false;
		} else if (!mbomDate4.equals(other.mbomDate4))
			return false;

		if (mbomDate5 == null) {
			if (other.mbomDate5 != null)
				return false;
		} else if (!mbomDate5.equals(other.mbomDate5))
			return false;

		if (mbomVarChar1 == null) {
			if (other.mbomVarChar1 != null)
				return false;
		} else if (!mbomVarChar1.equals(other.mbomVarChar1))
			return false;
		if (mbomVarChar2 == null) {
			if (other.mbomVarChar2 != null)
				return false;
		} else if (!mbomVarChar2.equals(other.mbomVarChar2))
			return false;

		return true;
	}


	/* Variable Text */
	public String getMbomVarChar1() {
		return mbomVarChar1;
	}

	public void changeMbomVarChar1(String mbomVarChar1) {
		this.mbomVarChar1 = mbomVarChar1;
	}

	public String getMbomVarChar2() {
		return mbomVarChar2;
	}

	public void changeMbomVarChar2(String mbomVarChar2) {
		this.mbomVarChar2 = mbomVarChar2;
	}


	public String getMbomVarChar3() {
		return mbomVarChar3;
	}

	public void changeMbomVarChar3(String mbomVarChar3) {
		this.mbomVarChar3 = mbomVarChar3;
	}

	public String getMbomVarChar4() {
		return mbomVarChar4;
	}

	public void changeMbomVarChar4(String mbomVarChar4) {
		this.mbomVarChar4 = mbomVarChar4;
	}

	public String getMbomVarChar5() {
		return mbomVarChar5;
	}

	public void changeMbomVarChar5(String mbomVarChar5) {
		this.mbomVarChar5 = mbomVarChar5;
	}

	public String getMbomVarChar6() {
		return mbomVarChar6;
	}

	public void changeMbomVarChar6(String mbomVarChar6) {
		this.mbomVarChar6 = mbomVarChar6;
	}

	public String getMbomVarChar7() {
		return mbomVarChar7;
	}

	public void changeMbomVarChar7(String mbomVarChar7) {
		this.mbomVarChar7 = mbomVarChar7;
	}

	public String getMbomVarChar8() {
		return mbomVarChar8;
	}

	public void changeMbomVarChar8(String mbomVarChar8) {
		this.mbomVarChar8 = mbomVarChar8;
	}

	public String getMbomVarChar9() {
		return mbomVarChar9;
	}

	public void changeMbomVarChar9(String mbomVarChar9) {
		this.mbomVarChar9 = mbomVarChar9;
	}

	public String getMbomVarChar10() {
		return mbomVarChar10;
	}

	public void changeMbomVarChar10(String mbomVarChar10) {
		this.mbomVarChar10 = mbomVarChar10;
	}

	public String getMbomVarChar11() {
		return mbomVarChar11;
	}

	public void changeMbomVarChar11(String mbomVarChar11) {
		this.mbomVarChar11 = mbomVarChar11;
	}

	public String getMbomVarChar12() {
		return mbomVarChar12;
	}

	public void changeMbomVarChar12(String mbomVarChar12) {
		this.mbomVarChar12 = mbomVarChar12;
	}

	public String getMbomVarChar13() {
		return mbomVarChar13;
	}

	public void changeMbomVarChar13(String mbomVarChar13) {
		this.mbomVarChar13 = mbomVarChar13;
	}

	public String getMbomVarChar14() {
		return mbomVarChar14;
	}

	public void changeMbomVarChar14(String mbomVarChar14) {
		this.mbomVarChar14 = mbomVarChar14;
	}

	public String getMbomVarChar15() {
		return mbomVarChar15;
	}

	public void changeMbomVarChar15(String mbomVarChar15) {
		this.mbomVarChar15 = mbomVarChar15;
	}
	/*Text*/
	public String getMbomText1() {
		return mbomText1;
	}

	public void changeMbomText1(String mbomText1) {
		this.mbomText1 = mbomText1;
	}

	public String getMbomText2() {
		return mbomText2;
	}

	public void changeMbomText2(String mbomText2) {
		this.mbomText2 = mbomText2;
	}

	public String getMbomText3() {
		return mbomText3;
	}

	public void changeMbomText3(String mbomText3) {
		this.mbomText3 = mbomText3;
	}
	public String getMbomText4() {
		return mbomText4;
	}

	public void changeMbomText4(String mbomText4) {
		this.mbomText4 = mbomText4;
	}

	public String getMbomText5() {
		return mbomText5;
	}

	public void changeMbomText5(String mbomText5) {
		this.mbomText5 = mbomText5;
	}
	/* Number */

	public BigDecimal getMbomNumber1() {
		return mbomNumber1;
	}

	public void changeMbomNumber1(BigDecimal mbomNumber1) {
		this.mbomNumber1 = mbomNumber1;
	}

	public BigDecimal getMbomNumber2() {
		return mbomNumber2;
	}

	public void changeMbomNumber2(BigDecimal mbomNumber2) {
		this.mbomNumber2 = mbomNumber2;
	}

	public BigDecimal getMbomNumber3() {
		return mbomNumber3;
	}

	public void changeMbomNumber3(BigDecimal mbomNumber3) {
		this.mbomNumber3 = mbomNumber3;
	}
	public BigDecimal getMbomNumber4() {
		return mbomNumber4;
	}

	public void changeMbomNumber4(BigDecimal mbomNumber4) {
		this.mbomNumber4 = mbomNumber4;
	}

	public BigDecimal getMbomNumber5() {
		return mbomNumber5;
	}

	public void changeMbomNumber5(BigDecimal mbomNumber5) {
		this.mbomNumber5 = mbomNumber5;
	}
	/* Flags */

	public Character getMbomFlag1() {
		return mbomFlag1;
	}

	public void changeMbomFlag1(Character mbomFlag1) {
		this.mbomFlag1 = mbomFlag1;
	}

	public Character getMbomFlag2() {
		return mbomFlag2;
	}

	public void changeMbomFlag2(Character mbomFlag2) {
		this.mbomFlag2 = mbomFlag2;
	}


	public Character getMbomFlag3() {
		return mbomFlag3;
	}

	public void changeMbomFlag3(Character mbomFlag3) {
		this.mbomFlag3 = mbomFlag3;
	}

	public Character getMbomFlag4() {
		return mbomFlag4;
	}

	public void changeMbomFlag4(Character mbomFlag4) {
		this.mbomFlag4 = mbomFlag4;
	}

	public Character getMbomFlag5() {
		return mbomFlag5;
	}

	public void changeMbomFlag5(Character mbomFlag5) {
		this.mbomFlag5 = mbomFlag5;
	}

	/* Date */
	public Date getMbomDate1() {
		return mbomDate1;
	}

	public void changeMbomDate1(Date mbomDate1) {
		this.mbomDate1 = mbomDate1;
	}

	public Date getMbomDate2() {
		return mbomDate2;
	}

	public void changeMbomDate2(Date mbomDate2) {
		this.mbomDate2 = mbomDate2;
	}

	public Date getMbomDate3() {
		return mbomDate3;
	}

	public void changeMbomDate3(Date mbomDate3) {
		this.mbomDate3 = mbomDate3;
	}

	public Date getMbomDate4() {
		return mbomDate4;
	}

	public void changeMbomDate4(Date mbomDate4) {
		this.mbomDate4 = mbomDate4;
	}

	public Date getMbomDate5() {
		return mbomDate5;
	}

	public void changeMbomDate5(Date mbomDate5) {
		this.mbomDate5 = mbomDate5;
	}


	public Character getSerialFlag() {
		return serialFlag;
	}

	public void setSerialFlag(Character serialFlag) {
		this.serialFlag = serialFlag;
	}

	public Character getLotFlag() {
		return lotFlag;
	}

	public void setLotFlag(Character lotFlag) {
		this.lotFlag = lotFlag;
	}

	public Character getExpFlag() {
		return expFlag;
	}

	public void setExpFlag(Character expFlag) {
		this.expFlag = expFlag;
	}

	public Character getSpoolFlag() {
		return spoolFlag;
	}

	public void setSpoolFlag(Character spoolFlag) {
		this.spoolFlag = spoolFlag;
	}

	public Character getOptDc1Flag() {
		return optDc1Flag;
	}

	public void setOptDc1Flag(Character optDc1Flag) {
		this.optDc1Flag = optDc1Flag;
	}

	public Character getOptDc2Flag() {
		return optDc2Flag;
	}

	public void setOptDc2Flag(Character optDc2Flag) {
		this.optDc2Flag = optDc2Flag;
	}

	public Character getOptDc3Flag() {
		return optDc3Flag;
	}

	public void setOptDc3Flag(Character optDc3Flag) {
		this.optDc3Flag = optDc3Flag;
	}

	public Character getOptDc4Flag() {
		return optDc4Flag;
	}

	public void setOptDc4Flag(Character optDc4Flag) {
		this.optDc4Flag = optDc4Flag;
	}

	/**
	 * The change* flag methods repeat the set* methods above; both forms assign without checks.
	 */
	public void changeSerialFlag(Character serialFlag) {
		this.serialFlag = serialFlag;
	}

	public void changeLotFlag(Character lotFlag) {
		this.lotFlag = lotFlag;
	}

	public void changeExpFlag(Character expFlag) {
		this.expFlag = expFlag;
	}

	public void changeSpoolFlag(Character spoolFlag) {
		this.spoolFlag = spoolFlag;
	}

	public void changeOptDc1Flag(Character optDc1Flag) {
		this.optDc1Flag = optDc1Flag;
	}

	public void changeOptDc2Flag(Character optDc2Flag) {
		this.optDc2Flag = optDc2Flag;
	}

	public void changeOptDc3Flag(Character optDc3Flag) {
		this.optDc3Flag = optDc3Flag;
	}

	public void changeOptDc4Flag(Character optDc4Flag) {
		this.optDc4Flag = optDc4Flag;
	}

	/**
	 * Plain string with no link to parentBomId in this class.
	 */
	public String getLatestComponentBomId() {
		return latestComponentBomId;
	}

	public void setLatestComponentBomId(String latestComponentBomId) {
		this.latestComponentBomId = latestComponentBomId;
	}

	public Boolean getPhantomKitFlag() {
		return phantomKitFlag;
	}


	public void setPhantomKitFlag(Boolean phantomKitFlag) {
		this.phantomKitFlag = phantomKitFlag;
	}


	public Boolean getItemUomIntegerFlag() {
		return itemUomIntegerFlag;
	}

	public void changeItemUomIntegerFlag(Boolean itemUomIntegerFlag) {
		this.itemUomIntegerFlag = itemUomIntegerFlag;
	}


	public String getBomItemAlternateGroup() {
		return bomItemAlternateGroup;
	}

	public void changeBomItemAlternateGroup(String bomItemAlternateGroup) {
		this.bomItemAlternateGroup = bomItemAlternateGroup;
	}

	/**
	 * Returns the live set rather than a copy, so adding to the returned set changes this item.
	 */
	public Set getBomItemAlternates() {
		return bomItemAlternates;
	}

	/**
	 * Replaces the set reference. Passing null makes getBomItemAlternate and
	 * createBomItemAlternate throw NullPointerException.
	 */
	public void setBomItemAlternates(Set bomItemAlternates) {
		this.bomItemAlternates=bomItemAlternates;
	}

	/**
	 * Scans linearly and returns the first alternate whose key equals the given id, or null when
	 * none does; every stored alternate must have a non-null key.
	 */
	public BomItemAlternate getBomItemAlternate(BomItemAlternateId bomItemAlternateId) {
			for (final Iterator iterator = bomItemAlternates.iterator(); iterator.hasNext();) {
				BomItemAlternate bomItemAlternate = (BomItemAlternate) iterator.next();
				if(bomItemAlternate.getBomItemAlternateId().equals(bomItemAlternateId))
					return bomItemAlternate;
			}
		return null;
	}

	/**
	 * Builds a cross-reference record tied to the parent BOM and this item, holding a new item
	 * description from the alternate id's number and revision. The description gets a default part
	 * detail whose stock unit of measure is copied from itemUom. Requires bomItemId to be set,
	 * since its component id goes into the record's key; the returned record is the same object
	 * added to the set.
	 */
	public BomItemAlternate createBomItemAlternate(BomItemAlternateId bomItemAlternateId) {
		MfgBomCompAltXrfOrig mfgBomCompAltXrefOrig = new MfgBomCompAltXrfOrig();
		// getBom builds a new BomImpl on each call, so this line and the key construction below
		// each get their own instance from the same parentBomId.
		mfgBomCompAltXrefOrig.setBom(this.getBom());
		mfgBomCompAltXrefOrig.setBomItem(this);
		ItemDescMasterAll mfgBomCompAltItem = new ItemDescMasterAll();
		mfgBomCompAltItem.setPartNo(bomItemAlternateId.getAltItemId().getItemNumber());
		mfgBomCompAltItem.setPartChg(bomItemAlternateId.getAltItemId().getItemRevision());
		mfgBomCompAltItem.createDefaultPartDetail();
		// The unit of measure is copied once, so later changeItemUom calls do not reach alternates
		// already created.
		mfgBomCompAltItem.getDefaultProgramDetail().setStockUom(this.itemUom);
		mfgBomCompAltXrefOrig.setAlternateItem(mfgBomCompAltItem);
		// The composite key is BOM id, this line's component id and the alternate item's id, which
		// is read after the number and revision were set above.
		MfgBomCompAltXrfOrigId mfgBomCompAltXrefOrigId = new MfgBomCompAltXrfOrigId(this.getBom().getBomId().getBomId(),this.getBomItemId().getBomCompId(),mfgBomCompAltItem.getItemId());
		mfgBomCompAltXrefOrig.setId(mfgBomCompAltXrefOrigId);
		// A HashSet keeps one of two equal records, so a record equal to one already present is
		// not stored again but is still returned.
		this.bomItemAlternates.add(mfgBomCompAltXrefOrig);
		return mfgBomCompAltXrefOrig;
	}

	/**
	 * Nothing is cached: each call wraps parentBomId in a new BomImpl, so two calls never return
	 * the same object.
	 */
	public BomImpl getBom(){
		return new BomImpl(this.parentBomId);
	}

	public Item getBomComponentPart() {
		return bomComponentPart;
	}

	public void setBomComponentPart(Item bomComponentPart) {
		this.bomComponentPart = bomComponentPart;
	}

	/**
	 * Returns the live set rather than a copy.
	 */
	public Set getBomItemConfigurations() {
		return bomItemConfigurations;
	}

	public void setBomItemConfigurations(Set bomItemConfigurations) {
		this.bomItemConfigurations = bomItemConfigurations;
	}

	/**
	 * Returns the first configuration whose id equals the argument, or null when none does; every
	 * stored configuration must have a non-null id.
	 */
	public MfgBomCompConfig getBomItemConfiguration(MfgBomCompConfigId bomCompConfigId){
		for(MfgBomCompConfig bomItemConfiguration : bomItemConfigurations){
			if(bomItemConfiguration.getId().equals(bomCompConfigId))
				return bomItemConfiguration;
		}
		return null;
	}

	/**
	 * Returns the live set rather than a copy.
	 */
	public Set getBomToolConfigurations() {
		return bomToolConfigurations;
	}

	public void setBomToolConfigurations(Set bomToolConfigurations) {
		this.bomToolConfigurations = bomToolConfigurations;
	}


	/**
	 * Returns the first tool configuration whose id equals the argument, or null when none does;
	 * every stored entry must have a non-null id.
	 */
	public MfgBomToolConfig getBomToolConfiguration(MfgBomToolConfigId bomToolConfigId){
		for(MfgBomToolConfig bomToolConfiguration : bomToolConfigurations){
			if(bomToolConfiguration.getId().equals(bomToolConfigId))
				return bomToolConfiguration;
		}
		return null;
	}

}
