/*
 * Turns an OAGIS ReceiveDelivery XML object into a POLineReceipt business object. map takes the
 * inbound actions in array order and rejects any action whose source is not a ReceiveDeliveryType
 * or whose action code is not add. For each accepted action it fills the receipt header, then
 * builds one ReceiveDeliveryItem per delivery item: part and supplier part, PO reference,
 * quantity, lot and serial data, and user configurable fields. Missing required values are
 * reported through the injected IMessage. The injected IOAGIUtils is called for every delivery
 * item, so both setters need to run before map is used with items.
 */
package com.alvotor.solumina.supplierquality.po.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.oagi.OAGIToSolumina;
import com.alvotor.solumina.oagis.ReceiveDeliveryItemUserAreaType;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.supplierquality.po.POLineReceipt;
import com.alvotor.solumina.supplierquality.po.ReceiveDeliveryItem;
import com.alvotor.solumina.supplierquality.po.ReceiveDeliveryItemImpl;
import com.alvotor.solumina.supplierquality.po.integration.POLineReceiptMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.OrderReferenceType;
import org.openapplications.oagis.x9.PartyType;
import org.openapplications.oagis.x9.ReceiveDeliveryHeaderType;
import org.openapplications.oagis.x9.ReceiveDeliveryItemType;
import org.openapplications.oagis.x9.ReceiveDeliveryType;
import org.openapplications.oagis.x9.SerializedLotType;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

/**
 * Maps OAGIS ReceiveDelivery documents to PO Line Receipt business objects.
 * Serial numbers within an item must be unique; a repeated serial number raises a BIS error.
 */

public class POLineReceiptMapperImpl  implements POLineReceiptMapper 
{
	/**
	 * Used only by the inspection order date checks, which format a date as MM/dd/yyyy HH:mm:ss so
	 * it can be compared with the placeholder text; formatting uses the JVM default time zone.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat ("MM/dd/yyyy HH:mm:ss");

	/** Handles message formatting and constructing */
	private IMessage message = null;
	/**
	 * Injected via setOagiUtils; unwraps the typed item user area and turns its user configurable
	 * fields into a name-to-value map.
	 */
	private IOAGIUtils oagiUtils;

	/**
	 * Reads the receipt number without changing any receipt: it returns the header DocumentID's ID
	 * text, or null when the object is not a ReceiveDeliveryType or when the header, the
	 * DocumentID or its ID is absent.
	 */
	@Override
	public String getPOLineReceiptNumber(XmlObject xmlObject) throws MappingException 
	{
		String receiptNumber = null;
		if (xmlObject instanceof ReceiveDeliveryType) 
		{
			ReceiveDeliveryType receiptDeliveryType = (ReceiveDeliveryType) xmlObject;
			if (receiptDeliveryType != null
					&& receiptDeliveryType.getReceiveDeliveryHeader() != null
					&& receiptDeliveryType.getReceiveDeliveryHeader().isSetDocumentID()
					&& receiptDeliveryType.getReceiveDeliveryHeader().getDocumentID().getID() != null) 
			{
				receiptNumber = receiptDeliveryType.getReceiveDeliveryHeader().getDocumentID().getID().getStringValue(); 
			}
		}

		return receiptNumber;
	}

	/**
	 * Every action writes into the same pOLineReceipt. An empty action array returns without
	 * touching it, and checks on each action run before any of that action's data is read.
	 */
	@Override
	public void map(MappingAction[] inboundActions, POLineReceipt pOLineReceipt) throws Exception 
	{

		for(int i=0; i<inboundActions.length; i++)
		{
			MappingAction action = inboundActions[i];
			ActionCode actionCode = action.getActionCode();
			Object sourceObject = action.getSourceObject();

			// A null source also fails this instanceof test, so it is rejected here too. This
			// happens before the action code is looked at, with a ValidationException whose Errors
			// carries the built message text.
			if(!(sourceObject instanceof ReceiveDeliveryType))
			{
				Errors e = new BindException(sourceObject,"");
				String messageToPass = message.buildMessage("","MFI_253ADD19D960411296AF716FAD659ED9");
				e.reject(messageToPass);
				throw new ValidationException(e);
			}
			
			ReceiveDeliveryType receiveDelivery = (ReceiveDeliveryType)sourceObject;

			// Only add is allowed for PO Line Receipt

			if(!actionCode.isAdd())
			{
				// The BindException is named after the receipt number the receipt held before this
				// action's header was read.
				Errors e = new BindException(pOLineReceipt,pOLineReceipt.getReceiptNumber());
				e.reject("Invalid action code :" + actionCode.toString());
				throw new ValidationException(e);
			} // end of if action code is not add

			if(receiveDelivery != null)
			{
				// Only add actions reach this point, so this user field always holds the add
				// code's text.
				pOLineReceipt.setUserField("ACTION_CODE", actionCode.toString());

				/* extract header and items */
				extractPOLineReceiptHeaderFromXml(receiveDelivery, pOLineReceipt);
				extractPOLineReceiptItemFromXml(receiveDelivery, pOLineReceipt);
			}
		}
	}

	/**
	 * When the header is not set, nothing is written and no error is raised, so the receipt
	 * number, date, supplier, location and notes keep their earlier values.
	 */
	public void extractPOLineReceiptHeaderFromXml(ReceiveDeliveryType receiptDeliveryType,POLineReceipt pOLineReceipt) throws Exception 
	{
		if(receiptDeliveryType.isSetReceiveDeliveryHeader())
		{
			ReceiveDeliveryHeaderType rdht = receiptDeliveryType.getReceiveDeliveryHeader();

			 setPOLineReceiptNumber(pOLineReceipt,rdht);

			 setPOLineReceiptDate(pOLineReceipt,rdht);

			 setPOLineReceiptSupplierCode(pOLineReceipt,rdht);

			 setPOLineReceiptReceivedLocation(pOLineReceipt,rdht);

			 // Must run after setPOLineReceiptNumber, because the notes text embeds the receipt
			 // number set there; if no number was ever set, string concatenation writes the text
			 // null into the notes.
			 setPOLineReceiptChangeNotes(pOLineReceipt,rdht);

		} //end of header set


	}
	
	/**
	 * The header DocumentID with an ID is required; without it a BIS error is raised and the
	 * receipt number is not changed. The ID text is stored as is, with no trimming or case change.
	 */
	protected void setPOLineReceiptNumber(POLineReceipt pOLineReceipt,
										  ReceiveDeliveryHeaderType rdht){
		// Get the Document ID
		if (rdht.isSetDocumentID() && rdht.getDocumentID().getID() != null) 
		{
			pOLineReceipt.changeReceiptNumber(rdht.getDocumentID().getID().getStringValue());
		}
		else
		{
			message.raiseBISError("MFI_346BB7C4AB59428F83CB5ABFCE04B8BF");
		}		
		
	}
	
	protected void setPOLineReceiptDate(POLineReceipt pOLineReceipt,
			  							ReceiveDeliveryHeaderType rdht){
		// Get the actual delivery date
		SimpleDateFormat formatter = new SimpleDateFormat ("MM/dd/yyyy HH:mm:ss");
		// An absent ActualDeliveryDateTime leaves the receipt date unchanged rather than clearing
		// it.
		if (rdht.isSetActualDeliveryDateTime()) 
		{
			// getTime turns the XML Calendar into a Date; the placeholder check below formats that
			// Date in the JVM default time zone.
			Date actualDeliveryDate=rdht.getActualDeliveryDateTime().getTime();

			// The placeholder date 01/03/0001 00:00:00 stands for an empty date
			if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(actualDeliveryDate))) 
			{
				pOLineReceipt.changeReceiptDate(null);
			}
			else
			{
				pOLineReceipt.changeReceiptDate(actualDeliveryDate);
			}  
		} 				
		
	}
	
	/**
	 * Only the first party and, within it, only the first ID are used; any other parties or IDs
	 * are ignored. The value goes through the upper-casing helper before being stored.
	 */
	protected void setPOLineReceiptSupplierCode(POLineReceipt pOLineReceipt,
												ReceiveDeliveryHeaderType rdht){
		
		/* Get the supplier ID from Party List */
		
		if((rdht.getPartyList() != null) && (rdht.getPartyList().size() > 0))
		{
			// The size check above ensures next returns the first element, as get(0) would.
			PartyType partyType = rdht.getPartyList().listIterator().next();

			if(partyType != null && partyType.getPartyIDs() != null 
					&& partyType.getPartyIDs().getIDList() != null 
					&& !partyType.getPartyIDs().getIDList().isEmpty()
					&& partyType.getPartyIDs().getIDList().get(0) != null)
			{		   
				pOLineReceipt.changeSupplierCode(SoluminaUtils.toUpperCaseWithSpecialChars(partyType.getPartyIDs().getIDList().get(0).getStringValue()));
			}
		} // end of get the party list for Supplier  
		
	}
	
	/**
	 * Only the first receiving location ID is used, and only when its text is non-empty; otherwise
	 * the received location is left unchanged.
	 */
	protected void setPOLineReceiptReceivedLocation(POLineReceipt pOLineReceipt,
												ReceiveDeliveryHeaderType rdht){
		
		// Get the Receiving Location from Received Location
		if(rdht.getReceivingLocation() != null 
				&& rdht.getReceivingLocation().getIDList() != null
				&& !rdht.getReceivingLocation().getIDList().isEmpty()
				&& StringUtils.isNotEmpty(rdht.getReceivingLocation().getIDList().get(0).getStringValue()))
		{
			pOLineReceipt.changeReceivedLocation(rdht.getReceivingLocation().getIDList().get(0).getStringValue());
		}				
	}
	
	protected void setPOLineReceiptChangeNotes(POLineReceipt pOLineReceipt,
												ReceiveDeliveryHeaderType rdht){
		// Notes are always written, even with no NoteList; for example receipt number R100 and
		// first note Damaged box give the first line ending in (R100), a newline, then Damaged
		// box.
		String notes = "Inspection Order is created based on Receipt Number ("+ pOLineReceipt.getReceiptNumber() +")"+"\n";
		// Get the Line Documentation for ChangeNotes
		if(rdht.getNoteList() != null && !rdht.getNoteList().isEmpty())
		{
			// Only the first note is appended; any further notes are dropped.
			notes += rdht.getNoteList().get(0).getStringValue();
		}
			
		pOLineReceipt.changeNotes(notes);		
	}

	/**
	 * Goes over delivery items by index, builds each item, hands it to the receipt, then sets its
	 * delivery number. The index is passed on so the UCF step re-reads the same XML item.
	 */
	public void extractPOLineReceiptItemFromXml(ReceiveDeliveryType receiptDeliveryType,POLineReceipt pOLineReceipt) throws Exception 
	{

		// An empty item list adds no items and raises no error.
		if(!receiptDeliveryType.getReceiveDeliveryItemList().isEmpty() && receiptDeliveryType.getReceiveDeliveryItemList() != null)
		{

			for ( int i=0 ; i < receiptDeliveryType.getReceiveDeliveryItemList().size(); i++ )
			{

				// A new item per loop keeps values from one delivery item out of the next.
				ReceiveDeliveryItem receiveDeliveryItem = new ReceiveDeliveryItemImpl();

				ReceiveDeliveryItemType rdItem = receiptDeliveryType.getReceiveDeliveryItemList().get(i); 

				/* Get the Part ID and Revision ID from Item ID */  

				if(rdItem.getItemIDList() != null && !rdItem.getItemIDList().isEmpty()) 
				{
					// Only the first ItemID is read; when the ItemID list is empty, neither part
					// number nor part change is set, so not even the N/A default is written.
					ItemIDType itemIDType =rdItem.getItemIDList().get(0);

					// Revision defaults to N/A when not given
					String partRevision = "N/A";

					if(itemIDType != null && itemIDType.getID() != null
							&& StringUtils.isNotEmpty(itemIDType.getID().getStringValue())) // Set Part Number
					{
						receiveDeliveryItem.changePartNumber(itemIDType.getID().getStringValue());
					} 

					if(itemIDType != null &&  itemIDType.getRevisionID() != null
							&& StringUtils.isNotEmpty(itemIDType.getRevisionID().getStringValue())) // Set Part Revision 
					{
						partRevision = itemIDType.getRevisionID().getStringValue();
					}

					// Runs whenever an ItemID exists, even without a part number; for example an
					// ItemID carrying only revision B sets part change B and no part number.
					receiveDeliveryItem.changePartChange(partRevision);
				}

				/* Get the Supplier Part ID and Revision ID from Item ID */
				if(rdItem.isSetSupplierItemID())
				{							
					// Follows the same pattern as the ItemID block, but from the single
					// SupplierItemID element; when it is not set, neither supplier part number nor
					// supplier part change is written.
					ItemIDType itemIDType = rdItem.getSupplierItemID();

					// Revision defaults to N/A when not given
					String partRevision = "N/A";

					if(itemIDType != null && itemIDType.getID() != null 
							&& StringUtils.isNotEmpty(itemIDType.getID().getStringValue()))
					{
						receiveDeliveryItem.changeSupplierPartNumber(itemIDType.getID().getStringValue());
					}

					if(itemIDType != null && itemIDType.getRevisionID() != null 
							&& StringUtils.isNotEmpty(itemIDType.getRevisionID().getStringValue())) // Set Part Revision 
					{
						partRevision = itemIDType.getRevisionID().getStringValue();
					}
					receiveDeliveryItem.changeSupplierPartChange(partRevision);
				}

				// Only the first PO reference is used. When there is none, PO number, release and
				// line item stay unset and no error is raised, because every required-field error
				// below sits inside this block.
				if(rdItem.getPurchaseOrderReferenceList() != null && !rdItem.getPurchaseOrderReferenceList().isEmpty())
				{
					OrderReferenceType orderReference = rdItem.getPurchaseOrderReferenceList().get(0);

					// Get the DocumentID Details
					if(orderReference.isSetDocumentID())
					{
						 // A missing or blank ID raises the PO error, but the release default and
						 // the line number check below still run.
						 if((orderReference.getDocumentID().getID() != null 
								&& StringUtils.isNotEmpty(orderReference.getDocumentID().getID().getStringValue())))
						 {
							 receiveDeliveryItem.changePONumber(orderReference.getDocumentID().getID().getStringValue());
						 }
						 else
						 {
							 message.raiseBISError("MFI_A75EDF3FEC9C474892A6B3F6EB41E58E");
						 }
						 // The release defaults to N/A and is replaced only by a non-empty
						 // RevisionID; for example RevisionID 2 gives release 2.
						 receiveDeliveryItem.changePORelease("N/A");
						 if ((orderReference.getDocumentID().isSetRevisionID() 
								 && StringUtils.isNotEmpty(orderReference.getDocumentID().getRevisionID().getStringValue())))
						 {
							 receiveDeliveryItem.changePORelease(orderReference.getDocumentID().getRevisionID().getStringValue());
						 }
					}
					else
					{
						 // When the whole DocumentID is missing, the release is not set at all,
						 // not even to N/A.
						 message.raiseBISError("MFI_A75EDF3FEC9C474892A6B3F6EB41E58E");
					}

					// Get the line item number from the order reference
					if(orderReference.isSetLineNumber())
					{
						// The line number text is stored as given, without parsing.
						receiveDeliveryItem.changePOLineItem(orderReference.getLineNumber().getStringValue());
					}
					else
					{
						 message.raiseBISError("MFI_E6D6A6940C3F459CA2A02C49E3498415");
					}
				}

				// Get the Received Quantity and Receiving UOM from received Quantity
				
				if(rdItem.isSetReceivedQuantity())
				{
					// The unit of measure comes from the quantity's unitCode attribute and is
					// stored unchanged.
					String tempUom = rdItem.getReceivedQuantity().getUnitCode();
					receiveDeliveryItem.setReceivingUom(tempUom);
					 // The BigDecimal quantity is compared with the serial count further down.
					 receiveDeliveryItem.changeReceivedQuantity(rdItem.getReceivedQuantity().getBigDecimalValue());
				}
				else
				{
					 message.raiseBISError("MFI_E1CBD6B2265E41FC8D7C49FF58529FC0");
				}

				// Flattens every SerializedLot into UnitIDs and reduces them to one lot number and
				// a serial string. For example units (L1,S1), (L1,no serial) and (L1,S2) give lot
				// L1, serial string S1;N/A;S2, and serialNos [S1,S2].
				if(rdItem.getSerializedLotList() != null && !rdItem.getSerializedLotList().isEmpty())
				{					
					ListIterator lotIter = rdItem.getSerializedLotList().listIterator();
					String serialString = null;
					String lotNumber = null;
					// Holds only real serials, not N/A, and is created per delivery item, so it
					// detects repeats within one item only.
					List<String> serialNos = new ArrayList<String>(); 
					while(lotIter.hasNext())
					{
						SerializedLotType serializedLotType=(SerializedLotType)lotIter.next();
						List<UnitID> unitIDList = OAGIToSolumina.mapUnitsFromSerializedLot(serializedLotType);
						Iterator iterator = unitIDList.iterator();
						while(iterator.hasNext())
						{
							UnitID unitID =(UnitID) iterator.next();
							String serialNumber = null;
						
							if(unitID != null)
							{
								// The first non-empty lot number wins. Units with an empty lot
								// never conflict, while a later, different non-empty lot raises
								// the lot error.
								if((StringUtils.isEmpty(lotNumber) && StringUtils.isNotEmpty(unitID.getLotNumber())))
								{
									lotNumber =unitID.getLotNumber();
								}
								else if((StringUtils.isNotEmpty(lotNumber) && StringUtils.isNotEmpty(unitID.getLotNumber()) && !lotNumber.equals(unitID.getLotNumber())))
								{
									// Lot number differs from the first one found
									message.raiseBISError("MFI_3ADEDB974FDA4E8FBAF0DA032508AC59");
								}								
							
								if(StringUtils.isNotEmpty(unitID.getSerialNumber()))
								{
									serialNumber = unitID.getSerialNumber();
									// A repeat is not added to serialNos again; the serial string
									// below is built regardless of this check.
									if (serialNos.contains(serialNumber))
									{
										// Serial number already used in this item
										message.raiseBISError("MFI_AD912A43977348FBBCB936AEEDA86973");
									}
									else
									{
										serialNos.add(serialNumber);
									}
								}									
								else
								{
									// Units without a serial add N/A to the serial string but are
									// not counted in serialNos.
									serialNumber = "N/A";
								}									
								
								// The separator goes in only once the string has content, so S1
								// then S2 give S1;S2 with no leading semicolon.
								if(StringUtils.isNotEmpty(serialString))
									serialString += ";" + serialNumber;
								else
									serialString = serialNumber;
							}
						} // for unit ID iterator
					}
					// The lot becomes N/A when no unit carried a lot. The serial string stays null
					// when the lots yielded no non-null units.
					receiveDeliveryItem.changeLotNumber(StringUtils.defaultIfEmpty(lotNumber, "N/A"));
					receiveDeliveryItem.changeSerialNumberList(serialString);
					
					// Received quantity must match the number of serial numbers
					if(serialNos.size()>0 && receiveDeliveryItem.getReceivedQuantity().intValue() != serialNos.size()){
						message.raiseBISError("MFI_65A218C56D614212B1CD2A07785476E0"); 
					}
				
					
				}

				// Extract the item ucfs to receiveDeliveryItem
				receiveDeliveryItem = extractPOLineReceiptItemUcfsFromXml(receiptDeliveryType, receiveDeliveryItem, i);

				// The delivery number below is set after this call, on the same
				// receiveDeliveryItem reference.
				pOLineReceipt.changeReceiveDeliveryItem(receiveDeliveryItem);	
				
				// Only the first document reference is read, and its non-empty ID becomes the
				// delivery number. A missing reference raises no error.
				if(rdItem.getDocumentReferenceList() != null && !rdItem.getDocumentReferenceList().isEmpty())
				{
					DocumentReferenceType documentReference = rdItem.getDocumentReferenceList().get(0);
					
					// Get the DocumentID Details
					if(documentReference.isSetDocumentID() && documentReference.getDocumentID().getID() != null 
							&& StringUtils.isNotEmpty(documentReference.getDocumentID().getID().getStringValue()))
					{							 
						 receiveDeliveryItem.setDeliveryNo(documentReference.getDocumentID().getID().getStringValue());
					}
				}
			} // for looping through Receive Delivery 
		} // end of non empty Receipt list

	}
	
	/**
	 * Copies known UCF keys from the item's user area onto the item and returns the same item it
	 * was given. Text and flag keys that are absent or blank leave the item unchanged, while
	 * number and date keys apply whenever present. Unknown keys are ignored.
	 */
	public ReceiveDeliveryItem extractPOLineReceiptItemUcfsFromXml(ReceiveDeliveryType receiptDeliveryType,
																ReceiveDeliveryItem receiveDeliveryItem, int index) throws Exception	
	{
		// Re-reads the XML item by index, so the index must match the item being built by the
		// caller.
		ReceiveDeliveryItemType rdItem = receiptDeliveryType.getReceiveDeliveryItemList().get(index);
		// When the UserArea holds no content of the item user area schema type, the result is null
		// and all UCF handling is skipped.
		ReceiveDeliveryItemUserAreaType rdItemUserArea = (ReceiveDeliveryItemUserAreaType)oagiUtils.getObjectFromAnyTypeByType(rdItem.getUserArea(), ReceiveDeliveryItemUserAreaType.type);
		
		if(rdItemUserArea != null && rdItemUserArea.isSetUserConfigurableFields())
		{
			// Keys are UCF names; text and flag values are cast to String below, so those entries
			// have to be strings.
			HashMap ucfList = oagiUtils.getUserConfigurableFields(rdItemUserArea.getUserConfigurableFields());
			if(ucfList.size()>0)
			{
				if(ucfList.containsKey("InspectionOrderVarChar1") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderVarChar1")))
				{
					receiveDeliveryItem.setInspectionOrderVch1((String)ucfList.get("InspectionOrderVarChar1"));
				}
				
				if(ucfList.containsKey("InspectionOrderVarChar2") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderVarChar2")))
				{
					receiveDeliveryItem.setInspectionOrderVch2((String)ucfList.get("InspectionOrderVarChar2"));
				}
				
				if(ucfList.containsKey("InspectionOrderVarChar3") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderVarChar3")))
				{
					receiveDeliveryItem.setInspectionOrderVch3((String)ucfList.get("InspectionOrderVarChar3"));
				}
				
				if(ucfList.containsKey("InspectionOrderVarChar4") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderVarChar4")))
				{
					receiveDeliveryItem.setInspectionOrderVch4((String)ucfList.get("InspectionOrderVarChar4"));
				}
				
				if(ucfList.containsKey("InspectionOrderVarChar5") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderVarChar5")))
				{
					receiveDeliveryItem.setInspectionOrderVch5((String)ucfList.get("InspectionOrderVarChar5"));
				}
				
				if(ucfList.containsKey("InspectionOrderVarChar6") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderVarChar6")))
				{
					receiveDeliveryItem.setInspectionOrderVch6((String)ucfList.get("InspectionOrderVarChar6"));
				}
				
				if(ucfList.containsKey("InspectionOrderVarChar7") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderVarChar7")))
				{
					receiveDeliveryItem.setInspectionOrderVch7((String)ucfList.get("InspectionOrderVarChar7"));
				}
				
				if(ucfList.containsKey("InspectionOrderVarChar8") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderVarChar8")))
				{
					receiveDeliveryItem.setInspectionOrderVch8((String)ucfList.get("InspectionOrderVarChar8"));
				}
				
				if(ucfList.containsKey("InspectionOrderVarChar9") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderVarChar9")))
				{
					receiveDeliveryItem.setInspectionOrderVch9((String)ucfList.get("InspectionOrderVarChar9"));
				}
				
				if(ucfList.containsKey("InspectionOrderVarChar10") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderVarChar10")))
				{
					receiveDeliveryItem.setInspectionOrderVch10((String)ucfList.get("InspectionOrderVarChar10"));
				}
				
				if(ucfList.containsKey("InspectionOrderVarChar11") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderVarChar11")))
				{
					receiveDeliveryItem.setInspectionOrderVch11((String)ucfList.get("InspectionOrderVarChar11"));
				}
				
				if(ucfList.containsKey("InspectionOrderVarChar12") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderVarChar12")))
				{
					receiveDeliveryItem.setInspectionOrderVch12((String)ucfList.get("InspectionOrderVarChar12"));
				}
				
				if(ucfList.containsKey("InspectionOrderVarChar13") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderVarChar13")))
				{
					receiveDeliveryItem.setInspectionOrderVch13((String)ucfList.get("InspectionOrderVarChar13"));
				}
				
				if(ucfList.containsKey("InspectionOrderVarChar14") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderVarChar14")))
				{
					receiveDeliveryItem.setInspectionOrderVch14((String)ucfList.get("InspectionOrderVarChar14"));
				}
				
				if(ucfList.containsKey("InspectionOrderVarChar15") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderVarChar15")))
				{
					receiveDeliveryItem.setInspectionOrderVch15((String)ucfList.get("InspectionOrderVarChar15"));
				}
				// Flags are skipped when blank and otherwise converted with toCharacterCheck
				// before being set.
				if(ucfList.containsKey("InspectionOrderFlag1") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderFlag1")))
				{
					receiveDeliveryItem.setInspectionOrderFlag1(ConversionUtils.toCharacterCheck((String)ucfList.get("InspectionOrderFlag1")));
				}
				if(ucfList.containsKey("InspectionOrderFlag2") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderFlag2")))
				{
					receiveDeliveryItem.setInspectionOrderFlag2(ConversionUtils.toCharacterCheck((String)ucfList.get("InspectionOrderFlag2")));
				}
				if(ucfList.containsKey("InspectionOrderFlag3") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderFlag3")))
				{
					receiveDeliveryItem.setInspectionOrderFlag3(ConversionUtils.toCharacterCheck((String)ucfList.get("InspectionOrderFlag3")));
				}
				if(ucfList.containsKey("InspectionOrderFlag4") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderFlag4")))
				{
					receiveDeliveryItem.setInspectionOrderFlag4(ConversionUtils.toCharacterCheck((String)ucfList.get("InspectionOrderFlag4")));
				}
				if(ucfList.containsKey("InspectionOrderFlag5") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderFlag5")))
				{
					receiveDeliveryItem.setInspectionOrderFlag5(ConversionUtils.toCharacterCheck((String)ucfList.get("InspectionOrderFlag5")));
				}
				// The numbering shifts here: Text1 to Text3 go to the Vch255 setters and Text4 and
				// Text5 go to the Vch4000 setters.
				if(ucfList.containsKey("InspectionOrderText1") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderText1")))
				{
					receiveDeliveryItem.setInspectionOrderVch255_1((String)ucfList.get("InspectionOrderText1"));
				}
				if(ucfList.containsKey("InspectionOrderText2") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderText2")))
				{
					receiveDeliveryItem.setInspectionOrderVch255_2((String)ucfList.get("InspectionOrderText2"));
				}
				if(ucfList.containsKey("InspectionOrderText3") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderText3")))
				{
					receiveDeliveryItem.setInspectionOrderVch255_3((String)ucfList.get("InspectionOrderText3"));
				}
				if(ucfList.containsKey("InspectionOrderText4") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderText4")))
				{
					receiveDeliveryItem.setInspectionOrderVch4000_1((String)ucfList.get("InspectionOrderText4"));
				}
				if(ucfList.containsKey("InspectionOrderText5") && StringUtils.isNotBlank((String)ucfList.get("InspectionOrderText5")))
				{
					receiveDeliveryItem.setInspectionOrderVch4000_2((String)ucfList.get("InspectionOrderText5"));
				}
				// Numbers have no blank check; whatever toBigDecimal returns for the stored value
				// is set whenever the key exists.
				if(ucfList.containsKey("InspectionOrderNumber1"))
				{
					receiveDeliveryItem.setInspectionOrderNum1(ConversionUtils.toBigDecimal(ucfList.get("InspectionOrderNumber1")));
				}
				if(ucfList.containsKey("InspectionOrderNumber2"))
				{
					receiveDeliveryItem.setInspectionOrderNum2(ConversionUtils.toBigDecimal(ucfList.get("InspectionOrderNumber2")));
				}
				if(ucfList.containsKey("InspectionOrderNumber3"))
				{
					receiveDeliveryItem.setInspectionOrderNum3(ConversionUtils.toBigDecimal(ucfList.get("InspectionOrderNumber3")));
				}
				if(ucfList.containsKey("InspectionOrderNumber4"))
				{
					receiveDeliveryItem.setInspectionOrderNum4(ConversionUtils.toBigDecimal(ucfList.get("InspectionOrderNumber4")));
				}
				if(ucfList.containsKey("InspectionOrderNumber5"))
				{
					receiveDeliveryItem.setInspectionOrderNum5(ConversionUtils.toBigDecimal(ucfList.get("InspectionOrderNumber5")));
				}
				
				// Reused by all five date checks only to test for the placeholder; the stored
				// value is converted again in the else branch.
				Date tempDate = null;
				
				if(ucfList.containsKey("InspectionOrderDate1"))
				{
					tempDate = ConversionUtils.toDate(ucfList.get("InspectionOrderDate1"));
					// Follows the header date's placeholder rule: a value that formats to
					// 01/03/0001 00:00:00 is stored as null. It uses the shared formatter field.
					if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(tempDate)))
					{
						receiveDeliveryItem.setInspectionOrderDate1(null);
					}
					else
					{
						receiveDeliveryItem.setInspectionOrderDate1(ConversionUtils.toDate(ucfList.get("InspectionOrderDate1")));
					}
				}
				if(ucfList.containsKey("InspectionOrderDate2"))
				{
					tempDate = ConversionUtils.toDate(ucfList.get("InspectionOrderDate2"));
					if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(tempDate)))
					{
						receiveDeliveryItem.setInspectionOrderDate2(null);
					}
					else
					{
						receiveDeliveryItem.setInspectionOrderDate2(ConversionUtils.toDate(ucfList.get("InspectionOrderDate2")));
					}
				}
				if(ucfList.containsKey("InspectionOrderDate3"))
				{
					tempDate = ConversionUtils.toDate(ucfList.get("InspectionOrderDate3"));
					if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(tempDate)))
					{
						receiveDeliveryItem.setInspectionOrderDate3(null);
					}
					else
					{
						receiveDeliveryItem.setInspectionOrderDate3(ConversionUtils.toDate(ucfList.get("InspectionOrderDate3")));
					}
				}
				if(ucfList.containsKey("InspectionOrderDate4"))
				{
					tempDate = ConversionUtils.toDate(ucfList.get("InspectionOrderDate4"));
					if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(tempDate)))
					{
						receiveDeliveryItem.setInspectionOrderDate4(null);
					}
					else
					{
						receiveDeliveryItem.setInspectionOrderDate4(ConversionUtils.toDate(ucfList.get("InspectionOrderDate4")));
					}
				}
				if(ucfList.containsKey("InspectionOrderDate5"))
				{
					tempDate = ConversionUtils.toDate(ucfList.get("InspectionOrderDate5"));
					if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(tempDate)))
					{
						receiveDeliveryItem.setInspectionOrderDate5(null);
					}
					else
					{
						receiveDeliveryItem.setInspectionOrderDate5(ConversionUtils.toDate(ucfList.get("InspectionOrderDate5")));
					}
				}
			}
		}

		return receiveDeliveryItem;
	}


	/**
	 * Set the message.
	 * 
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) 
	{
		// Every error path of the mapper, both the built rejection message and each raiseBISError,
		// goes through this collaborator.
		this.message = message;
	}

	/**
	 * @param oagiUtils the oagiUtils to set
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) 
	{
		// Needed by extractPOLineReceiptItemUcfsFromXml, which calls it for every delivery item.
		this.oagiUtils = oagiUtils;
	}
}
