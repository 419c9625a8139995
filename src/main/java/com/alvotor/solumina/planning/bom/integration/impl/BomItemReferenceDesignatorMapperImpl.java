/*
 * Converts BOM item reference designators between OAGIS XML elements and BomItem domain objects,
 * in both directions. On the way in, map builds a key from the normalized designator text and the
 * destination item's id. It then finds or creates the matching designator on the BomItem according
 * to the action code and copies preference rank and quantity onto it. On the way out,
 * mapBOMItemReferenceDesignatorType fills a new XML element from a domain designator. getObjectId
 * derives the same kind of key from an XML element alone by walking up to its enclosing
 * BOMItemData element, so the item mapper must be set before it is called.
 */
package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.BOMItemReferenceDesignatorType;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemId;
import com.alvotor.solumina.planning.bom.BomItemRefDesId;
import com.alvotor.solumina.planning.bom.BomItemReferenceDesignator;
import com.alvotor.solumina.planning.bom.integration.BomItemMapper;
import com.alvotor.solumina.planning.bom.integration.BomItemReferenceDesignatorMapper;
import com.alvotor.solumina.planning.bom.integration.BomMapper;
import com.alvotor.solumina.sfcore.application.IMessage;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.BOMItemDataType;

/**
 * <p>
 * Title: BomItemReferenceDesignatorMapperImpl
 * </p>
 * 
 */
public class BomItemReferenceDesignatorMapperImpl implements BomItemReferenceDesignatorMapper {

	/**
	 * Used by getObjectId to turn the enclosing BOMItemData element into the parent item id.
	 */
	private BomItemMapper bomItemMapper;
	private BomMapper bomMapper;

	/**
	 * Receives the BIS errors raised by map when an action code conflicts with the designators
	 * already on the item; it must be set before map reaches those cases.
	 */
	private IMessage message = null;
	
	public void setMessage(IMessage message) {
		this.message = message;
	}
	
	/**
	 * @return the bomItemMapper
	 */
	public BomItemMapper getBomItemMapper() {
		return bomItemMapper;
	}

	/**
	 * @param bomItemMapper
	 *            the bomItemMapper to set
	 */
	public void setBomItemMapper(BomItemMapper bomItemMapper) {
		this.bomItemMapper = bomItemMapper;
	}
	
	/**
	 * @return the bomMapper
	 */
	public BomMapper getBomMapper() {
		return bomMapper;
	}

	/**
	 * @param bomMapper
	 *            the bomMapper to set
	 */
	public void setBomMapper(BomMapper bomMapper) {
		this.bomMapper = bomMapper;
	}
	
	@Override
	public BomItemRefDesId getBomItemRefDesId(BOMItemReferenceDesignatorType bomItemRefDesType,
			BomItemId parentBomItemId) {
		String refDes = null;
		BomItemRefDesId refDesId = null;
		// Returns null when the element carries no reference designator, and map then leaves the
		// item untouched; otherwise the text is normalized by
		// SoluminaUtils.toUpperCaseWithSpecialChars before it becomes part of the key.
		if (bomItemRefDesType.isSetReferenceDesignator()) {
			if (bomItemRefDesType.isSetReferenceDesignator()) {
				refDes = SoluminaUtils.toUpperCaseWithSpecialChars(bomItemRefDesType.getReferenceDesignator()
						.getStringValue());
				refDesId = new BomItemRefDesId(refDes, parentBomItemId);
			}
		}
		return refDesId;
	}

	public Object getObjectId(XmlObject xmlObject) {

		Object obj = null;

		// The three toParent steps assume the designator element sits exactly three levels below
		// BOMItemData; any other nesting makes the cast below throw ClassCastException.
		XmlCursor cursor = xmlObject.newCursor();
		cursor.toParent();
		cursor.toParent();		
		cursor.toParent();// BOMItemData

		BOMItemDataType bomItemDataType = (BOMItemDataType) cursor.getObject();
		// The parent id is read from the XML, so this key equals the one map builds from
		// destinationBomItem.getBomItemId() only when both describe the same item.
		BomItemId parentBomItemId = bomItemMapper.getBomItemId(bomItemDataType);
		
		obj = getBomItemRefDesId((BOMItemReferenceDesignatorType) xmlObject, parentBomItemId);
		
		return obj;
	}

	@Override
	public void map(MappingAction inboundAction, BomItem destinationBomItem) {
		
		
		
		// The source object must be a BOMItemReferenceDesignatorType, and the action code decides
		// between the add branch and the change branch.
		Object sourceObject = inboundAction.getSourceObject();
		ActionCode actionCode = inboundAction.getActionCode();
		BomItemRefDesId bomItemRefDesId = null;
		
		BOMItemReferenceDesignatorType bomItemRefDesType = (BOMItemReferenceDesignatorType) sourceObject;
		
		bomItemRefDesId = getBomItemRefDesId(bomItemRefDesType,destinationBomItem.getBomItemId());
			
		if (bomItemRefDesId != null) {

			BomItemReferenceDesignator refDes = null;

			// A null result means no designator with this key exists yet on the destination item.
			refDes = destinationBomItem.findRefDesInItem(bomItemRefDesId);

		
			//Add new REF DES working in AND ADD mode
			if(actionCode.isAdd()){
				if (refDes == null) {
					refDes = destinationBomItem.newBomItemRefDesInstance(bomItemRefDesId);
					refDes.setUserField("ACTION_CODE", actionCode.toString());
					destinationBomItem.addBomItemRefDesToBomItem(refDes);					
				} else {
					message.raiseBISError("MFI_A04A38A1DA414D9F9E5311E98DF81C51",refDes.getBomItemRefDesId().getRefDes());
				}
			}
			//REF DES available in AND CHANGE ACTION. Fail action for other than REPLACE mode
			else{
				if(refDes == null){					
					//REPLACE means add new REF DES
					if(actionCode.isReplace() && bomItemRefDesId != null && refDes == null){
						refDes = destinationBomItem.newBomItemRefDesInstance(bomItemRefDesId);
						actionCode = ActionCode.ADD;
						inboundAction =  new MappingAction(actionCode, inboundAction.getSourceObject());
						refDes.setUserField("ACTION_CODE", actionCode.toString());
						destinationBomItem.addBomItemRefDesToBomItem(refDes);
					}else{
						message.raiseBISError("MFI_02456A56004B4354B13F8A45BEA577DA",bomItemRefDesId.getParentBomItemId().getPartId().getItemNumber(),bomItemRefDesId.getParentBomItemId().getPartId().getItemRevision(),bomItemRefDesId.getParentBomItemId().getItemMfgBomChg(),bomItemRefDesId.getRefDes());
					}
				}
								
				// Stores the effective code in ACTION_CODE, which is ADD when REPLACE has just
				// created the designator and the inbound code otherwise.
				refDes.setUserField("ACTION_CODE", actionCode.toString());		
				
			}

			
			// Every path that reaches here copies rank and quantity, including updates to a
			// designator that already exists.
			mapBomItemRefDes(bomItemRefDesType, refDes);			
		}
	}

	private void mapBomItemRefDes(
			BOMItemReferenceDesignatorType bomItemRefDesType,
			BomItemReferenceDesignator destinationRefDes) {
		
		// Values are passed exactly as the XML getters return them, without any check of whether
		// the elements are set.
		destinationRefDes.changeReferenceDesignatorPreferedRank(bomItemRefDesType.getReferenceDesignatorPreferenceRank());
		destinationRefDes.changeReferenceDesignatorQuantity(bomItemRefDesType.getReferenceDesignatorQuantity());
	}

	@Override
	public BOMItemReferenceDesignatorType mapBOMItemReferenceDesignatorType(BomItemReferenceDesignator bomItemRefDes) {

		// A null designator yields null rather than an empty XML element.
		if (bomItemRefDes == null) {
			return null;
		}

		return convertBomItemReferenceDesignatorToXml(bomItemRefDes, BOMItemReferenceDesignatorType.Factory.newInstance());

	}

	/**
	 * Copies the reference designator, preference rank and quantity of the given reference designator into the
	 * given XML element, skipping values that are not set.
	 * 
	 * @param bomItemRefDes
	 *            the reference designator to convert
	 * @param bomItemRefDesXml
	 *            the XML element to fill
	 * @return the filled XML element
	 */
	protected BOMItemReferenceDesignatorType convertBomItemReferenceDesignatorToXml(
			BomItemReferenceDesignator bomItemRefDes, BOMItemReferenceDesignatorType bomItemRefDesXml) {

		// Each field is written only when it is non-null, so unset values are simply absent from
		// the produced XML.
		if (bomItemRefDes.getBomItemRefDesId().getRefDes() != null) {
			bomItemRefDesXml.addNewReferenceDesignator().setStringValue(
					bomItemRefDes.getBomItemRefDesId().getRefDes());
		}
		if (bomItemRefDes.getReferenceDesignatorPreferedRank() != null) {		
			bomItemRefDesXml.setReferenceDesignatorPreferenceRank(bomItemRefDes.getReferenceDesignatorPreferedRank());
		}
		if (bomItemRefDes.getReferenceDesignatorQuantity() != null) {
			bomItemRefDesXml.setReferenceDesignatorQuantity(bomItemRefDes.getReferenceDesignatorQuantity());
		}

		return bomItemRefDesXml;
	}
}
