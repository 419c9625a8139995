package com.alvotor.solumina.planning.bom.integration;

import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.AlternateItemType;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemAlternate;
import com.alvotor.solumina.planning.bom.BomItemAlternateId;
import com.alvotor.solumina.planning.bom.BomItemId;

import org.openapplications.oagis.x9.BOMItemDataType;

/**
 * Maps between OAGIS BOMItemDataType messages and BomItem entities, in both directions.
 */
public interface BomItemMapper {

	BomItemId getBomItemId(BOMItemDataType bomItemData);

	BOMItemDataType mapBOMItemType(BOMItemDataType bomItemData,
			BomItem bomItem);

	void map(MappingAction action, Bom data) throws Exception;

	/**
	 * Three overloads map one item into a BOM: the first takes no line number, the second adds
	 * one, and the third also takes the target BomItem directly.
	 */
	void mapBomItem(BOMItemDataType bomItemData,Bom bom, ActionCode actionCode) throws Exception;

	void mapBomItem(BOMItemDataType bomItemData,Bom bom, ActionCode actionCode,String lineNo) throws Exception;

	void mapBomItem(BOMItemDataType bomItemData,ActionCode actionCode,String lineNo,BomItem bomItem,Bom bom) throws Exception;

	void getBomItemSpecification(BOMItemDataType bomItemData, BomItem bomItem);

	/**
	 * Maps the user-area part of an item message; the item number and site are passed in alongside
	 * the message data.
	 */
	public String mapBOMItemDataUserArea(BOMItemDataType bomItemData, BomItem bomItem, ActionCode actionCode,
			String itemNo, String siteId) throws Exception;
	
	/**
	 * Fills an alternate item of bomItem from the OAGIS alternate data, using the given line and
	 * alternate id.
	 */
	public BomItemAlternate mapBomCompAltItem(BomItemAlternate bomItemAlternate,BomItem bomItem,AlternateItemType alternateItemType,String lineNo, BomItemAlternateId bomItemAlternateId) throws Exception ;

}
