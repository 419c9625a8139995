/*
 * Fills a ProcessInventoryConsumption document from item disposition mapping actions. map adds one
 * InventoryConsumption element per action. For each one it writes an action expression, then an
 * optional header and one consumption line per InventoryConsumptionLine of the disposition. Each
 * line is built by a fixed sequence of protected helpers, and each helper adds its element only
 * when its source field is set, so missing data simply leaves the element out. The document must
 * already contain DataArea/Process/ActionCriteria, because setActionCode reads the first
 * ActionCriteria entry.
 */
package com.alvotor.solumina.execution.item.integration.impl;

import com.alvotor.solumina.execution.item.InventoryConsumptionLine;
import com.alvotor.solumina.execution.item.ItemDisposition;
import com.alvotor.solumina.execution.item.integration.ItemDispositionMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.MappingAction;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.FacilityType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.InventoryConsumptionHeaderType;
import org.openapplications.oagis.x9.InventoryConsumptionLineType;
import org.openapplications.oagis.x9.InventoryConsumptionType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.ItemType;
import org.openapplications.oagis.x9.LotType;
import org.openapplications.oagis.x9.NameType;
import org.openapplications.oagis.x9.OperationReferenceType;
import org.openapplications.oagis.x9.OrderReferenceType;
import org.openapplications.oagis.x9.PartyIDsType;
import org.openapplications.oagis.x9.ProcessInventoryConsumptionDocument;
import org.openapplications.oagis.x9.QuantityType;
import org.openapplications.oagis.x9.SemanticPartyType;
import org.openapplications.oagis.x9.SequencedIDType;
import org.openapplications.oagis.x9.SequencedIDsType;
import org.openapplications.oagis.x9.SerializedLotType;

public class ItemDispositionMapperImpl implements ItemDispositionMapper {

	/**
	 * @inheritDoc
	 */
	@Override
	public void map(MappingAction[] outboundActions,
			ProcessInventoryConsumptionDocument processInventoryConsumptionDocument) {
		// Each pass also adds an ActionExpression to the same first ActionCriteria, so three
		// actions give three InventoryConsumption elements and three expressions with identical
		// paths.
		for (int i = 0; i < outboundActions.length; i++) {
			MappingAction itemDispositionAction = outboundActions[i];
			ActionCode actionCode = itemDispositionAction.getActionCode();
			ItemDisposition itemDisposition = (ItemDisposition) itemDispositionAction.getSourceObject();
			
			InventoryConsumptionType inventoryConsumptionType = processInventoryConsumptionDocument.getProcessInventoryConsumption().getDataArea().addNewInventoryConsumption();
			setActionCode(actionCode, processInventoryConsumptionDocument);
			setupItemDispositionXML(itemDisposition, inventoryConsumptionType);
		}
	}

	public void setupItemDispositionXML(ItemDisposition itemDisposition,
			InventoryConsumptionType inventoryConsumptionType) {

		setInventoryConsumptionHeaderWithDiInfo(itemDisposition,

		inventoryConsumptionType);

		// The list is iterated directly, so the disposition must return a non-null list; an empty
		// list produces a consumption with no lines.
		List inventoryConsumptionLineList = itemDisposition.getInventoryConsumptionLine();

		for (Iterator it = inventoryConsumptionLineList.listIterator(); it.hasNext();) {
			InventoryConsumptionLine invConsumptionLine = (InventoryConsumptionLine) it.next();
			// A line element is added for every source line, even one whose fields are all null,
			// which leaves an empty InventoryConsumptionLine.
			InventoryConsumptionLineType inventoryConsumptionLine = inventoryConsumptionType.addNewInventoryConsumptionLine();
			// Purchase order, issue-to-order, issue reference and supplier each add a separate
			// DocumentReference, told apart by its type value.
			setPurchaseOrder(invConsumptionLine, inventoryConsumptionLine);
			setIssueToOrder(invConsumptionLine, inventoryConsumptionLine);
			setIssueReferenceId(invConsumptionLine, inventoryConsumptionLine);
			setInvSupplier(invConsumptionLine, inventoryConsumptionLine);
			setInvItemInfo(invConsumptionLine, inventoryConsumptionLine);
			setInvSerialLotInfo(invConsumptionLine, inventoryConsumptionLine);
			setInvQuantity(invConsumptionLine, inventoryConsumptionLine);
			setWorkLocationDeptCenterInfo(invConsumptionLine, inventoryConsumptionLine);
			setInventoryStatus(itemDisposition, invConsumptionLine, inventoryConsumptionLine);
			setInvChargeCode(invConsumptionLine, inventoryConsumptionLine);

		}

	}

	protected void setInvQuantity(InventoryConsumptionLine invConsumptionLine,
			InventoryConsumptionLineType inventoryConsumptionLine) {
		// The quantity is copied as a BigDecimal with no unit code set.
		if (invConsumptionLine.getAffectedQuantity() != null) {
			QuantityType quantity = inventoryConsumptionLine.addNewQuantity();
			quantity.setBigDecimalValue(invConsumptionLine.getAffectedQuantity());
		}
	}

	protected void setInvChargeCode(InventoryConsumptionLine invConsumptionLine,
			InventoryConsumptionLineType inventoryConsumptionLine) {
		if (invConsumptionLine.getChargeCode() != null) {
			inventoryConsumptionLine.addNewCharge().addNewID().setStringValue(invConsumptionLine.getChargeCode());
		}
	}

	protected void setInventoryConsumptionHeaderWithDiInfo(ItemDisposition itemDisposition,
			InventoryConsumptionType inventoryConsumptionType) {
		// Without a discrepancy item ID no header is added, and the consumption holds only lines.
		if (itemDisposition.getDiscItemId() != null) {
			setInventoryConsumptionHeader(itemDisposition, inventoryConsumptionType);
		}
	}

	protected void setPurchaseOrder(InventoryConsumptionLine invConsumptionLine,
			InventoryConsumptionLineType inventoryConsumptionLine) {
		// A line item alone still creates the PurchaseOrder reference without a document ID; e.g.
		// PO line "3" with no PO number gives a reference carrying only line number 3.
		if (invConsumptionLine.getPoNumber() != null || invConsumptionLine.getPoLineItem() != null) {
			DocumentReferenceType documentReference = inventoryConsumptionLine.addNewDocumentReference();
			documentReference.setType2("PurchaseOrder");
			OrderReferenceType purchaseOrder = documentReference.addNewPurchaseOrderReference();
			setPONumberAndPORelease(invConsumptionLine, purchaseOrder);
			if (invConsumptionLine.getPoLineItem() != null) {
				IdentifierType id = purchaseOrder.addNewLineNumber();

				id.setStringValue(invConsumptionLine.getPoLineItem());
			}
		}
	}

	protected void setInventoryStatus(ItemDisposition itemDisposition, InventoryConsumptionLine invConsumptionLine,
			InventoryConsumptionLineType inventoryConsumptionLine) {
		if (invConsumptionLine.getStatusCode() != null) {
			// CALLED_FROM is compared case-insensitively, and a missing user field counts as a
			// non-discrepancy caller; e.g. null or "ORDER" both give REMOVED.
			String callerName = (String) itemDisposition.getUserField("CALLED_FROM");

			// Discrepancy callers keep the line status; everything else is reported as removed
			inventoryConsumptionLine.addNewStatus().addNewCode().setStringValue("DISCREPANCY".equalsIgnoreCase(callerName) ? invConsumptionLine
					.getStatusCode() : "REMOVED");
		}
	}

	protected void setWorkLocationDeptCenterInfo(InventoryConsumptionLine invConsumptionLine,
			InventoryConsumptionLineType inventoryConsumptionLine) {
		// Location, department and center form a nested chain numbered 1, 2 and 3: a department is
		// written only with a location, and a center only with both; e.g. a location and center
		// without a department give just the WorkLocation ID.
		String rejectWorkLocation = invConsumptionLine.getRejectWorkLocation();
		if (rejectWorkLocation != null) {
			FacilityType facilityType = inventoryConsumptionLine.addNewFacility();
			SequencedIDsType sequenceIDs = facilityType.addNewIDs();
			addSequenceId(sequenceIDs, rejectWorkLocation, "WorkLocation", 1);
			String rejectWorkDept = invConsumptionLine.getRejectWorkDept();
			if (rejectWorkDept != null) {
				addSequenceId(sequenceIDs, rejectWorkDept, "WorkDepartment", 2);
				String rejectWorkCenter = invConsumptionLine.getRejectWorkCenter();
				if (rejectWorkCenter != null) {
					addSequenceId(sequenceIDs, rejectWorkCenter, "WorkCenter", 3);
				}
			}

		}
	}

	protected void addSequenceId(SequencedIDsType sequenceIDs, String sequenceStringValue, String sequenceName,
			int sequenceNumber) {
		// Each call appends one ID that carries its position, name and value.
		SequencedIDType sequenceID = sequenceIDs.addNewID();
		sequenceID.setSequence(BigInteger.valueOf(sequenceNumber));
		sequenceID.setSequenceName(sequenceName);
		sequenceID.setStringValue(sequenceStringValue);
	}

	protected void setInvSerialLotInfo(InventoryConsumptionLine invConsumptionLine,
			InventoryConsumptionLineType inventoryConsumptionLine) {
		// Values that are empty or the literal N/A are skipped, so this outer check can pass and
		// still add nothing.
		if (invConsumptionLine.getSerialNumber() != null || invConsumptionLine.getLotNumber() != null) {
			SerializedLotType serializedLot = null;
			LotType lotType = null;
			if (StringUtils.isNotEmpty(invConsumptionLine.getLotNumber())
					&& !"N/A".equals(invConsumptionLine.getLotNumber())) {
				serializedLot = inventoryConsumptionLine.addNewSerializedLot();
				lotType = serializedLot.addNewLot();
				lotType.addNewLotIDs().addNewID().setStringValue(invConsumptionLine.getLotNumber());
			}
			// A serial number shares the Lot created for the lot number; when there is no usable
			// lot, a new SerializedLot whose Lot has no IDs holds the serial number alone.
			if (StringUtils.isNotEmpty(invConsumptionLine.getSerialNumber())
					&& !"N/A".equals(invConsumptionLine.getSerialNumber())) {
				if (lotType == null) {
					serializedLot = inventoryConsumptionLine.addNewSerializedLot();
					lotType = serializedLot.addNewLot();
				}
				lotType.addNewSerialNumber().setStringValue(invConsumptionLine.getSerialNumber());
			}
		}
	}

	protected void setInvItemInfo(InventoryConsumptionLine invConsumptionLine,
			InventoryConsumptionLineType inventoryConsumptionLine) {
		// The item is written only with a part number; a revision element is added alongside it
		// whatever the part change holds, while the description needs a non-null part title.
		if (invConsumptionLine.getPartNumber() != null) {
			ItemType item = inventoryConsumptionLine.addNewItem();
			ItemIDType itemID = item.addNewItemID();
			itemID.addNewID().setStringValue(invConsumptionLine.getPartNumber());
			itemID.addNewRevisionID().setStringValue(invConsumptionLine.getPartChange());
			if (invConsumptionLine.getPartTitle() != null)
				item.addNewDescription().setStringValue(invConsumptionLine.getPartTitle());
		}
	}

	protected void setInvSupplier(InventoryConsumptionLine invConsumptionLine,
			InventoryConsumptionLineType inventoryConsumptionLine) {
		// The supplier code is required for the Supplier reference; the name is an optional extra
		// on the issuing party.
		if (invConsumptionLine.getSupplerCode() != null) {
			DocumentReferenceType documentReference = inventoryConsumptionLine.addNewDocumentReference();
			documentReference.setType2("Supplier");
			SemanticPartyType semanticParty = documentReference.addNewIssuingParty();
			PartyIDsType partyIDs = semanticParty.addNewPartyIDs();
			IdentifierType id = partyIDs.addNewID();
			id.setStringValue(invConsumptionLine.getSupplerCode());
			if (invConsumptionLine.getSupplerName() != null) {
				NameType name = semanticParty.addNewName();
				name.setStringValue(invConsumptionLine.getSupplerName());
			}
		}
	}

	protected void setIssueReferenceId(InventoryConsumptionLine invConsumptionLine,
			InventoryConsumptionLineType inventoryConsumptionLine) {
		if (invConsumptionLine.getMaterialReferenceId() != null) {
			DocumentReferenceType documentReference = inventoryConsumptionLine.addNewDocumentReference();
			documentReference.setType2("IssueReferenceID");
			DocumentIDType documentID = documentReference.addNewDocumentID();
			IdentifierType id = documentID.addNewID();
			id.setStringValue(invConsumptionLine.getMaterialReferenceId());
		}
	}

	protected void setIssueToOrder(InventoryConsumptionLine invConsumptionLine,
			InventoryConsumptionLineType inventoryConsumptionLine) {
		// The operation reference is nested inside the IssueToOrder reference, so an operation
		// number without an external ERP number is dropped.
		if (invConsumptionLine.getExternalErpNo() != null) {
			DocumentReferenceType documentReference = inventoryConsumptionLine.addNewDocumentReference();
			documentReference.setType2("IssueToOrder");
			DocumentIDType documentID = documentReference.addNewDocumentID();
			IdentifierType id = documentID.addNewID();
			id.setStringValue(invConsumptionLine.getExternalErpNo());
			if (invConsumptionLine.getOperationNumber() != null) {
				OperationReferenceType operationReference = documentReference.addNewOperationReference();
				documentID = operationReference.addNewDocumentID();
				id = documentID.addNewID();
				id.setStringValue(invConsumptionLine.getOperationNumber());
			}
		}
	}

	protected void setPONumberAndPORelease(InventoryConsumptionLine invConsumptionLine, OrderReferenceType purchaseOrder) {
		// The revision element holding the PO release is added whenever a PO number exists, even
		// if the release is null.
		if (invConsumptionLine.getPoNumber() != null) {
			DocumentIDType documentID = purchaseOrder.addNewDocumentID();
			IdentifierType id = documentID.addNewID();
			id.setStringValue(invConsumptionLine.getPoNumber());
			id = documentID.addNewRevisionID();
			id.setStringValue(invConsumptionLine.getPoRelease());
		}
	}

	protected void setInventoryConsumptionHeader(ItemDisposition itemDisposition,
			InventoryConsumptionType inventoryConsumptionType) {
		// getDiscItemId() and its line number must be non-null, as
		// setInventoryConsumptionHeaderWithDiInfo checks for the ID; the discrepancy ID and line
		// number go into one Discrepancy document reference.
		InventoryConsumptionHeaderType inventoryConsumptionHeader = inventoryConsumptionType.addNewInventoryConsumptionHeader();
		DocumentReferenceType documentReference = inventoryConsumptionHeader.addNewDocumentReference();
		documentReference.setType2("Discrepancy");
		DocumentIDType documentID = documentReference.addNewDocumentID();
		IdentifierType id = documentID.addNewID();
		id.setStringValue(itemDisposition.getDiscItemId().getDiscId());
		id = documentReference.addNewLineNumber();
		id.setStringValue(itemDisposition.getDiscItemId().getDiscLineNo().toString());

	}

	public void setActionCode(ActionCode actionCode, ProcessInventoryConsumptionDocument destinationDocument) {
		// The expression points at the InventoryConsumption elements that map adds; the document
		// must already hold Process with at least one ActionCriteria, as
		// ItemDispositionEventProcessorImpl.createBod builds it.
		String actionEx = "/ProcessInventoryConsumption/DataArea/InventoryConsumption";
		ActionExpressionType actionExpression = destinationDocument.getProcessInventoryConsumption().getDataArea().getProcess().getActionCriteriaArray(0)
				.addNewActionExpression();
		actionExpression.setActionCode(actionCode.toString());
		actionExpression.setStringValue(actionEx);
	}
}
