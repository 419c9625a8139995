/*
 * Turns the purchase-order lines of an OAGIS message into PoLine records and adds them to a PO.
 * map walks the mapping actions and handles only those whose source is a PurchaseOrderLineType
 * with an add or replace code. For each one, constructPoLineFromXml checks the line number and
 * then fills the line in a fixed order: item and specifications, quantity, clauses, shipped
 * quantity, delivery schedules, and finally the user area with its inspection type, serial lots
 * and user-configurable fields. The message and oagiUtils collaborators are injected through
 * setters and must be set before map runs, because the error and user-area paths dereference them.
 */
package com.alvotor.solumina.execution.po.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.execution.po.PO;
import com.alvotor.solumina.execution.po.PoLineItem;
import com.alvotor.solumina.execution.po.integration.POLineMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.PurchaseOrderLineUserAreaType;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfsqa.domain.InspOrderInspTypeDef;
import com.alvotor.solumina.sfsqa.domain.PoDeliverySched;
import com.alvotor.solumina.sfsqa.domain.PoLine;
import com.alvotor.solumina.sfsqa.domain.PoLineId;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.openapplications.oagis.x9.DescriptionType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.LotType;
import org.openapplications.oagis.x9.NoteType;
import org.openapplications.oagis.x9.OrderReferenceType;
import org.openapplications.oagis.x9.PropertyType;
import org.openapplications.oagis.x9.PurchaseOrderLineType;
import org.openapplications.oagis.x9.PurchaseOrderScheduleType;
import org.openapplications.oagis.x9.PurchaseOrderSubLineType;
import org.openapplications.oagis.x9.SerializedLotType;
import org.openapplications.oagis.x9.SpecificationType;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

/**
 * The instance holds only its two injected collaborators and keeps no per-call state, so each call
 * to map builds its lines from scratch.
 */
public class POLineMapperImpl implements POLineMapper {
	
	/**
	 * Reports errors by code and builds the localized text put into validation errors; it is used
	 * by map, line-number validation and the open-quantity check.
	 */
	private IMessage message = null;
	/**
	 * Pulls the typed user area and the user-configurable field map out of the loosely typed OAGIS
	 * user-area content.
	 */
	private IOAGIUtils oagiUtils;

	@Override
	public void map(MappingAction[] actions, PO po) throws Exception {
		// Actions are processed in array order, so a line number repeated across actions is looked
		// up against whatever earlier actions have already added to the PO.
		for(int i=0; i<actions.length; i++) {
			MappingAction poLineAction = actions[i];
			ActionCode actionCode = poLineAction.getActionCode();
			Object sourceObject = poLineAction.getSourceObject();
			
			// Any other source type is skipped without an error, and so are actions that are
			// neither add nor replace.
			if (sourceObject instanceof PurchaseOrderLineType) {
				PurchaseOrderLineType poLineType = (PurchaseOrderLineType) sourceObject;
				if(poLineType.getLineNumber()!=null && StringUtils.isNotEmpty(poLineType.getLineNumber().getStringValue())){
					// The lookup uses the PO's own number and release together with the
					// upper-cased line number, so "1a" and "1A" find the same existing line.
					PoLineItem poLineFound = po.findLineItemInPO(po.getPOId().getPoNumber(), po.getPOId().getPoRelease(), 
							StringUtils.isEmpty(poLineType.getLineNumber().getStringValue()) ? "" :SoluminaUtils.toUpperCaseWithSpecialChars(poLineType.getLineNumber().getStringValue()));
					if (actionCode.isAdd() || actionCode.isReplace()) {
						// Adding a line number that the PO already has is reported as an error;
						// replace accepts both an existing line number and a new one.
						if (actionCode.isAdd() && (poLineFound != null)) {
							message.raiseBISError("MFI_2DCA810C22E04D93BA6CD0BB03F0BA7A", poLineFound.getPOLineId().toString());
						}
						PoLineItem poLine = constructPoLineFromXml(poLineType, actionCode, po.getSupplierCode(), po);
						po.addPoLineItem(poLine);
					}
				}
				else {
					// A line with no line number, or an empty one, is reported here, before any
					// PoLine is built.
					message.raiseBISError("MFI_E6D6A6940C3F459CA2A02C49E3498415");
				}
			}
		}
	}

	/**
	 * Builds one PoLine from the XML line. When called from map, poLineType is never null, because
	 * map has already checked its type.
	 */
	private PoLineItem constructPoLineFromXml(PurchaseOrderLineType poLineType, ActionCode actionCode, 
			String supplierCode, PO po) throws Exception {
		PoLine poLine = null;
		if (poLineType != null) {
			poLine = new PoLine();
            if (poLineType.getLineNumber() != null && poLineType.getLineNumber().getStringValue() != null) {
                // Checked before the id is set, so a number that is not a whole integer throws a
                // ValidationException and no PoLine is returned.
                validatePoLineNumberFormat(poLineType.getLineNumber().getStringValue());
                PoLineId poLineId = new PoLineId(null, SoluminaUtils.toUpperCaseWithSpecialChars(poLineType.getLineNumber().getStringValue()));
                poLine.setId(poLineId);
            }
            else {
            	message.raiseBISError("MFI_E6D6A6940C3F459CA2A02C49E3498415");
            }
            
			// The item comes first; the quantity below is set only when the XML carries a numeric
			// value, and otherwise the PoLine keeps its existing quantity.
			mapPoLineItem(poLineType, actionCode, supplierCode, poLine);
			if (poLineType.getQuantity() != null && poLineType.getQuantity().getBigDecimalValue() != null) {
				poLine.setPoItemQty(poLineType.getQuantity().getBigDecimalValue());
			}
			addPOLineClause(poLineType, poLine);

			SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
			// This step can throw a ValidationException when the open quantity is negative, and in
			// that case the schedules and the user area are never mapped.
			mapPOShippedQty(poLineType, poLine, po);
			addPoDeliverySched(poLineType, poLine);
			// Runs last and adds the inspection type, serial lots and UCF values on top of what
			// the standard elements have already set.
			mapPOLineUserArea(poLineType, poLine, formatter);
		}
		return poLine;
	}

    protected void mapPOLineUserArea(PurchaseOrderLineType poLineType, PoLine poLine, SimpleDateFormat formatter)
            throws Exception {
        // Lines without a user area keep no inspection-type definition, no serials and no UCF
        // values.
        if (poLineType.isSetUserArea()) {
            PurchaseOrderLineUserAreaType purchaseOrderLineUserArea = (PurchaseOrderLineUserAreaType) oagiUtils
                    .getObjectFromAnyTypeByType(poLineType.getUserArea(), PurchaseOrderLineUserAreaType.type);
            if (purchaseOrderLineUserArea != null) {
                // Used as the default inspection type whenever the user area gives none or gives
                // an empty string.
                String inspectionType = "RECEIVING".toUpperCase();
                if (purchaseOrderLineUserArea.getInspectionType() != null
                        && StringUtils.isNotEmpty(purchaseOrderLineUserArea.getInspectionType().getStringValue())) {
                    inspectionType = purchaseOrderLineUserArea.getInspectionType().getStringValue();
                }
                InspOrderInspTypeDef inspOrderInspTypeDef = new InspOrderInspTypeDef();
                inspOrderInspTypeDef.setInspectionType(inspectionType);
                poLine.setInspOrderInspTypeDef(inspOrderInspTypeDef);

                // Serial lots are added before the UCFs; neither step depends on the other.
                addPOLineSerialLot(poLine, purchaseOrderLineUserArea);
                mapPOLineUserAreaUCFs(poLine, formatter, purchaseOrderLineUserArea);
            }
        }

    }

    /**
     * Only runs when the user area carries configurable fields and the extracted map is not empty.
     * Each typed group then reads its own keys from that one map.
     */
    protected void mapPOLineUserAreaUCFs(PoLine poLine, SimpleDateFormat formatter,
            PurchaseOrderLineUserAreaType purchaseOrderLineUserArea) throws Exception {
        if (purchaseOrderLineUserArea.isSetUserConfigurableFields()) {
            Map ucfs = oagiUtils.getUserConfigurableFields(purchaseOrderLineUserArea.getUserConfigurableFields());
            if (ucfs.size() > 0) {
                mapPOLineVchUCFs(poLine, ucfs);
                mapPOLineFlagUCFs(poLine, ucfs);
                mapPOLineTextUCFs(poLine, ucfs);
                mapPOLineNumberUCFs(poLine, ucfs);
                mapPOLineDateUCFs(poLine, formatter, ucfs);
            }
        }
    }

    /**
     * Values are cast straight to BigDecimal, so the map must hold numeric UCFs as BigDecimal; any
     * other type throws ClassCastException. Keys that are missing leave the matching field
     * untouched.
     */
    protected void mapPOLineNumberUCFs(PoLine poLine, Map ucfs) {
        if (ucfs.containsKey("POLineNumber1")) {
            poLine.setUcfPolineNum1((BigDecimal) ucfs.get("POLineNumber1"));
        }
        if (ucfs.containsKey("POLineNumber2")) {
            poLine.setUcfPolineNum2((BigDecimal) ucfs.get("POLineNumber2"));
        }
        if (ucfs.containsKey("POLineNumber3")) {
            poLine.setUcfPolineNum3((BigDecimal) ucfs.get("POLineNumber3"));
        }
        if (ucfs.containsKey("POLineNumber4")) {
            poLine.setUcfPolineNum4((BigDecimal) ucfs.get("POLineNumber4"));
        }
        if (ucfs.containsKey("POLineNumber5")) {
            poLine.setUcfPolineNum5((BigDecimal) ucfs.get("POLineNumber5"));
        }
    }

    /**
     * Blank or whitespace-only texts are skipped, so they never overwrite a field. Texts 1 to 3 go
     * to the 255-length fields and texts 4 and 5 go to the two 4000-length fields.
     */
    protected void mapPOLineTextUCFs(PoLine poLine, Map ucfs) {
        if (ucfs.containsKey("POLineText1") && StringUtils.isNotBlank((String) ucfs.get("POLineText1"))) {
            poLine.setUcfPolineVch2551((String) ucfs.get("POLineText1"));
        }
        if (ucfs.containsKey("POLineText2") && StringUtils.isNotBlank((String) ucfs.get("POLineText2"))) {
            poLine.setUcfPolineVch2552((String) ucfs.get("POLineText2"));
        }
        if (ucfs.containsKey("POLineText3") && StringUtils.isNotBlank((String) ucfs.get("POLineText3"))) {
            poLine.setUcfPolineVch2553((String) ucfs.get("POLineText3"));
        }
        if (ucfs.containsKey("POLineText4") && StringUtils.isNotBlank((String) ucfs.get("POLineText4"))) {
            poLine.setUcfPolineVch40001((String) ucfs.get("POLineText4"));
        }
        if (ucfs.containsKey("POLineText5") && StringUtils.isNotBlank((String) ucfs.get("POLineText5"))) {
            poLine.setUcfPolineVch40002((String) ucfs.get("POLineText5"));
        }

    }

    /**
     * Each present flag value is turned into its string form and then passed through
     * ConversionUtils.toCharacterCheck, which decides how it becomes a single character. A key
     * that is present with a null value would fail on toString.
     */
    protected void mapPOLineFlagUCFs(PoLine poLine, Map ucfs) throws Exception {
        if (ucfs.containsKey("POLineFlag1")) {
            poLine.setUcfPolineFlag1(ConversionUtils.toCharacterCheck(ucfs.get("POLineFlag1").toString()));
        }
        if (ucfs.containsKey("POLineFlag2")) {
            poLine.setUcfPolineFlag2(ConversionUtils.toCharacterCheck(ucfs.get("POLineFlag2").toString()));
        }
        if (ucfs.containsKey("POLineFlag3")) {
            poLine.setUcfPolineFlag3(ConversionUtils.toCharacterCheck(ucfs.get("POLineFlag3").toString()));
        }
        if (ucfs.containsKey("POLineFlag4")) {
            poLine.setUcfPolineFlag4(ConversionUtils.toCharacterCheck(ucfs.get("POLineFlag4").toString()));
        }
        if (ucfs.containsKey("POLineFlag5")) {
            poLine.setUcfPolineFlag5(ConversionUtils.toCharacterCheck(ucfs.get("POLineFlag5").toString()));
        }
    }

    /**
     * Unlike the text UCFs, these are copied whenever the key exists, even when the value is empty
     * or null, so they can clear a field.
     */
    protected void mapPOLineVchUCFs(PoLine poLine, Map ucfs) {
        if (ucfs.containsKey("POLineVarChar1")) {
            poLine.setUcfPolineVch1((String) ucfs.get("POLineVarChar1"));
        }
        if (ucfs.containsKey("POLineVarChar2")) {
            poLine.setUcfPolineVch2((String) ucfs.get("POLineVarChar2"));
        }
        if (ucfs.containsKey("POLineVarChar3")) {
            poLine.setUcfPolineVch3((String) ucfs.get("POLineVarChar3"));
        }
        if (ucfs.containsKey("POLineVarChar4")) {
            poLine.setUcfPolineVch4((String) ucfs.get("POLineVarChar4"));
        }
        if (ucfs.containsKey("POLineVarChar5")) {
            poLine.setUcfPolineVch5((String) ucfs.get("POLineVarChar5"));
        }
        if (ucfs.containsKey("POLineVarChar6")) {
            poLine.setUcfPolineVch6((String) ucfs.get("POLineVarChar6"));
        }
        if (ucfs.containsKey("POLineVarChar7")) {
            poLine.setUcfPolineVch7((String) ucfs.get("POLineVarChar7"));
        }
        if (ucfs.containsKey("POLineVarChar8")) {
            poLine.setUcfPolineVch8((String) ucfs.get("POLineVarChar8"));
        }
        if (ucfs.containsKey("POLineVarChar9")) {
            poLine.setUcfPolineVch9((String) ucfs.get("POLineVarChar9"));
        }
        if (ucfs.containsKey("POLineVarChar10")) {
            poLine.setUcfPolineVch10((String) ucfs.get("POLineVarChar10"));
        }
        if (ucfs.containsKey("POLineVarChar11")) {
            poLine.setUcfPolineVch11((String) ucfs.get("POLineVarChar11"));
        }
        if (ucfs.containsKey("POLineVarChar12")) {
            poLine.setUcfPolineVch12((String) ucfs.get("POLineVarChar12"));
        }
        if (ucfs.containsKey("POLineVarChar13")) {
            poLine.setUcfPolineVch13((String) ucfs.get("POLineVarChar13"));
        }
        if (ucfs.containsKey("POLineVarChar14")) {
            poLine.setUcfPolineVch14((String) ucfs.get("POLineVarChar14"));
        }
        if (ucfs.containsKey("POLineVarChar15")) {
            poLine.setUcfPolineVch15((String) ucfs.get("POLineVarChar15"));
        }
    }

    /**
     * POLine Serial Lot Category
     * 
     */

    protected void addPOLineSerialLot(PoLine poLine, PurchaseOrderLineUserAreaType purchaseOrderLineUserArea) {
        // For each lot, the quantity defaults to 1 and both the lot number and the serial number
        // default to "N/A". The loop reads only the first lot ID of each lot.
        SerializedLotType serializedLotType = purchaseOrderLineUserArea.getSerializedLot();
        if (serializedLotType != null && serializedLotType.getLotList() != null
                && serializedLotType.getLotList().size() > 0) {
            Iterator<LotType> lotIter = serializedLotType.getLotList().iterator();
            while (lotIter.hasNext()) {
                LotType lot = lotIter.next();
                // The defaults are reset for every lot, so a lot without IDs never inherits the
                // lot number or serial of the lot before it.
                BigDecimal lotQty = new BigDecimal( 1 );
                String lotNumber = "N/A";
                String serialNumber = "N/A";

                if (lot.getQuantity() != null && lot.getQuantity().getBigDecimalValue() != null) {
                    lotQty = lot.getQuantity().getBigDecimalValue();
                }
                if (lot.getLotIDs() != null && lot.getLotIDs().getIDList() != null
                        && lot.getLotIDs().getIDList().size() > 0
                        && (lot.getLotIDs().getIDList().get( 0 )) != null
                        && (StringUtils.isNotEmpty(lot.getLotIDs().getIDList().get( 0 )
                        .getStringValue()))) {
                    lotNumber = lot.getLotIDs().getIDList().get( 0 ).getStringValue();
                }
                // One serial record is made for each serial number, and each record carries the
                // full lot quantity. For example, lot "L1" with quantity 5 and serials S1 and S2
                // adds (L1, S1, 5) and (L1, S2, 5).
                if (lot.getSerialNumberList() != null && lot.getSerialNumberList().size() > 0) {
                    Iterator<IdentifierType> serialNumbers = lot.getSerialNumberList().iterator();
                    while (serialNumbers.hasNext()) {
                        IdentifierType serial = serialNumbers.next();
                        serialNumber = serial.getStringValue();

                        poLine.addPoLineSerial(lotNumber, serialNumber, lotQty);
                    }
                } else {
                    // there has no serial numbers found, but still maintaining the lot with N/A
                    // serial
                    poLine.addPoLineSerial(lotNumber, serialNumber, lotQty);
                }
            }
        }
    }

	/**
	 * Every schedule entry becomes one delivery schedule, even when its number, quantity and date
	 * are all missing; any missing part is passed as null.
	 */
	protected void addPoDeliverySched(PurchaseOrderLineType poLineType,
			PoLine poLine){
		if(!(poLineType.getPurchaseOrderScheduleList().isEmpty())){
			Iterator purchaseOrderSchedules = poLineType.getPurchaseOrderScheduleList().iterator();
			while(purchaseOrderSchedules.hasNext()){
				PoDeliverySched poDeliverySched = new PoDeliverySched();
				String deliveryNo = null;
				BigDecimal schedQty = null;
				Date schedDeliveryDate = null;
				PurchaseOrderScheduleType purchaseOrderSchedule = (PurchaseOrderScheduleType) purchaseOrderSchedules.next();
				// The schedule's own line number is used as the delivery number, and it stays null
				// when it is empty.
				if (purchaseOrderSchedule.getLineNumber() != null && StringUtils.isNotEmpty(purchaseOrderSchedule.getLineNumber().getStringValue())) {
					deliveryNo = purchaseOrderSchedule.getLineNumber().getStringValue();
				}
				if (purchaseOrderSchedule.getQuantity() != null && purchaseOrderSchedule.getQuantity().getBigDecimalValue() != null) {
					schedQty = purchaseOrderSchedule.getQuantity().getBigDecimalValue();
				}
				// The date is taken only when the element is present and its calendar gives a
				// time.
				if(purchaseOrderSchedule.isSetRequiredDeliveryDateTime() && purchaseOrderSchedule.getRequiredDeliveryDateTime().getTime() != null){
					schedDeliveryDate = purchaseOrderSchedule.getRequiredDeliveryDateTime().getTime();
				}
				poLine.addPoDeliverySched(deliveryNo, schedQty, schedDeliveryDate);
			}
		}
	}
	
	
	/**
	 * Only the first sub-line is read. Its open quantity becomes the PoLine's shipped quantity,
	 * and later sub-lines are ignored.
	 */
	protected void mapPOShippedQty(PurchaseOrderLineType poLineType, PoLine poLine, PO po) {
		List<PurchaseOrderSubLineType> purchaseOrderSubLineList = poLineType.getPurchaseOrderSubLineList();
		if(purchaseOrderSubLineList != null && !purchaseOrderSubLineList.isEmpty()) {
			PurchaseOrderSubLineType purchaseOrderSubLineType = purchaseOrderSubLineList.get(0);
			if(purchaseOrderSubLineType.getOpenQuantity()!=null) {
				// The value is compared after truncation to an int, so an open quantity of -2.7
				// becomes -2 and is rejected, while 0 and positive values pass.
				if(purchaseOrderSubLineType.getOpenQuantity().getBigDecimalValue().intValue() < NumberUtils.INTEGER_ZERO) {
					// The error is bound to the PO and named after its id, so the resulting
					// ValidationException names the order being mapped.
					Errors e = new BindException(po, po.getPOId().toString());
					e.reject("MFI_2C8C8FBF5BFD4599A8C486056537B084", message.buildMessage("", "MFI_2C8C8FBF5BFD4599A8C486056537B084"));
					throw new ValidationException(e);
				}
				poLine.setPoShippedQty(purchaseOrderSubLineType.getOpenQuantity().getBigDecimalValue());
			}
		}
	}

	/**
	 * Each requisition reference adds one clause, built from its first description and its first
	 * note. Either part is null when its list is empty, and any further descriptions or notes are
	 * ignored.
	 */
	protected void addPOLineClause(PurchaseOrderLineType poLineType, PoLine poLine){
		if((poLineType.getRequisitionReferenceList() != null) && 
				(!poLineType.getRequisitionReferenceList().isEmpty())){
			Iterator requisitionReferences = poLineType.getRequisitionReferenceList().iterator();
			while(requisitionReferences.hasNext()){
				String description = null;
				String note = null;
				OrderReferenceType requisitionReferenceType = (OrderReferenceType) requisitionReferences.next();
				if((requisitionReferenceType.getDescriptionList() != null) && 
						(!requisitionReferenceType.getDescriptionList().isEmpty())){
					DescriptionType descriptionType = requisitionReferenceType.getDescriptionList().get(0);
					description = descriptionType.getStringValue();
				}
				if((requisitionReferenceType.getNoteList() != null) && 
						(!requisitionReferenceType.getNoteList().isEmpty())){
					NoteType noteType = requisitionReferenceType.getNoteList().get(0);
					note = noteType.getStringValue();
				}
				poLine.addPoLineClause(description, note);
			}
		}
	}


	/**
	 * Sets the supplier part from the first item ID and then maps the item's specifications. When
	 * the line has no item, neither step runs.
	 */
	public void mapPoLineItem(
			PurchaseOrderLineType poLineType, ActionCode actionCode,
			String supplierCode, PoLine poLine) throws Exception{
		if(poLineType.getItem() != null){
			ItemIDType itemIDType;
			if(((poLineType.getItem().getItemIDList() != null) && 
					(!poLineType.getItem().getItemIDList().isEmpty()))){
				itemIDType = poLineType.getItem().getItemIDList().get(0);
				String partNumber = null;
				// The revision defaults to "N/A" when it is absent or empty. The part number
				// instead stays null, and setSupplierPart is still called with that null.
				String partRevision = "N/A";
				if ((itemIDType != null) && (itemIDType.getID()!= null && 
				 StringUtils.isNotEmpty(itemIDType.getID().getStringValue()))) {
					partNumber = itemIDType.getID().getStringValue();
				}
				if ((itemIDType != null) && (itemIDType.getRevisionID()!= null && 
					 StringUtils.isNotEmpty(itemIDType.getRevisionID().getStringValue()))) {
					partRevision = itemIDType.getRevisionID().getStringValue();
				}
				poLine.setSupplierPart(supplierCode, partNumber, partRevision);
			}
			// This call is reached only after the item has been checked for null, which
			// mapPOLineTypeSpecification relies on since it reads getItem() without checking.
			mapPOLineTypeSpecification(poLineType, poLine);
		}
	}

	/**
	 * Scans every property of every specification and compares names without regard to case, so
	 * "drawingno" sets the drawing number. If a name appears more than once, the last value wins,
	 * and names that are not recognized are ignored.
	 */
	protected void mapPOLineTypeSpecification(PurchaseOrderLineType poLineType,	PoLine poLine) {
		if((poLineType.getItem().getSpecificationList() != null) && 
			!poLineType.getItem().getSpecificationList().isEmpty()){
			Iterator specifications = poLineType.getItem().getSpecificationList().iterator();
			while(specifications.hasNext()){
				SpecificationType spec = (SpecificationType) specifications.next();
				if((spec.getPropertyList() != null) && 
					(!spec.getPropertyList().isEmpty())){
					Iterator properties = spec.getPropertyList().iterator();
					while(properties.hasNext()){
						PropertyType property = (PropertyType) properties.next();
						// Properties without a name-value pair are skipped.
						if(property.isSetNameValue()){
							String propertyName = property.getNameValue().getName();
							String propertyNameValue = property.getNameValue().getStringValue();
							if(StringUtils.equalsIgnoreCase(propertyName, "DrawingNo")){
								poLine.setDrawingNo(propertyNameValue);
							}
							else if(StringUtils.equalsIgnoreCase(propertyName, "DrawingChange")){
								poLine.setDrawingChg(propertyNameValue);
							}
							else if(StringUtils.equalsIgnoreCase(propertyName, "UOM")){
								poLine.setUom(propertyNameValue);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Each date key goes through getDateValueFromUCFList, so a sentinel date stored in a UCF
	 * clears the field instead of being saved as a real date.
	 */
	protected void mapPOLineDateUCFs(PoLine poLine , SimpleDateFormat formatter, Map ucfList) throws Exception{
		Date pOHdrDate = null;
		if(ucfList.containsKey("POLineDate1")){
			poLine.setUcfPolineDate1(getDateValueFromUCFList(ucfList, "POLineDate1"));	
		}
		if(ucfList.containsKey("POLineDate2")){
			poLine.setUcfPolineDate2(getDateValueFromUCFList(ucfList, "POLineDate2"));	
		}
		if(ucfList.containsKey("POLineDate3")){
			poLine.setUcfPolineDate3(getDateValueFromUCFList(ucfList, "POLineDate3"));	
		}
		if(ucfList.containsKey("POLineDate4")){
			poLine.setUcfPolineDate4(getDateValueFromUCFList(ucfList, "POLineDate4"));	
		}
		if(ucfList.containsKey("POLineDate5")){
			poLine.setUcfPolineDate5(getDateValueFromUCFList(ucfList, "POLineDate5"));	
		}
	}
	
	/**
	 * Converts the raw UCF value with ConversionUtils.toDate, then formats it back with a pattern
	 * precise to the second for the sentinel check. Any time within that same second is treated as
	 * empty.
	 */
	protected Date getDateValueFromUCFList(Map ucfList, String key) throws Exception{
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		Date itemDate = ConversionUtils.toDate(ucfList.get(key));
		// a value of 01/03/0001 00:00:00 stands for an empty date
		return "01/03/0001 00:00:00".equalsIgnoreCase(formatter
				.format(itemDate)) ? null : itemDate;
	}
	
	protected void validatePoLineNumberFormat(String poLineNumber){
		try{
			// Only the parse matters here: any decimal integer that fits in an int passes, while
			// "1.5", "A1", " 1" or a value beyond the int range throws NumberFormatException.
			Integer lineNum = new Integer(poLineNumber);

		}catch(NumberFormatException e){
			// The error is not bound to any object. The offending line number is passed both as
			// the error argument and into the built message text.
			Errors errors = new BindException("", "");
			String[] errorArgs = new String[1];
			errorArgs[0] = poLineNumber;
			errors.reject("MFI_25585590ADA94075B29630B3F619A891", errorArgs, message.buildMessage("", "MFI_25585590ADA94075B29630B3F619A891", poLineNumber));
			throw new ValidationException(errors);
		}
	}
	
	/**
	 * Must be called before map, because every error path calls methods on this field.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}
	
	/**
	 * Must be set before mapping any line that has a user area, since that path calls methods on
	 * this field.
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}
}
