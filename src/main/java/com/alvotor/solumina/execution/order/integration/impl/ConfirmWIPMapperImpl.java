/*
 * Builds an OAGIS UpdateConfirmWIP document from outbound mapping actions whose source is a work
 * order operation, a parent unit record or an operation hold. Each of the three mapping entry
 * points skips actions of other source types and hands the rest to processMappingAction. That
 * method writes an action expression and appends one ConfirmWIP element holding the operation
 * reference, its time period and the production order reference. Source-specific data follows:
 * as-worked BOM resources, change-status reasons or hold details. Every action expression and
 * change status is appended to the first action criteria of the Update element, so that criteria
 * must exist before any mapping call. Operation and unit statuses are translated to external
 * codes, and user-configurable fields are written only when they hold values.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.AsWorkedBom;
import com.alvotor.solumina.execution.order.ParentUnitInfo;
import com.alvotor.solumina.execution.order.UnitStatus;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.WorkOrderOperationHold;
import com.alvotor.solumina.execution.order.integration.ConfirmWIPMapper;
import com.alvotor.solumina.execution.order.integration.ProductionOrderMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.InventoryActualUserAreaDocument;
import com.alvotor.solumina.oagis.InventoryActualUserAreaType;
import com.alvotor.solumina.oagis.LotUserAreaDocument;
import com.alvotor.solumina.oagis.LotUserAreaType;
import com.alvotor.solumina.oagis.OperationReferenceUserAreaDocument;
import com.alvotor.solumina.oagis.OperationReferenceUserAreaType;
import com.alvotor.solumina.oagis.ProductionOrderReferenceUserAreaDocument;
import com.alvotor.solumina.oagis.ProductionOrderReferenceUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.ActualResources;
import org.openapplications.oagis.x9.ChangeStatusType;
import org.openapplications.oagis.x9.ConfirmWIPType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.InventoryActualType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.ItemInstanceType;
import org.openapplications.oagis.x9.ItemType;
import org.openapplications.oagis.x9.LotType;
import org.openapplications.oagis.x9.NameValuePairType;
import org.openapplications.oagis.x9.OperationReferenceType;
import org.openapplications.oagis.x9.ProductionOrderReferenceType;
import org.openapplications.oagis.x9.PropertyType;
import org.openapplications.oagis.x9.SerializedLotType;
import org.openapplications.oagis.x9.ShopFloorControlLineType;
import org.openapplications.oagis.x9.ShopFloorControlResourceType;
import org.openapplications.oagis.x9.SpecificationType;
import org.openapplications.oagis.x9.TimePeriodType;
import org.openapplications.oagis.x9.UpdateConfirmWIPDocument;
import org.openapplications.oagis.x9.unqualifieddatatypes.x11.QuantityType;

/**
 * Holds no per-document state, only the two collaborators injected through the setters, so one
 * instance can map many documents as long as both collaborators are set first.
 */
public class ConfirmWIPMapperImpl implements ConfirmWIPMapper {
    // The log.
    Log logger = LogFactory.getLog(this.getClass());

    /**
     * Used for the work-order UCFs of each production order reference; every processMappingAction
     * call reaches it through mapConfirmWIP, so it must be set before any mapping call.
     */
    private ProductionOrderMapper productionOrderMapper;
    /**
     * Attaches the typed user areas through the any-type holders and writes every
     * user-configurable field and date-time value; nearly every helper below calls it, so it must
     * be set before mapping.
     */
    private IOAGIUtils oagiUtils;

    /**
     * Maps the Operation level info for the Integration Queue (ConfirmWIP)
     */
    @Override
    public void map(MappingAction[] outboundActions, UpdateConfirmWIPDocument destinationDocument) {
        // Actions are visited in array order, and each one whose source is not a
        // WorkOrderOperation is skipped without any output.
        for (int i = 0; i < outboundActions.length; i++) {
            if (outboundActions[i].getSourceObject() instanceof WorkOrderOperation) {
                // This must run before the component info is added, because it creates the
                // ConfirmWIP line at index 0 that addComponentActionInfo writes into.
                ConfirmWIPType confirmWIP = processMappingAction(outboundActions[i], destinationDocument);
                WorkOrderOperation workOrderOperation = (WorkOrderOperation) outboundActions[i].getSourceObject();
                // Adds the as-worked BOM resources only when the operation has any; an operation
                // with no BOM entries gets no ShopFloorControlResource.
                addComponentActionInfo(workOrderOperation, confirmWIP);
                // The reason is derived from the operation's status and status-change reason; for
                // a status outside the handled set nothing is added here.
                addStatusChangeReason((WorkOrderOperation) outboundActions[i].getSourceObject(), destinationDocument);
            }
        }
    }

    /**
     * Maps the Parent Unit level info for the Integration Queue (ConfirmWIP)
     */
    @Override
    public void mapOperationUnitStatusChange(MappingAction[] outboundActions, UpdateConfirmWIPDocument destinationDocument) {
        // Only ParentUnitInfo sources are processed; other action types in the same array are left
        // for the other mapping methods.
        for (int i = 0; i < outboundActions.length; i++) {
            if (outboundActions[i].getSourceObject() instanceof ParentUnitInfo) {
                // The ConfirmWIP element describes the parent unit's operation, which
                // getWorkOrderOperation takes from the ParentUnitInfo.
                ConfirmWIPType confirmWIP = processMappingAction(outboundActions[i], destinationDocument);
                ParentUnitInfo parentUnitInfo = (ParentUnitInfo) outboundActions[i].getSourceObject();
                // The parent part, the parent unit's lot and serial and the BOM resources go on
                // the ConfirmWIP line created just above.
                addPartActionInfo(parentUnitInfo, confirmWIP);
                // Both the operation and its unit map are checked here, so the reasons below come
                // from the units and not from the operation status.
                if (parentUnitInfo.getWorkOrderOperation() != null && parentUnitInfo.getWorkOrderOperation().getUnitStatusList() != null) {
                    @SuppressWarnings("rawtypes")
                    Map operationUnitStatusMap = parentUnitInfo.getWorkOrderOperation().getUnitStatusList();
                    // The unit map is raw, so its values are cast to UnitStatus without a check.
                    // Any entry of another type fails with ClassCastException when it is read in
                    // the loop.
                    if (operationUnitStatusMap.values() != null) {
                        @SuppressWarnings({"rawtypes", "unchecked"})
                        Collection<UnitStatus> col = operationUnitStatusMap.values();
                        // The unit map is read through its values only, so the keys play no part
                        // in the reasons that are added.
                        Iterator<UnitStatus> iterUnitStatus = col.iterator();
                        while (iterUnitStatus.hasNext()) {
                            UnitStatus operationUnitStatus = iterUnitStatus.next();
                            String statusReason = operationUnitStatus.getStatusChangeReason();
                            String status = operationUnitStatus.getStatus();
                            // A unit counts as reopened only when it is ACTIVE and its reason is
                            // REOPEN or Return, matched without regard to case. Any other unit,
                            // including an ACTIVE one with no reason, is reported as UNIT.
                            if (StringUtils.equalsIgnoreCase(status, "ACTIVE")
                                    && (StringUtils.equalsIgnoreCase(statusReason, "REOPEN")
                                    || StringUtils.equalsIgnoreCase(statusReason, "Return"))) {
                                // One change-status reason is added for each unit, so an operation
                                // with three units adds three reasons to the document. An empty
                                // unit map adds none.
                                addStatusChangeReason("REOPEN", destinationDocument);
                            } else {
                                addStatusChangeReason("UNIT", destinationDocument);
                            }
                        }
                    }
                } else {
                    // With no operation or no unit map, one UNIT reason is still added, so every
                    // parent-unit action yields at least this.
                    addStatusChangeReason("UNIT", destinationDocument);
                }

            }

        }
    }

    /**
     * Maps the Hold level info for the Integration Queue (ConfirmWIP)
     */
    @Override
    public void mapOperationHoldStatusChange(MappingAction[] outboundActions, UpdateConfirmWIPDocument destinationDocument) {
        // Hold actions only add hold details; they carry no BOM or unit data.
        for (int i = 0; i < outboundActions.length; i++) {
            if (outboundActions[i].getSourceObject() instanceof WorkOrderOperationHold) {
                // The returned ConfirmWIP element is not needed here, because hold data is written
                // to the action criteria rather than to the ConfirmWIP element.
                processMappingAction(outboundActions[i], destinationDocument);
                // Adds one change status with the hold reason, hold type and optional notes.
                addHoldInfo((WorkOrderOperationHold) outboundActions[i].getSourceObject(), destinationDocument);
            }
        }
    }

    /**
     * Populates all the information in the ActionCriteria, and then uses the WorkOrderOperation id to create and populate a
     * ConfirmWIP element properly.
     */
    protected ConfirmWIPType processMappingAction(MappingAction outboundAction, UpdateConfirmWIPDocument destinationDocument) {

        // This resolves the operation for all three kinds of source object. An unknown source type
        // gives null here, and mapConfirmWIP then fails with a NullPointerException.
        WorkOrderOperation workOrderOperation = getWorkOrderOperation(outboundAction.getSourceObject());
        // The action expression is built from the same source object, so it points at the
        // operation number or lot/serial that is mapped below.
        setActionCode(outboundAction.getActionCode(), workOrderOperation, destinationDocument, constructActionExpression(outboundAction.getSourceObject()));

        // A new ConfirmWIP element is appended for each action, so one document can hold several
        // operations in the order of the action array.
        ConfirmWIPType confirmWIP = destinationDocument.getUpdateConfirmWIP().getDataArea().addNewConfirmWIP();
        mapConfirmWIP(workOrderOperation, confirmWIP);

        // Returned so the callers can attach part or component resources to the element just
        // built.
        return confirmWIP;
    }

    /**
     * Resolves the operation for each supported source type; for a parent unit or a hold the
     * result is whatever operation that object holds, which may be null.
     */
    protected WorkOrderOperation getWorkOrderOperation(Object sourceObject) {
        WorkOrderOperation workOrderOperation = null;
        if (sourceObject instanceof WorkOrderOperation) {
            workOrderOperation = (WorkOrderOperation) sourceObject;
        } else if (sourceObject instanceof ParentUnitInfo) {
            workOrderOperation = ((ParentUnitInfo) sourceObject).getWorkOrderOperation();
        } else if (sourceObject instanceof WorkOrderOperationHold) {
            workOrderOperation = ((WorkOrderOperationHold) sourceObject).getWorkOrderOperation();
        }
        // Null when the source is none of the three types, or when the holder has no operation.
        return workOrderOperation;
    }

    /**
     * Builds the path expression that tells the receiver which element the action refers to; its
     * form depends on the source type.
     */
    protected String constructActionExpression(Object sourceObject) {
        // Stays null for an unsupported source type, because none of the branches below runs.
        String actionExpression = null;
        if (sourceObject instanceof WorkOrderOperation) {
            WorkOrderOperation workOrderOperation = (WorkOrderOperation) sourceObject;
            // This selects the ConfirmWIP whose operation reference ID equals the operation
            // number. For operation 10 it reads "...OperationReference/DocumentID/ID='10']". The
            // number is put in as it stands, so a quote in it breaks the expression.
            actionExpression = "/UpdateConfirmWIP/DataArea/ConfirmWIP[ConfirmWIPLine/OperationReference/DocumentID/ID='"
                    + workOrderOperation.getOperationId().getOperationNumber() + "']";
        } else if (sourceObject instanceof ParentUnitInfo) {
            // The parent unit and its unit ID are dereferenced without a check, so either being
            // null fails here with a NullPointerException before any ConfirmWIP element is added.
            ParentUnitInfo parentUnitInfo = (ParentUnitInfo) sourceObject;
            // This selects the SerializedLot by lot and serial, for example lot L1, serial S1
            // gives "...[Lot/LotIDs/ID = 'L1' and Lot/SerialNumber = 'S1'] " with a trailing
            // space. The parent unit must not be null here, although addPartActionInfo checks it
            // for null.
            actionExpression = "/UpdateConfirmWIP/DataArea/ConfirmWIP/ConfirmWIPLine/OperationReference/UserArea/ibts:OperationReferenceUserArea/SerializedLot[Lot/LotIDs/ID = '"
                    + parentUnitInfo.getParentUnit().getUnitID().getLotNumber()
                    + "' and Lot/SerialNumber = '"
                    + parentUnitInfo.getParentUnit().getUnitID().getSerialNumber() + "'] ";

        } else if (sourceObject instanceof WorkOrderOperationHold) {

            // The hold's operation and its operation ID are dereferenced without a check; a hold
            // without an operation fails on the next statement.
            WorkOrderOperation workOrderOperation = ((WorkOrderOperationHold) sourceObject).getWorkOrderOperation();

            // This points at the HoldStatusCode of the operation, which is what a hold action
            // changes.
            actionExpression = "/UpdateConfirmWIP/DataArea/ConfirmWIP/ConfirmWIPLine/OperationReference[DocumentID/ID='"
                    + workOrderOperation.getOperationId().getOperationNumber()
                    + "']/UserArea/ibts:OperationReferenceUserArea/ibts:HoldStatusCode";
        }
        // The result is null for any other source type, and setActionCode then writes a null
        // value.
        return actionExpression;
    }

    /**
     * Writes one ShopFloorControlResource onto the first ConfirmWIP line, made of a document
     * reference with the parent part and unit, followed by the actual resources built from the
     * as-worked BOM list.
     */
    protected void addPartActionInfo(ParentUnitInfo parentUnitInfo, ConfirmWIPType confirmWIP) {
        // A null ParentUnitInfo writes nothing, and the null check here makes the later getter
        // calls on it possible.
        if (parentUnitInfo != null && CollectionUtils.isNotEmpty(parentUnitInfo.getAsWorkedBoms())) {
            // The part info goes on the first ConfirmWIP line only, and nothing is written when
            // the element has no lines. An empty as-worked BOM list also writes nothing, not even
            // the parent part.
            if (confirmWIP != null && confirmWIP.getConfirmWIPLineList().size() > 0) {
                // Each call appends a new resource, so calling this twice for the same ConfirmWIP
                // element gives two resources.
                ShopFloorControlResourceType shopFloorControlType = confirmWIP.getConfirmWIPLineArray(0).addNewShopFloorControlResource();
                // The document reference is added before ActualResources, and it always carries an
                // Item element, even an empty one.
                DocumentReferenceType documentReferenceType = shopFloorControlType.addNewDocumentReference();
                ItemType itemType = documentReferenceType.addNewItem();
                if (parentUnitInfo.getParentPart() != null) {
                    // The ParentPart type is set only when a parent part exists. Without one, an
                    // empty Item is still left under the document reference.
                    documentReferenceType.setType2("ParentPart");
                    // Item number and revision are written as given; a part with a null revision
                    // still gets a RevisionID element.
                    ItemIDType itemIdType = itemType.addNewItemID();
                    itemIdType.addNewID().setStringValue(parentUnitInfo.getParentPart().getItemNumber());
                    itemIdType.addNewRevisionID().setStringValue(parentUnitInfo.getParentPart().getItemRevision());
                }

                if (parentUnitInfo.getParentUnit() != null) {
                    // Both the lot and the serial come from the parent unit's ID, which must not
                    // be null when the unit is set.
                    LotType lotType = documentReferenceType.addNewSerializedLot().addNewLot();
                    // For example a unit ID with lot L1 and serial S1 becomes Lot/LotIDs/ID L1 and
                    // Lot/SerialNumber S1.
                    lotType.addNewLotIDs().addNewID().setStringValue(parentUnitInfo.getParentUnit().getUnitID().getLotNumber());
                    lotType.addNewSerialNumber().setStringValue(parentUnitInfo.getParentUnit().getUnitID().getSerialNumber());
                }

                // The BOM list is known to be non-empty here, so ActualResources always receives
                // at least one InventoryActual.
                ActualResources actualResources = shopFloorControlType.addNewActualResources();
                List asWorkedBoms = parentUnitInfo.getAsWorkedBoms();
                addInventoryInfo(actualResources, asWorkedBoms);
            }
        }
    }

    /**
     * Mirrors addPartActionInfo for an operation source: one resource on the first ConfirmWIP
     * line, with the parent part, the operation's units and the as-worked BOM entries.
     */
    protected void addComponentActionInfo(WorkOrderOperation operationComponentInfo, ConfirmWIPType confirmWIP) {
        // A null operation or an empty BOM list writes nothing, so an operation with units but no
        // BOM gets no resource here.
        if (operationComponentInfo != null && CollectionUtils.isNotEmpty(operationComponentInfo.getAsWorkedBoms())) {
            // The line check only protects against an element built elsewhere;
            // processMappingAction always adds a line first.
            if (confirmWIP != null && confirmWIP.getConfirmWIPLineList().size() > 0) {
                // This is the same layout as addPartActionInfo, but the units are taken from the
                // operation's unit map rather than from one parent unit.
                ShopFloorControlResourceType shopFloorControlType = confirmWIP.getConfirmWIPLineArray(0).addNewShopFloorControlResource();
                DocumentReferenceType documentReferenceType = shopFloorControlType.addNewDocumentReference();
                ItemType itemType = documentReferenceType.addNewItem();
                if (operationComponentInfo.getParentPart() != null) {
                    documentReferenceType.setType2("ParentPart");
                    ItemIDType itemIdType = itemType.addNewItemID();
                    itemIdType.addNewID().setStringValue(operationComponentInfo.getParentPart().getItemNumber());
                    itemIdType.addNewRevisionID().setStringValue(operationComponentInfo.getParentPart().getItemRevision());
                }

                // A null unit map skips the SerializedLot altogether, while an empty map still
                // adds an empty one, as noted below.
                if (operationComponentInfo.getUnitStatusList() != null) {
                    @SuppressWarnings({"rawtypes", "unchecked"})
                    Collection<UnitStatus> col = operationComponentInfo.getUnitStatusList().values();
                    Iterator<UnitStatus> iterOperationSerialStatus = col
                            .iterator();
                    // SerializedLot is added even when the unit map is empty, and then it holds no
                    // Lot.
                    SerializedLotType serializedLot = documentReferenceType.addNewSerializedLot();
                    LotType lotType = null;
                    // Makes sure the lot ID is written only once, even though the loop visits
                    // every unit.
                    boolean isLotIdIncluded = false;
                    if (iterOperationSerialStatus.hasNext()) {
                        // All units share a single Lot element. The lot ID is written once, from
                        // the first unit, and every unit adds its own serial. This assumes the
                        // units share one lot; others are reported under the first lot's ID.
                        lotType = serializedLot.addNewLot();
                        while (iterOperationSerialStatus.hasNext()) {
                            UnitStatus operationUnitStatus = iterOperationSerialStatus.next();
                            if (!isLotIdIncluded) {
                                // Each unit's unit ID must not be null; for example units L1/S1
                                // and L1/S2 give one Lot with ID L1 and serials S1 then S2, in the
                                // map's value order.
                                lotType.addNewLotIDs().addNewID().setStringValue(operationUnitStatus.getUnit().getUnitID().getLotNumber());
                                isLotIdIncluded = true;
                            }
                            // Every unit adds a serial, including the first one whose lot ID was
                            // just written.
                            lotType.addNewSerialNumber().setStringValue(operationUnitStatus.getUnit().getUnitID().getSerialNumber());

                        }

                    }
                }
                // ActualResources is added whether or not any unit data was written, since the BOM
                // list is known to be non-empty.
                ActualResources actualResources = shopFloorControlType.addNewActualResources();

                List asWorkedBoms = operationComponentInfo.getAsWorkedBoms();
                addInventoryInfo(actualResources, asWorkedBoms);
            }
        }
    }

    /**
     * Turns each as-worked BOM entry into an InventoryActual under the given ActualResources; the
     * list must not be null, which both callers ensure by checking it first.
     */
    private void addInventoryInfo(ActualResources actualResources, List asWorkedBoms) {
        // Each as-worked BOM entry becomes one InventoryActual, in list order. The raw list is
        // cast per entry, so any non-AsWorkedBom element fails with ClassCastException.
        Iterator iter = asWorkedBoms.iterator();
        while (iter.hasNext()) {
            // InventoryActual and ItemInstance are created before any field is checked, so an
            // entry with no values still yields empty elements.
            InventoryActualType inventoryActualType = actualResources.addNewInventoryActual();
            ItemInstanceType itemInstanceType = inventoryActualType.addNewItemInstance();

            // The entry is read after its elements are created, so a cast failure leaves an empty
            // InventoryActual in the document.
            AsWorkedBom asWorkedBom = (AsWorkedBom) iter.next();
            // Each helper writes its own optional part of the ItemInstance and skips it when the
            // BOM entry has no value for it.
            addComponentPart(itemInstanceType, asWorkedBom);
            addComponentExpirationDateAndSpoolNo(itemInstanceType, asWorkedBom);
            addComponentUIDRefDesAndFindNo(itemInstanceType, asWorkedBom);
            addComponentUnit(itemInstanceType, asWorkedBom);
            addComponentQuantityAndPartAction(itemInstanceType, asWorkedBom);
            // Unlike the helpers above, this one writes to the InventoryActual, not to the
            // ItemInstance.
            addComponentUserConfigurableFields(inventoryActualType, asWorkedBom);
        }
    }

    /**
     * Adds one user area with one UserConfigurableFields container for a BOM entry, and only when
     * at least one of its field groups holds a value.
     */
    protected void addComponentUserConfigurableFields(InventoryActualType inventoryActualType, AsWorkedBom asWorkedBom) {
        // The user area is added only when at least one field has a value. Strings count only when
        // non-empty; dates, numbers, flags and the optional values count when non-null. This test
        // must list every field that the helpers below write, or those values are dropped.
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar1()) || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar2())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar3())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar4())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar5())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar6())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar7())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar8())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar9())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar10())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar11())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar12())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar13())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar14())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar15())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomLongVarChar1())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomLongVarChar2())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomLongVarChar3())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomLongVarChar4())
                || StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomLongVarChar5())
                || asWorkedBom.getAsWrkdBomDate1() != null || asWorkedBom.getAsWrkdBomDate2() != null
                || asWorkedBom.getAsWrkdBomDate3() != null || asWorkedBom.getAsWrkdBomDate4() != null
                || asWorkedBom.getAsWrkdBomDate5() != null || asWorkedBom.getAsWrkdBomNum1() != null
                || asWorkedBom.getAsWrkdBomNum2() != null
                || asWorkedBom.getAsWrkdBomNum3() != null || asWorkedBom.getAsWrkdBomNum4() != null
                || asWorkedBom.getAsWrkdBomNum5() != null || asWorkedBom.getAsWrkdBomFlag1() != null
                || asWorkedBom.getAsWrkdBomFlag2() != null
                || asWorkedBom.getAsWrkdBomFlag3() != null || asWorkedBom.getAsWrkdBomFlag4() != null
                || asWorkedBom.getAsWrkdBomFlag5() != null || asWorkedBom.getOptionalDc1Value() != null
                || asWorkedBom.getOptionalDc2Value() != null || asWorkedBom.getOptionalDc3Value() != null
                || asWorkedBom.getOptionalDc4Value() != null) {
            // The user area is attached through the any-type holder, and the returned object is
            // the instance inside the document, so the fields added next land in the output.
            InventoryActualUserAreaType inventoryActualUserArea = (InventoryActualUserAreaType) oagiUtils.addObjectToAnyType(inventoryActualType.addNewUserArea(),
                    InventoryActualUserAreaDocument.Factory.newInstance().addNewInventoryActualUserArea());
            // All BOM field groups share this single container, so their values sit side by side
            // under one element.
            UserConfigurableFieldType userConfigurableField = inventoryActualUserArea.addNewUserConfigurableFields();
            // The groups are written in a fixed order: var-chars, texts, dates, numbers, flags,
            // then the optional data-collection values.
            addComponentUCFVarChars(asWorkedBom, userConfigurableField);
            addComponentUCFTexts(asWorkedBom, userConfigurableField);
            addComponentUCFDates(asWorkedBom, userConfigurableField);
            addComponentUCFNumbers(asWorkedBom, userConfigurableField);
            addComponentUCFFlags(asWorkedBom, userConfigurableField);
            addComponentUCFOptionalDatacollections(asWorkedBom, userConfigurableField);
        }
    }

    /**
     * Writes the four optional data-collection values; each is skipped when null, so any subset
     * can appear.
     */
    protected void addComponentUCFOptionalDatacollections(AsWorkedBom asWorkedBom, UserConfigurableFieldType userConfigurableField) {
        if (asWorkedBom.getOptionalDc1Value() != null) {
            // The same label is passed for both name arguments of the helper, which is the pattern
            // used for every user-configurable field in this class.
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getOptionalDc1Value(), "OptionalDataCollectionValue1",
                    "OptionalDataCollectionValue1");
        }
        if (asWorkedBom.getOptionalDc2Value() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getOptionalDc2Value(), "OptionalDataCollectionValue2",
                    "OptionalDataCollectionValue2");
        }
        if (asWorkedBom.getOptionalDc3Value() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getOptionalDc3Value(), "OptionalDataCollectionValue3",
                    "OptionalDataCollectionValue3");
        }
        if (asWorkedBom.getOptionalDc4Value() != null) {
            // Unlike the first three optional values, the fourth is written as a date-time.
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, asWorkedBom.getOptionalDc4Value(), "OptionalDataCollectionValue4",
                    "OptionalDataCollectionValue4");
        }
    }

    /**
     * Writes the five BOM flags; a null flag is skipped, so only set flags reach the output.
     */
    protected void addComponentUCFFlags(AsWorkedBom asWorkedBom, UserConfigurableFieldType userConfigurableField) {
        if (asWorkedBom.getAsWrkdBomFlag1() != null) {
            // Flags are written as identifier text through ConversionUtils.toString.
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(asWorkedBom.getAsWrkdBomFlag1()), "AsWorkedBomFlag1",
                    "AsWorkedBomFlag1");
        }
        if (asWorkedBom.getAsWrkdBomFlag2() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(asWorkedBom.getAsWrkdBomFlag2()), "AsWorkedBomFlag2",
                    "AsWorkedBomFlag2");
        }
        if (asWorkedBom.getAsWrkdBomFlag3() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(asWorkedBom.getAsWrkdBomFlag3()), "AsWorkedBomFlag3",
                    "AsWorkedBomFlag3");
        }
        if (asWorkedBom.getAsWrkdBomFlag4() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(asWorkedBom.getAsWrkdBomFlag4()), "AsWorkedBomFlag4",
                    "AsWorkedBomFlag4");
        }
        if (asWorkedBom.getAsWrkdBomFlag5() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(asWorkedBom.getAsWrkdBomFlag5()), "AsWorkedBomFlag5",
                    "AsWorkedBomFlag5");
        }
    }

    /**
     * Writes the five BOM numbers as number fields; null numbers are skipped, while zero is
     * written because only null is tested.
     */
    protected void addComponentUCFNumbers(AsWorkedBom asWorkedBom, UserConfigurableFieldType userConfigurableField) {
        if (asWorkedBom.getAsWrkdBomNum1() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, asWorkedBom.getAsWrkdBomNum1(), "AsWorkedBomNumber1", "AsWorkedBomNumber1");
        }
        if (asWorkedBom.getAsWrkdBomNum2() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, asWorkedBom.getAsWrkdBomNum2(), "AsWorkedBomNumber2", "AsWorkedBomNumber2");
        }
        if (asWorkedBom.getAsWrkdBomNum3() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, asWorkedBom.getAsWrkdBomNum3(), "AsWorkedBomNumber3", "AsWorkedBomNumber3");
        }
        if (asWorkedBom.getAsWrkdBomNum4() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, asWorkedBom.getAsWrkdBomNum4(), "AsWorkedBomNumber4", "AsWorkedBomNumber4");
        }
        if (asWorkedBom.getAsWrkdBomNum5() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, asWorkedBom.getAsWrkdBomNum5(), "AsWorkedBomNumber5", "AsWorkedBomNumber5");
        }
    }

    /**
     * Writes the five BOM dates as date-time fields, each only when it is not null.
     */
    protected void addComponentUCFDates(AsWorkedBom asWorkedBom, UserConfigurableFieldType userConfigurableField) {
        if (asWorkedBom.getAsWrkdBomDate1() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, asWorkedBom.getAsWrkdBomDate1(), "AsWorkedBomDate1", "AsWorkedBomDate1");
        }
        if (asWorkedBom.getAsWrkdBomDate2() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, asWorkedBom.getAsWrkdBomDate2(), "AsWorkedBomDate2", "AsWorkedBomDate2");
        }
        if (asWorkedBom.getAsWrkdBomDate3() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, asWorkedBom.getAsWrkdBomDate3(), "AsWorkedBomDate3", "AsWorkedBomDate3");
        }
        if (asWorkedBom.getAsWrkdBomDate4() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, asWorkedBom.getAsWrkdBomDate4(), "AsWorkedBomDate4", "AsWorkedBomDate4");
        }
        if (asWorkedBom.getAsWrkdBomDate5() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, asWorkedBom.getAsWrkdBomDate5(), "AsWorkedBomDate5", "AsWorkedBomDate5");
        }
    }

    /**
     * Writes the five long BOM text fields; null and empty strings are both skipped here, which
     * matches the test in addComponentUserConfigurableFields.
     */
    protected void addComponentUCFTexts(AsWorkedBom asWorkedBom, UserConfigurableFieldType userConfigurableField) {
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomLongVarChar1())) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, asWorkedBom.getAsWrkdBomLongVarChar1(), "AsWorkedBomText1", "AsWorkedBomText1");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomLongVarChar2())) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, asWorkedBom.getAsWrkdBomLongVarChar2(), "AsWorkedBomText2", "AsWorkedBomText2");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomLongVarChar3())) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, asWorkedBom.getAsWrkdBomLongVarChar3(), "AsWorkedBomText3", "AsWorkedBomText3");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomLongVarChar4())) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, asWorkedBom.getAsWrkdBomLongVarChar4(), "AsWorkedBomText4", "AsWorkedBomText4");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomLongVarChar5())) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, asWorkedBom.getAsWrkdBomLongVarChar5(), "AsWorkedBomText5", "AsWorkedBomText5");
        }
    }

    /**
     * Writes the fifteen BOM var-char fields as identifier fields, each only when it is neither
     * null nor empty.
     */
    protected void addComponentUCFVarChars(AsWorkedBom asWorkedBom, UserConfigurableFieldType userConfigurableField) {
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar1())) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getAsWrkdBomVarChar1(), "AsWorkedBomVarChar1", "AsWorkedBomVarChar1");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar2())) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getAsWrkdBomVarChar2(), "AsWorkedBomVarChar2", "AsWorkedBomVarChar2");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar3())) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getAsWrkdBomVarChar3(), "AsWorkedBomVarChar3", "AsWorkedBomVarChar3");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar4())) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getAsWrkdBomVarChar4(), "AsWorkedBomVarChar4", "AsWorkedBomVarChar4");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar5())) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getAsWrkdBomVarChar5(), "AsWorkedBomVarChar5", "AsWorkedBomVarChar5");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar6())) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getAsWrkdBomVarChar6(), "AsWorkedBomVarChar6", "AsWorkedBomVarChar6");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar7())) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getAsWrkdBomVarChar7(), "AsWorkedBomVarChar7", "AsWorkedBomVarChar7");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar8())) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getAsWrkdBomVarChar8(), "AsWorkedBomVarChar8", "AsWorkedBomVarChar8");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar9())) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getAsWrkdBomVarChar9(), "AsWorkedBomVarChar9", "AsWorkedBomVarChar9");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar10())) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getAsWrkdBomVarChar10(), "AsWorkedBomVarChar10", "AsWorkedBomVarChar10");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar11())) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getAsWrkdBomVarChar11(), "AsWorkedBomVarChar11", "AsWorkedBomVarChar11");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar12())) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getAsWrkdBomVarChar12(), "AsWorkedBomVarChar12", "AsWorkedBomVarChar12");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar13())) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getAsWrkdBomVarChar13(), "AsWorkedBomVarChar13", "AsWorkedBomVarChar13");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar14())) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getAsWrkdBomVarChar14(), "AsWorkedBomVarChar14", "AsWorkedBomVarChar14");
        }
        if (StringUtils.isNotEmpty(asWorkedBom.getAsWrkdBomVarChar15())) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, asWorkedBom.getAsWrkdBomVarChar15(), "AsWorkedBomVarChar15", "AsWorkedBomVarChar15");
        }
    }

    /**
     * Turns the part action into a signed quantity plus a note; for example a quantity of 3 gives
     * 0 for Reference, -3 for Remove or REMOVED, and 3 for any other action.
     */
    protected void addComponentQuantityAndPartAction(ItemInstanceType itemInstanceType, AsWorkedBom asWorkedBom) {
        // Quantity and note are written only when a part action is set. The unit code is always
        // the literal "UOM".
        if (StringUtils.isNotEmpty(asWorkedBom.getPartAction())) {
            // The Quantity element appears only for entries with a part action, so an entry
            // without one has no quantity at all.
            QuantityType quantityType = itemInstanceType.addNewQuantity();
            quantityType.setUnitCode("UOM");
            // A Reference part is always reported with quantity 0, whatever its part quantity.
            if (StringUtils.equalsIgnoreCase(asWorkedBom.getPartAction(), "Reference")) {
                // Zero is set directly, so a Reference entry needs no part quantity, and a null
                // quantity is fine here.
                quantityType.setBigDecimalValue(new BigDecimal(0));
            } else if (StringUtils.equalsIgnoreCase(asWorkedBom.getPartAction(), "Remove")
                    || StringUtils.equalsIgnoreCase(asWorkedBom.getPartAction(), "REMOVED")) {
                // Removed parts are reported with a negative quantity
                quantityType.setBigDecimalValue(asWorkedBom.getPartQty().multiply(new BigDecimal(-1)));
            } else {
                // Any other action, such as USE or Install, reports the part quantity as it
                // stands, while the note still records the action.
                quantityType.setBigDecimalValue(asWorkedBom.getPartQty());
            }
            // The original action text is kept as a note so the receiver can tell Reference,
            // Remove and USE apart.
            itemInstanceType.addNewNote().setStringValue(asWorkedBom.getPartAction());
        }
    }

    /**
     * Adds the component's own lot and serial, taken from its unit ID, which must not be null when
     * the unit is set.
     */
    protected void addComponentUnit(ItemInstanceType itemInstanceType, AsWorkedBom asWorkedBom) {
        if (asWorkedBom.getComponentUnit() != null) {
            LotType lotType = itemInstanceType.addNewSerializedLot().addNewLot();
            lotType.addNewLotIDs().addNewID().setStringValue(asWorkedBom.getComponentUnit().getUnitID().getLotNumber());
            lotType.addNewSerialNumber().setStringValue(asWorkedBom.getComponentUnit().getUnitID().getSerialNumber());
        }
    }

    /**
     * Each of the three identifiers is optional on its own; a null or empty value adds no element.
     */
    protected void addComponentUIDRefDesAndFindNo(ItemInstanceType itemInstanceType, AsWorkedBom asWorkedBom) {
        if (StringUtils.isNotEmpty(asWorkedBom.getUidComposite())) {
            itemInstanceType.addNewUID().setStringValue(asWorkedBom.getUidComposite());
        }

        if (StringUtils.isNotEmpty(asWorkedBom.getReferenceDesignator())) {
            itemInstanceType.addNewReferenceDesignatorID().setStringValue(asWorkedBom.getReferenceDesignator());

        }

        if (StringUtils.isNotEmpty(asWorkedBom.getFindNo())) {
            itemInstanceType.addNewFindNumber().setStringValue(asWorkedBom.getFindNo());
        }
    }

    protected void addComponentExpirationDateAndSpoolNo(ItemInstanceType itemInstanceType, AsWorkedBom asWorkedBom) {
        // A Specification is created only if there is an expiration date or a spool number to put
        // in it.
        if (asWorkedBom.getExpirationDate() != null || StringUtils.isNotEmpty(asWorkedBom.getSpoolNo())) {
            // Both properties share this one Specification, in the order expiration date then
            // spool number.
            SpecificationType specificationType = itemInstanceType.addNewSpecification();
            if (asWorkedBom.getExpirationDate() != null) {
                PropertyType propertyType = specificationType.addNewProperty();
                NameValuePairType nameValue = propertyType.addNewNameValue();
                // The name is set before the conversion, so it stays on the property even if the
                // conversion below does not complete.
                nameValue.setName("ExpirationDate");
                // The date is converted in the JVM's default time zone, so the offset written in
                // the output depends on where this runs.
                try {
                    // A new calendar starts at the current time in the default zone, and setTime
                    // then replaces the instant with the expiration date.
                    GregorianCalendar gCalendar = new GregorianCalendar();
                    gCalendar.setTime(asWorkedBom.getExpirationDate());
                    XMLGregorianCalendar xGregCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(gCalendar);
                    // toXMLFormat writes the full date-time with its zone offset in lexical XML
                    // Schema form.
                    nameValue.setStringValue(xGregCalendar.toXMLFormat());
                } catch (DatatypeConfigurationException dce) {

                }

            }
            // The spool number is written as given, with no conversion.
            if (StringUtils.isNotEmpty(asWorkedBom.getSpoolNo())) {
                PropertyType propertyType = specificationType.addNewProperty();
                NameValuePairType nameValue = propertyType.addNewNameValue();
                nameValue.setName("SpoolNo");
                nameValue.setStringValue(asWorkedBom.getSpoolNo());
            }
        }
    }

    /**
     * Writes the component part's number and revision; an entry without a component part gets no
     * ItemID.
     */
    protected void addComponentPart(ItemInstanceType itemInstanceType, AsWorkedBom asWorkedBom) {
        if (asWorkedBom.getComponentPart() != null) {

            ItemIDType itemId = itemInstanceType.addNewItemID();
            itemId.addNewID().setStringValue(asWorkedBom.getComponentPart().getItemNumber());
            itemId.addNewRevisionID().setStringValue(asWorkedBom.getComponentPart().getItemRevision());
        }
    }

    /**
     * Records a hold change as one change status, with the reason taken from the hold status, the
     * hold type as the reason code and the notes as its description.
     */
    protected void addHoldInfo(WorkOrderOperationHold operationHold, UpdateConfirmWIPDocument destinationDocument) {
        String reason = null;
        // Hold status OPEN gives reason HOLD and CLOSED gives RESUME, matched without regard to
        // case. Any other status gives a null reason, but the change status is still added.
        if (StringUtils.equalsIgnoreCase(operationHold.getHoldStatus(), "OPEN")) {
            reason = "HOLD";
        } else if (StringUtils.equalsIgnoreCase(operationHold.getHoldStatus(), "CLOSED")) {
            reason = "RESUME";
        }
        // The change status is created before the reason code and description are added, so both
        // land on this same entry.
        ChangeStatusType changeStatus = addStatusChangeReason(reason, destinationDocument);
        // The hold type is written as the reason code even when it is null.
        changeStatus.addNewReasonCode().setStringValue(operationHold.getHoldType());
        // Notes that are null or empty add no Description element.
        if (StringUtils.isNotEmpty(operationHold.getNotes())) {
            changeStatus.addNewDescription().setStringValue(operationHold.getNotes());
        }
    }

    /**
     * Maps an operation's status and status-change reason to a change reason, for example CLOSE
     * with SKIP gives SKIP, CLOSE with anything else gives COMPLETE, and ACTIVE with REOPEN gives
     * REOPEN.
     */
    protected void addStatusChangeReason(WorkOrderOperation workOrderOperation, UpdateConfirmWIPDocument destinationDocument) {

        String reason = null;
        String operStatus = workOrderOperation.getOperationStatus();
        String statusChgReason = workOrderOperation.getStatusChangeReason();

        // EXCLUDE and CANCEL are sent as the reason text unchanged.
        if (SoluminaUtils.stringEquals(operStatus, "EXCLUDE")
                || SoluminaUtils.stringEquals(operStatus, "CANCEL")) {
            // The status is sent as the reason itself, so EXCLUDE stays EXCLUDE here, while
            // getOperationExternalStatus reports it as SKIP.
            reason = operStatus;
        } else if (SoluminaUtils.stringEquals(operStatus, "CLOSE")) {
            // A closed operation is COMPLETE unless its reason is SKIP, so a null reason also
            // gives COMPLETE.
            if (SoluminaUtils.stringEquals(statusChgReason, "SKIP")) {
                reason = "SKIP";
            } else {
                reason = "COMPLETE";
            }
        } else if (SoluminaUtils.stringEquals(operStatus, "ACTIVE")) {
            // An active operation is START unless it was reopened.
            if (SoluminaUtils.stringEquals(statusChgReason, "REOPEN")) {
                reason = "REOPEN";
            } else {
                reason = "START";
            }
        } else if (SoluminaUtils.stringEquals(operStatus, "PENDING")) {
            // A pending operation is reported with a status change reason of REOPEN
            reason = "REOPEN";
        }

        // A status outside these cases gives no reason, and no change status is added.
        if (StringUtils.isNotEmpty(reason)) {
            // At most one change status is added per operation by this method.
            addStatusChangeReason(reason, destinationDocument);
        }

    }

    /**
     * Appends one change status with the given reason and returns it, so callers such as
     * addHoldInfo can add a reason code and a description to the same entry.
     */
    protected ChangeStatusType addStatusChangeReason(String reason, UpdateConfirmWIPDocument destinationDocument) {
        // Every change-status entry goes into the first action criteria of the Update element, so
        // all calls on one document add to the same criteria. That criteria must already exist
        // when this runs; it is read with getActionCriteriaArray(0), not created here.
        ChangeStatusType changeStatus = destinationDocument.getUpdateConfirmWIP().getDataArea().getUpdate().getActionCriteriaArray(0).addNewChangeStatus();

        changeStatus.addNewReason().setStringValue(reason);

        // The returned entry is part of the document, so changes made to it by the caller appear
        // in the output.
        return changeStatus;

    }

    /**
     * Adds one action expression carrying the action code as an attribute and the path as its
     * text; the action code must not be null, since toString is called on it.
     */
    protected void setActionCode(ActionCode actionCode, WorkOrderOperation workOrderOperation, UpdateConfirmWIPDocument destinationDocument, String actionEx) {
        // The action expression goes into the same first action criteria as the change-status
        // entries, so each mapped action adds one expression next to its reasons. Calling this
        // before the criteria exists fails on index 0.
        ActionExpressionType actionExpression = destinationDocument.getUpdateConfirmWIP().getDataArea().getUpdate().getActionCriteriaArray(0).addNewActionExpression();

        actionExpression.setActionCode(actionCode.toString());
        // A null path from constructActionExpression is passed through to the element as it
        // stands.
        actionExpression.setStringValue(actionEx);

    }

    /**
     * Adds one ConfirmWIP line to the element and fills it with the operation reference, the
     * actual time period and the production order reference.
     */
    protected void mapConfirmWIP(WorkOrderOperation workOrderOperation, ConfirmWIPType confirmWIP) {
        // This is the line that the part and component helpers later find at index 0.
        ShopFloorControlLineType shopFloorControlLine = confirmWIP.addNewConfirmWIPLine();

        mapOperationReference(workOrderOperation, shopFloorControlLine);
        mapOperationTimePeriod(workOrderOperation, shopFloorControlLine);
        // The operation must hold a work order, because mapProductionOrderReference reads it
        // without a null check.
        mapProductionOrderReference(workOrderOperation, shopFloorControlLine);
    }

    /**
     * Writes the actual start and end dates of the operation; with neither date set, no time
     * period is added.
     */
    protected void mapOperationTimePeriod(WorkOrderOperation workOrderOperation, ShopFloorControlLineType shopFloorControlLine) {
        if (workOrderOperation.getActualStartDate() != null) {
            // A start date always creates the time period, so the end-date branch below finds it
            // already present.
            shopFloorControlLine.addNewOperationTimePeriod().xsetStartDateTime(oagiUtils.dateToDateTimeType(workOrderOperation.getActualStartDate()));
        }
        if (workOrderOperation.getActualEndDate() != null) {
            // The time period is created only when a date exists. The end date reuses the period
            // made for the start date, so no second period is added.
            if (shopFloorControlLine.getOperationTimePeriod() == null) {
                // Reached only when there is an end date but no start date; then the period holds
                // just the end.
                shopFloorControlLine.addNewOperationTimePeriod().xsetEndDateTime(oagiUtils.dateToDateTimeType(workOrderOperation.getActualEndDate()));
            } else {
                shopFloorControlLine.getOperationTimePeriod().xsetEndDateTime(oagiUtils.dateToDateTimeType(workOrderOperation.getActualEndDate()));
            }
        }

    }

    /**
     * Builds the operation reference with the operation number, the external status code and the
     * user area; the operation ID must not be null.
     */
    protected void mapOperationReference(WorkOrderOperation workOrderOperation, ShopFloorControlLineType shopFloorControlLine) {
        // The reference element is always added, even when neither the number nor the status is
        // set.
        OperationReferenceType operationReferenceType = shopFloorControlLine.addNewOperationReference();

        // The document ID carries the operation number
        if (workOrderOperation.getOperationId().getOperationNumber() != null) {
            // The action expression matches on this ID, so an operation with a null number cannot
            // be selected.
            operationReferenceType.addNewDocumentID().addNewID().setStringValue(workOrderOperation.getOperationId().getOperationNumber());
        }

        // With a null status the StatusCode element is left out entirely.
        if (workOrderOperation.getOperationStatus() != null) {
            // The status code holds the external mapping of the status, not the internal one. See
            // getOperationExternalStatus.
            operationReferenceType.addNewStatusCode().setStringValue(getOperationExternalStatus(workOrderOperation));
        }

        // The user area is added on every call, whatever the number or status.
        mapOperationReferenceUserArea(workOrderOperation, operationReferenceType);
    }

    /**
     * Builds the operation reference user area in a fixed order: quantities, serialized lots, hold
     * status code, then the user-configurable fields.
     */
    protected void mapOperationReferenceUserArea(WorkOrderOperation workOrderOperation, OperationReferenceType operationReferenceType) {
        // The user area object is built in its own document and attached through the any-type
        // holder; later fields are added to the returned object.
        OperationReferenceUserAreaType operationReferenceUserArea = (OperationReferenceUserAreaType) oagiUtils.addObjectToAnyType(operationReferenceType.addNewUserArea(),
                OperationReferenceUserAreaDocument.Factory.newInstance().addNewOperationReferenceUserArea());

        // The three quantities are written even when they are null.
        operationReferenceUserArea.addNewCompletedQuantity().setBigDecimalValue(workOrderOperation.getOperationCompleteQty());
        operationReferenceUserArea.addNewScrapQuantity().setBigDecimalValue(workOrderOperation.getOperationScrapQty());
        operationReferenceUserArea.addNewSkipQuantity().setBigDecimalValue(workOrderOperation.getOperationSkipQty());

        // Serialized lots are written before the hold status code, which keeps the element order
        // of the user area.
        mapSerializedLotInformation(workOrderOperation, operationReferenceUserArea);
        // The hold status element is always present; a null or empty status becomes an empty
        // string.
        operationReferenceUserArea.addNewHoldStatusCode().setStringValue(StringUtils.defaultIfEmpty(workOrderOperation.getOperationHoldStatus(), ""));

        // The UCF block is last, after the hold status code, and is written only when some UCF has
        // a value.
        mapOperationReferenceUCFs(workOrderOperation, operationReferenceUserArea);

    }

    /**
     * Writes the operation's plan and order UCFs into one shared container, with each helper
     * skipping null values.
     */
    protected void mapOperationReferenceUCFs(WorkOrderOperation workOrderOperation, OperationReferenceUserAreaType operationReferenceUserArea) {
        // Only add the UCF element when the operation has at least one UCF value
        if (doesWorkOrderOperationHaveUCFs(workOrderOperation)) {
            UserConfigurableFieldType userConfigurableField = operationReferenceUserArea.addNewUserConfigurableFields();
            // The helpers run in the order plan var-chars, plan flags, order var-chars, order
            // flags, plan texts, order texts, plan numbers, order numbers, plan dates, order
            // dates.
            mapUCFPlanOperVarChars(workOrderOperation, userConfigurableField);

            mapUCFPlanOperFlag(workOrderOperation, userConfigurableField);
            mapUCFOrderOperVarChars(workOrderOperation, userConfigurableField);

            mapUCFOrderOperFlags(workOrderOperation, userConfigurableField);
            mapUCFPlanOperLongVarChars(workOrderOperation, userConfigurableField);

            mapUCFOrderOperLongVarChars(workOrderOperation, userConfigurableField);
            mapUCFPlanOperNums(workOrderOperation, userConfigurableField);

            mapUCFOrderOperNums(workOrderOperation, userConfigurableField);

            mapUCFPlanOperDates(workOrderOperation, userConfigurableField);

            mapUCFOrderOperDates(workOrderOperation, userConfigurableField);

        }
    }

    /**
     * Writes the five order-operation dates, each only when it is not null.
     */
    protected void mapUCFOrderOperDates(WorkOrderOperation workOrderOperation, UserConfigurableFieldType userConfigurableField) {
        if (workOrderOperation.getOrderOperDate1() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderOperation.getOrderOperDate1(), "OrderOperDate1", "OrderOperDate1");
        }
        if (workOrderOperation.getOrderOperDate2() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderOperation.getOrderOperDate2(), "OrderOperDate2", "OrderOperDate2");
        }
        if (workOrderOperation.getOrderOperDate3() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderOperation.getOrderOperDate3(), "OrderOperDate3", "OrderOperDate3");
        }
        if (workOrderOperation.getOrderOperDate4() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderOperation.getOrderOperDate4(), "OrderOperDate4", "OrderOperDate4");
        }
        if (workOrderOperation.getOrderOperDate5() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderOperation.getOrderOperDate5(), "OrderOperDate5", "OrderOperDate5");
        }

    }

    /**
     * Writes the five plan-operation dates, each only when it is not null.
     */
    protected void mapUCFPlanOperDates(WorkOrderOperation workOrderOperation, UserConfigurableFieldType userConfigurableField) {
        if (workOrderOperation.getPlanOperDate1() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderOperation.getPlanOperDate1(), "PlanOperDate1", "PlanOperDate1");
        }
        if (workOrderOperation.getPlanOperDate2() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderOperation.getPlanOperDate2(), "PlanOperDate2", "PlanOperDate2");
        }
        if (workOrderOperation.getPlanOperDate3() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderOperation.getPlanOperDate3(), "PlanOperDate3", "PlanOperDate3");
        }
        if (workOrderOperation.getPlanOperDate4() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderOperation.getPlanOperDate4(), "PlanOperDate4", "PlanOperDate4");
        }
        if (workOrderOperation.getPlanOperDate5() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderOperation.getPlanOperDate5(), "PlanOperDate5", "PlanOperDate5");
        }
    }

    /**
     * Writes the five order-operation numbers; only null is skipped, so a zero value is written.
     */
    protected void mapUCFOrderOperNums(WorkOrderOperation workOrderOperation, UserConfigurableFieldType userConfigurableField) {
        if (workOrderOperation.getOrderOperNum1() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderOperation.getOrderOperNum1(), "OrderOperNumber1", "OrderOperNumber1");
        }
        if (workOrderOperation.getOrderOperNum2() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderOperation.getOrderOperNum2(), "OrderOperNumber2", "OrderOperNumber2");
        }
        if (workOrderOperation.getOrderOperNum3() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderOperation.getOrderOperNum3(), "OrderOperNumber3", "OrderOperNumber3");
        }
        if (workOrderOperation.getOrderOperNum4() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderOperation.getOrderOperNum4(), "OrderOperNumber4", "OrderOperNumber4");
        }
        if (workOrderOperation.getOrderOperNum5() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderOperation.getOrderOperNum5(), "OrderOperNumber5", "OrderOperNumber5");
        }

    }

    /**
     * Writes the five plan-operation numbers with the same null-only test.
     */
    protected void mapUCFPlanOperNums(WorkOrderOperation workOrderOperation, UserConfigurableFieldType userConfigurableField) {
        if (workOrderOperation.getPlanOperNum1() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderOperation.getPlanOperNum1(), "PlanOperNumber1", "PlanOperNumber1");
        }
        if (workOrderOperation.getPlanOperNum2() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderOperation.getPlanOperNum2(), "PlanOperNumber2", "PlanOperNumber2");
        }
        if (workOrderOperation.getPlanOperNum3() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderOperation.getPlanOperNum3(), "PlanOperNumber3", "PlanOperNumber3");
        }
        if (workOrderOperation.getPlanOperNum4() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderOperation.getPlanOperNum4(), "PlanOperNumber4", "PlanOperNumber4");
        }
        if (workOrderOperation.getPlanOperNum5() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderOperation.getPlanOperNum5(), "PlanOperNumber5", "PlanOperNumber5");
        }
    }

    protected void mapUCFOrderOperLongVarChars(WorkOrderOperation workOrderOperation, UserConfigurableFieldType userConfigurableField) {
        // Operation text fields are checked only for null, so an empty string is still sent,
        // unlike the BOM text fields.
        if (workOrderOperation.getOrderOperationLongVarChar1() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderOperation.getOrderOperationLongVarChar1(), "OrderOperText1", "OrderOperText1");
        }
        if (workOrderOperation.getOrderOperationLongVarChar2() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderOperation.getOrderOperationLongVarChar2(), "OrderOperText2", "OrderOperText2");
        }
        if (workOrderOperation.getOrderOperationLongVarChar3() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderOperation.getOrderOperationLongVarChar3(), "OrderOperText3", "OrderOperText3");
        }
        if (workOrderOperation.getOrderOperationLongVarChar4() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderOperation.getOrderOperationLongVarChar4(), "OrderOperText4", "OrderOperText4");
        }
        if (workOrderOperation.getOrderOperationLongVarChar5() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderOperation.getOrderOperationLongVarChar5(), "OrderOperText5", "OrderOperText5");
        }

    }

    /**
     * Five plan texts are written, and as with the order texts only null is skipped, so an empty
     * string produces a field.
     */
    protected void mapUCFPlanOperLongVarChars(WorkOrderOperation workOrderOperation, UserConfigurableFieldType userConfigurableField) {
        // The plan texts 1 to 3 come from the 255-length fields, and texts 4 and 5 from the
        // 4000-length fields.
        if (workOrderOperation.getPlanOperVch255_1() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderOperation.getPlanOperVch255_1(), "PlanOperText1", "PlanOperText1");
        }
        if (workOrderOperation.getPlanOperVch255_2() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderOperation.getPlanOperVch255_2(), "PlanOperText2", "PlanOperText2");
        }
        if (workOrderOperation.getPlanOperVch255_3() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderOperation.getPlanOperVch255_3(), "PlanOperText3", "PlanOperText3");
        }
        if (workOrderOperation.getPlanOperVch4000_1() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderOperation.getPlanOperVch4000_1(), "PlanOperText4", "PlanOperText4");
        }
        if (workOrderOperation.getPlanOperVch4000_2() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderOperation.getPlanOperVch4000_2(), "PlanOperText5", "PlanOperText5");
        }

    }

    /**
     * Writes the five order-operation flags as identifier text through ConversionUtils.toString.
     */
    protected void mapUCFOrderOperFlags(WorkOrderOperation workOrderOperation, UserConfigurableFieldType userConfigurableField) {
        if (workOrderOperation.getOrderOperFlag1() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderOperation.getOrderOperFlag1()), "OrderOperFlag1",
                    "OrderOperFlag1");
        }
        if (workOrderOperation.getOrderOperFlag2() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderOperation.getOrderOperFlag2()), "OrderOperFlag2",
                    "OrderOperFlag2");
        }
        if (workOrderOperation.getOrderOperFlag3() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderOperation.getOrderOperFlag3()), "OrderOperFlag3",
                    "OrderOperFlag3");
        }
        if (workOrderOperation.getOrderOperFlag4() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderOperation.getOrderOperFlag4()), "OrderOperFlag4",
                    "OrderOperFlag4");
        }
        if (workOrderOperation.getOrderOperFlag5() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderOperation.getOrderOperFlag5()), "OrderOperFlag5",
                    "OrderOperFlag5");
        }

    }

    /**
     * Writes the fifteen order-operation var-chars; only null is skipped, so an empty string is
     * still written, unlike the BOM var-chars.
     */
    protected void mapUCFOrderOperVarChars(WorkOrderOperation workOrderOperation, UserConfigurableFieldType userConfigurableField) {
        if (workOrderOperation.getOrderOperVch1() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getOrderOperVch1(), "OrderOperVarChar1", "OrderOperVarChar1");
        }
        if (workOrderOperation.getOrderOperVch2() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getOrderOperVch2(), "OrderOperVarChar2", "OrderOperVarChar2");
        }
        if (workOrderOperation.getOrderOperVch3() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getOrderOperVch3(), "OrderOperVarChar3", "OrderOperVarChar3");
        }
        if (workOrderOperation.getOrderOperVch4() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getOrderOperVch4(), "OrderOperVarChar4", "OrderOperVarChar4");
        }
        if (workOrderOperation.getOrderOperVch5() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getOrderOperVch5(), "OrderOperVarChar5", "OrderOperVarChar5");
        }
        if (workOrderOperation.getOrderOperVch6() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getOrderOperVch6(), "OrderOperVarChar6", "OrderOperVarChar6");
        }
        if (workOrderOperation.getOrderOperVch7() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getOrderOperVch7(), "OrderOperVarChar7", "OrderOperVarChar7");
        }
        if (workOrderOperation.getOrderOperVch8() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getOrderOperVch8(), "OrderOperVarChar8", "OrderOperVarChar8");
        }
        if (workOrderOperation.getOrderOperVch9() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getOrderOperVch9(), "OrderOperVarChar9", "OrderOperVarChar9");
        }
        if (workOrderOperation.getOrderOperVch10() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getOrderOperVch10(), "OrderOperVarChar10", "OrderOperVarChar10");
        }
        if (workOrderOperation.getOrderOperVch11() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getOrderOperVch11(), "OrderOperVarChar11", "OrderOperVarChar11");
        }
        if (workOrderOperation.getOrderOperVch12() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getOrderOperVch12(), "OrderOperVarChar12", "OrderOperVarChar12");
        }
        if (workOrderOperation.getOrderOperVch13() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getOrderOperVch13(), "OrderOperVarChar13", "OrderOperVarChar13");
        }
        if (workOrderOperation.getOrderOperVch14() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getOrderOperVch14(), "OrderOperVarChar14", "OrderOperVarChar14");
        }
        if (workOrderOperation.getOrderOperVch15() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getOrderOperVch15(), "OrderOperVarChar15", "OrderOperVarChar15");
        }

    }

    /**
     * Writes the five plan-operation flags as identifier text, each only when it is not null.
     */
    protected void mapUCFPlanOperFlag(WorkOrderOperation workOrderOperation, UserConfigurableFieldType userConfigurableField) {
        if (workOrderOperation.getPlanOperFlag1() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderOperation.getPlanOperFlag1()), "PlanOperFlag1",
                    "PlanOperFlag1");
        }
        if (workOrderOperation.getPlanOperFlag2() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderOperation.getPlanOperFlag2()), "PlanOperFlag2",
                    "PlanOperFlag2");
        }
        if (workOrderOperation.getPlanOperFlag3() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderOperation.getPlanOperFlag3()), "PlanOperFlag3",
                    "PlanOperFlag3");
        }
        if (workOrderOperation.getPlanOperFlag4() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderOperation.getPlanOperFlag4()), "PlanOperFlag4",
                    "PlanOperFlag4");
        }
        if (workOrderOperation.getPlanOperFlag5() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderOperation.getPlanOperFlag5()), "PlanOperFlag5",
                    "PlanOperFlag5");
        }

    }

    /**
     * Writes the fifteen plan-operation var-chars, skipping only null values.
     */
    protected void mapUCFPlanOperVarChars(WorkOrderOperation workOrderOperation, UserConfigurableFieldType userConfigurableField) {
        if (workOrderOperation.getPlanOperVch1() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getPlanOperVch1(), "PlanOperVarChar1", "PlanOperVarChar1");
        }
        if (workOrderOperation.getPlanOperVch2() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getPlanOperVch2(), "PlanOperVarChar2", "PlanOperVarChar2");
        }
        if (workOrderOperation.getPlanOperVch3() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getPlanOperVch3(), "PlanOperVarChar3", "PlanOperVarChar3");
        }
        if (workOrderOperation.getPlanOperVch4() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getPlanOperVch4(), "PlanOperVarChar4", "PlanOperVarChar4");
        }
        if (workOrderOperation.getPlanOperVch5() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getPlanOperVch5(), "PlanOperVarChar5", "PlanOperVarChar5");
        }
        if (workOrderOperation.getPlanOperVch6() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getPlanOperVch6(), "PlanOperVarChar6", "PlanOperVarChar6");
        }
        if (workOrderOperation.getPlanOperVch7() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getPlanOperVch7(), "PlanOperVarChar7", "PlanOperVarChar7");
        }
        if (workOrderOperation.getPlanOperVch8() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getPlanOperVch8(), "PlanOperVarChar8", "PlanOperVarChar8");
        }
        if (workOrderOperation.getPlanOperVch9() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getPlanOperVch9(), "PlanOperVarChar9", "PlanOperVarChar9");
        }
        if (workOrderOperation.getPlanOperVch10() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getPlanOperVch10(), "PlanOperVarChar10", "PlanOperVarChar10");
        }
        if (workOrderOperation.getPlanOperVch11() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getPlanOperVch11(), "PlanOperVarChar11", "PlanOperVarChar11");
        }
        if (workOrderOperation.getPlanOperVch12() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getPlanOperVch12(), "PlanOperVarChar12", "PlanOperVarChar12");
        }
        if (workOrderOperation.getPlanOperVch13() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getPlanOperVch13(), "PlanOperVarChar13", "PlanOperVarChar13");
        }
        if (workOrderOperation.getPlanOperVch14() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getPlanOperVch14(), "PlanOperVarChar14", "PlanOperVarChar14");
        }
        if (workOrderOperation.getPlanOperVch15() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderOperation.getPlanOperVch15(), "PlanOperVarChar15", "PlanOperVarChar15");
        }
    }

    /**
     * Gatekeeper for mapOperationReferenceUCFs; the getters tested here must match those the map
     * helpers read, or a value only a mapper reads is dropped when nothing else is set.
     */
    protected boolean doesWorkOrderOperationHaveUCFs(WorkOrderOperation workOrderOperation) {
        return (doesAnyPlanOperUCFHaveValue(workOrderOperation)) || (doesAnyOrderOperUCFHaveValue(workOrderOperation));
    }

    /**
     * Short-circuits on the first group that has a value; for example a single non-null plan flag
     * returns true without checking the others.
     */
    protected boolean doesAnyPlanOperUCFHaveValue(WorkOrderOperation workOrderOperation) {
        return doesAnyPlanOperVarCharHaveValue(workOrderOperation) || doesAnyPlanOperFlagHaveValue(workOrderOperation)
                || doesAnyPlanOperLongVarCharHaveValue(workOrderOperation) || doesAnyPlanOperNumHaveValue(workOrderOperation)
                || doesAnyPlanOperDateHaveValue(workOrderOperation);
    }

    /**
     * The same test as for the plan fields, over the order-operation groups.
     */
    protected boolean doesAnyOrderOperUCFHaveValue(WorkOrderOperation workOrderOperation) {
        return doesAnyOrderOperVarCharHaveValue(workOrderOperation) || doesAnyOrderOperFlagHaveValue(workOrderOperation)
                || doesAnyOrderOperLongVarCharHaveValue(workOrderOperation) || doesAnyOrderOperNumHaveValue(workOrderOperation)
                || doesAnyOrderOperDateHaveValue(workOrderOperation);
    }

    /**
     * Only null is tested, so an empty string counts as a value and opens the UCF block.
     */
    protected boolean doesAnyPlanOperVarCharHaveValue(WorkOrderOperation workOrderOperation) {
        return workOrderOperation.getPlanOperVch1() != null || workOrderOperation.getPlanOperVch2() != null || workOrderOperation.getPlanOperVch3() != null
                || workOrderOperation.getPlanOperVch4() != null || workOrderOperation.getPlanOperVch5() != null || workOrderOperation.getPlanOperVch6() != null
                || workOrderOperation.getPlanOperVch7() != null || workOrderOperation.getPlanOperVch8() != null || workOrderOperation.getPlanOperVch9() != null
                || workOrderOperation.getPlanOperVch10() != null || workOrderOperation.getPlanOperVch11() != null || workOrderOperation.getPlanOperVch12() != null
                || workOrderOperation.getPlanOperVch13() != null || workOrderOperation.getPlanOperVch14() != null || workOrderOperation.getPlanOperVch15() != null;
    }

    protected boolean doesAnyOrderOperVarCharHaveValue(WorkOrderOperation workOrderOperation) {
        return workOrderOperation.getOrderOperVch1() != null || workOrderOperation.getOrderOperVch2() != null || workOrderOperation.getOrderOperVch3() != null
                || workOrderOperation.getOrderOperVch4() != null || workOrderOperation.getOrderOperVch5() != null || workOrderOperation.getOrderOperVch6() != null
                || workOrderOperation.getOrderOperVch7() != null || workOrderOperation.getOrderOperVch8() != null || workOrderOperation.getOrderOperVch9() != null
                || workOrderOperation.getOrderOperVch10() != null || workOrderOperation.getOrderOperVch11() != null || workOrderOperation.getOrderOperVch12() != null
                || workOrderOperation.getOrderOperVch13() != null || workOrderOperation.getOrderOperVch14() != null || workOrderOperation.getOrderOperVch15() != null;
    }

    protected boolean doesAnyPlanOperFlagHaveValue(WorkOrderOperation workOrderOperation) {
        return workOrderOperation.getPlanOperFlag1() != null || workOrderOperation.getPlanOperFlag2() != null || workOrderOperation.getPlanOperFlag3() != null
                || workOrderOperation.getPlanOperFlag4() != null || workOrderOperation.getPlanOperFlag5() != null;
    }

    protected boolean doesAnyOrderOperFlagHaveValue(WorkOrderOperation workOrderOperation) {
        return workOrderOperation.getOrderOperFlag1() != null || workOrderOperation.getOrderOperFlag2() != null || workOrderOperation.getOrderOperFlag3() != null
                || workOrderOperation.getOrderOperFlag4() != null || workOrderOperation.getOrderOperFlag5() != null;
    }

    /**
     * Covers the same five getters that mapUCFPlanOperLongVarChars writes, the three 255-length
     * and the two 4000-length fields.
     */
    protected boolean doesAnyPlanOperLongVarCharHaveValue(WorkOrderOperation workOrderOperation) {
        return workOrderOperation.getPlanOperVch255_1() != null || workOrderOperation.getPlanOperVch255_2() != null || workOrderOperation.getPlanOperVch255_3() != null
                || workOrderOperation.getPlanOperVch4000_1() != null || workOrderOperation.getPlanOperVch4000_2() != null;
    }

    protected boolean doesAnyOrderOperLongVarCharHaveValue(WorkOrderOperation workOrderOperation) {
        return workOrderOperation.getOrderOperationLongVarChar1() != null || workOrderOperation.getOrderOperationLongVarChar2() != null
                || workOrderOperation.getOrderOperationLongVarChar3() != null || workOrderOperation.getOrderOperationLongVarChar4() != null
                || workOrderOperation.getOrderOperationLongVarChar5() != null;
    }

    protected boolean doesAnyPlanOperNumHaveValue(WorkOrderOperation workOrderOperation) {
        return workOrderOperation.getPlanOperNum1() != null || workOrderOperation.getPlanOperNum2() != null || workOrderOperation.getPlanOperNum3() != null
                || workOrderOperation.getPlanOperNum4() != null || workOrderOperation.getPlanOperNum5() != null;
    }

    protected boolean doesAnyOrderOperNumHaveValue(WorkOrderOperation workOrderOperation) {
        return workOrderOperation.getOrderOperNum1() != null || workOrderOperation.getOrderOperNum2() != null || workOrderOperation.getOrderOperNum3() != null
                || workOrderOperation.getOrderOperNum4() != null || workOrderOperation.getOrderOperNum5() != null;
    }

    protected boolean doesAnyPlanOperDateHaveValue(WorkOrderOperation workOrderOperation) {
        return workOrderOperation.getPlanOperDate1() != null || workOrderOperation.getPlanOperDate2() != null || workOrderOperation.getPlanOperDate3() != null
                || workOrderOperation.getPlanOperDate4() != null || workOrderOperation.getPlanOperDate5() != null;
    }

    protected boolean doesAnyOrderOperDateHaveValue(WorkOrderOperation workOrderOperation) {
        return workOrderOperation.getOrderOperDate1() != null || workOrderOperation.getOrderOperDate2() != null || workOrderOperation.getOrderOperDate3() != null
                || workOrderOperation.getOrderOperDate4() != null || workOrderOperation.getOrderOperDate5() != null;
    }

    /**
     * Writes the operation's units into the operation reference user area, one Lot per unit, each
     * with its own status, time period and optional hold status.
     */
    protected void mapSerializedLotInformation(WorkOrderOperation workOrderOperation, OperationReferenceUserAreaType operationReferenceUserArea) {
        // A null unit map adds no SerializedLot, while an empty map adds an empty one.
        if (workOrderOperation.getUnitStatusList() != null) {
            @SuppressWarnings({"rawtypes","unchecked"})
            Collection<UnitStatus> col = workOrderOperation.getUnitStatusList().values();
            Iterator<UnitStatus> iterOperationSerialStatus = col.iterator();
            // A single SerializedLot holds one Lot per unit, unlike addComponentActionInfo, which
            // packs all the units into one Lot.
            SerializedLotType serializedLot = operationReferenceUserArea.addNewSerializedLot();

            while (iterOperationSerialStatus.hasNext()) {
                UnitStatus operationUnitStatus = iterOperationSerialStatus.next();
                // For example two units L1/S1 and L1/S2 give two Lots, each with its own ID and
                // serial, in the map's value order.
                LotType lotType = serializedLot.addNewLot();

                // Each unit and its unit ID must not be null, as both are read without a check.
                lotType.addNewLotIDs().addNewID().setStringValue(operationUnitStatus.getUnit().getUnitID().getLotNumber());
                lotType.addNewSerialNumber().setStringValue(operationUnitStatus.getUnit().getUnitID().getSerialNumber());

                // Each Lot gets its own user area, attached in the same way as the operation
                // reference user area.
                LotUserAreaType lotUserAreaType = (LotUserAreaType) oagiUtils.addObjectToAnyType(lotType.addNewUserArea(),
                        LotUserAreaDocument.Factory.newInstance().addNewLotUserArea());

                // The status code carries the unit's external status
                lotUserAreaType.addNewStatusCode().setStringValue(getUnitExternalStatus(operationUnitStatus));

                // The time period is always added, even when both of its dates are null.
                TimePeriodType timePeriod = lotUserAreaType.addNewActualTimePeriod();

                if (operationUnitStatus.getActualStartDate() != null) {
                    timePeriod.xsetStartDateTime(oagiUtils.dateToDateTimeType(operationUnitStatus.getActualStartDate()));
                }
                if (operationUnitStatus.getActualEndDate() != null) {
                    timePeriod.xsetEndDateTime(oagiUtils.dateToDateTimeType(operationUnitStatus.getActualEndDate()));
                }

                // The unit's hold status is written only when it is not null, unlike the operation
                // hold status, which is always present.
                if (operationUnitStatus.getSerialHoldStatus() != null) {
                    lotUserAreaType.addNewHoldStatusCode().setStringValue(operationUnitStatus.getSerialHoldStatus());
                }

            }

        }

    }

    /**
     * Adds the production order reference for the operation's work order, with its ERP number and
     * its UCFs.
     */
    protected void mapProductionOrderReference(WorkOrderOperation workOrderOperation, ShopFloorControlLineType shopFloorControlLine) {
        WorkOrder workOrder = workOrderOperation.getWorkOrder();
        ProductionOrderReferenceType productionOrderReferenceType = shopFloorControlLine.addNewProductionOrderReference();
        // The ERP document ID is written only when the work order has an external ERP number. The
        // work order itself must not be null.
        if (workOrder.getExternalErpNo() != null) {
            DocumentIDType documentID = productionOrderReferenceType.addNewDocumentID();
            // The agency role marks the ID as the ERP system's number for the order.
            documentID.setAgencyRole("ERP");

            IdentifierType id = documentID.addNewID();
            id.setStringValue(workOrder.getExternalErpNo());
        }
        // The UCFs are mapped whether or not an ERP number was written.
        mapProductionOrderReferenceUCFs(workOrder, productionOrderReferenceType);
    }

    /**
     * @param workOrder
     * @param productionOrderReferenceType
     */
    protected void mapProductionOrderReferenceUCFs(WorkOrder workOrder, ProductionOrderReferenceType productionOrderReferenceType) {

        // Filled by one of the three paths below, so it is never null when passed on, given that
        // the any-type helper returns the attached object.
        ProductionOrderReferenceUserAreaType productionOrderReferenceUserArea = null;

        // If a user area already exists, its ProductionOrderReference user area is reused, or
        // added when absent, so a repeat call does not make a duplicate.
        if (!productionOrderReferenceType.isSetUserArea()) {
            productionOrderReferenceUserArea = (ProductionOrderReferenceUserAreaType) oagiUtils.addObjectToAnyType(productionOrderReferenceType.addNewUserArea(),
                    ProductionOrderReferenceUserAreaDocument.Factory.newInstance().addNewProductionOrderReferenceUserArea());
        } else {
            // Looks up an existing user area of this schema type inside the any-type holder.
            productionOrderReferenceUserArea = (ProductionOrderReferenceUserAreaType) oagiUtils.getObjectFromAnyTypeByType(productionOrderReferenceType.getUserArea(),
                    ProductionOrderReferenceUserAreaType.type);
            if (productionOrderReferenceUserArea == null) {
                productionOrderReferenceUserArea = (ProductionOrderReferenceUserAreaType) oagiUtils.addObjectToAnyType(productionOrderReferenceType.getUserArea(),
                        ProductionOrderReferenceUserAreaDocument.Factory.newInstance().addNewProductionOrderReferenceUserArea());
            }
        }

        // The actual work-order UCF mapping is passed to ProductionOrderMapper, with null as its
        // second argument.
        productionOrderMapper.mapWorkOrderUCFs(workOrder, null, productionOrderReferenceUserArea);
    }

    /**
     * Translates the internal operation status for the operation reference status code, for
     * example EXCLUDE gives SKIP, CLOSE with ROLLUP gives COMPLETE, and ACTIVE gives IN PROCESS.
     */
    protected String getOperationExternalStatus(WorkOrderOperation workOrderOperation) {
        String operStatus = workOrderOperation.getOperationStatus();
        String statusChgReason = workOrderOperation.getStatusChangeReason();
        // Any status not matched below, such as PENDING, passes through unchanged.
        String externalStatus = operStatus;
        if (SoluminaUtils.stringEquals(operStatus, "EXCLUDE")
                || SoluminaUtils.stringEquals(operStatus, "CANCEL")) {
            // EXCLUDE and CANCEL are both reported as SKIP.
            externalStatus = "SKIP"; //we will provide this as skip
        } else if (SoluminaUtils.stringEquals(operStatus, "CLOSE")) {
            // A CLOSE with reason ROLLUP is COMPLETE and with SKIP is SKIP. Any other reason, or
            // none, leaves it as CLOSE.
            if (!StringUtils.isEmpty(statusChgReason) && SoluminaUtils.stringEquals(statusChgReason, "ROLLUP")) {
                externalStatus = "COMPLETE";
            } else if (!StringUtils.isEmpty(statusChgReason) && SoluminaUtils.stringEquals(statusChgReason, "SKIP")) {
                externalStatus = "SKIP";
            }
        } else if (SoluminaUtils.stringEquals(operStatus, "ACTIVE")) {
            // ACTIVE is reported as IN PROCESS whatever the reason.
            externalStatus = "IN PROCESS";
            
        }
        return externalStatus;
    }
    
    /**
     * Translates a unit's status for the Lot status code; for example EXCLUDE gives SKIP, CANCEL
     * with SCRAP gives SCRAP, CANCEL with another reason gives SKIP, and any other status, such as
     * ACTIVE, passes through unchanged.
     */
    protected String getUnitExternalStatus(UnitStatus operationUnitStatus) { 
        String unitStatus = operationUnitStatus.getStatus();
        String statusChgReason = operationUnitStatus.getStatusChangeReason();
        // Starts as the internal status, so a unit whose status matches none of the checks below
        // is reported as it stands.
        String externalStatus = unitStatus;
        
        // The three checks are separate ifs, but a status can equal only one of the three values,
        // so at most one of them changes the result.
        if (SoluminaUtils.stringEquals(unitStatus, "EXCLUDE")){
            externalStatus = "SKIP";
        }
        
        if (SoluminaUtils.stringEquals(unitStatus, "COMPLETE")){
                // A COMPLETE unit stays COMPLETE unless its reason is SKIP. The empty-reason case
                // keeps the same value, so only SKIP changes it.
                if (!StringUtils.isEmpty(statusChgReason) && !SoluminaUtils.stringEquals(statusChgReason, "SKIP")) {
                    externalStatus = "COMPLETE";
                } else if (!StringUtils.isEmpty(statusChgReason) && SoluminaUtils.stringEquals(statusChgReason, "SKIP")){
                    externalStatus = "SKIP";
                }
        }
        
        if (SoluminaUtils.stringEquals(unitStatus, "CANCEL")){
            // A CANCEL unit becomes SCRAP when its reason is SCRAP, and SKIP for any other
            // non-empty reason. With no reason it stays CANCEL.
            if (!StringUtils.isEmpty(statusChgReason) && !SoluminaUtils.stringEquals(statusChgReason, "SCRAP")) {
                externalStatus = "SKIP";
            } else if (!StringUtils.isEmpty(statusChgReason) && SoluminaUtils.stringEquals(statusChgReason, "SCRAP")){
                externalStatus = "SCRAP";
            }
        }
        
        return externalStatus;
        
    }

    /**
     * Must be called before any mapping, since every ConfirmWIP element reaches
     * mapProductionOrderReferenceUCFs.
     */
    public void setProductionOrderMapper(ProductionOrderMapper productionOrderMapper) {
        this.productionOrderMapper = productionOrderMapper;
    }

    /**
     * Must be called before any mapping, since the operation reference user area is built through
     * this helper for every action.
     */
    public void setOagiUtils(IOAGIUtils oagiUtils) {
        this.oagiUtils = oagiUtils;
    }

}
