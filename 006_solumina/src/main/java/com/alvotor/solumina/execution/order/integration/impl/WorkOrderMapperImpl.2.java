package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.Reference;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.oagis.WorkOrderHeaderUserAreaDocument;
import com.alvotor.solumina.oagis.WorkOrderHeaderUserAreaType;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openapplications.oagis.x9.BOMReferenceType;
import org.openapplications.oagis.x9.CodeType;
import org.openapplications.oagis.x9.DescriptionType;
import org.openapplications.oagis.x9.DistributionType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.ItemInstanceType;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.LotType;
import org.openapplications.oagis.x9.PartyType;
import org.openapplications.oagis.x9.ProjectReferenceType;
import org.openapplications.oagis.x9.QuantityType;
import org.openapplications.oagis.x9.SequencedCodeType;
import org.openapplications.oagis.x9.SerializedLotType;
import org.openapplications.oagis.x9.TimePeriodType;
import org.openapplications.oagis.x9.WorkOrderHeaderType;
import org.openapplications.oagis.x9.WorkOrderType;

public class WorkOrderMapperImpl implements WorkOrderMapper {

    Log logger = LogFactory.getLog(getClass());
    
    @Reference private IChangeRequest changeRequest = null;
    @Reference private IOrderDao orderDao = null;
    
    private IOAGIUtils oagiUtils;

    /**
     * This method fills a new header on the given work order document from the domain order. Every
     * optional value is skipped when it is null; a few string values are also skipped when empty
     * or blank. The order number is required, because it is used to look up linked change
     * requests.
     */
    protected void setupWorkOrderXMLHeader(WorkOrder workOrder, WorkOrderType workOrderType) {

        // WorkOrderID
        WorkOrderHeaderType workOrderHeader = workOrderType.addNewWorkOrderHeader();
        // Only one of ERP or MES fills the id, and ERP takes precedence. If neither value is
        // present, the document id is left empty with no agency role.
        DocumentIDType documentID = workOrderHeader.addNewDocumentID();
        // ERP - the agency role will be used to indicate where the id came from.
        if (workOrder.getExternalErpNo() != null) {
        	// The agency role records which system the id came from, so a receiver can tell an
        	// external ERP number from the internal order number.
        	documentID.setAgencyRole("ERP");
        	IdentifierType id = documentID.addNewID();
            id.setStringValue(workOrder.getExternalErpNo());
        }
        // MES
        else if (workOrder.getOrderID() != null && StringUtils.isNotEmpty(workOrder.getOrderID().getOrderNumber())) {
        	documentID.setAgencyRole("MES");
        	IdentifierType id = documentID.addNewID();
            id.setStringValue(workOrder.getOrderID().getOrderNumber());
        }

        // Description
        if (workOrder.getPlanTitle() != null) {
            DescriptionType description = workOrderHeader.addNewDescription();
            description.setStringValue(workOrder.getPlanTitle());
        }

        //Customer Order Number
        if (StringUtils.isNotEmpty(workOrder.getCustomerOrderNo())) {
            DocumentReferenceType documentReferenceType = workOrderHeader.addNewDocumentReference();
            // The customer order number is written only when it is non-empty, under the type
            // CustomerOrder. This keeps it apart from the ChangeRequest and AlterationRequest
            // references that are added to the same list.
            documentReferenceType.setType2("CustomerOrder");
            documentReferenceType.addNewDocumentID().addNewID().setStringValue(workOrder.getCustomerOrderNo());
        }
        
		// Change requests associated with the order (there may be several)
		String orderId = orderDao.selectOrderIdByOrderNumber(workOrder.getOrderID().getOrderNumber());
		// Every filter is null except the order id, so all change requests linked to this order
		// are returned. The list may be empty, in which case no ChangeRequest reference is
		// written.
		List<Map> associatedChanges = changeRequest.selectChangesAssociate(null, null, null, null, null, null, null, null, null, null, null, null, null, orderId, null);
		for (int i = 0; i < associatedChanges.size(); i++) {
			// Each row is a column map keyed by upper-case column name. CHANGE_NO and CHANGE_TYPE
			// are read as strings and may be null.
			Map assocChange = (Map)associatedChanges.get(i);
			String changeNo = (String)assocChange.get("CHANGE_NO");
			String changeType = (String)assocChange.get("CHANGE_TYPE");
			DocumentReferenceType docRefType = null;
			// A change row without a number adds nothing, not even its type. This is because a
			// reference with no document id would be incomplete.
			if (StringUtils.isNotEmpty(changeNo)) {
				docRefType = workOrderHeader.addNewDocumentReference();
				docRefType.setType2("ChangeRequest");
				// Add the Change No
				docRefType.addNewDocumentID().addNewID().setStringValue(changeNo);
				// Add the Change Type. When the string is not empty, add the element.
				if (StringUtils.isNotEmpty(changeType)) docRefType.addNewType().setStringValue(changeType);
			}
		}

        // Alteration Request
        // Operation and DISPOSITION_APPEND alteration types get no alteration request reference.
        if (!StringUtils.equalsIgnoreCase(workOrder.getAlterationType(), "Operation")
        		&& !StringUtils.equalsIgnoreCase(workOrder.getAlterationType(), "DISPOSITION_APPEND")) {
            // A reference is written if either the change authorisation number or its note is set.
            // Only the number is written into it, so a note alone produces an AlterationRequest
            // reference with no document id.
            if (workOrder.getChgAuthNo() != null
					|| workOrder.getChgAuthNote() != null) {
                DocumentReferenceType drt = workOrderHeader.addNewDocumentReference();
                drt.setType2("AlterationRequest");
                if (workOrder.getChgAuthNo() != null) {
                    drt.addNewDocumentID().addNewID().setStringValue(workOrder.getChgAuthNo());
                }
            }
        }

        // BOM Reference
        if (workOrder.getPartNo() != null) {
            // The part number fills both the BOM document id and the item instance id. The
            // revision and variation steps below build on these elements when they exist.
            BOMReferenceType BOM = workOrderHeader.addNewBOMReference();
            BOM.addNewDocumentID().addNewID().setStringValue(workOrder.getPartNo());

            //NEW ITEM INSTANCE
            ItemInstanceType itemInstance = workOrderHeader.addNewItemInstance();
            itemInstance.addNewItemID().addNewID().setStringValue(workOrder.getPartNo());
        }

        // Extra - Part Change
        if (workOrder.getPartChg() != null) {
            // The part change step runs after the part number step, so it reuses the BOM reference
            // and item instance created there. This lets the revision sit beside the part id
            // instead of in a separate element.
            BOMReferenceType BOM;

            // If BOM does not exist create one
            if (workOrderHeader.getBOMReference() == null) {
                BOM = workOrderHeader.addNewBOMReference();
            } else {
                BOM = workOrderHeader.getBOMReference();
            }

            DocumentIDType bomDocumentID = BOM.getDocumentID();
            if (bomDocumentID == null) {
                bomDocumentID = BOM.addNewDocumentID();
            }
            // The part change is written as a revision in two places: the BOM document id and the
            // first item id. This keeps both elements on the same revision.
            bomDocumentID.addNewRevisionID().setStringValue(workOrder.getPartChg());

            //NEW Part Change
            ItemInstanceType itemInstance;
            if (workOrderHeader.getItemInstance() == null) {
                itemInstance = workOrderHeader.addNewItemInstance();
            } else {
                itemInstance = workOrderHeader.getItemInstance();
            }

            //Item ID
            ItemIDType itemID;
            // Only the first item id receives the revision. One is created when the instance has
            // none, for example when a part change is given without a part number.
            if (itemInstance.sizeOfItemIDArray() == 0 || itemInstance.getItemIDArray(0) == null) {
                itemID = itemInstance.addNewItemID();
            } else {
                itemID = itemInstance.getItemIDArray(0);
            }
            itemID.addNewRevisionID().setStringValue(workOrder.getPartChg());
        }

        if (workOrder.getMfgBomChg() != null) {
            DocumentIDType documentIDBom;
            // create new
            if (workOrderHeader.getBOMReference() == null) {
                // The variation is attached to the BOM document id that the part steps above have
                // already filled, when one exists. Reordering these blocks would split the part
                // number, revision and variation across separate elements.
                documentIDBom = workOrderHeader.addNewBOMReference().addNewDocumentID();
                // There is no document ID
            } else if (workOrderHeader.getBOMReference().getDocumentID() == null) {
                documentIDBom = workOrderHeader.addNewBOMReference().addNewDocumentID();
            } else {
                // It exists
                documentIDBom = workOrderHeader.getBOMReference().getDocumentID();
            }
            // For example, part P-1 with part change B and BOM change 2 yields one document id
            // holding ID P-1, RevisionID B and VariationID 2.
            documentIDBom.addNewVariationID().setStringValue(workOrder.getMfgBomChg());
        }

        // Model is defined in schema to be ManufacturerItemID
        if (workOrder.getModel() != null) {
            // Model, subtype and part number all share a single item instance. Each block creates
            // that instance only if no earlier block has done so.
            ItemInstanceType itemInstance;
            if (workOrderHeader.getItemInstance() == null) {
                itemInstance = workOrderHeader.addNewItemInstance();
            } else {
                itemInstance = workOrderHeader.getItemInstance();
            }
            itemInstance.addNewManufacturerItemID().addNewID().setStringValue(workOrder.getModel());
        }

        // Item Sub Type
        if (workOrder.getItemSubtype() != null) {
            ItemInstanceType itemInstance;
            if (workOrderHeader.getItemInstance() == null) {
                itemInstance = workOrderHeader.addNewItemInstance();
            } else {
                itemInstance = workOrderHeader.getItemInstance();
            }
            // The subtype is written as a single classification code with sequence 1. The sequence
            // is set explicitly because the code type is a sequenced one.
            SequencedCodeType SequencedCode = itemInstance.addNewClassification().addNewCodes().addNewCode();
            SequencedCode.setStringValue(workOrder.getItemSubtype());
            SequencedCode.setSequence(new BigInteger("1"));
        }

        //Assigned Work Location
        if (workOrder.getAsgndWorkLoc() != null && workOrder.getAsgndWorkLoc().getValue() != null) {
            // The site is written only when both the assigned location and its value are present.
            LocationType location = workOrderHeader.addNewSite();
            location.addNewID().setStringValue(workOrder.getAsgndWorkLoc().getValue());
        }

        // Customer ID
        if (workOrder.getOrderCustId() != null) {
            PartyType party = workOrderHeader.addNewParty();
            party.addNewPartyIDs().addNewID().setStringValue(workOrder.getOrderCustId());
        }

        // Priority Code
        if (workOrder.getSchedPriority() != null) {
            CodeType code = workOrderHeader.addNewPriorityCode();
            code.setStringValue(workOrder.getSchedPriority());
        }

        // Order Quantity
        if (workOrder.getOrderQty() != null) {
            QuantityType quantity = workOrderHeader.addNewOrderQuantity();
            quantity.setBigDecimalValue(workOrder.getOrderQty());
        }

        // Forcasted Start Date/Time
        if (workOrder.getSchedStartDate() != null) {
            // When only the end date is set, the end-date block creates the time period itself.
            // When both dates are set, they share one period.
            TimePeriodType timePeriod = workOrderHeader.addNewForecastedTimePeriod();
            timePeriod.xsetStartDateTime(oagiUtils.dateToDateTimeType(workOrder.getSchedStartDate()));
        }


        // Forcasted End Date/Time
        if (workOrder.getSchedEndDate() != null) {
            TimePeriodType timePeriod;
            // The end date goes into the same forecasted period as the start date when one exists,
            // so both dates end up on one element.
            if (workOrderHeader.getForecastedTimePeriod() == null) {
                timePeriod = workOrderHeader.addNewForecastedTimePeriod();
            } else {
                timePeriod = workOrderHeader.getForecastedTimePeriod();
            }
            timePeriod.xsetEndDateTime(oagiUtils.dateToDateTimeType(workOrder.getSchedEndDate()));
        }

        // Add serial/lot information
        if (workOrder.getOrderUnits() != null) {
            // A serialized lot element is added whenever the units map is non-null, even when the
            // map is empty or no unit has a serial or lot number.
            SerializedLotType serializedLot = workOrderHeader.addNewSerializedLot();

            Iterator iter = workOrder.getOrderUnits().keySet().iterator();
            while (iter.hasNext()) {
                // Only the keys of the units map are used here; the map values are ignored. Each
                // key must be a UnitID, or the cast will fail.
                UnitID unitId = (UnitID) iter.next();
                // we verify below if a serial number or a lot should be added
                if (StringUtils.isNotBlank(
                        unitId.getSerialNumber()
                ) || StringUtils.isNotBlank(
                        unitId.getLotNumber()
                )) {
                    LotType lotType = serializedLot.addNewLot();
                    if (StringUtils.isNotBlank(unitId.getSerialNumber())) {
                        lotType.addNewSerialNumber().setStringValue(unitId.getSerialNumber());
                    }
                    if (StringUtils.isNotBlank(unitId.getLotNumber())) {
                        lotType.addNewLotIDs().addNewID().setStringValue(unitId.getLotNumber());
                    }
                }

            }
        }

        // Inventory_Stock_Loc
        if (workOrder.getInventoryStockLoc() != null
                || workOrder.getAccountLabor() != null
                || workOrder.getAccountMaterial() != null) {

            // Any of the three fields triggers this block, and all of them share one distribution
            // and one project reference. Each field is then added only when it is present.
            DistributionType distributionType;
            if (!workOrderHeader.isSetDistribution()) {
                distributionType = workOrderHeader.addNewDistribution();
            } else {
                distributionType = workOrderHeader.getDistribution();
            }
            ProjectReferenceType projectReferenceType = null;
            if (!distributionType.isSetProjectReference()) {
                projectReferenceType = distributionType.addNewProjectReference();
            } else {
                projectReferenceType = distributionType.getProjectReference();
            }
            // Account material
            if (workOrder.getAccountMaterial() != null) {
                IdentifierType identifierType = projectReferenceType.addNewID();
                // The scheme id tells the two account identifiers apart, because both are added as
                // plain IDs under the same project reference. Here material maps to "Inventory"
                // and labour maps to "Labor".
                identifierType.setSchemeID("Inventory");
                identifierType.setStringValue(workOrder.getAccountMaterial());
            }

            if (workOrder.getAccountLabor() != null) {
                IdentifierType identifierType = projectReferenceType.addNewID();
                identifierType.setSchemeID("Labor");
                identifierType.setStringValue(workOrder.getAccountLabor());
            }

            // Inventory stock location
            if (workOrder.getInventoryStockLoc() != null) {
                LocationType location = projectReferenceType.addNewLocation();
                location.addNewID().setStringValue(workOrder.getInventoryStockLoc());
            }

        }

        WorkOrderHeaderUserAreaType workOrderHeaderUserArea = null;
        if (!workOrderHeader.isSetUserArea()) {
            // A work order header carries at most one user area, so a new one is created only when
            // none is set. The order-specific user area object is wrapped inside that generic
            // area, and every later user-area field is written into the object this step returns.
            workOrderHeaderUserArea = (WorkOrderHeaderUserAreaType) oagiUtils.addObjectToAnyType(
                    workOrderHeader.addNewUserArea(),
                    WorkOrderHeaderUserAreaDocument.Factory.newInstance().addNewWorkOrderHeaderUserArea()
            );
        } else {
            // An existing user area may hold other content. The work order user area is searched
            // for by its schema type, so values already placed there are reused rather than
            // duplicated.
            workOrderHeaderUserArea = (WorkOrderHeaderUserAreaType) oagiUtils.getObjectFromAnyTypeByType(workOrderHeader.getUserArea(), WorkOrderHeaderUserAreaType.type);
            logger.debug("workOrderHeaderUserArea ==" + workOrderHeaderUserArea);
            // The user area exists but holds no work order user area yet, so one is appended to
            // it. This keeps workOrderHeaderUserArea non-null for every field below.
            if (workOrderHeaderUserArea == null) {
                workOrderHeaderUserArea = (WorkOrderHeaderUserAreaType) oagiUtils.addObjectToAnyType(
                        workOrderHeader.getUserArea(),
                        WorkOrderHeaderUserAreaDocument.Factory.newInstance().addNewWorkOrderHeaderUserArea()
                );
            }
        }

        //Program
        if (workOrder.getProgram() != null) {
            workOrderHeaderUserArea.addNewProgram().setStringValue(workOrder.getProgram());
        }

        //Project
        if (workOrder.getProject() != null) {
            workOrderHeaderUserArea.addNewProject().setStringValue(workOrder.getProject());
        }

        //Contract_No
        if (workOrder.getContractNo() != null) {
            workOrderHeaderUserArea.addNewContract().setStringValue(workOrder.getContractNo());
        }

        //Eng Part No/Engineering Parent Item
        if (workOrder.getEngPartNo() != null) {

            ItemIDType engineeringParentItemType = null;
            // The engineering parent item is reused if one is already set. The engineering part
            // change is written as its revision only when the engineering part number exists, and
            // is dropped otherwise.
            if (!workOrderHeaderUserArea.isSetEngineeringParentItem()) {
                engineeringParentItemType = workOrderHeaderUserArea.addNewEngineeringParentItem();
            } else {
                engineeringParentItemType = workOrderHeaderUserArea.getEngineeringParentItem();
            }

            engineeringParentItemType.addNewID().setStringValue(workOrder.getEngPartNo());

            if (workOrder.getEngPartChg() != null) {
                engineeringParentItemType.addNewRevisionID().setStringValue(workOrder.getEngPartChg());
            }

        }

        //Engineering Group
        if (workOrder.getEngGroup() != null) {
            workOrderHeaderUserArea.addNewEngineeringGroup().setStringValue(workOrder.getEngGroup());
        }

        //Manufacturing Index Number
        if (workOrder.getMfgIndexNo() != null) {
            workOrderHeaderUserArea.addNewManufacturingIndexNumber().setStringValue(workOrder.getMfgIndexNo());
        }

        //Planning Group
        if (workOrder.getPlgGroup() != null) {
            workOrderHeaderUserArea.addNewPlanningGroup().setStringValue(workOrder.getPlgGroup());
        }

        //Planning Type
        if (workOrder.getPlanType() != null) {
            workOrderHeaderUserArea.addNewPlanType().setStringValue(workOrder.getPlanType());
        }

        //Initial_Stores
        if (workOrder.getInitialStores() != null) {
            workOrderHeaderUserArea.addNewInitialStores().setStringValue(workOrder.getInitialStores());
        }

        //Final_Stores
        if (workOrder.getFinalStores() != null) {
            workOrderHeaderUserArea.addNewFinalStores().setStringValue(workOrder.getFinalStores());
        }

        //Unit Number
        if (workOrder.getUnitNo() != null) {
            workOrderHeaderUserArea.addNewUnitNumber().setStringValue(workOrder.getUnitNo());
        }

        //Unit Type
        if (workOrder.getUnitType() != null) {
            workOrderHeaderUserArea.addNewUnitType().setStringValue(workOrder.getUnitType());
        }

        //Serial Control Indicator
        if (workOrder.getSerialFlag() != null) {
            // The two control indicators are set directly instead of being added as child
            // elements. Their null checks keep an unset flag out of the output.
            workOrderHeaderUserArea.setWorkOrderSerialControlIndicator(workOrder.getSerialFlag());
        }

        //Lot Control Indicator
        if (workOrder.getLotFlag() != null) {
            workOrderHeaderUserArea.setWorkOrderLotControlIndicator(workOrder.getLotFlag());
        }

        //Order Type
        if (workOrder.getOrderType() != null) {
            workOrderHeaderUserArea.addNewWorkOrderType().setStringValue(workOrder.getOrderType());
        }

        //Order UOM
        if (workOrder.getOrderUOM() != null) {
            workOrderHeaderUserArea.addNewWorkOrderUOM().setStringValue(workOrder.getOrderUOM());
        }

        /*
           If any of the values are set then create a user configurable field type and
           inside it a User Configurable Fields list
        */
        if (workOrder.getPlanVch1() != null || workOrder.getPlanVch2() != null || workOrder.getPlanVch3() != null
                || workOrder.getPlanVch4() != null || workOrder.getPlanVch5() != null || workOrder.getPlanVch6() != null
                || workOrder.getPlanVch7() != null || workOrder.getPlanVch8() != null || workOrder.getPlanVch9() != null
                || workOrder.getPlanVch10() != null || workOrder.getPlanVch11() != null || workOrder.getPlanVch12() != null
                || workOrder.getPlanVch13() != null || workOrder.getPlanVch14() != null || workOrder.getPlanVch15() != null
                || workOrder.getPlanFlag1() != null || workOrder.getPlanFlag2() != null || workOrder.getPlanFlag3() != null
                || workOrder.getPlanFlag4() != null || workOrder.getPlanFlag5() != null || workOrder.getOrderVarChar1() != null
                || workOrder.getOrderVarChar2() != null || workOrder.getOrderVarChar3() != null || workOrder.getOrderVarChar4() != null
                || workOrder.getOrderVarChar5() != null || workOrder.getOrderVarChar6() != null || workOrder.getOrderVarChar7() != null
                || workOrder.getOrderVarChar8() != null || workOrder.getOrderVarChar9() != null || workOrder.getOrderVarChar10() != null
                || workOrder.getOrderVarChar11() != null || workOrder.getOrderVarChar12() != null || workOrder.getOrderVarChar13() != null
                || workOrder.getOrderVarChar14() != null || workOrder.getOrderVarChar15() != null || workOrder.getOrderFlag1() != null
                || workOrder.getOrderFlag2() != null || workOrder.getOrderFlag3() != null || workOrder.getOrderFlag4() != null
                || workOrder.getOrderFlag5() != null || workOrder.getPlanVch255_1() != null || workOrder.getPlanVch255_2() != null
                || workOrder.getPlanVch255_3() != null || workOrder.getPlanVch4000_1() != null || workOrder.getPlanVch4000_2() != null
                || workOrder.getOrderLongVarChar1() != null || workOrder.getOrderLongVarChar2() != null || workOrder.getOrderLongVarChar3() != null
                || workOrder.getOrderLongVarChar4() != null || workOrder.getOrderLongVarChar5() != null || workOrder.getPlanNum1() != null
                || workOrder.getPlanNum2() != null || workOrder.getPlanNum3() != null || workOrder.getPlanNum4() != null
                || workOrder.getPlanNum5() != null || workOrder.getOrderNum1() != null || workOrder.getOrderNum2() != null
                || workOrder.getOrderNum3() != null || workOrder.getOrderNum4() != null || workOrder.getOrderNum5() != null
                || workOrder.getPlanDate1() != null || workOrder.getPlanDate2() != null || workOrder.getPlanDate3() != null
                || workOrder.getPlanDate4() != null || workOrder.getPlanDate5() != null || workOrder.getOrderDate1() != null
                || workOrder.getOrderDate2() != null || workOrder.getOrderDate3() != null || workOrder.getOrderDate4() != null
                || workOrder.getOrderDate5() != null) {
            // The container is created only when at least one listed field is non-null, so an
            // order without user-configurable values emits no empty element. Any new field added
            // below must also be added to this condition, or it is lost when it is the only one
            // that is set.
            UserConfigurableFieldType userConfigurableField = workOrderHeaderUserArea.addNewUserConfigurableFields();
            if (workOrder.getPlanVch1() != null) {
                // The value is written as an identifier, and the same label is passed as both the
                // name and the id.
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch1(), "PlanVarChar1", "PlanVarChar1");
            }
            if (workOrder.getPlanVch2() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch2(), "PlanVarChar2", "PlanVarChar2");
            }
            if (workOrder.getPlanVch3() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch3(), "PlanVarChar3", "PlanVarChar3");
            }
            if (workOrder.getPlanVch4() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch4(), "PlanVarChar4", "PlanVarChar4");
            }
            if (workOrder.getPlanVch5() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch5(), "PlanVarChar5", "PlanVarChar5");
            }
            if (workOrder.getPlanVch6() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch6(), "PlanVarChar6", "PlanVarChar6");
            }
            if (workOrder.getPlanVch7() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch7(), "PlanVarChar7", "PlanVarChar7");
            }
            if (workOrder.getPlanVch8() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch8(), "PlanVarChar8", "PlanVarChar8");
            }
            if (workOrder.getPlanVch9() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch9(), "PlanVarChar9", "PlanVarChar9");
            }
            if (workOrder.getPlanVch10() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch10(), "PlanVarChar10", "PlanVarChar10");
            }
            if (workOrder.getPlanVch11() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch11(), "PlanVarChar11", "PlanVarChar11");
            }
            if (workOrder.getPlanVch12() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch12(), "PlanVarChar12", "PlanVarChar12");
            }
            if (workOrder.getPlanVch13() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch13(), "PlanVarChar13", "PlanVarChar13");
            }
            if (workOrder.getPlanVch14() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch14(), "PlanVarChar14", "PlanVarChar14");
            }
            if (workOrder.getPlanVch15() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch15(), "PlanVarChar15", "PlanVarChar15");
            }
            if (workOrder.getPlanFlag1() != null) {
                // Flags are converted to strings before being written, because identifier entries
                // carry text.
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getPlanFlag1()), "PlanFlag1", "PlanFlag1");
            }
            if (workOrder.getPlanFlag2() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getPlanFlag2()), "PlanFlag2", "PlanFlag2");
            }
            if (workOrder.getPlanFlag3() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getPlanFlag3()), "PlanFlag3", "PlanFlag3");
            }
            if (workOrder.getPlanFlag4() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getPlanFlag4()), "PlanFlag4", "PlanFlag4");
            }
            if (workOrder.getPlanFlag5() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getPlanFlag5()), "PlanFlag5", "PlanFlag5");
            }
            if (workOrder.getOrderVarChar1() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar1(), "OrderVarChar1", "OrderVarChar1");
            }
            if (workOrder.getOrderVarChar2() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar2(), "OrderVarChar2", "OrderVarChar2");
            }
            if (workOrder.getOrderVarChar3() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar3(), "OrderVarChar3", "OrderVarChar3");
            }
            if (workOrder.getOrderVarChar4() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar4(), "OrderVarChar4", "OrderVarChar4");
            }
            if (workOrder.getOrderVarChar5() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar5(), "OrderVarChar5", "OrderVarChar5");
            }
            if (workOrder.getOrderVarChar6() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar6(), "OrderVarChar6", "OrderVarChar6");
            }
            if (workOrder.getOrderVarChar7() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar7(), "OrderVarChar7", "OrderVarChar7");
            }
            if (workOrder.getOrderVarChar8() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar8(), "OrderVarChar8", "OrderVarChar8");
            }
            if (workOrder.getOrderVarChar9() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar9(), "OrderVarChar9", "OrderVarChar9");
            }
            if (workOrder.getOrderVarChar10() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar10(), "OrderVarChar10", "OrderVarChar10");
            }
            if (workOrder.getOrderVarChar11() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar11(), "OrderVarChar11", "OrderVarChar11");
            }
            if (workOrder.getOrderVarChar12() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar12(), "OrderVarChar12", "OrderVarChar12");
            }
            if (workOrder.getOrderVarChar13() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar13(), "OrderVarChar13", "OrderVarChar13");
            }
            if (workOrder.getOrderVarChar14() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar14(), "OrderVarChar14", "OrderVarChar14");
            }
            if (workOrder.getOrderVarChar15() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar15(), "OrderVarChar15", "OrderVarChar15");
            }
            if (workOrder.getOrderFlag1() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getOrderFlag1()), "OrderFlag1", "OrderFlag1");
            }
            if (workOrder.getOrderFlag2() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getOrderFlag2()), "OrderFlag2", "OrderFlag2");
            }
            if (workOrder.getOrderFlag3() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getOrderFlag3()), "OrderFlag3", "OrderFlag3");
            }
            if (workOrder.getOrderFlag4() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getOrderFlag4()), "OrderFlag4", "OrderFlag4");
            }
            if (workOrder.getOrderFlag5() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getOrderFlag5()), "OrderFlag5", "OrderFlag5");
            }

            // The 255-character and 4000-character plan fields are all renumbered into one series,
            // PlanText1 to PlanText5, and are written as text entries rather than identifiers.
            if (workOrder.getPlanVch255_1() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getPlanVch255_1(), "PlanText1", "PlanText1");
            }
            if (workOrder.getPlanVch255_2() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getPlanVch255_2(), "PlanText2", "PlanText2");
            }
            if (workOrder.getPlanVch255_3() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getPlanVch255_3(), "PlanText3", "PlanText3");
            }
            if (workOrder.getPlanVch4000_1() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getPlanVch4000_1(), "PlanText4", "PlanText4");
            }
            if (workOrder.getPlanVch4000_2() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getPlanVch4000_2(), "PlanText5", "PlanText5");
            }

            if (workOrder.getOrderLongVarChar1() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getOrderLongVarChar1(), "OrderText1", "OrderText1");
            }
            if (workOrder.getOrderLongVarChar2() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getOrderLongVarChar2(), "OrderText2", "OrderText2");
            }
            if (workOrder.getOrderLongVarChar3() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getOrderLongVarChar3(), "OrderText3", "OrderText3");
            }
            if (workOrder.getOrderLongVarChar4() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getOrderLongVarChar4(), "OrderText4", "OrderText4");
            }
            if (workOrder.getOrderLongVarChar5() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getOrderLongVarChar5(), "OrderText5", "OrderText5");
            }

            if (workOrder.getPlanNum1() != null) {
                // Numeric fields are passed as they are to the number-typed helper, while date
                // fields below use the date-time helper. Each kind keeps its own type in the
                // output.
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getPlanNum1(), "PlanNumber1", "PlanNumber1");
            }
            if (workOrder.getPlanNum2() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getPlanNum2(), "PlanNumber2", "PlanNumber2");
            }
            if (workOrder.getPlanNum3() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getPlanNum3(), "PlanNumber3", "PlanNumber3");
            }
            if (workOrder.getPlanNum4() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getPlanNum4(), "PlanNumber4", "PlanNumber4");
            }
            if (workOrder.getPlanNum5() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getPlanNum5(), "PlanNumber5", "PlanNumber5");
            }
            if (workOrder.getOrderNum1() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getOrderNum1(), "OrderNumber1", "OrderNumber1");
            }
            if (workOrder.getOrderNum2() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getOrderNum2(), "OrderNumber2", "OrderNumber2");
            }
            if (workOrder.getOrderNum3() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getOrderNum3(), "OrderNumber3", "OrderNumber3");
            }
            if (workOrder.getOrderNum4() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getOrderNum4(), "OrderNumber4", "OrderNumber4");
            }
            if (workOrder.getOrderNum5() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getOrderNum5(), "OrderNumber5", "OrderNumber5");
            }

            if (workOrder.getPlanDate1() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getPlanDate1(), "PlanDate1", "PlanDate1");
            }
            if (workOrder.getPlanDate2() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getPlanDate2(), "PlanDate2", "PlanDate2");
            }
            if (workOrder.getPlanDate3() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getPlanDate3(), "PlanDate3", "PlanDate3");
            }
            if (workOrder.getPlanDate4() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getPlanDate4(), "PlanDate4", "PlanDate4");
            }
            if (workOrder.getPlanDate5() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getPlanDate5(), "PlanDate5", "PlanDate5");
            }
            if (workOrder.getOrderDate1() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getOrderDate1(), "OrderDate1", "OrderDate1");
            }
            if (workOrder.getOrderDate2() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getOrderDate2(), "OrderDate2", "OrderDate2");
            }
            if (workOrder.getOrderDate3() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getOrderDate3(), "OrderDate3", "OrderDate3");
            }
            if (workOrder.getOrderDate4() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getOrderDate4(), "OrderDate4", "OrderDate4");
            }
            if (workOrder.getOrderDate5() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getOrderDate5(), "OrderDate5", "OrderDate5");
            }
        }
    }

}
