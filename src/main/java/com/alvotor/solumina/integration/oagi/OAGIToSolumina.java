/*
 * Converts parts of OAGIS 9 messages into Solumina objects: a facility's sequenced IDs into a
 * Location, a serialized lot into UnitIDs, and name/value pairs into a list or a map. All methods
 * are static, and the only shared state is the IOAGIUtils service located once when the class
 * loads and used for XPath lookups. For null or empty input, mapLocationFromFacility and
 * parseNameValuePair return null, while the list-returning methods return an empty list.
 */
package com.alvotor.solumina.integration.oagi;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.FacilityType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.LotType;
import org.openapplications.oagis.x9.NameValuePairType;
import org.openapplications.oagis.x9.SequencedIDType;
import org.openapplications.oagis.x9.SequencedIDsType;
import org.openapplications.oagis.x9.SerializedLotType;
import org.openapplications.oagis.x9.SpecificationType;

/**
 * This class provides methods for converting various items in OAGIS 9 version to Solumina objects
 * 
 */
public class OAGIToSolumina {

    /**
     * This is resolved in a static initializer, so the service locator must be usable before the
     * class is first touched.
     */
    private static IOAGIUtils oagiUtils = SoluminaServiceLocator.locateService(IOAGIUtils.class);
	
	/**
	 * Given facility configuration, access location from IDs.
	 * 
	 * @param facility
	 * @return the location, or null if no location part is given
	 */
	public static Location mapLocationFromFacility(FacilityType facility)
	{
		Location result = null;
		if(facility != null){
		    if(facility.isSetIDs() && facility.getIDs() != null){
		        SequencedIDsType sequencedIDs = facility.getIDs();
		        if(sequencedIDs.getIDList()!= null && sequencedIDs.sizeOfIDArray() >0){
		            String workLocation = null;
		            String workDepartment = null;
		            String workCenter = null;
		            Iterator iterator = sequencedIDs.getIDList().iterator();
		            
		            while(iterator.hasNext()){
		                SequencedIDType sequencedId = (SequencedIDType)iterator.next();
		                if(sequencedId != null){
		                    // The numeric sequence selects the field, and any sequence outside 1
		                    // to 3 is ignored. Sequences 1 and 3 are taken only when the sequence
		                    // name matches, and a later matching ID overwrites an earlier one.
		                    // Example: IDs (1, WorkLocation, L1) and (3, WorkCenter, C9) give
		                    // LocationImpl(L1, null, C9).
		                    switch(sequencedId.getSequence().intValue()){
		                    case 1:
		                        if(StringUtils.equals(sequencedId.getSequenceName(), "WorkLocation")){
		                            workLocation =sequencedId.getStringValue();
		                        }
		                        break;
		                    case 2:
		                        if(StringUtils.equals(sequencedId.getSequenceName(), "WorkDepartment")){
		                            workDepartment =sequencedId.getStringValue();
		                        }
		                        workDepartment = sequencedId.getStringValue();
		                        break;
		                    case 3:
		                        if(StringUtils.equals(sequencedId.getSequenceName(), "WorkCenter")){
		                            workCenter = sequencedId.getStringValue();
		                        }
		                        break;
		                    }
		                }
		            }
		            // A Location is made when any one of the three parts is non-blank, so the
		            // missing parts are passed as null.
		            if(StringUtils.isNotBlank(workLocation) || StringUtils.isNotBlank(workDepartment) || StringUtils.isNotBlank(workCenter)){
		                result = new LocationImpl(workLocation, workDepartment, workCenter);
		            }
		        } 
		    }    
		}
		return result;
	}
	
	/**
	 * Produces UnitIDs in document order. Each lot contributes one unit per non-empty serial,
	 * tagged with the lot number, or a single lot-only unit when it has no usable serials. The
	 * serials outside any lot come last, with a null lot number. Example: lot ab with serials s1
	 * and s2, plus a loose serial s3, gives units (s1, ab), (s2, ab), (s3, null), with each string
	 * passed through SoluminaUtils.toUpperCaseWithSpecialChars. The result is never null.
	 */
	public static List<UnitID> mapUnitsFromSerializedLot(SerializedLotType serializedLot)
	{
		List<UnitID> unitIDList = new ArrayList<UnitID>();
		if(serializedLot != null){
		    if(serializedLot.getLotList() != null &&  serializedLot.getLotList().size() >0 ){
		        // lotNo is reset for each lot, so a lot without LotIDs has no lot
		        // number.
		        String lotNo = null;
		        BigDecimal lotQty = null;
		        Iterator lotIterator = serializedLot.getLotList().iterator();
                while(lotIterator.hasNext()){
                    LotType lotType = (LotType) lotIterator.next(); 
                    lotNo = null;
                    if(lotType.getQuantity() != null && lotType.getQuantity().getBigDecimalValue() != null){
                        lotQty = lotType.getQuantity().getBigDecimalValue();
                    }
                    if(lotType.isSetLotIDs() && lotType.getLotIDs()!= null && lotType.getLotIDs().getIDList()!= null && lotType.getLotIDs().getIDList().size() >0) {
                        // Only the first LotID of a lot is used.
                        lotNo = SoluminaUtils.toUpperCaseWithSpecialChars(lotType.getLotIDs().getIDArray(0).getStringValue()); 
                    }
                    
                    /* Units from the lot's serial numbers; the lot alone if it has none */
                    List<UnitID> serialUnits = getUnitsFromSerialNumber(lotType.getSerialNumberList(), lotNo);
                    if(serialUnits != null && serialUnits.size()>0){
                        unitIDList.addAll(serialUnits);
                    }else {
                        // A lot with neither serials nor a non-empty lot number contributes no
                        // unit.
                        if(StringUtils.isNotEmpty(lotNo)){
                            unitIDList.add(new UnitID(null,lotNo));
                        }
                    }
                }
		    }
		    /* Units from serial numbers outside any lot */
		    List<UnitID> serialUnits = getUnitsFromSerialNumber(serializedLot.getSerialNumberList(), null);
            if(serialUnits != null && serialUnits.size()>0){
                unitIDList.addAll(serialUnits);
            }
		}	
		return unitIDList;
	}
	
	/**
	 * This method provides UnitID List for serial number list
	 * 
	 * @param serialNumberList
	 * @param lotNo
	 * @return the units with upper-cased serial numbers
	 */
	private static List<UnitID> getUnitsFromSerialNumber(List<IdentifierType> serialNumberList,String lotNo){
	    List<UnitID> unitIDList = new ArrayList<UnitID>();
	    if(serialNumberList != null &&  serialNumberList.size() >0 ){
            Iterator serialIterator = serialNumberList.iterator();
            while(serialIterator.hasNext()){
                IdentifierType serialNumber = (IdentifierType) serialIterator.next(); 
                // Empty serial values are skipped, so the returned list, which is never null, can
                // be shorter than the input.
                if(StringUtils.isNotEmpty(serialNumber.getStringValue())){
                    String serialNo = SoluminaUtils.toUpperCaseWithSpecialChars(serialNumber.getStringValue());
                    unitIDList.add(new UnitID(serialNo,lotNo));
                }
            }
        }
	    return unitIDList;
	}

	/**
	 * Unlike ItemBase.getPropertyValue, null and blank values are dropped, and the query runs
	 * whenever specification is non-null.
	 */
	public static List<String> getPropertyValueFromSpecification(SpecificationType specification, String name)

	{

	    List<String> valueList = new ArrayList<String>();

		if(specification != null){ 

		    XmlObject[] result = oagiUtils.getObjectFromXpath(specification, "//NameValue[@name='"+name+"']",

					oagiUtils.getNamespaceDeclaration());

			if((result != null) && result.length>0){

				for(int i=0; i < result.length; i++){

				    NameValuePairType nameValue = (NameValuePairType)result[i];

				    if(nameValue != null && StringUtils.isNotBlank(nameValue.getStringValue())){ 

				    	valueList.add(nameValue.getStringValue());

				    }

				}

			}

	    }    

	    return valueList;

	}
	
	/**
	 * Returns null, not an empty map, for null or empty input; when a name repeats, the later
	 * value replaces the earlier one.
	 */
	public static Map<String,String> parseNameValuePair(List<NameValuePairType> nameValuePairList){
	    Map<String,String> result = null;
	    if(nameValuePairList != null && !nameValuePairList.isEmpty()){
	        result = new HashMap<String,String>();
	        Iterator iterator = nameValuePairList.iterator();
	        while(iterator.hasNext()){
	            NameValuePairType nameValuePair = (NameValuePairType)iterator.next();
	            result.put(nameValuePair.getName(), nameValuePair.getStringValue());
	        }
	    }
	    return result;
	}
}
