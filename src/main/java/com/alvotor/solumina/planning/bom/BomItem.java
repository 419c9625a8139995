/*
 * Declares what callers can do with one component line of a BOM. The line is identified by a
 * BomItemId that ties a part ItemId and a change value to a parent BomId. Line values are read
 * through get methods and written mostly through change methods. Reference designators hang off
 * the line and are reached by BomItemRefDesId keys, which pair the designator text with a parent
 * BomItemId. Alternates are found or built by BomItemAlternateId. Item data such as title, type
 * and unit of measure sits directly on the line, next to the associated Item from
 * getBomComponentPart.
 */
package com.alvotor.solumina.planning.bom;

import com.alvotor.solumina.planning.item.Item;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

/**
 * Contract for one component line of a BOM: quantity, item data, reference designators,
 * alternates, effectivity and user-defined columns.
 */
public interface BomItem {

	/**
	 * Two such ids are equal when change, parent BomId and part ItemId all match, with a null
	 * change and "N/A" counted as the same. Their bomCompId and itemBomNo never affect equality.
	 */
	public abstract BomItemId getBomItemId();

	/**
	 * A parent BomId matches another only when work location and revision date also agree, so a
	 * parent built with the short constructors, which leave those null, will not match one built
	 * with them.
	 */
	public abstract BomId getParentBomId();

	/**
	 * Each designator is keyed by a BomItemRefDesId that combines the designator text with the
	 * BomItemId of its line.
	 */
	public abstract BomItemReferenceDesignator[] getBomItemRefDes();

	/**
	 * Count of the reference designators attached to this line.
	 */
	public abstract int getBomItemRefDesSize();

	public abstract BigDecimal getQuantity();

	public abstract String getActionCode();

	/**
	 * Held as a plain String, separate from the structured BomId that getParentBomId returns;
	 * changeParentItemId writes it.
	 */
	public abstract String getParentItemId();

	public abstract String getItemTitle();

	public abstract String getItemSubtype();

	public abstract String getItemNotes();

	public abstract String getPartAction();

	public abstract String getFindNumber();

	public abstract String getBomLineNumber();

	public abstract String getItemExternalPLMNo();

	public abstract String getItemUom();

	public abstract String getItemVisualFileLink();

	/**
	 * Values are stored and looked up by column name, paired with setUserField.
	 */
	public abstract Object getUserField(String fieldName);

	/**
	 * Attaches an existing designator; newBomItemRefDesInstance creates one from an id and
	 * findRefDesInItem looks one up by id.
	 */
	public abstract void addBomItemRefDesToBomItem(BomItemReferenceDesignator bomItemReferenceDesignator);

	/**
	 * The change* methods update values on this line, while the set* methods below sit beside them
	 * for some of the same flags.
	 */
	public abstract void changeParentItemId(String parentItemId);

	/**
	 * No getter for item number or revision is declared here; the ItemId from
	 * getBomItemId().getPartId() exposes getItemNumber and getItemRevision.
	 */
	public abstract void changeItemId(String itemId);

	public abstract void changeItemNotes(String itemNotes);

	public abstract void changeItemRev(String itemRev);

	public abstract void changeItemTitle(String itemTitle);

	public abstract void changeItemSubtype(String itemSubtype);

	public abstract String getItemType();

	public abstract void changeItemType(String itemType);

	public abstract void changeItemUom(String itemUom);

	public abstract void changeItemVisualFileLink(String itemVisualLink);

	/**
	 * The ERP number and the security group have no getter in this interface, unlike the PLM
	 * number, so they can be written but not read through it.
	 */
	public abstract void changeItemExternalERPNo(String itemExternalERPNo);

	public abstract void changeItemExternalPLMNo(String itemExternalPLMNo);

	public abstract void changeItemSecurityGroup(String itemSecurityGroup);

	/**
	 * Quantity is a BigDecimal so fractional amounts are kept exactly.
	 */
	public abstract void changeQuantity(BigDecimal quantity);

	public abstract void changeFindNumber(String findNumber);

	public abstract void changeBomLineNumber(String bomLineNumber);

	public abstract void changePartAction(String partAction);

	/**
	 * The key passed in carries its own parent BomItemId. Calling keyString on that key throws
	 * NullPointerException when the parent line id, or that line id's parent BomId, is null.
	 */
	public abstract BomItemReferenceDesignator newBomItemRefDesInstance(BomItemRefDesId bomItemRefDesId);

	/**
	 * Keys compare equal only when both the designator text and the whole parent line id match.
	 * For example, "R1" under a line with a different change value is a different key.
	 */
	public abstract BomItemReferenceDesignator findRefDesInItem(BomItemRefDesId refDesId);

	/**
	 * A plain string on the line, separate from the alternate objects that are reached by
	 * BomItemAlternateId.
	 */
	public abstract String getBomItemAlternateGroup();

	public abstract void changeBomItemAlternateGroup(String bomItemAlternateGroup);

	/**
	 * Looks up an alternate by id; createBomItemAlternate builds a new one for that id.
	 */
	public abstract BomItemAlternate getBomItemAlternate(BomItemAlternateId bomItemAlternateId);

	public abstract BomItemAlternate createBomItemAlternate(BomItemAlternateId bomItemAlternateId);

	/**
	 * Raw Set; callers cast its elements themselves.
	 */
	public abstract Set getBomItemAlternates();

	public abstract String getUnitType();

	public abstract void changeUnitType(String unitType);

	/**
	 * Effectivity is offered both as strings and as dates; the two forms have separate accessors.
	 */
	public abstract String getEffFrom();

	public abstract void changeEffFrom(String effFrom);

	public abstract String getEffThru();

	public abstract void changeEffThru(String effThru);

	public abstract Date getEffFromDate();

	public abstract void changeEffFromDate(Date effFromDate);

	public abstract Date getEffThruDate();

	public abstract void changeEffThruDate(Date effThruDate);
	
	public abstract void setActionCode(String actionCode);
	
	/**
	 * Pairs with getUserField above, under the same column name.
	 */
	public abstract void setUserField(String fieldName, Object field);

	/**
	 * Fixed numbered slots for user-defined columns: fifteen text, five long text, five flags,
	 * five numbers and five dates.
	 */
	public abstract String getMbomVarChar1();
	public abstract String getMbomVarChar2();
	public abstract String getMbomVarChar3();
	public abstract String getMbomVarChar4();
	public abstract String getMbomVarChar5();
	public abstract String getMbomVarChar6();
	public abstract String getMbomVarChar7();
	public abstract String getMbomVarChar8();
	public abstract String getMbomVarChar9();
	public abstract String getMbomVarChar10();
	public abstract String getMbomVarChar11();
	public abstract String getMbomVarChar12();
	public abstract String getMbomVarChar13();
	public abstract String getMbomVarChar14();
	public abstract String getMbomVarChar15();
	public abstract String getMbomText1();
	public abstract String getMbomText2();
	public abstract String getMbomText3();
	public abstract String getMbomText4();
	public abstract String getMbomText5();
	public abstract Character getMbomFlag1();
	public abstract Character getMbomFlag2();
	public abstract Character getMbomFlag3();
	public abstract Character getMbomFlag4();
	public abstract Character getMbomFlag5();
	public abstract BigDecimal getMbomNumber1();
	public abstract BigDecimal getMbomNumber2();
	public abstract BigDecimal getMbomNumber3();
	public abstract BigDecimal getMbomNumber4();
	public abstract BigDecimal getMbomNumber5();
	public abstract Date getMbomDate1();
	public abstract Date getMbomDate2();
	public abstract Date getMbomDate3();
	public abstract Date getMbomDate4();
	public abstract Date getMbomDate5();

	/**
	 * Each change method takes the same type as the getter with the same suffix: String for text,
	 * Character for flags, BigDecimal for numbers and Date for dates.
	 */
	public abstract void changeMbomVarChar1(String mbomVarChar1);
	public abstract void changeMbomVarChar2(String mbomVarChar2);
	public abstract void changeMbomVarChar3(String mbomVarChar3);
	public abstract void changeMbomVarChar4(String mbomVarChar4);
	public abstract void changeMbomVarChar5(String mbomVarChar5);
	public abstract void changeMbomVarChar6(String mbomVarChar6);
	public abstract void changeMbomVarChar7(String mbomVarChar7);
	public abstract void changeMbomVarChar8(String mbomVarChar8);
	public abstract void changeMbomVarChar9(String mbomVarChar9);
	public abstract void changeMbomVarChar10(String mbomVarChar10);
	public abstract void changeMbomVarChar11(String mbomVarChar11);
	public abstract void changeMbomVarChar12(String mbomVarChar12);
	public abstract void changeMbomVarChar13(String mbomVarChar13);
	public abstract void changeMbomVarChar14(String mbomVarChar14);
	public abstract void changeMbomVarChar15(String mbomVarChar15);
	public abstract void changeMbomText1(String mbomText1);
	public abstract void changeMbomText2(String mbomText2);
	public abstract void changeMbomText3(String mbomText3);
	public abstract void changeMbomText4(String mbomText4);
	public abstract void changeMbomText5(String mbomText5);
	public abstract void changeMbomFlag1(Character mbomFlag1);
	public abstract void changeMbomFlag2(Character mbomFlag2);
	public abstract void changeMbomFlag3(Character mbomFlag3);
	public abstract void changeMbomFlag4(Character mbomFlag4);
	public abstract void changeMbomFlag5(Character mbomFlag5);
	public abstract void changeMbomNumber1(BigDecimal mbomNumber1);
	public abstract void changeMbomNumber2(BigDecimal mbomNumber2);
	public abstract void changeMbomNumber3(BigDecimal mbomNumber3);
	public abstract void changeMbomNumber4(BigDecimal mbomNumber4);
	public abstract void changeMbomNumber5(BigDecimal mbomNumber5);
	public abstract void changeMbomDate1(Date mbomDate1);
	public abstract void changeMbomDate2(Date mbomDate2);
	public abstract void changeMbomDate3(Date mbomDate3);
	public abstract void changeMbomDate4(Date mbomDate4);
	public abstract void changeMbomDate5(Date mbomDate5);

	/**
	 * Data-collection flags, each with both set and change variants below.
	 */
	public abstract Character getSerialFlag();
	public abstract Character getLotFlag();
	public abstract Character getExpFlag();
	public abstract Character getSpoolFlag();
	public abstract Character getOptDc1Flag();
	public abstract Character getOptDc2Flag();
	public abstract Character getOptDc3Flag();
	public abstract Character getOptDc4Flag();
	
	/**
	 * The set forms here and the change forms below take the same Character argument for each
	 * flag.
	 */
	public abstract void setSerialFlag(Character serialFlag);
	public abstract void setLotFlag(Character lotFlag);
	public abstract void setExpFlag(Character expFlag);
	public abstract void setSpoolFlag(Character spoolFlag);
	public abstract void setOptDc1Flag(Character optDc1Flag);
	public abstract void setOptDc2Flag(Character optDc2Flag);
	public abstract void setOptDc3Flag(Character optDc3Flag);
	public abstract void setOptDc4Flag(Character optDc4Flag);
	
	public abstract void changeSerialFlag(Character serialFlag);
	public abstract void changeLotFlag(Character lotFlag);
	public abstract void changeExpFlag(Character expFlag);
	public abstract void changeSpoolFlag(Character spoolFlag);
	public abstract void changeOptDc1Flag(Character optDc1Flag);
	public abstract void changeOptDc2Flag(Character optDc2Flag);
	public abstract void changeOptDc3Flag(Character optDc3Flag);
	public abstract void changeOptDc4Flag(Character optDc4Flag);

	/**
	 * Held as a plain String rather than as a BomId.
	 */
	public abstract String getLatestComponentBomId();
	public abstract void setLatestComponentBomId(String latestComponentBomId);

	/**
	 * Boolean wrappers, so null is a possible third state distinct from true and false.
	 */
	public abstract Boolean getPhantomKitFlag();
	public abstract void setPhantomKitFlag(Boolean phantomKitFlag);

	/**
	 * Unlike the phantom kit flag, which has a set method, this flag is written through a change
	 * method.
	 */
	public abstract Boolean getItemUomIntegerFlag();
	public abstract void changeItemUomIntegerFlag(Boolean itemUomIntegerFlag);

	/**
	 * Returns the Component part associated with this BomItem.
	 * 
	 * @return The part
	 */
	public abstract Item getBomComponentPart();

	/**
	 * Associates a Component part with this BomItem.
	 * 
	 * @param bomComponentPart
	 *            The item
	 */
	public abstract void setBomComponentPart(Item bomComponentPart);

	/**
	 * Configuration sets are raw and replaced wholesale by their setters.
	 */
	public abstract Set getBomItemConfigurations();

	/**
	 * Takes a raw Set, like the alternates and tool configurations.
	 */
	public abstract void setBomItemConfigurations(Set bomItemConfigurations);

	public abstract Set getBomToolConfigurations();

	/**
	 * A separate raw Set from the item configurations, with its own setter.
	 */
	public abstract void setBomToolConfigurations(Set bomToolConfigurations);

}
