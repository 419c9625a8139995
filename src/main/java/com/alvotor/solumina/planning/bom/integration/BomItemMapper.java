/*
 * Moves BOM item data between the OAGIS BOMItemDataType and the BomItem model. On the inbound
 * side, map takes a MappingAction for a whole Bom, and the mapBomItem overloads work per item with
 * an ActionCode. mapBOMItemType has its parameters pointing the other way, from a BomItem into the
 * OAGIS type.
 */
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

public interface BomItemMapper {

	BomItemId getBomItemId(BOMItemDataType inboundBomItemDataType);

	BOMItemDataType mapBOMItemType(BOMItemDataType bomItemData,
			BomItem bomItem);

	void map(MappingAction inboundAction, Bom destinationBom) throws Exception;

	/**
	 * The three overloads differ in what the caller already has: no position, a position number,
	 * or a position together with the destination BomItem; the last one takes its parameters in a
	 * different order, so check argument positions when calling it.
	 */
	void mapBomItem(BOMItemDataType bomItemDataType,Bom destinationBom, ActionCode actionCode) throws Exception;

	void mapBomItem(BOMItemDataType bomItemDataType,Bom destinationBom, ActionCode actionCode,String positionNo) throws Exception;

	void mapBomItem(BOMItemDataType bomItemDataType,ActionCode actionCode,String positionNo,BomItem destinationBomItem,Bom destinationBom) throws Exception;

	void getBomItemSpecification(BOMItemDataType inboundBomItemDataType, BomItem destinationBomItem);

	/**
	 * Unlike the other inbound methods it returns a String, so the caller gets a value back from
	 * the user-area mapping; effectivityType and bomPhantomFlag come in as plain strings.
	 */
	public String mapBOMItemDataUserArea(BOMItemDataType inboundBomItemDataType, BomItem destinationBomItem, ActionCode actionCode,
			String effectivityType, String bomPhantomFlag) throws Exception;
	
	/**
	 * Creates an alternate item of destinationBomItem under bomItemAlternateId and fills it from
	 * the OAGIS alternate data; bomPhantomFlag is passed on to the effectivity mapping.
	 */
	public BomItemAlternate mapBomCompAltItem(BomItemAlternate bomItemAlternate,BomItem destinationBomItem,AlternateItemType alternateItemType,String bomPhantomFlag, BomItemAlternateId bomItemAlternateId) throws Exception ;

}
