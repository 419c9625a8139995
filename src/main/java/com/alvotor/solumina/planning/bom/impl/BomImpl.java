/*
 * Holds one manufacturing bill of materials: its key (a BomId built from part number, part
 * revision and MBOM change), header attributes, numbered extra fields, and lists of child BOMs,
 * items, effectivities, lines, security groups and related documents. Items, effectivities and
 * lines are attached through add methods that first stamp this BOM's key onto the child's own id,
 * so the key must be set by a constructor or setBomId before those calls.
 * changeManufacturingBomChange pushes a new change value down to each item and its reference
 * designators. The find methods search items or child BOMs by key parts in insertion order.
 * Equality and hashing use only the key, the item list, comments and status on top of the
 * superclass.
 */
package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomEff;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemId;
import com.alvotor.solumina.planning.bom.BomItemReferenceDesignator;
import com.alvotor.solumina.planning.bom.BomLine;
import com.alvotor.solumina.planning.bom.BomSecurityGroup;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Extends SoluminaDataObject, whose inherited setUserField holds the ACTION_CODE written by
 * setActionCode and setActionCodeCascade, and whose addDTOToList is overridden below.
 */
public class BomImpl extends SoluminaDataObject implements Bom {

	/**
	 * Null after the no-argument constructor until setBomId is called; addBomItemsToBom,
	 * addBomEffToBom, addBomLineToBom, changeManufacturingBomChange and isSameBom all dereference
	 * it.
	 */
	private BomId bomId;

	private MfgBomRev mfgBomRev;

	private String bomType;

	private String workFlow;

	/**
	 * Written by changeChgDocType and read by getChgAuthType, so the setter and the getter use
	 * different names for the same value.
	 */
	private String chgAuthType;

	private String plgGroup;

	private String project;

	private String workLoc;

	private String workLocId;

	private String engGroup;

	private String program;

	private String manufacturingBomStatus;

	private String engDocId;

	private String comments;

	private String createdFromBomId;

	/**
	 * Boxed and defaulted to false, so getObsoleteRecordFlag returns false rather than null until
	 * a setter stores another value, which may itself be null.
	 */
	private Boolean obsoleteRecordFlag = false;

	private Boolean positionFlag = false;

	private Date mbomRevDate;

	private String externalPlmNo;

	private String visualFileLink;

	private String itemId;

	private String itemSubtype;

	private String itemTitle;

	private String itemUom;

	private String source;

	/**
	 * Primitive, so isComponentExists returns false until setComponentExists is called.
	 */
	private boolean isComponentExists;

	/**
	 * Numbered string, number, date and flag fields; each can be written through a change method
	 * and through a set method, both assigning the same field.
	 */
	private String ucfMbomRevVch1;

	private String ucfMbomRevVch2;

	private String ucfMbomRevVch3;

	private String ucfMbomRevVch4;

	private String ucfMbomRevVch5;

	private String ucfMbomRevVch6;

	private String ucfMbomRevVch7;

	private String ucfMbomRevVch8;

	private String ucfMbomRevVch9;

	private String ucfMbomRevVch10;

	private String ucfMbomRevVch11;

	private String ucfMbomRevVch12;

	private String ucfMbomRevVch13;

	private String ucfMbomRevVch14;

	private String ucfMbomRevVch15;

	private String ucfMbomRevVch2551;

	private String ucfMbomRevVch2552;

	private String ucfMbomRevVch2553;

	private String ucfMbomRevVch40001;

	private String ucfMbomRevVch40002;

	private BigDecimal ucfMbomRevNum1;

	private BigDecimal ucfMbomRevNum2;

	private BigDecimal ucfMbomRevNum3;

	private BigDecimal ucfMbomRevNum4;

	private BigDecimal ucfMbomRevNum5;

	private Date ucfMbomRevDate1;

	private Date ucfMbomRevDate2;

	private Date ucfMbomRevDate3;

	private Date ucfMbomRevDate4;

	private Date ucfMbomRevDate5;

	private Character ucfMbomRevFlag1;

	private Character ucfMbomRevFlag2;

	private Character ucfMbomRevFlag3;

	private Character ucfMbomRevFlag4;

	private Character ucfMbomRevFlag5;

	private Character phantomKitFlag;

	// Add collection support for all records that are driven directly
	// via MFG BOM stimuli.

	private List subassemblyBoms = new ArrayList();

	/**
	 * Raw list of BomItem. addBomItemsToBom appends here, the find and sync methods walk it in
	 * insertion order, and it takes part in equals and hashCode.
	 */
	private List bomItems = new ArrayList();

	/**
	 * Stores the caller's list itself, so later addBomItemsToBom calls append to that same list
	 * and outside changes show through getBomItemsList and the find methods. The parent ids of the
	 * given items are not stamped here, unlike in addBomItemsToBom.
	 */
	public void setBomItems(List bomItems) {
		this.bomItems = bomItems;
	}

	private List bomEffs = new ArrayList();

	private List bomLines = new ArrayList();

	/**
	 * Can be replaced wholesale by changeBomSecurityGroups.
	 */
	private List bomSecurityGroups = new ArrayList();

	/**
	 * Has no add method here; it is only read and replaced as a whole.
	 */
	private List bomRelatedDocuments = new ArrayList();

	// Maintain the bom part for capturing the part attributes
	private Item bomPart;

	/**
	 * Leaves bomId null; call setBomId before any method that reads the key.
	 */
	public BomImpl() {
	}

	/**
	 * Initialization of BomId.
	 * 
	 * @param bomId
	 */
	public BomImpl(BomId bomId) {
		this.bomId = bomId;
	}
	
	/**
     * Initialization of BomId.
     * 
     * @param bomId
     */
	public void setBomId(BomId bomId) {
        // Replaces the key only; items, effectivities and lines already added are not revisited.
        this.bomId = bomId;
    }
	
	/**
	 * Initialization of fields.
	 * 
	 * @param partNumber
	 * @param partChg
	 * @param mfgBomChg
	 */
	public BomImpl(String partNumber, String partChg, String mfgBomChg) {
		// Builds the key from its three parts, so the BOM can take items, effectivities and lines
		// right away.
		this.bomId = new BomId(partNumber, partChg, mfgBomChg);
	}

	@Override
	public BomId getBomId() {
		return this.bomId;
	}

	
	/**
	 * These item fields are plain values held on the BOM; changing them touches neither bomId nor
	 * bomPart.
	 */
	public String getItemId() {
		return this.itemId;
	}

	public void changeItemId(String itemId) {
		this.itemId = itemId;
	}

	
	public String getItemSubtype() {
		return this.itemSubtype;
	}

	public void changeItemSubtype(String itemSubtype) {
		this.itemSubtype = itemSubtype;
	}

	
	public String getItemTitle() {
		return this.itemTitle;
	}

	public void changeItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	
	public String getItemUom() {
		return this.itemUom;
	}

	public void changeItemUom(String itemUom) {
		this.itemUom = itemUom;
	}

	
	public String getComments() {
		return this.comments;
	}

	/**
	 * comments takes part in equals and hashCode, so changing it changes equality.
	 */
	public void changeComments(String comments) {
		this.comments = comments;
	}

	
	public Boolean getPositionFlag() {
		return this.positionFlag;
	}

	/**
	 * Appends without stamping a parent key on the child and without checking for duplicates;
	 * findChildBomInBom later returns the first match.
	 */
	public void addChildBomsToBom(Bom childBom) {
		addDTOToList(childBom, subassemblyBoms);
	}

	/**
	 * Returns a new array on each call; the child BOMs in it are the same objects as in the list.
	 */
	public Bom[] getChildBoms() {
		return (Bom[]) subassemblyBoms.toArray(new Bom[subassemblyBoms.size()]);
	}

	/**
	 * Stamps this BOM's key as the parent on the item's id before appending, so the item's id must
	 * be non-null; this.bomId is handed over as is. Duplicates are appended too.
	 */
	public void addBomItemsToBom(BomItem bomItem) {
		bomItem.getBomItemId().setParentBomId(this.bomId);
		addDTOToList(bomItem, bomItems);
	}

	/**
	 * Appends to the given list with no duplicate check; every caller in this class passes one of
	 * its own collection fields.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void addDTOToList(Object dto, List dtoList) {
		if (dtoList == null)
			dtoList = new ArrayList();
		dtoList.add(dto);
	}

	/**
	 * Copies into a new array sized to the list, so writing into the array leaves the BOM
	 * unchanged; use addBomItemsToBom or getBomItemsList to change the items.
	 */
	public BomItem[] getBomItems() {
		return (BomItem[]) bomItems.toArray(new BomItem[bomItems.size()]);
	}

	/**
	 * Returns the live backing list through an unchecked conversion to List<BomItem>; changes made
	 * through it change this BOM, including its equals and hashCode.
	 */
	public List<BomItem> getBomItemsList() {
		return this.bomItems;
	}

	/**
	 * Like getBomItems, each of these getters takes a fresh array snapshot sized to the current
	 * list.
	 */
	public BomLine[] getBomLines() {
		return (BomLine[]) bomLines.toArray(new BomLine[bomLines.size()]);
	}

	public BomEff[] getBomEffs() {
		return (BomEff[]) bomEffs.toArray(new BomEff[bomEffs.size()]);
	}

	public BomSecurityGroup[] getBomSecurityGroups() {
		return (BomSecurityGroup[]) bomSecurityGroups.toArray(new BomSecurityGroup[bomSecurityGroups.size()]);
	}

	
	/**
	 * Status takes part in equals and hashCode.
	 */
	public String getManufacturingBomStatus() {
		return this.manufacturingBomStatus;
	}

	public void changeManufacturingBomStatus(String manufacturingBomStatus) {
		this.manufacturingBomStatus = manufacturingBomStatus;
	}

	/**
	 * Builds a BomItemImpl for the given id without adding it; pass it to addBomItemsToBom to
	 * attach it and stamp its parent key.
	 */
	public BomItem newBomItemInstance(BomItemId bomItemId) {
		return new BomItemImpl(bomItemId);
	}

	public String getActionCode() {
		return null;
	}

	/**
	 * Accepts null or one of Delete, Add, Replace or Change in any letter case, and throws
	 * RuntimeException before storing anything otherwise. The value is stored as given, not
	 * normalised: "add" is kept as "add", while "Modify" is rejected. Only this BOM's ACTION_CODE
	 * user field is set; its items are left alone.
	 */
	public void setActionCode(String actionCode) {
		if (actionCode != null) {
			if (!actionCode.equalsIgnoreCase("Delete") && !actionCode.equalsIgnoreCase("Add")
					&& !actionCode.equalsIgnoreCase("Replace") && !actionCode.equalsIgnoreCase("Change"))
				throw new RuntimeException("Invalid Bom action code: " + actionCode);
		}
		setUserField("ACTION_CODE", actionCode);
	}

	/**
	 * Unlike setActionCode, this skips the allowed-value check and writes the same ACTION_CODE to
	 * this BOM, to each item in bomItems and to each reference designator of each item. Child
	 * BOMs, effectivities, lines and security groups are not touched.
	 */
	public void setActionCodeCascade(String actionCode) {
		setUserField("ACTION_CODE", actionCode);
		Iterator itemIter = this.bomItems.iterator();
		while (itemIter.hasNext()) {
			BomItem bomItem = (BomItem) itemIter.next();
			bomItem.setUserField("ACTION_CODE", actionCode);
			BomItemReferenceDesignator[] bomItemReferenceDesignatorArray = bomItem.getBomItemRefDes();
			for (int i = 0; i < bomItemReferenceDesignatorArray.length; i++) {
				bomItemReferenceDesignatorArray[i].setUserField("ACTION_CODE", actionCode);
			}
		}
	}

	/**
	 * Returns the first item, in insertion order, whose part number, part revision, item BOM
	 * number and item MBOM change all equal those of bomItemId, or null when none match or
	 * bomItemId is null. The search id's part number and revision are dereferenced, so they must
	 * be non-null.
	 */
	public BomItem findItemInBom(BomItemId bomItemId) {
		BomItem foundItem = null;
		if ((bomItemId != null) && (this.bomItems != null)) {
			String searchPartNo = bomItemId.getPartId().getItemNumber();
			String searchPartChg = bomItemId.getPartId().getItemRevision();
			// A null BOM number or change is mapped to "N/A" on both sides, so null matches null
			// and also matches a stored literal "N/A".
			String searchMfgBomNo = bomItemId.getItemBomNo() == null ? "N/A" : bomItemId.getItemBomNo();
			String searchMfgBomChg = bomItemId.getItemMfgBomChg() == null ? "N/A" : bomItemId.getItemMfgBomChg();

			Iterator iter = this.bomItems.iterator();
			while (iter.hasNext()) {
				BomItem otherBomItem = (BomItem) iter.next();
				String otherPartNo = otherBomItem.getBomItemId().getPartId().getItemNumber();
				String otherPartChg = otherBomItem.getBomItemId().getPartId().getItemRevision();
				String otherMfgBomNo = otherBomItem.getBomItemId().getItemBomNo() == null ? "N/A" : otherBomItem
						.getBomItemId().getItemBomNo();
				String otherMfgBomChg = otherBomItem.getBomItemId().getItemMfgBomChg() == null ? "N/A" : otherBomItem
						.getBomItemId().getItemMfgBomChg();

				if (searchPartNo.equals(otherPartNo) && searchPartChg.equals(otherPartChg)
						&& searchMfgBomNo.equals(otherMfgBomNo) && searchMfgBomChg.equals(otherMfgBomChg)) {
					foundItem = otherBomItem;
					// Stops at the first hit, so a duplicate later in the list is never returned
					// here; findItemsInBom returns all of them.
					break;
				}
			}
		}
		return foundItem;
	}

	/**
	 * Sets the new change on the key, then rewrites the parent key change of each item and of each
	 * of its reference designators; changeMfgBomChange sets the key only. Effectivities and lines
	 * keep the change they were stamped with in addBomEffToBom and addBomLineToBom.
	 */
	public void changeManufacturingBomChange(String mfgBomChg) {
		this.bomId.setMfgBomChg(mfgBomChg);
		syncItemParentMbomChanges();
	}

	/**
	 * Reads the value back from getBomId, so items and designators receive exactly what the key
	 * now holds.
	 */
	private void syncItemParentMbomChanges() {
		if (this.bomItems != null) {
			Iterator itemIter = this.bomItems.iterator();
			while (itemIter.hasNext()) {
				BomItem bomItem = (BomItem) itemIter.next();
				bomItem.getParentBomId().setMfgBomChg(getBomId().getMfgBomChg());
				syncRefDesParentMbomChanges(bomItem);
			}
		}
	}

	private void syncRefDesParentMbomChanges(BomItem bomItem) {
		// Items whose reference designator getter returns null are skipped.
		if (bomItem.getBomItemRefDes() != null) {
			BomItemReferenceDesignator[] bomItemReferenceDesignatorArray = bomItem.getBomItemRefDes();
			for (int i = 0; i < bomItemReferenceDesignatorArray.length; i++) {
				// Each designator's id reaches a BOM key through its parent item id, and that
				// key's change is overwritten.
				bomItemReferenceDesignatorArray[i].getBomItemRefDesId().getParentBomItemId().getParentBomId()
						.setMfgBomChg(getBomId().getMfgBomChg());
			}
		}
	}

	@Override
	public String toString() {
		// Reflection-based, so it also prints each collection field and with it every child
		// object's own toString; the output grows with the size of the BOM.
		return ToStringBuilder.reflectionToString(this);
	}

	/**
	 * Compares three parts of this BOM's key with otherBom: part number, part revision and MBOM
	 * change. For each part, both null counts as equal, exactly one null as different, and two
	 * values are compared with equals. The BOM number from getBomNo plays no role. Example: (P1,
	 * A, null) against (P1, A, null) gives true; (P1, A, 2) against (P1, A, null) gives false at
	 * the MBOM change checks. otherBom and this object's bomId must be non-null.
	 */
	public boolean isSameBom(BomId otherBom) {
		boolean isSame = true;

		String otherPartNo = otherBom.getPartId().getItemNumber();
		String otherPartChg = otherBom.getPartId().getItemRevision();
		String otherMbomChg = otherBom.getMfgBomChg();

		String partNo = getBomId().getPartId().getItemNumber();
		String partChg = getBomId().getPartId().getItemRevision();
		String mbomChg = getBomId().getMfgBomChg();

		// Once isSame is false every later check is skipped by its isSame guard, so the first
		// mismatch found decides.
		if (otherPartNo != null && partNo == null) {
			isSame = false;
		}
		if (isSame && partNo != null && otherPartNo == null) {
			isSame = false;
		}

		if (isSame && otherPartChg != null && partChg == null) {
			isSame = false;
		}
		if (isSame && partChg != null && otherPartChg == null) {
			isSame = false;
		}

		if (isSame && otherMbomChg != null && mbomChg == null) {
			isSame = false;
		}
		if (isSame && mbomChg != null && otherMbomChg == null) {
			isSame = false;
		}

		// The value comparison runs for each key part that the other id has. When a part is null,
		// the null checks above have already decided the result for that part.
		if (isSame && ((otherPartNo != null && !otherPartNo.equals(partNo))
				|| (otherPartChg != null && !otherPartChg.equals(partChg))
				|| (otherMbomChg != null && !otherMbomChg.equals(mbomChg)))) {
			isSame = false;
		}

		return isSame;
	}

	/**
	 * Mixes the superclass hash with the key, item list, comments and status using multiplier 31,
	 * the same fields compared in equals. The item list's hash depends on its elements and their
	 * order, so adding an item changes the hash; don't add items while this object is held in a
	 * hash-based set or as a map key.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((this.bomId == null) ? 0 : this.bomId.hashCode());
		result = prime * result + ((this.bomItems == null) ? 0 : this.bomItems.hashCode());
		result = prime * result + ((this.comments == null) ? 0 : this.comments.hashCode());
		result = prime * result + ((this.manufacturingBomStatus == null) ? 0 : this.manufacturingBomStatus.hashCode());
		return result;
	}

	/**
	 * Requires superclass equality and the same runtime class, then compares key, item list,
	 * comments and status with null-safe equals. Item lists must match element by element in the
	 * same order; all other fields, such as bomType or the child BOM list, are left out.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (obj != null && getClass() != obj.getClass())
			return false;
		BomImpl other = (BomImpl) obj;
		if (this.bomId == null) {
			if (other.bomId != null)
				return false;
		} else if (!this.bomId.equals(other.bomId))
			return false;
		if (this.bomItems == null) {
			if (other.bomItems != null)
				return false;
		} else if (!this.bomItems.equals(other.bomItems))
			return false;
		if (this.comments == null) {
			if (other.comments != null)
				return false;
		} else if (!this.comments.equals(other.comments))
			return false;
		if (this.manufacturingBomStatus == null) {
			if (other.manufacturingBomStatus != null)
				return false;
		} else if (!this.manufacturingBomStatus.equals(other.manufacturingBomStatus))
			return false;
		return true;
	}

	public void changeBomType(String bomType) {
		this.bomType = bomType;

	}

	public String getBomType() {
		return this.bomType;
	}

	public void changeChgDocType(String chgDocType) {
		this.chgAuthType = chgDocType;

	}

	

	public String getEngDocId() {
		return this.engDocId;
	}

	public void changeEngDocId(String engDocId) {
		this.engDocId = engDocId;

	}

	public void changeEngGroup(String engGroup) {
		this.engGroup = engGroup;

	}

	public void changeExternalPlmNo(String extlPlmNo) {
		this.externalPlmNo = extlPlmNo;

	}

	public void changeMbomRevDate(Date mbomRevDate) {
		this.mbomRevDate = mbomRevDate;

	}

	
	public Date getMbomRevDate() {
		return this.mbomRevDate;
	}

	
	public String getChgAuthType() {
		return this.chgAuthType;
	}

	
	public String getPlgGroup() {
		return this.plgGroup;
	}

	
	public String getProject() {
		return this.project;
	}

	
	public String getWorkLoc() {
		return this.workLoc;
	}

	
	public String getEngGroup() {
		return this.engGroup;
	}

	
	public String getProgram() {
		return this.program;
	}

	
	public String getExternalPlmNo() {
		return this.externalPlmNo;
	}

	
	public String getVisualFileLink() {
		return this.visualFileLink;
	}

	/**
	 * The change methods below write the same fields as the matching setUcf methods, with the
	 * numeric suffix carried over one to one; for example changeMbomRevVarChar2551 writes
	 * ucfMbomRevVch2551 and changeMbomRevNumer3 writes ucfMbomRevNum3.
	 */
	public void changeMbomRevDate1(Date mbomRevDate1) {
		this.ucfMbomRevDate1 = mbomRevDate1;

	}

	public void changeMbomRevDate2(Date mbomRevDate2) {
		this.ucfMbomRevDate2 = mbomRevDate2;

	}

	public void changeMbomRevDate3(Date mbomRevDate3) {
		this.ucfMbomRevDate3 = mbomRevDate3;

	}

	public void changeMbomRevDate4(Date mbomRevDate4) {
		this.ucfMbomRevDate4 = mbomRevDate4;

	}

	public void changeMbomRevDate5(Date mbomRevDate5) {
		this.ucfMbomRevDate5 = mbomRevDate5;

	}

	public void changeMbomRevFlag1(Character mbomRevFlag1) {
		this.ucfMbomRevFlag1 = mbomRevFlag1;

	}

	public void changeMbomRevFlag2(Character mbomRevFlag2) {
		this.ucfMbomRevFlag2 = mbomRevFlag2;

	}

	public void changeMbomRevFlag3(Character mbomRevFlag3) {
		this.ucfMbomRevFlag3 = mbomRevFlag3;

	}

	public void changeMbomRevFlag4(Character mbomRevFlag4) {
		this.ucfMbomRevFlag4 = mbomRevFlag4;

	}

	public void changeMbomRevFlag5(Character mbomRevFlag5) {
		this.ucfMbomRevFlag5 = mbomRevFlag5;

	}

	public void changeMbomRevNumer1(BigDecimal mbomRevNumber1) {
		this.ucfMbomRevNum1 = mbomRevNumber1;

	}

	public void changeMbomRevNumer2(BigDecimal mbomRevNumber2) {
		this.ucfMbomRevNum2 = mbomRevNumber2;

	}

	public void changeMbomRevNumer3(BigDecimal mbomRevNumber3) {
		this.ucfMbomRevNum3 = mbomRevNumber3;

	}

	public void changeMbomRevNumer4(BigDecimal mbomRevNumber4) {
		this.ucfMbomRevNum4 = mbomRevNumber4;

	}

	public void changeMbomRevNumer5(BigDecimal mbomRevNumber5) {
		this.ucfMbomRevNum5 = mbomRevNumber5;

	}

	public void changeMbomRevVarChar1(String mbomRevVarChar1) {
		this.ucfMbomRevVch1 = mbomRevVarChar1;

	}

	public void changeMbomRevVarChar10(String mbomRevVarChar10) {
		this.ucfMbomRevVch10 = mbomRevVarChar10;

	}

	public void changeMbomRevVarChar11(String mbomRevVarChar11) {
		this.ucfMbomRevVch11 = mbomRevVarChar11;

	}

	public void changeMbomRevVarChar12(String mbomRevVarChar12) {
		this.ucfMbomRevVch12 = mbomRevVarChar12;

	}

	public void changeMbomRevVarChar13(String mbomRevVarChar13) {
		this.ucfMbomRevVch13 = mbomRevVarChar13;

	}

	public void changeMbomRevVarChar14(String mbomRevVarChar14) {
		this.ucfMbomRevVch14 = mbomRevVarChar14;

	}

	public void changeMbomRevVarChar15(String mbomRevVarChar15) {
		this.ucfMbomRevVch15 = mbomRevVarChar15;

	}

	public void changeMbomRevVarChar2(String mbomRevVarChar2) {
		this.ucfMbomRevVch2 = mbomRevVarChar2;

	}

	public void changeMbomRevVarChar2551(String mbomRevVarChar2551) {
		this.ucfMbomRevVch2551 = mbomRevVarChar2551;

	}

	public void changeMbomRevVarChar2552(String mbomRevVarChar2552) {
		this.ucfMbomRevVch2552 = mbomRevVarChar2552;

	}

	public void changeMbomRevVarChar2553(String mbomRevVarChar2553) {
		this.ucfMbomRevVch2553 = mbomRevVarChar2553;

	}

	public void changeMbomRevVarChar3(String mbomRevVarChar3) {
		this.ucfMbomRevVch3 = mbomRevVarChar3;

	}

	public void changeMbomRevVarChar4(String mbomRevVarChar4) {
		this.ucfMbomRevVch4 = mbomRevVarChar4;

	}

	public void changeMbomRevVarChar40001(String mbomRevVarChar40001) {
		this.ucfMbomRevVch40001 = mbomRevVarChar40001;

	}

	public void changeMbomRevVarChar40002(String mbomRevVarChar40002) {
		this.ucfMbomRevVch40002 = mbomRevVarChar40002;

	}

	public void changeMbomRevVarChar5(String mbomRevVarChar5) {
		this.ucfMbomRevVch5 = mbomRevVarChar5;

	}

	public void changeMbomRevVarChar6(String mbomRevVarChar6) {
		this.ucfMbomRevVch6 = mbomRevVarChar6;

	}

	public void changeMbomRevVarChar7(String mbomRevVarChar7) {
		this.ucfMbomRevVch7 = mbomRevVarChar7;

	}

	public void changeMbomRevVarChar8(String mbomRevVarChar8) {
		this.ucfMbomRevVch8 = mbomRevVarChar8;

	}

	public void changeMbomRevVarChar9(String mbomRevVarChar9) {
		this.ucfMbomRevVch9 = mbomRevVarChar9;

	}

	/**
	 * Bean-style accessors over the same fields the change methods write; whichever call ran last
	 * wins.
	 */
	public String getUcfMbomRevVch1() {
		return ucfMbomRevVch1;
	}

	public void setUcfMbomRevVch1(String ucfMbomRevVch1) {
		this.ucfMbomRevVch1 = ucfMbomRevVch1;
	}

	public String getUcfMbomRevVch2() {
		return ucfMbomRevVch2;
	}

	public void setUcfMbomRevVch2(String ucfMbomRevVch2) {
		this.ucfMbomRevVch2 = ucfMbomRevVch2;
	}

	public String getUcfMbomRevVch3() {
		return ucfMbomRevVch3;
	}

	public void setUcfMbomRevVch3(String ucfMbomRevVch3) {
		this.ucfMbomRevVch3 = ucfMbomRevVch3;
	}

	public String getUcfMbomRevVch4() {
		return ucfMbomRevVch4;
	}

	public void setUcfMbomRevVch4(String ucfMbomRevVch4) {
		this.ucfMbomRevVch4 = ucfMbomRevVch4;
	}

	public String getUcfMbomRevVch5() {
		return ucfMbomRevVch5;
	}

	public void setUcfMbomRevVch5(String ucfMbomRevVch5) {
		this.ucfMbomRevVch5 = ucfMbomRevVch5;
	}

	public String getUcfMbomRevVch6() {
		return ucfMbomRevVch6;
	}

	public void setUcfMbomRevVch6(String ucfMbomRevVch6) {
		this.ucfMbomRevVch6 = ucfMbomRevVch6;
	}

	public String getUcfMbomRevVch7() {
		return ucfMbomRevVch7;
	}

	public void setUcfMbomRevVch7(String ucfMbomRevVch7) {
		this.ucfMbomRevVch7 = ucfMbomRevVch7;
	}

	public String getUcfMbomRevVch8() {
		return ucfMbomRevVch8;
	}

	public void setUcfMbomRevVch8(String ucfMbomRevVch8) {
		this.ucfMbomRevVch8 = ucfMbomRevVch8;
	}

	public String getUcfMbomRevVch9() {
		return ucfMbomRevVch9;
	}

	public void setUcfMbomRevVch9(String ucfMbomRevVch9) {
		this.ucfMbomRevVch9 = ucfMbomRevVch9;
	}

	public String getUcfMbomRevVch10() {
		return ucfMbomRevVch10;
	}

	public void setUcfMbomRevVch10(String ucfMbomRevVch10) {
		this.ucfMbomRevVch10 = ucfMbomRevVch10;
	}

	public String getUcfMbomRevVch11() {
		return ucfMbomRevVch11;
	}

	public void setUcfMbomRevVch11(String ucfMbomRevVch11) {
		this.ucfMbomRevVch11 = ucfMbomRevVch11;
	}

	public String getUcfMbomRevVch12() {
		return ucfMbomRevVch12;
	}

	public void setUcfMbomRevVch12(String ucfMbomRevVch12) {
		this.ucfMbomRevVch12 = ucfMbomRevVch12;
	}

	public String getUcfMbomRevVch13() {
		return ucfMbomRevVch13;
	}

	public void setUcfMbomRevVch13(String ucfMbomRevVch13) {
		this.ucfMbomRevVch13 = ucfMbomRevVch13;
	}

	public String getUcfMbomRevVch14() {
		return ucfMbomRevVch14;
	}

	public void setUcfMbomRevVch14(String ucfMbomRevVch14) {
		this.ucfMbomRevVch14 = ucfMbomRevVch14;
	}

	public String getUcfMbomRevVch15() {
		return ucfMbomRevVch15;
	}

	public void setUcfMbomRevVch15(String ucfMbomRevVch15) {
		this.ucfMbomRevVch15 = ucfMbomRevVch15;
	}

	public String getUcfMbomRevVch2551() {
		return ucfMbomRevVch2551;
	}

	public void setUcfMbomRevVch2551(String ucfMbomRevVch2551) {
		this.ucfMbomRevVch2551 = ucfMbomRevVch2551;
	}

	public String getUcfMbomRevVch2552() {
		return ucfMbomRevVch2552;
	}

	public void setUcfMbomRevVch2552(String ucfMbomRevVch2552) {
		this.ucfMbomRevVch2552 = ucfMbomRevVch2552;
	}

	public String getUcfMbomRevVch2553() {
		return ucfMbomRevVch2553;
	}

	public void setUcfMbomRevVch2553(String ucfMbomRevVch2553) {
		this.ucfMbomRevVch2553 = ucfMbomRevVch2553;
	}

	public String getUcfMbomRevVch40001() {
		return ucfMbomRevVch40001;
	}

	public void setUcfMbomRevVch40001(String ucfMbomRevVch40001) {
		this.ucfMbomRevVch40001 = ucfMbomRevVch40001;
	}

	public String getUcfMbomRevVch40002() {
		return ucfMbomRevVch40002;
	}

	public void setUcfMbomRevVch40002(String ucfMbomRevVch40002) {
		this.ucfMbomRevVch40002 = ucfMbomRevVch40002;
	}

	public BigDecimal getUcfMbomRevNum1() {
		return ucfMbomRevNum1;
	}

	public void setUcfMbomRevNum1(BigDecimal ucfMbomRevNum1) {
		this.ucfMbomRevNum1 = ucfMbomRevNum1;
	}

	public BigDecimal getUcfMbomRevNum2() {
		return ucfMbomRevNum2;
	}

	public void setUcfMbomRevNum2(BigDecimal ucfMbomRevNum2) {
		this.ucfMbomRevNum2 = ucfMbomRevNum2;
	}

	public BigDecimal getUcfMbomRevNum3() {
		return ucfMbomRevNum3;
	}

	public void setUcfMbomRevNum3(BigDecimal ucfMbomRevNum3) {
		this.ucfMbomRevNum3 = ucfMbomRevNum3;
	}

	public BigDecimal getUcfMbomRevNum4() {
		return ucfMbomRevNum4;
	}

	public void setUcfMbomRevNum4(BigDecimal ucfMbomRevNum4) {
		this.ucfMbomRevNum4 = ucfMbomRevNum4;
	}

	public BigDecimal getUcfMbomRevNum5() {
		return ucfMbomRevNum5;
	}

	public void setUcfMbomRevNum5(BigDecimal ucfMbomRevNum5) {
		this.ucfMbomRevNum5 = ucfMbomRevNum5;
	}

	public Date getUcfMbomRevDate1() {
		return ucfMbomRevDate1;
	}

	public void setUcfMbomRevDate1(Date ucfMbomRevDate1) {
		this.ucfMbomRevDate1 = ucfMbomRevDate1;
	}

	public Date getUcfMbomRevDate2() {
		return ucfMbomRevDate2;
	}

	public void setUcfMbomRevDate2(Date ucfMbomRevDate2) {
		this.ucfMbomRevDate2 = ucfMbomRevDate2;
	}

	public Date getUcfMbomRevDate3() {
		return ucfMbomRevDate3;
	}

	public void setUcfMbomRevDate3(Date ucfMbomRevDate3) {
		this.ucfMbomRevDate3 = ucfMbomRevDate3;
	}

	public Date getUcfMbomRevDate4() {
		return ucfMbomRevDate4;
	}

	public void setUcfMbomRevDate4(Date ucfMbomRevDate4) {
		this.ucfMbomRevDate4 = ucfMbomRevDate4;
	}

	public Date getUcfMbomRevDate5() {
		return ucfMbomRevDate5;
	}

	public void setUcfMbomRevDate5(Date ucfMbomRevDate5) {
		this.ucfMbomRevDate5 = ucfMbomRevDate5;
	}

	public Character getUcfMbomRevFlag1() {
		return ucfMbomRevFlag1;
	}

	public void setUcfMbomRevFlag1(Character ucfMbomRevFlag1) {
		this.ucfMbomRevFlag1 = ucfMbomRevFlag1;
	}

	public Character getUcfMbomRevFlag2() {
		return ucfMbomRevFlag2;
	}

	public void setUcfMbomRevFlag2(Character ucfMbomRevFlag2) {
		this.ucfMbomRevFlag2 = ucfMbomRevFlag2;
	}

	public Character getUcfMbomRevFlag3() {
		return ucfMbomRevFlag3;
	}

	public void setUcfMbomRevFlag3(Character ucfMbomRevFlag3) {
		this.ucfMbomRevFlag3 = ucfMbomRevFlag3;
	}

	public Character getUcfMbomRevFlag4() {
		return ucfMbomRevFlag4;
	}

	public void setUcfMbomRevFlag4(Character ucfMbomRevFlag4) {
		this.ucfMbomRevFlag4 = ucfMbomRevFlag4;
	}

	public Character getUcfMbomRevFlag5() {
		return ucfMbomRevFlag5;
	}

	public void setUcfMbomRevFlag5(Character ucfMbomRevFlag5) {
		this.ucfMbomRevFlag5 = ucfMbomRevFlag5;
	}

	/**
	 * Updates only the key; items and reference designators keep their old parent change. Use
	 * changeManufacturingBomChange to push the value down to them.
	 */
	public void changeMfgBomChange(String mfgBomChg) {
		this.bomId.setMfgBomChg(mfgBomChg);

	}

	public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;

	}

	public void changePlgGroup(String plgGroup) {
		this.plgGroup = plgGroup;

	}

	public void changePositionFlag(Boolean positionFlag) {
		this.positionFlag = positionFlag;

	}

	public void changeProgram(String program) {
		this.program = program;

	}

	public void changeProject(String project) {
		this.project = project;

	}

	public void changeVisualFileLink(String visualFileLink) {
		this.visualFileLink = visualFileLink;

	}

	public void changeWorkLoc(String workLoc) {
		this.workLoc = workLoc;

	}

	/**
	 * @see com.alvotor.solumina.planning.bom.Bom#addBomEffToBom(com.alvotor.solumina.planning.bom.BomEff)
	 */
	public void addBomEffToBom(BomEff bomEff) {
		// Copies the BOM number and MBOM change from the key into the effectivity's id at add
		// time, so bomId must be set and the effectivity's id non-null. A later key change does
		// not reach effectivities already added.
		bomEff.getBomEffId().setBomNo(this.bomId.getBomNo());
		bomEff.getBomEffId().setMfgBomChg(this.bomId.getMfgBomChg());
		addDTOToList(bomEff, bomEffs);

	}

	/**
	 * @see com.alvotor.solumina.planning.bom.Bom#addBomLineToBom(com.alvotor.solumina.planning.bom.BomLine)
	 */
	public void addBomLineToBom(BomLine bomLine) {
		// Same stamping as in addBomEffToBom, applied to the line's id before it is appended.
		bomLine.getBomLineId().setBomNo(this.bomId.getBomNo());
		bomLine.getBomLineId().setMfgBomChg(this.bomId.getMfgBomChg());
		addDTOToList(bomLine, bomLines);

	}

	/**
	 * @see com.alvotor.solumina.planning.bom.Bom#addBomSecurityGroupToBom(com.alvotor.solumina.planning.bom.BomSecurityGroup)
	 */
	public void addBomSecurityGroupToBom(BomSecurityGroup bomSecurityGroup) {
		// Appended as given; no key is stamped on the group.
		addDTOToList(bomSecurityGroup, bomSecurityGroups);

	}

	/**
	 * @see com.alvotor.solumina.planning.bom.Bom#findItemInBom(java.lang.String,
	 *      java.lang.String, java.lang.String)
	 */
	public BomItem findItemInBom(String partNo, String partChg, String positionNo) {
		// Matches on part number and revision only, not on BOM number or MBOM change, and returns
		// the first hit in insertion order. Returns null when partNo or partChg is null or nothing
		// matches.
		BomItem foundItem = null;
		if ((partNo != null) && (partChg != null) && (this.bomItems != null)) {
			Iterator iter = this.bomItems.iterator();
			while (iter.hasNext()) {
				BomItem otherBomItem = (BomItem) iter.next();
				String otherPartNo = otherBomItem.getBomItemId().getPartId().getItemNumber();
				String otherPartChg = otherBomItem.getBomItemId().getPartId().getItemRevision();

				if (partNo.equals(otherPartNo) && partChg.equals(otherPartChg)) {
					foundItem = otherBomItem;
					break;
				}
			}
		}
		return foundItem;
	}

	/**
	 * @see com.alvotor.solumina.planning.bom.Bom#findChildBomInBom(java.lang.String,
	 *      java.lang.String)
	 */
	public Bom findChildBomInBom(String partNo, String partChg) {
		// Searches the child BOMs added through addChildBomsToBom by their key's part number and
		// revision. The MBOM change is not compared, so when two changes of the same part were
		// added, the one added first is returned.
		Bom childBom = null;
		if ((partNo != null) && (partChg != null) && (this.subassemblyBoms != null)) {
			Iterator iter = this.subassemblyBoms.iterator();
			while (iter.hasNext()) {
				Bom otherChildBom = (Bom) iter.next();
				String otherPartNo = otherChildBom.getBomId().getPartId().getItemNumber();
				String otherPartChg = otherChildBom.getBomId().getPartId().getItemRevision();

				if (partNo.equals(otherPartNo) && partChg.equals(otherPartChg)) {
					childBom = otherChildBom;
					break;
				}
			}
		}
		return childBom;
	}

	public Boolean getObsoleteRecordFlag() {

		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	/**
	 * @see com.alvotor.solumina.planning.bom.Bom#changeBomSecurityGroups(List)
	 */
	public void changeBomSecurityGroups(List<BomSecurityGroup> bomSecurityGroups) {
		// Replaces the list reference with the caller's list; later addBomSecurityGroupToBom calls
		// append to that list.
		this.bomSecurityGroups = bomSecurityGroups;
	}

	public Character getPhantomKitFlag() {
		return phantomKitFlag;
	}

	/**
	 * setPhantomKitFlag and changePhantomKitFlag assign the same field.
	 */
	public void setPhantomKitFlag(Character phantomKitFlag) {
		this.phantomKitFlag = phantomKitFlag;
	}

	public void changePhantomKitFlag(Character phantomKitFlag) {
		this.phantomKitFlag = phantomKitFlag;
	}

	/**
	 * @see com.alvotor.solumina.planning.bom.Bom#findItemsInBom(com.alvotor.solumina.planning.bom.BomItemId)
	 */
	public List<BomItem> findItemsInBom(BomItemId bomItemId) {
		// Same four-part match and "N/A" mapping as findItemInBom(BomItemId), but collects every
		// match in insertion order instead of stopping at the first. Always returns a new list,
		// empty when bomItemId is null or nothing matches, so callers need no null check.
		List<BomItem> bomItemsList = new ArrayList<BomItem>();
		BomItem foundItem = null;
		if ((bomItemId != null) && (this.bomItems != null)) {
			String searchPartNo = bomItemId.getPartId().getItemNumber();
			String searchPartChg = bomItemId.getPartId().getItemRevision();
			String searchMfgBomNo = bomItemId.getItemBomNo() == null ? "N/A" : bomItemId.getItemBomNo();
			String searchMfgBomChg = bomItemId.getItemMfgBomChg() == null ? "N/A" : bomItemId.getItemMfgBomChg();

			Iterator iter = this.bomItems.iterator();
			while (iter.hasNext()) {
				BomItem otherBomItem = (BomItem) iter.next();
				String otherPartNo = otherBomItem.getBomItemId().getPartId().getItemNumber();
				String otherPartChg = otherBomItem.getBomItemId().getPartId().getItemRevision();
				String otherMfgBomNo = otherBomItem.getBomItemId().getItemBomNo() == null ? "N/A" : otherBomItem
						.getBomItemId().getItemBomNo();
				String otherMfgBomChg = otherBomItem.getBomItemId().getItemMfgBomChg() == null ? "N/A" : otherBomItem
						.getBomItemId().getItemMfgBomChg();

				if (searchPartNo.equals(otherPartNo) && searchPartChg.equals(otherPartChg)
						&& searchMfgBomNo.equals(otherMfgBomNo) && searchMfgBomChg.equals(otherMfgBomChg)) {
					foundItem = otherBomItem;
					bomItemsList.add(foundItem);

				}
			}
		}
		return bomItemsList;
	}

	
	public String getWorkFlow() {
		return this.workFlow;
	}

	public void changeWorkFlow(String workFlow) {
		this.workFlow = workFlow;
	}

	
	/**
	 * Returns the live list, not a copy.
	 */
	public List getBomRelatedDocuments() {
		return this.bomRelatedDocuments;
	}

	/**
	 * Keeps the caller's list itself rather than a copy.
	 */
	public void changeBomRelatedDocuments(List relatedDocuments) {
		this.bomRelatedDocuments = relatedDocuments;
	}

	
	public String getCreatedFromBomId() {
		return this.createdFromBomId;
	}

	public void changeCreatedFromBomId(String createdFromBomId) {
		this.createdFromBomId = createdFromBomId;
	}

	/**
	 * @return the isComponentExists
	 */
	public boolean isComponentExists() {
		return isComponentExists;
	}

	/**
	 * @param isComponentExists the isComponentExists to set
	 */
	public void setComponentExists(boolean isComponentExists) {
		this.isComponentExists = isComponentExists;
	}

	
	
	
	public String getWorkLocId() {
		return workLocId;
	}

	public void setWorkLocId(String workLocId) {
		this.workLocId = workLocId;
	}

	
	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * This method returns bomPart object
	 * @return bomPart
	 */
	public Item getBomPart() {
		return bomPart;
	}

	/**
	 * This method sets bom part object
	 * @param bomPart
	 */
	public void setBomPart(Item bomPart) {
		this.bomPart = bomPart;
	}

	/**
	 * Held alongside bomId; no method here keeps the two in step.
	 */
	public MfgBomRev getMfgBomRev() {
		return mfgBomRev;
	}

	public void setMfgBomRev(MfgBomRev mfgBomRev) {
		this.mfgBomRev = mfgBomRev;
	}
	
	
}
