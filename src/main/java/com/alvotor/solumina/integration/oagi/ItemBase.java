/*
 * Wraps either an OAGIS 9 item header or a full item through their common ItemBaseType and reads a
 * part identifier, description, classification code and named property values from it. The getters
 * use only the first ItemID, Description, Classification or Code entry. They return null when that
 * entry is absent, except getPropertyValue, which returns an empty list.
 */
package com.alvotor.solumina.integration.oagi;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.planning.item.ItemId;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ClassificationType;
import org.openapplications.oagis.x9.ItemBaseType;
import org.openapplications.oagis.x9.ItemHeaderType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.ItemType;
import org.openapplications.oagis.x9.NameValuePairType;
import org.openapplications.oagis.x9.SequencedCodeType;

public class ItemBase {

    ItemBaseType item = null;
    private IOAGIUtils oagiUtils;

    /**
     * The constructor is private so instances come only from the two forValue factories.
     */
    private ItemBase(ItemBaseType item)
    {
        this.item = item;
        this.oagiUtils = SoluminaServiceLocator.locateService(IOAGIUtils.class);
    }


	public final static ItemBase forValue(ItemHeaderType itemHeader)
	{
		return new ItemBase(itemHeader);
	}

	public final static ItemBase forValue(ItemType itemType)
	{
		return new ItemBase(itemType);
	}
	
	/**
	 * Builds the ItemId from the first ItemID only, and a missing or blank revision becomes "N/A".
	 * For example, ID "P-1" with no revision gives ItemId("P-1", "N/A"). The result is null when
	 * there is no ItemID.
	 */
	public ItemId getPartId()
	{
		ItemId partId = null;
		String partNumber = null;
		String partChange = null;
		if(item.sizeOfItemIDArray() >0){
			ItemIDType itemID = item.getItemIDArray(0);
			if(itemID != null){
				partNumber =itemID.getID().getStringValue();
				if(itemID.isSetRevisionID() && StringUtils.isNotBlank(itemID.getRevisionID().getStringValue())){
					partChange = itemID.getRevisionID().getStringValue();
				}
				if(partChange == null){
					partChange = "N/A";
				}
				partId = new ItemId(partNumber, partChange);
			}
			
		}
		return partId;
	}

	/**
	 * Gets the description of the part
	 * 
	 * @return partDescription
	 */
	public String getDescription()
	{
		String description = null;
		if(item.sizeOfDescriptionArray() >0){
			description = item.getDescriptionArray(0).getStringValue();
		}
		return description;
	}

	/**
	 * Gets the code for part classification (PartType or ToolType)
	 * 
	 * @return partClassification
	 */
	public String getClassification()
	{
		String classification = null;
		if(item.sizeOfClassificationArray() > 0){
			ClassificationType firstValue =  item.getClassificationList().iterator().next();
			if(firstValue.isSetCodes() && firstValue.getCodes().sizeOfCodeArray() >0){
				SequencedCodeType sequencedCode = firstValue.getCodes().getCodeArray(0);
				// Accepts the first code when it has no name, or when its name is PartType or
				// ToolType; any other name yields null, even if later codes would match.
				if(!sequencedCode.isSetName() || 
						(sequencedCode.isSetName() ? 	StringUtils.equals(sequencedCode.getName().toString(), "PartType") || StringUtils.equals(sequencedCode.getName().toString(), "ToolType") :false)){
					classification = sequencedCode.getStringValue();
				}
			}
		}
		return classification;
	}
	
	public List<String> getPropertyValue(String name)
    {
	    List<String> valueList = new ArrayList<String>();
	    // The XPath runs only when at least one Specification element exists, otherwise the list
	    // stays empty. Matches are added as they are, blank values included.
	    if(item.sizeOfSpecificationArray() > 0){ 
		    XmlObject[] result = oagiUtils.getObjectFromXpath(item, "//NameValue[@name='"+name+"']",
					oagiUtils.getNamespaceDeclaration());
			if((result != null) && result.length>0){
				for(int i=0; i < result.length; i++){
				    NameValuePairType nameValue = (NameValuePairType)result[i];
					valueList.add(nameValue.getStringValue());
				}
			}
	    }    
	    return valueList;
	}
}
