package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.WorkOrderHeaderUserAreaType;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ClassificationType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.IndicatorType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.NameValuePairType;
import org.openapplications.oagis.x9.OperationType;
import org.openapplications.oagis.x9.PartyType;
import org.openapplications.oagis.x9.PropertyType;
import org.openapplications.oagis.x9.QuantityType;
import org.openapplications.oagis.x9.SequencedCodeType;
import org.openapplications.oagis.x9.SpecificationType;
import org.openapplications.oagis.x9.StatusType;
import org.openapplications.oagis.x9.WorkOrderHeaderType;
import org.openapplications.oagis.x9.WorkOrderRouteOperationType;
import org.openapplications.oagis.x9.WorkOrderType;

/**
 * Maps OAGIS work order messages onto WorkOrder objects. Most field mappers write an empty string,
 * or null, when the incoming element is present but blank, and leave the field untouched when the
 * element is absent.
 */
public class WorkOrderMapperImpl implements WorkOrderMapper {
	Log logger = LogFactory.getLog(getClass());
	SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	private IOAGIUtils oagiUtils;

	/**
	 * Maps all the relevant UCFs on the specified ORDER MappingAction into the destination WorkOrder.
	 */
	public void mapAllOrderUCFs(MappingAction orderAction, WorkOrder destinationWorkOrder) throws Exception {
		// The source object must be an XmlObject, and the destination must be a WorkOrderImpl. Any
		// other type fails with ClassCastException.
		XmlObject sourceObject = (XmlObject) orderAction.getSourceObject();
		WorkOrderType workOrderType = getWorkOrderTypeFromXmlObject(sourceObject);
		// When no enclosing WorkOrderType can be found, nothing is mapped.
		if (workOrderType != null && workOrderType.getWorkOrderHeader() != null
				&& workOrderType.isSetWorkOrderHeader())
			mapOrderHeaderUCFs(orderAction.getActionCode(),
					workOrderType.getWorkOrderHeader(),
					(WorkOrderImpl) destinationWorkOrder);
	}

	/**
	 * Based on the type of the sourceObject, this routine will return a reference to the appropriate
	 * WorkOrderType from which we can map all the ORDER UCFs.
	 * It is possible that no such WorkOrderType exists, in which case this routine returns null.
	 */
	protected WorkOrderType getWorkOrderTypeFromXmlObject(XmlObject sourceObject) {

		WorkOrderType workOrderType = null;
		// A whole WorkOrderType is used as is. The listed fragment types are walked up to their
		// root WorkOrderType. Any other type yields null.
		if (sourceObject instanceof WorkOrderType) {
			workOrderType = (WorkOrderType) sourceObject;
		} else if (sourceObject instanceof StatusType
				|| sourceObject instanceof QuantityType
				|| sourceObject instanceof IndicatorType
				|| sourceObject instanceof WorkOrderRouteOperationType
				|| sourceObject instanceof OperationType) {
			workOrderType = (WorkOrderType) this.oagiUtils.getRootNoun(
					sourceObject, WorkOrderType.class);
		}
		return workOrderType;
	}

	/**
	 * Maps the header data of the specified workOrderType for a newly created order into the
	 * workOrder object.
	 */

	protected void mapOrderCreate(WorkOrderType workOrderType,
			WorkOrder workOrder) throws Exception {
		WorkOrderHeaderType workOrderHeader = workOrderType
				.getWorkOrderHeader();
		WorkOrderImpl workOrderImpl = (WorkOrderImpl) workOrder;
		// The order's own number is copied as the external ERP number. This assumes the order ID
		// is already populated before the mapping runs.
		workOrderImpl.setExternalErpNo(workOrder.getOrderID().getOrderNumber());

		mapAlternateDocumentIdList(workOrder, workOrderHeader, workOrderImpl);
		changeWorkOrderStatus(workOrder, workOrderHeader);

		// A newly created order starts with zero plan alterations.
		workOrderImpl.setPlanAlterations(new BigDecimal("0"));

		mapBomReferenceConfigurationList(workOrderHeader, workOrderImpl);

		// All item-instance fields, including IsSameAsBuildPart, are mapped only when an
		// ItemInstance element exists.
		if (workOrderHeader.isSetItemInstance())
			mapWorkOrderItemInstance(workOrderHeader, workOrderImpl);

		if (workOrderHeader.isSetUserArea()) {
			mapWorkOrderProgramDetail(workOrderHeader, workOrderImpl);
		}

	}

	protected void changeWorkOrderStatus(WorkOrder workOrder,
			WorkOrderHeaderType workOrderHeader) {
		// The status defaults to RELEASE. The first status in the header then replaces it, and
		// that replacement can be null when the first status carries no non-blank code.
		workOrder.changeOrderStatus("Release"
				.toUpperCase());
		if (workOrderHeader.getStatusList() != null
				&& !workOrderHeader.getStatusList().isEmpty()
				&& workOrderHeader.getStatusList().iterator().hasNext()) {

			workOrder.changeOrderStatus(getReleaseIndicator(workOrderHeader
					.getStatusList().iterator().next()));
		}
	}

	protected void mapWorkOrderProgramDetail(WorkOrderHeaderType workOrderHeader,
			WorkOrderImpl workOrderImpl) {
		WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType = (WorkOrderHeaderUserAreaType) oagiUtils
				.getObjectFromAnyTypeByType(workOrderHeader.getUserArea(),
						WorkOrderHeaderUserAreaType.type);
		logger.debug("workOrderHeaderUserAreaType == "
				+ workOrderHeaderUserAreaType);
		if (workOrderHeaderUserAreaType != null) {
			{
				if (workOrderHeaderUserAreaType.isSetProgram()
						&& !StringUtils.isEmpty(workOrderHeaderUserAreaType
								.getProgram().getStringValue())) {
					workOrderImpl.setProgram(workOrderHeaderUserAreaType
							.getProgram().getStringValue());
				} else {
					// A user area without a program, or with an empty program, clears the program.
					workOrderImpl.setProgram("");
				}

			}
		}
	}

	protected void mapItemInstanceClassification(WorkOrderHeaderType workOrderHeader,
			WorkOrderImpl workOrderImpl) {
		// Only the first classification is read. The caller guarantees that the list is non-empty.
		ClassificationType firstValue = workOrderHeader.getItemInstance()
				.getClassificationList().iterator().next();
		if (firstValue.isSetCodes() && firstValue.getCodes().getCodeList() != null
				&& !firstValue.getCodes().getCodeList().isEmpty()) {
			Iterator<SequencedCodeType> sequencedCodeTypeIter = firstValue
					.getCodes().getCodeList().iterator();

			while (sequencedCodeTypeIter.hasNext()) {
				SequencedCodeType sequencedCodeTypeObj = sequencedCodeTypeIter
						.next();
				if (sequencedCodeTypeObj != null
						&& StringUtils.isNotEmpty(sequencedCodeTypeObj
								.getStringValue())) {
					// Sequence 2 is taken as the subtype only when it is named PartSubType.
					// Sequence 1 is taken as the type whatever its name. If codes repeat a
					// sequence, the last one wins.
					if (sequencedCodeTypeObj.getSequence() != null
							&& sequencedCodeTypeObj.getSequence().intValue() == 2
							&& SoluminaUtils.stringEquals(
									sequencedCodeTypeObj.getSequenceName(),
									"PartSubType")) {

						workOrderImpl.setItemSubtype(sequencedCodeTypeObj
								.getStringValue());
					} else if (sequencedCodeTypeObj.getSequence() != null
							&& sequencedCodeTypeObj.getSequence().intValue() == 1) {
						workOrderImpl.setItemType(sequencedCodeTypeObj
								.getStringValue());
					}
				}
			}

		}

	}

	protected void mapItemInstanceItemId(WorkOrderHeaderType workOrderHeader,
			WorkOrderImpl workOrderImpl) {
		// Only the first item ID is read. The caller guarantees that the list is non-empty.
		ItemIDType firstValue = workOrderHeader.getItemInstance()
				.getItemIDList().iterator().next();

		ItemIDType itemID = firstValue;
		if (!StringUtils.isEmpty(itemID.getID().getStringValue())) {
			workOrderImpl.setPartNo(itemID.getID().getStringValue());
		} else {
			workOrderImpl.setPartNo("");
		}
		// An absent revision leaves PartChg unchanged, while a present but empty revision clears
		// it.
		if (itemID.isSetRevisionID()) {
			if (!StringUtils.isEmpty(itemID.getRevisionID().getStringValue())) {
				workOrderImpl.setPartChg(itemID.getRevisionID()
						.getStringValue());
			} else {
				workOrderImpl.setPartChg("");
			}
		}
	}

	protected void mapBomReferenceConfigurationList(
			WorkOrderHeaderType workOrderHeader, WorkOrderImpl workOrderImpl) {
		if (workOrderHeader.isSetBOMReference()
				&& workOrderHeader.getBOMReference().isSetItem()) {
			Set<String> configurationNamesList = this
					.getConfigurationNamesList(workOrderHeader);
			// An empty result leaves any configuration names already on the order in place.
			if (!configurationNamesList.isEmpty()) {
				workOrderImpl.setConfigurationNames(configurationNamesList);
			}
		}
	}

	protected void mapWorkOrderItemInstance(WorkOrderHeaderType workOrderHeader,
			WorkOrderImpl workOrderImpl) {
		if (workOrderHeader.getItemInstance().getItemIDList() != null
				&& !workOrderHeader.getItemInstance().getItemIDList().isEmpty()) {
			mapItemInstanceItemId(workOrderHeader, workOrderImpl);

		}
		if (workOrderHeader.getItemInstance().getClassificationList() != null
				&& !workOrderHeader.getItemInstance().getClassificationList()
						.isEmpty()) {
			mapItemInstanceClassification(workOrderHeader, workOrderImpl);
		}

		mapOrderItemSpecifications(workOrderHeader, workOrderImpl);

	}

	protected void mapOrderItemSpecifications(WorkOrderHeaderType workOrderHeader,
			WorkOrderImpl workOrderImpl) {
		SpecificationType specificationForItemInstance;
		// The flag defaults to true. Only the first property of the first specification can turn
		// it off, and only when that property is named IsSameAsBuildPart and has a non-empty
		// value.
		boolean isSameAsBuildPart = true;
		if (workOrderHeader.getItemInstance().getSpecificationList() != null
				&& !workOrderHeader.getItemInstance().getSpecificationList()
						.isEmpty()) {
			specificationForItemInstance = workOrderHeader.getItemInstance()
					.getSpecificationList().get(0);
			if (specificationForItemInstance != null
					&& !specificationForItemInstance.getPropertyList().isEmpty()) {
				PropertyType property = specificationForItemInstance
						.getPropertyList().get(0);
				if (property != null && property.isSetNameValue()) {
					NameValuePairType nameValuePair = property.getNameValue();
					if (nameValuePair != null
							&& SoluminaUtils.stringEquals("IsSameAsBuildPart",
									nameValuePair.getName())
							&& StringUtils.isNotEmpty(nameValuePair
									.getStringValue()))
						isSameAsBuildPart = ConversionUtils.getBooleanValue(
								"IsSameAsBuildPart",
								nameValuePair.getStringValue());
				}
			}
		}

		// The flag is written on every call, so an order without that specification always ends up
		// true.
		workOrderImpl.setUserField("IsSameAsBuildPart",
				isSameAsBuildPart);

	}

	protected void mapAlternateDocumentIdList(WorkOrder workOrder,
			WorkOrderHeaderType workOrderHeader, WorkOrderImpl workOrderImpl) {
		if (workOrderHeader.getAlternateDocumentIDList() != null
				&& !workOrderHeader.getAlternateDocumentIDList().isEmpty()) {
			Iterator iterator = workOrderHeader.getAlternateDocumentIDList()
					.iterator();
			IdentifierType documentId;
			String agencyRole = null;
			String schemeAgencyId = null;
			String schemeId = null;
			DocumentIDType documentIds;
			while (iterator.hasNext()) {
				documentIds = (DocumentIDType) iterator.next();
				// getAgencyRole treats an unset or empty role as MES. So an ID with no agency role
				// goes down the plan branch, using the default scheme agency and scheme.
				agencyRole = getAgencyRole(documentIds);
				if (SoluminaUtils.stringEquals(agencyRole, "MES")) {
					documentId = documentIds.getID();
					schemeAgencyId = getSchemeAgencyId(documentId);
					schemeId = getSchemeId(documentId);
					setPlanDetailsToWorkOrder(workOrderImpl, schemeAgencyId,
							schemeId, documentIds);
					// An MES entry never falls into the ERP check. Later list entries can still
					// overwrite plan fields that were set earlier.
					continue;
				} else if (SoluminaUtils.stringEquals(
						documentIds.getAgencyRole(), "ERP")) {
					documentId = documentIds.getID();
					if (SoluminaUtils.stringEquals(documentId.getSchemeID(),
							"Routing")
							|| SoluminaUtils.stringEquals(
									documentId.getSchemeID(),
									"WorkPlan")) {

						// When several ERP Routing or WorkPlan IDs are present, the last one wins.
						workOrder.setUserField(
								"ERPRoutingID",
								documentId.getStringValue());
					}
				}

			}
		}
	}

	protected void setPlanDetailsToWorkOrder(WorkOrderImpl workOrderImpl,
			String schemeAgencyId, String schemeId, DocumentIDType documentIds) {
		// With both attributes unset, the defaults Solumina and Routing satisfy this test, so a
		// bare MES document ID sets the plan number.
		if (SoluminaUtils.stringEquals(schemeAgencyId,
				"Solumina")
				&& (SoluminaUtils.stringEquals(schemeId,
						"Routing") || SoluminaUtils
						.stringEquals(schemeId,
								"WorkPlan"))) {
			if (documentIds.getID() != null
					&& StringUtils.isNotEmpty(documentIds.getID()
							.getStringValue()))
				workOrderImpl.setPlanNo(documentIds.getID().getStringValue());
			if (documentIds.isSetRevisionID()
					&& !StringUtils.isEmpty(documentIds.getRevisionID()
							.getStringValue()))
				workOrderImpl.setPlanRevision(new BigDecimal(documentIds
						.getRevisionID().getStringValue()));
			if (documentIds.isSetVariationID()
					&& !StringUtils.isEmpty(documentIds.getVariationID()
							.getStringValue()))
				workOrderImpl.setPlanVersion(new BigDecimal(documentIds
						.getVariationID().getStringValue()));
		}
	}

	protected String getSchemeId(IdentifierType documentId) {
		String schemeId;
		if (documentId.isSetSchemeID()
				&& !StringUtils.isEmpty(documentId.getSchemeID()))
			schemeId = documentId.getSchemeID();
		else
			schemeId = "Routing";
		return schemeId;
	}

	protected String getSchemeAgencyId(IdentifierType documentId) {
		String schemeAgencyId;
		if (documentId.isSetSchemeAgencyID()
				&& !StringUtils.isEmpty(documentId.getSchemeAgencyID()))
			schemeAgencyId = documentId.getSchemeAgencyID();
		else
			schemeAgencyId = "Solumina";
		return schemeAgencyId;
	}

	protected String getAgencyRole(DocumentIDType documentIds) {
		String agencyRole;
		if (documentIds.isSetAgencyRole()
				&& !StringUtils.isEmpty(documentIds.getAgencyRole()))
			agencyRole = documentIds.getAgencyRole();
		else
			agencyRole = "MES";
		return agencyRole;
	}

	protected void mapOrderSchedules(WorkOrderHeaderType workOrderHeader, WorkOrder workOrder) {
		if (workOrderHeader.isSetForecastedTimePeriod()) {
			if (workOrderHeader.getForecastedTimePeriod().isSetStartDateTime()) {
				Date schedStartDate;
				schedStartDate = workOrderHeader.getForecastedTimePeriod()
						.getStartDateTime().getTime();
				// A start time that formats to this fixed marker text clears the scheduled start
				// date rather than storing it. The comparison is on the formatted text, so it
				// depends on the pattern and time zone of the shared formatter.
				if ("01/03/0001 00:00:00"
						.equalsIgnoreCase(formatter.format(schedStartDate)))
					workOrder.changeSchedStartDate(null);
				else
					workOrder.changeSchedStartDate(schedStartDate);
			}

			if (workOrderHeader.getForecastedTimePeriod().isSetEndDateTime()) {
				Date schedEndDate = workOrderHeader.getForecastedTimePeriod()
						.getEndDateTime().getTime();
				// The same marker text clears the scheduled end date.
				if ("01/03/0001 00:00:00"
						.equalsIgnoreCase(formatter.format(schedEndDate)))
					workOrder.changeSchedEndDate(null);
				else
					workOrder.changeSchedEndDate(schedEndDate);
			}
		}

	}

	protected void mapOrderProperties(WorkOrderType workOrderType,
			WorkOrder workOrder) {
		if (workOrderType != null && workOrderType.isSetWorkOrderHeader()) {
			WorkOrderHeaderType workOrderHeader = workOrderType
					.getWorkOrderHeader();

			// Mapping work location to work order
			if (workOrderHeader.getSiteList() != null
					&& !workOrderHeader.getSiteList().isEmpty()) {
				// Only the first site and its first ID set the work location. A blank ID clears
				// the location, and an empty ID list leaves it unchanged.
				LocationType firstValue = workOrderHeader.getSiteList()
						.iterator().next();
				if (firstValue.getIDList() != null
						&& !firstValue.getIDList().isEmpty()) {
					if (!StringUtils.isEmpty(firstValue.getIDArray(0)
							.getStringValue())) {
						workOrder.changeAsgndWorkLoc(new WorkLocationId(
								firstValue.getIDArray(0).getStringValue()));
					} else
						workOrder.changeAsgndWorkLoc(null);

				}
			}
			if (workOrderHeader.isSetPriorityCode()) {
				if (!StringUtils.isEmpty(workOrderHeader.getPriorityCode()
						.getStringValue())) {
					workOrder.changeSchedPriority(workOrderHeader
							.getPriorityCode().getStringValue());
				} else {
					workOrder.changeSchedPriority("");
				}
			}

			if (workOrderHeader.getPartyList() != null
					&& !workOrderHeader.getPartyList().isEmpty()) {
				// Only the first party's first ID is used. A blank ID clears the customer ID.
				PartyType firstValue = workOrderHeader.getPartyList()
						.iterator().next();
				if (firstValue.isSetPartyIDs()
						&& firstValue.getPartyIDs().getIDList() != null
						&& !firstValue.getPartyIDs().getIDList().isEmpty()) {
					if (!StringUtils.isEmpty(firstValue.getPartyIDs()
							.getIDArray(0).getStringValue())) {
						workOrder.changeOrderCustId(firstValue.getPartyIDs()
								.getIDArray(0).getStringValue());
					} else {
						workOrder.changeOrderCustId("");
					}
				}
			}

			if (workOrderHeader.getDocumentReferenceList() != null
					&& !workOrderHeader.getDocumentReferenceList().isEmpty()) {
				Iterator iter = workOrderHeader.getDocumentReferenceList()
						.iterator();
				while (iter.hasNext()) {
					DocumentReferenceType firstValue = (DocumentReferenceType) iter
							.next();
					// Only CustomerOrder references with a non-empty ID count. If several match,
					// the last one wins.
					if (firstValue.isSetType2()
							&& SoluminaUtils
									.stringEquals(firstValue.getType2(),
											"CustomerOrder")
							&& firstValue.isSetDocumentID()
							&& firstValue.getDocumentID().getID() != null
							&& StringUtils.isNotEmpty(firstValue
									.getDocumentID().getID().getStringValue()))
						workOrder.changeCustomerOrderNo(firstValue
								.getDocumentID().getID().getStringValue());
				}
			}
			// A present but blank reason code clears ERP_ORDER_TYPE instead of setting it to an
			// empty string.
			if (workOrderHeader.isSetReasonCode()) {
				if (!StringUtils.isEmpty(workOrderHeader.getReasonCode()
						.getStringValue())) {
					workOrder.setUserField(
							"ERP_ORDER_TYPE",
							workOrderHeader.getReasonCode().getStringValue());
				} else
					workOrder
							.setUserField(
									"ERP_ORDER_TYPE",
									null);
			}
			/*
			 * Set Contract # and Unit #
			 */
			if (workOrderHeader.isSetUserArea()) {
				WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType = (WorkOrderHeaderUserAreaType) oagiUtils
						.getObjectFromAnyTypeByType(
								workOrderHeader.getUserArea(),
								WorkOrderHeaderUserAreaType.type);
				logger.debug("workOrderHeaderUserAreaType == "
						+ workOrderHeaderUserAreaType);
				if (workOrderHeaderUserAreaType != null) {

					// Whenever the user area parses, the contract and unit numbers are cleared
					// when they are absent or empty.
					if (workOrderHeaderUserAreaType.isSetContract()
							&& StringUtils
									.isNotEmpty(workOrderHeaderUserAreaType
											.getContract().getStringValue())) {
						workOrder
								.changeContractNo(workOrderHeaderUserAreaType
										.getContract().getStringValue());
					} else {
						workOrder.changeContractNo("");
					}
					if (workOrderHeaderUserAreaType.isSetUnitNumber()
							&& StringUtils
									.isNotEmpty(workOrderHeaderUserAreaType
											.getUnitNumber().getStringValue())) {
						workOrder.changeUnitNo(workOrderHeaderUserAreaType
								.getUnitNumber().getStringValue());
					} else {
						workOrder.changeUnitNo("");
					}
				}
			}
		}

	}

	protected void mapOrderQuantityAndUnits(XmlObject sourceObject, WorkOrder workOrder)
			throws Exception {
		WorkOrderType workOrderType = getWorkOrderTypeFromXmlObject(sourceObject);

		if (workOrderType.isSetWorkOrderHeader()
				&& workOrderType.getWorkOrderHeader().isSetOrderQuantity())
			workOrder
					.changeOrderQty(workOrderType.getWorkOrderHeader()
							.getOrderQuantity().getBigDecimalValue());
		// The unit is mapped even when no order quantity is set.
		mapOrderUnitFromXml(workOrder, workOrderType.getWorkOrderHeader());
	}

	protected void mapOrderReleaseInfo(XmlObject sourceObject,
			WorkOrder workOrder) {
		workOrder.changeOrderStatus("Release"
				.toUpperCase());

		// A lone StatusType fragment sets the status straight from its code, which may be null. A
		// WorkOrderType keeps RELEASE unless it has at least one status.
		if (sourceObject instanceof StatusType)
			workOrder
					.changeOrderStatus(getReleaseIndicator((StatusType) sourceObject));
		else if (sourceObject instanceof WorkOrderType) {
			WorkOrderType workOrderType = (WorkOrderType) sourceObject;
			if (workOrderType.isSetWorkOrderHeader()
					&& workOrderType.getWorkOrderHeader().getStatusList() != null
					&& !workOrderType.getWorkOrderHeader().getStatusList()
							.isEmpty()
					&& workOrderType.getWorkOrderHeader().getStatusList()
							.iterator().hasNext())
				workOrder
						.changeOrderStatus(getReleaseIndicator(workOrderType
								.getWorkOrderHeader().getStatusList()
								.iterator().next()));
		}
	}

	/**
	 * Returns the status code of the given status, or null when no non-blank
	 * code is set.
	 */
	protected String getReleaseIndicator(StatusType statusType) {
		String releaseIndicator = null;
		// A code made only of whitespace counts as absent here, unlike the isEmpty checks used
		// elsewhere in this class.
		if (statusType != null
				&& statusType.isSetCode()
				&& StringUtils.isNotBlank(statusType.getCode().getStringValue())) {
			releaseIndicator = statusType.getCode().getStringValue();
		}
		return releaseIndicator;
	}

}
