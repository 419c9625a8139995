package com.alvotor.solumina.planning.bom.integration.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.AlternateItemType;
import com.alvotor.solumina.oagis.BOMItemDataUserAreaDocument;
import com.alvotor.solumina.oagis.BOMItemDataUserAreaType;
import com.alvotor.solumina.oagis.BOMItemReferenceDesignatorType;
import com.alvotor.solumina.oagis.EffectivitySpecificationType;
import com.alvotor.solumina.oagis.EffectivityType;
import com.alvotor.solumina.oagis.RangeType;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.integration.BomMapper;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomComp;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXref;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDes;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNo;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.openapplications.oagis.x9.BOMItemDataType;
import org.openapplications.oagis.x9.BOMOptionType;
import org.openapplications.oagis.x9.BOMType;
import org.openapplications.oagis.x9.ClassificationBaseType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.ItemType;
import org.openapplications.oagis.x9.NameValuePairType;
import org.openapplications.oagis.x9.QuantityType;
import org.openapplications.oagis.x9.SequencedCodeType;
import org.openapplications.oagis.x9.SequencedCodesType;
import org.openapplications.oagis.x9.SpecificationType;
import org.openapplications.oagis.x9.TimePeriodType;

/**
 * Maps a manufacturing BOM revision and its components into OAGIS BOM types for outbound messages.
 * Each mapper only appends elements to the target XML object and never reads back from it.
 */
public class BomMapperImpl implements BomMapper {
	
	@Reference
	protected BomApplicationDao bomApplicationDao;
	
	private IOAGIUtils oagiUtils;
	
	/* 
	 * This method is used to map the part's security groups to specifications on the BOM item data.
	 */
	private void mapOutboundMBomItemTypeSecurityGroups(ItemDescMasterAll part,
			BOMItemDataType bomItemData) {

		// Each security group entry adds one "SecurityGroups" specification. If the group name is
		// empty, that specification stays without properties, because description, agency and
		// expiration date are mapped only when a name is present.
		if(part.getItemSecurityGroups() != null) {

			Iterator partSecGroups = part.getItemSecurityGroups().iterator();

			while(partSecGroups.hasNext()) {

				// Entries are read as maps keyed by the property names written below. A value of a
				// different type fails at the cast.
				@SuppressWarnings("unchecked")
				Map<String, Object> partSecGroup = (Map<String, Object>) partSecGroups
						.next();

				String SecurityGroup = (String) partSecGroup
						.get("SecurityGroup");
				String SecurityGroupDesc = (String) partSecGroup
						.get("SecurityGroupDescription");
				String SecurityGroupIssueAgency = (String) partSecGroup
						.get("SecurityGroupIssuingAgency");
				SimpleDateFormat SecurityGroupExpDate = (SimpleDateFormat) partSecGroup
						.get("SecurityGroupExpirationDate");

				SpecificationType specification = bomItemData.addNewSpecification();
				specification.setType("SecurityGroups");

				if (StringUtils.isNotEmpty(SecurityGroup)) {

					NameValuePairType nameValueSecGroup = specification.addNewProperty().addNewNameValue();
					nameValueSecGroup.setName("SecurityGroup");
					nameValueSecGroup.setStringValue(SecurityGroup);

					if (StringUtils.isNotEmpty(SecurityGroupDesc)) {

						NameValuePairType nameValueSecGroupDesc = specification
								.addNewProperty().addNewNameValue();
						nameValueSecGroupDesc.setName("SecurityGroupDescription");
						nameValueSecGroupDesc.setStringValue(SecurityGroupDesc);

					}

					if (StringUtils.isNotEmpty(SecurityGroupIssueAgency)) {

						NameValuePairType nameValueSecGroupIssAgency = specification
								.addNewProperty().addNewNameValue();
						nameValueSecGroupIssAgency.setName("SecurityGroupIssuingAgency");
						nameValueSecGroupIssAgency.setStringValue(SecurityGroupIssueAgency);

					}

					if (SecurityGroupExpDate != null) {

						NameValuePairType nameValueSecGroupExpDate = specification
								.addNewProperty().addNewNameValue();
						nameValueSecGroupExpDate.setName("SecurityGroupExpirationDate");
						nameValueSecGroupExpDate.setStringValue(SecurityGroupExpDate.toString());

					}

				}

			}

		}


	}
		
	/**
	 * Map Outbound BOMOptionType
	 * 
	 * @param bomType
	 * @param mfgBomRev
	 */
	
	public void mapOutboundMBomOptionType(BOMType bomType,
			MfgBomRev mfgBomRev) {
		
		// The order of BOMOption elements follows the iteration order of these sets, for both line
		// numbers and components.
		Set<MfgBomRevLineNo> mfgBomRevLineNoList = mfgBomRev.getMfgBomRevLineNos();
		// check for null
		if(mfgBomRevLineNoList != null){

			Iterator bomLineNoIterator=mfgBomRevLineNoList.iterator();
			//iterate the BOM revision line numbers
			while(bomLineNoIterator.hasNext()){
				
				//get the MfgBomRevLineNo line number object
				MfgBomRevLineNo bomRevLineNo=(MfgBomRevLineNo)bomLineNoIterator.next();
				// check for null
				if(!(bomRevLineNo == null)){
					// Line numbers with no component set, and null components, produce no
					// BOMOption. A revision without line numbers leaves the BOM without options.
					if(bomRevLineNo.getMfgBomComps() != null){
						
						Set<MfgBomComp> bomLinNoComps = bomRevLineNo.getMfgBomComps();
						if(bomLinNoComps != null){
							
							Iterator bomCompLineIterator = bomLinNoComps.iterator();
							while(bomCompLineIterator.hasNext()){
								
								MfgBomComp mfgBomComp =(MfgBomComp) (bomCompLineIterator.next());

								if (mfgBomComp != null) {
									
									
					            	// create Component tags - bomOptionType
						        	BOMOptionType bomOptionType = bomType.addNewBOMOption();
						        	// One BOMOption is created per component, not per line. A line
						        	// number with three components yields three BOMOption elements
						        	// that all carry the same ID.
						        	bomOptionType.addNewID().setStringValue(bomRevLineNo.getLineNo());

									// create PPartNo details 
									BOMItemDataType compItemDataType = bomOptionType.addNewBOMItemData();
									ItemIDType compItemIDType = compItemDataType.addNewItemID();

									ItemDescMasterAll compPart = mfgBomComp.getItem();
									// call part details method
									mapOutboundMBomComponentPartDetails(mfgBomComp, compItemDataType,
											compItemIDType, compPart);
									mapOutboundMBomComponentPartSpecification(mfgBomComp,
											compItemDataType, compPart);

									// CPartNo Find Number
									if (StringUtils.isNotEmpty(mfgBomComp.getFindNo())) {

										compItemDataType.addNewFindNumber().setStringValue(mfgBomComp.getFindNo());

									}

									// CPartNo Quantity 
									if(mfgBomComp.getQty() != null){
										// The quantity element is emitted only when a quantity
										// exists. The unit code is set only when a UOM definition
										// is attached.
										QuantityType quantity = compItemDataType.addNewQuantity();
										if(mfgBomComp.getUomDef() != null) {
											quantity.setUnitCode(mfgBomComp.getUomDef().getUom());
										}
										quantity.setBigDecimalValue(mfgBomComp.getQty());
									}


									// The user area comes from a separate BOMItemDataUserArea
									// document and is attached through oagiUtils. Every later step
									// for this component writes into the returned user area:
									// reference designators, effectivity, alternates and user code
									// fields.
									BOMItemDataUserAreaType bomItemDataUserArea = (BOMItemDataUserAreaType)oagiUtils.addObjectToAnyType(
											compItemDataType.addNewUserArea(), 
											BOMItemDataUserAreaDocument.Factory.newInstance().addNewBOMItemDataUserArea());

									// call component part refdes method
									mapOutboundMBomComponetPartRefDes(mfgBomComp, bomItemDataUserArea);

									// call component part effective detail method
									mapOutboundMBomComponentPartEffectivity(mfgBomComp,
											bomItemDataUserArea);

									// map the bom alternate item information
									mapOutboundMBomOptionTypeAlternateItem(mfgBomComp,bomItemDataUserArea);
									// map component ucf fields
									mapOutboundMBomOptionTypeComponentUcf(mfgBomComp, bomItemDataUserArea);
									
								}
							
							}	
						}	
					}
				}
			}
		}
		
	}

	/*
	 * This method is used to handle all of the child PPartNo details.
	 */

	private void mapOutboundMBomComponentPartDetails(MfgBomComp mfgBomComp,
			BOMItemDataType compItemDataType, ItemIDType compItemIDType,
			ItemDescMasterAll compPart) {

		// If the part is null or has no part number, nothing is mapped here. The ItemID element
		// was already added by the caller, so it stays empty in the output.
		if(compPart != null && StringUtils.isEmpty(compPart.getPartNo()) == false){

			// Part Number - ItemID
			compItemIDType.addNewID().setStringValue(compPart.getPartNo());

			// Revision Number - ItemID
			if (StringUtils.isEmpty(compPart.getPartChg()) == false) {

				compItemIDType.addNewRevisionID().setStringValue(compPart.getPartChg());

			}

			// Part Title - Description
			if (StringUtils.isEmpty(compPart.getTitle()) == false) {

				compItemDataType.addNewDescription().setStringValue(compPart.getTitle());

			}

			// BOM Component Note
			if (StringUtils.isEmpty(mfgBomComp.getItemNotes()) == false) {

				compItemDataType.addNewNote().setStringValue(mfgBomComp.getItemNotes());

			}

			// Item Subtype & Type - Classification
			if (StringUtils.isEmpty(compPart.getItemType()) == false || StringUtils.isEmpty(compPart.getItemSubtype()) == false) {

				ClassificationBaseType itemClassification = compItemDataType.addNewClassification();
				SequencedCodesType codesType = itemClassification.addNewCodes();

				if (StringUtils.isEmpty(compPart.getItemSubtype()) == false) {

					SequencedCodeType codeItemSubType = codesType
							.addNewCode();
					codeItemSubType.setSequence(new BigInteger("1"));
					codeItemSubType.setStringValue(compPart.getItemSubtype());

				}

				if (StringUtils.isEmpty(compPart.getItemType()) == false) {

					SequencedCodeType codeItemType = codesType.addNewCode();
					codeItemType.setSequence(new BigInteger("2"));
					codeItemType.setStringValue(compPart.getItemType());

				}

			}


		}

	}	
	
	/*
	 * This method is used to handle all of the child PPartNo specification details.
	 */

	private void mapOutboundMBomComponentPartSpecification(MfgBomComp mfgBomComp, BOMItemDataType compItemDataType,
			ItemDescMasterAll compPart) {

		// The specification exists only when UOM, the PLM number or the visual link is set.
		// Serial, lot and configuration properties are added inside this block, so a component
		// with only flags or configurations gets no specification.
		if(StringUtils.isNotEmpty(compPart.getItemDetail().getStockUom()) ||
				StringUtils.isNotEmpty(mfgBomComp.getExternalPlmNo()) ||
				StringUtils.isNotEmpty(mfgBomComp.getVisualFileLink())) {

			SpecificationType specification = compItemDataType.addNewSpecification();

			if(StringUtils.isNotEmpty(compPart.getItemDetail().getStockUom())) {

				NameValuePairType nameValueUOM = specification.addNewProperty().addNewNameValue();
				nameValueUOM.setName("UOM");
				nameValueUOM.setStringValue(compPart.getItemDetail().getStockUom());

			}

			if(StringUtils.isNotEmpty(mfgBomComp.getSerialFlag().toString())) {

				NameValuePairType nameValueSerial = specification.addNewProperty().addNewNameValue();
				nameValueSerial.setName("Serial");
				nameValueSerial.setStringValue(mfgBomComp.getSerialFlag().toString());

			}

			if(StringUtils.isNotEmpty(mfgBomComp.getLotFlag().toString())) {

				NameValuePairType nameValueLot = specification.addNewProperty().addNewNameValue();
				nameValueLot.setName("Lot");
				nameValueLot.setStringValue(mfgBomComp.getLotFlag().toString());

			}

			if(StringUtils.isNotEmpty(mfgBomComp.getExternalPlmNo())) {

				NameValuePairType nameValueObject = specification.addNewProperty().addNewNameValue();
				nameValueObject.setName("ObjectID");
				nameValueObject.setStringValue(mfgBomComp.getExternalPlmNo());

			}

			if(StringUtils.isNotEmpty(mfgBomComp.getVisualFileLink())) {

				NameValuePairType nameValueVL = specification.addNewProperty().addNewNameValue();
				nameValueVL.setName("VisualLink");
				nameValueVL.setStringValue(mfgBomComp.getVisualFileLink());

			}

			// Each configuration with a non-empty name adds one more "Configuration" property to
			// the same specification. Empty names are skipped.
			Set<MfgBomCompConfig> mfgBomCompConfigList=mfgBomComp.getMfgBomCompConfigs();
			if(mfgBomCompConfigList != null){

				Iterator bomCompConfigIterator = mfgBomCompConfigList.iterator();
				while(bomCompConfigIterator.hasNext()) {

					MfgBomCompConfig bomCompConfig = (MfgBomCompConfig)(bomCompConfigIterator.next());
					if(StringUtils.isNotEmpty(bomCompConfig.getConfigDef().getConfigName())) {

						NameValuePairType nameValueConfig = specification.addNewProperty().addNewNameValue();
						nameValueConfig.setName("Configuration");
						nameValueConfig.setStringValue(bomCompConfig.getConfigDef().getConfigName());

					}

				}

			}

		}

	}	
    	
	/*
	 * This method is used to handle all of the child PPartNo effectivity details.
	 */

	private void mapOutboundMBomComponentPartEffectivity(MfgBomComp mfgBomComp, BOMItemDataUserAreaType bomItemDataUserArea) {

		if(mfgBomComp.getUnitTypeDef() != null) {

			String effectivityType = mfgBomComp.getUnitTypeDef().getUnitType();
			EffectivityType effectivity = bomItemDataUserArea.addNewEffectivity();
			EffectivitySpecificationType effectivitySpec = effectivity.addNewEffectivitySpecification();
			effectivitySpec.setEffectivityType(effectivityType);

			// DATE effectivity maps to a time period and every other unit type maps to a range.
			// When the thru date is null, the end is left out, which leaves the period open-ended.
			if(SoluminaUtils.stringEquals(effectivityType, "DATE")) {

				TimePeriodType effectiveTimePeriod = effectivitySpec.addNewEffectiveTimePeriod();
				effectiveTimePeriod.xsetStartDateTime(oagiUtils.dateToDateTimeType(mfgBomComp.getEffFromDate()));
				if(mfgBomComp.getEffThruDate() != null) {

					effectiveTimePeriod.xsetEndDateTime(oagiUtils.dateToDateTimeType(mfgBomComp.getEffThruDate()));

				}				

			} else {

				// All effectivity types other than DATE are mapped as a range
				
				RangeType effectivityRange = effectivitySpec.addNewEffectiveRange();
				// The end identifier is written only when the thru value is non-empty. An empty
				// thru value leaves the range open at the end.
				effectivityRange.addNewStartIdentifier().setStringValue(mfgBomComp.getEffFrom());
				if(StringUtils.isNotEmpty(mfgBomComp.getEffThru())) {

					effectivityRange.addNewEndIdentifier().setStringValue(mfgBomComp.getEffThru());

				}

			}

		}
		
	}
    /**
	 * 
	 * Map Outbound BOMItemReferenceDesignatorType
	 * 
	 * @param mfgBomComp
	 * @param bomItemDataUserArea
	 */
	
	private void mapOutboundMBomComponetPartRefDes(MfgBomComp mfgBomComp,
			BOMItemDataUserAreaType bomItemDataUserArea) {
		
		// Null reference designator entries are skipped. Rank and quantity are optional and
		// written only when present.
		if(mfgBomComp.getMfgBomCompRefDeses() != null){
			Iterator bomCompRefDesItr = mfgBomComp.getMfgBomCompRefDeses().iterator();
			while(bomCompRefDesItr.hasNext()){
				
				//get the MfgBomCompRefDes reference designator object
				MfgBomCompRefDes bomCompRefDes=(MfgBomCompRefDes) bomCompRefDesItr.next();
				// check for null
				if(!(bomCompRefDes == null)){
		    		
					BOMItemReferenceDesignatorType referenceDesignatorType =bomItemDataUserArea.addNewBOMItemReferenceDesignator();
					referenceDesignatorType.addNewReferenceDesignator().setStringValue(bomCompRefDes.getId().getRefDes());
					if(bomCompRefDes.getRefDesPrefRank()!=null){
					    // The rank passes through shortValue, so any fractional part is dropped
					    // before it becomes a BigDecimal. For example, 2.7 is sent as 2.
					    referenceDesignatorType.setReferenceDesignatorPreferenceRank(new BigDecimal(bomCompRefDes.getRefDesPrefRank().shortValue()));
					}
					if(bomCompRefDes.getRefDesQty() !=null){
						referenceDesignatorType.setReferenceDesignatorQuantity(bomCompRefDes.getRefDesQty());
					}
					
				}
			}    		
    	}

	}
    /**
	 * 
	 * Map Outbound Bom Option Type Alternate Item Related Details
	 * 
	 * @param mfgBomComp
	 * @param bomItemDataUserArea
	 */
	
	
	protected void mapOutboundMBomOptionTypeAlternateItem(MfgBomComp mfgBomComp, BOMItemDataUserAreaType bomItemDataUserArea){
		
		Set<MfgBomCompAltXref> bomCompAltItemList = mfgBomComp.getMfgBomCompAltXrefs();
		// Null cross-reference entries are skipped. Each remaining one adds an AlternateItem with
		// its item, effectivity and user code fields.
		if(bomCompAltItemList != null){
			
			Iterator bomCompAltItemIterator=bomCompAltItemList.iterator();
			//iterate the bomCompAltItemList
			while(bomCompAltItemIterator.hasNext()){
				//get the MfgBomCompAltXref alternate item object
				MfgBomCompAltXref mfgCompAltXref=(MfgBomCompAltXref)bomCompAltItemIterator.next();
				// check for null
				if(!(mfgCompAltXref == null)){
					
					
					AlternateItemType alternateItemType=bomItemDataUserArea.addNewAlternateItem();
					ItemType itemType = alternateItemType.addNewItem();
					
					ItemIDType itemID = itemType.addNewItemID();
					
					String altItemId=mfgCompAltXref.getId().getAltItemId();
					//call the selectItemDetail data object 
					ItemDescMasterAll itemDescMaster = bomApplicationDao.selectItemDetail(altItemId);
					// call Alternate Part details method
					mapOutboundMBomAlternateItemDetails(mfgCompAltXref, itemType,
							itemID, itemDescMaster);
					// call the effectivity method
					mapOutboundMBomAlternateItemEffectivity(mfgCompAltXref,alternateItemType);
					
					// Add in user code fields for BOM Alternate Item
					mapOutboundMBomAlternateItemUcfFields(mfgCompAltXref, alternateItemType);
				}
				
			}
			
		}
	}

	/*
	 * This method is used to map the MBomAlternateItem effectivity details.
	 */

	private void mapOutboundMBomAlternateItemEffectivity(
			MfgBomCompAltXref mfgCompAltXref, AlternateItemType alternateItemType) {

		if(mfgCompAltXref.getUnitType() != null) {

			String effectivityType = mfgCompAltXref.getUnitType();
			EffectivityType effectivity = alternateItemType.addNewEffectivity();
			EffectivitySpecificationType effectivitySpec = effectivity.addNewEffectivitySpecification();
			effectivitySpec.setEffectivityType(effectivityType);

			// This mirrors the component effectivity mapping. Here the unit type is a plain string
			// on the cross-reference, not a unit type definition.
			if(SoluminaUtils.stringEquals(effectivityType, "DATE")) {

				TimePeriodType effectiveTimePeriod = effectivitySpec.addNewEffectiveTimePeriod();
				effectiveTimePeriod.xsetStartDateTime(oagiUtils.dateToDateTimeType(mfgCompAltXref.getEffFromDate()));
				if(mfgCompAltXref.getEffThruDate() != null) {

					effectiveTimePeriod.xsetEndDateTime(oagiUtils.dateToDateTimeType(mfgCompAltXref.getEffThruDate()));

				}				

			} else {

				// All effectivity types other than DATE are mapped as a range
				RangeType effectivityRange = effectivitySpec.addNewEffectiveRange();
				effectivityRange.addNewStartIdentifier().setStringValue(mfgCompAltXref.getEffFrom());
				if(StringUtils.isNotEmpty(mfgCompAltXref.getEffThru())) {

					effectivityRange.addNewEndIdentifier().setStringValue(mfgCompAltXref.getEffThru());

				}

			}

		}

	}
		
	/*
	 * This method is used to handle the MBomAlternateItem details.
	 */

	private void mapOutboundMBomAlternateItemDetails(MfgBomCompAltXref mfgCompAltXref, ItemType itemType, ItemIDType itemID, ItemDescMasterAll itemDescMaster) {

		if(StringUtils.isNotEmpty(itemDescMaster.getItemNumber())) {

			itemID.addNewID().setStringValue(itemDescMaster.getItemNumber());

			// The revision element is added whenever an item number exists, even if the revision
			// value is empty.
			itemID.addNewRevisionID().setStringValue(itemDescMaster.getItemRevision());

		}

		// Unlike the component title, this check is only for null, so an empty title still
		// produces an empty description.
		if(itemDescMaster.getTitle() != null) {

			itemType.addNewDescription().setStringValue(itemDescMaster.getTitle());

		}

		if(mfgCompAltXref.getPriority() != null) {

			// Priority and unit type each get their own Specification element. An alternate with
			// both set produces two specifications with one property each.
			SpecificationType specification = itemType.addNewSpecification();
			NameValuePairType nameValuePriority = specification.addNewProperty().addNewNameValue();
			nameValuePriority.setName("Priority");
			nameValuePriority.setStringValue(mfgCompAltXref.getPriority().toString());		

		}

		if(mfgCompAltXref.getUnitType() != null) {

			SpecificationType specification = itemType.addNewSpecification();
			NameValuePairType nameValueUnitType = specification.addNewProperty().addNewNameValue();
			nameValueUnitType.setName("UnitType");
			nameValueUnitType.setStringValue(mfgCompAltXref.getUnitType());		

		}

	}	

}
