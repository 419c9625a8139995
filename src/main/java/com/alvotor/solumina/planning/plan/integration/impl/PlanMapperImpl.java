package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.oagis.EffectivitySpecificationType;
import com.alvotor.solumina.oagis.EffectivityType;
import com.alvotor.solumina.oagis.RangeType;
import com.alvotor.solumina.oagis.RoutingHeaderUserAreaDocument;
import com.alvotor.solumina.oagis.RoutingHeaderUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableDateTimeType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.oagis.UserConfigurableIdentifierType;
import com.alvotor.solumina.oagis.UserConfigurableNumberType;
import com.alvotor.solumina.oagis.UserConfigurableTextType;
import com.alvotor.solumina.planning.ecn.ChangeRequestID;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.planning.ecn.impl.EngineeringChangeRequestImpl;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.integration.BlockInstructionsMapper;
import com.alvotor.solumina.planning.plan.integration.OperationMapper;
import com.alvotor.solumina.planning.plan.integration.PlanMapper;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.BOMReferenceType;
import org.openapplications.oagis.x9.ClassificationType;
import org.openapplications.oagis.x9.DescriptionType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.ManufacturingItemType;
import org.openapplications.oagis.x9.NoteType;
import org.openapplications.oagis.x9.OperationType;
import org.openapplications.oagis.x9.PreviousOperationType;
import org.openapplications.oagis.x9.RouteOperationType;
import org.openapplications.oagis.x9.RoutingHeaderType;
import org.openapplications.oagis.x9.RoutingType;
import org.openapplications.oagis.x9.SequencedCodeType;
import org.openapplications.oagis.x9.SyncRoutingDocument;
import org.openapplications.oagis.x9.TimePeriodType;

/** 
*   Maps plan from and to XML 
*   This checks for the valids of the XML document and stores into the Plan object  
*
*/

public class PlanMapperImpl implements PlanMapper {

	private OperationMapper operationMapper = null;
	private IMessage message = null;
	private BlockInstructionsMapper blockInstructionsMapper;
	
	/**
	 * This field is injected through the Reference annotation, not through a setter like the other
	 * collaborators.
	 */
	@Reference
	private IChangeRequest changeRequest = null;
	
	private IDateUtils dateUtils;
	private IOAGIUtils oagiUtils; 
	
	SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	
	/**
	* Creates a planID from the XML object.  
	* @param rootNoun - document containing plan information in XML form.
	* @return PlanID - generated plan ID 
	* @throws MappingException Mapping error 
	*/
	@Override
	public PlanID getPlanId(XmlObject rootNoun) throws MappingException {
		PlanID planId = null;
		try {

			String partNumber = null;
			String itemType = "PART";
			String itemSubType = null;
			String program = "";
			String planVersion = null;
			String planRevision = null;
			RoutingHeaderType planHeader = null;
			String planType = null;
			String planNumber = null;
			
			// Get the plan header information.
			planHeader = getPlanHeader(rootNoun);
			if(planHeader.getType() != null) {
				planType = planHeader.getType().getStringValue();
			}
			
			// Don't get item info if this is a standard operation plan type.
			if (!("STDOPER".equalsIgnoreCase(planType)) && planHeader.getManufacturingItem() != null) {
				partNumber = getPartNumber(partNumber, planHeader);
				itemSubType = getItemSubType(itemSubType, planHeader);
				itemType = getItemType(itemType, planHeader);
			}
			
			// Get program information
			program = getProgram(program, planHeader);
			
			// Get other document information.
			DocumentIDType documentIDType = planHeader.getDocumentID();
			// Only non-STDOPER plans take their version from VariationID. The revision and the
			// plan number are read for every plan type.
			if(!("STDOPER".equalsIgnoreCase(planType)) && documentIDType.getVariationID() != null) {
				planVersion = documentIDType.getVariationID().getStringValue();
			}
			if(documentIDType.getRevisionID() != null) {
				planRevision = documentIDType.getRevisionID().getStringValue();
			}			
			if(documentIDType.getID() != null && StringUtils.isNotEmpty(documentIDType.getID().getStringValue()) ) {
				planNumber = documentIDType.getID().getStringValue();
			}			
			if(StringUtils.isBlank(planRevision)) {
				message.raiseBISError("MFI_42A7A466C44D45A492D46DCC07ABDC48",StringUtils.defaultIfEmpty(planNumber,""));
			}
			// A blank revision is reported before this point. Any revision that is not all digits,
			// such as "A" or "2b", is replaced by "1" so that the BigDecimal built below can parse
			// it.
			if(!StringUtils.isNumeric(planRevision)) {
				planRevision = "1";
			}
			planId = new PlanID(partNumber, itemType, itemSubType,program,
			new BigDecimal(StringUtils.isBlank(planVersion)?"1":planVersion), new BigDecimal(planRevision), planType,planNumber);
		}
		catch (ArrayIndexOutOfBoundsException e) {		
			// Index errors raised while reading the header arrays are turned into a BIS error
			// instead of escaping the method. If the message bean returns rather than throws,
			// planId is still null on return.
			if(e instanceof ArrayIndexOutOfBoundsException) {
				message.raiseBISError("MFI_273F9FD0B4744E8C8B4681279ED9673C");
			}
			else {
				throw e;
			}
		}
		return planId;
	}
	
	/**
	* Gets the plan header from the XML object.  
	* @param xmlObject - document containing plan information in XML form.
	* @return planHeader - Plan header XML information 
	*/
	protected RoutingHeaderType getPlanHeader(XmlObject xmlObject) {
		RoutingHeaderType planHeader;
		// Either a RoutingType or a document that contains one is accepted. The root noun is
		// looked up only in the second case.
		if(xmlObject instanceof RoutingType) {
			planHeader = ((RoutingType) xmlObject).getRoutingHeader();
		}
		else {
			planHeader = ((RoutingType) oagiUtils.getRootNoun(xmlObject, RoutingHeaderType.class)).getRoutingHeader();
		}
		return planHeader;
	}
	
	/**
	* Gets the program from the plan header.  
	* @param program - initial program (generally blank)
	* @param planHeader - Plan header XML information
	* @return program - program for the line 
	*/
	protected String getProgram(String program, RoutingHeaderType planHeader) {
		// The program passed in, blank from getPlanId, is kept unless the user area carries a
		// non-empty Program.
		if (planHeader.isSetUserArea()) {
			RoutingHeaderUserAreaType routingHeaderUserArea = (RoutingHeaderUserAreaType)oagiUtils.getObjectFromAnyTypeByType(planHeader.getUserArea(), RoutingHeaderUserAreaType.type);
			if(routingHeaderUserArea != null && routingHeaderUserArea.getProgram() != null && StringUtils.isNotEmpty(routingHeaderUserArea.getProgram().getStringValue())) {
				program = routingHeaderUserArea.getProgram().getStringValue();
			}				
		}	
		return program;
	}
	
	/**
	* Gets the item type from the plan header.  
	* @param itemType - initial item type (generally blank)
	* @param planHeader - Plan header XML information
	* @return itemType - item type of the plan 
	*/	
	protected String getItemType(String itemType, RoutingHeaderType planHeader) {
		// An empty item type keeps the value passed in, which is "PART" when called from
		// getPlanId.
		if(planHeader.getManufacturingItem().getType() != null && !planHeader.getManufacturingItem().getType().getStringValue().isEmpty()) {				
			itemType = SoluminaUtils.toUpperCaseWithSpecialChars(planHeader.getManufacturingItem().getType().getStringValue());
		}
		return itemType;
	}
	
	/**
	* Gets the part number from the plan header.  
	* @param partNumber - initial part number (generally blank)
	* @param planHeader - Plan header XML information
	* @return partNumber - part number of the plan
	*/		
	protected String getPartNumber(String partNumber, RoutingHeaderType planHeader) {
		// The part number is taken only from the first ItemID and is upper-cased with
		// SoluminaUtils.
		if(planHeader.getManufacturingItem().getItemIDArray(0) != null && planHeader.getManufacturingItem().getItemIDArray(0).getID() != null) {
			partNumber = SoluminaUtils.toUpperCaseWithSpecialChars(planHeader.getManufacturingItem().getItemIDArray(0).getID().getStringValue());
		}
		return partNumber;
	}
	
	/**
	* Gets the item sub type number from the plan header.  
	* @param itemSubType - initial item sub type number (generally blank)
	* @param planHeader - Plan header XML information
	* @return itemSubType - item sub type of the plan
	*/	
	protected String getItemSubType(String itemSubType, RoutingHeaderType planHeader) {
		// Every classification is scanned. The last one typed "PartType" whose first code is
		// non-empty sets the subtype.
		if(planHeader.getManufacturingItem().getClassificationList() != null && !planHeader.getManufacturingItem().getClassificationList().isEmpty())  {
			for (@SuppressWarnings("rawtypes")
			Iterator iterator = planHeader.getManufacturingItem().getClassificationList().iterator(); iterator.hasNext();) {
				ClassificationType ct = (ClassificationType) iterator.next();
				Map<?, ?> attrs = oagiUtils.getObjectAttributes(ct);
				String type = (String) attrs.get("type");
				if("PartType".equals(type) && StringUtils.isNotEmpty(ct.getCodes().getCodeArray(0).getStringValue())) 
					itemSubType = ct.getCodes().getCodeArray(0).getStringValue();
			}
		}
		return itemSubType;
	}
	
	/**
	* Generate the XPATH from the plan.  
	* @param plan - The plan with internal information.
	* @return XPath for the plan
	*/	
	public String getXpath(Plan plan) {
		
		final String SYNC_ROUTING_XPATH_PREFIX = "/SyncRouting/DataArea/Routing";
		
		// For example, version 1, revision 2, part "P1" and part change "A" give
		// /SyncRouting/DataArea/Routing[RoutingHeader/DocumentID[VariationID='1' and
		// RevisionID='2'] and RoutingHeader/ManufacturingItem/ItemID[ID='P1' and RevisionID='A']].
		String actionExpression = SYNC_ROUTING_XPATH_PREFIX +
				"[RoutingHeader/DocumentID[VariationID='"+plan.getPlanID().getPlanVersion() + "' and RevisionID='"+plan.getPlanID().getPlanRevision()+"'] and " +
				"RoutingHeader/ManufacturingItem/ItemID[ID='"+plan.getPlanID().getPartNumber()+"' and RevisionID='"+plan.getPartChg()+"']]";		
		
		String isEffectivityChanged = plan.getIsEffectivityChanged();
		// The Effectivity path is appended only when the flag is exactly "Y". setActionCode, by
		// contrast, forces CHANGE for any non-empty flag.
		if (SoluminaUtils.stringEquals(isEffectivityChanged, "Y")){
			String planType = plan.getPlanType();
			actionExpression += " and " + SYNC_ROUTING_XPATH_PREFIX + 
					"/RoutingHeader/UserArea/ibts:RoutingHeaderUserArea/ibts:Effectivity";
		}
		return actionExpression;
	}
	
	/**
	* Maps the document plan information to the plan in memory.  
	* @param inboundActions - actions to perform
	* @param destinationPlan - the plan in memory  
	* @param ecnList - engineering change notices
	* @return true if deletion should occur
	*/	
	@Override
	public boolean map(MappingAction[] inboundActions, Plan destinationPlan,List ecnList) throws Exception {
		boolean isDelete = false;
		// Each action overwrites the plan's action code, so the last action's code is the one that
		// remains. A delete is reported if any RoutingType source carries DELETE, and only
		// RoutingType sources are mapped.
		for (int i=0; i < inboundActions.length; i++) {
			MappingAction mappingAction = inboundActions[i];
			ActionCode actionCode = mappingAction.getActionCode();
			Object sourceObject = mappingAction.getSourceObject();            
			destinationPlan.setActionCode(actionCode.toString());

			if (sourceObject != null && sourceObject instanceof RoutingType) {
				if(actionCode.equals(ActionCode.DELETE)) {
					isDelete = true;
				}
				constructPlanFromXml((RoutingType)sourceObject, destinationPlan, mappingAction,ecnList);
			}			
		}
		return isDelete;
	}
	/**
	* Maps the document plan key information to the plan in memory.  
	* @param inboundActions - actions to perform
	* @param plan - the plan in memory  
	* @return true if deletion should occur
	*/	
	@Override
	public boolean mapPlanKeyInfo(MappingAction[] inboundActions, Plan plan) {
		boolean isDelete = false;
		// Same rules as map(), but only the key fields are filled from each RoutingType source.
		for (int i=0; i < inboundActions.length; i++) {
			MappingAction mappingAction = inboundActions[i];
			ActionCode actionCode = mappingAction.getActionCode();
			Object sourceObject = mappingAction.getSourceObject();
			plan.setActionCode(actionCode.toString());

			if (sourceObject != null && sourceObject instanceof RoutingType) {
				if(actionCode.equals(ActionCode.DELETE)) {
					isDelete = true;
				}
				constructPlanKeyInfoFromXml((RoutingType)sourceObject, plan, mappingAction);
			}			
		}
		return isDelete;
	}
	
	/**
	* Construct the plan key info from the XML object.  
	* @param routingType - XML object of the route
	* @param destinationPlan - the plan in memory  
	* @param mappingAction - actions to perform
	*/	
	public void constructPlanKeyInfoFromXml(RoutingType routingType, Plan destinationPlan, MappingAction mappingAction){
		RoutingHeaderType header = routingType.getRoutingHeader();
		/* Map External plmErp numbers */
		getExternalPlmErpNumbers(header,destinationPlan);
		/* Map the document id info to plan object */
		if(header.isSetDocumentID()){
			DocumentIDType documentIDType = header.getDocumentID();
			if(documentIDType.isSetRevisionID() && StringUtils.isNotEmpty(documentIDType.getRevisionID().getStringValue())){
				destinationPlan.changeExternalPlanRev(documentIDType.getRevisionID().getStringValue());
			}
		}

		if (header.getType() != null)
		{
			destinationPlan.changePlanType(header.getType().getStringValue());
		}
		/* Don't get mfg_part_info if this is a standard operation plan type */
		if (!("STDOPER".equalsIgnoreCase(destinationPlan.getPlanType())) && header.isSetManufacturingItem()) {
			ManufacturingItemType item = header.getManufacturingItem();
			if(item.getItemIDList() != null) {
				
				// A missing or empty revision on the first ItemID gives the part change "N/A". A
				// non-empty revision is upper-cased with SoluminaUtils.
				String partChange = "N/A";
				ItemIDType firstValue = header.getManufacturingItem().getItemIDList().iterator().next();
				if(firstValue.isSetRevisionID() && StringUtils.isNotEmpty(firstValue.getRevisionID().getStringValue())){
					partChange = SoluminaUtils.toUpperCaseWithSpecialChars(firstValue.getRevisionID().getStringValue());
				}
				destinationPlan.changePartChg(partChange );
			}
			
			// Here the first Classification's first code is taken whatever its type.
			// getItemSubType, by contrast, looks only at classifications typed "PartType".
			if(item.getClassificationList() != null	&& !header.getManufacturingItem().getClassificationList().isEmpty()) {
				ClassificationType firstValue = header.getManufacturingItem().getClassificationList().iterator().next();
				if(firstValue.isSetCodes()
						&& !firstValue.getCodes().getCodeList().isEmpty()) {
					destinationPlan.changeItemSubtype(firstValue.getCodes().getCodeArray(0).getStringValue());
				}
			}

			if(item.getDescriptionList() != null
					&& !item.getDescriptionList().isEmpty()) {
						DescriptionType firstValue = item.getDescriptionList().iterator().next();
						destinationPlan.setUserField("partTitle",firstValue.getStringValue());
			}

			// The UOM comes from the NameValue of the first Property of the first Specification,
			// and only when that value is non-empty.
			if(item.getSpecificationList() != null	&& !item.getSpecificationList().isEmpty()) {
				if( item.getSpecificationList().iterator().next().getPropertyList()!= null
				&& !item.getSpecificationList().iterator().next().getPropertyList().isEmpty()
				&& item.getSpecificationList().iterator().next().getPropertyList().get(0).isSetNameValue()
				&& StringUtils.isNotEmpty(item.getSpecificationList().iterator().next().getPropertyList().get(0).getNameValue().getStringValue())){
					destinationPlan.setUserField("UOM",item.getSpecificationList().iterator().next().getPropertyList().get(0).getNameValue().getStringValue());
				}
			}
		}
	}
	
	/**
	* Construct the plan information from the XML object.  
	* @param routingType - XML object of the route
	* @param destinationPlan - the plan in memory  
	* @param mappingAction - actions to perform
	* @param ecnList - engineering change notices in list form
	*/	
	protected void constructPlanFromXml(RoutingType routingType, Plan destinationPlan, MappingAction mappingAction,List ecnList)
	throws Exception {

		// The header is mapped before the operations, so the ECN list and the header instructions
		// are filled before any operation is built.
		constructPlanHeaderFromXml(routingType, destinationPlan, mappingAction,ecnList);
		constructPlanOperationsFromXml(routingType, destinationPlan, mappingAction);
	}	
	
	/**
	* Construct the plan header from the XML object.  
	* This will map the document to the plan.
	* This will be in steps, so that numerous calls can be made.
	* @param routingType - XML object of the route
	* @param destinationPlan - the plan in memory  
	* @param mappingAction - actions to perform
	* @param ecnList - engineering change notices in list form
	*/	
	public void constructPlanHeaderFromXml(RoutingType routingType, Plan destinationPlan,MappingAction mappingAction,List ecnList) 
	throws Exception{
		
		
		// RELEASE_ID chooses how the BOM reference is read. A null value or "9_1" takes the BOM
		// change from VariationID. "9_4" takes the BOM number from ID and the BOM change from
		// RevisionID. Any other value maps neither.
		String releaseID = (String) destinationPlan.getUserField("RELEASE_ID");
		RoutingHeaderType header = routingType.getRoutingHeader();
		
		/* Map External plmErp numbers */
		getExternalPlmErpNumbers(header,destinationPlan);
		
		/* Map the routing header title and status */
		mapRoutingHeaderTitleAndStatus(destinationPlan,header);
		/* Check for the ecn is existis and create the ecn list to process the changes */
		prepareEcnListFromRoutingHeaderDocumentList(ecnList,header);
		/* Don't get mfg_part_info if this is a standard operation plan type */
		if (!("STDOPER".equalsIgnoreCase(destinationPlan.getPlanID().getPlanType()))) {
			/* Create the MM objects for routing header */
			mapRoutingHeaderMMObjects(destinationPlan, mappingAction, header);
			/* Map the BOMChange and BOMRevDate for routing header*/
			mapRoutingHeaderBomChgAndBomRevDate(destinationPlan, releaseID, header);
			/* Map the Item for routing header*/
			mapRoutingHeaderItem(destinationPlan, header);
			
		}
		
		/* Map the work location for routing header*/
		mapRoutingHeaderWorkLocation(destinationPlan, header);
		
		/* Map the routing header user area */
		constructRoutingHeaderUserAreaFromXml(header, destinationPlan,
				mappingAction);
	}
	
	/**
	* Construct the work location from the XML object.  
	* @param destinationPlan - the plan in memory  
	* @param header - Plan header XML information
	*/	
	protected void mapRoutingHeaderWorkLocation(Plan destinationPlan, RoutingHeaderType header) {
		// Only the first ID of the first Site is used, and only when it is non-empty.
		if(header.getSiteList() != null	&& !header.getSiteList().isEmpty()) {
			LocationType firstValue = header.getSiteList().iterator().next();
			if(firstValue.getIDList() != null && !firstValue.getIDList().isEmpty() ) {
				if(StringUtils.isNotEmpty(firstValue.getIDArray(0).getStringValue())) 
					destinationPlan.changePlndWorkLoc(new WorkLocationId(firstValue.getIDArray(0).getStringValue()));
			}					
		}
	}
	
	/**
	* Construct the item from the XML object.
	* @param destinationPlan - the plan in memory  
	* @param header - Plan header XML information
	*/	
	protected void mapRoutingHeaderItem(Plan destinationPlan, RoutingHeaderType header) {
		// The model comes from ManufacturerItemID, not from ItemID.
		if(header.isSetManufacturingItem() && header.getManufacturingItem().getItemIDList() != null &&
			header.getManufacturingItem().getManufacturerItemID() != null && header.getManufacturingItem().getManufacturerItemID().getID() != null) {
			destinationPlan.changeModel(header.getManufacturingItem().getManufacturerItemID().getID().getStringValue());
		}
	}

	/**
	* Construct the BOM change information from the XML object.
	* @param destinationPlan - the plan in memory 
	* @param releaseID - Release Id information 
	* @param header - Plan header XML information
	*/	
	protected void mapRoutingHeaderBomChgAndBomRevDate(Plan destinationPlan, String releaseID, RoutingHeaderType header) {
		// Only the first BOM reference is read. Its date is mapped even when it has no DocumentID.
		if(header.getBOMReferenceList() != null	&& !header.getBOMReferenceList().isEmpty()) {
			BOMReferenceType firstValue = header.getBOMReferenceList().iterator().next();
			if(firstValue.getDocumentID() != null) {
				if(releaseID == null || SoluminaUtils.stringEquals(releaseID, "9_1")) {
					if(firstValue.getDocumentID().getVariationID() != null && StringUtils.isNotEmpty(firstValue.getDocumentID().getVariationID().getStringValue())){
						destinationPlan.changeMfgBomChg(firstValue.getDocumentID().getVariationID().getStringValue());
					}
				}else if(SoluminaUtils.stringEquals(releaseID, "9_4")) {			

					if(firstValue.getDocumentID().getID() != null && StringUtils.isNotEmpty(firstValue.getDocumentID().getID().getStringValue())){
						destinationPlan.changeBomNo(firstValue.getDocumentID().getID().getStringValue());
					}
					
					if(firstValue.getDocumentID().getRevisionID() != null && StringUtils.isNotEmpty(firstValue.getDocumentID().getRevisionID().getStringValue())){
						destinationPlan.changeMfgBomChg(firstValue.getDocumentID().getRevisionID().getStringValue());
					}
				}
			}
			mapRoutingHeaderBomRevDate(destinationPlan, releaseID, firstValue);			
		}
	}
	
	/**
	* Construct the BOM revision date information from the XML object.
	* @param destinationPlan - the plan in memory 
	* @param releaseID - Release Id information
	* @param firstValue - BOM reference information from the XML object 
	*/	
	protected void mapRoutingHeaderBomRevDate(Plan destinationPlan, String releaseID,
			BOMReferenceType firstValue) {
		// The BOM revision date is read only for release "9_4". On Oracle the milliseconds are
		// dropped from the date before it is stored.
		if(SoluminaUtils.stringEquals(releaseID, "9_4") && firstValue.isSetDocumentDateTime()) {
			Date mbomRevDate = firstValue.getDocumentDateTime().getTime();
			if(SoluminaUtils.isOracleInstance() ) {
				mbomRevDate = dateUtils.removeMilliSecondsFromDate(mbomRevDate);
			}
			destinationPlan.setBomRevDate(mbomRevDate);						
		}
	}
	
	/**
	* Construct the MM objects. 
	* E.g. instructions 
	* @param destinationPlan - the plan in memory 
	* @param mappingAction - actions to perform 
	* @param header - Plan header XML information
	*/	
	protected void mapRoutingHeaderMMObjects(Plan destinationPlan,
			MappingAction mappingAction, RoutingHeaderType header) throws Exception {
		// Map header instructions when attachments or document references are present
		if((header.getAttachmentList() != null &&!header.getAttachmentList().isEmpty() ) || (header.getDocumentReferenceList() != null && !header.getDocumentReferenceList().isEmpty())) {
			// The header is wrapped in a single action that carries the caller's action code,
			// because the instructions mapper takes an array of actions.
			MappingAction[] plnMappingActions = new MappingAction[1];
			MappingAction planMappingAction = new MappingAction(mappingAction.getActionCode(), header);
			plnMappingActions[0] = planMappingAction;
			Object sourceObject = plnMappingActions[0].getSourceObject();            
			if (sourceObject != null && sourceObject instanceof RoutingHeaderType) {                
				blockInstructionsMapper.mapPlanHeaderInstruction(plnMappingActions, destinationPlan.getPlanInstruction());				
			}

		}
	}
	
	/**
	* Construct the engineering change information from the routing header document list.  
	* @param ecnList - List of valid engineering changes
	* @param header - Plan header XML information 
	*/	
	protected void prepareEcnListFromRoutingHeaderDocumentList(List ecnList, RoutingHeaderType header ) {
		if(header.getDocumentReferenceList() != null && !header.getDocumentReferenceList().isEmpty()){
			String changeNo;
			String changeType;
			
			List ecnDocsList  = header.getDocumentReferenceList();
			for(int i=0;i<ecnDocsList.size();i++){
				DocumentReferenceType docRefType = (DocumentReferenceType)ecnDocsList.get(i);
				String docType = docRefType.getType2();
				// Only references whose type2 is "ChangeRequest" become ECN objects. An empty or
				// missing Type defaults to "ECN", and a null ecnList is accepted without effect.
				if(SoluminaUtils.stringEquals(docType,"ChangeRequest")){
					
					changeNo = docRefType.getDocumentID().getID().getStringValue();
					changeType = "";
					if(docRefType.getType() != null && StringUtils.isNotEmpty(docRefType.getType().getStringValue())){
						changeType = docRefType.getType().getStringValue();
					}
					if(StringUtils.isEmpty(changeType)){
						changeType = "ECN";
					}
					ChangeRequestID changeRequestID = new ChangeRequestID(changeNo);
					EngineeringChangeRequest ecn = new EngineeringChangeRequestImpl(changeRequestID);
				    ecn.changeChangeType(changeType);
					if(ecnList != null )
					 ecnList.add(ecn);
				}
			}
		}			
		
	}
	
	/**
	* Construct the routing header title and the incoming status information.
	* @param destinationPlan - The plan in memory 
	* @param header - Plan header XML information 
	*/	
	protected void mapRoutingHeaderTitleAndStatus(Plan destinationPlan, RoutingHeaderType header) {
		if(header.getDescriptionList() != null	&& !header.getDescriptionList().isEmpty()) {
			DescriptionType firstValue = header.getDescriptionList().iterator().next();
			destinationPlan.changePlanTitle(firstValue.getStringValue());
		}					
		
		if(header.getNoteList() != null	&& !header.getNoteList().isEmpty()) {
			NoteType noteType=header.getNoteList().iterator().next();
			// Only the first Note is read, and only when its type is "PlanStatus" in any case.
			if(noteType.isSetType() && StringUtils.equalsIgnoreCase(noteType.getType(), "PlanStatus")) {
				destinationPlan.changeIncomingStatus(noteType.getStringValue());
			}
		}
	}
	
	/**
	* Construct the external plmERP numbers.
	* @param xmlObject - Sync routing XML document
	* @param destinationPlan - the plan in memory  
	*/	
	protected void getExternalPlmErpNumbers(XmlObject xmlObject, Plan destinationPlan){
		// Any object that is not a RoutingHeaderType is ignored without error.
		if(xmlObject instanceof RoutingHeaderType){
			RoutingHeaderType header = (RoutingHeaderType) xmlObject;
			if(header.getAlternateDocumentIDList() != null 
					&& !header.getAlternateDocumentIDList().isEmpty() ){
				for(@SuppressWarnings("rawtypes")
				Iterator iterator = header.getAlternateDocumentIDList().iterator(); iterator.hasNext(); ) {
					DocumentIDType nextElement = (DocumentIDType)iterator.next();
					if(nextElement.getID()!= null){
						// Agency roles are compared without regard to case and any other role is
						// ignored. A later PLM or ERP entry replaces an earlier one.
						if(nextElement.getAgencyRole().equalsIgnoreCase("PLM")){
							destinationPlan.changeExternalPlmNo(nextElement.getID().getStringValue());
						}else if(nextElement.getAgencyRole().equalsIgnoreCase("ERP")){
							destinationPlan.changeExternalErpNo(nextElement.getID().getStringValue());
						}
					}
				}
			}
		}
	}	
	
	/**
	* Construct the routing header user area.
	* @param header - Plan header XML information
	* @param destinationPlan - the plan in memory  
	* @param mappingAction - actions to perform
	*/	
	@SuppressWarnings({ "rawtypes", "deprecation" })
	protected void constructRoutingHeaderUserAreaFromXml(RoutingHeaderType header, Plan destinationPlan, MappingAction mappingAction)throws Exception {
		// Without a RoutingHeaderUserArea none of the fields below change.
		RoutingHeaderUserAreaType headerUserArea = 
			(RoutingHeaderUserAreaType)oagiUtils.getObjectFromAnyTypeByType(header.getUserArea(), RoutingHeaderUserAreaType.type);

		if (headerUserArea != null) {
		
			if (headerUserArea.getProject() != null) {
				destinationPlan.changeProject(headerUserArea.getProject().getStringValue());
			}

			if (headerUserArea.getEngineeringParentItem() != null 
					&& headerUserArea.getEngineeringParentItem().getID() != null
					&& headerUserArea.getEngineeringParentItem().getRevisionID() != null) {
				destinationPlan.changeEngPartNo(headerUserArea.getEngineeringParentItem().getID().getStringValue());
				destinationPlan.changeEngPartChg(headerUserArea.getEngineeringParentItem().getRevisionID().getStringValue());
			}

			if (headerUserArea.getEngineeringGroup() != null) {
				destinationPlan.changeEngGroup(headerUserArea.getEngineeringGroup().getStringValue());
			}

			if (headerUserArea.getManufacturingIndexNumber() != null) {
				destinationPlan.changeMfgIndexNo(headerUserArea.getManufacturingIndexNumber().getStringValue());
			}

			if (headerUserArea.getPlanningGroup() != null) {
				destinationPlan.changePlgGroup(headerUserArea.getPlanningGroup().getStringValue());
			}

			if (headerUserArea.getInitialStores() != null) {
				destinationPlan.changeInitialStores(headerUserArea.getInitialStores().getStringValue());
			}

			if (headerUserArea.getFinalStores() != null) {
				destinationPlan.changeFinalStores(headerUserArea.getFinalStores().getStringValue());
			}

			if (headerUserArea.getUnitType() != null) {
				destinationPlan.changeUnitType(headerUserArea.getUnitType().getStringValue());
			}

			// The boolean and quantity fields are tested with isSet, so an element that is absent
			// leaves the plan's current value in place instead of setting false or zero.
			if (headerUserArea.isSetWorkOrderSerialControlIndicator()) {
				destinationPlan.changeSerialFlag(new Boolean(headerUserArea.getWorkOrderSerialControlIndicator()));
			}

			if (headerUserArea.isSetWorkOrderLotControlIndicator()) {
				destinationPlan.changeLotFlag(new Boolean(headerUserArea.getWorkOrderLotControlIndicator()));
			}

			if (headerUserArea.getWorkOrderUOM() != null) {
				destinationPlan.changeOrderUOM(headerUserArea.getWorkOrderUOM().getStringValue());
			}

			if (headerUserArea.isSetPlannedOrderQuantity()) {
				destinationPlan.changePlndOrderQty(headerUserArea.getPlannedOrderQuantity());
			}

			if (headerUserArea.isSetSequentialIndicator()) {
				destinationPlan.changeSeqFlag(new Boolean(headerUserArea.getSequentialIndicator()));
			}

			if (headerUserArea.getPlannedCustomerID() != null) {
				destinationPlan.changePlndCustId(headerUserArea.getPlannedCustomerID().getStringValue());
			}

			if (headerUserArea.getNextPlanID() != null) {
				destinationPlan.changeNextPlanId(headerUserArea.getNextPlanID().getStringValue());
			}

			if (headerUserArea.isSetMinimumOrderQuantity()) {
				destinationPlan.changeMinOrderQty(headerUserArea.getMinimumOrderQuantity().getBigDecimalValue());
			}

			if (headerUserArea.isSetMaximumOrderQuantity()) {
				destinationPlan.changeMaxOrderQty(headerUserArea.getMaximumOrderQuantity().getBigDecimalValue());
			}

			// Only keys whose value is non-null are applied, so absent fields keep their current
			// values. PlanText1 to PlanText3 map to the 255-character fields and PlanText4 and
			// PlanText5 map to the 4000-character fields.
			Map ucfs = null;
			if(headerUserArea.isSetUserConfigurableFields()){
				ucfs = oagiUtils.getUserConfigurableFields(headerUserArea.getUserConfigurableFields());
				if(ucfs.get("PlanVarChar1")!=null)
					destinationPlan.changePlanVch1((String)ucfs.get("PlanVarChar1"));
				if(ucfs.get("PlanVarChar2")!=null)
					destinationPlan.changePlanVch2((String)ucfs.get("PlanVarChar2"));
				if(ucfs.get("PlanVarChar3")!=null)
					destinationPlan.changePlanVch3((String)ucfs.get("PlanVarChar3"));
				if(ucfs.get("PlanVarChar4")!=null)
					destinationPlan.changePlanVch4((String)ucfs.get("PlanVarChar4"));
				if(ucfs.get("PlanVarChar5")!=null)
					destinationPlan.changePlanVch5((String)ucfs.get("PlanVarChar5"));
				if(ucfs.get("PlanVarChar6")!=null)
					destinationPlan.changePlanVch6((String)ucfs.get("PlanVarChar6"));
				if(ucfs.get("PlanVarChar7")!=null)
					destinationPlan.changePlanVch7((String)ucfs.get("PlanVarChar7"));
				if(ucfs.get("PlanVarChar8")!=null)
					destinationPlan.changePlanVch8((String)ucfs.get("PlanVarChar8"));
				if(ucfs.get("PlanVarChar9")!=null)
					destinationPlan.changePlanVch9((String)ucfs.get("PlanVarChar9"));
				if(ucfs.get("PlanVarChar10")!=null)
					destinationPlan.changePlanVch10((String)ucfs.get("PlanVarChar10"));
				if(ucfs.get("PlanVarChar11")!=null)
					destinationPlan.changePlanVch11((String)ucfs.get("PlanVarChar11"));
				if(ucfs.get("PlanVarChar12")!=null)
					destinationPlan.changePlanVch12((String)ucfs.get("PlanVarChar12"));
				if(ucfs.get("PlanVarChar13")!=null)
					destinationPlan.changePlanVch13((String)ucfs.get("PlanVarChar13"));
				if(ucfs.get("PlanVarChar14")!=null)
					destinationPlan.changePlanVch14((String)ucfs.get("PlanVarChar14"));
				if(ucfs.get("PlanVarChar15")!=null)
					destinationPlan.changePlanVch15((String)ucfs.get("PlanVarChar15"));
				// Flags are taken from the value's string form and passed through
				// ConversionUtils.toCharacterCheck.
				if(ucfs.get("PlanFlag1")!=null)
					destinationPlan.changePlanFlag1(ConversionUtils.toCharacterCheck(ucfs.get("PlanFlag1").toString()));
				if(ucfs.get("PlanFlag2")!=null)	
					destinationPlan.changePlanFlag2(ConversionUtils.toCharacterCheck(ucfs.get("PlanFlag2").toString()));
				if(ucfs.get("PlanFlag3")!=null)
					destinationPlan.changePlanFlag3(ConversionUtils.toCharacterCheck(ucfs.get("PlanFlag3").toString()));
				if(ucfs.get("PlanFlag4")!=null)
					destinationPlan.changePlanFlag4(ConversionUtils.toCharacterCheck(ucfs.get("PlanFlag4").toString()));
				if(ucfs.get("PlanFlag5")!=null)
					destinationPlan.changePlanFlag5(ConversionUtils.toCharacterCheck(ucfs.get("PlanFlag5").toString()));  
				if(ucfs.get("PlanText1")!=null)
					destinationPlan.changePlanVch255_1((String)ucfs.get("PlanText1"));
				if(ucfs.get("PlanText2")!=null)
					destinationPlan.changePlanVch255_2((String)ucfs.get("PlanText2"));
				if(ucfs.get("PlanText3")!=null)
					destinationPlan.changePlanVch255_3((String)ucfs.get("PlanText3"));
				if(ucfs.get("PlanText4")!=null)
					destinationPlan.changePlanVch4000_1((String)ucfs.get("PlanText4"));
				if(ucfs.get("PlanText5")!=null)
					destinationPlan.changePlanVch4000_2((String)ucfs.get("PlanText5"));	
				if(ucfs.get("PlanNumber1")!=null)
					destinationPlan.changePlanNum1((BigDecimal)ucfs.get("PlanNumber1"));
				if(ucfs.get("PlanNumber2")!=null)
					destinationPlan.changePlanNum2((BigDecimal)ucfs.get("PlanNumber2"));
				if(ucfs.get("PlanNumber3")!=null)
					destinationPlan.changePlanNum3((BigDecimal)ucfs.get("PlanNumber3"));
				if(ucfs.get("PlanNumber4")!=null)
					destinationPlan.changePlanNum4((BigDecimal)ucfs.get("PlanNumber4"));
				if(ucfs.get("PlanNumber5")!=null)
					destinationPlan.changePlanNum5((BigDecimal)ucfs.get("PlanNumber5"));
				if(ucfs.get("PlanDate1")!=null) 
					destinationPlan.changePlanDate1((Date)ucfs.get("PlanDate1"));
				if(ucfs.get("PlanDate2")!=null)
					destinationPlan.changePlanDate2((Date)ucfs.get("PlanDate2"));
				if(ucfs.get("PlanDate3")!=null)
					destinationPlan.changePlanDate3((Date)ucfs.get("PlanDate3"));
				if(ucfs.get("PlanDate4")!=null)
					destinationPlan.changePlanDate4((Date)ucfs.get("PlanDate4"));
				if(ucfs.get("PlanDate5")!=null)
					destinationPlan.changePlanDate5((Date)ucfs.get("PlanDate5"));	
			}
		}
	}

	/**
	* Construct the operation information from the XML object.
	* @param routingType - the XML object of the route
	* @param destinationPlan - the plan in memory  
	* @param mappingAction - actions to perform
	*/	
	@SuppressWarnings("rawtypes")
	protected void constructPlanOperationsFromXml(RoutingType routingType, Plan destinationPlan,
	MappingAction mappingAction) throws Exception {

		// When the document has no Operation elements, one bare Operation is added for each
		// RouteOperation. This changes the incoming routingType itself, so the check and the
		// mapping loop below then run over these generated elements.
		if (routingType.getOperationList() == null
				|| routingType.getOperationList().isEmpty()) {
			createDummyOperationElements(routingType, destinationPlan);
		}
		
		/* Check to make sure all RouteOperations have corresponding operation elements */
		RoutingHeaderType header = routingType.getRoutingHeader();
		// Every RouteOperation in the header must have an Operation element with the same
		// DocumentID/ID. Each one without a match raises an error carrying its number.
		if(header.getRouteOperationList() != null){
			boolean operExists = false;
			for(Iterator iterator = header.getRouteOperationList().iterator(); iterator.hasNext(); ) {
				operExists = false;
				RouteOperationType routeOper = (RouteOperationType)iterator.next();
				String routeOperNo = null; 
				if(routeOper.getDocumentID()!=null && routeOper.getDocumentID().getID() != null){
					routeOperNo =  routeOper.getDocumentID().getID().getStringValue();
				}
				if(routingType.getOperationList() != null && !routingType.getOperationList().isEmpty()){
					for(Iterator iterator1 = routingType.getOperationList().iterator(); iterator1.hasNext(); ) {
						  OperationType oper = (OperationType)iterator1.next();
						  if(oper.getDocumentID() != null && oper.getDocumentID().getID() != null) {
							  if( routeOperNo.equals(oper.getDocumentID().getID().getStringValue())) {
								  operExists= true;
							  }
						  }
					}
				}
				if(!operExists){
					message.raiseBISError("MFI_14FA1F8D54DB441793F653C2664F0D1D",routeOperNo ); 
				}
			}
		}		
		if(routingType.getOperationList() != null && !routingType.getOperationList().isEmpty()) {
			
			for(Iterator iterator = routingType.getOperationList().iterator(); iterator.hasNext(); ) {
				  OperationType oper = (OperationType)iterator.next();
				  /* Map the operation: create a new operation object and map it */
				  Operation destinationOperation = destinationPlan.createPlanOperation();
				  MappingAction[] operMappingActions = new MappingAction[1];
				  MappingAction operMappingAction = new MappingAction(mappingAction.getActionCode(), oper);
				  operMappingActions[0] = operMappingAction;
				  operationMapper.map(operMappingActions,destinationOperation);
				  destinationPlan.addOperation(destinationOperation);
				  addOperPreviousOperations(routingType, destinationOperation, destinationPlan);
			}
		}
	}
	
	/**
	* Create dummy operation elements for empty XML. 
	* Adds an operation element with the number of each route operation.
	* @param routingType - the XML object of the route 
	* @param destinationPlan - the plan in memory 
	*/	
	protected void createDummyOperationElements(RoutingType routingType, Plan destinationPlan) {
		if(routingType.getRoutingHeader() !=null && routingType.getRoutingHeader().getRouteOperationList() != null && !routingType.getRoutingHeader().getRouteOperationList().isEmpty()){
			for(Iterator iterator = routingType.getRoutingHeader().getRouteOperationList().iterator(); iterator.hasNext(); ) {
				RouteOperationType routingObj = (RouteOperationType)iterator.next();
				if(routingObj.getDocumentID()!=null && routingObj.getDocumentID().getID() != null){
					String operNo = routingObj.getDocumentID().getID().getStringValue();
					OperationType dummyOperation = routingType.addNewOperation();
					IdentifierType dummyOperNo = dummyOperation.addNewDocumentID().addNewID();
					dummyOperNo.setStringValue(operNo);
				}
			}
		}		
	}

	/**
	* Gets and associates the operation's previous operations from the XML object.
	* @param routingType - the XML object of the route 
	* @param oper - the operation
	* @param destinationPlan - the plan in memory 
	*/	
	protected void addOperPreviousOperations(RoutingType routingType, Operation oper,Plan destinationPlan) {

		RoutingHeaderType header = routingType.getRoutingHeader();
		
		if(header.getRouteOperationList() != null){
			for(Iterator iterator = header.getRouteOperationList().iterator(); iterator.hasNext(); ) {
				RouteOperationType routeOper = (RouteOperationType)iterator.next();
				if(routeOper.getDocumentID()!=null && routeOper.getDocumentID().getID() != null){
					if( routeOper.getDocumentID().getID().getStringValue().equals(oper.getOperationId().getOperationNumber())){
						// Predecessors are attached as new operation instances that hold only an
						// OperationID, not as references to the operations already in the plan. An
						// operation that lists itself as its own predecessor raises an error.
						for(Iterator iterator1 = routeOper.getPreviousOperationList().iterator(); iterator1.hasNext(); ) {
							PreviousOperationType prevOpers = (PreviousOperationType)iterator1.next();
							if(!prevOpers.getDocumentID().getID().getStringValue().equals(oper.getOperationId().getOperationNumber())){
									Operation prevOper = destinationPlan.newOperationInstance();
									prevOper.changeOperationId(new OperationID(prevOpers.getDocumentID().getID().getStringValue()));	
									oper.addPreviousOperation(prevOper);
							}else{
								/* if the operation is pointing to it self raise an error */
								message.raiseBISError("MFI_A92AD35EAF694DD28D5FE0B616DDEF13",oper.getOperationId().getOperationNumber());
							}						
						}
					}
				}
			}
			
		}
		
	}
	
	/**
	* Maps plan information to doc.
	* @param outboundActions - the actions
	* @param destinationDocument - the SyncRoutingDocument  
	*/	
	@Override
	public void map(MappingAction[] outboundActions, SyncRoutingDocument destinationDocument) {
		for (int i=0; i < outboundActions.length; i++) {
			MappingAction planAction = outboundActions[i];
			ActionCode actionCode = planAction.getActionCode();
			Plan plan = (Plan)planAction.getSourceObject();
			if (plan == null) {
				message.raiseBISError("MFI_9BB2792C5FEB48FC86A945393D5D0974");
			}
			setActionCode(actionCode, plan, destinationDocument);
			RoutingType routingType = destinationDocument.getSyncRouting().getDataArea().addNewRouting();
			// Only ADD and CHANGE produce routing content. Any other code raises an error, but the
			// empty Routing element has already been added by then.
			if (actionCode.isAdd() || actionCode.isChange()) { 
				mapOutboundPlan(routingType,plan);
			} else {
				message.raiseBISError("MFI_B79E019B438B4032868ABD6D9CDD7090");  
			} 
		}
	}

	/**
	* Sets the action code.
	* @param actionCode - the action code
	* @param plan - the Plan 
	* @param destinationDocument the document to set the action code
	*/	
	protected void setActionCode(ActionCode actionCode, Plan plan, SyncRoutingDocument destinationDocument) {
		String actionEx = getXpath(plan);
		// This expects the Sync verb to already hold an ActionCriteria at index 0. An expression
		// is appended to it for every plan that is mapped.
		ActionExpressionType actionExpression = destinationDocument.getSyncRouting().getDataArea().getSync().getActionCriteriaArray(0).addNewActionExpression();
		String isEffectivityChanged = plan.getIsEffectivityChanged();
		// When the effectivity flag holds any non-empty value, the expression is always written as
		// CHANGE. Reassigning the parameter changes only this local copy, so the caller in map()
		// still tests the original action code.
		if (StringUtils.isEmpty(isEffectivityChanged))
			actionExpression.setActionCode(actionCode.toString());
		else	{
			actionCode=ActionCode.CHANGE;
			actionExpression.setActionCode(actionCode.toString());
		}
		// add xpath object ot the document
		actionExpression.setStringValue(actionEx);	
	}
	
	/**
	* Do the output plan by adding plan info to the routing type.
	* @param routingType - the XML object of the route 
	* @param plan - the Plan 
	*/	
	public void mapOutboundPlan(RoutingType routingType,Plan plan) {
		// A null plan leaves the Routing element empty.
		if(plan != null)
			mapPlanToXml(plan,routingType);
	}	
	
	/**
	* Create the output plan by adding plan info to the routing type.
	* @param plan - the Plan 
	* @param routingType - the XML object of the route
	*/	
	protected void mapPlanToXml(Plan plan, RoutingType routingType) {
		// The header is written before the operations, and both iterate the plan's operations
		// separately.
		addPlanHeaderToXml(plan, routingType.addNewRoutingHeader());		
		addOperationToXml(plan.getAllOperations(), routingType);
	}
	
	/**
	* Adds the plan header.
	* @param plan - the Plan 
	* @param routingHeaderXml - the XML object of the route (contains plan info)
	*/	
	@SuppressWarnings("rawtypes")
	protected void addPlanHeaderToXml(Plan plan, RoutingHeaderType routingHeaderXml) {
		
		DocumentIDType planHeaderId = routingHeaderXml.addNewDocumentID();
		planHeaderId.setAgencyRole("MES");
		IdentifierType id = planHeaderId.addNewID();
		id.setSchemeID("WorkPlan");
		id.setSchemeAgencyID("Solumina");
		id.setStringValue(plan.getPlanNumber());
		// Revision and version are written as the strings of their BigDecimal values, so 2 is
		// written as "2".
		planHeaderId.addNewRevisionID().setStringValue(plan.getPlanID().getPlanRevision().toString());
		planHeaderId.addNewVariationID().setStringValue(plan.getPlanID().getPlanVersion().toString());
		
		if(plan.getPlanTitle() != null) {
			routingHeaderXml.addNewDescription().setStringValue(plan.getPlanTitle());
		}
		
		// add all the previous changes
		@SuppressWarnings("unchecked")
		List<Map> associatedChanges = changeRequest.selectChangesAssociate(null, null, null, null,plan.getPlanId(),
				plan.getPlanVersion(), plan.getPlanRevision(), plan.getPlanAlterations(), null, null, null,
				null, null, null, null);
		
		for (int i = 0; i < associatedChanges.size(); i++) {
			Map row = associatedChanges.get(i);
			String changeNo = (String)row.get("CHANGE_NO");
			String changeType = (String)row.get("CHANGE_TYPE");
			DocumentReferenceType docRefType = null;
			if(StringUtils.isNotEmpty(changeNo)){
				docRefType = routingHeaderXml.addNewDocumentReference();
				docRefType.setType2("ChangeRequest");
				IdentifierType nid = docRefType.addNewDocumentID().addNewID();
				nid.setStringValue(changeNo);
				if(StringUtils.isNotEmpty(changeType)){
					docRefType.addNewType().setStringValue(changeType);
				}
			}
		}
		
		if(plan.getPlanType()!=null) {
			routingHeaderXml.addNewType().setStringValue(plan.getPlanType());	
		}
		
		ManufacturingItemType mit = routingHeaderXml.addNewManufacturingItem();
		mit.addNewItemID().addNewID().setStringValue(plan.getPlanID().getPartNumber());
		// The part change written here is the same value the XPath from getXpath matches against
		// ItemID/RevisionID.
		mit.getItemIDArray(0).addNewRevisionID().setStringValue(plan.getPartChg());
		if(plan.getModel() != null) {
			mit.addNewManufacturerItemID().addNewID().setStringValue(plan.getModel());
		}
		
		if(plan.getPlanID().getItemSubtype()!=null) {
			SequencedCodeType sequenceCodeType = mit.addNewClassification().addNewCodes().addNewCode();
			// The item subtype is written as a single code with sequence 1.
			sequenceCodeType.setSequence(new BigInteger("1"));
			sequenceCodeType.setStringValue(plan.getPlanID().getItemSubtype());
		}
		
		if(plan.getPlndWorkLoc()!=null && StringUtils.isNotEmpty(plan.getPlndWorkLoc().getValue())) {
			routingHeaderXml.addNewSite().addNewID().setStringValue(plan.getPlndWorkLoc().getValue());	
		}
		
		// The BOM reference always uses the "9_4" layout, with the number in ID and the change in
		// RevisionID, and carries the plan's part number and change as its item.
		if (StringUtils.isNotEmpty(plan.getMfgBomChg()) || StringUtils.isNotEmpty(plan.getBomNo())) {
			BOMReferenceType bomReference = routingHeaderXml.addNewBOMReference(); 		
			DocumentIDType documentIDType = bomReference.addNewDocumentID();

			if (StringUtils.isNotEmpty(plan.getBomNo())) {
				documentIDType.addNewID().setStringValue(plan.getBomNo());
			}
			if (StringUtils.isNotEmpty(plan.getMfgBomChg()) ) {
				documentIDType.addNewRevisionID().setStringValue(plan.getMfgBomChg());		

			}								 		
			ItemIDType itemType = bomReference.addNewItem().addNewItemID();
			itemType.addNewID().setStringValue(plan.getPlanID().getPartNumber());
			itemType.addNewRevisionID().setStringValue(plan.getPartChg());			
		}						 			 		

		// One RouteOperation is written per operation, listing its predecessors by number. This is
		// the structure that constructPlanOperationsFromXml checks and links on the way in.
		Iterator iter = plan.getAllOperations();
		while(iter.hasNext()) {				
			Operation operation = (Operation)iter.next();				
			RouteOperationType routeOperationType = routingHeaderXml.addNewRouteOperation();				
			routeOperationType.addNewDocumentID().addNewID().setStringValue(operation.getOperationId().getOperationNumber());			

			if(!StringUtils.isEmpty(operation.getTitle())) {
				routeOperationType.addNewDescription().setStringValue(operation.getTitle());
			}				

			Iterator iter1 = operation.getAllPreviousOperations() ;				
			while(iter1.hasNext()) {					
				Operation prevOper = (Operation)iter1.next();					
				routeOperationType.addNewPreviousOperation().addNewDocumentID().addNewID().setStringValue(prevOper.getOperationId().getOperationNumber());					
			}				
		}				

		// A new RoutingHeaderUserArea is placed in the header's UserArea, and the fields below are
		// filled on the object that addObjectToAnyType returns.
		RoutingHeaderUserAreaType rhua = (RoutingHeaderUserAreaType) oagiUtils.addObjectToAnyType(routingHeaderXml.addNewUserArea(), RoutingHeaderUserAreaDocument.Factory.newInstance().addNewRoutingHeaderUserArea());  

		if(plan.getPlanID().getProgram() != null) {
			rhua.addNewProgram().setStringValue(plan.getPlanID().getProgram());
		}			

		if(plan.getProject() != null) {
			rhua.addNewProject().setStringValue(plan.getProject());
		}			

		getEngPartNoAndChg(plan, rhua);

		if(plan.getEngGroup() != null) {
			rhua.addNewEngineeringGroup().setStringValue(plan.getEngGroup());
		}			

		if(plan.getMfgIndexNo() != null) {
			rhua.addNewManufacturingIndexNumber().setStringValue(plan.getMfgIndexNo());		
		}				

		if(plan.getPlgGroup() != null) {
			rhua.addNewPlanningGroup().setStringValue(plan.getPlgGroup());
		}				

		if(plan.getInitialStores() != null) {
			rhua.addNewInitialStores().setStringValue(plan.getInitialStores());
		}				

		if(plan.getFinalStores() != null) {
			rhua.addNewFinalStores().setStringValue(plan.getFinalStores());
		}								

		if(plan.getUnitType() != null) {
			rhua.addNewUnitType().setStringValue(plan.getUnitType());
		}				

		if(plan.getSerialFlag() != null) {
			rhua.setWorkOrderSerialControlIndicator(plan.getSerialFlag());
		}				

		if(plan.getLotFlag() != null) {
			rhua.setWorkOrderLotControlIndicator(plan.getLotFlag());
		}				

		if(plan.getOrderUOM() != null) {
			rhua.addNewWorkOrderUOM().setStringValue(plan.getOrderUOM());
		}				

		if(plan.getPlndOrderQty() != null) {
			rhua.setPlannedOrderQuantity(plan.getPlndOrderQty());
		}				

		if(plan.getSeqFlag() != null) {
			rhua.setSequentialIndicator(plan.getSeqFlag());
		}				

		if(plan.getPlndCustId() != null) {
			rhua.addNewPlannedCustomerID().setStringValue(plan.getPlndCustId());
		}				

		if(plan.getNextPlanId() != null) {
			rhua.addNewNextPlanID().setStringValue(plan.getNextPlanId());
		}				

		if(plan.getMaxOrderQty() != null) {
			rhua.addNewMaximumOrderQuantity().setBigDecimalValue(plan.getMaxOrderQty());		
		}				

		if(plan.getMinOrderQty() != null) {
			rhua.addNewMinimumOrderQuantity().setBigDecimalValue(plan.getMinOrderQty());
		}	
		
		// Effectivities that are not of type DATE are written as ranges whose end is optional.
		// DATE effectivities are written as time periods whose end date is optional.
		if(plan.getPlanEffectivities() != null && plan.getPlanEffectivities().size()>0) {
			EffectivityType effectivity =	rhua.addNewEffectivity();
			Iterator it = plan.getPlanEffectivities().iterator();	
			Map map = null;			
			String EffType;
			String EffFrom;
			String EffThru;
			Date EffFromDate;
			Date EffThruDate;
			//for date time
			EffectivitySpecificationType effSpecification = null;
			TimePeriodType effectiveTimePeriod = null;
			//for range values
			RangeType effectiveRange = null;		

			while(it.hasNext()) {
				map = (Map)it.next();
				EffType = (String) map.get("EFF_TYPE");
				EffFrom = (String) map.get("EFF_FROM");
				EffThru = (String) map.get("EFF_THRU");
				EffFromDate = (Date) map.get("EFF_FROM_DATE");
				EffThruDate = (Date) map.get("EFF_THRU_DATE");		
				effSpecification = effectivity.addNewEffectivitySpecification();
				if(!StringUtils.equalsIgnoreCase(EffType, "DATE")) {
					effSpecification.setEffectivityType(EffType);
					effectiveRange = effSpecification.addNewEffectiveRange();			
					effectiveRange.addNewStartIdentifier().setStringValue(EffFrom);	
					if(StringUtils.isNotEmpty(EffThru)) {
						effectiveRange.addNewEndIdentifier().setStringValue(EffThru);
					}
				}
				else {
					effectiveTimePeriod = effSpecification.addNewEffectiveTimePeriod();	 		
					effectiveTimePeriod.xsetStartDateTime(oagiUtils.dateToDateTimeType(EffFromDate));	 
					if(EffThruDate != null)
						effectiveTimePeriod.xsetEndDateTime(oagiUtils.dateToDateTimeType(EffThruDate));	 

				}						
			}
		}else if(SoluminaUtils.stringEquals(plan.getIsEffectivityChanged(),"Y")){
			// When the flag is "Y" and the plan has no effectivities, an empty specification is
			// still sent. It is a time period for "MRO-Part" and "MRO-Upgrade" instructions and a
			// range for any other instruction type.
			if(plan.getPlanEffectivities() == null || plan.getPlanEffectivities().size() == 0) {
				EffectivityType effectivity =	rhua.addNewEffectivity();
				EffectivitySpecificationType effSpecification = null;
				
				String instructionType = plan.getPlanInstructionType();
				
				if(SoluminaUtils.stringEquals(instructionType, "MRO-Part") ||
					SoluminaUtils.stringEquals(instructionType, "MRO-Upgrade")){
					effSpecification = effectivity.addNewEffectivitySpecification();
					effSpecification.addNewEffectiveTimePeriod();
				}else{
					effSpecification = effectivity.addNewEffectivitySpecification();
					effSpecification.addNewEffectiveRange();
				}
			}
		}
		
		// The UserConfigurableFields element is created only when at least one of these values is
		// set.
		if(plan.getPlanVch1() != null || plan.getPlanVch2() != null || plan.getPlanVch3() != null || plan.getPlanVch4() != null
				|| plan.getPlanVch5() != null || plan.getPlanVch6() != null || plan.getPlanVch7() != null || plan.getPlanVch8() != null
				|| plan.getPlanVch9() != null || plan.getPlanVch10() != null || plan.getPlanVch11() != null || plan.getPlanVch12() != null
				|| plan.getPlanVch13() != null || plan.getPlanVch14() != null || plan.getPlanVch15() != null
				|| plan.getPlanVch255_1() != null || plan.getPlanVch255_2() != null || plan.getPlanVch255_3() != null
				|| plan.getPlanVch4000_1() != null || plan.getPlanVch4000_2() != null
				|| plan.getPlanFlag1() != null || plan.getPlanFlag2() != null || plan.getPlanFlag3() != null 
				|| plan.getPlanFlag4() != null || plan.getPlanFlag5() != null 
				|| plan.getPlanNum1() != null || plan.getPlanNum2() != null || plan.getPlanNum3() != null
				|| plan.getPlanNum4() != null || plan.getPlanNum5() != null
				|| plan.getPlanDate1() != null || plan.getPlanDate2() != null || plan.getPlanDate3() != null
				|| plan.getPlanDate4() != null || plan.getPlanDate5() != null
				) {

			// Names and aliases match the keys read back in constructRoutingHeaderUserAreaFromXml,
			// so a field written here maps to the same plan field on the way in.
			UserConfigurableFieldType userConfigurableFieldType = rhua.addNewUserConfigurableFields();
			UserConfigurableIdentifierType vch1, vch2, vch3, vch4, vch5, vch6, vch7, vch8, 
			vch9, vch10, vch11, vch12, vch13, vch14, vch15, flag1,flag2,flag3,flag4,flag5;
			UserConfigurableTextType vch255_1, vch255_2, vch255_3, vch4000_1, vch4000_2;
			UserConfigurableNumberType num1, num2,num3,num4,num5;
			UserConfigurableDateTimeType   date1, date2,date3,date4,date5;

			if(plan.getPlanVch1() != null) {
				vch1 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
				vch1.setStringValue(plan.getPlanVch1());
				vch1.setName("PlanVarChar1");
				vch1.setAlias("PlanVarChar1");				
			}

			if(plan.getPlanVch2() != null) {
				vch2 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
				vch2.setStringValue(plan.getPlanVch2());
				vch2.setName("PlanVarChar2");
				vch2.setAlias("PlanVarChar2");
			}

			if(plan.getPlanVch3() != null) {
			vch3 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			vch3.setStringValue(plan.getPlanVch3());
			vch3.setName("PlanVarChar3");
			vch3.setAlias("PlanVarChar3");
			}

			if(plan.getPlanVch4() != null) {
			vch4 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			vch4.setStringValue(plan.getPlanVch4());
			vch4.setName("PlanVarChar4");
			vch4.setAlias("PlanVarChar4");
			}

			if(plan.getPlanVch5() != null) {
			vch5 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			vch5.setStringValue(plan.getPlanVch5());
			vch5.setName("PlanVarChar5");
			vch5.setAlias("PlanVarChar5");
			}

			if(plan.getPlanVch6() != null) {
			vch6 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			vch6.setStringValue(plan.getPlanVch6());
			vch6.setName("PlanVarChar6");
			vch6.setAlias("PlanVarChar6");
			}

			if(plan.getPlanVch7() != null) {
			vch7 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			vch7.setStringValue(plan.getPlanVch7());
			vch7.setName("PlanVarChar7");
			vch7.setAlias("PlanVarChar7");
			}

			if(plan.getPlanVch8() != null) {
			vch8 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			vch8.setStringValue(plan.getPlanVch8());
			vch8.setName("PlanVarChar8");
			vch8.setAlias("PlanVarChar8");
			}

			if(plan.getPlanVch9() != null) {
			vch9 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			vch9.setStringValue(plan.getPlanVch9());
			vch9.setName("PlanVarChar9");
			vch9.setAlias("PlanVarChar9");

			}

			if(plan.getPlanVch10() != null) {
			vch10 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			vch10.setStringValue(plan.getPlanVch10());
			vch10.setName("PlanVarChar10");
			vch10.setAlias("PlanVarChar10");
			}

			if(plan.getPlanVch11() != null) {
			vch11 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			vch11.setStringValue(plan.getPlanVch11());
			vch11.setName("PlanVarChar11" );
			vch11.setAlias("PlanVarChar11");
			}

			if(plan.getPlanVch12() != null) {
			vch12 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			vch12.setStringValue(plan.getPlanVch12());
			vch12.setName("PlanVarChar12");
			vch12.setAlias("PlanVarChar12");
			}

			if(plan.getPlanVch13() != null) {
			vch13 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			vch13.setStringValue(plan.getPlanVch13());
			vch13.setName("PlanVarChar13");
			vch13.setAlias("PlanVarChar13");
			}

			if(plan.getPlanVch14() != null) {
			vch14 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			vch14.setStringValue(plan.getPlanVch14());
			vch14.setName("PlanVarChar14");
			vch14.setAlias("PlanVarChar14");
			}

			if(plan.getPlanVch15() != null) {
			vch15 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			vch15.setStringValue(plan.getPlanVch15());
			vch15.setName("PlanVarChar15");
			vch15.setAlias("PlanVarChar15");
			}

			// Flags are written in their toString form as identifier fields.
			if(plan.getPlanFlag1() != null) {
			flag1 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			flag1.setStringValue(plan.getPlanFlag1().toString());
			flag1.setName("PlanFlag1");
			flag1.setAlias("PlanFlag1");	 		
			}

			if(plan.getPlanFlag2() != null) {
			flag2 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			flag2.setStringValue(plan.getPlanFlag2().toString());
			flag2.setName("PlanFlag2");
			flag2.setAlias("PlanFlag2");	
			}
			if(plan.getPlanFlag3() != null) {
			flag3 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			flag3.setStringValue(plan.getPlanFlag3().toString());
			flag3.setName("PlanFlag3");
			flag3.setAlias("PlanFlag3");	
			}
			if(plan.getPlanFlag4() != null) {
			flag4 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			flag4.setStringValue(plan.getPlanFlag4().toString());
			flag4.setName("PlanFlag4");
			flag4.setAlias("PlanFlag4");	
			}
			if(plan.getPlanFlag5() != null) {
			flag5 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
			flag5.setStringValue(plan.getPlanFlag5().toString());
			flag5.setName("PlanFlag5");
			flag5.setAlias("PlanFlag5");	
			}			 		

			if(plan.getPlanVch255_1() != null) {
			vch255_1 = userConfigurableFieldType.addNewUserConfigurableText();
			vch255_1.setStringValue(plan.getPlanVch255_1());
			vch255_1.setName("PlanText1");
			vch255_1.setAlias("PlanText1"); 		

			}

			if(plan.getPlanVch255_2() != null) {
			vch255_2 = userConfigurableFieldType.addNewUserConfigurableText();
			vch255_2.setStringValue(plan.getPlanVch255_2());
			vch255_2.setName("PlanText2");
			vch255_2.setAlias("PlanText2");
			}

			if(plan.getPlanVch255_3() != null) {
					
			vch255_3 = userConfigurableFieldType.addNewUserConfigurableText();
			vch255_3.setStringValue(plan.getPlanVch255_3());
			vch255_3.setName("PlanText3");
			vch255_3.setAlias("PlanText3");		

			}

			if(plan.getPlanVch4000_1() != null) {
			vch4000_1 = userConfigurableFieldType.addNewUserConfigurableText();
			vch4000_1.setStringValue(plan.getPlanVch4000_1());
			vch4000_1.setName("PlanText4");
			vch4000_1.setAlias("PlanText4");
			}

			if(plan.getPlanVch4000_2() != null) {
			vch4000_2 = userConfigurableFieldType.addNewUserConfigurableText();
			vch4000_2.setStringValue(plan.getPlanVch4000_2());
			vch4000_2.setName("PlanText5");
			vch4000_2.setAlias("PlanText5");

			}

			// Numbers are written through BigDecimal.toString, which can give exponent notation
			// for some scales.
			if(plan.getPlanNum1() != null) {
			num1 = userConfigurableFieldType.addNewUserConfigurableNumber();
			num1.setStringValue(plan.getPlanNum1().toString());
			num1.setName("PlanNumber1");
			num1.setAlias("PlanNumber1");		
			}

			if(plan.getPlanNum2() != null) {
			num2 = userConfigurableFieldType.addNewUserConfigurableNumber();
			num2.setStringValue(plan.getPlanNum2().toString());
			num2.setName("PlanNumber2");
			num2.setAlias("PlanNumber2");		 		

			}	
			if(plan.getPlanNum3() != null) {
			num3 = userConfigurableFieldType.addNewUserConfigurableNumber();
			num3.setStringValue(plan.getPlanNum3().toString());
			num3.setName("PlanNumber3");
			num3.setAlias("PlanNumber3");		 		

			}
			if(plan.getPlanNum4() != null) {
			num4 = userConfigurableFieldType.addNewUserConfigurableNumber();
			num4.setStringValue(plan.getPlanNum4().toString());
			num4.setName("PlanNumber4");
			num4.setAlias("PlanNumber4");		 		

			}	
			if(plan.getPlanNum5() != null) {
			num5 = userConfigurableFieldType.addNewUserConfigurableNumber();
			num5.setStringValue(plan.getPlanNum5().toString());
			num5.setName("PlanNumber5");
			num5.setAlias("PlanNumber5");		 		

			}	

			if(plan.getPlanDate1() != null) {
			date1 = userConfigurableFieldType.addNewUserConfigurableDateTime();
			date1.setObjectValue(plan.getPlanDate1());
			date1.setName("PlanDate1");
			date1.setAlias("PlanDate1");		

			}

			if(plan.getPlanDate2() != null) {
			date2 = userConfigurableFieldType.addNewUserConfigurableDateTime();
			date2.setObjectValue(plan.getPlanDate2());	
			date2.setName("PlanDate2");
			date2.setAlias("PlanDate2");

			}
			if(plan.getPlanDate3() != null) {
			date3 = userConfigurableFieldType.addNewUserConfigurableDateTime();
			date3.setObjectValue(plan.getPlanDate3());	
			date3.setName("PlanDate3");
			date3.setAlias("PlanDate3");

			}
			if(plan.getPlanDate4() != null) {
			date4 = userConfigurableFieldType.addNewUserConfigurableDateTime();
			date4.setObjectValue(plan.getPlanDate4());	
			date4.setName("PlanDate4");
			date4.setAlias("PlanDate4");

			}
			if(plan.getPlanDate5() != null) {
			date5 = userConfigurableFieldType.addNewUserConfigurableDateTime();
			date5.setObjectValue(plan.getPlanDate5());	
			date5.setName("PlanDate5");
			date5.setAlias("PlanDate5");

			}		 	
		}
	}
	
	/**
	* Adds the engineering part number and change.
	* @param plan - the Plan 
	* @param rhua - the user area (contains engineering parent item and revision id)
	*/	
	protected void getEngPartNoAndChg(Plan plan, RoutingHeaderUserAreaType rhua) {
		// The revision is written only together with a part number. A part change without a part
		// number is dropped.
		if(plan.getEngPartNo() != null) {
			rhua.addNewEngineeringParentItem().addNewID().setStringValue(plan.getEngPartNo());

			if(plan.getEngPartChg() != null) {
				rhua.getEngineeringParentItem().addNewRevisionID().setStringValue(plan.getEngPartChg());
			}				
		}				
	}

	/**
	* Sends the operations values to a operation XML, then adds to routing type.
	* @param operList - The operation list
	* @param routingXml - The routing type
	*/	
	@SuppressWarnings("unchecked")
	protected void addOperationToXml(Iterator operList, RoutingType routingXml){

		// Each operation is sent to the operation mapper with ADD, whatever the plan's own action
		// code is.
		while(operList.hasNext() ) {				
			Operation oper = (Operation)operList.next();				
			OperationType operXml = routingXml.addNewOperation();				
			MappingAction[] outboundActions = new MappingAction[1];
			MappingAction operAddAction = new MappingAction(ActionCode.ADD, oper);
			outboundActions[0] = operAddAction;

			operationMapper.map(outboundActions, operXml);				
		}				

	}

	/**
	* Sets op mapper to the one defined in the Spring bean configuration file.
	* This is to avoid coupling between singleton beans.
	* @param operationMapper Mapper instance
	*/
	public void setOperationMapper(OperationMapper operationMapper) {
		this.operationMapper = operationMapper;
	}

	/**
	* Sets instructions mapper to the one defined in the Spring bean configuration file.
	* This is to avoid coupling between singleton beans.
	* @param blockInstructionsMapper - Mapper instance
	*/
	public void setBlockInstructionsMapper(BlockInstructionsMapper blockInstructionsMapper) {
		this.blockInstructionsMapper = blockInstructionsMapper;
	}
	
	/**
	* Sets message bean to the one defined in the Spring bean configuration file
	* This is to avoid coupling between singleton beans.
	* @param message - The message bean to be set
	*/
	public void setMessage(IMessage message) {
		this.message = message;
	}
	
	/**
	* Sets the iDateUtils to the one defined in the Spring bean configuration file
	* This is to avoid coupling between singleton beans.
	* @param dateUtils - The dateUtils bean to be set
	*/
	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}
	
	/**
	* Sets the oagi bean to the one defined in the Spring bean configuration file
	* This is to avoid coupling between singleton beans.
	* @param oagiUtils - The oagiUtils bean to be set
	*/		
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}	
}
