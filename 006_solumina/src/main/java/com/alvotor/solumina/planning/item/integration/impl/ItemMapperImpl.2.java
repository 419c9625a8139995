package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.oagi.OAGIToSolumina;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.multimedia.MultimediaObjectImpl;
import com.alvotor.solumina.oagis.AlternateItemType;
import com.alvotor.solumina.oagis.ItemMasterHeaderUserAreaType;
import com.alvotor.solumina.oagis.OptionalDataCollectionIndicatorType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.planning.ecn.ChangeRequestID;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.planning.ecn.impl.EngineeringChangeRequestImpl;
import com.alvotor.solumina.planning.item.AlternateItem;
import com.alvotor.solumina.planning.item.AlternateItemId;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.integration.ItemMapper;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.openapplications.oagis.x9.DescriptionType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.ItemHeaderType;
import org.openapplications.oagis.x9.SpecificationType;
import org.openapplications.oagis.x9.StatusType;

public class ItemMapperImpl implements ItemMapper{
    private IMessage message = null;
    private IOAGIUtils oagiUtils;

    /**
	 * Map Make indicator And Buy Indicator Flag.
	 * 
	 * @param parent the parent
	 * @param specificationType the specification type
	 */
	protected void mapMakeBuyFlag(Item parent, SpecificationType specificationType){
    	// Only the first property of the specification is read, so the caller must supply at least
    	// one property; its name picks which flag is set.
    	String makeBuy = specificationType.getPropertyArray(0).getNameValue().getName();
		if (StringUtils.equalsIgnoreCase(makeBuy,"Buy")) {
			List<String> buyValue = OAGIToSolumina.getPropertyValueFromSpecification(specificationType, makeBuy);
			if (!buyValue.isEmpty()) {
				// Only "Y" or "True", in any case, count as true; any other value, or no value at
				// all, sets the flag to false.
				if (StringUtils.equalsIgnoreCase(buyValue.get(0), "Y") || StringUtils.equalsIgnoreCase(buyValue.get(0), "True")) {
					parent.setBuyFlag(true);
				}
				else {
					parent.setBuyFlag(false);
				}
			}
			else {
				parent.setBuyFlag(false);
			}
		}
		else if (StringUtils.equalsIgnoreCase(makeBuy, "Make")) {
			List<String> makeValue = OAGIToSolumina.getPropertyValueFromSpecification(specificationType, makeBuy);
			if (!makeValue.isEmpty()) {
				if (StringUtils.equalsIgnoreCase(makeValue.get(0), "Y") || StringUtils.equalsIgnoreCase(makeValue.get(0), "True")) {
					parent.setMakeFlag(true);
				}
				else {
					parent.setMakeFlag(false);
				}
			}
			else {
				parent.setMakeFlag(false);
			}
		}
		else if(StringUtils.equalsIgnoreCase(makeBuy,"MakeBuy")){
			List<String> makeBuyValue = OAGIToSolumina.getPropertyValueFromSpecification(specificationType, makeBuy);
			if (!makeBuyValue.isEmpty()) {
				if (StringUtils.equalsIgnoreCase(makeBuyValue.get(0), "Y") || StringUtils.equalsIgnoreCase(makeBuyValue.get(0), "True")) {
					parent.setBuyFlag(true);
					parent.setMakeFlag(true);
				}
				else {
					parent.setBuyFlag(false);
					parent.setMakeFlag(false);
				}
			}
			else {
				parent.setBuyFlag(false);
				parent.setMakeFlag(false);
			}
		}
		else {
			// Any property name other than Buy, Make or MakeBuy (case-insensitive) raises an
			// error, and neither flag is changed.
			message.raiseBISError("MFI_566B94F5057A4B67AC397C7D5FEBE5A5", makeBuy);
		}
		
	}
	
	@SuppressWarnings("unchecked")
	protected void mapDocumentReferenceList(Item parent, List ecnList, ItemHeaderType itemHeader)
    {
		// Every ChangeRequest reference is added to the caller's ecnList, so the caller owns that
		// list and sees it grow. References of any other Type2 are skipped here.
		List<DocumentReferenceType> documentReferenceList = itemHeader.getDocumentReferenceList();
		
		if( documentReferenceList!=null && documentReferenceList.size()>0)
		{
			for( int i=0; i<documentReferenceList.size(); i++)
			{
				DocumentReferenceType docRefType = (DocumentReferenceType)documentReferenceList.get(i);
				String docType = docRefType.getType2();
				
				// The match on "ChangeRequest" is case-sensitive, unlike the "PTC" match further
				// down.
				if( "ChangeRequest".equals(docType))
				{
					String changeNo = (String)docRefType.getDocumentID().getID().getStringValue();
					String changeType = "";
					
					if(docRefType.getType() != null && StringUtils.isNotEmpty(docRefType.getType().getStringValue())){						
						changeType = docRefType.getType().getStringValue();
					}
					
					// A missing or empty change type defaults to "ECN". For example, a reference
					// with no Type gives a request of type ECN.
					if(StringUtils.isEmpty(changeType)){
						changeType = "ECN";
					}
					
					ChangeRequestID changeRequestID = new ChangeRequestID(changeNo);
					EngineeringChangeRequest ecn = new EngineeringChangeRequestImpl(changeRequestID);
					ecn.changeChangeType(changeType);
					ecnList.add(ecn);
				}
			}
		}
		
		// Map Reference Object List to Part
		if( !"Change".equals((String)parent.getUserField("ACTION_CODE")) && documentReferenceList!=null && !documentReferenceList.isEmpty() ){
			Iterator<DocumentReferenceType> documentReferenceItr = documentReferenceList.iterator();
			
			List<MultimediaObject> multimediaObjectList = new ArrayList<MultimediaObject>();
			
			while(documentReferenceItr.hasNext()){
				
				DocumentReferenceType documentReference = documentReferenceItr.next();
				
				// Only references whose Type2 is "PTC" (case-insensitive) and that carry a
				// document ID become multimedia objects. The revision becomes the object version
				// only when one is sent.
				if( documentReference.isSetType2() && StringUtils.equalsIgnoreCase(documentReference.getType2(), "PTC") && documentReference.isSetDocumentID()) {
					MultimediaObject multimediaObject = new MultimediaObjectImpl();
					multimediaObject.changeObjectType("PTC");
					multimediaObject.changeObjectTag(documentReference.getDocumentID().getID().getStringValue());
					
					if (documentReference.getDocumentID().isSetRevisionID())
						multimediaObject.changeObjectVer(documentReference.getDocumentID().getRevisionID().getStringValue());
					
					multimediaObjectList.add(multimediaObject);
				}
				
			}
			
			if(!multimediaObjectList.isEmpty()){
				parent.changeReferenceobjectList(multimediaObjectList);
			}
		}
		  
		
    }
    
    /**
     * Maps the work order serial lot flag.
     *
     * @param parent the parent
     * @param itemHeader the item header
     */
    protected void mapWorkOrderSerialLotFlag(Item parent, ItemHeaderType itemHeader){
        
        // The serial and lot flags are set independently, and only when the indicator is present
        // in the header.
        if (itemHeader.isSetSerialControlIndicator()) {
            parent.getItemDetail().changeWorkOrderSerialFlag(itemHeader.getSerialControlIndicator());
        }
        
        if (itemHeader.isSetLotControlIndicator()) {
            parent.getItemDetail().changeWorkOrderLotFlag(itemHeader.getLotControlIndicator());
        }
    }
    
    protected void mapItemStatusAndObsoleteFlag(Item parent, ActionCode actionCode, ItemHeaderType itemHeader) {
        if(itemHeader.isSetItemStatus()){
            StatusType statusType = itemHeader.getItemStatus();
            
            if(statusType.isSetCode()){
                // A blank status code is not an error. It falls through to the defaults below.
                boolean flag = StringUtils.isNotBlank(statusType.getCode().getStringValue());

                if(flag){
                    if("IN PROCESS".equalsIgnoreCase(statusType.getCode().getStringValue())){
                        parent.changeobsoleteRecordFlag( Boolean.FALSE);
                        parent.changeItemStatus("IN PROCESS");
                    }
                    else if("COMPLETE".equalsIgnoreCase(statusType.getCode().getStringValue())){
                        parent.changeobsoleteRecordFlag( Boolean.FALSE);
                        parent.changeItemStatus("COMPLETE");
                    }
                    else if("Obsolete".equalsIgnoreCase(statusType.getCode().getStringValue())){
                        parent.changeobsoleteRecordFlag( Boolean.TRUE);
                    }
                    else{
                        //Send an exception
                        //status code should be in the 'IN PROCESS', 'COMPLETE','Obsolete'
                        message.raiseBISError("MFI_15FF0C34F2874D07A66F93F794863E58", parent.getItemID().toString(), statusType.getCode().getStringValue(), "IN PROCESS".toUpperCase(), "COMPLETE".toUpperCase(),"Obsolete".toUpperCase());
                    }
                }
                else{
					// With a blank code, Add and Replace both clear the obsolete flag, but only
					// Add also sets the status to COMPLETE. Replace keeps whatever status the item
					// already has, and any other action changes nothing.
					if (actionCode.isAdd() || actionCode.isReplace()) {
						parent.changeobsoleteRecordFlag(Boolean.FALSE);
						if(actionCode.isAdd()) {
							parent.changeItemStatus("COMPLETE");
						}
					}
                }
            }
        }
    }
    
    /**
     * Gets the Title from part description
     *
     * @param parent - Item
     * @param descriptionList - description
     * 
     */
    public void mapItemTitle(Item parent,List<DescriptionType> descriptionList)
    {
        if (descriptionList == null || descriptionList.isEmpty()) {
			return;
		}
        
        // The title comes from the first description without a Type. Typed descriptions are
        // skipped, and if every description is typed, the title is not changed.
        Iterator iter = descriptionList.iterator();
        
        while(iter.hasNext()){
        	DescriptionType firstValue = (DescriptionType)iter.next();
        	if(!firstValue.isSetType()){
        		parent.changeTitle(firstValue.getStringValue());
        		break;
        	}
        }
        
        
    }
    
    /**
     * Method to map values to Part from Item Header Change User Area.
     *
     * @param parent the parent
     * @param actionCode the action code
     * @param itemHeader the item header
     * @param existingAlternateParts the existing alternate parts
     * @throws Exception the exception
     */
    @SuppressWarnings({"unchecked" })
	protected void mapItemHeaderUserArea(Item parent, ActionCode actionCode, ItemHeaderType itemHeader, List existingAlternateParts) throws Exception{
    	if( itemHeader.isSetUserArea() ) {
    		// The user area is looked up by its schema type, and when it holds no
    		// ItemMasterHeaderUserArea, every user-area field is skipped.
    		ItemMasterHeaderUserAreaType itemMasterHeaderUserArea = (ItemMasterHeaderUserAreaType) oagiUtils.getObjectFromAnyTypeByType( itemHeader.getUserArea(), ItemMasterHeaderUserAreaType.type);
            
            if(itemMasterHeaderUserArea!=null){
            	//	Engineering Parent Item Number
    			mapItemMasterHeaderUserAreaEngineeringParentItem(parent, itemMasterHeaderUserArea);
    			
    			//	Component Serial Flag and Component Lot Flag
    			mapComponentSerialLotFlag(parent, itemMasterHeaderUserArea);
    			
    			//	Spool Indicator
    			if( itemMasterHeaderUserArea.isSetSpoolIndicator() )
                    parent.getItemDetail().changeSpoolFlag(itemMasterHeaderUserArea.getSpoolIndicator());
    			
    			//	Optional Data Collection Flags
    			mapItemMasterHeaderUserAreaOptionalDCFlags(parent, itemMasterHeaderUserArea);
    			
                // Standard Part Indicator
                if(itemMasterHeaderUserArea.isSetStandardItemIndicator())
                    parent.changeStandardPartFlag(itemMasterHeaderUserArea.getStandardItemIndicator());
                
                //	Alternate Parts
    			mapItemMasterHeaderUserAreaAlternateItems(parent, actionCode, existingAlternateParts, itemMasterHeaderUserArea);
                
                // User Configurable Fields
                mapItemMasterHeaderUserAreaUCFs(parent, actionCode, itemMasterHeaderUserArea, "R_PART_SYNC");
            }
    	}
    }
    
    /**
     * Map Engineering Parent Item Number in Part.
     *
     * @param parent the parent
     * @param itemMasterHeaderUserArea the item master header user area
     */
    protected void mapItemMasterHeaderUserAreaEngineeringParentItem(Item parent, ItemMasterHeaderUserAreaType itemMasterHeaderUserArea) {
		
		if (itemMasterHeaderUserArea.isSetEngineeringParentItem()) {
			// The engineering parent number and revision are each set only when sent, so a
			// revision can change without the number.
			if (itemMasterHeaderUserArea.getEngineeringParentItem().getID() != null)
				parent.changeParentEngineeringPartNumber(itemMasterHeaderUserArea.getEngineeringParentItem().getID().getStringValue());
			if (itemMasterHeaderUserArea.getEngineeringParentItem().isSetRevisionID())
				parent.changeParentEngineeringPartChange(itemMasterHeaderUserArea.getEngineeringParentItem().getRevisionID().getStringValue());
		}
	}
    
    /**
     * Method to map Component Serial Lot Flag to Part.
     *
     * @param parent the parent
     * @param itemMasterHeaderUserArea the item master header user area
     */
    protected void mapComponentSerialLotFlag(Item parent, ItemMasterHeaderUserAreaType itemMasterHeaderUserArea) {
		
		if (itemMasterHeaderUserArea.isSetComponentSerialControlIndicator())
			parent.getItemDetail().changeComponentSerialFlag(itemMasterHeaderUserArea.getComponentSerialControlIndicator());
		if (itemMasterHeaderUserArea.isSetComponentLotControlIndicator())
			parent.getItemDetail().changeComponentLotFlag(itemMasterHeaderUserArea.getComponentLotControlIndicator());
    }
    
    
    //********************************************************************************
    //  Optional Data Collection Logic
    //********************************************************************************
    
    protected void mapItemMasterHeaderUserAreaOptionalDCFlags(Item parent, ItemMasterHeaderUserAreaType itemMasterHeaderUserArea) {
		
		// The indicators are collected into a map keyed by name, so if a name appears twice, the
		// last value wins. Only indicators 1 to 4 are applied, and any other names are ignored.
		if (itemMasterHeaderUserArea.sizeOfOptionalDataCollectionIndicatorArray() > 0) {
			HashMap optionalDataCollectionFlagList = new HashMap();
			Iterator iterator = itemMasterHeaderUserArea.getOptionalDataCollectionIndicatorList().iterator();
			while (iterator.hasNext()) {
				OptionalDataCollectionIndicatorType optionalDCs = (OptionalDataCollectionIndicatorType) iterator.next();
				optionalDataCollectionFlagList.put(optionalDCs.getName(), optionalDCs.getStringValue());
			}
			if (optionalDataCollectionFlagList.containsKey("OptionalDataCollectionIndicator1")) {
				// Each flag is changed only when its indicator is present, so an indicator left
				// out of the message keeps the stored value.
				parent.getItemDetail().changeOptionalDataCollectionFlag1(
						ConversionUtils.getBooleanValue("OptionalDataCollectionIndicator1", (String) optionalDataCollectionFlagList.get("OptionalDataCollectionIndicator1")));
			}
			if (optionalDataCollectionFlagList.containsKey("OptionalDataCollectionIndicator2")) {
				parent.getItemDetail().changeOptionalDataCollectionFlag2(
						ConversionUtils.getBooleanValue("OptionalDataCollectionIndicator2", (String) optionalDataCollectionFlagList.get("OptionalDataCollectionIndicator2")));
			}
			if (optionalDataCollectionFlagList.containsKey("OptionalDataCollectionIndicator3")) {
				parent.getItemDetail().changeOptionalDataCollectionFlag3(
						ConversionUtils.getBooleanValue("OptionalDataCollectionIndicator3", (String) optionalDataCollectionFlagList.get("OptionalDataCollectionIndicator3")));
			}
			if (optionalDataCollectionFlagList.containsKey("OptionalDataCollectionIndicator4")) {
				parent.getItemDetail().changeOptionalDataCollectionFlag4(
						ConversionUtils.getBooleanValue("OptionalDataCollectionIndicator4", (String) optionalDataCollectionFlagList.get("OptionalDataCollectionIndicator4")));
			}
		}
    }
   
    /**
     * Maps the item master header user area alternate items.
     *
     * @param parent the parent
     * @param actionCode the action code
     * @param existingAlternateParts the existing alternate parts
     * @param itemMasterHeaderUserArea the item master header user area
     * @throws Exception the exception
     */
    @SuppressWarnings("unchecked")
	protected void mapItemMasterHeaderUserAreaAlternateItems(Item parent, ActionCode actionCode, List existingAlternateParts, ItemMasterHeaderUserAreaType itemMasterHeaderUserArea) throws Exception {
		
		// Alternates are rebuilt only for actions other than Change. Each mapped alternate ID is
		// appended to the caller's existingAlternateParts list. Any alternate on the part whose ID
		// is not in that list is then removed. Because of this, the list must also contain the IDs
		// the caller wants to keep; if it arrives empty, only the alternates sent in this message
		// survive.
		if( itemMasterHeaderUserArea.sizeOfAlternateItemArray() > 0 && !actionCode.isChange() ) {
			AlternateItemId modifiedAlternatePartId = null;
			Iterator iterator = itemMasterHeaderUserArea.getAlternateItemList().iterator();
			
			while(iterator.hasNext()) {
				AlternateItemType alternateItemType = (AlternateItemType)iterator.next();
				modifiedAlternatePartId = mapAlternateParts(parent, actionCode, alternateItemType, "PART");
				// mapAlternateParts may return null; those entries are not added, so they are not
				// protected from the removal below.
				if(modifiedAlternatePartId != null)
					existingAlternateParts.add(modifiedAlternatePartId);
			}
			
			//	Remove the ones not in the existing list from the part
			AlternateItem[] alternates = parent.getAlternateItems();
			// The array is fetched once before any removal, so removing entries does not disturb
			// the loop.
			for(int k=0; k < alternates.length; k++) {
				if(!existingAlternateParts.contains(alternates[k].getAlternateItemId()))
					((ItemDescMasterAll)parent).removeAlternateItem(alternates[k].getAlternateItemId());
			}
        }
        else if(itemMasterHeaderUserArea.sizeOfAlternateItemArray() == 0 && actionCode.isReplace()) {
			//	Remove all alternate parts from the part
			AlternateItem[] alternates = parent.getAlternateItems();
			for(int k=0; k < alternates.length; k++) {
				((ItemDescMasterAll)parent).removeAlternateItem(alternates[k].getAlternateItemId());
			}
		}
    }
    
    /**
	 * Map all user configurable fields to Part
	 * 
	 * @param parent
	 * @param actionCode
	 * @param itemMasterHeaderUserArea
	 * @param calledFrom
	 * @throws Exception
	 */
	public void mapItemMasterHeaderUserAreaUCFs(Item parent, ActionCode actionCode, ItemMasterHeaderUserAreaType itemMasterHeaderUserArea, String calledFrom) throws Exception {
		if( itemMasterHeaderUserArea != null ) {
			//	User configurable fields
			UserConfigurableFieldType userConfigurableFields = itemMasterHeaderUserArea.getUserConfigurableFields();
			if( userConfigurableFields != null ) {
				// The user configurable fields arrive as a name-to-value map, and nothing is
				// changed when that map is empty.
				HashMap ucfList = oagiUtils.getUserConfigurableFields(userConfigurableFields);
				if( ucfList.size() > 0 ) {
					// The setters only touch keys that are present, so a field left out of the
					// message keeps its stored value, while a key that is present overwrites the
					// field.
					setItemUCFVarChars( parent, ucfList );
					setItemUCFTexts( parent, ucfList );
					setItemUCFFlags( parent, actionCode, ucfList, calledFrom );
					setItemUCFNumbers( parent, ucfList);
					setItemUCFDates( parent, ucfList);
				}
			}
		}
	}
	
	/**
	 * Set UCF Var Chars to Part
	 * 
	 * @param parent
	 * @param ucfList
	 */
	protected void setItemUCFVarChars( Item parent, HashMap ucfList ){
		
		if( ucfList.containsKey("ItemVarChar1") )
			parent.changeItemVarChar1((String)ucfList.get("ItemVarChar1"));
		if( ucfList.containsKey("ItemVarChar2" ))
			parent.changeItemVarChar2((String)ucfList.get("ItemVarChar2" ));
		if( ucfList.containsKey("ItemVarChar3") )
			parent.changeItemVarChar3((String)ucfList.get("ItemVarChar3") );
		if( ucfList.containsKey("ItemVarChar4") )
			parent.changeItemVarChar4((String)ucfList.get("ItemVarChar4") );
		if( ucfList.containsKey("ItemVarChar5") )
			parent.changeItemVarChar5((String)ucfList.get("ItemVarChar5") );
		if( ucfList.containsKey("ItemVarChar6") )
			parent.changeItemVarChar6((String)ucfList.get("ItemVarChar6") );
		if( ucfList.containsKey("ItemVarChar7") )
			parent.changeItemVarChar7((String)ucfList.get("ItemVarChar7") );
		if( ucfList.containsKey("ItemVarChar8") )
			parent.changeItemVarChar8((String)ucfList.get("ItemVarChar8") );
		if( ucfList.containsKey("ItemVarChar9") )
			parent.changeItemVarChar9((String)ucfList.get("ItemVarChar9") );
		if( ucfList.containsKey("ItemVarChar10") )
			parent.changeItemVarChar10((String)ucfList.get("ItemVarChar10") );
		if( ucfList.containsKey("ItemVarChar11") )
			parent.changeItemVarChar11((String)ucfList.get("ItemVarChar11") );
		if( ucfList.containsKey("ItemVarChar12") )
			parent.changeItemVarChar12((String)ucfList.get("ItemVarChar12") );
		if( ucfList.containsKey("ItemVarChar13") )
			parent.changeItemVarChar13((String)ucfList.get("ItemVarChar13") );
		if( ucfList.containsKey("ItemVarChar14") )
			parent.changeItemVarChar14((String)ucfList.get("ItemVarChar14") );
		if( ucfList.containsKey("ItemVarChar15") )
			parent.changeItemVarChar15((String)ucfList.get("ItemVarChar15") );
	}
	
	/**
	 * Set UCF Texts to Part
	 * 
	 * @param parent
	 * @param ucfList
	 */
	protected void setItemUCFTexts( Item parent, HashMap ucfList ){
		
		if( ucfList.containsKey("ItemText1") )
			parent.changeUcfItemVch2551( (String)ucfList.get("ItemText1" ) );
		if( ucfList.containsKey("ItemText2") )
			parent.changeUcfItemVch2552( (String)ucfList.get("ItemText2" ) );
		if( ucfList.containsKey("ItemText3") )
			parent.changeUcfItemVch2553( (String)ucfList.get("ItemText3" ) );
		if( ucfList.containsKey("ItemText4") )
			parent.changeUcfItemVch40001((String)ucfList.get("ItemText4" ) );
		if( ucfList.containsKey("ItemText5") )
			parent.changeUcfItemVch40002((String)ucfList.get("ItemText5" ) );
	}
	
	/**
	 * Set UCF Flags to Part
	 * 
	 * @param parent
	 * @param actionCode
	 * @param ucfList
	 * @param calledFrom
	 * @throws Exception
	 */
	protected void setItemUCFFlags( Item parent, ActionCode actionCode, HashMap ucfList, String calledFrom ) throws Exception{
		
		// A blank flag value is skipped, so a flag cannot be cleared through this path. The value
		// is trimmed before its length is checked, so " Y " is accepted as "Y", while "YN" raises
		// an error and leaves the flag unchanged.
		if (ucfList.containsKey("ItemFlag1")
				&& StringUtils.isNotBlank(ucfList.get("ItemFlag1").toString())) {
			// validate the length of UCF Flag character
			if (ucfList.get("ItemFlag1").toString().trim().length() > 1) {
				// The error reports the untrimmed value as it was received.
				message.raiseBISError("MFI_13D858138B0248B08E328A8C3306110D", (String) ucfList.get("ItemFlag1"));
			} else {
				parent.changeItemFlag1((ConversionUtils.toCharacterCheck(ucfList.get("ItemFlag1").toString().trim())));
			}
		}
        
		if (ucfList.containsKey("ItemFlag2")
				&& StringUtils.isNotBlank(ucfList.get("ItemFlag2").toString())) {
			// validate the length of UCF Flag character
			if (ucfList.get("ItemFlag2").toString().trim().length() > 1) {
				message.raiseBISError("MFI_707A425BBE4949AD974C0A9430010525", (String) ucfList.get("ItemFlag2"));
			} else {
				parent.changeItemFlag2((ConversionUtils.toCharacterCheck(ucfList.get("ItemFlag2").toString().trim())));
			}
		}
        
		if (ucfList.containsKey("ItemFlag3")
				&& StringUtils.isNotBlank(ucfList.get("ItemFlag3").toString())) {
			// validate the length of UCF Flag character
			if (ucfList.get("ItemFlag3").toString().trim().length() > 1) {
				message.raiseBISError("MFI_4D2E71B0C9704D66B55E838F501B6496", (String) ucfList.get("ItemFlag3"));
			} else {
				parent.changeItemFlag3((ConversionUtils.toCharacterCheck(ucfList.get("ItemFlag3").toString().trim())));
			}
		}
        
		if (ucfList.containsKey("ItemFlag4")
				&& StringUtils.isNotBlank(ucfList.get("ItemFlag4").toString())) {
			// validate the length of UCF Flag character
			if (ucfList.get("ItemFlag4").toString().trim().length() > 1) {
				message.raiseBISError("MFI_3A363C6797AA4E03B485DA6A92E659F6", (String) ucfList.get("ItemFlag4"));
			} else {
				parent.changeItemFlag4((ConversionUtils.toCharacterCheck(ucfList.get("ItemFlag4").toString().trim())));
			}
		}
        
		if (ucfList.containsKey("ItemFlag5")
				&& StringUtils.isNotBlank(ucfList.get("ItemFlag5").toString())) {
			// validate the length of UCF Flag character
			if (ucfList.get("ItemFlag5").toString().trim().length() > 1) {
				message.raiseBISError("MFI_63F49FF16BFD4F019866DD1D08A5EFB9", (String) ucfList.get("ItemFlag5"));
			} else {
				parent.changeItemFlag5((ConversionUtils.toCharacterCheck(ucfList.get("ItemFlag5").toString().trim())));
			}
		}
	}
}
