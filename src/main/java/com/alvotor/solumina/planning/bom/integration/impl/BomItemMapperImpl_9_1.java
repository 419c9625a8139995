/*
 * Maps OAGIS 9 BOM item XML onto a destination Bom, and maps a BomItem back into a BOMItemDataType
 * for outbound documents. On input, map checks what kind of source object it was given. Item data
 * gets a key from getBomItemId, and the item is then created or looked up in the Bom. After that,
 * mapBomItem writes the header fields and, unless the action is a change, the item's reference
 * designators. A lone reference designator is routed to its owning item, which is found by
 * climbing the XML tree. Designator work goes to bomItemRefDesMapper91 and the parent BOM key to
 * bomMapper91, so both mappers, oagiUtils and message must be injected before use.
 */
package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.AlternateItemType;
import com.alvotor.solumina.oagis.BOMItemDataUserAreaDocument;
import com.alvotor.solumina.oagis.BOMItemDataUserAreaType;
import com.alvotor.solumina.oagis.BOMItemReferenceDesignatorType;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemAlternate;
import com.alvotor.solumina.planning.bom.BomItemAlternateId;
import com.alvotor.solumina.planning.bom.BomItemId;
import com.alvotor.solumina.planning.bom.BomItemRefDesId;
import com.alvotor.solumina.planning.bom.BomItemReferenceDesignator;
import com.alvotor.solumina.planning.bom.integration.BomItemMapper;
import com.alvotor.solumina.planning.bom.integration.BomItemReferenceDesignatorMapper;
import com.alvotor.solumina.planning.bom.integration.BomMapper;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlCursor;
import org.openapplications.oagis.x9.BOMItemDataType;
import org.openapplications.oagis.x9.BOMType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.NoteType;
import org.openapplications.oagis.x9.TimePeriodType;

public class BomItemMapperImpl_9_1 implements BomItemMapper  {
	/**
	 * Renders each MBOMDate value as text so mapBomItemHeader can compare it with one fixed date
	 * string; a date that matches is stored as null instead of as a date.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	/**
	 * Handles each reference designator: building its key, mapping it inbound into a BomItem, and
	 * mapping it outbound to XML.
	 */
	protected  BomItemReferenceDesignatorMapper bomItemRefDesMapper91;
	/**
	 * Builds the parent BomId from the root BOM noun whenever getBomItemId makes a key.
	 */
	protected  BomMapper bomMapper91;
	/**
	 * Reports BIS errors with a message code and arguments; it stays null until setMessage is
	 * called.
	 */
	private IMessage message=null;
	/**
	 * Finds the root BOM noun, pulls the typed BOMItemDataUserArea out of the untyped UserArea,
	 * reads user configurable fields and builds outbound user areas.
	 */
	private IOAGIUtils oagiUtils;
	
	/**
	 * Dispatches on the source object's type: BOMItemDataType is mapped as an item,
	 * BOMItemReferenceDesignatorType is mapped into its parent item, and any other type raises an
	 * error naming the class. A null source object does nothing.
	 */
	public void map(MappingAction inboundAction, Bom destinationBom)
			throws Exception {

		Object sourceObject = inboundAction.getSourceObject();

		if (sourceObject != null) {
			ActionCode actionCode = inboundAction.getActionCode();

			if (sourceObject instanceof BOMItemDataType) {
				BOMItemDataType bomItemDataType = (BOMItemDataType) sourceObject;

				BomItemId bomItemId = getBomItemId(bomItemDataType);
				// The item is looked up before the action branches so that change and delete can
				// report an item missing from the Bom.
				BomItem bomItem = destinationBom.findItemInBom(bomItemId);

				if (actionCode.isAdd() || actionCode.isReplace()) {
						// Add and replace always build a fresh instance under the same key and
						// discard any item just found, so a replace rebuilds the item from the XML
						// instead of merging into it.
						bomItem = destinationBom.newBomItemInstance(bomItemId);

						bomItem.setUserField("ACTION_CODE",
								actionCode.toString());
						// The new item is added to the Bom before its fields are mapped, and
						// mapBomItem then fills that same instance.
						destinationBom.addBomItemsToBom(bomItem);
					mapBomItem(bomItem, destinationBom, inboundAction);
				} else if (actionCode.isChange()) {
					// A change to an item absent from the Bom is reported with the part number,
					// revision and manufacturing BOM change value of the key.
					if (bomItem == null) {
						message.raiseBISError("MFI_7F2A2DA5014F4E3EBD73C72797D79284",
							bomItemId.getPartId().getItemNumber(),
							bomItemId.getPartId().getItemRevision(),
							bomItemId.getItemMfgBomChg());
					}

					mapBomItem(bomItem, destinationBom, inboundAction);
				} else if (actionCode.isDelete()) {
					if (bomItem == null) {
						message.raiseBISError("MFI_2B3C5156DFA04CE1A447B605EE246C9D",
							bomItemId.getPartId().getItemNumber(),
							bomItemId.getPartId().getItemRevision(),
							bomItemId.getItemMfgBomChg());
					}
					// A delete still runs mapBomItem with the delete action, so header fields are
					// mapped but mapBomItemReferenceDesignators skips the designator list.
					mapBomItem(bomItem, destinationBom, inboundAction);
				}
			} else if (sourceObject instanceof BOMItemReferenceDesignatorType) {
				BOMItemReferenceDesignatorType bomItemRefDesType = (BOMItemReferenceDesignatorType) sourceObject;

				// Walk up from the reference designator to its owning BOM item
				XmlCursor cursor = bomItemRefDesType.newCursor();
				// Three parent steps match the nesting that mapBOMItemType builds: BOMItemData,
				// then UserArea, then BOMItemDataUserArea, then the designator. If the depth
				// differs, the cast below fails with a ClassCastException.
				cursor.toParent();
				cursor.toParent();
				cursor.toParent();

				BOMItemDataType bomItemDataType = (BOMItemDataType) cursor
						.getObject();

				// The parent key comes from the owning XML item, so it matches the key under which
				// that item was stored in the Bom.
				BomItemId parentBomItemId = getBomItemId(bomItemDataType);

				// The designator key combines the designator's own data with the parent item key,
				// so the same designator under another item is a separate entry.
				BomItemRefDesId bomItemRefDesId = bomItemRefDesMapper91.getBomItemRefDesId(
						bomItemRefDesType, parentBomItemId);

				BomItem destinationBomItem = destinationBom
						.findItemInBom(parentBomItemId);

				ActionCode refDesAction = null;
				
				// A delete is handed on as it is; otherwise the ADD or REPLACE decision computed
				// here is what the reference designator mapper receives.
				if (actionCode.isDelete()) {
					refDesAction = actionCode;
				}
				else if (destinationBomItem.findRefDesInItem(bomItemRefDesId) == null) {
					refDesAction =ActionCode.ADD;
				}
				else
				{
					refDesAction = ActionCode.REPLACE;
				}
				
				// The designator is wrapped in a new MappingAction carrying the computed action,
				// instead of the inbound action, before it goes to the designator mapper.
				bomItemRefDesMapper91.map(new MappingAction(refDesAction, bomItemRefDesType), destinationBomItem);
			}else{
				message.raiseBISError("MFI_5B4FF13514BE412FBA750659C177C617",
						sourceObject.getClass().getName());
			}
		}
	}
	
	/**
	 * Stamps ACTION_CODE on the item and maps the header fields. The designators in the item's
	 * user area are applied only for add, replace and delete; mapBomItemReferenceDesignators then
	 * ignores delete, so a change updates the header alone.
	 */
	protected void mapBomItem(BomItem destinationBomItem, Bom destinationBom,
			MappingAction mappingAction) throws Exception {
		
		ActionCode actionCode = mappingAction.getActionCode();
		BOMItemDataType bomItemDataType = (BOMItemDataType) mappingAction.getSourceObject();
		destinationBomItem.setUserField("ACTION_CODE", actionCode.toString());
		
		mapBomItemHeader(bomItemDataType, destinationBomItem, actionCode);
		
		if(!actionCode.isChange()){					
			mapBomItemReferenceDesignators(mappingAction, 
													destinationBomItem, 
													destinationBom);			
			
		}		
	}
	
	/**
	 * Builds the item key from the first ItemID only, plus the parent BomId of the enclosing BOM
	 * noun. Example: ID "ab-12", no RevisionID and an empty VariationID give part number "ab-12"
	 * upper-cased by SoluminaUtils, revision "N/A" and manufacturing BOM change "N/A".
	 */
	public BomItemId getBomItemId(
			BOMItemDataType inboundBomItemDataType) {
		String partNumber = null;
		String partChg = "N/A";
		String itemMfgBomChg = null;
 
		// The root BOM noun is reached from the item element itself, so the item must sit inside a
		// BOM document for the parent key to be built.
		BOMType bomType = (BOMType)oagiUtils.getRootNoun(inboundBomItemDataType, 
				BOMType.class);
		BomId parentBomId = bomMapper91.getBomId(bomType);
		// When the ID has no string value, the part number stays null in the key.
		if (inboundBomItemDataType.getItemIDArray(0).getID().getStringValue() != null) {
			partNumber = SoluminaUtils.toUpperCaseWithSpecialChars(inboundBomItemDataType.getItemIDArray(0)
					.getID().getStringValue());
		}

		if (inboundBomItemDataType.getItemIDArray(0).isSetRevisionID()) {
			partChg = SoluminaUtils.toUpperCaseWithSpecialChars(inboundBomItemDataType.getItemIDArray(0)
					.getRevisionID().getStringValue());
		}

		// An empty VariationID is skipped here, so it falls through to the "N/A" default below,
		// the same as an absent one.
		if (inboundBomItemDataType.getItemIDArray(0).isSetVariationID()
				&& inboundBomItemDataType.getItemIDArray(0).getVariationID()
						.getStringValue().length() > 0) {
			itemMfgBomChg = SoluminaUtils.toUpperCaseWithSpecialChars(inboundBomItemDataType.getItemIDArray(0)
					.getVariationID().getStringValue());
		}
		/**
		 * Set default value for ItemMfgBomChg and PartChg if the value from xml
		 * is empty.
		 */

		if (StringUtils.isEmpty(partChg)) {
			partChg = "N/A".toUpperCase();
		}
		if (StringUtils.isEmpty(itemMfgBomChg)) {
			itemMfgBomChg = "N/A".toUpperCase();
		}

		ItemId itemPartId = new ItemId(partNumber, partChg);

		return new BomItemId(itemPartId, parentBomId,
				itemMfgBomChg);
	}

	
	/**
	 * Copies header fields from the XML onto the item. Most fields change only when present and
	 * non-empty in the XML. When a time period is given, both effectivity dates are written. User
	 * configurable fields follow per-type rules, described below.
	 */
	protected void mapBomItemHeader(
			BOMItemDataType inboundBomItemDataType, BomItem destinationBomItem,
			ActionCode actionCode) throws Exception {

		/**
		 * Map BomItemNote
		 */
		if (inboundBomItemDataType.getNoteList() != null  
				&& !inboundBomItemDataType.getNoteList().isEmpty() ) {
			// Only the first note is mapped; any further notes are ignored.
			NoteType firstValue = inboundBomItemDataType.getNoteList().iterator().next();
			if(firstValue.getStringValue() != null) {
				destinationBomItem.changeItemNotes(firstValue.getStringValue()); 
			}
		}
		
		/**
		 * Map Effective Time Period
		 */
		if (inboundBomItemDataType.isSetEffectiveTimePeriod()) {
			Date effFromDate = null;
			Date effThruDate = null;
			
			TimePeriodType effectivity = inboundBomItemDataType
					.getEffectiveTimePeriod();
			if (effectivity.isSetStartDateTime()) {
				effFromDate = effectivity.getStartDateTime().getTime();
			}

			if (effectivity.isSetEndDateTime()) {
				effThruDate = effectivity.getEndDateTime().getTime();
			}

			// Both dates are written together, so a period with only a start date passes null as
			// the thru date.
			destinationBomItem.changeEffFromDate(effFromDate);
			destinationBomItem.changeEffThruDate(effThruDate);
		}
			
		/**
		 * Map BomITemDataUserArea
		 */
		if (inboundBomItemDataType.isSetUserArea()
				&& inboundBomItemDataType.getUserArea() != null) {
			// The typed user area is pulled out of the untyped UserArea; if no BOMItemDataUserArea
			// element is found, the result is null and all user area fields are left alone.
			BOMItemDataUserAreaType bomItemDataUserArea= (BOMItemDataUserAreaType)
			oagiUtils.getObjectFromAnyTypeByType( 
					inboundBomItemDataType.getUserArea(),
					BOMItemDataUserAreaType.type);
			
			if (bomItemDataUserArea != null) {
				/**
				 * Map the find number.
				 */
				if (bomItemDataUserArea.isSetFindNumber()
						&& bomItemDataUserArea.getFindNumber() != null
						&& !bomItemDataUserArea.getFindNumber()
								.getStringValue().equals("")) {
					// An empty find number is ignored, which keeps the item's existing find
					// number.
					destinationBomItem.changeFindNumber( bomItemDataUserArea.getFindNumber()
							.getStringValue()); 
				}

				/**
				 * Map the Item Quantity
				 */
				if (bomItemDataUserArea.isSetItemQuantity()
						&& bomItemDataUserArea.getItemQuantity() != null
						&& bomItemDataUserArea.getItemQuantity().validate()) {

					// The quantity is written only when it passes XML schema validation, so an
					// invalid quantity leaves the current quantity unchanged without an error.
					destinationBomItem
							.changeQuantity(bomItemDataUserArea.getItemQuantity()
									.getBigDecimalValue());
				}

				/**
				 * Map the ItemAction
				 */
				
				if (bomItemDataUserArea.isSetItemAction()
						&& bomItemDataUserArea.getItemAction() != null
						&& !bomItemDataUserArea.getItemAction().getStringValue()
								.equals("")) {
					destinationBomItem
							.changePartAction(bomItemDataUserArea.getItemAction()
									.getStringValue());;
				}

				/**
				 * Map the User configurable fields.
				 */
				
				Map ucfs = null;

				if (bomItemDataUserArea.isSetUserConfigurableFields()) {
					
					// Text, varchar and number fields are always passed whatever the map returns,
					// so a key missing from the map passes null. Flags are written only when
					// present. Each value is cast to String or BigDecimal, so a value of another
					// type throws a ClassCastException.
					ucfs = oagiUtils.getUserConfigurableFields(
							bomItemDataUserArea.getUserConfigurableFields());
					
							destinationBomItem.changeMbomVarChar1((String)ucfs.get("MBOMVarChar1"));
							destinationBomItem.changeMbomVarChar2((String)ucfs.get("MBOMVarChar2"));
							destinationBomItem.changeMbomVarChar3((String)ucfs.get("MBOMVarChar3"));
							destinationBomItem.changeMbomVarChar4((String)ucfs.get("MBOMVarChar4"));
							destinationBomItem.changeMbomVarChar5((String)ucfs.get("MBOMVarChar5"));
							destinationBomItem.changeMbomVarChar6((String)ucfs.get("MBOMVarChar6"));
							destinationBomItem.changeMbomVarChar7((String)ucfs.get("MBOMVarChar7"));
							destinationBomItem.changeMbomVarChar8((String)ucfs.get("MBOMVarChar8"));
							destinationBomItem.changeMbomVarChar9((String)ucfs.get("MBOMVarChar9"));
							destinationBomItem.changeMbomVarChar10((String)ucfs.get("MBOMVarChar10"));
							destinationBomItem.changeMbomVarChar11((String)ucfs.get("MBOMVarChar11"));
							destinationBomItem.changeMbomVarChar12((String)ucfs.get("MBOMVarChar12"));
							destinationBomItem.changeMbomVarChar13((String)ucfs.get("MBOMVarChar13"));
							destinationBomItem.changeMbomVarChar14((String)ucfs.get("MBOMVarChar14"));
							destinationBomItem.changeMbomVarChar15((String)ucfs.get("MBOMVarChar15"));
							destinationBomItem.changeMbomText1((String)ucfs.get("MBOMText1"));
							destinationBomItem.changeMbomText2((String)ucfs.get("MBOMText2"));
							destinationBomItem.changeMbomText3((String)ucfs.get("MBOMText3"));
							destinationBomItem.changeMbomText4((String)ucfs.get("MBOMText4"));
							destinationBomItem.changeMbomText5((String)ucfs.get("MBOMText5"));
							// Flags go through ConversionUtils.toCharacterCheck on their string
							// form; a missing flag keeps the item's current value.
							if (ucfs.get("MBOMFlag1")!=null)
						{
						destinationBomItem.changeMbomFlag1(
								ConversionUtils.toCharacterCheck(ucfs.get("MBOMFlag1").toString()));
						}
							if (ucfs.get("MBOMFlag2")!=null)
							{
							destinationBomItem.changeMbomFlag2(
								ConversionUtils.toCharacterCheck(ucfs.get("MBOMFlag2").toString()));
							}
							if (ucfs.get("MBOMFlag3")!=null)
							{
							destinationBomItem.changeMbomFlag3(
								ConversionUtils.toCharacterCheck(ucfs.get("MBOMFlag3").toString()));
							}
							if (ucfs.get("MBOMFlag4")!=null)
							{
							destinationBomItem.changeMbomFlag4(
								ConversionUtils.toCharacterCheck(ucfs.get("MBOMFlag4").toString()));
							}
							if (ucfs.get("MBOMFlag5")!=null)
							{
							destinationBomItem.changeMbomFlag5(
								ConversionUtils.toCharacterCheck(ucfs.get("MBOMFlag5").toString()));
							}
							destinationBomItem.changeMbomNumber1((BigDecimal)ucfs.get("MBOMNumber1"));
							destinationBomItem.changeMbomNumber2((BigDecimal)ucfs.get("MBOMNumber2"));
							destinationBomItem.changeMbomNumber3((BigDecimal)ucfs.get("MBOMNumber3"));
							destinationBomItem.changeMbomNumber4((BigDecimal)ucfs.get("MBOMNumber4"));
							destinationBomItem.changeMbomNumber5((BigDecimal)ucfs.get("MBOMNumber5"));
						
							// Date rule, repeated for dates one to five: a key that is present is
							// converted and stored, or stored as null when it formats to the fixed
							// text. An absent key clears the date only on replace. Example:
							// MBOMDate1 absent with REPLACE passes null, while the same message
							// with ADD leaves the date untouched.
							if ( ucfs.containsKey("MBOMDate1") ) {
								Date mbomDate1 = ConversionUtils.toDate(ucfs.get("MBOMDate1"));
								// The comparison is done on the formatted text, so any date that
								// formats to this exact second is treated as the empty marker.
								if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomDate1))) {
								destinationBomItem.changeMbomDate1(null);
								} else {
									destinationBomItem.changeMbomDate1(mbomDate1);
								}
							} else if (actionCode.isReplace()) {
									destinationBomItem.changeMbomDate1(null);
								}
							
							// Same rule as MBOMDate1, applied to the second date.
							if ( ucfs.containsKey("MBOMDate2") ) {
								Date mbomDate2 = ConversionUtils.toDate(ucfs.get("MBOMDate2"));
								if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomDate2))) {
								destinationBomItem.changeMbomDate2(null);
								} else {
									destinationBomItem.changeMbomDate2(mbomDate2);
								}
							} else if (actionCode.isReplace()) {
									destinationBomItem.changeMbomDate2(null);
								}
							
							// Same rule as MBOMDate1, applied to the third date.
							if ( ucfs.containsKey("MBOMDate3") ) {
								Date mbomDate3 = ConversionUtils.toDate(ucfs.get("MBOMDate3"));
								if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomDate3))) {
								destinationBomItem.changeMbomDate3(null);
								} else {
									destinationBomItem.changeMbomDate3(mbomDate3);
								}
							} else if (actionCode.isReplace()) {
									destinationBomItem.changeMbomDate3(null);
								}
							
							// Same rule as MBOMDate1, applied to the fourth date.
							if ( ucfs.containsKey("MBOMDate4") ) {
								Date mbomDate4 = ConversionUtils.toDate(ucfs.get("MBOMDate4"));
								if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomDate4))) {
								destinationBomItem.changeMbomDate4(null);
								} else {
									destinationBomItem.changeMbomDate4(mbomDate4);
								}
							} else if (actionCode.isReplace()) {
									destinationBomItem.changeMbomDate4(null);
								}
									
							// Same rule as MBOMDate1, applied to the fifth date.
							if ( ucfs.containsKey("MBOMDate5") ) {
								 Date mbomDate5 = ConversionUtils.toDate(ucfs.get("MBOMDate5"));
								if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomDate5))) {
								destinationBomItem.changeMbomDate5(null);
								} else {
									destinationBomItem.changeMbomDate5(mbomDate5);
								}
							} else if (actionCode.isReplace()) {
									destinationBomItem.changeMbomDate5(null);
								}
				}
			}
		}
	}
	
	
	/**
	 * Maps each reference designator in the item's user area into the item, deciding add or
	 * replace one designator at a time. With a delete action, or when the user area or its list is
	 * absent or empty, nothing is mapped.
	 */
	protected void mapBomItemReferenceDesignators(
			MappingAction mappingAction,
			BomItem destinationBomItem, Bom destinationBom) {
		
		BOMItemDataType inboundBomItemDataType = (BOMItemDataType) mappingAction.getSourceObject();
		ActionCode actionCode = mappingAction.getActionCode();
		
		if (inboundBomItemDataType.isSetUserArea()) {

		
				BOMItemDataUserAreaType bomItemDataUserArea = (BOMItemDataUserAreaType)
						oagiUtils.getObjectFromAnyTypeByType( 
								inboundBomItemDataType.getUserArea(),
								BOMItemDataUserAreaType.type );

				if (!actionCode.isDelete()) {
				
				if (	bomItemDataUserArea != null
						&&  bomItemDataUserArea.getBOMItemReferenceDesignatorList() != null                          
						&& !bomItemDataUserArea.getBOMItemReferenceDesignatorList()
						.isEmpty() ) {
					Iterator<?> iterator = bomItemDataUserArea.getBOMItemReferenceDesignatorList().iterator();

					while (iterator.hasNext()) {
						BOMItemReferenceDesignatorType bomRefDes = (BOMItemReferenceDesignatorType) iterator
								.next();
						
						// Each key is built against the destination item's own key, which ties the
						// designator to the item being mapped.
						BomItemRefDesId bomItemRefDesId = bomItemRefDesMapper91.getBomItemRefDesId(
								bomRefDes, destinationBomItem.getBomItemId());
						// A designator whose key cannot be built is skipped, and the rest of the
						// list is still mapped.
						if (bomItemRefDesId != null){

							/**
							 * if this reference designator is already present on the item
							 * it is replaced with the values from the xml, otherwise added.
							 */
							ActionCode refDesAction = null;
							if (destinationBomItem.findRefDesInItem(bomItemRefDesId) == null) {
								refDesAction =ActionCode.ADD;
							}
							else
							{
								refDesAction = ActionCode.REPLACE;
							}
							// Each designator gets its own MappingAction, so one message can add
							// some designators and replace others on the same item.
							MappingAction addAction =  new MappingAction(refDesAction , bomRefDes);	                
							bomItemRefDesMapper91.map(addAction, destinationBomItem);
						}
					   }
					}
				}
			}
		}

	/**
	 * Writes an outbound item into the given element by appending a new ItemID, and returns that
	 * same element. Null key parts and a null note are left out. A user area is created only when
	 * the item has a find number, a quantity, a part action or at least one designator, so
	 * getBomItemRefDes must return an array, not null.
	 */
	public BOMItemDataType mapBOMItemType(BOMItemDataType bomItemData, BomItem bomItem){

					ItemIDType bomItemId = bomItemData.addNewItemID();

					if(bomItem.getBomItemId().getPartId().getItemNumber()!=null){
						bomItemId.addNewID().setStringValue(bomItem.getBomItemId().getPartId().getItemNumber());
					}

					if(bomItem.getBomItemId().getPartId().getItemRevision()!=null){
						bomItemId.addNewRevisionID().setStringValue(bomItem.getBomItemId().getPartId().getItemRevision());
					}

					if(bomItem.getBomItemId().getItemMfgBomChg()!=null){
						bomItemId.addNewVariationID().setStringValue( bomItem.getBomItemId().getItemMfgBomChg());
					}

					if(bomItem.getItemNotes()!=null){
						bomItemData.addNewNote().setStringValue(bomItem.getItemNotes());
					}

					if(bomItem.getFindNumber()!=null || bomItem.getQuantity()!=null ||bomItem.getPartAction()!=null ||
							bomItem.getBomItemRefDes().length > 0){

						// A new BOMItemDataUserArea is inserted into a new UserArea, and the
						// fields below are set on the object that addObjectToAnyType returns.
						BOMItemDataUserAreaType bomItemDataUserArea = (BOMItemDataUserAreaType)oagiUtils.
								addObjectToAnyType(bomItemData.addNewUserArea(),
										BOMItemDataUserAreaDocument.Factory.newInstance().addNewBOMItemDataUserArea()) ;

					if(bomItem.getFindNumber()!=null){
						bomItemDataUserArea.addNewFindNumber().setStringValue(bomItem.getFindNumber());
					}

					if(bomItem.getQuantity()!=null){
						bomItemDataUserArea.addNewItemQuantity().setBigDecimalValue(bomItem.getQuantity());
					}

					if(bomItem.getPartAction()!=null){
						bomItemDataUserArea.addNewItemAction().setStringValue(bomItem.getPartAction());
					}

					// Designators are written after the find number, quantity and action, inside
					// the same user area.
					if(bomItem.getBomItemRefDes().length>0){
						addBomItemReferenceDesignatorToXml(bomItem, bomItemDataUserArea);
					}
	}

	return bomItemData;
	}
	
	/**
	 * Converts each of the item's designators in array order; any designator the mapper turns into
	 * null is skipped, so the XML can hold fewer entries than the item.
	 */
	protected void addBomItemReferenceDesignatorToXml(BomItem bomItem, BOMItemDataUserAreaType bomItemDataUserAreaXml) {
		BomItemReferenceDesignator[] bomItemReferenceDesignatorArray = bomItem.getBomItemRefDes();
		for (int k = 0; k < bomItemReferenceDesignatorArray.length; k++) {
			BOMItemReferenceDesignatorType bomItemRefDesXml = bomItemRefDesMapper91.mapBOMItemReferenceDesignatorType(bomItemReferenceDesignatorArray[k]);
			if ( bomItemRefDesXml != null ) {
				// Each mapped designator is set into a newly added element of the user area's
				// designator list.
				bomItemDataUserAreaXml.addNewBOMItemReferenceDesignator().set(bomItemRefDesXml);
			}
		}
	}			
	public void mapBomItem(BOMItemDataType bomItemDataType, Bom destinationBom,
			ActionCode actionCode) throws Exception {
		
	}
	
	public void mapBomItem(BOMItemDataType bomItemDataType,
			Bom destinationBom, ActionCode actionCode, String positionNo)
			throws Exception {
		
	}
	
	public BomItemReferenceDesignatorMapper getBomItemRefDesMapper91() {
		return bomItemRefDesMapper91;
	}

	/**
	 * Must be set before map, mapBomItemReferenceDesignators or addBomItemReferenceDesignatorToXml
	 * runs, because all three call this mapper with no null check.
	 */
	public void setBomItemRefDesMapper91(
			BomItemReferenceDesignatorMapper bomItemRefDesMapper91) {
		this.bomItemRefDesMapper91 = bomItemRefDesMapper91;
	}

	public BomMapper getBomMapper91() {
		return bomMapper91;
	}

	/**
	 * Must be set before getBomItemId is called, since every item key needs the parent BomId.
	 */
	public void setBomMapper91(BomMapper bomMapper91) {
		this.bomMapper91 = bomMapper91;
	}

	/**
	 * Must be set before map handles an unknown source type, or a change or delete of an item
	 * missing from the Bom.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void mapBomItem(BOMItemDataType bomItemDataType, ActionCode actionCode, String positionNo,
            BomItem destinationBomItem, Bom destinationBom)throws Exception
	{	
		
	}
	public void getBomItemSpecification(BOMItemDataType inboundBomItemDataType,BomItem destinationBomItem)
	{
		
	}
	
	public String mapBOMItemDataUserArea(BOMItemDataType inboundBomItemDataType, BomItem destinationBomItem, ActionCode actionCode, String effectivityType, String bomPhantomFlag)throws Exception	 
	{
		return null;
	}
	
	public BomItemAlternate mapBomCompAltItem(BomItemAlternate bomItemAlternate, BomItem destinationBomItem, AlternateItemType alternateItemType, String bomPhantomFlag, BomItemAlternateId bomItemAlternateId)throws Exception
	{
		return null;
	}

	/**
	 * Must be set before any inbound mapping or mapBOMItemType, because root noun lookup and all
	 * user area handling go through it.
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}
	
}
