package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.execution.order.WorkOrderRequest;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.execution.order.integration.WorkOrderOperationMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.ProductionOrderHeaderUserAreaDocument;
import com.alvotor.solumina.oagis.ProductionOrderHeaderUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.CodeType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.ItemInstanceType;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.LotType;
import org.openapplications.oagis.x9.NoteType;
import org.openapplications.oagis.x9.ProcessProductionOrderDocument;
import org.openapplications.oagis.x9.ProductionOrderHeaderType;
import org.openapplications.oagis.x9.ProductionOrderType;
import org.openapplications.oagis.x9.QuantityType;
import org.openapplications.oagis.x9.SerializedLotType;
import org.openapplications.oagis.x9.TimePeriodType;

/**
 * Maps work order requests onto OAGIS production order documents, covering the action
 * code, the production order header and the user-configurable fields.
 */
public class WorkOrderMapperImpl implements WorkOrderMapper {

	private WorkOrderOperationMapper workOrderOperationMapper = null;

	private IMessage message = null;
	private WorkOrderDao workOrderApplicationDao = null;
	private IOperationDao operationDao = null;
	private IOAGIUtils oagiUtils;

	/**
	 * This method is used to map a work order request into a OAGIS
	 * ProcessProductionOrderDocument.
	 * 
	 * @param outboundActions
	 * @param processProductionOrderDocument
	 */
	@Override
	public void mapWorkOrderRequest(MappingAction[] outboundActions, ProcessProductionOrderDocument processProductionOrderDocument) {
		// Each action appends one ProductionOrder and one ActionExpression, so N actions yield N
		// orders in DataArea order; an empty array leaves the document unchanged.
		for (int i = 0; i < outboundActions.length; i++) {
			MappingAction workOrderAction = outboundActions[i];
			ActionCode actionCode = workOrderAction.getActionCode();

			// The source object must be a WorkOrderRequest; any other type fails this cast.
			WorkOrderRequest workOrderRequest = (WorkOrderRequest) workOrderAction.getSourceObject();
			 // This variable is normally used to fill the data area of the document.
			ProductionOrderType productionOrderType = processProductionOrderDocument.getProcessProductionOrder().getDataArea().addNewProductionOrder();
			// Set the action code in the document.
			setActionCode(actionCode, workOrderRequest, processProductionOrderDocument);
			// Map the work order into the document object.
			mapProductionOrderType(workOrderRequest, productionOrderType);
		}
	}

	/**
	 * This method is used to set the action code for the map.
	 * 
	 * @param actionCode
	 * @param workOrder
	 * @param processProductionOrderDocument
	 */
	protected void setActionCode(ActionCode actionCode, WorkOrderRequest workOrder, ProcessProductionOrderDocument processProductionOrderDocument) {
		// This string expression will be used to be set in the document 
		String actionEx = "/ProcessProductionOrder/DataArea/ProductionOrder[1]";
		// The action expression contains the action code and a key to the object that the action code is being applied to.
		ActionExpressionType actionExpression = processProductionOrderDocument.getProcessProductionOrder().getDataArea().getProcess().getActionCriteriaArray(0).addNewActionExpression();
		// Only the ActionExpression in criteria 0 is written, and each call appends a new one, so
		// the document needs an existing Process with at least one ActionCriteria before mapping
		// starts.
		actionExpression.setActionCode(actionCode.toString());
		// The expression always points at ProductionOrder[1], even when several actions add
		// several production orders, so every action code targets the first order.
		actionExpression.setStringValue(actionEx);
	}

	/**
	 * This method is used to map a work order request into a OAGIS
	 * ProductionOrderType.
	 * 
	 * @param workOrderRequest
	 * @param productionOrderType
	 */
	protected void mapProductionOrderType(WorkOrderRequest workOrderRequest, ProductionOrderType productionOrderType) {
		// Start mapping the properties, we will start with the document ID because it is a complex object.
		ProductionOrderHeaderType productionOrderHeader = productionOrderType.addNewProductionOrderHeader();
		// The plan number, revision and version together form the alternate document ID; absent
		// values become empty strings so the RevisionID and VariationID elements are always
		// present.
		DocumentIDType alternateDocumentID = productionOrderHeader.addNewAlternateDocumentID();
		// These fixed agency and scheme values mark the ID as a work plan issued by the MES side.
		alternateDocumentID.setAgencyRole("MES");
		IdentifierType id = alternateDocumentID.addNewID();
		id.setSchemeID("WorkPlan");
		id.setSchemeAgencyID("Solumina");
		if (StringUtils.isNotEmpty(workOrderRequest.getPlanNumber()))
			id.setStringValue(workOrderRequest.getPlanNumber());
		else
			id.setStringValue("");
		// Revision and version are written with toString(), so a numeric revision 3 appears as
		// "3".
		if (workOrderRequest.getPlanRevision() != null)
			alternateDocumentID.addNewRevisionID().setStringValue(workOrderRequest.getPlanRevision().toString());
		else
			alternateDocumentID.addNewRevisionID().setStringValue("");
		if (workOrderRequest.getPlanVersion() != null)
			alternateDocumentID.addNewVariationID().setStringValue(workOrderRequest.getPlanVersion().toString());
		else
			alternateDocumentID.addNewVariationID().setStringValue("");

		// The note type object is used several times on the production order header. For the first seen we create the it and use it.
		NoteType note = productionOrderHeader.addNewNote();
		// The first note is always created, holding the request note or an empty string, so
		// readers can rely on two Note elements in this order: request note, then order type.
		if (StringUtils.isNotEmpty(workOrderRequest.getRequestNote()))
			note.setStringValue(workOrderRequest.getRequestNote());
		else
			note.setStringValue("");
		// For the second time we must create another note type object and define the type it will be working with.
		NoteType noteSoluminaOrderType = productionOrderHeader.addNewNote();
		// Both branches set the type to SoluminaOrderType; only the text differs, empty when the
		// request has no order type.
		if (StringUtils.isNotEmpty(workOrderRequest.getOrderType())) {
			noteSoluminaOrderType.setType("SoluminaOrderType");
			noteSoluminaOrderType.setStringValue(workOrderRequest.getOrderType());
		} else {
			noteSoluminaOrderType.setType("SoluminaOrderType");
			noteSoluminaOrderType.setStringValue("");
		}

		// Set the item instance by using the part number but set the value to the item ID ID
		if (StringUtils.isNotEmpty(workOrderRequest.getPartNumber())) {
			ItemInstanceType itemInstance = productionOrderHeader.addNewItemInstance();
			itemInstance.addNewItemID().addNewID().setStringValue(workOrderRequest.getPartNumber());
		}
		// Set the part change as the revision of the first item ID.
		if (StringUtils.isNotEmpty(workOrderRequest.getPartChange())) {
			ItemInstanceType itemInstance;
			// When the part number block ran, the ItemInstance it created is reused here so the
			// revision lands on that same ItemID instead of a second instance.
			if (productionOrderHeader.getItemInstance() == null)
				itemInstance = productionOrderHeader.addNewItemInstance();
			else
				itemInstance = productionOrderHeader.getItemInstance();
			ItemIDType itemID;
			// getItemIDArray(0) on an instance with no ItemID is out of range rather than null
			// under XMLBeans array access, so this branch is only reliably reached after the part
			// number block above has added an ItemID; a part change without a part number reaches
			// it with an empty ItemInstance.
			if (itemInstance.getItemIDArray(0) == null)
				itemID = itemInstance.addNewItemID();
			else
				itemID = itemInstance.getItemIDArray(0);
			itemID.addNewRevisionID().setStringValue(workOrderRequest.getPartChange());
		}
		// Set the site ID object as the assigned work location
		LocationType location = productionOrderHeader.addNewSite();
		// Site ID is always written, empty when no assigned work location is given.
		if (StringUtils.isNotEmpty(workOrderRequest.getAssignedWorkLocation()))
			location.addNewID().setStringValue(workOrderRequest.getAssignedWorkLocation());
		else
			location.addNewID().setStringValue("");
		// Set the order quantity if one was specified. If not we just leave it out.
		if (workOrderRequest.getOrderQuantity() != null) {
			// A zero quantity is still written; only a null quantity leaves the element out.
			QuantityType quantity = productionOrderHeader.addNewOrderQuantity();
			quantity.setBigDecimalValue(workOrderRequest.getOrderQuantity());
		}
		// Set the forecasted time period if the start date was specified. If not we just leave it out. 
		if (workOrderRequest.getScheduleStartDate() != null) {
			TimePeriodType timePeriod = productionOrderHeader.addNewForecastedTimePeriod();
			// The end date is only looked at when a start date exists, so an end date alone is
			// dropped.
			timePeriod.xsetStartDateTime(oagiUtils.dateToDateTimeType(workOrderRequest.getScheduleStartDate()));
			// At this point we set the end date if one was specified.
			if (workOrderRequest.getScheduleEndDate() != null)
				timePeriod.xsetEndDateTime(oagiUtils.dateToDateTimeType(workOrderRequest.getScheduleEndDate()));
		}
		// In a similar fashion to that if the first note we have to go through the process of creating a reason code and then setting the name on it.
		if (StringUtils.isNotEmpty(workOrderRequest.getErpOrderType())) {
			// The ERP order type goes into a ReasonCode named OrderType, separate from the
			// SoluminaOrderType note.
			CodeType reasonCode = productionOrderHeader.addNewReasonCode();
			reasonCode.setName("OrderType");
			reasonCode.setStringValue(workOrderRequest.getErpOrderType());
		}

		// This function is used to set the lot and possibly the serial number if
		// they are there.
		Map unitMap = workOrderRequest.getOrderUnits();
		// The lot-section guard looks only at the first key of getOrderUnits(); if that unit has
		// neither a lot nor a serial number, no SerializedLot is written even when later units
		// carry values. Map iteration order decides which unit counts as first, so a HashMap can
		// give different results for the same units. An empty map or a null key set skips the
		// section; a null map throws.
		Iterator<UnitID> unitIter = unitMap.keySet().iterator();
		// FUTURE REFACTORING: This is extremely nested. It should be refactored to be in its own method but more importantly the logic may need to be changed.
		if (unitIter.hasNext() && (StringUtils.isNotBlank(((UnitID) workOrderRequest.getOrderUnits().keySet().iterator().next()).getLotNumber()) || StringUtils.isNotBlank(((UnitID) workOrderRequest.getOrderUnits().keySet().iterator().next()).getSerialNumber()))) { 
			// Create serial lot type object so that we can add the lot object.	
			SerializedLotType serializedLot = productionOrderHeader.addNewSerializedLot();
			// Loop though the lot/serial for the work order
			while (unitIter.hasNext()) {
				// Every unit gets its own Lot element, even one whose lot and serial are both
				// empty or "N/A", so the Lot count always equals the number of map keys.
				UnitID unitID = unitIter.next();
				LotType lotType = serializedLot.addNewLot();					
				// Only map the lot if it is not "N/A".
				if (StringUtils.isNotEmpty(unitID.getLotNumber()) && !SoluminaUtils.stringEquals(unitID.getLotNumber(), "N/A"))
					lotType.addNewLotIDs().addNewID().setStringValue(unitID.getLotNumber());
				else
					lotType.addNewLotIDs().addNewID().setStringValue("");
				// Only map the serial number if it is not "N/A".
				if (StringUtils.isNotEmpty(unitID.getSerialNumber()) && !SoluminaUtils.stringEquals(unitID.getSerialNumber(), "N/A")) {
					// Serial numbers that are empty or "N/A" get no SerialNumber element, unlike
					// lots, which fall back to an empty ID.
					String serialNumber = unitID.getSerialNumber();
					lotType.addNewSerialNumber().setStringValue(serialNumber);
				}
			}
		
		}

		// This code isn't as bad as we would need to go two identifierType object deep if we just need the last one then we can do it in one line.
		IdentifierType distributionIdType = productionOrderHeader.addNewDistribution().addNewProjectReference().addNewID();
		// The labor account is written under Distribution/ProjectReference with scheme Labor,
		// always present and empty when no account is set.
		distributionIdType.setSchemeID("Labor");
		if (StringUtils.isNotEmpty(workOrderRequest.getAccountLabor()))
			distributionIdType.setStringValue(workOrderRequest.getAccountLabor());
		else
			distributionIdType.setStringValue("");
		// FUTURE REFACTORING: The extension management needs to get moved to its own method or possibly out of this method entirely.
		// handling extensions starts here
		ProductionOrderHeaderUserAreaType productionOrderHeaderUserArea = null;
		// The header was just created above, so this test always finds no user area and takes the
		// first branch; the else branch reuses an existing extension or adds one beside other
		// content.
		if (!productionOrderHeader.isSetUserArea()){
			// no userArea yet
			productionOrderHeaderUserArea = (ProductionOrderHeaderUserAreaType) oagiUtils.addObjectToAnyType(
					productionOrderHeader.addNewUserArea()
					, ProductionOrderHeaderUserAreaDocument.Factory.newInstance().addNewProductionOrderHeaderUserArea()
			);	
		} else {
			productionOrderHeaderUserArea = (ProductionOrderHeaderUserAreaType) oagiUtils.getObjectFromAnyTypeByType(productionOrderHeader.getUserArea(),  ProductionOrderHeaderUserAreaType.type);
			// A user area that holds other content but no header extension gets the extension
			// appended rather than replaced.
			if (productionOrderHeaderUserArea == null) {
				// non-empty userArea without productionOrderHeaderUserArea
				productionOrderHeaderUserArea = (ProductionOrderHeaderUserAreaType) oagiUtils.addObjectToAnyType(
						productionOrderHeader.getUserArea()
						, ProductionOrderHeaderUserAreaDocument.Factory.newInstance().addNewProductionOrderHeaderUserArea()
				);	
			}
		}
		// Set the program to the value that was pass in on the request
		IdentifierType programType = productionOrderHeaderUserArea.addNewProgram();
		// Program is always written, empty when the request has none.
		if (StringUtils.isNotEmpty(workOrderRequest.getProgram()))
			programType.setStringValue(workOrderRequest.getProgram());
		else
			programType.setStringValue("");
		// Map the UCFs that are set into the document.
		UserConfigurableFieldType userConfigurableField = productionOrderHeaderUserArea.addNewUserConfigurableFields();
		// Each user configurable field is added only when non-null, so an empty string is still
		// written while null is left out; the name passed twice serves as both identifiers.
		if (workOrderRequest.getUcfWORequestVch1() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch1(), "WorkOrderRequestVarChar1", "WorkOrderRequestVarChar1");
		if (workOrderRequest.getUcfWORequestVch2() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch2(), "WorkOrderRequestVarChar2", "WorkOrderRequestVarChar2");
		if (workOrderRequest.getUcfWORequestVch3() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch3(), "WorkOrderRequestVarChar3", "WorkOrderRequestVarChar3");
		if (workOrderRequest.getUcfWORequestVch4() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch4(), "WorkOrderRequestVarChar4", "WorkOrderRequestVarChar4");
		if (workOrderRequest.getUcfWORequestVch5() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch5(), "WorkOrderRequestVarChar5", "WorkOrderRequestVarChar5");
		if (workOrderRequest.getUcfWORequestVch6() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch6(), "WorkOrderRequestVarChar6", "WorkOrderRequestVarChar6");
		if (workOrderRequest.getUcfWORequestVch7() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch7(), "WorkOrderRequestVarChar7", "WorkOrderRequestVarChar7");
		if (workOrderRequest.getUcfWORequestVch8() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch8(), "WorkOrderRequestVarChar8", "WorkOrderRequestVarChar8");
		if (workOrderRequest.getUcfWORequestVch9() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch9(), "WorkOrderRequestVarChar9", "WorkOrderRequestVarChar9");
		if (workOrderRequest.getUcfWORequestVch10() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch10(), "WorkOrderRequestVarChar10", "WorkOrderRequestVarChar10");
		if (workOrderRequest.getUcfWORequestVch11() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch11(), "WorkOrderRequestVarChar11", "WorkOrderRequestVarChar11");
		if (workOrderRequest.getUcfWORequestVch12() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch12(), "WorkOrderRequestVarChar12", "WorkOrderRequestVarChar12");
		if (workOrderRequest.getUcfWORequestVch13() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch13(), "WorkOrderRequestVarChar13", "WorkOrderRequestVarChar13");
		if (workOrderRequest.getUcfWORequestVch14() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch14(), "WorkOrderRequestVarChar14", "WorkOrderRequestVarChar14");
		if (workOrderRequest.getUcfWORequestVch15() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch15(), "WorkOrderRequestVarChar15", "WorkOrderRequestVarChar15");
		if (workOrderRequest.getUcfWORequestFlag1() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestFlag1(), "WorkOrderRequestFlag1", "WorkOrderRequestFlag1");
		if (workOrderRequest.getUcfWORequestFlag2() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestFlag2(), "WorkOrderRequestFlag2", "WorkOrderRequestFlag2");
		if (workOrderRequest.getUcfWORequestFlag3() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestFlag3(), "WorkOrderRequestFlag3", "WorkOrderRequestFlag3");
		if (workOrderRequest.getUcfWORequestFlag4() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestFlag4(), "WorkOrderRequestFlag4", "WorkOrderRequestFlag4");
		if (workOrderRequest.getUcfWORequestFlag5() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestFlag5(), "WorkOrderRequestFlag5", "WorkOrderRequestFlag5");
		// The following properties are of type text.
		if (workOrderRequest.getUcfWORequestVch2551() != null)
			oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderRequest.getUcfWORequestVch2551(), "WorkOrderRequestText1", "WorkOrderRequestText1");
		// The 255 and 4000 character fields are mapped as Text1 to Text5, in this order.
		if (workOrderRequest.getUcfWORequestVch2552() != null)
			oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderRequest.getUcfWORequestVch2552(), "WorkOrderRequestText2", "WorkOrderRequestText2");
		if (workOrderRequest.getUcfWORequestVch2553() != null)
			oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderRequest.getUcfWORequestVch2553(), "WorkOrderRequestText3", "WorkOrderRequestText3");
		if (workOrderRequest.getUcfWORequestVch40001() != null)
			oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderRequest.getUcfWORequestVch40001(), "WorkOrderRequestText4", "WorkOrderRequestText4");
		if (workOrderRequest.getUcfWORequestVch40002() != null)
			oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderRequest.getUcfWORequestVch40002(), "WorkOrderRequestText5", "WorkOrderRequestText5");
		// The number getters' values are cast to BigDecimal, so a value of any other Number type
		// fails here.
		if (workOrderRequest.getUcfWORequestNumber1() != null)
			oagiUtils.addUserConfigurableNumberType(userConfigurableField, (BigDecimal) workOrderRequest.getUcfWORequestNumber1(), "WorkOrderRequestNumber1", "WorkOrderRequestNumber1");
		if (workOrderRequest.getUcfWORequestNumber2() != null)
			oagiUtils.addUserConfigurableNumberType(userConfigurableField, (BigDecimal) workOrderRequest.getUcfWORequestNumber2(), "WorkOrderRequestNumber2", "WorkOrderRequestNumber2");
		if (workOrderRequest.getUcfWORequestNumber3() != null)
			oagiUtils.addUserConfigurableNumberType(userConfigurableField, (BigDecimal) workOrderRequest.getUcfWORequestNumber3(), "WorkOrderRequestNumber3", "WorkOrderRequestNumber3");
		if (workOrderRequest.getUcfWORequestNumber4() != null)
			oagiUtils.addUserConfigurableNumberType(userConfigurableField, (BigDecimal) workOrderRequest.getUcfWORequestNumber4(), "WorkOrderRequestNumber4", "WorkOrderRequestNumber4");
		if (workOrderRequest.getUcfWORequestNumber5() != null)
			oagiUtils.addUserConfigurableNumberType(userConfigurableField, (BigDecimal) workOrderRequest.getUcfWORequestNumber5(), "WorkOrderRequestNumber5", "WorkOrderRequestNumber5");
		if (workOrderRequest.getUcfWORequestDate1() != null)
			oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderRequest.getUcfWORequestDate1(), "WorkOrderRequestDate1", "WorkOrderRequestDate1");
		if (workOrderRequest.getUcfWORequestDate2() != null)
			oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderRequest.getUcfWORequestDate2(), "WorkOrderRequestDate2", "WorkOrderRequestDate2");
		if (workOrderRequest.getUcfWORequestDate3() != null)
			oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderRequest.getUcfWORequestDate3(), "WorkOrderRequestDate3", "WorkOrderRequestDate3");
		if (workOrderRequest.getUcfWORequestDate4() != null)
			oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderRequest.getUcfWORequestDate4(), "WorkOrderRequestDate4", "WorkOrderRequestDate4");
		if (workOrderRequest.getUcfWORequestDate5() != null)
			oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderRequest.getUcfWORequestDate5(), "WorkOrderRequestDate5", "WorkOrderRequestDate5");
	}

	public WorkOrderOperationMapper getWorkOrderOperationMapper() {
		return workOrderOperationMapper;
	}

	public void setWorkOrderOperationMapper(WorkOrderOperationMapper workOrderOperationMapper) {
		this.workOrderOperationMapper = workOrderOperationMapper;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setWorkOrderApplicationDao(WorkOrderDao workOrderApplicationDao) {
		this.workOrderApplicationDao = workOrderApplicationDao;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}
}
