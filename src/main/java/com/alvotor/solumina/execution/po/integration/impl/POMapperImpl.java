/*
 * Maps inbound OAGIS purchase-order XML onto a PO domain object. getPOId reads the PO number and
 * release from the header document ID. map walks the inbound actions and checks each action code
 * against whether the PO already exists in the database. It may turn a Change or Replace into an
 * Add, and for a Replace of an existing PO it first clears the lines and header. It then copies
 * the header fields and, unless the code is Change, hands one child action per order line to
 * poLineMapper. The three collaborator fields are filled only through the setters, so they must be
 * set before getPOId or map is called.
 */
package com.alvotor.solumina.execution.po.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.execution.po.PO;
import com.alvotor.solumina.execution.po.POId;
import com.alvotor.solumina.execution.po.PoLineItem;
import com.alvotor.solumina.execution.po.impl.POImpl;
import com.alvotor.solumina.execution.po.integration.POLineMapper;
import com.alvotor.solumina.execution.po.integration.POMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.oagis.PurchaseOrderHeaderUserAreaType;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfsqa.domain.PoDeliverySched;
import com.alvotor.solumina.sfsqa.domain.PoHdr;
import com.alvotor.solumina.sfsqa.domain.PoLine;
import com.alvotor.solumina.sfsqa.domain.PoLineClause;
import com.alvotor.solumina.sfsqa.domain.PoLineSerials;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.PurchaseOrderHeaderType;
import org.openapplications.oagis.x9.PurchaseOrderLineType;
import org.openapplications.oagis.x9.PurchaseOrderType;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class POMapperImpl implements POMapper {

	/**
	 * Receives the per-line MappingAction array that map builds from the order lines.
	 */
	private POLineMapper poLineMapper;
	/**
	 * Starts null and is used by getPOId and map to raise errors and build messages, so setMessage
	 * must run first.
	 */
	private IMessage message = null;
	/**
	 * Finds the root PurchaseOrder noun and unpacks the header user area and its user-configurable
	 * fields.
	 */
	private IOAGIUtils oagiUtils;
	/**
	 * Accepts either a bare PurchaseOrderType or a larger document that oagiUtils searches for
	 * one. Builds the key from the header document ID: the number from its ID and the release from
	 * its RevisionID, with the release defaulting to "N/A". For example, an ID of "po-12" with no
	 * RevisionID gives a POId with release "N/A".
	 */
	public POId getPOId(XmlObject xmlObject) throws MappingException {
		POId poId = null;
    	DocumentIDType documentID = null;
    	PurchaseOrderType purchaseOrder = null;
    	String poNumber = null;
    	String poRelease = "N/A";
    	
    	if (xmlObject instanceof PurchaseOrderType){
    		purchaseOrder = (PurchaseOrderType) xmlObject;
    	}
    	else{
    		purchaseOrder = (PurchaseOrderType) oagiUtils.getRootNoun(xmlObject, PurchaseOrderType.class);
    	}
    	
        // A missing purchase order, header or document ID all leave documentID null and end up in
        // the error branch below.
        if ( purchaseOrder != null
             && purchaseOrder.getPurchaseOrderHeader() != null
             && purchaseOrder.getPurchaseOrderHeader().getDocumentID() != null
           ) {
            documentID = purchaseOrder.getPurchaseOrderHeader().getDocumentID();
        }
        if ( documentID != null ) {
            if ( documentID.getID() != null && StringUtils.isNotEmpty(documentID.getID().getStringValue())) {
                poNumber = SoluminaUtils.toUpperCaseWithSpecialChars(documentID.getID().getStringValue());
            }
            if ( documentID.getRevisionID() != null && StringUtils.isNotEmpty(documentID.getRevisionID().getStringValue())) {
                poRelease = SoluminaUtils.toUpperCaseWithSpecialChars(documentID.getRevisionID().getStringValue());
            }
            // poNumber can still be null here when the ID is empty; that case is reported by the
            // emptiness check below.
            poId = new POId(poNumber, poRelease);
        }
        else {
        	// No document ID means no key can be built; poId stays null and the error is raised
        	// through message.
        	message.raiseBISError("MFI_097A4904059848C199164BB614B6DB29");
		}

		// Checked separately from the document-ID test, because a present document ID with an
		// empty ID value still yields no number.
		if(StringUtils.isEmpty(poNumber)){
    		message.raiseBISError("MFI_930D084271DC485FBA23CFBBEF5F00CB");
    	}
		
        return poId;
	}

	/**
	 * Handles each action in turn and returns a marker string: "DELETE-PO" for a valid delete, and
	 * "ADD-PO" for an add or for a change or replace that became an add. Otherwise it returns
	 * whatever an earlier action set, or null, for example for a Change of an existing PO. Line
	 * actions gather in cascadingActions, which is created once before the loop.
	 */
	public String map(MappingAction[] inboundActions, PO purchaseOrder)
	throws Exception {
		PurchaseOrderType purchaseOrderType;
		List cascadingActions = new ArrayList();
		String returnvalue = null;
		ActionCode actionCode;

      //Determine Business Object Action Code
        for ( int i = 0; i < inboundActions.length; i++ ) {
            MappingAction action = inboundActions[i];
            actionCode = action.getActionCode();
            Object sourceObject = action.getSourceObject();

            //set PO Action code
            purchaseOrder.setActionCode(actionCode.toString());  //PO core object

            // Only PurchaseOrderType sources can be mapped; anything else is rejected as a
            // ValidationException carrying a rejected Errors object.
            if ( !(sourceObject instanceof PurchaseOrderType) ) {
                Errors e = new BindException(sourceObject,"");
                e.reject("MFI_253ADD19D960411296AF716FAD659ED9",
                              message.buildMessage("","MFI_253ADD19D960411296AF716FAD659ED9"));
                throw new ValidationException( e);
            }

            purchaseOrderType = (PurchaseOrderType)sourceObject;

			// A delete needs an existing PO; it only sets the return marker and maps no header or
			// lines.
			if ( actionCode.isDelete() ) {
				if ( !purchaseOrder.existsInDataBase() ) {
					Errors e = new BindException(purchaseOrder,purchaseOrder.getPOId().toString());
					e.reject("MFI_28C48344C23046F4A607C13EAE5F6A7A",
									message.buildMessage("","MFI_28C48344C23046F4A607C13EAE5F6A7A"));

                    throw new ValidationException(e);
				}
				returnvalue = "DELETE-PO";
			}
			else {
				//Additional Processing for ADD -- See if the PO already exists
                if ( actionCode.isAdd() ) {
                    if ( purchaseOrder.existsInDataBase() ) {
                        Errors e = new BindException(purchaseOrder,purchaseOrder.getPOId().toString());
                        e.reject("MFI_5C2496270C7546ADAC70CAD939D2852F",
                                 message.buildMessage("","MFI_5C2496270C7546ADAC70CAD939D2852F"));
                        throw new ValidationException( e);
                    }
                    returnvalue = "ADD-PO";
                }

				// if Action Code is Change and the PO does not exist then change the action code to ADD
                if ( actionCode.isChange() && !purchaseOrder.existsInDataBase() ) {
                    action.changeActionCode(ActionCode.ADD);
                    actionCode = action.getActionCode();	//new actionCode
                    purchaseOrder.setActionCode(actionCode.toString());  //PO core object
                	returnvalue = "ADD-PO";
                }

                // if Action Code is Replace
				if ( actionCode.isReplace() ) {
                    if ( !purchaseOrder.existsInDataBase() ) {
                        // Unlike the Change case, the PO's own action code is not updated here;
                        // only the action and the return value are.
                        action.changeActionCode(ActionCode.ADD);
                        actionCode = action.getActionCode();	//new actionCode
                        returnvalue = "ADD-PO";
                    }
                    else {
                        // Lines go first, then the header, so the incoming message rebuilds an
                        // existing PO from a cleared state.
                        resetAllPOLines(purchaseOrder);
                        resetPOHeader(purchaseOrder);
                    }
                }

                //Extract POHeaderData.
                extractPOHeaderFromXml(purchaseOrderType,purchaseOrder);

                //Do not process the POLines for Change or Delete
                if ( actionCode.isChange() || actionCode.isDelete() ) {
                    continue;
                }

                // Each line becomes its own MappingAction that inherits the parent's current code,
                // for example ADD after a Change-to-Add rewrite.
                if (purchaseOrderType.getPurchaseOrderLineList() != null && !purchaseOrderType.getPurchaseOrderLineList().isEmpty()) {
                	Iterator iterator = purchaseOrderType.getPurchaseOrderLineList().iterator();
                    while(iterator.hasNext())
                        addPurchaseOrderLineToActionList((PurchaseOrderLineType)iterator.next(),action,cascadingActions);
                }

                //Call the cascading actions
             // call po lines
                if ( cascadingActions.size() > 0 ) {
                	// The collected actions are turned into an array and passed with the same PO,
                	// so poLineMapper works on this object.
                	poLineMapper.map((MappingAction[])cascadingActions.toArray(new MappingAction[cascadingActions.size()]), purchaseOrder);
                }
			}
		}

		return returnvalue;
	}

	 /**
	  * Reads the header without a null check, so the PurchaseOrderType must carry a
	  * PurchaseOrderHeader. Fields whose XML element or user-configurable key is absent keep their
	  * current values, except the release, which is always written.
	  */
	 private void extractPOHeaderFromXml(PurchaseOrderType purchaseOrderType, PO purchaseOrder) throws Exception {
		 PurchaseOrderHeaderType purchaseOrderHeaderType = purchaseOrderType.getPurchaseOrderHeader();
		 // Reset to "N/A" on each call, so a message with no RevisionID overwrites any stored
		 // release.
		 String poRelease="N/A";
		 if (purchaseOrderHeaderType.getDocumentID() != null && purchaseOrderHeaderType.getDocumentID().getRevisionID() != null && StringUtils.isNotEmpty(purchaseOrderHeaderType.getDocumentID().getRevisionID().getStringValue())) {
			 poRelease = SoluminaUtils.toUpperCaseWithSpecialChars(purchaseOrderHeaderType.getDocumentID().getRevisionID().getStringValue());
         }
		 purchaseOrder.changePoRelease(poRelease);
		 // The date is formatted in the JVM default time zone and the result is compared as text
		 // with the placeholder string.
		 SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		 Date poReleasedDate = null;
		 if (purchaseOrderHeaderType.getDocumentDateTime() != null) {
			 poReleasedDate = purchaseOrderHeaderType.getDocumentDateTime().getTime();
			 // For example, an incoming 0001-01-03 midnight formats to "01/03/0001 00:00:00" and
			 // clears the released date instead of storing it.
			 if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(poReleasedDate))) {
				 //The default placeholder date means no date
				 purchaseOrder.changePoReleasedDate(null);
			 } else {
				 purchaseOrder.changePoReleasedDate(poReleasedDate);
			 }
		 }
		 if (purchaseOrderHeaderType.getSupplierParty() != null) {
			 // Only the first party ID is used as the supplier code; any further IDs are ignored.
			 if (purchaseOrderHeaderType.getSupplierParty().getPartyIDs() != null
					 && purchaseOrderHeaderType.getSupplierParty().getPartyIDs().getIDList() != null
					 && !purchaseOrderHeaderType.getSupplierParty().getPartyIDs().getIDList().isEmpty()
					 && purchaseOrderHeaderType.getSupplierParty().getPartyIDs().getIDList().get(0) != null) {
				 //Supplier Code
				 purchaseOrder.changeSupplierCode(SoluminaUtils.toUpperCaseWithSpecialChars(purchaseOrderHeaderType.getSupplierParty().getPartyIDs().getIDList().get(0).getStringValue()));
			 }
			 // Likewise only the first name in the list becomes the supplier name.
			 if (purchaseOrderHeaderType.getSupplierParty().getNameList() != null
					 && !purchaseOrderHeaderType.getSupplierParty().getNameList().isEmpty()
					 && purchaseOrderHeaderType.getSupplierParty().getNameList().get(0) != null) { //Supplier Name 
				 purchaseOrder.changeSupplierName(SoluminaUtils.toUpperCaseWithSpecialChars(purchaseOrderHeaderType.getSupplierParty().getNameList().get(0).getStringValue()));
			 }
		 }
    	// The user area is untyped XML and is converted to the typed header user area before any
    	// custom fields are read.
    	if (purchaseOrderHeaderType.isSetUserArea()){
    		PurchaseOrderHeaderUserAreaType purchaseOrderHeaderUserArea = (PurchaseOrderHeaderUserAreaType)oagiUtils.getObjectFromAnyTypeByType(purchaseOrderHeaderType.getUserArea(), PurchaseOrderHeaderUserAreaType.type);
    		if(purchaseOrderHeaderUserArea != null){
    			Map ucfs = null;
    		 	if(purchaseOrderHeaderUserArea.isSetUserConfigurableFields()){
    		 		ucfs = oagiUtils.getUserConfigurableFields(purchaseOrderHeaderUserArea.getUserConfigurableFields());
    		 		// Keys are matched exactly by name; each matching key overwrites the matching
    		 		// PO field, and unknown keys are ignored.
    		 		if(ucfs.size() > 0){

    		 			if(ucfs.containsKey("POHeaderVarChar1")){
    		 				purchaseOrder.changeUcfPohdrVch1((String)ucfs.get("POHeaderVarChar1"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderVarChar2")){
    		 				purchaseOrder.changeUcfPohdrVch2((String)ucfs.get("POHeaderVarChar2"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderVarChar3")){
    		 				purchaseOrder.changeUcfPohdrVch3((String)ucfs.get("POHeaderVarChar3"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderVarChar4")){
    		 				purchaseOrder.changeUcfPohdrVch4((String)ucfs.get("POHeaderVarChar4"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderVarChar5")){
    		 				purchaseOrder.changeUcfPohdrVch5((String)ucfs.get("POHeaderVarChar5"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderVarChar6")){
    		 				purchaseOrder.changeUcfPohdrVch6((String)ucfs.get("POHeaderVarChar6"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderVarChar7")){
    		 				purchaseOrder.changeUcfPohdrVch7((String)ucfs.get("POHeaderVarChar7"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderVarChar8")){
    		 				purchaseOrder.changeUcfPohdrVch8((String)ucfs.get("POHeaderVarChar8"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderVarChar9")){
    		 				purchaseOrder.changeUcfPohdrVch9((String)ucfs.get("POHeaderVarChar9"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderVarChar10")){
    		 				purchaseOrder.changeUcfPohdrVch10((String)ucfs.get("POHeaderVarChar10"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderVarChar11")){
    		 				purchaseOrder.changeUcfPohdrVch11((String)ucfs.get("POHeaderVarChar11"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderVarChar12")){
    		 				purchaseOrder.changeUcfPohdrVch12((String)ucfs.get("POHeaderVarChar12"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderVarChar13")){
    		 				purchaseOrder.changeUcfPohdrVch13((String)ucfs.get("POHeaderVarChar13"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderVarChar14")){
    		 				purchaseOrder.changeUcfPohdrVch14((String)ucfs.get("POHeaderVarChar14"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderVarChar15")){
    		 				purchaseOrder.changeUcfPohdrVch15((String)ucfs.get("POHeaderVarChar15"));
    		 			}
    		 			
    		 			// Flag values are converted from their string form by
    		 			// ConversionUtils.toCharacterCheck before they are stored.
    		 			if(ucfs.containsKey("POHeaderFlag1")){
    		 				purchaseOrder.changeUcfPohdrFlag1(ConversionUtils.toCharacterCheck(ucfs.get("POHeaderFlag1").toString()));
    		 			}
    		 			if(ucfs.containsKey("POHeaderFlag2")){
    		 				purchaseOrder.changeUcfPohdrFlag2(ConversionUtils.toCharacterCheck(ucfs.get("POHeaderFlag2").toString()));
    		 			}
    		 			if(ucfs.containsKey("POHeaderFlag3")){
    		 				purchaseOrder.changeUcfPohdrFlag3(ConversionUtils.toCharacterCheck(ucfs.get("POHeaderFlag3").toString()));
    		 			}
    		 			if(ucfs.containsKey("POHeaderFlag4")){
    		 				purchaseOrder.changeUcfPohdrFlag4(ConversionUtils.toCharacterCheck(ucfs.get("POHeaderFlag4").toString()));
    		 			}
    		 			if(ucfs.containsKey("POHeaderFlag5")){
    		 				purchaseOrder.changeUcfPohdrFlag5(ConversionUtils.toCharacterCheck(ucfs.get("POHeaderFlag5").toString()));
    		 			}
    		 			// The long text fields are written only when not blank, so a blank value
    		 			// in the message cannot clear them, unlike the short varchar fields above.
    		 			if(ucfs.containsKey("POHeaderText1") && StringUtils.isNotBlank((String)ucfs.get("POHeaderText1"))){
    		 				purchaseOrder.changeUcfPohdrVch2551((String)ucfs.get("POHeaderText1"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderText2") && StringUtils.isNotBlank((String)ucfs.get("POHeaderText2"))){
    		 				purchaseOrder.changeUcfPohdrVch2552((String)ucfs.get("POHeaderText2"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderText3") && StringUtils.isNotBlank((String)ucfs.get("POHeaderText3"))){
    		 				purchaseOrder.changeUcfPohdrVch2553((String)ucfs.get("POHeaderText3"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderText4") && StringUtils.isNotBlank((String)ucfs.get("POHeaderText4"))){
    		 				purchaseOrder.changeUcfPohdrVch40001((String)ucfs.get("POHeaderText4"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderText5") && StringUtils.isNotBlank((String)ucfs.get("POHeaderText5"))){
    		 				purchaseOrder.changeUcfPohdrVch40002((String)ucfs.get("POHeaderText5"));
    		 			}
    		 			// The number values are cast straight to BigDecimal, so the map must hold
    		 			// BigDecimal objects under these keys.
    		 			if(ucfs.containsKey("POHeaderNumber1")){
    		 				purchaseOrder.changeUcfPohdrNum1((BigDecimal)ucfs.get("POHeaderNumber1"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderNumber2")){
    		 				purchaseOrder.changeUcfPohdrNum2((BigDecimal)ucfs.get("POHeaderNumber2"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderNumber3")){
    		 				purchaseOrder.changeUcfPohdrNum3((BigDecimal)ucfs.get("POHeaderNumber3"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderNumber4")){
    		 				purchaseOrder.changeUcfPohdrNum4((BigDecimal)ucfs.get("POHeaderNumber4"));
    		 			}
    		 			if(ucfs.containsKey("POHeaderNumber5")){
    		 				purchaseOrder.changeUcfPohdrNum5((BigDecimal)ucfs.get("POHeaderNumber5"));
    		 			}
    		 			// Shared by the five date fields below, each reusing the same placeholder
    		 			// rule as the released date.
    		 			Date pOHdrDate = null;
    		 			if(ucfs.containsKey("POHeaderDate1")){
    		 				pOHdrDate = ConversionUtils.toDate(ucfs.get("POHeaderDate1"));
    		 				if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(pOHdrDate))) {
    							 //The default placeholder date means no date
    							 purchaseOrder.changeUcfPohdrDate1(null);
    						 } else {
    							 purchaseOrder.changeUcfPohdrDate1(pOHdrDate);
    						 }
    		 			}
    		 			if(ucfs.containsKey("POHeaderDate2")){
    		 				pOHdrDate = ConversionUtils.toDate(ucfs.get("POHeaderDate2"));
    		 				if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(pOHdrDate))) {
    							 //The default placeholder date means no date
    							 purchaseOrder.changeUcfPohdrDate2(null);
    						 } else {
    							 purchaseOrder.changeUcfPohdrDate2(pOHdrDate);
    						 }
    		 			}
    		 			if(ucfs.containsKey("POHeaderDate3")){
    		 				pOHdrDate = ConversionUtils.toDate(ucfs.get("POHeaderDate3"));
    		 				if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(pOHdrDate))) {
    							 //The default placeholder date means no date
    							 purchaseOrder.changeUcfPohdrDate3(null);
    						 } else {
    							 purchaseOrder.changeUcfPohdrDate3(pOHdrDate);
    						 }
    		 			}
    		 			if(ucfs.containsKey("POHeaderDate4")){
    		 				pOHdrDate = ConversionUtils.toDate(ucfs.get("POHeaderDate4"));
    		 				if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(pOHdrDate))) {
    							 //The default placeholder date means no date
    							 purchaseOrder.changeUcfPohdrDate4(null);
    						 } else {
    							 purchaseOrder.changeUcfPohdrDate4(pOHdrDate);
    						 }
    		 			}
    		 			if(ucfs.containsKey("POHeaderDate5")){
    		 				pOHdrDate = ConversionUtils.toDate(ucfs.get("POHeaderDate5"));
    		 				if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(pOHdrDate))) {
    							 //The default placeholder date means no date
    							 purchaseOrder.changeUcfPohdrDate5(null);
    						 } else {
    							 purchaseOrder.changeUcfPohdrDate5(pOHdrDate);
    						 }
    		 			}
    		 			
    		 		}		
        		}
    		}
		}
	}
	 
	 /**
	  * Strips each line's clauses, delivery schedules and serials through the PoLine remove
	  * methods before removing the line itself from the PO. Every line item must be a PoLine, or
	  * the cast fails.
	  */
	 public void resetAllPOLines(PO po) {
		 //Delete the lines with their POLineClauses, PODeliverySchedules, POSerials
		PoLineItem[] poLineItems;	
		PoDeliverySched[] poDeliveryScheds; PoLineSerials[] poLineSerials; PoLineClause poLineClauses[];
		if (po.getPoLineItems() != null && po.getPoLineItems().length > 0)
		 {
			 // The loop walks the array fetched here while lines are removed from the PO.
			 poLineItems = po.getPoLineItems();
			 for (int i = 0; i < poLineItems.length; i++) {
				 PoLine poLine = (PoLine) poLineItems[i];
				 // The child arrays are also read once per line before their entries are removed.
				 poLineClauses  = poLine.getLineClauses();
	                for (int n=0; n < poLineClauses.length ; n++) {
	                    poLine.removePoLineClause(poLineClauses[n]);
	                }
	                poDeliveryScheds = poLine.getDeliverySchedule();
	                for (int n=0; n < poDeliveryScheds.length ; n++) {
	                    poLine.removePoDeliverySched(poDeliveryScheds[n]);
	                }
	                poLineSerials = poLine.getLineSerials();
	                for (int j = 0; j < poLineSerials.length; j++) {
	                        poLine.removePoLineSerial(poLineSerials[j]);
	                }
	                po.removePoLineItem(poLine);
			 }
		 }
	 }
	 /**
	  * Requires the PO to be a POImpl so the underlying PoHdr can be reached; any other PO type
	  * causes a ClassCastException.
	  */
	 public void resetPOHeader(PO po) {
		 PoHdr poHdr = ((POImpl)po).getPoHdr();
		 // Clears work location, released date and the varchar, number, date and flag custom
		 // fields. The long text fields and the supplier code and name are not touched, so on
		 // Replace they keep their stored values unless the message supplies new ones.
		 poHdr.setWorkLocDef(null);
		 poHdr.setPoReleasedDate(null);
		 poHdr.setUcfPohdrVch1(null);
		 poHdr.setUcfPohdrVch2(null);
		 poHdr.setUcfPohdrVch3(null);
		 poHdr.setUcfPohdrVch4(null);
		 poHdr.setUcfPohdrVch5(null);
		 poHdr.setUcfPohdrVch6(null);
		 poHdr.setUcfPohdrVch7(null);
		 poHdr.setUcfPohdrVch8(null);
		 poHdr.setUcfPohdrVch9(null);
		 poHdr.setUcfPohdrVch10(null);
		 poHdr.setUcfPohdrVch11(null);
		 poHdr.setUcfPohdrVch12(null);
		 poHdr.setUcfPohdrVch13(null);
		 poHdr.setUcfPohdrVch14(null);
		 poHdr.setUcfPohdrVch15(null);
		 poHdr.setUcfPohdrNum1(null);
		 poHdr.setUcfPohdrNum2(null);
		 poHdr.setUcfPohdrNum3(null);
		 poHdr.setUcfPohdrNum4(null);
		 poHdr.setUcfPohdrNum5(null);
		 poHdr.setUcfPohdrDate1(null);
		 poHdr.setUcfPohdrDate2(null);
		 poHdr.setUcfPohdrDate3(null);
		 poHdr.setUcfPohdrDate4(null);
		 poHdr.setUcfPohdrDate5(null);
		 poHdr.setUcfPohdrFlag1(null);
		 poHdr.setUcfPohdrFlag2(null);
		 poHdr.setUcfPohdrFlag3(null);
		 poHdr.setUcfPohdrFlag4(null);
		 poHdr.setUcfPohdrFlag5(null);
	 }
     /**
      * Wraps one XML line in a new MappingAction with the parent's current code and appends it to
      * the caller's list.
      */
     private void addPurchaseOrderLineToActionList(PurchaseOrderLineType purchaseOrderLineType,
                                      MappingAction mappingAction, List cascadingActions) {
         MappingAction action = new MappingAction(mappingAction.getActionCode(),purchaseOrderLineType);
         cascadingActions.add(action);
      }

    /**
     * Must be set before map reaches the line step whenever the message has order lines.
     */
    public void setPoLineMapper(POLineMapper poLineMapper) {
		this.poLineMapper = poLineMapper;
	}
    /**
     * Needed by both getPOId and map to raise and build errors.
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }
    /**
     * Needed by getPOId when the input is not a bare PurchaseOrderType, and by header mapping when
     * a user area is present.
     */
    public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}
}
