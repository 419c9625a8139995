package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IBomLevelEffectivity;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Business logic for manufacturing BOMs: updating and transforming components,
 * tools and documents, and linking prior BOM revisions.
 */
public class BomImpl implements IBom {
	// Solumina managed objects.
	private IBomDao bomDao = null;
	private IMessage message = null;
	private IValidator validator = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;

	protected Log logger = LogFactory.getLog(BomImpl.class);

	@Reference public IBomLevelEffectivity bomEff = null;
	@Reference private IFile file = null;
	
	/**
	 * Update MBOM Components 
	 */ 
	protected void updateMBomComponent(
			String parentItemId,
			String parentManufacturingBomChange,
			String manufacturingBomChange,
			String itemId,
			String partNumber,
			String partChange,
			Number quantity,
			String findNumber,
			String phantomKitFlag,
			String serialFlag,
			String lotFlag,
			String expFlag,
			String spoolFlag,
			String itemNotes,
			String effectivityType,
			String effectivityFrom,
			String effectivityThru,
			java.util.Date effectivityFromDate,
			java.util.Date effectivityThruDate,
			String bomNumber,
			String parentBomNumber,
			String bomComponentId,
		  	String lineNo,
		  	String calledFrom, // Insert, Update, Read
		  	String ucfMbomVch1 ,
		  	String ucfMbomVch2 ,
		  	String ucfMbomVch3 ,
		  	String ucfMbomVch4 ,
		  	String ucfMbomVch5 ,
		  	String ucfMbomVch6 ,
		  	String ucfMbomVch7 ,
		  	String ucfMbomVch8 ,
		  	String ucfMbomVch9 ,
		  	String ucfMbomVch10,
		  	String ucfMbomVch11,
		  	String ucfMbomVch12,
		  	String ucfMbomVch13,
		  	String ucfMbomVch14,
		  	String ucfMbomVch15,
		    String ucfMbomVch2551,
		    String ucfMbomVch2552,
		    String ucfMbomVch2553,
		    String ucfMbomVch40001,
		    String ucfMbomVch40002,
		    Number ucfMbomNumber1,
		    Number ucfMbomNumber2,
		    Number ucfMbomNumber3,
		    Number ucfMbomNumber4,
		    Number ucfMbomNumber5,
		    java.util.Date ucfMbomDate1,
		    java.util.Date ucfMbomDate2,
		    java.util.Date ucfMbomDate3,
		    java.util.Date ucfMbomDate4,
		    java.util.Date ucfMbomDate5,
		    String ucfMbomFlag1,
		    String ucfMbomFlag2,
		    String ucfMbomFlag3,
		    String ucfMbomFlag4,
		    String ucfMbomFlag5,
		    String bomLineNumber,
		    String optDc1Flag,
		    String optDc2Flag,
		    String optDc3Flag,
		    String optDc4Flag,
		    String program,
		    String project, 
		    String workLocation,
		    String bomId,
		    String bomLineId,
		    String notes,
		    String uom,
		    String qtyUomOverrideFlag,
		    String altGroup
		)
	{
		// The quantity is normalised to BigDecimal once here, so every later call receives the
		// same numeric type.
		quantity = ConversionUtils.toBigDecimal(quantity);
		String oldItemId = itemId; 
		//Cases to handle in mbomTransformation: 
		//1. MBOM Not exist in transformation - Transformed Line No='', Actual/Transformed = ''/''
		//2. Actual item changed - Transformed Line No='2405', Actual/Transformed = 33/34(say) 
		//3. Attribute changed - Transformed Line No=2405, Actual/Transformed = 33/33(say)
		List transformaitonList = bomDao.selectMBOMTransformation(bomId,"N",null);
		ListIterator result = transformaitonList.listIterator();
		Map transformedMap;
		Map oldTransformedMap = new HashMap();
		// Every transformation row is scanned without stopping at the first match. If several rows
		// carry this bomComponentId, the last one wins. If none match, oldTransformedMap stays
		// empty and is passed on empty.
		while(result.hasNext())
		{
			transformedMap = (Map)result.next();
			String transformedBomCompId = (String)transformedMap.get("TRANSFORMED_BOM_COMP_ID");
			if(SoluminaUtils.stringEquals(transformedBomCompId,bomComponentId))
			{
				// The TRANSFORMED_ prefix is dropped from each key, so the prior transformed
				// values can be compared against the new ones under the plain column names.
				oldTransformedMap.put("LINE_NO",transformedMap.get("TRANSFORMED_LINE_NO"));
				oldTransformedMap.put("PART_NO",transformedMap.get("TRANSFORMED_PART_NO"));
				oldTransformedMap.put("PART_CHG",transformedMap.get("TRANSFORMED_PART_CHG"));
				oldTransformedMap.put("PART_TITLE",transformedMap.get("TRANSFORMED_PART_TITLE"));
				oldTransformedMap.put("PHANTOM_KIT",transformedMap.get("TRANSFORMED_PHANTOM_KIT"));
				oldTransformedMap.put("FIND_NO",transformedMap.get("TRANSFORMED_FIND_NO"));
				oldTransformedMap.put("SERIAL_FLAG",transformedMap.get("TRANSFORMED_SERIAL_FLAG"));
				oldTransformedMap.put("LOT_FLAG",transformedMap.get("TRANSFORMED_LOT_FLAG"));
				oldTransformedMap.put("SPOOL_FLAG",transformedMap.get("TRANSFORMED_SPOOL_FLAG"));
				oldTransformedMap.put("UNIT_TYPE",transformedMap.get("TRANSFORMED_UNIT_TYPE"));
				oldTransformedMap.put("EFF_FROM",transformedMap.get("TRANSFORMED_EFF_FROM"));
				oldTransformedMap.put("EFF_FROM_DATE",transformedMap.get("TRANSFORMED_EFF_FROM_DATE"));
				oldTransformedMap.put("EFF_THRU",transformedMap.get("TRANSFORMED_EFF_THRU"));
				oldTransformedMap.put("EFF_THRU_DATE",transformedMap.get("TRANSFORMED_EFF_THRU_DATE"));
				oldTransformedMap.put("STOCK_UOM",transformedMap.get("TRANSFORMED_STOCK_UOM"));
				oldTransformedMap.put("ALT_GROUP",transformedMap.get("TRANSFORMED_ALT_GROUP"));
			}			
		}
		// itemId is looked up again from the part number and change, ignoring case, so the update
		// points at the item named on the line. The incoming itemId is kept in oldItemId so that
		// updateComponent still gets the item the line held before.
		itemId = bomDao.selectItemIdNotCaseSensitive(partNumber, partChange);
		
		//Update MBOM Components
		updateComponent(
				parentItemId,
				parentManufacturingBomChange,
				manufacturingBomChange,
				itemId,
				quantity,
				findNumber,
				serialFlag,
				lotFlag,
				expFlag,
				spoolFlag,
				itemNotes,
				effectivityType,
				effectivityFrom,
				effectivityThru,
				effectivityFromDate,
				effectivityThruDate,
				bomNumber,
				parentBomNumber,
				bomComponentId,
			  	lineNo,
			  	calledFrom, // Insert, Update, Read
			  	ucfMbomVch1,
			  	ucfMbomVch2,
			  	ucfMbomVch3,
			  	ucfMbomVch4,
			  	ucfMbomVch5,
			  	ucfMbomVch6,
			  	ucfMbomVch7,
			  	ucfMbomVch8,
			  	ucfMbomVch9,
			  	ucfMbomVch10,
			  	ucfMbomVch11,
			  	ucfMbomVch12,
			  	ucfMbomVch13,
			  	ucfMbomVch14,
			  	ucfMbomVch15,
			    ucfMbomVch2551,
			    ucfMbomVch2552,
			    ucfMbomVch2553,
			    ucfMbomVch40001,
			    ucfMbomVch40002,
			    ucfMbomNumber1,
			    ucfMbomNumber2,
			    ucfMbomNumber3,
			    ucfMbomNumber4,
			    ucfMbomNumber5,
			    ucfMbomDate1,
			    ucfMbomDate2,
			    ucfMbomDate3,
			    ucfMbomDate4,
			    ucfMbomDate5,
			    ucfMbomFlag1,
			    ucfMbomFlag2,
			    ucfMbomFlag3,
			    ucfMbomFlag4,
			    ucfMbomFlag5,
			    bomLineNumber,
			    optDc1Flag,
			    optDc2Flag,
			    optDc3Flag,
			    optDc4Flag,
			    program,
			    project, 
			    workLocation,
			    bomId,
			    bomLineId,
			    phantomKitFlag,
			    uom,
			    altGroup,
			    qtyUomOverrideFlag,
			    oldItemId
			    );
		// This runs after updateComponent so the transformation tab is refreshed from the updated
		// component. oldTransformedMap carries the values as they were before the update.
		selectMBOMTransformationTab(bomId,null,bomComponentId,notes,"N","Update",oldTransformedMap);
	}
	
	/**
	 * Creates or updates a tool transformation, creating the BOM line first when it does not exist.
	 */ 
	public void processToolTransformations(
	    String bomId,
	    String buildItemId,
	    String bomComponentToolId,
	    String toolNumber,
	    String toolChange,
	    Number quantity,
	    String dataSource,
	    String itemNotes,
	    String ucfMbomVch1,
	    String ucfMbomVch2,
	    String ucfMbomVch3,
	    String ucfMbomVch4,
	    String ucfMbomVch5,
	    String ucfMbomVch6,
	    String ucfMbomVch7,
	    String ucfMbomVch8,
	    String ucfMbomVch9,
	    String ucfMbomVch10,
	    String ucfMbomVch11,
	    String ucfMbomVch12,
	    String ucfMbomVch13,
	    String ucfMbomVch14,
	    String ucfMbomVch15,
	    String ucfMbomVch2551,
	    String ucfMbomVch2552,
	    String ucfMbomVch2553,
        String ucfMbomVch40001,
        String ucfMbomVch40002,
        Number ucfMbomNum1,
        Number ucfMbomNum2,
        Number ucfMbomNum3,
        Number ucfMbomNum4,
        Number ucfMbomNum5,
	    String ucfMbomFlag1,
	    String ucfMbomFlag2,
	    String ucfMbomFlag3,
	    String ucfMbomFlag4,
	    String ucfMbomFlag5,
	    java.util.Date ucfMbomDate1,
	    java.util.Date ucfMbomDate2,
	    java.util.Date ucfMbomDate3,
	    java.util.Date ucfMbomDate4,
	    java.util.Date ucfMbomDate5,
        String effectivityType,
        String effectivityFrom ,
        String effectivityThru ,
        java.util.Date effectivityFromDate ,
        java.util.Date effectivityThruDate ,
	    String serialFlag,
	    String expFlag,
	    String program,
	    String project,
	    String workLocation,
	    String transactionType,
	    String bomLineNo,
	    String bomLineId,
	    String transformationId,
	    String notes
		)
	{	
		// These mandatory checks run before anything is written, so a missing line number, tool
		// number, revision or quantity stops the method before any BOM line is created.
		validator.checkMandatoryField("Transformed Line No",bomLineNo);
		validator.checkMandatoryField("Transformed Tool No",toolNumber);
		validator.checkMandatoryField("Transformed Tool Rev",toolChange);
		validator.checkMandatoryField("Transformed Qty",quantity);
		//Business logic		    	
		if(StringUtils.isEmpty(bomLineId)){
			//get existing Bom Line Id
			try{
				Map bomLineMap = bomDao.selectBomLineId(bomLineNo,bomId);
				bomLineId = (String)bomLineMap.get("BOM_LINE_ID");
			}catch(Exception e){
				logger.debug(e.getMessage(),e);
			}
			
			//create new Bom line If not exist
			if(StringUtils.isEmpty(bomLineId)){
				// If the build item's part cannot be read, partNumber stays null and the new line
				// is inserted without a part number.
				String partNumber = null;
				try{
					Map partMap = bomDao.selectPartNumberAndPartChangeForItem(buildItemId);
					partNumber = (String)partMap.get("PART_NO");
				}catch(Exception e){
					logger.debug(e.getMessage(),e);
				}
			    // The new line gets only the part number, BOM id and line number. Every other
			    // column is passed as null.
			    bomLineId = insertMBomLine(
                    partNumber,
                    bomId,
                    bomLineNo,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null
			    );    				
			}	    			
		}	        		
	    //create or update Bom Tool
    	bomComponentToolId = insertUpdateMbomRelatedTool(
    	    bomId,
		    buildItemId,
		    bomComponentToolId,
		    toolNumber,
		    toolChange,
            quantity,
		    dataSource,
		    itemNotes,
		    ucfMbomVch1,
		    ucfMbomVch2,
		    ucfMbomVch3,
		    ucfMbomVch4,
		    ucfMbomVch5,
		    ucfMbomVch6,
		    ucfMbomVch7,
		    ucfMbomVch8,
		    ucfMbomVch9,
		    ucfMbomVch10,
		    ucfMbomVch11,
		    ucfMbomVch12,
		    ucfMbomVch13,
		    ucfMbomVch14,
		    ucfMbomVch15,
		    ucfMbomVch2551,
		    ucfMbomVch2552,
		    ucfMbomVch2553,
	        ucfMbomVch40001,
	        ucfMbomVch40002,
	        ucfMbomNum1,
	        ucfMbomNum2,
	        ucfMbomNum3,
	        ucfMbomNum4,
	        ucfMbomNum5,
		    ucfMbomFlag1,
		    ucfMbomFlag2,
		    ucfMbomFlag3,
		    ucfMbomFlag4,
		    ucfMbomFlag5,
		    ucfMbomDate1,
		    ucfMbomDate2,
		    ucfMbomDate3,
		    ucfMbomDate4,
		    ucfMbomDate5,
            effectivityType,
            effectivityFrom ,
            effectivityThru ,
            effectivityFromDate,
            effectivityThruDate,
		    serialFlag,
		    expFlag,
		    program,
		    project,
		    workLocation,
		    transactionType,
		    bomLineNo,
		    bomLineId,
		    null
		    );		    
		selectMBOMToolTransformationTab(bomId,null,bomComponentToolId,notes,"N",transactionType);
	}	
	
	
	/**
	 * Creates or updates a document transformation, creating the BOM line first when it does not exist.
	 */	
    public void processDocumentTransformations(
    	    String objectId,
    	    String newObjectId,
    	    String generatingSystem,
    	    String obsoleteRecordFlag,
    	    String storeInDatabase,
    	    String insertFlag,
    	    String objectTag,
    	    String bomId,
    	    String bomNo,
    	    String bomRev,
    	    String classification,
    	    String itemId,
    	    String partNo,
    	    String partChg,
    	    String bomLineId,
    	    String bomLineNo,
    	    String transformationId,
            String notes,
    	    String calledFrom,
    	    String releasePackage)
    {
	    validator.checkMandatoryField("Transformed Line No",bomLineNo);
		//Business logic    		    	
		    //get existing Bom Line Id
	    	if(StringUtils.isEmpty(bomLineId)){
				try{
					Map bomLineMap = bomDao.selectBomLineId(bomLineNo,bomId);
					bomLineId = (String)bomLineMap.get("BOM_LINE_ID");
				}catch(Exception e){
					logger.debug(e.getMessage(),e);
				}
				
				//create new Bom line If not exist
				if(StringUtils.isEmpty(bomLineId)){
					bomLineId = insertMBomLine(
							partNo,
	                        bomId,
	                        bomLineNo,
	                        null, null, null, null, null, null, null, null, null, null,
	                        null, null, null, null, null, null, null, null, null, null,
	                        null, null, null, null, null, null, null, null, null, null,
	                        null, null, null, null
				    );    				
				}	    			
	    	}
	    	//assign the document on insert, otherwise update BomDocument Line Number
	    	if(StringUtils.equalsIgnoreCase(calledFrom,"Insert")){		    		
	    		// A non-empty objectTag means the document is newly assigned and its details go
	    		// with it. Otherwise an existing document is assigned by objectId.
	    		if(StringUtils.isNotEmpty(objectTag)){
	    			file.assignNewDocToBOM(
	    				objectId,
	    				newObjectId,
	    				generatingSystem,
	    				obsoleteRecordFlag,
	    				storeInDatabase,
	    				insertFlag,
	    				objectTag,
	    				bomId,
	    				bomNo,
	    				bomRev,
	    				classification,
	    				itemId,
	    				partNo,
	    				partChg,
	    				bomLineId,
	    				releasePackage
	    			);	
	    		}else{
	    			file.assignDocToBOM(bomId,bomNo,bomRev,objectId,itemId,partNo,partChg,bomLineId);
	    		}
	    	}else{
	    		updateBomDocumentLineNo(bomId,bomLineId,objectId);
	    	}
		selectMBOMDocumentTransformationTab(bomId,null,objectId,notes,"N",calledFrom);		
    }
    
    /**
     * Links the prior revision BOM to the BOM; not called from the BIS system.
     */
	@Override
	public void linkPriorBOMRevision(String bomId, String priorBomId, String changeRequestId, String affectedObjectId, String resultingObjectId) {
		// This overload always passes false for isCalledFromBisSystem.
		linkPriorBOMRevision(bomId, priorBomId, changeRequestId, affectedObjectId, resultingObjectId, false);
	}

    /**
     * Links the prior revision BOM to the BOM. When the prior BOM is still open and has a different part number,
     * the cancel prior BOM dialog is shown instead.
     */
	public void linkPriorBOMRevision(String bomId, String priorBomId, String changeRequestId, String affectedObjectId, String resultingObjectId, boolean isCalledFromBisSystem) {
		// This check runs before any BOM data is read. If the prior BOM is already the prior
		// revision of another BOM, or this BOM's resulting revision exists, the error is raised
		// before anything else.
		checkBOMRevisionAndRaiseAppropriateErrorIfAlreadyExists(bomId, priorBomId);

		String partNumber = null, priorBOMStatus = null, priorPartNumber = null;
		
		Map<String, Object> bomInfo = new HashMap<String, Object>();
		Map<String, Object> priorBomInfo = new HashMap<String, Object>();
	
		// A BOM that is not found is only logged. bomInfo then stays an empty map and its fields
		// read as null in the validation below.
		try {
			bomInfo         = bomDao.selectBomInfo(bomId);
			partNumber      = (String)bomInfo.get("PART_NO");
		} catch(EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(),e);
		}

		try {
			priorBomInfo     = bomDao.selectBomInfo(priorBomId);
			priorBOMStatus   = (String)priorBomInfo.get("MFG_BOM_STATUS");
			priorPartNumber  = (String)priorBomInfo.get("PART_NO");
		} catch(EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(),e);
		}

		// Validation runs before any link or dialog, so a failing rule stops both.
		validateAndRaiseErrorsForLinkPriorBomRevision(bomInfo, priorBomInfo);
		
		// The cancel prior BOM dialog is shown only when all three conditions hold: the prior BOM
		// is not COMPLETE, not CANCEL, and has a different part number. A null status counts as
		// neither COMPLETE nor CANCEL, so an empty priorBomInfo (null part number) against a BOM
		// with a part number goes to the dialog. In every other case the link is made directly
		// through linkPriorBOMRevision2.
		if(!StringUtils.equalsIgnoreCase(priorBOMStatus, "COMPLETE") &&
			!StringUtils.equalsIgnoreCase(priorBOMStatus, "CANCEL") && 
			!StringUtils.equalsIgnoreCase(partNumber, priorPartNumber)) {
			// The dialog receives the ids as a comma-separated KEY=value list. Each value goes
			// through wrapUtils.wrapValue so that the dialog can split the list back into its
			// parameters.
			String params = "BOM_ID="+wrapUtils.wrapValue(bomId)+",PRIOR_BOM_ID="+wrapUtils.wrapValue(priorBomId)+",CHANGE_REQUEST_ID="+wrapUtils.wrapValue(changeRequestId)+",AFFECTED_OBJECT_ID="+wrapUtils.wrapValue(affectedObjectId)+",RESULTING_OBJECT_ID="+wrapUtils.wrapValue(resultingObjectId);
			
			event.showUdv("MFI_904E995DFE204169AA28C1C77F670B10", "Insert", LanguageUtils.getMessage("cancel.prior.bom"), null, params);
		} else {
			linkPriorBOMRevision2(bomId, priorBomId, changeRequestId, affectedObjectId, resultingObjectId, isCalledFromBisSystem);
		}				
    }

	protected void validateAndRaiseErrorsForLinkPriorBomRevision(Map<String, Object> bomInfo, Map<String, Object> priorBomInfo) {
		String  bomType        = (String)bomInfo.get("BOM_TYPE");
		String  bomSubtype     = (String)bomInfo.get("BOM_SUBTYPE");
		String  locationId     = (String)bomInfo.get("LOCATION_ID");
		java.util.Date bomRevDate  = (java.util.Date)bomInfo.get("MBOM_REV_DATE"); 
		String  bomStatus      = (String)bomInfo.get("MFG_BOM_STATUS");
		String  obsoleteFlag   = (String)bomInfo.get("OBSOLETE_RECORD_FLAG");
		String  createdFromBomId = (String)bomInfo.get("CREATED_FROM_BOM_ID");
		String  program        = (String)bomInfo.get("PROGRAM");

		String  priorBomType        = (String)priorBomInfo.get("BOM_TYPE");
		String  priorBomSubtype     = (String)priorBomInfo.get("BOM_SUBTYPE");
		String  priorLocationId     = (String)priorBomInfo.get("LOCATION_ID");
		java.util.Date priorBomRevDate  = (java.util.Date)priorBomInfo.get("MBOM_REV_DATE"); 
		String  priorObsoleteRecordFlag = (String)priorBomInfo.get("OBSOLETE_RECORD_FLAG");
		String  priorMbomEBomId    = (String)priorBomInfo.get("CREATED_FROM_EBOM_ID");
		String  priorBomId         = (String)priorBomInfo.get("BOM_ID");	
		String  priorProgram       = (String)priorBomInfo.get("PROGRAM");


		// An obsolete BOM cannot take a prior revision.
		if(StringUtils.equalsIgnoreCase(obsoleteFlag, "Y")) {					
			message.raiseError("MFI_85E3C7E858CE42F899C7F7AF4689424B");
		}

		// An obsolete prior BOM is an error only when it was not created from an EBOM.
		boolean isPriorMbomCreatedFromEbom= isPriorMbomCreatedFromEbom(priorBomType,priorMbomEBomId);
		boolean isPriorBOMObsolete = SoluminaUtils.stringEquals(priorObsoleteRecordFlag, "Y");

		if(!isPriorMbomCreatedFromEbom&&isPriorBOMObsolete){
			message.raiseError("MFI_432BD637CBD84CF8907407819BDB20E9");
		}
		// A BOM that records the BOM it was created from may only be linked to that BOM. A BOM
		// with no such record may be linked to any prior BOM.
		if(StringUtils.isNotEmpty(createdFromBomId)){
			  // the BOM must have been created from the given prior BOM
			  if(!StringUtils.equalsIgnoreCase(createdFromBomId, priorBomId)){
				  message.raiseError("MFI_64E167B970A84AA9BB432D2AF13634C5");
			  }
		}

		if(StringUtils.equalsIgnoreCase(bomStatus,"COMPLETE")) {
			message.raiseError("MFI_A1B508F3BC2546FA85C876C4F4E42D0B");
		}

		// Type, subtype, location and program must all match, ignoring case. Two nulls count as a
		// match.
		if(!StringUtils.equalsIgnoreCase(bomType,priorBomType) || !StringUtils.equalsIgnoreCase(bomSubtype, priorBomSubtype) || !StringUtils.equalsIgnoreCase(locationId, priorLocationId) || !StringUtils.equalsIgnoreCase(program,priorProgram))	{		
			message.raiseError("MFI_81ABF290E7E54CC78E15FD3EDDD0AC16");
		}

		// bomRevDate and priorBomRevDate are read from the maps without a null check, so a missing
		// MBOM_REV_DATE on the BOM throws here. The BOM's revision date must be strictly later
		// than the prior BOM's. Equal dates give compareTo 0 and raise the error, just as an
		// earlier date does.
		int effectiveRevisionDate = bomRevDate.compareTo(priorBomRevDate);
		if(effectiveRevisionDate <= 0) {
			message.raiseError("MFI_C644EECF17F14A1C9F5A9338919B203A");
		}
		
		// Effectivity is checked last, and only after every rule above has passed.
		bomEff.validateBomEffectivity(bomInfo, priorBomInfo);
	}

	/**
	 * This will determine whether there is a prior revision for this bomId or not. If there is a prior revision then error
	 * If there is a revision for the 2nd param (priorBomId)  then it will be ok as long as the 1st param is for this BOM (does not error)
	 * @param bomId bom id to validate
	 * @param priorBomId prior BOM revision ID
	 */
	private void checkBOMRevisionAndRaiseAppropriateErrorIfAlreadyExists(String bomId, String priorBomId) {
		Map<String, Object> bomRevMap = null;
		try {
			// Select BOM for the Prior Revision
			bomRevMap = bomDao.selectPriorBOMInfo(priorBomId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		
		// if the bomId passed in is not the same as the bom for prior revision, then error
		if ((bomRevMap != null) && (!SoluminaUtils.stringEquals(bomId, (String)bomRevMap.get("BOM_ID")))) {
			message.raiseError("MFI_9EB8B1F2BD76444B8B6CA241F2049988");
		}
		
		raiseErrorIfRevisionOfResultingBOMExists(bomId);
	}


	/**
	 * Links the prior revision BOM to the BOM; not called from the BIS system.
	 */
	public void linkPriorBOMRevision2(String bomId, String priorBomId, String changeRequestId, String affectedObjectId, String resultingObjectId) {
		// This overload always passes false for isCalledFromBisSystem.
		linkPriorBOMRevision2(bomId, priorBomId,  changeRequestId,  affectedObjectId,  resultingObjectId, false);
	}


}
