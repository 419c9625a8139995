/*
 * Converts tool allocations in both directions between OAGIS ToolAllocationType XML beans and
 * ToolDataCollection objects. Reading runs getToolsDatCol into constructToolsDatColFromXml, which
 * copies the tool ID, first description, first note, classification codes, the tool user area and
 * the allocation user area into a new ToolDataCollectionImpl. Writing runs getToolAllocationType
 * into convertToolsDCToXml and then addToolDataCollectionUCFsToXml, adding elements only for
 * values that are present. Both directions rely on the injected IOAGIUtils for user areas and
 * user-configurable fields, so it must be set before any mapping that reaches a user area. The
 * code names "Type" and "Model" and the field names such as "PlanToolVarChar1" that the writer
 * emits are the same keys the reader looks up.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.ToolAllocationUserAreaDocument;
import com.alvotor.solumina.oagis.ToolAllocationUserAreaType;
import com.alvotor.solumina.oagis.ToolUserAreaDocument;
import com.alvotor.solumina.oagis.ToolUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.planning.plan.impl.ToolDataCollectionImpl;
import com.alvotor.solumina.planning.plan.integration.ToolsDatColMapper;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openapplications.oagis.x9.ClassificationType;
import org.openapplications.oagis.x9.DescriptionType;
import org.openapplications.oagis.x9.NoteType;
import org.openapplications.oagis.x9.SequencedCodeType;
import org.openapplications.oagis.x9.SequencedCodesType;
import org.openapplications.oagis.x9.ToolAllocationType;
import org.openapplications.oagis.x9.ToolType;

/** 
 * Tools XMLBean to Data Collection mappings
 *
 */
public class ToolsDatColMapperImpl implements ToolsDatColMapper {
	
	
	Log logger = LogFactory.getLog(this.getClass()) ;
	
	/**
	 * Stays null until setMessage is called; it is used only to report an orientation value other
	 * than D or U, so a reader that meets such a value needs it set.
	 */
	private IMessage message = null;
	
	/**
	 * Has no default and is dereferenced whenever a user area is read or written, so setOagiUtils
	 * must run first or those paths fail with a NullPointerException.
	 */
	private IOAGIUtils oagiUtils;
	
	/*===========================================================================
	 * METHOD: getToolsDatCol
	 *===========================================================================*/
	/**
	 * Create the ToolsDataCollection object from the xml bean 
	 * 
	 * @param     toolAllocTypeXml
	 *            Tools XMLBean
	 * @return    ToolsDataCollection
	 */
	@Override
	public ToolDataCollection getToolsDatCol(ToolAllocationType toolAllocTypeXml) 
			throws Exception {
	
		// A missing allocation yields null rather than an empty collection, so callers must check
		// for null.
		if (toolAllocTypeXml == null)
			return null;
				 	
		// Each call fills a fresh collection, so no state carries over between calls; subclasses
		// can call constructToolsDatColFromXml with their own instance instead.
		return constructToolsDatColFromXml (toolAllocTypeXml,
				new ToolDataCollectionImpl());
	} // getToolsDatCol
	
	/*===========================================================================
	 * METHOD: constructToolsDatColFromXml
	 *===========================================================================*/
	/**
	 * Construct ToolsDatCol from xml bean
	 * 
	 * @param     toolAllocTypeXml
	 *            XMlBean
	 * @param     tool
	 *            Reference of the tool's data collection object to be returned
	 * @return    ToolsDataCollection
	 */
	
	protected ToolDataCollection constructToolsDatColFromXml (
			ToolAllocationType toolAllocTypeXml, ToolDataCollection tool) throws Exception {

		// Everything below, including the quantity and the allocation user area that belong to the
		// allocation rather than the tool, is read only when a tool element exists; without one
		// the collection comes back with nothing set.
		ToolType tt = toolAllocTypeXml.getTool();
		
		if (tt != null) {
			// The ID is read here but applied only after the user area has been examined, next to
			// the revision.
			String toolNumber = tt.getID().getStringValue();
			// Default value of 'N/A' for tool rev id
         String toolChange = "n/a".toUpperCase() ;
         // Stays null unless the user area has a non-empty manufacturer, and only then is it
         // copied, so an absent manufacturer leaves the collection's value as it was.
         String manufacturer = null;
         
			// The BOD has the concept of one description per title of the Tool Master.
	        // In Solumina, the title is the first description.
	        if (tt.getDescriptionList() != null &&
	            tt.getDescriptionList().isEmpty() == false) {
	            // Any descriptions after the first are dropped, so a round trip through
	            // convertToolsDCToXml keeps exactly one.
	            DescriptionType firstValue = tt.getDescriptionList().iterator().next();
	            tool.changeTitle( firstValue.getStringValue() );
	         }
	        // In Solumina, the tool notes are the first note.
	        if (tt.getNoteList() != null &&
	            tt.getNoteList().isEmpty() == false) {
	            // As with descriptions, any notes after the first are dropped.
	            NoteType firstValue = tt.getNoteList().iterator().next();
	            tool.changeToolNotes( firstValue.getStringValue()  );
	         }
	         if (tt.getClassificationList() != null &&
	            tt.getClassificationList().isEmpty() == false) {
		         // Item Subtype is associated to a Tool
		         // In the XML BOD it is the value of the first code not named "Model" in the
		         // first classification element
			     ClassificationType ca = tt.getClassificationList().iterator().next() ;
	 			 // A code named "Model" is read as the tool model, as written by
	 			 // convertToolsDCToXml; the first other code is read as the item subtype.
	 			 SequencedCodeType[] codes = ca.getCodes().getCodeArray();
	 			 // Only the first non-Model code becomes the subtype. For example, codes
	 			 // [Type=DRILL, Model=X1] and [Model=X1, Type=DRILL] both give subtype DRILL and
	 			 // model X1, while [Type=DRILL, Other=FOO] gives subtype DRILL and ignores FOO.
	 			 boolean subtypeSet = false;
	 			 for (int i = 0; i < codes.length; i++) {
	 				 // The name check is case-sensitive, so a code named "model" is treated as a
	 				 // subtype candidate; if several codes are named "Model", each one overwrites
	 				 // the last and the final one wins.
	 				 if ("Model".equals(codes[i].getName()))
	 					 tool.changeToolModel( codes[i].getStringValue() );
	 				 else if (!subtypeSet) {
	 					 tool.changeItemSubtype( codes[i].getStringValue() ) ;
	 					 subtypeSet = true;
	 				 }
	 			 }
	         }
	         
	         // Tool revision and manufacturer are carried in the tool user area
	        if (tt.isSetUserArea()) {
	  	         // The user area is untyped XML, so the typed view is taken out through oagiUtils;
	  	         // a null result skips both values and leaves the revision at its default.
	  	         ToolUserAreaType toolUserArea  = (ToolUserAreaType)
	  	             oagiUtils.getObjectFromAnyTypeByType(tt.getUserArea(), ToolUserAreaType.type);
	  	         if (toolUserArea != null) {
	  	        	 // An empty revision counts as absent, so revision "" keeps "N/A" while
	  	        	 // revision "B" gives "B".
	  	        	 if (toolUserArea.isSetToolRevisionID() && 
	  	        			 StringUtils.isNotEmpty(toolUserArea.getToolRevisionID().getStringValue())) {
	  	        		// This replaces the "N/A" default only when the user area carries a real
	  	        		// revision.
	  	        		toolChange = toolUserArea.getToolRevisionID().getStringValue() ;
	  	        	 }
	  	        	 if (toolUserArea.isSetManufacturer() && 
	  	        			 StringUtils.isNotEmpty(toolUserArea.getManufacturer().getStringValue())) {
	  	        		manufacturer = toolUserArea.getManufacturer().getStringValue() ;
	  	        		tool.changeManufacturer( manufacturer );
	  	        	 }
	  	         }
	         }
         
	        // Set these values after looking up the user area above
           tool.changeToolNumber( toolNumber );
           // toolChange is never null here, so every tool read from XML gets a revision, at least
           // "N/A".
           tool.changeToolChange( toolChange ) ;
           
     
          // The quantity is copied only when the element is set; otherwise the collection's
          // quantity is left unchanged.
          if (toolAllocTypeXml.isSetRequiredQuantity())
        	  tool.changeQty( toolAllocTypeXml.getRequiredQuantity().getBigDecimalValue());

          
          // This user area sits on the allocation, not on the tool, and holds the indicators and
          // user-configurable fields.
          ToolAllocationUserAreaType toolAllocationUserAreaType = null ;
	         if (toolAllocTypeXml.isSetUserArea()) {
		         toolAllocationUserAreaType = (ToolAllocationUserAreaType)
		              oagiUtils.getObjectFromAnyTypeByType(toolAllocTypeXml.getUserArea(),
		            		  ToolAllocationUserAreaType.type);
		         if (toolAllocationUserAreaType != null) {
	
		        	 // Each indicator is copied only when it is set, boxed into a Boolean; an
		        	 // unset indicator leaves the collection's value unchanged.
		        	 if (toolAllocationUserAreaType.isSetSerialControlIndicator())
	                	 tool.changeSerialFlag(new Boolean(toolAllocationUserAreaType.getSerialControlIndicator()));

	            	 if (toolAllocationUserAreaType.isSetExpirationControlIndicator())
	                 	tool.changeExpFlag(new Boolean(toolAllocationUserAreaType.getExpirationControlIndicator()));
	
	            	 // The orientation check runs only for a set, non-empty value. For example,
	            	 // "u" passes because the comparison ignores case, while "X" goes to
	            	 // raiseBISError along with the raw value.
	            	 if(toolAllocationUserAreaType.isSetOrientationIndicator() &&
	            			 StringUtils.isNotEmpty(
	                    		 toolAllocationUserAreaType.getOrientationIndicator().getStringValue())) {	            		 
	            		 // The raw value is read into this local only for the D/U check; both the
	            		 // error and the stored flag read it again from the element.
	            		 String tmpOrientationIndicator = toolAllocationUserAreaType.getOrientationIndicator().getStringValue();
	            		 
	            		 // Only 'D' or 'U' are accepted as orientation
	            		 if(!tmpOrientationIndicator.equalsIgnoreCase("D") && !tmpOrientationIndicator.equalsIgnoreCase("U")) {	            		 
		            		 // The error key and the offending value are passed to the message
		            		 // service, and in this branch no orientation is stored on the
		            		 // collection.
		            		 message.raiseBISError(
			    					 "MFI_1AE78446DB744D7B8F9649A949CB74C4",
		          					 toolAllocationUserAreaType.getOrientationIndicator().getStringValue());		          					
		          		}
	            		 else
	            			 tool.changeOrientationFlag(oagiUtils.stringToCharacter(SoluminaUtils.toUpperCaseWithSpecialChars(
	                    			toolAllocationUserAreaType.getOrientationIndicator().getStringValue())));	                    	 
	            		
	            	 }
	
		            // Same pattern as the serial and expiration indicators: copied only when set.
		            if (toolAllocationUserAreaType.isSetCrossOrderIndicator())
		            	tool.changeCrossOrderFlag(new Boolean(toolAllocationUserAreaType.getCrossOrderIndicator()));
		            
		            if (toolAllocationUserAreaType.isSetOptionalIndicator())
		            	tool.changeOptionalFlag(new Boolean(toolAllocationUserAreaType.getOptionalIndicator()));
	
		            // Read all UCF info from the BOD into the Solumina UCFs
		            if (toolAllocationUserAreaType.isSetUserConfigurableFields() && toolAllocationUserAreaType.getUserConfigurableFields() != null) {
		            	// The map is keyed by field name, and the casts below assume each key
		            	// holds a String, BigDecimal or Date as its name implies; a value of any
		            	// other type for one of these keys throws ClassCastException.
		            	Map ucfMap = oagiUtils.getUserConfigurableFields(toolAllocationUserAreaType.getUserConfigurableFields());
		            	
		            	// A missing key returns null and the change method is still called, so any
		            	// text, number or date field absent from the XML overwrites the
		            	// collection's value with null, unlike the flags further down.
		            	tool.changePlanToolVch1((String) ucfMap.get("PlanToolVarChar1"));
		            	tool.changePlanToolVch2((String) ucfMap.get("PlanToolVarChar2"));
		            	tool.changePlanToolVch3((String) ucfMap.get("PlanToolVarChar3"));
		            	tool.changePlanToolVch4((String) ucfMap.get("PlanToolVarChar4"));
		            	tool.changePlanToolVch5((String) ucfMap.get("PlanToolVarChar5"));
		            	tool.changePlanToolVch6((String) ucfMap.get("PlanToolVarChar6"));
		            	tool.changePlanToolVch7((String) ucfMap.get("PlanToolVarChar7"));
		            	tool.changePlanToolVch8((String) ucfMap.get("PlanToolVarChar8"));
		            	tool.changePlanToolVch9((String) ucfMap.get("PlanToolVarChar9"));
		            	tool.changePlanToolVch10((String) ucfMap.get("PlanToolVarChar10"));
		            	tool.changePlanToolVch11((String) ucfMap.get("PlanToolVarChar11"));
		            	tool.changePlanToolVch12((String) ucfMap.get("PlanToolVarChar12"));
		            	tool.changePlanToolVch13((String) ucfMap.get("PlanToolVarChar13"));
		            	tool.changePlanToolVch14((String) ucfMap.get("PlanToolVarChar14"));
		            	tool.changePlanToolVch15((String) ucfMap.get("PlanToolVarChar15"));
		            	
		            	// 255
		            	tool.changePlanToolVch255_1((String) ucfMap.get("PlanToolText1"));
		            	// PlanToolText1 to 3 fill the 255-length slots and PlanToolText4 and 5
		            	// fill the 4000-length slots, the same pairing
		            	// addToolDataCollectionUCFsToXml uses when writing.
		            	tool.changePlanToolVch255_2((String) ucfMap.get("PlanToolText2"));
		            	tool.changePlanToolVch255_3((String) ucfMap.get("PlanToolText3"));
		            	// 4000
		            	tool.changePlanToolVch4000_1((String) ucfMap.get("PlanToolText4"));
		            	tool.changePlanToolVch4000_2((String) ucfMap.get("PlanToolText5"));
		            	
		            	// Numbers are cast directly to BigDecimal, matching what
		            	// addUserConfigurableNumberType writes on the way out.
		            	tool.changePlanToolNum1((BigDecimal) ucfMap.get("PlanToolNumber1"));
		            	tool.changePlanToolNum2((BigDecimal) ucfMap.get("PlanToolNumber2"));
		            	tool.changePlanToolNum3((BigDecimal) ucfMap.get("PlanToolNumber3"));
		            	tool.changePlanToolNum4((BigDecimal) ucfMap.get("PlanToolNumber4"));
		            	tool.changePlanToolNum5((BigDecimal) ucfMap.get("PlanToolNumber5"));
		                
		            	// Dates are cast directly to Date, matching what
		            	// addUserConfigurableDateTimeType writes on the way out.
		            	tool.changePlanToolDate1((Date) ucfMap.get("PlanToolDate1"));
		            	tool.changePlanToolDate2((Date) ucfMap.get("PlanToolDate2"));
		            	tool.changePlanToolDate3((Date) ucfMap.get("PlanToolDate3"));
		            	tool.changePlanToolDate4((Date) ucfMap.get("PlanToolDate4"));
		            	tool.changePlanToolDate5((Date) ucfMap.get("PlanToolDate5"));
		               
		            	// Flags are guarded against null, so a missing flag keeps its current
		            	// value; a present one is turned to text and converted by
		            	// ConversionUtils.toCharacterCheck, which reverses the
		            	// ConversionUtils.toString used by the writer.
		            	if (ucfMap.get("PlanToolFlag1") != null) tool.changePlanToolFlag1(ConversionUtils.toCharacterCheck(ucfMap.get("PlanToolFlag1").toString()));
		            	if (ucfMap.get("PlanToolFlag2") != null) tool.changePlanToolFlag2(ConversionUtils.toCharacterCheck(ucfMap.get("PlanToolFlag2").toString()));
		            	if (ucfMap.get("PlanToolFlag3") != null) tool.changePlanToolFlag3(ConversionUtils.toCharacterCheck(ucfMap.get("PlanToolFlag3").toString()));
		            	if (ucfMap.get("PlanToolFlag4") != null) tool.changePlanToolFlag4(ConversionUtils.toCharacterCheck(ucfMap.get("PlanToolFlag4").toString()));
		            	if (ucfMap.get("PlanToolFlag5") != null) tool.changePlanToolFlag5(ConversionUtils.toCharacterCheck(ucfMap.get("PlanToolFlag5").toString()));
		            }
	            }
	         }
		}
		// The same instance that was passed in is returned, filled or left untouched.
		return tool;
	} // constructToolsDatColFromXml
	
	/*===========================================================================
	 * METHOD: getToolAllocationType
	 *===========================================================================*/
	@Override
	public ToolAllocationType getToolAllocationType(ToolDataCollection tool) {
		
		// The tool number becomes the tool ID, which the converter always writes, so a tool
		// without a number is not converted at all.
		if (tool == null || tool.getToolNumber() == null)
			return null;
		
		            
		// A new bean is built on each call; nothing is shared between calls.
		return convertToolsDCToXml(tool, ToolAllocationType.Factory.newInstance());
    }


	/*===========================================================================
	 * METHOD: convertToolsDCToXml
	 *===========================================================================*/
	/**
	 * Convert the tool's data collection object to the corresponding xml bean
	 * 
	 * @param     tool
	 *            Tool Data Collection object
	 * @param     toolAllocXml
	 *            Reference of the xml bean to be returned
	 * @return    ToolAllocationType
	 */
			
	protected ToolAllocationType convertToolsDCToXml(ToolDataCollection tool, ToolAllocationType toolAllocXml) {
	 		               
		// The tool element and its ID are always created; every other element depends on the value
		// it carries being non-null.
		ToolType tt = toolAllocXml.addNewTool();
		tt.addNewID().setStringValue(tool.getToolNumber());
		// The BOD has the concept of one description per title of the Tool Master.
		// In Solumina, the title is the first description.
		if (tool.getTitle() != null)
			tt.addNewDescription().setStringValue(tool.getTitle());
		// In Solumina, the tool notes are the first note.
		if ( tool.getToolNotes() != null ) {
			tt.addNewNote().setStringValue(tool.getToolNotes());
		}
		
		// A classification is added only when there is a subtype or a model. For example, subtype
		// DRILL with no model gives one code, Type=DRILL with sequence 1, and a model alone gives
		// one code, Model.
		if ( (tool.getItemSubtype() != null) || (tool.getToolModel() != null )) {
			SequencedCodesType sct =
		    	tt.addNewClassification().addNewCodes();

		   if ( tool.getItemSubtype() !=null ) {
				SequencedCodeType sc = sct.addNewCode();
				// Only the subtype code gets sequence 1. The model code has no sequence, and when
				// both exist the subtype is listed first. The reader tells the two apart by the
				// code name "Model".
				sc.setSequence(new BigInteger("1"));
			     sc.setStringValue( tool.getItemSubtype() );
			     // Item Subtype is associated to a Tool
				   // In the XML BOD it is the code named "Type" in the first
				   // classification element
				   sc.setName("Type") ;
		   }
		   if ( tool.getToolModel() != null ) {
			   // Create a new Code for Model
			   SequencedCodeType sc = sct.addNewCode();
			   sc.setStringValue( tool.getToolModel() );
			   // In the XML BOD it is the code named "Model" in the first
				 // classification element
				 sc.setName("Model") ;			   						
		   }	
		}
			

		
		// Tool revision and manufacturer go into the tool user area
        if (tool.getToolChange() != null || tool.getSerialFlag() != null || tool.getExpFlag() != null
        		|| tool.getManufacturer() != null) {
           // addObjectToAnyType places the new typed user area inside the untyped tool user area,
           // and the typed view it returns is what receives the revision and manufacturer.
           ToolUserAreaType tua = (ToolUserAreaType)
           oagiUtils.addObjectToAnyType(tt.addNewUserArea(),
        		   ToolUserAreaDocument.Factory.newInstance().addNewToolUserArea());
           // Add to the User Area 'ToolRevisionID'
           if (tool.getToolChange() != null)
              tua.addNewToolRevisionID().setStringValue( tool.getToolChange() );               
           // Add to the User Area 'Manufacturer'
           if (tool.getManufacturer() != null)
              tua.addNewManufacturer().setStringValue( tool.getManufacturer() );
        }
        
        // Quantity goes on the allocation itself, not on the tool, which is where
        // constructToolsDatColFromXml reads it back.
        if (tool.getQty() != null)
			toolAllocXml.addNewRequiredQuantity().setBigDecimalValue(tool.getQty());

        // Instantiate the individual ToolAllocationUserAreaType fields based on the flags and UCFs
        if (tool.getSerialFlag() != null || tool.getExpFlag() != null || tool.getOptionalFlag() != null
            	|| tool.getCrossOrderFlag() != null || tool.getOrientationFlag() != null
            	|| StringUtils.isNotBlank(tool.getPlanToolVch1())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch2())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch3())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch4())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch5())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch6())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch7())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch8())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch9())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch10())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch11())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch12())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch13())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch14())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch15())
            	|| tool.getPlanToolFlag1() != null
            	|| tool.getPlanToolFlag2() != null
            	|| tool.getPlanToolFlag3() != null
            	|| tool.getPlanToolFlag4() != null
            	|| tool.getPlanToolFlag5() != null
            	|| StringUtils.isNotBlank(tool.getPlanToolVch255_1())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch255_2())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch255_3())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch4000_1())
            	|| StringUtils.isNotBlank(tool.getPlanToolVch4000_2())
            	|| tool.getPlanToolNum1() != null || tool.getPlanToolNum2() != null
            	|| tool.getPlanToolNum3() != null || tool.getPlanToolNum4() != null
            	|| tool.getPlanToolNum5() != null
            	|| tool.getPlanToolDate1() != null || tool.getPlanToolDate2() != null
            	|| tool.getPlanToolDate3() != null || tool.getPlanToolDate4() != null
            	|| tool.getPlanToolDate5() != null) {
        	// The allocation user area is created only when at least one of the five indicators or
        	// one of the user-configurable values is present; this outer test is the inner UCF
        	// test below with the indicators added.
        	ToolAllocationUserAreaType toolAllocationUserAreaType = (ToolAllocationUserAreaType)
        	   oagiUtils.addObjectToAnyType(toolAllocXml.addNewUserArea(),
        			   ToolAllocationUserAreaDocument.Factory.newInstance().addNewToolAllocationUserArea());        	 

            // Indicators are written only when non-null, so the reader's isSet checks see them
            // only when the collection had a value.
            if (tool.getSerialFlag() != null)
	        	toolAllocationUserAreaType.setSerialControlIndicator( tool.getSerialFlag() );

            if (tool.getExpFlag() != null)
	        	toolAllocationUserAreaType.setExpirationControlIndicator( tool.getExpFlag() );

            // The orientation character is written as a one-character string; on the way back the
            // reader accepts only D or U, in either case.
            if (tool.getOrientationFlag() != null)
            	toolAllocationUserAreaType.addNewOrientationIndicator().setStringValue( tool.getOrientationFlag().toString() );

            if (tool.getCrossOrderFlag() != null)
            	toolAllocationUserAreaType.setCrossOrderIndicator( tool.getCrossOrderFlag() );

            if (tool.getOptionalFlag() != null)
            	toolAllocationUserAreaType.setOptionalIndicator( tool.getOptionalFlag() );

            // Make sure to add all Solumina UCF info to UCF in BOD            
            if ( StringUtils.isNotBlank(tool.getPlanToolVch1())
              	|| StringUtils.isNotBlank(tool.getPlanToolVch2())
                || StringUtils.isNotBlank(tool.getPlanToolVch3())
                || StringUtils.isNotBlank(tool.getPlanToolVch4())
                || StringUtils.isNotBlank(tool.getPlanToolVch5())
                || StringUtils.isNotBlank(tool.getPlanToolVch6())
                || StringUtils.isNotBlank(tool.getPlanToolVch7())
                || StringUtils.isNotBlank(tool.getPlanToolVch8())
                || StringUtils.isNotBlank(tool.getPlanToolVch9())
                || StringUtils.isNotBlank(tool.getPlanToolVch10())
                || StringUtils.isNotBlank(tool.getPlanToolVch11())
                || StringUtils.isNotBlank(tool.getPlanToolVch12())
                || StringUtils.isNotBlank(tool.getPlanToolVch13())
                || StringUtils.isNotBlank(tool.getPlanToolVch14())
                || StringUtils.isNotBlank(tool.getPlanToolVch15())
                || tool.getPlanToolFlag1() != null
                || tool.getPlanToolFlag2() != null
                || tool.getPlanToolFlag3() != null
                || tool.getPlanToolFlag4() != null
                || tool.getPlanToolFlag5() != null
                || StringUtils.isNotBlank(tool.getPlanToolVch255_1())
                || StringUtils.isNotBlank(tool.getPlanToolVch255_2())
                || StringUtils.isNotBlank(tool.getPlanToolVch255_3())
                || StringUtils.isNotBlank(tool.getPlanToolVch4000_1())
                || StringUtils.isNotBlank(tool.getPlanToolVch4000_2())
                || tool.getPlanToolNum1() != null || tool.getPlanToolNum2() != null
                || tool.getPlanToolNum3() != null || tool.getPlanToolNum4() != null
                || tool.getPlanToolNum5() != null
                || tool.getPlanToolDate1() != null || tool.getPlanToolDate2() != null
                || tool.getPlanToolDate3() != null || tool.getPlanToolDate4() != null
                || tool.getPlanToolDate5() != null) {
            	// addToolDataCollectionUCFsToXml always adds the UserConfigurableFields container,
            	// so this inner test keeps an empty container out when only indicators are
            	// present.
            	addToolDataCollectionUCFsToXml(tool, toolAllocationUserAreaType);
            }
            
        }
		
		return toolAllocXml;
	}  //convertToolsDCToXml	

	/**
	 * Adds one user-configurable field for each non-blank text value or non-null flag, number or
	 * date, passing the field name for both name arguments, so the names match the keys the reader
	 * looks up.
	 */
	private void addToolDataCollectionUCFsToXml(
			ToolDataCollection toolDataCollection, ToolAllocationUserAreaType toolAllocationUserAreaType) {
		// A null argument makes this a no-op; it adds no container either.
		if (toolAllocationUserAreaType == null || toolDataCollection == null)
			return;
		
		// The container is created before any value is checked, so callers must make sure at least
		// one value exists or an empty container is left behind.
		UserConfigurableFieldType userConfigurableFieldType =
			toolAllocationUserAreaType.addNewUserConfigurableFields();
		
		// isNotBlank skips null, empty and whitespace-only text such as "  ", so such a field is
		// not written, and the reader then sets it to null.
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch1())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch1(), "PlanToolVarChar1", "PlanToolVarChar1");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch2())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch2(), "PlanToolVarChar2", "PlanToolVarChar2");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch3())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch3(), "PlanToolVarChar3", "PlanToolVarChar3");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch4())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch4(), "PlanToolVarChar4", "PlanToolVarChar4");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch5())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch5(), "PlanToolVarChar5", "PlanToolVarChar5");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch6())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch6(), "PlanToolVarChar6", "PlanToolVarChar6");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch7())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch7(), "PlanToolVarChar7", "PlanToolVarChar7");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch8())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch8(), "PlanToolVarChar8", "PlanToolVarChar8");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch9())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch9(), "PlanToolVarChar9", "PlanToolVarChar9");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch10())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch10(), "PlanToolVarChar10", "PlanToolVarChar10");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch11())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch11(), "PlanToolVarChar11", "PlanToolVarChar11");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch12())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch12(), "PlanToolVarChar12", "PlanToolVarChar12");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch13())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch13(), "PlanToolVarChar13", "PlanToolVarChar13");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch14())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch14(), "PlanToolVarChar14", "PlanToolVarChar14");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch15())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch15(), "PlanToolVarChar15", "PlanToolVarChar15");
		
		// Flags are written as text produced by ConversionUtils.toString, which the reader turns
		// back into a character.
		if (toolDataCollection.getPlanToolFlag1() != null)
	    	oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
	    			ConversionUtils.toString(toolDataCollection.getPlanToolFlag1()), "PlanToolFlag1", "PlanToolFlag1");
		if (toolDataCollection.getPlanToolFlag2() != null)
	    	oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
	    			ConversionUtils.toString(toolDataCollection.getPlanToolFlag2()), "PlanToolFlag2", "PlanToolFlag2");
		if (toolDataCollection.getPlanToolFlag3() != null)
	    	oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
	    			ConversionUtils.toString(toolDataCollection.getPlanToolFlag3()), "PlanToolFlag3", "PlanToolFlag3");
		if (toolDataCollection.getPlanToolFlag4() != null)
	    	oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
	    			ConversionUtils.toString(toolDataCollection.getPlanToolFlag4()), "PlanToolFlag4", "PlanToolFlag4");
		if (toolDataCollection.getPlanToolFlag5() != null)
	    	oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
	    			ConversionUtils.toString(toolDataCollection.getPlanToolFlag5()), "PlanToolFlag5", "PlanToolFlag5");
	    	
		// The 255-length slots go out as PlanToolText1 to 3 and the 4000-length slots as
		// PlanToolText4 and 5, so the numbering runs on across the two sizes.
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch255_1())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch255_1(), "PlanToolText1", "PlanToolText1");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch255_2())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch255_2(), "PlanToolText2", "PlanToolText2");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch255_3())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch255_3(), "PlanToolText3", "PlanToolText3");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch4000_1())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch4000_1(), "PlanToolText4", "PlanToolText4");
		if (StringUtils.isNotBlank(toolDataCollection.getPlanToolVch4000_2())) 
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableFieldType,
					toolDataCollection.getPlanToolVch4000_2(), "PlanToolText5", "PlanToolText5");
		
		// Numbers use the number variant of the field, so the reader gets a BigDecimal back from
		// the map.
		if (toolDataCollection.getPlanToolNum1() != null)
	    	oagiUtils.addUserConfigurableNumberType(userConfigurableFieldType,
	    			toolDataCollection.getPlanToolNum1(), "PlanToolNumber1", "PlanToolNumber1");
		if (toolDataCollection.getPlanToolNum2() != null)
	    	oagiUtils.addUserConfigurableNumberType(userConfigurableFieldType,
	    			toolDataCollection.getPlanToolNum2(), "PlanToolNumber2", "PlanToolNumber2");
		if (toolDataCollection.getPlanToolNum3() != null)
	    	oagiUtils.addUserConfigurableNumberType(userConfigurableFieldType,
	    			toolDataCollection.getPlanToolNum3(), "PlanToolNumber3", "PlanToolNumber3");
		if (toolDataCollection.getPlanToolNum4() != null)
	    	oagiUtils.addUserConfigurableNumberType(userConfigurableFieldType,
	    			toolDataCollection.getPlanToolNum4(), "PlanToolNumber4", "PlanToolNumber4");
		if (toolDataCollection.getPlanToolNum5() != null)
	    	oagiUtils.addUserConfigurableNumberType(userConfigurableFieldType,
	    			toolDataCollection.getPlanToolNum5(), "PlanToolNumber5", "PlanToolNumber5");

		// Dates use the date-time variant of the field, so the reader gets a Date back from the
		// map.
		if (toolDataCollection.getPlanToolDate1() != null)
	    	oagiUtils.addUserConfigurableDateTimeType(userConfigurableFieldType,
	    			toolDataCollection.getPlanToolDate1(), "PlanToolDate1", "PlanToolDate1");
		if (toolDataCollection.getPlanToolDate2() != null)
	    	oagiUtils.addUserConfigurableDateTimeType(userConfigurableFieldType,
	    			toolDataCollection.getPlanToolDate2(), "PlanToolDate2", "PlanToolDate2");
		if (toolDataCollection.getPlanToolDate3() != null)
	    	oagiUtils.addUserConfigurableDateTimeType(userConfigurableFieldType,
	    			toolDataCollection.getPlanToolDate3(), "PlanToolDate3", "PlanToolDate3");
		if (toolDataCollection.getPlanToolDate4() != null)
	    	oagiUtils.addUserConfigurableDateTimeType(userConfigurableFieldType,
	    			toolDataCollection.getPlanToolDate4(), "PlanToolDate4", "PlanToolDate4");
		if (toolDataCollection.getPlanToolDate5() != null)
	    	oagiUtils.addUserConfigurableDateTimeType(userConfigurableFieldType,
	    			toolDataCollection.getPlanToolDate5(), "PlanToolDate5", "PlanToolDate5");
		
	}
	
	/**
	 * Injects the message service that the reader uses to reject an invalid orientation.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}	
	
	/**
	 * Injects the helper that both directions use for user areas and user-configurable fields; it
	 * must be set before mapping any bean that has or needs a user area.
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}
	
}
