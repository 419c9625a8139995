/*
 * Maps between an OAGIS InventoryAllocation XML element and a PartDataCollection in both
 * directions. On the read side, getPartsDatCol hands a fresh PartDataCollectionImpl to
 * constructPartsDatColFromXml. That method fills the id, classifications, specifications and
 * quantity from the Item, then calls setComponentPartTitle for the title and
 * setComponentPartAttributes to unpack the user area. On the write side,
 * getInventoryAllocationType checks for a part number, and convertPartsDCToXml builds the Item,
 * the required quantity and, when any attribute is present, a user area. The injected IOAGIUtils
 * is shared by both directions, the item DAO serves only the title lookup, and the IMessage only
 * reports input errors.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.Reference;
import com.alvotor.common.enums.SoluminaEnums;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.InventoryAllocationUserAreaDocument;
import com.alvotor.solumina.oagis.InventoryAllocationUserAreaType;
import com.alvotor.solumina.oagis.OptionalDataCollectionIndicatorType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollectionId;
import com.alvotor.solumina.planning.plan.impl.PartDataCollectionImpl;
import com.alvotor.solumina.planning.plan.integration.PartsDatColMapper;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.dao.IItemDao;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openapplications.oagis.x9.ClassificationType;
import org.openapplications.oagis.x9.DescriptionType;
import org.openapplications.oagis.x9.InventoryAllocationType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.ItemType;
import org.openapplications.oagis.x9.NameValuePairType;
import org.openapplications.oagis.x9.NoteType;
import org.openapplications.oagis.x9.PropertyType;
import org.openapplications.oagis.x9.SequencedCodeType;
import org.openapplications.oagis.x9.SpecificationType;

/**
 * Implementation of PartsDatColMapper
 *
 */
public class PartsDatColMapperImpl implements PartsDatColMapper {

	Log logger = LogFactory.getLog(getClass());

	/**
	 * cw_message object used to display BIS error messages
	 */
	private IMessage message = null;

	/**
	 * Item master lookup used only by setComponentPartTitle, keyed by part number and part change;
	 * it is not set by any injection method in this class.
	 */
	@Reference
	private IItemDao fndItemDao;

	/**
	 * Shared helper for both directions: reads classification attributes, unwraps and wraps the
	 * user area any-type content, converts the orientation string, and reads and writes
	 * user-configurable fields. It must be set through setOagiUtils before any mapping runs, since
	 * every branch that touches classifications or the user area dereferences it.
	 */
	private IOAGIUtils oagiUtils;

	/**
	 * Method that processes the message document in order to create a PartDataCollection object.
	 * @param  invAllocTypeXml stores the InventoryAllocation object.
	 * @return PartDataCollection object after processing, or null if there is no document.
	 * @throws Exception
	 */
	@Override
    public PartDataCollection getPartsDatCol(InventoryAllocationType invAllocTypeXml) throws Exception{
		// if message is null, not much to do here
		if (invAllocTypeXml == null) {
			// A null element yields null rather than an empty object, so callers must handle null;
			// an element without an Item still returns a non-null but unfilled
			// PartDataCollectionImpl.
			return null;
		}

		// Construct PartDataCollection object.
		return constructPartsDatColFromXml(invAllocTypeXml, new PartDataCollectionImpl());
	}

	/**
	 * Fills compPart from the XML and returns that same instance; when the Item is absent nothing
	 * is set and compPart comes back untouched. The id object is attached to compPart before its
	 * part number and change are filled, so setComponentPartTitle, called afterwards, can read
	 * them back from compPart for the item lookup. Only the first ItemID is read, and
	 * getItemIDArray(0) assumes at least one ID exists.
	 */
	protected PartDataCollection constructPartsDatColFromXml(InventoryAllocationType invAllocTypeXml, PartDataCollection compPart) throws Exception {

		ItemType item = invAllocTypeXml.getItem();
		// Default revision used when the ItemID has no RevisionID or an empty one; for example, a
		// RevisionID of "" gives "N/A", while "B" gives "B".
		String partChange = "N/A";
		if (item != null) {
			// set part properties
			PartDataCollectionId partDataCollectionId= new PartDataCollectionId();
			// The id is attached first and populated afterwards, so the part number and change
			// written below end up on the id that compPart holds.
			compPart.changePartDataCollectionId(partDataCollectionId);
			partDataCollectionId.setPartNumber(item.getItemIDArray(0).getID().getStringValue());
			// set part change, if null set default
			if (item.getItemIDArray(0).isSetRevisionID()) {
				if (StringUtils.isNotEmpty(item.getItemIDArray(0).getRevisionID().getStringValue())) {
					partChange = item.getItemIDArray(0).getRevisionID().getStringValue();
				}
			}
			partDataCollectionId.setPartChange(partChange);

			// Runs only after part number and change are on the id, because the title lookup is
			// keyed by them.
			setComponentPartTitle(compPart, item);

			// set item notes
			if ((item.getNoteList() != null) && !item.getNoteList().isEmpty()) {
				// Only the first note is kept; any further notes in the list are ignored.
				NoteType firstValue = item.getNoteList().iterator().next();
				compPart.changeItemNotes(firstValue.getStringValue());
			}

			// set part type/item category
			if ((item.getClassificationList() != null) && !item.getClassificationList().isEmpty()) {
				Iterator iterator = item.getClassificationList().iterator();
				boolean itemCategorySet = false;
				while (iterator.hasNext()) {
					ClassificationType ct = (ClassificationType) iterator.next();
					// The classification's type is read from its XML attributes through oagiUtils
					// rather than from a typed getter; a classification with no type attribute
					// matches neither branch.
					Map attrs =	oagiUtils.getObjectAttributes(ct);
					String type = (String) attrs.get("type");
					if ("PartType".equals(type)) {
						// Only the first code of each classification is used; if several
						// classifications share a type, the last one in list order wins.
						compPart.changePartType(ct.getCodes().getCodeArray(0).getStringValue());
					} else if ("ItemCategory".equals(type)) {
						compPart.changeItemCategory(ct.getCodes().getCodeArray(0).getStringValue());
						itemCategorySet = true;
					}
				}
				// without an item category classification, item category is the code of the first classification
				if (!itemCategorySet) {
					// Example: a single classification of type PartType with code "P1" sets part
					// type to "P1", and because no ItemCategory was found, item category also
					// becomes "P1". The fallback reads classification 0 whatever its type.
					compPart.changeItemCategory(item.getClassificationArray(0).getCodes().getCodeArray(0).getStringValue());
				}
			}
			// set BOM line number and phantom kit part number
			if((item.getSpecificationList() != null) && !item.getSpecificationList().isEmpty()){
			    // Each specification is checked by the name of its first property only, compared
			    // case-insensitively; later properties in the same specification are never read.
			    Iterator<SpecificationType> stIter = item.getSpecificationList().iterator();
			    while(stIter.hasNext()){
			    	SpecificationType st = stIter.next();
			    	if((st.getPropertyList() != null) && !st.getPropertyList().isEmpty()){
			    		// For example, a first property named "bomlineno" with value "10" sets BOM
			    		// line number "10"; a specification whose first property has any other
			    		// name is skipped.
			    		if(StringUtils.equalsIgnoreCase((st.getPropertyList().get(0)).getNameValue().getName(), "BOMLineNo")){
			    			String bomLineNo = (st.getPropertyList().get(0)).getNameValue().getStringValue();
							compPart.changeBomLineNo(bomLineNo);
			    		}
			    		else if(StringUtils.equalsIgnoreCase((st.getPropertyList().get(0)).getNameValue().getName(), "Phantom/KitPartNo")){
			    			String phantomKitPartNo = (st.getPropertyList().get(0)).getNameValue().getStringValue();
							compPart.changePhantomKitPartNo(phantomKitPartNo);
			    		}
			    	}
			    }
			}
			// set planned item quantity
			if (invAllocTypeXml.isSetRequiredQuantity()) {
				// The quantity is copied as the BigDecimal value of RequiredQuantity; when the
				// element is absent, the planned quantity stays as it was on compPart.
				compPart.changePlndItemQty(invAllocTypeXml.getRequiredQuantity().getBigDecimalValue());
			}

			// Set component part attributes
			if (invAllocTypeXml.isSetUserArea()) {
				// The user area holds arbitrary content, so oagiUtils extracts the part that
				// matches the InventoryAllocationUserAreaType schema type before the cast; the id
				// is passed along because the reference designator is stored on the id rather than
				// on compPart.
				InventoryAllocationUserAreaType iua = (InventoryAllocationUserAreaType)
						oagiUtils.getObjectFromAnyTypeByType(invAllocTypeXml.getUserArea(), InventoryAllocationUserAreaType.type);
				setComponentPartAttributes(compPart, partDataCollectionId, iua);
			}
		}
		return compPart;
	}

	/**
	 * Sets the part title from the item master, falling back to the first description of the item.
	 */
	protected void setComponentPartTitle(PartDataCollection compPart, ItemType item) {
		// set part title -BIS Item Description
		Map<String, Object> itemDescMap = fndItemDao.selectItemDescription(compPart.getPartNo(), compPart.getPartChg());
		// The item master description takes priority over the XML; the first Description element
		// is used only when the DAO returns null, and if neither source has a value the title is
		// left unchanged.
		if (itemDescMap != null) {
			// A map without a PART_TITLE entry still wins over the XML description and sets the
			// title to null.
			compPart.changePartTitle((String) itemDescMap.get("PART_TITLE"));
		} else if ((item.getDescriptionList() != null) && !item.getDescriptionList().isEmpty()) {
			DescriptionType firstValue = item.getDescriptionList().iterator().next();
			compPart.changePartTitle(firstValue.getStringValue());
		}
	}

	/**
	 * Copies the user area attributes onto the component part.
	 *
	 * @throws Exception
	 */
	protected void setComponentPartAttributes(PartDataCollection compPart, PartDataCollectionId partDataCollectionId,
			InventoryAllocationUserAreaType iua) throws Exception {
		// A null user area leaves compPart unchanged; otherwise each attribute is copied only when
		// its element is set, so absent elements keep whatever compPart already holds.
		if (iua != null) {
			// The action is trimmed and upper-cased both for the membership check and for the
			// stored value, so " add " is checked and stored as "ADD". A missing, empty or
			// unlisted action goes to the error branch.
			if (iua.isSetItemAction() && !StringUtils.isEmpty(iua.getItemAction().getStringValue()) &&
				SoluminaEnums.PartActions.contains(iua.getItemAction().getStringValue().trim().toUpperCase())) {
				compPart.changePartAction(iua.getItemAction().getStringValue().trim().toUpperCase());
			} else {
				// The part number is passed as the message argument, which is why the id must
				// already be filled at this point.
				message.raiseBISError("MFI_89E2BDE9BC0F428380752E5041EE3208", compPart.getPartNo());
			}
			if (iua.isSetItemUOM()) {
				compPart.changeUom(iua.getItemUOM().getStringValue());
			}
			if (iua.isSetSerialControlIndicator()) {
				// Each indicator is boxed into a Boolean only when set, so an absent indicator
				// leaves the flag at its prior value instead of forcing false.
				compPart.changeSerialFlag(new Boolean(iua.getSerialControlIndicator()));
			}
			if (iua.isSetLotControlIndicator()) {
				compPart.changeLotFlag(new Boolean(iua.getLotControlIndicator()));
			}
			if (iua.isSetExpirationControlIndicator()) {
				compPart.changeExpFlag(new Boolean(iua.getExpirationControlIndicator()));
			}
			if (iua.isSetSpoolIndicator()) {
				compPart.changeSpoolFlag(new Boolean(iua.getSpoolIndicator()));
			}
			if (iua.isSetReferenceDesignator() && StringUtils.isNotEmpty(iua.getReferenceDesignator().getStringValue())) {
				// The designator goes onto the id, not onto compPart, and is upper-cased through
				// SoluminaUtils; an empty string is ignored and leaves the id's designator unset.
				partDataCollectionId.setReferenceDesisgnator(SoluminaUtils.toUpperCaseWithSpecialChars(iua.getReferenceDesignator().getStringValue()));
			}
			if (iua.isSetReferenceDesignatorPreferenceRank()) {
				try {
					// shortValueExact throws ArithmeticException for any fractional part or a
					// value outside -32768..32767, so a rank of 3 becomes Short 3, while 1.5 or
					// 40000 raise the BIS error instead.
					short refDesPrefRank = iua.getReferenceDesignatorPreferenceRank().shortValueExact();
					compPart.changeReferenceDesignatorPreferenceRank(new Short(refDesPrefRank));
				} catch (ArithmeticException e) {
					message.raiseBISError("MFI_57440D2432E441F48D0777898321B469");
				}
			}
			if (iua.isSetFindNumber()) {
				compPart.changeFindNo(iua.getFindNumber().getStringValue());
			}
			if (iua.isSetOverConsumptionIndicator()) {
				compPart.changeOverConsumptionFlag(new Boolean(iua.getOverConsumptionIndicator()));
			}
			if (iua.isSetOptionalIndicator()) {
				compPart.changeOptionalFlag(new Boolean(iua.getOptionalIndicator()));
			}
			if (iua.isSetOrientationIndicator()) {
				// The orientation indicator's text is turned into a single Character by oagiUtils
				// rather than a Boolean, unlike the other indicators.
				compPart.changeOrientationFlag(oagiUtils.stringToCharacter(iua.getOrientationIndicator().getStringValue()));
			}
			if (iua.isSetCrossOrderIndicator()) {
				compPart.changeCrossOrderFlag(new Boolean(iua.getCrossOrderIndicator()));
			}
			if (iua.isSetStoreLocation()) {
				compPart.changeStoreLoc(iua.getStoreLocation().getStringValue());
			}
			if (iua.isSetUnloadingPoint()) {
				compPart.changeUnloadingPoint(iua.getUnloadingPoint().getStringValue());
			}
			// handle OptionalDataCollectionFlag1-4
			if ((iua.getOptionalDataCollectionIndicatorList() != null) && !iua.getOptionalDataCollectionIndicatorList().isEmpty()) {
				// Each indicator is matched by exact, case-sensitive name; names other than the
				// four listed are ignored, and a repeated name overwrites the earlier value.
				Iterator iterator = iua.getOptionalDataCollectionIndicatorList().iterator();
				while (iterator.hasNext()) {
					OptionalDataCollectionIndicatorType optDCFlags = (OptionalDataCollectionIndicatorType) iterator.next();
					String flagName = optDCFlags.getName();
					if ("OptionalDataCollectionIndicator1".equals(flagName)) {
						compPart.changeOptDC1Flag(new Boolean(optDCFlags.getBooleanValue()));
					}
					if ("OptionalDataCollectionIndicator2".equals(flagName)) {
						compPart.changeOptDC2Flag(new Boolean(optDCFlags.getBooleanValue()));
					}
					if ("OptionalDataCollectionIndicator3".equals(flagName)) {
						compPart.changeOptDC3Flag(new Boolean(optDCFlags.getBooleanValue()));
					}
					if ("OptionalDataCollectionIndicator4".equals(flagName)) {
						compPart.changeOptDC4Flag(new Boolean(optDCFlags.getBooleanValue()));
					}
				}
			}
			if (iua.isSetUserConfigurableFields() && (iua.getUserConfigurableFields() != null)) {
				// The map is keyed by field name. String, BigDecimal and Date entries are cast
				// straight to those types, and a missing key passes null to the setter, which
				// clears that field even if compPart held a value.
				Map ucfMap =  oagiUtils.getUserConfigurableFields(iua.getUserConfigurableFields());
				compPart.changePlanItemVch1((String)ucfMap.get("PlanItemVarChar1"));
				compPart.changePlanItemVch2((String)ucfMap.get("PlanItemVarChar2"));
				compPart.changePlanItemVch3((String)ucfMap.get("PlanItemVarChar3"));
				compPart.changePlanItemVch4((String)ucfMap.get("PlanItemVarChar4"));
				compPart.changePlanItemVch5((String)ucfMap.get("PlanItemVarChar5"));
				compPart.changePlanItemVch6((String)ucfMap.get("PlanItemVarChar6"));
				compPart.changePlanItemVch7((String)ucfMap.get("PlanItemVarChar7"));
				compPart.changePlanItemVch8((String)ucfMap.get("PlanItemVarChar8"));
				compPart.changePlanItemVch9((String)ucfMap.get("PlanItemVarChar9"));
				compPart.changePlanItemVch10((String)ucfMap.get("PlanItemVarChar10"));
				compPart.changePlanItemVch11((String)ucfMap.get("PlanItemVarChar11"));
				compPart.changePlanItemVch12((String)ucfMap.get("PlanItemVarChar12"));
				compPart.changePlanItemVch13((String)ucfMap.get("PlanItemVarChar13"));
				compPart.changePlanItemVch14((String)ucfMap.get("PlanItemVarChar14"));
				compPart.changePlanItemVch15((String)ucfMap.get("PlanItemVarChar15"));
				compPart.changePlanItemVch255_1((String)ucfMap.get("PlanItemText1"));
				compPart.changePlanItemVch255_2((String)ucfMap.get("PlanItemText2"));
				compPart.changePlanItemVch255_3((String)ucfMap.get("PlanItemText3"));
				compPart.changePlanItemVch4000_1((String)ucfMap.get("PlanItemText4"));
				compPart.changePlanItemVch4000_2((String)ucfMap.get("PlanItemText5"));
				if (ucfMap.get("PlanItemFlag1") != null) {
					// Flags are set only when their key is present, and their value is converted
					// to a Character through ConversionUtils.toCharacterCheck; a missing flag
					// leaves the existing value untouched.
					compPart.changePlanItemFlag1(ConversionUtils.toCharacterCheck(ucfMap.get("PlanItemFlag1").toString()));
				}
				if (ucfMap.get("PlanItemFlag2") != null) {
					compPart.changePlanItemFlag2(ConversionUtils.toCharacterCheck(ucfMap.get("PlanItemFlag2").toString()));
				}
				if (ucfMap.get("PlanItemFlag3") != null) {
					compPart.changePlanItemFlag3(ConversionUtils.toCharacterCheck(ucfMap.get("PlanItemFlag3").toString()));
				}
				if (ucfMap.get("PlanItemFlag4") != null) {
					compPart.changePlanItemFlag4(ConversionUtils.toCharacterCheck(ucfMap.get("PlanItemFlag4").toString()));
				}
				if (ucfMap.get("PlanItemFlag5") != null) {
					compPart.changePlanItemFlag5(ConversionUtils.toCharacterCheck(ucfMap.get("PlanItemFlag5").toString()));
				}
				compPart.changePlanItemNum1((BigDecimal)ucfMap.get("PlanItemNumber1"));
				compPart.changePlanItemNum2((BigDecimal)ucfMap.get("PlanItemNumber2"));
				compPart.changePlanItemNum3((BigDecimal)ucfMap.get("PlanItemNumber3"));
				compPart.changePlanItemNum4((BigDecimal)ucfMap.get("PlanItemNumber4"));
				compPart.changePlanItemNum5((BigDecimal)ucfMap.get("PlanItemNumber5"));
				compPart.changePlanItemDate1((Date)ucfMap.get("PlanItemDate1"));
				compPart.changePlanItemDate2((Date)ucfMap.get("PlanItemDate2"));
				compPart.changePlanItemDate3((Date)ucfMap.get("PlanItemDate3"));
				compPart.changePlanItemDate4((Date)ucfMap.get("PlanItemDate4"));
				compPart.changePlanItemDate5((Date)ucfMap.get("PlanItemDate5"));
			}
		}
	}

	/**
	 * Returns InventoryAllocation Type for the corresponding PartsDataCollection
	 */
	@Override
    public InventoryAllocationType getInventoryAllocationType(
			PartDataCollection comp) {

		// Both a null collection and one without a part number yield null, so no element is
		// produced that would lack the mandatory item ID.
		if(((comp != null) && (comp.getPartNo() != null))){
			return convertPartsDCToXml(comp, InventoryAllocationType.Factory.newInstance());
		}

		// Callers get null rather than an empty element when there is nothing to map.
		return null;

	}

	/**
	 * This method loads PartsDataCollection object properties into
	 * InventoryAllocation Type object.
	 *
	 * @param compPart
	 * @param invAllocXml
	 * @return InventoryAllocation
	 */
	protected InventoryAllocationType convertPartsDCToXml(PartDataCollection compPart, InventoryAllocationType invAllocXml) {

			//set part number
	    	ItemType it = invAllocXml.addNewItem();
	    	// A single ItemID is created, and the part number always goes into it, even as the
	    	// only content of the element.
	    	ItemIDType i = it.addNewItemID();
	    	i.addNewID().setStringValue(compPart.getPartNo());

	    	//set part change
	    	if (compPart.getPartChg() != null) {
		        // The revision is written only when present; the read side turns a missing
		        // revision into "N/A", so a collection read with no revision comes back out with
		        // RevisionID "N/A".
		        i.addNewRevisionID().setStringValue(compPart.getPartChg());
			}

	    	//set part title
			if (compPart.getPartTitle() != null) {
				it.addNewDescription().setStringValue(compPart.getPartTitle());
			}

			//set notes
			if (compPart.getItemNotes() != null) {
				it.addNewNote().setStringValue(compPart.getItemNotes());
			}

			//set item category
			if (compPart.getItemCategory() != null) {
				SequencedCodeType code = it.addNewClassification().addNewCodes().addNewCode();
				// The category code gets sequence 1 and the classification gets no type attribute,
				// so on reading back it is taken through the first-classification fallback rather
				// than the ItemCategory branch.
				code.setSequence(new BigInteger("1"));
				code.setStringValue(compPart.getItemCategory());
			}

			//Set BomLineNo
			if(compPart.getBomLineNo() !=null){
				SpecificationType specification = it.addNewSpecification();
				// The BOM line number is written as the specification's type and ID, while the
				// phantom kit part number below is written as a sequenced name-value property.
				specification.setType("BomLineNo");
				specification.addNewID().setStringValue(compPart.getBomLineNo());
			}

			//Set PhantomKitPartNo
			if (compPart.getPhantomKitPartNo() != null) {
				SpecificationType specification = it.addNewSpecification();
				PropertyType propertyType = specification.addNewProperty();
				// The property gets sequence 1 and is the only property of its specification,
				// which matches the read side's check of the first property only.
				propertyType.setSequence(new BigInteger("1"));
				NameValuePairType nameValuepairType = propertyType.addNewNameValue();
				nameValuepairType.setName("Phantom/KitPartNo");
				nameValuepairType.setStringValue(compPart.getPhantomKitPartNo());
				}

			// Set planned item qty
			if (compPart.getPlndItemQty() != null) {
				// Quantity is written only when non-null, so an absent planned quantity produces
				// no RequiredQuantity element.
				invAllocXml.addNewRequiredQuantity().setBigDecimalValue(compPart.getPlndItemQty());
			}

			// The user area element is created only when at least one of these attributes is
			// non-null, so a part with none of them gets no user area at all. The
			// user-configurable fields are nested inside this block, so they are written only when
			// this condition also holds.
			if ((compPart.getPartAction() != null) ||
				(compPart.getUom() != null) ||
				(compPart.getSerialFlag() != null) ||
				(compPart.getLotFlag() != null) ||
				(compPart.getExpFlag() != null) ||
				(compPart.getSpoolFlag() != null) ||
				(compPart.getRefDes() != null) ||
				(compPart.getReferenceDesignatorPreferenceRank() != null) ||
				(compPart.getFindNo() != null) ||
				(compPart.getOptionalFlag() != null) ||
				(compPart.getOverConsumptionFlag() != null) ||
				(compPart.getOrientationFlag() != null) ||
				(compPart.getCrossOrderFlag() != null) ||
				(compPart.getStoreLoc() != null) ||
				(compPart.getUnloadingPoint() != null) ||
				(compPart.getOptDC1Flag() != null) ||
				(compPart.getOptDC2Flag() != null) ||
				(compPart.getOptDC3Flag() != null) ||
				(compPart.getOptDC4Flag() != null) ||
				(compPart.getPartLineNo() != null)) {

				// A new, empty user area is added, and oagiUtils places a fresh
				// InventoryAllocationUserArea inside it; the returned object is the one that the
				// setters below fill.
				InventoryAllocationUserAreaType iaua =
					(InventoryAllocationUserAreaType)oagiUtils.addObjectToAnyType(invAllocXml.addNewUserArea(), 
							InventoryAllocationUserAreaDocument.Factory.newInstance().addNewInventoryAllocationUserArea());

			//set part action
				if (compPart.getPartAction() != null) {
					iaua.addNewItemAction().setStringValue(compPart.getPartAction());
				}

			//set UOM
				if (compPart.getUom() != null) {
					iaua.addNewItemUOM().setStringValue(compPart.getUom());
				}

			//set serial flag
				if (compPart.getSerialFlag() != null) {
					iaua.setSerialControlIndicator(compPart.getSerialFlag());
				}

			//set lot flag
				if (compPart.getLotFlag() != null) {
					iaua.setLotControlIndicator(compPart.getLotFlag());
				}

			//set exp flag
				if (compPart.getExpFlag() != null) {
					iaua.setExpirationControlIndicator(compPart.getExpFlag());
				}

			//set spool flag
				if (compPart.getSpoolFlag() != null) {
					iaua.setSpoolIndicator(compPart.getSpoolFlag());
				}

			//set reference designator
				if (compPart.getRefDes() != null) {
					iaua.addNewReferenceDesignator().setStringValue(compPart.getRefDes());
				}

			//set reference designator preference rank
				if (compPart.getReferenceDesignatorPreferenceRank() != null) {
					// The Short rank goes through its decimal string, so a rank of 5 becomes
					// BigDecimal 5 with no fractional digits.
					iaua.setReferenceDesignatorPreferenceRank(new BigDecimal(compPart.getReferenceDesignatorPreferenceRank().toString()));
				}

			//set find number
				if (compPart.getFindNo() != null) {
					iaua.addNewFindNumber().setStringValue(compPart.getFindNo());
				}

			//set optional flag
				if (compPart.getOptionalFlag() != null) {
					iaua.setOptionalIndicator(compPart.getOptionalFlag());
				}

			//overconsumption flag
				if (compPart.getOverConsumptionFlag() != null) {
					iaua.setOverConsumptionIndicator(compPart.getOverConsumptionFlag());
				}

			//set orientation flag
				if (compPart.getOrientationFlag() != null) {
					// The orientation Character is written as its string form, for example 'Y'
					// becomes "Y".
					iaua.addNewOrientationIndicator().setStringValue(compPart.getOrientationFlag().toString());
				}

			//set cross order flag
				if (compPart.getCrossOrderFlag() != null) {
					iaua.setCrossOrderIndicator(compPart.getCrossOrderFlag());
				}

			//set stores location
				if (compPart.getStoreLoc() != null) {
					iaua.addNewStoreLocation().setStringValue(compPart.getStoreLoc());
				}

			//set unloading point
				if (compPart.getUnloadingPoint() != null) {
					iaua.addNewUnloadingPoint().setStringValue(compPart.getUnloadingPoint());
				}

				//set Optional Data Collection Flag1-4
				if (compPart.getOptDC1Flag() != null) {
					// Each set optional data collection flag adds its own named indicator element,
					// so up to four such elements can appear, in flag order 1 to 4.
					OptionalDataCollectionIndicatorType optFlag = iaua.addNewOptionalDataCollectionIndicator();
					optFlag.setName("OPT_DC1_FLAG");
					optFlag.setBooleanValue(compPart.getOptDC1Flag());
				}
				if (compPart.getOptDC2Flag() != null) {
					OptionalDataCollectionIndicatorType optFlag = iaua.addNewOptionalDataCollectionIndicator();
					optFlag.setName("OPT_DC2_FLAG");
					optFlag.setBooleanValue(compPart.getOptDC2Flag());
				}
				if (compPart.getOptDC3Flag() != null) {
					OptionalDataCollectionIndicatorType optFlag = iaua.addNewOptionalDataCollectionIndicator();
					optFlag.setName("OPT_DC3_FLAG");
					optFlag.setBooleanValue(compPart.getOptDC3Flag());
				}
				if (compPart.getOptDC4Flag() != null) {
					OptionalDataCollectionIndicatorType optFlag = iaua.addNewOptionalDataCollectionIndicator();
					optFlag.setName("OPT_DC4_FLAG");
					optFlag.setBooleanValue(compPart.getOptDC4Flag());
				}

			//set part line number
				if (compPart.getPartLineNo() != null) {
					// The part line number is written through toString into a string element; the
					// read side does not copy PartLineNumber back.
					iaua.addNewPartLineNumber().setStringValue(compPart.getPartLineNo().toString());
				}

			// set user configurable fields
				if ((compPart.getPlanItemVch1()!= null) || (compPart.getPlanItemVch2()!= null) ||
					(compPart.getPlanItemVch3()!= null) || (compPart.getPlanItemVch4()!= null) || (compPart.getPlanItemVch5()!= null) ||
					(compPart.getPlanItemVch6()!= null) || (compPart.getPlanItemVch7()!= null) || (compPart.getPlanItemVch8()!= null) ||
					(compPart.getPlanItemVch9()!= null) || (compPart.getPlanItemVch10()!= null) || (compPart.getPlanItemVch11()!= null)||
					(compPart.getPlanItemVch12()!= null) || (compPart.getPlanItemVch13()!= null) || (compPart.getPlanItemVch14()!= null)||
					(compPart.getPlanItemVch15()!= null) || (compPart.getPlanItemVch255_1()!= null) || (compPart.getPlanItemVch255_2()!= null)||
					(compPart.getPlanItemVch255_3()!= null) || (compPart.getPlanItemVch4000_1()!= null) || (compPart.getPlanItemVch4000_2()!= null)||
					(compPart.getPlanItemFlag1()!= null) || (compPart.getPlanItemFlag2()!= null) || (compPart.getPlanItemFlag3()!= null)||
					(compPart.getPlanItemFlag4()!= null) || (compPart.getPlanItemFlag5()!= null) || (compPart.getPlanItemNum1()!= null)||
					(compPart.getPlanItemNum2()!= null) || (compPart.getPlanItemNum3()!= null) || (compPart.getPlanItemNum4()!= null)||
					(compPart.getPlanItemNum5()!= null) || (compPart.getPlanItemDate1()!= null) || (compPart.getPlanItemDate2()!= null)||
					(compPart.getPlanItemDate3()!= null) || (compPart.getPlanItemDate4()!= null) || (compPart.getPlanItemDate5()!= null)) {

					// The container is created only when at least one user-configurable value is
					// non-null; each helper call then receives its value with a name and label
					// that are both the field name.
					UserConfigurableFieldType userConfigurableFieldType =
						iaua.addNewUserConfigurableFields();

					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch1(),
							"PlanItemVarChar1", "PlanItemVarChar1");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch2(),
							"PlanItemVarChar2", "PlanItemVarChar2");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch3(),
							"PlanItemVarChar3", "PlanItemVarChar3");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch4(),
							"PlanItemVarChar4", "PlanItemVarChar4");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch5(),
							"PlanItemVarChar5", "PlanItemVarChar5");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch6(),
							"PlanItemVarChar6", "PlanItemVarChar6");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch7(),
							"PlanItemVarChar7", "PlanItemVarChar7");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch8(),
							"PlanItemVarChar8", "PlanItemVarChar8");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch9(),
							"PlanItemVarChar9", "PlanItemVarChar9");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch10(),
							"PlanItemVarChar10", "PlanItemVarChar10");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch11(),
							"PlanItemVarChar11", "PlanItemVarChar11");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch12(),
							"PlanItemVarChar12", "PlanItemVarChar12");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch13(),
							"PlanItemVarChar13", "PlanItemVarChar13");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch14(),
							"PlanItemVarChar14", "PlanItemVarChar14");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch15(),
							"PlanItemVarChar15", "PlanItemVarChar15");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch255_1(),
							"PlanItemText1", "PlanItemText1");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch255_2(),
							"PlanItemText2", "PlanItemText2");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch255_3(),
							"PlanItemText3", "PlanItemText3");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch4000_1(),
							"PlanItemText4", "PlanItemText4");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType, compPart.getPlanItemVch4000_2(),
							"PlanItemText5", "PlanItemText5");
					// Flags are Characters on compPart and are converted to strings through
					// ConversionUtils before being added as identifier fields.
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
							ConversionUtils.toString(compPart.getPlanItemFlag1()), "PlanItemFlag1", "PlanItemFlag1");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
							ConversionUtils.toString(compPart.getPlanItemFlag2()), "PlanItemFlag2", "PlanItemFlag2");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
							ConversionUtils.toString(compPart.getPlanItemFlag3()), "PlanItemFlag3", "PlanItemFlag3");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
							ConversionUtils.toString(compPart.getPlanItemFlag4()), "PlanItemFlag4", "PlanItemFlag4");
					oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
							ConversionUtils.toString(compPart.getPlanItemFlag5()), "PlanItemFlag5", "PlanItemFlag5");
					// Numbers and dates use their own typed helpers, so each value keeps its type
					// instead of being turned into a string.
					oagiUtils.addUserConfigurableNumberType(userConfigurableFieldType, compPart.getPlanItemNum1(),
							"PlanItemNumber1", "PlanItemNumber1");
					oagiUtils.addUserConfigurableNumberType(userConfigurableFieldType, compPart.getPlanItemNum2(),
							"PlanItemNumber2", "PlanItemNumber2");
					oagiUtils.addUserConfigurableNumberType(userConfigurableFieldType, compPart.getPlanItemNum3(),
							"PlanItemNumber3", "PlanItemNumber3");
					oagiUtils.addUserConfigurableNumberType(userConfigurableFieldType, compPart.getPlanItemNum4(),
							"PlanItemNumber4", "PlanItemNumber4");
					oagiUtils.addUserConfigurableNumberType(userConfigurableFieldType, compPart.getPlanItemNum5(),
							"PlanItemNumber5", "PlanItemNumber5");
					oagiUtils.addUserConfigurableDateTimeType(userConfigurableFieldType, compPart.getPlanItemDate1(),
							"PlanItemDate1", "PlanItemDate1");
					oagiUtils.addUserConfigurableDateTimeType(userConfigurableFieldType, compPart.getPlanItemDate2(),
							"PlanItemDate2", "PlanItemDate2");
					oagiUtils.addUserConfigurableDateTimeType(userConfigurableFieldType, compPart.getPlanItemDate3(),
							"PlanItemDate3", "PlanItemDate3");
					oagiUtils.addUserConfigurableDateTimeType(userConfigurableFieldType, compPart.getPlanItemDate4(),
							"PlanItemDate4", "PlanItemDate4");
					oagiUtils.addUserConfigurableDateTimeType(userConfigurableFieldType, compPart.getPlanItemDate5(),
							"PlanItemDate5", "PlanItemDate5");
				}
			}

		// The element passed in is filled in place and returned, so the result is the same object
		// that getInventoryAllocationType created.
		return invAllocXml;
	}

	// ********** Injection Methods **********
	/**
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		// Setter injection for the error reporter; until it is called, message stays null and any
		// input error raised on the read path would dereference null.
		this.message = message;
	}

	/**
	 * @param oagiUtils the oagiUtils to set
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		// Setter injection for the shared XML helper; it must be called before either mapping
		// direction is used.
		this.oagiUtils = oagiUtils;
	}
}
