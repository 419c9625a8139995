/*
 * Converts BOM item reference designators between OAGIS XML elements and BomItem domain objects,
 * using separately injected mappers. map builds a key from the normalized designator text and the
 * destination item's id. It then finds or creates the designator on the item by action code and
 * copies preference rank and quantity onto it. Unlike the ACTION_CODE user field alone, this
 * mapper also records the effective action code through setActionCode on the designator.
 * mapBOMItemReferenceDesignatorType fills a new XML element from a domain designator, and
 * getObjectId derives a key from an XML element by walking up to its BOMItemData ancestor.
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
 * Title: BomItemReferenceDesignatorMapperImpl_9_1
 * </p>
 * 
 */
public class BomItemReferenceDesignatorMapperImpl_9_1 implements BomItemReferenceDesignatorMapper {

	/**
	 * Item mapper used by getObjectId to resolve the parent item id from the enclosing BOMItemData
	 * element.
	 */
	private BomItemMapper bomItemMapper91;
	private BomMapper bomMapper91;
	
	/**
	 * Receives the BIS errors raised by map; it must be set through setMessage before any
	 * conflicting action is mapped.
	 */
	private IMessage message = null;
	
	@Override
	public BomItemRefDesId getBomItemRefDesId(BOMItemReferenceDesignatorType bomItemRefDesType,
			BomItemId parentBomItemId) {
		String refDes = null;
		BomItemRefDesId refDesId = null;
		// No reference designator in the element means no key, and map then does nothing;
		// otherwise the text is normalized by SoluminaUtils.toUpperCaseWithSpecialChars.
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

		// Three toParent steps climb from the designator element to BOMItemData; a different
		// nesting makes the cast below throw ClassCastException.
		XmlCursor cursor = xmlObject.newCursor();
		cursor.toParent();
		cursor.toParent();		
		cursor.toParent();// BOMItemData

		BOMItemDataType bomItemDataType = (BOMItemDataType) cursor.getObject();
		BomItemId parentBomItemId = bomItemMapper91.getBomItemId(bomItemDataType);
		
		// The key pairs the XML designator with the parent id resolved from the XML, not from a
		// loaded BomItem.
		obj = getBomItemRefDesId((BOMItemReferenceDesignatorType) xmlObject, parentBomItemId);
		
		return obj;
	}
	
	@Override
	public void map(MappingAction inboundAction, BomItem destinationBomItem){

		Object sourceObject = inboundAction.getSourceObject();
		ActionCode actionCode = inboundAction.getActionCode();
		BomItemRefDesId bomItemRefDesId = null;
		
		BOMItemReferenceDesignatorType bomItemRefDesType = (BOMItemReferenceDesignatorType) sourceObject;
		
		// The parent id comes from the destination item, so the key always refers to that item's
		// own designators.
		bomItemRefDesId = getBomItemRefDesId(bomItemRefDesType,destinationBomItem.getBomItemId());
			
		if (bomItemRefDesId != null) {	
			
			// Raises an error naming the item number, revision and BOM change taken from the key's
			// parent id.
			if(destinationBomItem == null){
				message.raiseBISError("MFI_54A51FB5404E47E190ED1AB243D701B6", bomItemRefDesId.getParentBomItemId().getPartId().getItemNumber(), bomItemRefDesId.getParentBomItemId().getPartId().getItemRevision(), bomItemRefDesId.getParentBomItemId().getItemMfgBomChg());
			}

			BomItemReferenceDesignator refDes = null;

			// A null result means the item has no designator with this key yet.
			refDes = destinationBomItem.findRefDesInItem(bomItemRefDesId);
			
			//Add new REF DES working in AND ADD mode
			if(actionCode.isAdd()){
				// ADD creates the designator, records ADD both as its action code and in the
				// ACTION_CODE user field, and attaches it to the item.
				if (refDes == null) {					
					refDes = destinationBomItem.newBomItemRefDesInstance(bomItemRefDesId);	
					refDes.setActionCode(actionCode.toString());
					refDes.setUserField("ACTION_CODE", actionCode.toString());
					destinationBomItem.addBomItemRefDesToBomItem(refDes);					
				} else {
					// An ADD for a designator that already exists raises the duplicate error with
					// the designator text.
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
						refDes.setActionCode(actionCode.toString());
						destinationBomItem.addBomItemRefDesToBomItem(refDes);
					}else{
						message.raiseBISError("MFI_02456A56004B4354B13F8A45BEA577DA",bomItemRefDesId.getParentBomItemId().getPartId().getItemNumber(),bomItemRefDesId.getParentBomItemId().getPartId().getItemRevision(),bomItemRefDesId.getParentBomItemId().getItemMfgBomChg(),bomItemRefDesId.getRefDes());
					}
					
					refDes.setUserField("ACTION_CODE", actionCode.toString());		
					
				}
				
				// Whether the designator already existed or was just created, both the action code
				// and the user field are set to the effective code: ADD after a REPLACE that
				// created it, otherwise the inbound code.
				refDes.setActionCode(actionCode.toString());
				refDes.setUserField("ACTION_CODE", actionCode.toString());
			}

			
			// Copies rank and quantity for added, replaced and existing designators alike.
			mapBomItemRefDes(bomItemRefDesType, refDes);			
		}
	}

	private void mapBomItemRefDes(
			BOMItemReferenceDesignatorType bomItemRefDesType,
			BomItemReferenceDesignator destinationRefDes) {
		
		// Passes the XML rank and quantity straight through to the designator's change methods.
		destinationRefDes.changeReferenceDesignatorPreferedRank(bomItemRefDesType.getReferenceDesignatorPreferenceRank());
		destinationRefDes.changeReferenceDesignatorQuantity(bomItemRefDesType.getReferenceDesignatorQuantity());
	}

	@Override
	public BOMItemReferenceDesignatorType mapBOMItemReferenceDesignatorType(BomItemReferenceDesignator bomItemRefDes) {

		// Null input gives null output rather than an empty element.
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

		// Each field is written only when non-null, so a designator without a rank or quantity
		// produces XML without that element.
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
	
	/**
	 * @return the bomItemMapper91
	 */
	public BomItemMapper getBomItemMapper91() {
		return bomItemMapper91;
	}

	/**
	 * @param bomItemMapper91
	 *            the bomItemMapper91 to set
	 */
	public void setBomItemMapper91(BomItemMapper bomItemMapper91) {
		// Needs to be called before getObjectId, which dereferences this mapper.
		this.bomItemMapper91 = bomItemMapper91;
	}
	
	/**
	 * @return the bomMapper91
	 */
	public BomMapper getBomMapper91() {
		return bomMapper91;
	}

	/**
	 * @param bomMapper91
	 *            the bomMapper91 to set
	 */
	public void setBomMapper91(BomMapper bomMapper91) {
		this.bomMapper91 = bomMapper91;
	}

	/**
	 * Supplies the message sink that map uses for its BIS errors.
	 */
	public void setMessage(IMessage message) {
		this.message = message;		
	}

}
