/*
 * Turns an OAGIS IssueInventory document into an OrderMaterialIssued that carries one
 * IssuedMaterial per inventory line. map reads the production order and operation numbers from the
 * header. It then maps each line through mapIssueInventoryLine, which fills in part, quantity,
 * serial/lot, location and user-configurable fields. Add actions apply each line as an adjustment,
 * while Replace actions hand the whole list over in one call. Every helper reports bad input
 * through the shared message, and the XPath and user-area work goes through oagiUtils. Both must
 * be injected with the setters before map runs.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.IssuedMaterial;
import com.alvotor.solumina.execution.order.OrderMaterialIssued;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.order.impl.IssuedMaterialImpl;
import com.alvotor.solumina.execution.order.impl.OrderMaterialIssuedImpl;
import com.alvotor.solumina.execution.order.integration.IssueInventoryMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.oagi.ItemBase;
import com.alvotor.solumina.integration.oagi.OAGIToSolumina;
import com.alvotor.solumina.oagis.IssueInventoryLineUserAreaType;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.location.Location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.FacilityType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.IssueInventoryHeaderType;
import org.openapplications.oagis.x9.IssueInventoryLineType;
import org.openapplications.oagis.x9.IssueInventoryType;
import org.openapplications.oagis.x9.ItemType;
import org.openapplications.oagis.x9.OperationReferenceType;
import org.openapplications.oagis.x9.ProductionOrderReferenceType;
import org.openapplications.oagis.x9.SequencedIDType;

public class IssueInventoryMapperImpl implements IssueInventoryMapper {
	/**
	 * Used only to render UCF dates as text so they can be compared with the placeholder string
	 * below. The pattern has no milliseconds, so the comparison works to the second.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	/**
	 * Receives every BIS error raised while mapping. It stays null until setMessage is called, so
	 * it must be injected before any input that reaches an error branch.
	 */
	private IMessage message = null;
	/**
	 * Supplies the XPath facility lookups, the user-area extraction and the conversion of
	 * user-configurable fields into a map.
	 */
	private IOAGIUtils oagiUtils;


	/**
	 * map Issue Inventory to Order Material Issued
	 *
	 * @param mappingAction the action code and source Issue Inventory
	 * @return OrderMaterialIssued
	 * @throws Exception
	 */
	@Override
	public OrderMaterialIssued map(MappingAction mappingAction) throws MappingException, Exception {

		// Stays null when the source is missing or is not an IssueInventoryType, so the caller
		// gets null back in that case.
		OrderMaterialIssuedImpl orderMaterialIssued = null;

		ActionCode actionCode = mappingAction.getActionCode();
		Object sourceObject = mappingAction.getSourceObject();

		if(sourceObject != null && sourceObject instanceof IssueInventoryType) {
			orderMaterialIssued = new OrderMaterialIssuedImpl();

			IssueInventoryType issueInventory = (IssueInventoryType) sourceObject;

			// Without a header, the object created above gets no order number, operation number or
			// lines, and an error is raised with the source's text.
			if (issueInventory.isSetIssueInventoryHeader()) {
				IssueInventoryHeaderType issueInventoryHeader = issueInventory.getIssueInventoryHeader();

				// Get the production order number from the header
				orderMaterialIssued.setOrderNo(getOrderNo(issueInventoryHeader));
				// Get the operation number from the header
				orderMaterialIssued.setOperationNo(getOperationNo(issueInventoryHeader));

				// Only Add, and Replace with at least one line, go on to map lines. A Replace with
				// no lines, or any other action, returns the object with just the header numbers.
				if (actionCode.isAdd() || (actionCode.isReplace() && issueInventory.sizeOfIssueInventoryLineArray() > 0)){
					if(actionCode.isAdd()){
						// Each line is built as an adjustment (true) and applied on its own
						// through adjustIssue. Lines that map to null are skipped.
						for(IssueInventoryLineType  issueInventoryLine: issueInventory.getIssueInventoryLineList() ) {
							IssuedMaterial issuedMaterial =  mapIssueInventoryLine(issueInventoryLine, true);

							if(issuedMaterial != null) {
								orderMaterialIssued.adjustIssue(issuedMaterial);
							}
						}
					} else if(actionCode.isReplace()){
						// For Replace, lines are built as non-adjustments and collected first, so
						// replaceIssuedMaterial receives the full set in one call. If nothing was
						// collected, no replace happens.
						List<IssuedMaterial> issuedMaterialList = new ArrayList<IssuedMaterial>();
						for(IssueInventoryLineType  issueInventoryLine: issueInventory.getIssueInventoryLineList() ) {
							IssuedMaterial ims = mapIssueInventoryLine(issueInventoryLine, false);
							if(ims != null) {
								issuedMaterialList.add(ims);
							}
						}

						if(issuedMaterialList.size() > 0 && actionCode.isReplace()){
							orderMaterialIssued.replaceIssuedMaterial(issuedMaterialList);
						}
					}

				}
			} else {
				message.raiseBISError("MFI_B84288CB6C604E12BAA5028C95E54AEF", sourceObject.toString() );
			}
		}


		return orderMaterialIssued;
	}


	/**
	 * Gives a value only when there is exactly one ProductionOrderReference and its DocumentID/ID
	 * is not blank. With no references, or a blank ID, it returns null, and with two or more it
	 * raises an error and leaves the result null.
	 */
	protected String getOrderNo(IssueInventoryHeaderType issueInventoryHeader) throws MappingException {
		String externalOrderNo = null;

		if(issueInventoryHeader != null) {
			if (issueInventoryHeader.sizeOfProductionOrderReferenceArray() == 1) {
				ProductionOrderReferenceType productionOrderReference = issueInventoryHeader.getProductionOrderReferenceArray(0);
				if (productionOrderReference.isSetDocumentID()	&&
						StringUtils.isNotBlank(productionOrderReference.getDocumentID().getID().getStringValue())){
					externalOrderNo = productionOrderReference.getDocumentID().getID().getStringValue();
				}

			} else if(issueInventoryHeader.sizeOfProductionOrderReferenceArray() > 1) {
				message.raiseBISError("MFI_ABAC4E6251D04817B597403F5817BF1E");
			}
		}

		return externalOrderNo;
	}

	/**
	 * Pools the OperationReferences from every DocumentReference in the header before it checks
	 * the count. For example, two document references with one operation reference each give a
	 * total of 2, which raises the error even if both hold the same value.
	 */
	protected String getOperationNo(IssueInventoryHeaderType issueInventoryHeader) throws MappingException {
		String operationNo = null;

		if(issueInventoryHeader != null) {
			List<OperationReferenceType> operationReferenceList = new ArrayList<OperationReferenceType>();
			if (issueInventoryHeader.sizeOfDocumentReferenceArray() > 0) {
				for (DocumentReferenceType documentReference : issueInventoryHeader.getDocumentReferenceList()) {
					if (documentReference.sizeOfOperationReferenceArray() > 0) {
						operationReferenceList.addAll(documentReference.getOperationReferenceList());
					}
				}
			}

			// A single pooled reference gives its ID only if that ID is set and not blank;
			// otherwise the result stays null.
			if(operationReferenceList.size() == 1){
				if (operationReferenceList.get(0) != null) {
					if (operationReferenceList.get(0).isSetDocumentID() &&
							StringUtils.isNotBlank(operationReferenceList.get(0).getDocumentID().getID().getStringValue()) )
					operationNo = operationReferenceList.get(0).getDocumentID().getID().getStringValue();
				}
			}  else if (operationReferenceList.size() > 1) {
				message.raiseBISError("MFI_A88B563E4021468792954468CC46FDA5");
			}

		}

		return operationNo;
	}

	/**
	 * Applies the same rule as getOperationNo to one line's DocumentReferences, with its own error
	 * code, so a line's operation is taken separately from the header's.
	 */
	protected String getIssueInventoryLineOperationNo(IssueInventoryLineType issueInventoryLine) throws MappingException {
		String issueInventoryLineOperationNo = null;

		if(issueInventoryLine != null) {
			List<OperationReferenceType> operationReferenceList = new ArrayList<OperationReferenceType>();
			if (issueInventoryLine.sizeOfDocumentReferenceArray() > 0) {
				for (DocumentReferenceType documentReference : issueInventoryLine.getDocumentReferenceList()) {
					if (documentReference.sizeOfOperationReferenceArray() > 0) {
						operationReferenceList.addAll(documentReference.getOperationReferenceList());
					}
				}
			}

			if(operationReferenceList.size() == 1){
				if (operationReferenceList.get(0) != null) {
					if (operationReferenceList.get(0).isSetDocumentID()
							&& StringUtils.isNotBlank(operationReferenceList.get(0).getDocumentID().getID().getStringValue()) )
					issueInventoryLineOperationNo = operationReferenceList.get(0).getDocumentID().getID().getStringValue();
				}
			}  else if (operationReferenceList.size() > 1) {
				message.raiseBISError("MFI_8E0CE54267E9426AAD8F966FE62E6507");
			}

		}

		return issueInventoryLineOperationNo;
	}

	/**
	 * Builds one IssuedMaterial in a fixed order: line number, document references (BOM line,
	 * operation, planned part), issued item and properties, quantity, serial/lot, facilities, then
	 * user area. isAdjustment goes into the constructor. The result is null only when the line
	 * itself is null.
	 */
	protected IssuedMaterial mapIssueInventoryLine(IssueInventoryLineType issuedInventoryLine, boolean isAdjustment) throws MappingException, Exception {
		IssuedMaterial issuedMaterial = null;
		if(issuedInventoryLine != null) {
			issuedMaterial= new IssuedMaterialImpl(isAdjustment);

			// The line's own LineNumber becomes the external ERP number, and a blank value is
			// ignored.
			if (issuedInventoryLine.isSetLineNumber()
					&& StringUtils.isNotBlank(issuedInventoryLine.getLineNumber().getStringValue()) ) {
				issuedMaterial.changeExternalERPNo(issuedInventoryLine.getLineNumber().getStringValue());
			}

			if (issuedInventoryLine.sizeOfDocumentReferenceArray() > 0) {
				IdentifierType identifierType = null;
				ItemBase itemBase = null;
				ItemType itemType  = null;
				// The first reference holding a LineNumber and the first holding an Item are
				// picked independently. For example, refs [A with item only, B with line number]
				// give the BOM line from B and the planned part from A.
				for (DocumentReferenceType documentReference : issuedInventoryLine.getDocumentReferenceList()) {
					if(identifierType == null && documentReference.isSetLineNumber()) {
						identifierType = documentReference.getLineNumber();
					}
					if(itemBase == null && documentReference.isSetItem() && documentReference.getItem() != null) {
						itemBase = ItemBase.forValue(documentReference.getItem());
						itemType = documentReference.getItem();
					}
				}

				if(identifierType != null && StringUtils.isNotBlank(identifierType.getStringValue()) ) {
					issuedMaterial.changeBomLineNo(identifierType.getStringValue());
				}

				// Runs whenever the line has any document reference, so it may store null when no
				// single operation reference is found.
				issuedMaterial.changeIssuedOperationNo(getIssueInventoryLineOperationNo(issuedInventoryLine));

				if(itemBase != null) {
					// The item found on a document reference is treated as the planned part.
					mapPlannedPartOrIssuedPartInformation(issuedMaterial, itemBase, true, itemType);
				}
			}


			// The Item on the line itself is the part actually issued, as opposed to the planned
			// part taken from a document reference.
			if (issuedInventoryLine.isSetItem() && issuedInventoryLine.getItem() != null) {
				ItemBase issuedItem = ItemBase.forValue(issuedInventoryLine.getItem());
				ItemType itemType = issuedInventoryLine.getItem();

				mapPlannedPartOrIssuedPartInformation(issuedMaterial, issuedItem, false, itemType);

				// From each property list only the first value is used, and blank first values are
				// ignored. Spool and reference designator are upper-cased through SoluminaUtils.
				List<String> spoolNoList = issuedItem.getPropertyValue("SpoolNo");
				if (spoolNoList != null && spoolNoList.size() > 0  &&
						StringUtils.isNotBlank(spoolNoList.get(0))) {
					issuedMaterial.changeIssuedSpoolNo(SoluminaUtils.toUpperCaseWithSpecialChars(spoolNoList.get(0)));
				}
				List<String> refDesList = issuedItem.getPropertyValue("ReferenceDesignator");
				if (refDesList != null && refDesList.size() > 0  &&
						StringUtils.isNotBlank(refDesList.get(0))) {
					issuedMaterial.changeReferencedDesignator(SoluminaUtils.toUpperCaseWithSpecialChars(refDesList.get(0)));
				}

				List<String> phantomKitPartNoList = issuedItem.getPropertyValue("Phantom/KitPartNo");
				if (phantomKitPartNoList != null && phantomKitPartNoList.size() > 0  &&
						StringUtils.isNotBlank(phantomKitPartNoList.get(0))) {
					issuedMaterial.changePhantomKitPartNo(phantomKitPartNoList.get(0));
				}

				// A kit number is kept only when a kit part number is already set, so the
				// kit-part-number block above has to run first.
				List<String> phantomKitNoList = issuedItem.getPropertyValue("Phantom/KitNo");
				if (phantomKitNoList != null && phantomKitNoList.size() > 0  &&
						StringUtils.isNotBlank(phantomKitNoList.get(0)) && StringUtils.isNotEmpty(issuedMaterial.getPhantomKitPartNo())) {
					issuedMaterial.changePhantomKitNo(phantomKitNoList.get(0));
				}
			}

			// Quantity and unit code are set together from the same Quantity element.
			if(issuedInventoryLine.isSetQuantity() && issuedInventoryLine.getQuantity() != null) {
				issuedMaterial.changeIssuedQty(issuedInventoryLine.getQuantity().getBigDecimalValue());
				issuedMaterial.changeIssuedUOM(issuedInventoryLine.getQuantity().getUnitCode());
			}

			// Only a single SerializedLot is mapped. Zero is skipped silently, and two or more
			// raise an error.
			if(issuedInventoryLine.sizeOfSerializedLotArray() == 1) {
				List<UnitID> units = OAGIToSolumina.mapUnitsFromSerializedLot(issuedInventoryLine.getSerializedLotArray(0));
				if(units != null && units.size() > 0) {
					// The check relies on the quantity mapped above. intValue truncates, so 2.5
					// becomes 2 and is flagged, while 1.9 becomes 1 and passes. The serial number
					// is stored after the error call either way.
					if(units.size() == 1) {
						if (StringUtils.isNotBlank (units.get(0).getSerialNumber() ) ) {
							if(issuedMaterial.getIssuedQty() != null && issuedMaterial.getIssuedQty().intValue() > 1){
								message.raiseBISError("MFI_CA8024E55FE947CDB9D747AF79E3691A");
							}
							issuedMaterial.changeIssuedSerialNo(units.get(0).getSerialNumber());
						}
						if (StringUtils.isNotBlank(units.get(0).getLotNumber() ) ) {
							issuedMaterial.changeIssuedLotNo(units.get(0).getLotNumber());
						}
					} else if(units.size() > 1) {
						message.raiseBISError("MFI_F6D4896195FD45C08C20821DD3898786");
					}
				}
			}  else if(issuedInventoryLine.sizeOfSerializedLotArray() > 1) {
				message.raiseBISError("MFI_386E089CDF0D46EE9508CC09F0F514A0");
			}

			// The work location and the store location are searched separately by XPath. Each is
			// set only when exactly one match is found and the value is not empty.
			if(issuedInventoryLine.sizeOfFacilityArray() > 0) {
				Location location = getIssuedLocation(issuedInventoryLine);
				if(location != null) {
					issuedMaterial.changeIssuedLocation(location);
				}

				String storeLocation = getStoreLocation(issuedInventoryLine);
				if (StringUtils.isNotEmpty(storeLocation)){
					issuedMaterial.changeStoreLocation(storeLocation);
				}


			}

			// The user area is pulled out as IssueInventoryLineUserAreaType and its
			// user-configurable fields are turned into a map keyed by field name. An empty map
			// leaves every UCF untouched.
			if (  issuedInventoryLine.isSetUserArea() ){
				IssueInventoryLineUserAreaType issueInventoryLineUserArea = (IssueInventoryLineUserAreaType)oagiUtils.getObjectFromAnyTypeByType(issuedInventoryLine.getUserArea(), IssueInventoryLineUserAreaType.type);

				if ( issueInventoryLineUserArea != null  && issueInventoryLineUserArea.getUserConfigurableFields() != null  ) {
					HashMap ucfList = oagiUtils.getUserConfigurableFields(issueInventoryLineUserArea.getUserConfigurableFields() );
					if(ucfList.size() > 0) {
						// Map user defined fields from Solumina  User Configurable Fields (UserConfigurableFieldsType)
						if (ucfList.containsKey("IssuedItemVarChar1")){
							issuedMaterial.setUcfItemIssuedVch1((String)ucfList.get("IssuedItemVarChar1"));
						} 
						if (ucfList.containsKey("IssuedItemVarChar2")) {
							issuedMaterial.setUcfItemIssuedVch2((String)ucfList.get("IssuedItemVarChar2"));
						} 
						if(ucfList.containsKey("IssuedItemVarChar3")){
							issuedMaterial.setUcfItemIssuedVch3((String)ucfList.get("IssuedItemVarChar3"));
						}

						if(ucfList.containsKey("IssuedItemVarChar4")) {
							issuedMaterial.setUcfItemIssuedVch4((String)ucfList.get("IssuedItemVarChar4"));
						}
						if(ucfList.containsKey("IssuedItemVarChar5")) {
							issuedMaterial.setUcfItemIssuedVch5((String)ucfList.get("IssuedItemVarChar5"));
						}	
						if(ucfList.containsKey("IssuedItemVarChar6")) {
							issuedMaterial.setUcfItemIssuedVch6((String)ucfList.get("IssuedItemVarChar6"));
						}	
						if(ucfList.containsKey("IssuedItemVarChar7")) {
							issuedMaterial.setUcfItemIssuedVch7((String)ucfList.get("IssuedItemVarChar7"));
						}
						if(ucfList.containsKey("IssuedItemVarChar8")) {
							issuedMaterial.setUcfItemIssuedVch8((String)ucfList.get("IssuedItemVarChar8"));
						}
						if(ucfList.containsKey("IssuedItemVarChar9")) {
							issuedMaterial.setUcfItemIssuedVch9((String)ucfList.get("IssuedItemVarChar9"));
						}	
						if(ucfList.containsKey("IssuedItemVarChar10")) {
							issuedMaterial.setUcfItemIssuedVch10((String)ucfList.get("IssuedItemVarChar10"));
						}
						if(ucfList.containsKey("IssuedItemVarChar11")){
							issuedMaterial.setUcfItemIssuedVch11((String)ucfList.get("IssuedItemVarChar11"));
						} 
						if (ucfList.containsKey("IssuedItemVarChar12")) {
							issuedMaterial.setUcfItemIssuedVch12((String)ucfList.get("IssuedItemVarChar12"));
						} 
						if(ucfList.containsKey("IssuedItemVarChar13")){
							issuedMaterial.setUcfItemIssuedVch13((String)ucfList.get("IssuedItemVarChar13"));
						}
						if(ucfList.containsKey("IssuedItemVarChar14")) {
							issuedMaterial.setUcfItemIssuedVch14((String)ucfList.get("IssuedItemVarChar14"));
						}
						if(ucfList.containsKey("IssuedItemVarChar15")) {
							issuedMaterial.setUcfItemIssuedVch15((String)ucfList.get("IssuedItemVarChar15"));
						}	

						//UDFFlags
						if (ucfList.containsKey("IssuedItemFlag1") && StringUtils.isNotBlank(ucfList.get("IssuedItemFlag1").toString()) ) {
							if (ucfList.get("IssuedItemFlag1").toString().trim().length() > 1 ){
								message.raiseBISError("MFI_99D5216FA7AC4140A1F3D564062A7761", ucfList.get("IssuedItemFlag1").toString());
							}
							else{
								issuedMaterial.setUcfItemIssuedFlag1(ConversionUtils.toCharacterCheck(ucfList.get("IssuedItemFlag1").toString().trim()));
							}


						}
						if (ucfList.containsKey("IssuedItemFlag2") && StringUtils.isNotBlank(ucfList.get("IssuedItemFlag2").toString()) ) {
							if (ucfList.get("IssuedItemFlag2").toString().trim().length() > 1 ){
								message.raiseBISError("MFI_0EBB4F2ABD9B42CCA5794055A5D5D6B0", ucfList.get("IssuedItemFlag2").toString());
							} 
							else {
								issuedMaterial.setUcfItemIssuedFlag2(ConversionUtils.toCharacterCheck(ucfList.get("IssuedItemFlag2").toString().trim()));
							} 


						}

						if (ucfList.containsKey("IssuedItemFlag3") && StringUtils.isNotBlank(ucfList.get("IssuedItemFlag3").toString()) ) {
							if (ucfList.get("IssuedItemFlag3").toString().trim().length() > 1 ){
								message.raiseBISError("MFI_DFB3660797864B16BDA0ABC11551F4DD", ucfList.get("IssuedItemFlag3").toString());
							} 
							else {
								issuedMaterial.setUcfItemIssuedFlag3(ConversionUtils.toCharacterCheck(ucfList.get("IssuedItemFlag3").toString().trim()));
							} 


						}

						if (ucfList.containsKey("IssuedItemFlag4") && StringUtils.isNotBlank(ucfList.get("IssuedItemFlag4").toString()) ) {
							if (ucfList.get("IssuedItemFlag4").toString().trim().length() > 1 ){
								message.raiseBISError("MFI_24010F5EC34E4954AE32084B34CD68B4", ucfList.get("IssuedItemFlag4").toString());
							} 
							else {
								issuedMaterial.setUcfItemIssuedFlag4(ConversionUtils.toCharacterCheck(ucfList.get("IssuedItemFlag4").toString().trim()));
							} 									

						}

						if (ucfList.containsKey("IssuedItemFlag5") && StringUtils.isNotBlank(ucfList.get("IssuedItemFlag5").toString()) ) {
							if (ucfList.get("IssuedItemFlag5").toString().trim().length() > 1 ){
								message.raiseBISError("MFI_2C66B42ED5274DDB8ED55683AB900FD3", ucfList.get("IssuedItemFlag5").toString());
							} 
							else {
								issuedMaterial.setUcfItemIssuedFlag5(ConversionUtils.toCharacterCheck(ucfList.get("IssuedItemFlag5").toString().trim()));
							}


						}

						// Text

						if (ucfList.containsKey("IssuedItemText1")) {
							issuedMaterial.setUcfItemIssuedText1((String)ucfList.get("IssuedItemText1"));
						}	
						if (ucfList.containsKey("IssuedItemText2")) {
							issuedMaterial.setUcfItemIssuedText2((String)ucfList.get("IssuedItemText2"));
						}	
						if (ucfList.containsKey("IssuedItemText3")) {
							issuedMaterial.setUcfItemIssuedText3((String)ucfList.get("IssuedItemText3"));
						}	
						if (ucfList.containsKey("IssuedItemText4")) {
							issuedMaterial.setUcfItemIssuedText4((String)ucfList.get("IssuedItemText4"));
						}
						if(ucfList.containsKey("IssuedItemText5")) {
							issuedMaterial.setUcfItemIssuedText5((String)ucfList.get("IssuedItemText5"));
						}  

						//Number
						if (ucfList.containsKey("IssuedItemNumber1") ) {
							issuedMaterial.setUcfItemIssuedNum1(ConversionUtils.toBigDecimal(ucfList.get("IssuedItemNumber1")));
						}

						if (ucfList.containsKey("IssuedItemNumber2")) {
							issuedMaterial.setUcfItemIssuedNum2(ConversionUtils.toBigDecimal(ucfList.get("IssuedItemNumber2")));
						}

						if (ucfList.containsKey("IssuedItemNumber3")) {
							issuedMaterial.setUcfItemIssuedNum3(ConversionUtils.toBigDecimal(ucfList.get("IssuedItemNumber3")));
						}

						if (ucfList.containsKey("IssuedItemNumber4")) {
							issuedMaterial.setUcfItemIssuedNum4(ConversionUtils.toBigDecimal(ucfList.get("IssuedItemNumber4")));
						}

						if (ucfList.containsKey("IssuedItemNumber5")) {
							issuedMaterial.setUcfItemIssuedNum5(ConversionUtils.toBigDecimal(ucfList.get("IssuedItemNumber5")));
						}	

						//Date
						if(ucfList.containsKey("IssuedItemDate1")) {
							Date itemDate1 = ConversionUtils.toDate(ucfList.get("IssuedItemDate1"));
							if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate1))){
								// this placeholder date stands for no value
								issuedMaterial.setUcfItemIssuedDate1(null); 
							}
							else {
								issuedMaterial.setUcfItemIssuedDate1( itemDate1 );
							}
						}

						// Dates 2 to 5 follow the same placeholder rule as date 1.
						if(ucfList.containsKey("IssuedItemDate2")) {
							Date itemDate2 = ConversionUtils.toDate(ucfList.get("IssuedItemDate2"));
							if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate2))){
								issuedMaterial.setUcfItemIssuedDate2(null); 

							}
							else {
								issuedMaterial.setUcfItemIssuedDate2( itemDate2);
							}
						}

						if(ucfList.containsKey("IssuedItemDate3")) {
							Date itemDate3 = ConversionUtils.toDate(ucfList.get("IssuedItemDate3"));
							if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate3))){
								issuedMaterial.setUcfItemIssuedDate3(null); 

							}
							else {
								issuedMaterial.setUcfItemIssuedDate3( itemDate3);
							}
						}

						if(ucfList.containsKey("IssuedItemDate4")) {
							Date itemDate4 =ConversionUtils.toDate(ucfList.get("IssuedItemDate4"));
							if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate4))){
								issuedMaterial.setUcfItemIssuedDate4( null); 

							}
							else {
								issuedMaterial.setUcfItemIssuedDate4(itemDate4);
							}
						}

						if(ucfList.containsKey("IssuedItemDate5")) {
							Date itemDate5 =ConversionUtils.toDate(ucfList.get("IssuedItemDate5"));

							if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate5))){
								issuedMaterial.setUcfItemIssuedDate5(null); 

							}
							else {
								issuedMaterial.setUcfItemIssuedDate5( itemDate5);
							} 
						}

					} // end if(ucfList.size() > 0)
				}
			}
		}

		return issuedMaterial;
	}
	/**
	 * isPlannedPart picks either the PLANNED_* or the ISSUED_* part ID and user fields. The part
	 * ID is always set, but a blank description or classification is skipped, so any value already
	 * stored under that key stays.
	 */
	protected void mapPlannedPartOrIssuedPartInformation(IssuedMaterial issuedMaterial, ItemBase itemBase, boolean isPlannedPart, ItemType itemType) {

		if(isPlannedPart) {
			issuedMaterial.changePlannedPartID(itemBase.getPartId());

			if (StringUtils.isNotBlank(itemBase.getDescription())) {
				issuedMaterial.setUserField("PLANNED_PART_TITLE",itemBase.getDescription());
			}

			if (StringUtils.isNotBlank(itemBase.getClassification())) {
				issuedMaterial.setUserField("PLANNED_PART_TYPE",itemBase.getClassification());
			}
		} else {
			issuedMaterial.changeIssuedPartID(itemBase.getPartId());

			if (StringUtils.isNotBlank(itemBase.getDescription())) {
				issuedMaterial.setUserField("ISSUED_PART_TITLE",itemBase.getDescription());
			}

			if (StringUtils.isNotBlank(itemBase.getClassification())) {
				issuedMaterial.setUserField("ISSUED_PART_TYPE",itemBase.getClassification());
			}
		}
	}

	/**
	 * Matches Facility elements that have an IDs/ID with sequence 1 named WorkLocation. One match
	 * is mapped to a Location, several raise an error, and none gives null.
	 */
	protected Location getIssuedLocation(IssueInventoryLineType issuedInventoryLine) throws MappingException {
		Location location = null;

		XmlObject[] searchResult = oagiUtils.getObjectFromXpath(issuedInventoryLine, "//Facility[IDs/ID[@sequence=1 and @sequenceName='WorkLocation']]",oagiUtils.getNamespaceDeclaration() );
		if(searchResult != null) {
			if(searchResult.length == 1) {
				location = OAGIToSolumina.mapLocationFromFacility(((FacilityType) searchResult[0]) );
			} else if(searchResult.length > 1) {
				message.raiseBISError("MFI_011523F8D8C8479EAA0C9DF8016B82C6");
			}
		}

		return location;

	}

	/**
	 * Selects the StoreLocation ID element itself rather than its Facility and returns that
	 * element's text. One match gives the value, several raise an error, and none gives null.
	 */
	protected String getStoreLocation(IssueInventoryLineType issuedInventoryLine) throws MappingException {
		String storeLocation = null;

		XmlObject[] searchResult = oagiUtils.getObjectFromXpath(issuedInventoryLine, "//Facility/IDs/ID[@sequence=1 and @sequenceName='StoreLocation']", oagiUtils.getNamespaceDeclaration());
		if(searchResult != null) {
			if(searchResult.length == 1) {
				storeLocation =  ((SequencedIDType) searchResult[0]).getStringValue();

			} else if(searchResult.length > 1) {
				message.raiseBISError("MFI_9CF77D145B5D418DBAA68CF5E819B0FC");
			}
		}

		return storeLocation;
	}

	/**
	 * Injects the sink for BIS errors. It must be set before map is called.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * Injects the helper behind the XPath lookups and user-area parsing. It must be set before map
	 * is called.
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}
}
