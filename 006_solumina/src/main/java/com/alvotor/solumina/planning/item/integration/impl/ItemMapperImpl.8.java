package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.ItemLocationUserAreaDocument;
import com.alvotor.solumina.oagis.ItemLocationUserAreaType;
import com.alvotor.solumina.oagis.ItemMasterHeaderUserAreaType;
import com.alvotor.solumina.oagis.OptionalDataCollectionIndicatorType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.planning.item.AlternateItem;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.integration.ItemMapper;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetail;
import java.math.BigInteger;

import org.apache.commons.lang.StringUtils;
import org.openapplications.oagis.x9.AmountType;
import org.openapplications.oagis.x9.ItemLocationType;
import org.openapplications.oagis.x9.ItemMasterType;
import org.openapplications.oagis.x9.PriceABIEType;
import org.openapplications.oagis.x9.SequencedCodeType;
import org.openapplications.oagis.x9.SequencedIDType;
import org.openapplications.oagis.x9.SequencedIDsType;

public class ItemMapperImpl implements ItemMapper {
	/**
	 * This field must be set before any mapping method runs, because every UCF and user-area
	 * addition goes through it.
	 */
	private IOAGIUtils oagiUtils;
	
	/**
	 * <p>
	 * Checks whether or not the indicated alternate item has any of its UCF
	 * Text fields set.
	 * </p>
	 *
	 * @param itemAlternatePart the item to check
	 *
	 * @return <code>true</code> if the item has any of its UCF Text fields set
	 */
	protected boolean checkOutboundItemAlternateItemUCFTextExists( AlternateItem itemAlternatePart ) {
	    // Returns true as soon as one of the five alternate-item text fields holds a non-empty
	    // string. Both null and "" count as not set.
	    return StringUtils.isNotEmpty( itemAlternatePart.getUcfItemAltVch2551() )  || 
	    	   StringUtils.isNotEmpty( itemAlternatePart.getUcfItemAltVch2552() )  || 
	    	   StringUtils.isNotEmpty( itemAlternatePart.getUcfItemAltVch2553() )  || 
	    	   StringUtils.isNotEmpty( itemAlternatePart.getUcfItemAltVch40001() ) || 
	    	   StringUtils.isNotEmpty( itemAlternatePart.getUcfItemAltVch40002() );			
	}
	
	/**
	 * <p>
	 * Maps any UCF data on the given Item to the
	 * supplied UserAreaType.
	 * </p>
	 *
	 * @param part the Part object to extract fields from
	 * @param itemMasterHeaderUserArea the UserAreaType to map values onto
	 */
	protected void mapOutboundItemUCFFields( Item part,
	                                         ItemMasterHeaderUserAreaType itemMasterHeaderUserArea ) {

	    // This guard checks only the Varchar, Number, Flag and Date fields. An item whose only UCF
	    // values are Text gets no UserConfigurableFields block, so mapOutboundItemUCFText is not
	    // reached for it.
	    if( checkOutboundItemUCFExists( part ) ) {
	        // The container is created only after the guard passes, so an item with none of the
	        // checked fields set produces no empty UserConfigurableFields element.
	        UserConfigurableFieldType ucnvt = itemMasterHeaderUserArea.addNewUserConfigurableFields();

	        // The call order below sets the order of child elements in the outbound block:
	        // varchar, number, flag, date, then text.
	        mapOutboundItemUCFVch( part, ucnvt );
	        mapOutboundItemUCFNumber( part, ucnvt );
	        mapOutboundItemUCFFlag( part, ucnvt );
	        mapOutboundItemUCFDate( part, ucnvt );
	        mapOutboundItemUCFText( part, ucnvt );
	    }
	}

	/**
	 * <p>
	 * Maps populated UCF Text fields from the supplied Item
	 * to the indicated UserConfigurableFieldType user-area data structure.
	 * </p>
	 *
	 * @param part the Part object to extract fields from
	 * @param ucnvt the UserConfigurableFieldType to add fields to
	 */
	protected void mapOutboundItemUCFText( Item part,
	                                       UserConfigurableFieldType ucnvt ) {

		// The cast requires every Item passed here to be an ItemDescMasterAll, because the Text
		// UCF getters exist only on that type. Any other Item implementation fails with a
		// ClassCastException.
		ItemDescMasterAll itemMaster = (ItemDescMasterAll) part;
		
	    // add in the text UCF fields
	    if( StringUtils.isNotEmpty( itemMaster.getUcfItemVch2551() ) ) {
	        // Only non-empty text values are sent, and each uses the same string for name and
	        // alias.
	        oagiUtils.addUserConfigurableTextType( ucnvt,
	        		                              itemMaster.getUcfItemVch2551(),
	                                               "ItemText1",
	                                               "ItemText1" );
	    }

	    if( StringUtils.isNotEmpty( itemMaster.getUcfItemVch2552() ) ) {
	        oagiUtils.addUserConfigurableTextType( ucnvt,
	        		                              itemMaster.getUcfItemVch2552(),
	                                               "ItemText2",
	                                               "ItemText2" );
	    }
	
	    if( StringUtils.isNotEmpty( itemMaster.getUcfItemVch2553() ) ) {
	        oagiUtils.addUserConfigurableTextType( ucnvt,
	        		                              itemMaster.getUcfItemVch2553(),
	                                               "ItemText3",
	                                               "ItemText3" );
	    }
	
	    if( StringUtils.isNotEmpty( itemMaster.getUcfItemVch40001() ) ) {
	        oagiUtils.addUserConfigurableTextType( ucnvt,
	        		                              itemMaster.getUcfItemVch40001(),
	                                               "ItemText4",
	                                               "ItemText4" );
	    }
	
	    if( StringUtils.isNotEmpty( itemMaster.getUcfItemVch40002() ) ) {
	        oagiUtils.addUserConfigurableTextType( ucnvt,
	        		                              itemMaster.getUcfItemVch40002(),
	                                               "ItemText5",
	                                               "ItemText5" );
	    }
	}

	/**
	 * <p>
	 * Maps populated Varchar UCF fields from the supplied Item
	 * to the indicated UserConfigurableFieldType user-area data structure.
	 * </p>
	 *
	 * @param part the Part object to extract fields from
	 * @param ucnvt the UserConfigurableFieldType to add fields to
	 */
	protected void mapOutboundItemUCFVch( Item part,
	                                      UserConfigurableFieldType ucnvt ) {

	    // add in the varchar UCF fields; the alias is the same as the field name
	    if( StringUtils.isNotEmpty( part.getItemVarChar1() ) ) {
	        // Null and empty strings are both skipped, so a blank varchar never appears in the
	        // outbound block.
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar1(),
	                                           "ItemVarChar1",
	                                           "ItemVarChar1" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar2() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar2(),
	                                           "ItemVarChar2",
	                                           "ItemVarChar2" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar3() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar3(),
	                                           "ItemVarChar3",
	                                           "ItemVarChar3" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar4() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar4(),
	                                           "ItemVarChar4",
	                                           "ItemVarChar4" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar5() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar5(),
	                                           "ItemVarChar5",
	                                           "ItemVarChar5" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar6() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar6(),
	                                           "ItemVarChar6",
	                                           "ItemVarChar6" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar7() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar7(),
	                                           "ItemVarChar7",
	                                           "ItemVarChar7" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar8() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar8(),
	                                           "ItemVarChar8",
	                                           "ItemVarChar8" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar9() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar9(),
	                                           "ItemVarChar9",
	                                           "ItemVarChar9" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar10() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar10(),
	                                           "ItemVarChar10",
	                                           "ItemVarChar10" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar11() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar11(),
	                                           "ItemVarChar11",
	                                           "ItemVarChar11" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar12() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           part.getItemVarChar12(),
                                           "ItemVarChar12",
                                           "ItemVarChar12" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar13() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           part.getItemVarChar13(),
                                           "ItemVarChar13",
                                           "ItemVarChar13" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar14() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           part.getItemVarChar14(),
                                           "ItemVarChar14",
                                           "ItemVarChar14" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar15() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           part.getItemVarChar15(),
                                           "ItemVarChar15",
                                           "ItemVarChar15" );
	    }
	}

	/**
	 * <p>
	 * Maps populated Number UCF fields from the supplied Item
	 * to the indicated UserConfigurableFieldType user-area data structure.
	 * </p>
	 *
	 * @param part the Part object to extract fields from
	 * @param ucnvt the UserConfigurableFieldType to add fields to
	 */
	protected void mapOutboundItemUCFNumber( Item part,
	                                         UserConfigurableFieldType ucnvt ) {

	    // add in the number UCF fields; the alias is the same as the field name
	    if( part.getItemNumber1() != null ) {
	        // Numbers are sent whenever they are non-null, so a zero value is still written.
	        oagiUtils.addUserConfigurableNumberType( ucnvt,
	                                       part.getItemNumber1(),
	                                       "ItemNumber1",
	                                       "ItemNumber1" );
	    }
	
	    if( part.getItemNumber2() != null ) {
	        oagiUtils.addUserConfigurableNumberType( ucnvt,
	                                       part.getItemNumber2(),
	                                       "ItemNumber2",
	                                       "ItemNumber2" );
	    }
	
	    if( part.getItemNumber3() != null ) {
	        oagiUtils.addUserConfigurableNumberType( ucnvt,
	                                       part.getItemNumber3(),
	                                       "ItemNumber3",
	                                       "ItemNumber3" );
	    }
	
	    if( part.getItemNumber4() != null ) {
	        oagiUtils.addUserConfigurableNumberType( ucnvt,
	                                       part.getItemNumber4(),
	                                       "ItemNumber4",
	                                       "ItemNumber4" );
	    }
	
	    if( part.getItemNumber5() != null ) {
	        oagiUtils.addUserConfigurableNumberType( ucnvt,
	                                       part.getItemNumber5(),
	                                       "ItemNumber5",
	                                       "ItemNumber5" );
	    }
	}

	/**
	 * <p>
	 * Maps populated Flag UCF fields from the supplied Item
	 * to the indicated UserConfigurableFieldType user-area data structure.
	 * </p>
	 *
	 * @param part the Part object to extract fields from
	 * @param ucnvt the UserConfigurableFieldType to add fields to
	 */
	protected void mapOutboundItemUCFFlag( Item part,
	                                       UserConfigurableFieldType ucnvt ) {

	    // add in the boolean UCF fields; the alias is the same as the field name
	    if( part.getItemFlag1() != null ) {
	        // Flags are sent whenever they are non-null, so a false flag is still written, as its
	        // string form through ConversionUtils.
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           ConversionUtils.toString( part.getItemFlag1() ),
                                           "ItemFlag1",
                                           "ItemFlag1" );
	    }
	
	    if( part.getItemFlag2() != null ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           ConversionUtils.toString( part.getItemFlag2() ),
                                           "ItemFlag2",
                                           "ItemFlag2" );
	    }
	
	    if( part.getItemFlag3() != null ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           ConversionUtils.toString( part.getItemFlag3() ),
                                           "ItemFlag3",
                                           "ItemFlag3" );
	    }
	
	    if( part.getItemFlag4() != null ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           ConversionUtils.toString( part.getItemFlag4() ),
                                           "ItemFlag4",
                                           "ItemFlag4" );
	    }
	
	    if( part.getItemFlag5() != null ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           ConversionUtils.toString( part.getItemFlag5() ),
                                           "ItemFlag5",
                                           "ItemFlag5" );
	    }
	}

	/**
	 * <p>
	 * Maps populated Date UCF fields from the supplied Item
	 * to the indicated UserConfigurableFieldType user-area data structure.
	 * </p>
	 *
	 * @param part the Part object to extract fields from
	 * @param ucnvt the UserConfigurableFieldType to add fields to
	 */
	protected void mapOutboundItemUCFDate( Item part,
	                                       UserConfigurableFieldType ucnvt ) {

	    // add in the date UCF fields; the alias is the same as the field name
	    if( part.getItemDate1() != null ) {
	        // Dates are sent whenever they are non-null.
	        oagiUtils.addUserConfigurableDateTimeType( ucnvt,
	                                         part.getItemDate1(),
	                                         "ItemDate1",
	                                         "ItemDate1" );
	    }
	
	    if( part.getItemDate2() != null ) {
	        oagiUtils.addUserConfigurableDateTimeType( ucnvt,
	                                         part.getItemDate2(),
	                                         "ItemDate2",
	                                         "ItemDate2" );
	    }
	
	    if( part.getItemDate3() != null ) {
	        oagiUtils.addUserConfigurableDateTimeType( ucnvt,
	                                         part.getItemDate3(),
	                                         "ItemDate3",
	                                         "ItemDate3" );
	    }
	
	    if( part.getItemDate4() != null ) {
	        oagiUtils.addUserConfigurableDateTimeType( ucnvt,
	                                         part.getItemDate4(),
	                                         "ItemDate4",
	                                         "ItemDate4" );
	    }
	
	    if( part.getItemDate5() != null ) {
	        oagiUtils.addUserConfigurableDateTimeType( ucnvt,
	                                         part.getItemDate5(),
	                                         "ItemDate5",
	                                         "ItemDate5" );
	    }
	}

	/**
	 * <p>
	 * Check  if UCF Varchar, Number, Flag, or Date fields are set.
	 * </p>
	 *
	 * @param part the part to check for UCF values
	 *
	 * @return <code>true</code> if the Part has any UCF Varchar, Number, Flag, or Date fields
	 *         set
	 */
	protected boolean checkOutboundItemUCFExists( Item part ) {
	    // The checks short-circuit in the order varchar, number, flag, date, so later getters are
	    // not called once one matches. Text fields are not part of this check.
	    return checkOutboundItemUCFVchExists( part ) ||
	    	   checkOutboundItemUCFNumberExists( part )  ||
	    	   checkOutboundItemUCFFlagExists( part )    ||
	           checkOutboundItemUCFDateExists( part );
	}

	/**
	 * <p>
	 * Identifies if a Part has any UCF Number fields
	 * set.
	 * </p>
	 *
	 * @param part the part to inspect for UCF values
	 *
	 * @return <code>true</code> if the Part has any UCF Number fields
	 *         set to a non-null value
	 */
	protected boolean checkOutboundItemUCFNumberExists( Item part ) {
	    // Only null counts as not set here, so a zero number makes the item count as having UCF
	    // data.
	    return part.getItemNumber1() != null ||
	           part.getItemNumber2() != null ||
	           part.getItemNumber3() != null ||
	           part.getItemNumber4() != null ||
	           part.getItemNumber5() != null;
	}

	/**
	 * <p>
	 * Identifies if a Part has any UCF Date fields
	 * set.
	 * </p>
	 *
	 * @param part the part to inspect for UCF values
	 *
	 * @return <code>true</code> if the Part has any UCF Date fields
	 *         set to a non-null value
	 */
	protected boolean checkOutboundItemUCFDateExists( Item part ) {
	    // Any non-null date makes the item count as having UCF data.
	    return part.getItemDate1() != null ||
	           part.getItemDate2() != null ||
	           part.getItemDate3() != null ||
	           part.getItemDate4() != null ||
	           part.getItemDate5() != null;
	}

	/**
	 * <p>
	 * Identifies if a Part has any UCF Flag fields
	 * set.
	 * </p>
	 *
	 * @param part the part to inspect for UCF values
	 *
	 * @return <code>true</code> if the Part has any UCF Flag fields
	 *         set to a non-null value
	 */
	protected boolean checkOutboundItemUCFFlagExists( Item part ) {
	    // Only null counts as not set, so a false flag still makes the item count as having UCF
	    // data.
	    return part.getItemFlag1() != null ||
	           part.getItemFlag2() != null ||
	           part.getItemFlag3() != null ||
	           part.getItemFlag4() != null ||
	           part.getItemFlag5() != null;
	}

	/**
	 * <p>
	 * Identifies if a Part has any UCF Varchar fields
	 * set.
	 * </p>
	 *
	 * @param part the part to inspect for UCF values
	 *
	 * @return <code>true</code> if the Part has any UCF Varchar fields
	 *         set to a non-empty value
	 */
	protected boolean checkOutboundItemUCFVchExists( Item part ) {
	    // Both null and empty strings count as not set, matching the test used when the varchar
	    // fields are mapped.
	    return StringUtils.isNotEmpty( part.getItemVarChar1() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar2() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar3() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar4() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar5() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar6() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar7() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar8() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar9() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar10() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar11() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar12() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar13() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar14() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar15() );
	}

	/**
	 * <p>
	 * Maps the ItemLocations and their corresponding Program, WorkLocDef,
	 * and UCF fields to the outbound ItemMaster
	 * </p>
	 *
	 * @param itemMasterType the outbound ItemMaster instance
	 * @param part the Part to extract the Programs from
	 *
	 */
	protected void mapOutboundItemProgramDetails( ItemMasterType itemMasterType,
	                                              Item part ) {
	        
	    // A null or empty collection adds no ItemLocation elements at all.
	    if( part.getItemProgramDetails() != null && part.getItemProgramDetails().size() > 0 ) {
	        // Each element of getItemProgramDetails() must be an ItemProgramDetail, or the cast
	        // below throws. Every element yields exactly one ItemLocation, in collection order.
	        for( Object obj : part.getItemProgramDetails() ) {
	        	ItemProgramDetail itemProgramDetail = (ItemProgramDetail) obj;
	        	
		        ItemLocationType itemLocationType = itemMasterType.addNewItemLocation();
		        
		        // map the item subtype
		        if( itemProgramDetail.getItemSubType() != null ) {
		            String itemSubtype = itemProgramDetail.getItemSubType();
	
		            // The code name comes from the parent item's type, not from the subtype. It is
		            // lower-cased, the first letter is capitalised, and "Type" is appended, so an
		            // item type of "PART" gives "PartType".
		            String codeName = StringUtils.capitalize( StringUtils.lowerCase( part.getItemType() ) ) + 
		                              "Type";
		
		            // Only one code is written per location, so its sequence is always 1.
		            SequencedCodeType sequencedCode = itemLocationType.addNewClassification().addNewCodes().addNewCode();
		            sequencedCode.setName( codeName );
		            // The subtype value is written only when it is non-null. An empty string is
		            // still written as the code value.
		            sequencedCode.setStringValue( itemSubtype );
		            sequencedCode.setSequence( new BigInteger( "1" ) );
		        }
		
		        if( itemProgramDetail.getStdCost() != null ) {
		            PriceABIEType itemLocUnitValue = itemLocationType.addNewItemValue().addNewUnitValue();
		            AmountType itemLocUnitAmount = itemLocUnitValue.addNewAmount();
		            // The currency is always "USD" whatever the cost's origin. The standard cost
		            // is stated per a quantity of "1".
		            itemLocUnitAmount.setCurrencyID( "USD" );
		            // The cost's BigDecimal value is copied as is, with no rounding or scale
		            // change applied here.
		            itemLocUnitAmount.setBigDecimalValue(itemProgramDetail.getStdCost());
		            itemLocUnitValue.addNewPerQuantity().setStringValue( "1" );
		        }
		        
		        //Populate facility if it is not null. This contains work location details.
		        if(itemProgramDetail.getWorkLocDef()!= null &&
		        		StringUtils.isNotEmpty( itemProgramDetail.getWorkLocDef().getWorkLocation() )){
		        
		        	// The facility is added only when a work location definition exists and its
		        	// work location text is non-empty. A definition with an empty location
		        	// produces no Facility element.
		        	SequencedIDsType itemLocationSeqIDs = itemLocationType.addNewFacility().addNewIDs();
		
		        	SequencedIDType itemLocationSeq = itemLocationSeqIDs.addNewID();
		        	// Only one ID is written per facility, so the sequence is fixed at 1 and the
		        	// name identifies it as the work location.
		        	itemLocationSeq.setSequence( new BigInteger( "1" ) );
		        	itemLocationSeq.setSequenceName( "WorkLocation" );
		        	// The work location string is the ID value. The sequence name labels it for
		        	// consumers of the Facility IDs.
		        	itemLocationSeq.setStringValue( itemProgramDetail.getWorkLocDef().getWorkLocation() );
		        }
		
		        // add the user area fields if present
		        if( itemProgramDetail.getProgramDef() == null && 
		        	itemProgramDetail.getWorkOrderSerialFlag() == null &&
		        	itemProgramDetail.getWorkOrderLotFlag() == null &&
		        	itemProgramDetail.getComponentSerialFlag() == null &&
		        	itemProgramDetail.getComponentLotFlag() == null &&
		        	itemProgramDetail.getExpireFlag() == null &&
		        	itemProgramDetail.getSpoolFlag() == null &&
		        	itemProgramDetail.getOptDc1Flag() == null &&
		        	itemProgramDetail.getOptDc2Flag() == null &&
		        	itemProgramDetail.getOptDc3Flag() == null &&
		        	itemProgramDetail.getOptDc4Flag() == null &&
		        	! checkOutboundItemLocationUCFExists( itemProgramDetail ) ) {
		
		            // no user area necessary - skip this program
		            continue;
		        }
		        
		        // Reaching here means at least one user-area value is present. The ItemLocation
		        // was already added above with its subtype, cost and facility, so a program detail
		        // skipped by the continue still appears, just without a user area.
		        ItemLocationUserAreaType itemLocationUserArea = (ItemLocationUserAreaType) oagiUtils.addObjectToAnyType( 
		                                              itemLocationType.addNewUserArea(),
		                                              ItemLocationUserAreaDocument.Factory.newInstance().addNewItemLocationUserArea() );
		        
		        // The program element is written only when the program definition exists and its
		        // program name is non-empty. This is narrower than the skip test above, which
		        // looks only at whether the definition is null.
		        if( itemProgramDetail.getProgramDef() != null &&
		        	StringUtils.isNotEmpty( itemProgramDetail.getProgramDef().getProgram() ) ) {
		            itemLocationUserArea.addNewProgram().setStringValue( itemProgramDetail.getProgramDef().getProgram() );
		        }
		        
		        // This step sets each of the four serial and lot control indicators only when its
		        // flag is non-null. A null flag leaves the indicator unset rather than false.
		        this.mapOutboundItemLocationSerialLotFlags( itemProgramDetail, itemLocationUserArea );
		        
		        if( itemProgramDetail.getExpireFlag() != null ) {
		            // The flag is turned into a string and parsed back by getBooleanValue. The
		            // first argument names the target field, and it must match the indicator being
		            // set.
		            itemLocationUserArea.setExpirationControlIndicator( ConversionUtils.getBooleanValue( 
		            		                        "ExpirationControlIndicator",
		                    								              itemProgramDetail.getExpireFlag().toString() ) );
		        }
		
		        if( itemProgramDetail.getSpoolFlag() != null ) {
		            itemLocationUserArea.setSpoolIndicator( ConversionUtils.getBooleanValue( "SpoolIndicator",
		                    								              itemProgramDetail.getSpoolFlag().toString() ) );
		        }
		
		        // map the 4 boolean optional data collection indicators
		        mapOutboundItemLocationOptionalDCFlag( itemProgramDetail, itemLocationUserArea );
		
		        // map locationUCFs
		        mapOutboundItemLocationUCFFields( itemProgramDetail, itemLocationUserArea );
	        }
	    }
	    
	}

	/**
	 * <p>
	 * Maps the <code>WorkOrderSerial</code>, <code>WorkOrderLot</code>, <code>ComponentSerial</code>, and <code>ComponentLot</code>
	 * ItemProgramDetail flags to the control indicators on the outbound ItemLocation user area.
	 * </p>
	 * 
	 *  @param itemProgramDetail the program detail to extract data from
	 *  @param itemLocationUserArea the outbound user area to set the indicators on
	 */
	protected void mapOutboundItemLocationSerialLotFlags( ItemProgramDetail itemProgramDetail, 
			                                              ItemLocationUserAreaType itemLocationUserArea ) {
		
		// Each indicator is set independently. A null flag leaves that indicator absent from the
		// user area instead of defaulting it.
		if(itemProgramDetail.getWorkOrderSerialFlag() != null ) {
		    itemLocationUserArea.setWorkOrderSerialControlIndicator( ConversionUtils.getBooleanValue( 
		    		          "WorkOrderSerialControlIndicator",
		    		          itemProgramDetail.getWorkOrderSerialFlag().toString() ) );
		}
		
		if( itemProgramDetail.getWorkOrderLotFlag() != null ) {
		    itemLocationUserArea.setWorkOrderLotControlIndicator( ConversionUtils.getBooleanValue( 
		    		          "WorkOrderLotControlIndicator",
		    		          itemProgramDetail.getWorkOrderLotFlag().toString() ) );
		}
		
		if( itemProgramDetail.getComponentSerialFlag() != null ) {
		    itemLocationUserArea.setComponentSerialControlIndicator( ConversionUtils.getBooleanValue( 
		    		          "ComponentSerialControlIndicator",
		    		          itemProgramDetail.getComponentSerialFlag().toString() ) );
		}
		
		if( itemProgramDetail.getComponentLotFlag() != null ) {
		    itemLocationUserArea.setComponentLotControlIndicator( ConversionUtils.getBooleanValue( 
		    		          "ComponentLotControlIndicator",
		    		          itemProgramDetail.getComponentLotFlag().toString() ) );
		}
		
	}

	/**
	 * <p>
	 * Maps populated UCF fields from the supplied ItemLocation DataFields
	 * to the indicated ItemLocationUserAreaType user-area data structure.
	 * </p>
	 *
	 * @param itemProgramDetail the program detail to extract fields from
	 * @param itemLocationUserArea the ItemLocationUserAreaType to add fields to
	 */
	protected void mapOutboundItemLocationUCFFields( ItemProgramDetail itemProgramDetail,
	                                                 ItemLocationUserAreaType itemLocationUserArea ) {

	    // This guard keeps an empty UserConfigurableFields element from being added to the
	    // location user area when no location UCF values are set.
	    if( checkOutboundItemLocationUCFExists( itemProgramDetail ) ) {
	        UserConfigurableFieldType itemLocationUCFArea = itemLocationUserArea.addNewUserConfigurableFields();
	        // The location order (varchar, date, flag, number, text) differs from the item-level
	        // order. It sets the order of child elements in the outbound location block.
	        mapOutboundItemLocationUCFVch( itemProgramDetail, itemLocationUCFArea );
	        mapOutboundItemLocationUCFDate( itemProgramDetail, itemLocationUCFArea );
	        mapOutboundItemLocationUCFFlag( itemProgramDetail, itemLocationUCFArea );
	        mapOutboundItemLocationUCFNumber( itemProgramDetail, itemLocationUCFArea );
	        mapOutboundItemLocationUCFText( itemProgramDetail, itemLocationUCFArea );
	    }
	}

	/**
	 * <p>
	 * Maps any of the optional data collection indicators to the
	 * corresponding location user data area. Does nothing if
	 * no indicators are actually set.
	 * </p>
	 *
	 * @param itemProgramDetail the program detail to extract fields from
	 * @param itemLocationUserArea the ItemLocationUserAreaType to add fields to
	 */
	protected void mapOutboundItemLocationOptionalDCFlag( ItemProgramDetail itemProgramDetail,
			                                              ItemLocationUserAreaType itemLocationUserArea ) {
		
		// Each optional data collection indicator is added only when its flag is non-null, so the
		// list can hold zero to four entries. The name and alias carry the index, so consumers do
		// not depend on position.
		if( itemProgramDetail.getOptDc1Flag() != null ) {
		    OptionalDataCollectionIndicatorType itemProgramOptDC1 = itemLocationUserArea.addNewOptionalDataCollectionIndicator();
		    itemProgramOptDC1.setName( "OptionalDataCollectionIndicator1" );
		    itemProgramOptDC1.setAlias( "OptionalDataCollectionIndicator1" );
		    // The Boolean flag is passed directly, with no string conversion as used for the other
		    // indicators.
		    itemProgramOptDC1.setBooleanValue( itemProgramDetail.getOptDc1Flag() );
		}
		
		if( itemProgramDetail.getOptDc2Flag() != null ) {
		    OptionalDataCollectionIndicatorType itemProgramOptDC2 = itemLocationUserArea.addNewOptionalDataCollectionIndicator();
		    itemProgramOptDC2.setName( "OptionalDataCollectionIndicator2" );
		    itemProgramOptDC2.setAlias( "OptionalDataCollectionIndicator2" );
		    itemProgramOptDC2.setBooleanValue( itemProgramDetail.getOptDc2Flag() );
		}
		
		if( itemProgramDetail.getOptDc3Flag() != null ) {
		    OptionalDataCollectionIndicatorType itemProgramOptDC3 = itemLocationUserArea.addNewOptionalDataCollectionIndicator();
		    itemProgramOptDC3.setName( "OptionalDataCollectionIndicator3" );
		    itemProgramOptDC3.setAlias( "OptionalDataCollectionIndicator3" );
		    itemProgramOptDC3.setBooleanValue( itemProgramDetail.getOptDc3Flag() );
		}
		
		if( itemProgramDetail.getOptDc4Flag() != null ) {
		    OptionalDataCollectionIndicatorType itemProgramOptDC4 = itemLocationUserArea.addNewOptionalDataCollectionIndicator();
		    itemProgramOptDC4.setName( "OptionalDataCollectionIndicator4" );
		    itemProgramOptDC4.setAlias( "OptionalDataCollectionIndicator4" );
		    itemProgramOptDC4.setBooleanValue( itemProgramDetail.getOptDc4Flag() );
		}
	}

	/**
	 * <p>
	 * Checks if a 'ItemLocation' object has set values for
	 * any of its corresponding UCF fields. The <code>ItemLocation</code> 
	 * UCF fields exist on the <code>ItemProgramDetail</code> table.
	 * </p>
	 *
	 * @param itemProgramDetail the instance to inspect
	 *
	 * @return <code>true</code> if any values are set on the location
	 */
	protected boolean checkOutboundItemLocationUCFExists( ItemProgramDetail itemProgramDetail ) {
	    // Unlike the item-level check, this location-level check includes the Text fields. A
	    // program detail with only Text UCF values still gets a user area and a UCF block.
	    return checkOutboundItemLocationUCFVchExists( itemProgramDetail ) ||
	    	   checkOutboundItemLocationUCFFlagExists( itemProgramDetail )    ||
	    	   checkOutboundItemLocationUCFNumberExists( itemProgramDetail )  ||
	    	   checkOutboundItemLocationUCFDateExists( itemProgramDetail )    ||
	    	   checkOutboundItemLocationUCFTextExists( itemProgramDetail );
	}

	
}
