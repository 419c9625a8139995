/*
 * Manages number generator definitions and hands out the next number from them. Insert, update and
 * delete first check the CONFIG_UPDATE privilege and the mask rules: prefix and suffix brackets, a
 * total length of at most 40, sequence start and current number. They then pass the row to the DAO
 * with the current username, and the three system-level generators cannot be updated or deleted.
 * The generate and getNext methods resolve a generator name from an order, discrepancy, plan, lien
 * or usage type, read its mask through the DAO, and ask NextAutoNumberGenerator for the next
 * number only when OBSOLETE_RECORD_FLAG is N. User-facing values refer to a generator as its name
 * wrapped in angle brackets; the lookup methods produce that form, and generateOrderNumber and
 * cancelAlteationNumber strip it. Every collaborator arrives through a setter and must be set
 * before any method runs.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.dao.IAutoNumberGeneratorDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * This is a default implementation of the IAutoNumberGenerator interface, for use with the Solumina
 */
public class AutoNumberGeneratorImpl implements IAutoNumberGenerator {

    /**
     * Checks privileges and non-negative values for insert, update and delete; null until
     * setValidator runs.
     */
    private IValidator validator = null;

    /**
     * Raises errors and builds or shows messages by their MFI keys; null until setMessage runs.
     */
    private IMessage message = null;

    private IAutoNumberGeneratorDao autoNumberGeneratorDao;

    /**
     * Produces the actual next number string for a generator name; every generate path ends in its
     * getNextAutoNumber.
     */
    private NextAutoNumberGenerator nextAutoNumberGenerator;
    
    /**
     * Used only by deleteNumberGenerator, to show the confirmation UDV and refresh the tool.
     */
    private IEvent event = null;
    
    /**
     * Splits the semicolon-separated serial string in generateSerialNumber.
     */
    private IParse parse = null;

    /**
     * Row key read in getNextDeliveryNo; the other methods spell the same key as a literal.
     */
    private static final String NUM_GEN_NAME_COLUMN = "NUM_GEN_NAME";
    /**
     * Generator that generatePlanNumber always draws from.
     */
    private static final String PLAN_NO_GEN_NAME = "PLAN_NO_GEN";
    /**
     * These three names match the hardcoded list in checkSystemLevelNumberGenerator.
     */
    private static final String ATS_NO_GEN = "ATS_NO_GEN";
    private static final String CA_NO_GEN = "CA_NO_GEN";
    private static final String DISC_NO_GEN = "DISC_NO_GEN";
    
    /**
     * Shared by insert and update. The returned flag stays true in every path, because problems
     * are reported through validator and message instead, so the caller's if enters its body
     * unless those calls stop execution.
     */
    protected boolean validateAutoNumberInsertUpdateParams(String prefix, String suffix, Number padding, Number sequenceStart)
    {
        boolean everythingOkay = true;
        // The privilege is tested before any value checks.
        validator.checkUserPrivilege("CONFIG_UPDATE");
        // Padding is optional: a null padding skips the negative check and later counts as 0 in
        // the mask length.
        if (padding != null){
          validator.checkIsValueLessThanZero("MFI_24EBE036DF7C4C188DD46C3FC024B8BD", padding);     	
        }        
        // Sequence start must be at least 1, so a start of 0 or below raises an error.
        if (sequenceStart.intValue() <= 0) {
            message.raiseError("MFI_C8372184D00E4F64A9A48514617912FE");
        }
        return everythingOkay;
    }

    /**
     * Order matters: the bracket check runs first, then the common parameter checks, then the
     * insert-only checks that may default currentNumber, and only then the DAO insert stamped with
     * the current username.
     */
    public void insertNumberGenerator(String numberGeneratorName, String generatorDescription, String prefix, Number padding, Number sequenceStart,
                    String suffix, Number currentNumber, String usageType) 
    {
        // perform MFI checks for creating a new number generator
    	raiseErrorIfPrefixStartsWithLessThanAndSuffixEndsWithGreaterThan(prefix, suffix);
        if (validateAutoNumberInsertUpdateParams(prefix, suffix, padding, sequenceStart)) {
            // The returned value replaces currentNumber, so a null current number reaches the DAO
            // as sequenceStart minus 1.
            currentNumber = validationsBeforeInsertAutoNumberGenerator(numberGeneratorName, prefix, padding, sequenceStart, suffix,
                            currentNumber);            
            autoNumberGeneratorDao.insertWorkOrderNumberMask(numberGeneratorName, generatorDescription, prefix, padding, sequenceStart, suffix,
                            currentNumber, usageType, ContextUtil.getUsername());

        }
    }

    /**
     * Returns the current number to store, defaulting it when absent, and rejects a name that
     * already exists.
     */
    protected Number validationsBeforeInsertAutoNumberGenerator(String numberGeneratorName, String prefix, Number padding, Number sequenceStart,
                    String suffix, Number currentNumber) 
    {
        raiseErrorIfMaskLengthGreaterThanForty(prefix, padding, suffix);
        // With no current number given, one below the start is used; for example, sequenceStart
        // 100 stores currentNumber 99, the lowest value the next check accepts.
        if (currentNumber == null) {
            currentNumber = sequenceStart.intValue() - 1;
        }
        if (currentNumber != null) {
            // A negative current number is rejected before the comparison with the start.
            validator.checkIsValueLessThanZero("MFI_E31D168ABF774BD4BE9E61F0BBC2C196", currentNumber);
            // The current number may not sit below sequenceStart minus 1. With start 100, a
            // current number of 50 fails because 99 > 50, while 99 or more passes.
            if ((sequenceStart.intValue() - 1) > currentNumber.intValue()) {
                message.raiseError("MFI_75300BD43F3B345CE04400144FA7B7D2");
            }
        }
       
        // Duplicate names are rejected here rather than left to the database insert.
        boolean workOrderMaskExist = autoNumberGeneratorDao.selectWorkOrderNumberMaskExist(numberGeneratorName);
        if (workOrderMaskExist)
        {
            message.raiseError("MFI_6728B664D15D4D85BEAA22A51AB4DD09");
        }
        return currentNumber;
    }

    /**
     * Called by both the insert and the update validations.
     */
    protected void raiseErrorIfMaskLengthGreaterThanForty(String prefix, Number padding, String suffix) 
    {
    	int prefixLength=0;    	
    	if(prefix!=null){
    		prefixLength=prefix.length();
    	}
    	int suffixLength=0;    	
    	if(suffix!=null){
    		suffixLength=suffix.length();
    	}
    	int maskLength=0;
    	// Mask length is prefix plus padding plus suffix, and it must stay at or below 40.
    	// Example: prefix "WO-" (3), padding 6 and suffix "-A" (2) give 11. A null prefix or
    	// suffix counts as 0, and so does a null padding.
    	maskLength=prefixLength+(padding!=null?padding.intValue():0)+suffixLength;  
        if (maskLength > 40){
            message.raiseError("MFI_752FF650692532A4E04400144FA7B7D2");
        }        
    }
    
    /**
     * Rejects a mask whose prefix begins with "<" and whose suffix ends with ">" when both are
     * non-empty, for example prefix "<A" with suffix "B>". A value in that form has the same
     * angle-bracket shape that generateOrderNumber and the lookups use to mark a generator name.
     */
    protected void raiseErrorIfPrefixStartsWithLessThanAndSuffixEndsWithGreaterThan(String prefix, String suffix) 
    {    	
        if (StringUtils.isNotEmpty(prefix) && StringUtils.isNotEmpty(suffix) && prefix.startsWith("<") && suffix.endsWith(">"))
        {
            message.raiseError("MFI_2DC804B2618A4242A7C89F51B57F9B42");
        }                
    }

    // note - updates of "system level" number generators are not allowed
    public void updateNumberGenerator(String numberGeneratorName, String generatorDescription, String prefix, Number padding, Number sequenceStart,
                    String suffix, Number currentNumber, String obsoleteRecordFlag, String usageType) 
    {
    	// Unlike insert, the bracket check runs before the system-level test, and no
    	// duplicate-name check applies because the DAO update is keyed by numberGeneratorName.
    	raiseErrorIfPrefixStartsWithLessThanAndSuffixEndsWithGreaterThan(prefix, suffix);
    		if (checkSystemLevelNumberGenerator(numberGeneratorName)) {
	            message.raiseError("MFI_1501B452ED7B4BC9A8F3D620D11D1428");
	        } else if (validateAutoNumberInsertUpdateParams(prefix, suffix, padding, sequenceStart)) {
	            // Update validations skip the currentNumber defaulting that insert does, so a null
	            // currentNumber goes straight to the DAO.
	            validationsBeforeUpdateAutoNumberGenerator(prefix, padding, sequenceStart, suffix, currentNumber);
	            autoNumberGeneratorDao.updateWorkOrderNumberMask(generatorDescription, prefix, padding, sequenceStart, suffix, currentNumber,
	                            obsoleteRecordFlag, usageType, ContextUtil.getUsername(), numberGeneratorName);
	
	        }
    	
    }

    /**
     * Applies the same mask-length and current-number rules as insert, but a null currentNumber is
     * left as null and not checked.
     */
    protected void validationsBeforeUpdateAutoNumberGenerator(String prefix, Number padding, Number sequenceStart, String suffix, Number currentNumber) 
    {
        raiseErrorIfMaskLengthGreaterThanForty(prefix, padding, suffix);
        if (currentNumber != null) {
            // A negative current number is rejected before the comparison with the start.
            validator.checkIsValueLessThanZero("MFI_E31D168ABF774BD4BE9E61F0BBC2C196", currentNumber);
            if ((sequenceStart.intValue() - 1) > currentNumber.intValue()) {
                message.raiseError("MFI_75300BD43F3B345CE04400144FA7B7D2");
            }
        }
    }

    /**
     * Checks whether the selected number generator is the "system level"
     * 
     * @param numberGeneratorName
     */
    // TODO - this is based on hardcoded names.
    protected boolean checkSystemLevelNumberGenerator(String numberGeneratorName) 
    {
        // Membership is an exact contains match, so a null name or a case or whitespace variant of
        // the three names counts as an ordinary generator.
        boolean systemLevelNumberGenerator = false;
        ArrayList systemNumberGeneratorList = new ArrayList();
        systemNumberGeneratorList.add("ATS_NO_GEN");
        systemNumberGeneratorList.add("CA_NO_GEN");
        systemNumberGeneratorList.add("DISC_NO_GEN");
        if (systemNumberGeneratorList.contains(numberGeneratorName)) {
            systemLevelNumberGenerator = true;
        }
        return systemLevelNumberGenerator;
    }

    /**
     * Delete works in two steps. With confirmFlag "Y" it only shows a confirmation UDV carrying
     * the name and the message text; any other flag performs the delete.
     */
    public void deleteNumberGenerator(String numberGeneratorName, String confirmFlag) 
    {
        // Validate user priviledges
        validator.checkUserPrivilege("CONFIG_UPDATE");
            if (checkSystemLevelNumberGenerator(numberGeneratorName)) 
            {
                message.raiseError("MFI_BFF84170438A4E8FA6853A896A7FC67B");
            }            
            else 
            {  
               if (SoluminaUtils.stringEquals(confirmFlag, "Y"))
               {                                  
                  StringBuilder parameters = new StringBuilder();
                  String fullMessageText = null;  
                  // The built message text is embedded in the UDV parameter string below.
                  fullMessageText=message.buildMessage("","MFI_7540293DC5340492E04400144FA7B7D2");
                  // The parameters form one comma-separated string, for example
                  // NUM_GEN_NAME=WO_GEN,MSG_TEXT= followed by the built text.
                  parameters.append("NUM_GEN_NAME=").append(numberGeneratorName).append(",MSG_TEXT=").append(fullMessageText);
                  // The "Insert" event for the UDV is hardcoded here
                  event.showUdv("MFI_753EA538403A54A9E04400144FA7B7D2", "Insert", LanguageUtils.getMessage("warning"), null, parameters.toString());
               }
               else
               {
                 try 
                 { 
	                 // Deletion fails with a DataIntegrityViolationException when the database
	                 // rejects it, and the catch below turns that case into an obsolete marking.
	                 autoNumberGeneratorDao.deleteWorkOrderNumberMask(numberGeneratorName);	 	                 
                  }
                  catch(DataIntegrityViolationException dataIntegrityViolationException )
                  {
                      // Still referenced, so mark it obsolete instead of deleting it
                      String userName = ContextUtil.getUsername();
                      autoNumberGeneratorDao.updateWorkOrderNumberMaskAsObsolete(numberGeneratorName, userName);
                      // Shown only on the obsolete fallback, not after a successful delete.
                      message.showMessage("MFI_53688");
                 }
                 // The refresh runs after either a delete or the obsolete fallback, but not on the
                 // confirmation branch.
                 event.refreshTool();
               }
            }
       
    }

    /**
     * Draws from PLAN_NO_GEN without checking its obsolete flag.
     */
    public String generatePlanNumber() {
        return nextAutoNumberGenerator.getNextAutoNumber(PLAN_NO_GEN_NAME);
    }

    /**
     * Passes the name through unchanged, with no bracket stripping and no obsolete check.
     */
    public String generateStdOperPlanNumber(String numberGeneratorName) {
        return nextAutoNumberGenerator.getNextAutoNumber(numberGeneratorName);
    }

    /**
     * Only a name wrapped in angle brackets is treated as a generator reference; anything else is
     * returned as typed, and null becomes "". For example, "<WO_GEN>" yields the next WO_GEN
     * number, while "WO123" yields "WO123".
     */
    public String generateOrderNumber(String numberGeneratorName) 
    {
        String orderNumber = numberGeneratorName;
        orderNumber = StringUtils.defaultIfEmpty(orderNumber, "");

        if (orderNumber.startsWith("<") && orderNumber.endsWith(">")) 
        {
            // Strips the first and last characters, so "<WO_GEN>" becomes "WO_GEN".
            numberGeneratorName = StringUtils.substring(numberGeneratorName, 1, numberGeneratorName.length() - 1);

            try {
                Map autoNumberGenerationInfo = autoNumberGeneratorDao.selectAutoNumberMask(numberGeneratorName);
                String obsoleteFlag = (String) autoNumberGenerationInfo.get("OBSOLETE_RECORD_FLAG");
                // When the generator is obsolete or its flag is empty, orderNumber keeps the
                // bracketed input, so the caller gets "<WO_GEN>" back instead of a number.
                if (StringUtils.isNotEmpty(obsoleteFlag) && SoluminaUtils.stringEquals(obsoleteFlag, "N")) {
                    orderNumber = nextAutoNumberGenerator.getNextAutoNumber(numberGeneratorName);
                }
            } catch (EmptyResultDataAccessException e) {
                // A missing mask row surfaces as an error naming the stripped generator.
                message.raiseError("MFI_19B6BE78BC9A458F8EEDE87313EED68D", numberGeneratorName);
            }
        }
        return orderNumber;
    }
      
    
    /**
     * Returns null when the order type maps to no generator, when the name is empty or when the
     * generator is obsolete.
     */
    public String getNextOrderNumberFromOrderType(String orderType) 
    {
        String orderNumber = null;
        List numberGenratorNameList = autoNumberGeneratorDao.selectNumerGeneratorFromOrderType(orderType);

        if (!numberGenratorNameList.isEmpty()) 
        {
            // Only the first row counts when the order type maps to several generators.
            Map numberGeneratorNameMap = (Map) numberGenratorNameList.get(0);
            String numberGeneratorName = (String) numberGeneratorNameMap.get("NUM_GEN_NAME");
            if (!StringUtils.isEmpty(numberGeneratorName)) 
            {
                Map autoNumberGenerationInfo = autoNumberGeneratorDao.selectAutoNumberMask(numberGeneratorName);
                String obsoleteFlag = (String) autoNumberGenerationInfo.get("OBSOLETE_RECORD_FLAG");
                if (StringUtils.isNotEmpty(obsoleteFlag) && SoluminaUtils.stringEquals(obsoleteFlag, "N")) 
                {
                    orderNumber = nextAutoNumberGenerator.getNextAutoNumber(numberGeneratorName);
                }
            }
        }
        return orderNumber;
    }

    /**
     * Generate serial number(s) as per number generator name. Every serial number in Parent Order is compared with Number Generatore of Order Type.
     * If not equal, raises exception.  
     */
    public String[] generateSerialNumber(String partNumber, String partChange, String serialString) 
    {
    	// Empty or null input returns this zero-length array.
    	String[] serialNumbers = new String[]{};
    	if(StringUtils.isNotEmpty(serialString)){
        
    	//Parse and seperate each entry as per ";"
        serialNumbers = parse.parse(serialString, ";", true);        
        for(int i=0;i< serialNumbers.length;i++){
        	if(serialNumbers[i].startsWith("<") &&  serialNumbers[i].endsWith(">") ){
        		/* checking the Number Generator name of from Order Type corresponding to PartNo and PartRev 
        		 * with NumberGenerator in Serial Number In Parent Order List.     
        		 */
        		String serialNumGenName = serialNumberLookUp(partNumber,partChange,null, null).get(0).get("NUM_GEN_NAME");
        		if(!SoluminaUtils.stringEquals(serialNumGenName, serialNumbers[i])){
        			message.raiseError("MFI_BD8DCB151F884D6CB7D753D6B5509A47",serialNumbers[i],(partNumber+"-"+partChange));
            	}
        			
        	}       		
        	// Every entry passes through generateOrderNumber, which leaves literal serials
        	// unchanged and turns bracketed ones into numbers, and is then converted with
        	// toUpperCaseWithSpecialChars.
        	serialNumbers[i]  = SoluminaUtils.toUpperCaseWithSpecialChars(generateOrderNumber(serialNumbers[i]));
        	}
        }
    	return serialNumbers;
    }

	/**
	 * Returns either one ORDER_NO row with a ready number, or NUM_GEN_NAME rows listing each work
	 * order generator as "<name>" for the user to pick.
	 */
	public List<Map<String, String>> workOrderNumberLookUp(String orderType) 
	{
		List<Map<String, String>> returnList = new ArrayList<Map<String, String>>();
		String orderNumber = getNextOrderNumberFromOrderType(orderType);

		if (!StringUtils.isEmpty(orderNumber)) 
		{
			Map<String, String> map = new HashMap<String, String>();
			map.put("ORDER_NO", orderNumber);
			returnList.add(map);
		} 
		else 
		{
			List<Map<String, String>> numGenNamesList = autoNumberGeneratorDao.selectWorkOrderNumberMaskNames();
			ListIterator iter = numGenNamesList.listIterator();

			while (iter.hasNext()) 
			{
				Map row = (Map) iter.next();
				Map<String, String> numGenMap = new HashMap<String, String>();
				// The brackets mark the value as a generator reference that generateOrderNumber
				// later resolves.
				numGenMap.put("NUM_GEN_NAME", "<" + row.get("NUM_GEN_NAME") + ">");
				returnList.add(numGenMap);
			}
			// Exactly one generator gets an extra row holding a single space, so the result has
			// two entries; two or more generators get no such row.
			if(numGenNamesList.size() ==1){
			    Map<String, String> numGenMap = new HashMap<String, String>();
                numGenMap.put("NUM_GEN_NAME", " ");
                returnList.add(numGenMap);
			}
		}
        // Reached only when the order type gave no number and no generator names exist, which
        // yields one ORDER_NO row with "".
        if(returnList.isEmpty())
        {
            Map<String, String> map = new HashMap<String, String>();
            map.put("ORDER_NO", "");
            returnList.add(map);
        }
		return returnList;
	}
		
	/**
	 * Lists alteration generators as "<name>" rows. Unlike the work order lookup, the space row is
	 * added only when there are none.
	 */
	public List<Map<String, String>> alterationNumberLookUp() 
	{
		List<Map<String, String>> returnList = new ArrayList<Map<String, String>>();
		
		List<Map<String, String>> numGenNamesList = autoNumberGeneratorDao.selectAlterationNumberMaskNames();
		ListIterator iter = numGenNamesList.listIterator();
		while (iter.hasNext()) 
		{
			Map row = (Map) iter.next();
			Map<String, String> numGenMap = new HashMap<String, String>();				
			numGenMap.put("NUM_GEN_NAME", "<" + row.get("NUM_GEN_NAME") + ">");
			returnList.add(numGenMap);
		}
		if(numGenNamesList.size() ==0){
		    Map<String, String> numGenMap = new HashMap<String, String>();
            numGenMap.put("NUM_GEN_NAME", " ");
            returnList.add(numGenMap);
		}
		
		return returnList;
	}

	/**
	 * Builds rows with the same six keys. The part's own generator comes first, in bracketed form
	 * under all five serial-related keys, followed by literal serials from the starting part when
	 * one is given.
	 */
	public List<Map<String, String>> serialNumberLookUp(String partNo, String partChg,  String startingPartNo, String startingPartChg) 
	{
		List<Map<String, String>> returnList = new ArrayList<Map<String, String>>();
		Map<String, String> serNumGenMap = autoNumberGeneratorDao.selectSerialNumberMaskNamesForPart(partNo, partChg);
		// An empty map from the DAO means the part has no serial generator, so no generator row is
		// added.
		if(serNumGenMap.size() >0){
		  Map<String, String> numGenMap = new HashMap<String, String>();
          numGenMap.put("NUM_GEN_NAME", "<" + serNumGenMap.get("NUM_GEN_NAME") + ">");
          numGenMap.put("WO_SERIAL_NO", "<" + serNumGenMap.get("NUM_GEN_NAME") + ">");
          numGenMap.put("COMP_SERIAL_NO", "<" + serNumGenMap.get("NUM_GEN_NAME") + ">");
          numGenMap.put("SERIAL_NO_STR", "<" + serNumGenMap.get("NUM_GEN_NAME") + ">");
          numGenMap.put("SERIAL_NO", "<" + serNumGenMap.get("NUM_GEN_NAME") + ">");
          numGenMap.put("SECURITY_GROUP", "");
          returnList.add(numGenMap);
		}
		
		// Upgrade serials are added only when startingPartNo is non-empty, and their NUM_GEN_NAME
		// stays "" so they read as literal serials rather than generators.
		if(StringUtils.isNotEmpty(startingPartNo))
		{	
		  List upgradePartSerialNo = autoNumberGeneratorDao.selectSerialsForUpgradeOrder(startingPartNo,startingPartChg);		  
		  for ( int i = 0; i < upgradePartSerialNo.size(); i++)
		  {
			  Map map = ((Map)upgradePartSerialNo.get(i));
			  Map<String, String> numGenMap = new HashMap<String, String>();
			  numGenMap.put("NUM_GEN_NAME", "");			  
		      numGenMap.put("WO_SERIAL_NO", (String)map.get("SERIAL_NO"));
		      numGenMap.put("COMP_SERIAL_NO", (String)map.get("SERIAL_NO"));
		      numGenMap.put("SERIAL_NO_STR", (String)map.get("SERIAL_NO"));
		      numGenMap.put("SERIAL_NO", (String)map.get("SERIAL_NO"));
		      numGenMap.put("SECURITY_GROUP", "");
		      returnList.add(numGenMap);
		  }          
		  
		}
		// Fallback row with every key set to "", so callers always get at least one row.
		if(returnList.isEmpty())
        {
            Map<String, String> map = new HashMap<String, String>();
            map.put("NUM_GEN_NAME", "");
            map.put("WO_SERIAL_NO", "");
            map.put("COMP_SERIAL_NO", "");
            map.put("SERIAL_NO_STR", "");
            map.put("SERIAL_NO", "");
            map.put("SECURITY_GROUP", "");            
            returnList.add(map);
        }
        
		return returnList;
	}
	
	 /**
	  * Defaults the route type to "PR".
	  */
	 public String getNextDiscIdFromDiscrepancyType(String discrepancyType)
	    {
		 return getNextDiscIdFromDiscrepancyType(discrepancyType, "PR");
	    }

	 /**
	  * An unknown discrepancy type raises an error, but an obsolete generator quietly returns
	  * null.
	  */
	 public String getNextDiscIdFromDiscrepancyType(String discrepancyType, String routeTtpe)
	    {
	        String discrepancyId = null;
			String numberGeneratorName = autoNumberGeneratorDao.selectNumerGeneratorFromDiscrepancyType(discrepancyType, routeTtpe);

	        if (!StringUtils.isEmpty(numberGeneratorName)) {
	            Map autoNumberGenerationInfo = autoNumberGeneratorDao.selectAutoNumberMask(numberGeneratorName);
	            String obsoleteFlag = (String) autoNumberGenerationInfo.get("OBSOLETE_RECORD_FLAG");
	            if (StringUtils.isNotEmpty(obsoleteFlag) && SoluminaUtils.stringEquals(obsoleteFlag, "N")) {
	               discrepancyId = nextAutoNumberGenerator.getNextAutoNumber(numberGeneratorName);
	            }
	        } else {
	           message.raiseError("MFI_5040E8AC7F70416F9F3B506DFA41B169",discrepancyType);
	        }
	        return discrepancyId;
	    }


	/**
	 * Same flow as the discrepancy lookup: a missing generator raises an error naming the plan
	 * type and route type, and an obsolete one returns null.
	 */
	public String getNextPlanNumberFromPlanType(String documentType, String planType, String routeTtpe)
	{
		String planNumber = null;
		String numberGeneratorName = autoNumberGeneratorDao.selectNumerGeneratorFromPlanType(documentType, planType, routeTtpe);

		if (!StringUtils.isEmpty(numberGeneratorName)) {
			Map autoNumberGenerationInfo = autoNumberGeneratorDao.selectAutoNumberMask(numberGeneratorName);
			String obsoleteFlag = (String) autoNumberGenerationInfo.get("OBSOLETE_RECORD_FLAG");
			if (StringUtils.isNotEmpty(obsoleteFlag) && SoluminaUtils.stringEquals(obsoleteFlag, "N")) {
				planNumber = nextAutoNumberGenerator.getNextAutoNumber(numberGeneratorName);
			}
		} else {
			message.raiseError("MFI_5AA7CF113D334B4C848F2324564F499D",planType,routeTtpe);
		}
		return planNumber;
	}

    /* (non-Javadoc)
     * @see com.alvotor.solumina.sffnd.application.IAutoNumberGenerator#getNextLienIdFromNumberGenerator(java.lang.String, 
     * java.lang.String, java.lang.Number, java.lang.String)
     */
    public String getNextLienIdFromNumberGenerator(String orderId, String discrepancyId, Number discrepancyLineNo, String docType) {

        // Resolution can return null for unknown doc types or missing rows, and getLienId then
        // returns null without querying.
        String numberGeneratorName = getNumberGeneratorName(orderId, discrepancyId, discrepancyLineNo, docType);

        return getLienId(numberGeneratorName);
    }

    /**
     * Callable directly with a known generator name, bypassing the doc-type resolution.
     */
    public String getLienId(String numberGeneratorName) {

        String lienId = null;

        // If the number generator is not empty
        if (!StringUtils.isEmpty(numberGeneratorName)) {

            Map autoNumberGenerationInfo = autoNumberGeneratorDao.selectAutoNumberMask(numberGeneratorName);

            // Determine if the obsolete flag is set
            String obsoleteFlag = (String) autoNumberGenerationInfo.get("OBSOLETE_RECORD_FLAG");

            // If the obsolete flag is not empty and is not set then get the next auto number from the number generator
            if (StringUtils.isNotEmpty(obsoleteFlag) && SoluminaUtils.stringEquals(obsoleteFlag, "N")) {

                lienId = nextAutoNumberGenerator.getNextAutoNumber(numberGeneratorName);
            }
        }

        return lienId;
    }

    /* (non-Javadoc)
     * @see com.alvotor.solumina.sffnd.application.IAutoNumberGenerator#getNumberGeneratorName(java.lang.String, java.lang.String, 
     * java.lang.Number, java.lang.String)
     */
    public String getNumberGeneratorName(String orderId, String discrepancyId, Number discrepancyLineNo, String docType) {

        // Resolves by doc type. Discrepancy reads the item's DISC_TYPE and maps it, Process Order
        // maps by orderId, and INSPECTION uses IOL_NO_GEN only when that generator exists; any
        // other doc type returns null.
        String numberGeneratorName = null;

        // If the docType is for a discrepancy documment
        if (SoluminaUtils.stringEquals(docType, "Discrepancy")) {

            // Get the discrepancy information
            Map discrepancyInfoMap = autoNumberGeneratorDao.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNo);

            // Get the document sub type from the discrepancy type column
            String documentSubType = (String) discrepancyInfoMap.get("DISC_TYPE");

            try {

                // Get the discrepancy lien id number generator
                numberGeneratorName = autoNumberGeneratorDao.selectDiscrepancyLienIdNumberGenerator(documentSubType);
            } catch (EmptyResultDataAccessException e) {

                // Do nothing. Not found is ok.
            }

        }

        // If the docType is for a process order
        else if (SoluminaUtils.stringEquals(docType, "Process Order")) {

            try {

                // Get the order lien id number generator
                numberGeneratorName = autoNumberGeneratorDao.selectOrderLienIdNumberGenerator(orderId);
            } catch (EmptyResultDataAccessException e) {

                // Do nothing. Not found is ok.
            }

        } else if (SoluminaUtils.stringEquals(docType, "INSPECTION") && autoNumberGeneratorDao.selectWorkOrderNumberMaskExist("IOL_NO_GEN")) {
            // The name is hardcoded, and its existence is checked in the condition above rather
            // than through a mask lookup.
            numberGeneratorName = "IOL_NO_GEN";
        }

        return numberGeneratorName;
    }

	/**
	 * New transactions get a blank first row followed by "<name>" rows, while an Update
	 * transaction just echoes the existing changeNumber.
	 */
	public List<Map<String, String>> changeNumberLookUp(String changeType, String changeNumber, String transactionType) {
		List<Map<String, String>> returnList = new ArrayList<Map<String, String>>();
		// Case-insensitive, so "update" and "UPDATE" also count, and null counts as not an update.
		boolean isTransactionTypeUpdate = StringUtils.equalsIgnoreCase(transactionType, "Update");
		if(!isTransactionTypeUpdate)
		{
			Map<String, String> numGenMap1 = new HashMap<String, String>();				
			numGenMap1.put("CHANGE_NO", " ");
			returnList.add(numGenMap1);
			// Generators tied to the change type take precedence; all CHANGE_NO generators serve
			// as the fallback only when none are tied.
			List numGenNamesList = autoNumberGeneratorDao.selectNumerGeneratorFromSubType("Change",changeType);
			if(numGenNamesList.isEmpty()){
				numGenNamesList = autoNumberGeneratorDao.selectAllNumberGeneratorsForUsageType("CHANGE_NO");
			}
			if(!numGenNamesList.isEmpty()){
				ListIterator iter = numGenNamesList.listIterator();
				while (iter.hasNext()) 
				{
					Map row = (Map) iter.next();
					Map<String, String> numGenMap = new HashMap<String, String>();				
					numGenMap.put("CHANGE_NO", "<" + row.get("NUM_GEN_NAME") + ">");
					returnList.add(numGenMap);
				}			
			}
		}
		else{
			Map<String, String> map = new HashMap<String, String>();
			map.put("CHANGE_NO", changeNumber);
			returnList.add(map);
		}
	    return returnList;
	}

	/**
	 * Loops over every row but keeps only the last name, so rows for A and B draw from B. Returns
	 * null when no generators exist or the chosen one is obsolete.
	 */
	public String getNextDeliveryNo(String usageType) 
	{
		 List noGeneratorName = autoNumberGeneratorDao.selectAllNumberGeneratorsForUsageType(usageType);
		 String noGeneratorNameStr = null;
		 String deliveryNo = null;
		 for (Iterator iter = noGeneratorName.iterator(); iter.hasNext();) 
		 {
			Map row = (Map) iter.next();
			noGeneratorNameStr = (String) row.get(NUM_GEN_NAME_COLUMN);			
		 }
		 if(StringUtils.isNotEmpty(noGeneratorNameStr))
		 {
			 Map autoNumberGenerationInfo = autoNumberGeneratorDao.selectAutoNumberMask(noGeneratorNameStr);
	         String obsoleteFlag = (String) autoNumberGenerationInfo.get("OBSOLETE_RECORD_FLAG");
	         if (StringUtils.isNotEmpty(obsoleteFlag) && SoluminaUtils.stringEquals(obsoleteFlag, "N")) 
	         {
	        	 deliveryNo = nextAutoNumberGenerator.getNextAutoNumber(noGeneratorNameStr);
	 	     }
		 }
		 return deliveryNo;
	}

	/**
	 * Unlike the lookup methods, this skips the obsolete check and any bracket stripping.
	 */
	public String generateNumberUsingAutoNumber(String numberGeneratorName) {
		return nextAutoNumberGenerator.getNextAutoNumber(numberGeneratorName);
	}
	
	 /**
	  * Setter injection: each collaborator field stays null until its setter runs, and the methods
	  * above use them without null checks.
	  */
	 public void setParse(IParse parse)
	    {
	        this.parse = parse;
	    }

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setNextAutoNumberGenerator(NextAutoNumberGenerator nextAutoNumberGenerator) {
		this.nextAutoNumberGenerator = nextAutoNumberGenerator;
	}

	public void setAutoNumberGeneratorDao(IAutoNumberGeneratorDao autoNumberGeneratorDao) {
		this.autoNumberGeneratorDao = autoNumberGeneratorDao;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	/**
	 * Only a bracketed name is acted on: "<ALT_GEN>" is stripped to "ALT_GEN" and cancelled in the
	 * DAO with the current username, while an empty or unbracketed name does nothing.
	 */
	public void cancelAlteationNumber(String numberGeneratorName) {
		if(!StringUtils.isEmpty(numberGeneratorName)){
		  if( numberGeneratorName.startsWith("<") &&  numberGeneratorName.endsWith(">") )
		{
			  numberGeneratorName = StringUtils.substring(numberGeneratorName, 1, numberGeneratorName.length() - 1);
            try {
                autoNumberGeneratorDao.cancelAlteationNumber(numberGeneratorName, ContextUtil.getUsername());
            } catch (EmptyResultDataAccessException e) {
                // A missing row is reported with the same error key that generateOrderNumber uses.
                message.raiseError("MFI_19B6BE78BC9A458F8EEDE87313EED68D", numberGeneratorName);
            }
		  }
		}
	}
}
