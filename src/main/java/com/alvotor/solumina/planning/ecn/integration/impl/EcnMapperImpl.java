/*
 * Translates between OAGIS engineering change order XML and the planning module's engineering
 * change request objects, in both directions. Inbound, getChangeRequestId reads the change number
 * from the header DocumentID. map then passes each add action whose source is an
 * EngineeringChangeOrderType to mapEcn, which fills the destination request first from the header
 * and then from the detail lines. Each detail line becomes affected or resulting objects,
 * optionally carrying implementation info. Outbound, mapChangeRequest writes a request's number,
 * comments and status into a respond document and adds a response expression that addresses it.
 * Validation problems are reported as BIS errors through the injected IMessage, so both injected
 * collaborators must be set before mapping.
 */
package com.alvotor.solumina.planning.ecn.integration.impl;

import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.planning.ecn.ChangeRequestID;
import com.alvotor.solumina.planning.ecn.EcnAffectedObject;
import com.alvotor.solumina.planning.ecn.EcnChangeImplType;
import com.alvotor.solumina.planning.ecn.EcnResultingObject;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.planning.ecn.impl.EcnAffectedObjectImpl;
import com.alvotor.solumina.planning.ecn.impl.EcnChangeImplTypeImpl;
import com.alvotor.solumina.planning.ecn.impl.EcnResultingObjectImpl;
import com.alvotor.solumina.planning.ecn.integration.EcnMapper;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.EngineeringChangeHeaderType;
import org.openapplications.oagis.x9.EngineeringChangeLineType;
import org.openapplications.oagis.x9.EngineeringChangeOrderType;
import org.openapplications.oagis.x9.EngineeringChangeRevisionType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.NoteType;
import org.openapplications.oagis.x9.RespondEngineeringChangeOrderDataAreaType;
import org.openapplications.oagis.x9.RespondEngineeringChangeOrderDocument;
import org.openapplications.oagis.x9.ResponseExpressionType;
import org.openapplications.oagis.x9.RevisedBOMType;
import org.openapplications.oagis.x9.RevisedRouteType;
import org.openapplications.oagis.x9.SemanticPartyType;

/**
 * Implementation of the EcnMapper plug-in.
 * 
 */
public class EcnMapperImpl implements EcnMapper{
	
	/**
	 * Receives every validation error through raiseBISError. It is injected by setMessage and
	 * stays null until then, so any path that reports an error needs it set first.
	 */
	private IMessage message = null;
	/**
	 * Used only by getChangeRequestId, to reach the EngineeringChangeOrderType inside an XML
	 * object that is not itself one. Injected through setOagiUtils.
	 */
	private IOAGIUtils oagiUtils;
	
	/*
	 * Returns the ChangeRequestID from the EngineeringChangeHeader DocumentID
	 * @see com.alvotor.solumina.planning.ecn.integration.EcnMapper#getChangeRequestId(org.apache.xmlbeans.XmlObject)
	 */
	@Override
	public ChangeRequestID getChangeRequestId(XmlObject xmlObject) throws MappingException {
		// Stays null unless the header carries a non-empty DocumentID/ID; the final check turns
		// that case into an error.
		String changeRequestNumber = null;
		ChangeRequestID changeRequestId = null;
		EngineeringChangeHeaderType engineeringChangeHeaderType = null;
		DocumentIDType documentIdType = null;
		// Accepts either the order noun itself or a wrapping document. For a wrapper, the root
		// noun lookup result is cast straight to the order type, so the lookup must yield one.
		if(xmlObject instanceof EngineeringChangeOrderType){
			engineeringChangeHeaderType = ((EngineeringChangeOrderType) xmlObject)
					.getEngineeringChangeHeader();
		}else{
			EngineeringChangeOrderType engineeringChangeNotice = 
						(EngineeringChangeOrderType) oagiUtils.getRootNoun(xmlObject, EngineeringChangeOrderType.class);
			engineeringChangeHeaderType = engineeringChangeNotice.getEngineeringChangeHeader();
		}
		
		// A missing header or a missing DocumentID skips both reads below and falls through to the
		// missing-number error at the end.
		if(engineeringChangeHeaderType != null && engineeringChangeHeaderType.isSetDocumentID()){
			documentIdType  = engineeringChangeHeaderType.getDocumentID();
			// Get the ECN number from the DocumentID
			if(documentIdType.getID() != null && StringUtils.isNotEmpty(documentIdType.getID().getStringValue())){
				changeRequestNumber = documentIdType.getID().getStringValue();
			}
			
			// A revision number of the change request is not accepted
			if(documentIdType.getRevisionID() != null && StringUtils.isNotEmpty(documentIdType.getRevisionID().getStringValue())){
				// Raised for any non-empty RevisionID, even when a usable ID was read just above.
				message.raiseBISError("MFI_BD7D95B096BC4889B49599B06C47A8D1");				
			}
			
		}
		
		// Example: ID 'ECN-42' gives a ChangeRequestID built from 'ECN-42'. An absent or empty ID
		// reaches the else branch, and if raiseBISError returns, the method returns null.
		if(StringUtils.isNotEmpty(changeRequestNumber)){
			changeRequestId = new ChangeRequestID(changeRequestNumber);
		}else{
			message.raiseBISError("MFI_C8B248B5A451492D9C5EAE0A1835A661");
		}
	
		return changeRequestId;
	}

	/*
	 * Creates Engineering change request from EngineeringChangeOrderType
	 * @see com.alvotor.solumina.planning.ecn.integration.EcnMapper#map(com.alvotor.solumina.integration.common.MappingAction[], com.alvotor.solumina.planning.ecn.EngineeringChangeRequest)
	 */
	@Override
	public void map(MappingAction[] inboundActions,
			EngineeringChangeRequest destinationEcn) throws Exception  {
		// Actions are handled in array order against the same destination request, so several
		// orders in one call all accumulate into that one request.
		for (int i = 0; i < inboundActions.length; i++) {
			MappingAction mappingAction = inboundActions[i];
			ActionCode actionCode = mappingAction.getActionCode();
			Object sourceObject = mappingAction.getSourceObject();
			// Only add actions are mapped. Actions with any other code, or whose source is not an
			// order, are skipped without an error.
			if(sourceObject != null && sourceObject instanceof EngineeringChangeOrderType && actionCode.isAdd()){
				// Map the object from EngineeringChangeOrderType to ECN
				mapEcn((EngineeringChangeOrderType)sourceObject, destinationEcn, mappingAction);
			} 
		}
	}
	
	/**
	 * Creates the ECN object from EngineeringChangeOrderType
	 * @param engineeringChangeOrderXml
	 * @param destinationEcn
	 * @param mappingAction
	 * @throws Exception 
	 */
	protected void mapEcn(EngineeringChangeOrderType engineeringChangeOrderXml,
			EngineeringChangeRequest destinationEcn, MappingAction mappingAction) throws Exception{
		// Header first, then detail. Both steps read destinationEcn.getChangeRequestId(), so the
		// request's ID must already be set when mapEcn is called.
		ActionCode actionCode = mappingAction.getActionCode();				
		// Map the Header information present in EngineeringChangeHeaderType
		mapEcnHeader(engineeringChangeOrderXml, destinationEcn, actionCode);
		// Map the Details information present in EngineeringChangeDetailType
		mapEcnDetail(engineeringChangeOrderXml, destinationEcn, actionCode);
		
	}

	/**
	 * Builds the outbound answer for one request. The action's source object must be an
	 * EngineeringChangeRequest. The document must already contain a RespondEngineeringChangeOrder
	 * with a DataArea whose Respond holds at least one ResponseCriteria, because setActionCode
	 * reads index 0.
	 */
	@Override
	public void mapChangeRequest(MappingAction outboundAction,
			RespondEngineeringChangeOrderDocument ecnDocument) {
		EngineeringChangeRequest ecn = (EngineeringChangeRequest)outboundAction.getSourceObject();
		RespondEngineeringChangeOrderDataAreaType dataAreaType = ecnDocument.getRespondEngineeringChangeOrder().getDataArea();
		
		//map ecn header information
		EngineeringChangeHeaderType ecnHeaderType = dataAreaType.addNewEngineeringChangeOrder().addNewEngineeringChangeHeader();
		// Adds the CHANGE response expression. Its XPath is built from the request object, not
		// from the header being filled here, so this call can come before the header ID is
		// written.
		setActionCode(outboundAction,ecn,ecnDocument);
		
		//mapping id and revid
		
		DocumentIDType docIdType = ecnHeaderType.addNewDocumentID();
		//AgencyRole PLM
		docIdType.setAgencyRole("PLM");
		
		// The header ID carries the change number, which is the value the response expression's
		// XPath predicate compares against.
		IdentifierType idType = docIdType.addNewID();
		idType.setStringValue(ecn.getChangeRequestId().getChangeNumber());
			
		//RevisionID is added empty
		docIdType.addNewRevisionID();
		// A Description element is created only for non-empty comments, so a null or empty comment
		// leaves the header without one.
		if(StringUtils.isNotEmpty(ecn.getChangeComments())){	
			ecnHeaderType.addNewDescription().setStringValue(ecn.getChangeComments());
		}
		
		//StatusCode column will be set in the Notes
		NoteType noteType = ecnHeaderType.addNewNote();
		// The Note's type labels its content. Its text is the request's status value, passed
		// through with no emptiness check.
		noteType.setType("StatusCode");
		noteType.setStringValue(ecn.getChangeStatus());
		
	}
	
	/**
	 * Builds an XPath that addresses the order in the response by its header ID and appends it to
	 * the first ResponseCriteria. For change number ECN-7 the expression is
	 * /RespondEngineeringChangeOrder/DataArea/EngineeringChangeOrder[EngineeringChangeHeader/DocumentID/ID='ECN-7'].
	 * The action code written is always ActionCode.CHANGE.
	 */
	private void setActionCode(MappingAction action, EngineeringChangeRequest ecn, RespondEngineeringChangeOrderDocument ecnDocument) {
		// set the action code for the response Document
				// using xpath
				String actionEx="/RespondEngineeringChangeOrder/DataArea/EngineeringChangeOrder[EngineeringChangeHeader/DocumentID/ID='"+ecn.getChangeRequestId().getChangeNumber()+"']";
				
				// getResponseCriteriaArray(0) requires an existing first criteria; each call
				// appends one more expression to it.
				ResponseExpressionType responseExpression = ecnDocument
						.getRespondEngineeringChangeOrder().getDataArea()
						.getRespond().getResponseCriteriaArray(0)
						.addNewResponseExpression();
				responseExpression
						.setActionCode(ActionCode.CHANGE.toString());
				responseExpression.setStringValue(actionEx);
		
	}
	
	/**
	 * Maps EngineeringChangeHeader to ECN
	 * @param engineeringChangeOrderXml
	 * @param destinationEcn
	 * @param actionCode
	 * @throws Exception 
	 */
	protected void mapEcnHeader(EngineeringChangeOrderType engineeringChangeOrderXml,
			EngineeringChangeRequest destinationEcn, ActionCode actionCode) throws Exception{
		
		// Header fields are copied one at a time. Each guard skips a field that is absent in the
		// XML, leaving whatever value the request already holds.
		EngineeringChangeHeaderType engineeringChangeHeader = engineeringChangeOrderXml.getEngineeringChangeHeader();
		
		// Get the External PLM number from the AlternateDocumentID
		if(engineeringChangeHeader.getAlternateDocumentIDList() != null && ! engineeringChangeHeader.getAlternateDocumentIDList().isEmpty()){
			// Only the first AlternateDocumentID is used; any further ones are ignored.
			destinationEcn.changeExternalPlmNo(engineeringChangeHeader.getAlternateDocumentIDArray(0).getID().getStringValue());
		}
		
		// Fallback: with no usable alternate ID, the external PLM number becomes the change
		// number, e.g. ECN-42 when no AlternateDocumentID was sent. A non-blank value already on
		// the request is kept.
		if(StringUtils.isBlank(destinationEcn.getExternalPlmNo())){
			destinationEcn.changeExternalPlmNo(destinationEcn.getChangeRequestId().getChangeNumber());
		}
		
		// Get the RequestSubmitted Date from the DocumentDatetime
		if(engineeringChangeHeader.getDocumentDateTime() != null && engineeringChangeHeader.getDocumentDateTime().getTime() != null){
			destinationEcn.changeRequestSubmittedDate(engineeringChangeHeader.getDocumentDateTime().getTime());
		}
		
		// Get the Title from the DescriptionList
		if(engineeringChangeHeader.getDescriptionList() != null && ! engineeringChangeHeader.getDescriptionList().isEmpty()){
			// The first Description becomes the title unless it is typed ProposedChange. A header
			// whose first description is the proposed change therefore leaves the title unset.
			if(!StringUtils.equals((engineeringChangeHeader.getDescriptionArray(0)).getType(), "ProposedChange")){
			destinationEcn.changeTitle(engineeringChangeHeader.getDescriptionArray(0).getStringValue());
			}
		}
		// All descriptions, the first included, are scanned again by type. A first entry typed
		// ChangeType therefore feeds both the title and the change type.
		List descriptionList = engineeringChangeHeader.getDescriptionList();
		
		if(descriptionList !=null && !descriptionList.isEmpty()){
			descriptionList = engineeringChangeHeader.getDescriptionList();
			
			for(int i=0; i<descriptionList.size();i++){
				
				// Get the ProposedChange from Description List/Description element
				if(StringUtils.equals((engineeringChangeHeader.getDescriptionArray(i)).getType(), "ProposedChange")){
					destinationEcn.changeProposedChange(engineeringChangeHeader.getDescriptionArray(i).getStringValue());
				}
			
				// Get the ChangeType from Description List/Description element
				if(StringUtils.equals((engineeringChangeHeader.getDescriptionArray(i)).getType(), "ChangeType")){	
					destinationEcn.changeChangeType(engineeringChangeHeader.getDescriptionArray(i).getStringValue());
				}
			}
		}
		
		// Notes are dispatched by exact, case-sensitive type. Notes of any other type are ignored,
		// and a repeated type calls its setter again in list order.
		List noteList = engineeringChangeHeader.getNoteList();
		if(noteList !=null && !noteList.isEmpty()){	
			for(int i=0; i<noteList.size();i++){
				
				// Get the TechnicalRecommendations from Note List/Note element
				if(StringUtils.equals((engineeringChangeHeader.getNoteArray(i)).getType(), "TechnicalRecommendations")){
					destinationEcn.changeTechnicalRecommendations(engineeringChangeHeader.getNoteArray(i).getStringValue());
				}
			
				// Get the ImplementationRecommendations from Note List/Note element
				if(StringUtils.equals((engineeringChangeHeader.getNoteArray(i)).getType(), "ImplementationRecommendations")){	
					destinationEcn.changeImplementationRecommendations(engineeringChangeHeader.getNoteArray(i).getStringValue());
				}
					
				// Get the Comments from Note List/Note element
				if(StringUtils.equals((engineeringChangeHeader.getNoteArray(i)).getType(), "Comments")){
					destinationEcn.changeChangeComments(engineeringChangeHeader.getNoteArray(i).getStringValue());
				}
			}
		}
		
		// Get the ApprovalDate from the Change Approved Date/Time
		if(engineeringChangeHeader.getApprovalDateTime() != null && engineeringChangeHeader.getApprovalDateTime().getTime() != null){
			destinationEcn.changeApproveDate(engineeringChangeHeader.getApprovalDateTime().getTime());
		}
		
		// Get the NonRecuringCost from the EstimatedEngineeringCost
		if(engineeringChangeHeader.getEstimatedEngineeringCost() != null){
			destinationEcn.changeNonRecurringCost(engineeringChangeHeader.getEstimatedEngineeringCost().getBigDecimalValue());
		}
		
		// Get the RecuringCost from the EstimatedManufacturingCost
		if(engineeringChangeHeader.getEstimatedManufacturingCost() != null){
			destinationEcn.changeRecurringCost(engineeringChangeHeader.getEstimatedManufacturingCost().getBigDecimalValue());
		}
		
		// Get the DueDate from the ApprovalRequiredbyDatetime
		if(engineeringChangeHeader.getApprovalRequiredByDateTime() != null && engineeringChangeHeader.getApprovalRequiredByDateTime().getTime() != null){
			destinationEcn.changeDueDate(engineeringChangeHeader.getApprovalRequiredByDateTime().getTime());
		}
		
		// Get the RequestedByUser from the RequesterParty
		if(engineeringChangeHeader.getRequesterPartyList() != null && ! engineeringChangeHeader.getRequesterPartyList().isEmpty()){
			// Every requester party whose category equals 'PLM User', ignoring case, supplies its
			// first Name. With several such parties, each one calls the setter in turn. Parties
			// without a category or without names are skipped.
			Iterator<SemanticPartyType> requestorPartyIterator = engineeringChangeHeader.getRequesterPartyList().iterator();
			while(requestorPartyIterator.hasNext()){
				SemanticPartyType requesterParty = requestorPartyIterator.next();
				if(requesterParty.isSetCategory()){
					String requesterPartyCategoryName = requesterParty.getCategory();
					if(requesterPartyCategoryName != null && StringUtils.equalsIgnoreCase(requesterPartyCategoryName, "PLM User")){
						if(requesterParty.getNameList() != null && !requesterParty.getNameList().isEmpty()){
							destinationEcn.changeRequesterByUser(requesterParty.getNameArray(0).getStringValue());
						}
					}
				}
			}
		}
		
	}
	
	/**
	 * Maps EngineeringChangeDetail to ECN
	 * @param engineeringChangeOrderXml
	 * @param destinationEcn
	 * @param actionCode
	 */
	protected void mapEcnDetail(EngineeringChangeOrderType engineeringChangeOrderXml,
			EngineeringChangeRequest destinationEcn, ActionCode actionCode) throws Exception{
		// Each detail line is classified by the Code of its first Status: 'Affected' or
		// 'Resulting', ignoring case. The line's revisions, revised BOMs and revised routes are
		// then all mapped into that one list of the request.
		if(engineeringChangeOrderXml.getEngineeringChangeDetailList() != null && !engineeringChangeOrderXml.getEngineeringChangeDetailList().isEmpty()){
			Iterator ecnDetailIterator = engineeringChangeOrderXml.getEngineeringChangeDetailList().iterator();
			while(ecnDetailIterator.hasNext()){
				EngineeringChangeLineType engineeringChangeLineType = (EngineeringChangeLineType) ecnDetailIterator.next();
				// Stays null when the line has no Status or its first Status has no Code. That
				// case ends in the unsupported-code error at the bottom, called with a null code.
				String objectCode = null;
				Iterator changeRevisionIterator = null;
				Iterator changeRevisedBomIterator = null;
				Iterator changeRevisedRouteIterator = null;
				if(engineeringChangeLineType.getStatusList() != null && !engineeringChangeLineType.getStatusList().isEmpty()){
					if(engineeringChangeLineType.getStatusArray(0).isSetCode()){
						// Only the first Status counts; any later Status entries on the line are
						// not read.
						objectCode = engineeringChangeLineType.getStatusArray(0).getCode().getStringValue();
					}
				}
				// Each iterator stays null for an absent or empty list, and every while loop below
				// tests for null before using it.
				if(engineeringChangeLineType.getEngineeringChangeRevisionList() != null && !engineeringChangeLineType.getEngineeringChangeRevisionList().isEmpty()){
					changeRevisionIterator = engineeringChangeLineType.getEngineeringChangeRevisionList().iterator();
				}
				if(engineeringChangeLineType.getEngineeringChangeRevisedBOMList() != null && !engineeringChangeLineType.getEngineeringChangeRevisedBOMList().isEmpty()){
					changeRevisedBomIterator = engineeringChangeLineType.getEngineeringChangeRevisedBOMList().iterator();
				}
				if(engineeringChangeLineType.getEngineeringChangeRevisedRouteList() != null && !engineeringChangeLineType.getEngineeringChangeRevisedRouteList().isEmpty()){
					changeRevisedRouteIterator = engineeringChangeLineType.getEngineeringChangeRevisedRouteList().iterator();
				}
				// Affected branch: revisions become typed item objects, revised BOMs become MBOM
				// objects and revised routes become Process Plan objects. Each one is merged with
				// the request's affected list.
				if(StringUtils.equalsIgnoreCase(objectCode, "Affected")){
					while(changeRevisionIterator !=null && changeRevisionIterator.hasNext()){
						EngineeringChangeRevisionType engineeringChangeRevisionType = (EngineeringChangeRevisionType) changeRevisionIterator.next();
						EcnAffectedObject ecnAffectedObject = new EcnAffectedObjectImpl();
						EcnChangeImplTypeImpl impl = new EcnChangeImplTypeImpl();
						// Starts empty, so a revision without a DocumentReference falls through to
						// the PART default below.
						String itemType = "";
						if(!engineeringChangeRevisionType.getDocumentReferenceList().isEmpty()){
							itemType = engineeringChangeRevisionType.getDocumentReferenceArray(0).getType2(); 
						}
						// Normalises the reference type to the canonical upper-case set. Both
						// Process and Procedure map to PROCEDURE, e.g. 'process' gives
						// 'PROCEDURE'. Any unknown or missing type, e.g. 'Assembly', becomes PART.
						if(StringUtils.equalsIgnoreCase(itemType, "PART")){
							itemType = "PART";
						}else if(StringUtils.equalsIgnoreCase(itemType, "TOOL")){
							itemType = "TOOL";
						}else if(StringUtils.equalsIgnoreCase(itemType, "MACHINE")){
							itemType = "MACHINE";
						}else if(StringUtils.equalsIgnoreCase(itemType, "Process".toUpperCase()) || StringUtils.equalsIgnoreCase(itemType, "Procedure".toUpperCase())){
							itemType = "Procedure".toUpperCase();
						}else if(StringUtils.equalsIgnoreCase(itemType, "PTC")){
							itemType = "PTC".toUpperCase();
						} else if (StringUtils.equalsIgnoreCase(itemType, "STDOPER")) {
							itemType = "STDOPER";
						}else {
							itemType = "PART";
						}						
						ecnAffectedObject.changeObjectType(itemType);
						// Set when an equal affected object is already on the request. Later steps
						// then update that stored object instead of adding a new one.
						boolean isSameItem = false;
						// A revision whose first reference lacks a DocumentID is dropped without
						// an error, even though its type was already resolved.
						if(!engineeringChangeRevisionType.getDocumentReferenceList().isEmpty() && engineeringChangeRevisionType.getDocumentReferenceArray(0).isSetDocumentID()){
							String implType = null;
							String implNo = null;
							// Number, revision and first description are each copied only when
							// present. They are set before the lookup below, so they count in any
							// comparison that equality makes.
							if(engineeringChangeRevisionType.getDocumentReferenceArray(0).getDocumentID().getID() != null){
								ecnAffectedObject.changeAffectedObjectNumber(
										engineeringChangeRevisionType.getDocumentReferenceArray(0).getDocumentID().getID().getStringValue());
							}
							if(engineeringChangeRevisionType.getDocumentReferenceArray(0).getDocumentID().isSetRevisionID()){
								ecnAffectedObject.changeAffectedObjectRev(
										engineeringChangeRevisionType.getDocumentReferenceArray(0).getDocumentID().getRevisionID().getStringValue());
							}
							if(!engineeringChangeRevisionType.getDocumentReferenceArray(0).getDescriptionList().isEmpty()){
								ecnAffectedObject.changeAffectedObjectDescription(
										engineeringChangeRevisionType.getDocumentReferenceArray(0).getDescriptionArray(0).getStringValue());
							}
							// The lookup uses contains and indexOf, so it depends on the equality
							// defined by the affected object implementation. On a match, the
							// freshly built object is swapped for the stored instance.
							List<EcnAffectedObject> list = destinationEcn.getAffectedObjectsList();
							if(list.contains(ecnAffectedObject)){
								int i = list.indexOf(ecnAffectedObject);
								ecnAffectedObject = list.get(i);
								isSameItem = true;
							}
											
							/* Check if the new item already exists as resulting object in the request 
							 * and it is not of same Item type
							 */
							String itemNo = ecnAffectedObject.getAffectedObjectNumber().toString();
							// These values also build the error texts, in the form '<type>
							// <number>/<revision>'.
							String itemRev = ecnAffectedObject.getAffectedObjectRev().toString();
							String curItemType = ecnAffectedObject.getObjectType().toString();
							List<EcnResultingObject> listResultingObject = destinationEcn.getResultingObjectsList();
							EcnResultingObject ecnResultingObjectTemp = new EcnResultingObjectImpl();
							for(int i = 0; i < listResultingObject.size(); i++) {
								ecnResultingObjectTemp = listResultingObject.get(i);
								String resultingItemType = ecnResultingObjectTemp.getObjectType().toString();
								// MBOM and Process Plan objects are outside this set, so they
								// never take part in this type clash check.
								boolean isResultingObjectItem = StringUtils.equalsIgnoreCase(resultingItemType, "PART") ||
								StringUtils.equalsIgnoreCase(resultingItemType, "TOOL") || 
								StringUtils.equalsIgnoreCase(resultingItemType, "Procedure") ||
								StringUtils.equalsIgnoreCase(resultingItemType, "Process") ||
								StringUtils.equalsIgnoreCase(resultingItemType, "MACHINE") ||
								StringUtils.equalsIgnoreCase(resultingItemType, "PTC") ||
								StringUtils.equalsIgnoreCase(resultingItemType, "STDOPER");
								if(isResultingObjectItem && StringUtils.equals(itemNo, ecnResultingObjectTemp.getResultingObjectNumber().toString()) &&
										StringUtils.equals(itemRev, ecnResultingObjectTemp.getResultingObjectRev().toString())){
									// Membership above ignores case, but this type comparison is
									// exact. Types set by this mapper are already upper-case.
									if(!StringUtils.equals(curItemType, resultingItemType)){
										message.raiseBISError("MFI_FEBA5710DBF44BB3B1FCEFC212D287A4", curItemType + " " + itemNo + "/" + itemRev, resultingItemType);
									}	
								}
							} 
							/* Check if the new item already exists as affected object in the request 
							 * and it is not of same Item type
							 */
							if(!isSameItem){
								EcnAffectedObject ecnAffectedObjectTemp = new EcnAffectedObjectImpl();
								for(int i = 0; i < list.size(); i++) {
									ecnAffectedObjectTemp = list.get(i);
									if(StringUtils.equals(itemNo, ecnAffectedObjectTemp.getAffectedObjectNumber().toString()) &&
											StringUtils.equals(itemRev, ecnAffectedObjectTemp.getAffectedObjectRev().toString())){
										String oldItemType = ecnAffectedObjectTemp.getObjectType().toString();
										message.raiseBISError("MFI_B09E225ED9354F69AD87E4CB9DD235B1", curItemType + " " + itemNo + "/" + itemRev, oldItemType);
									}	
								} 
							}
							
							// Get the Disposition and Implementation information in Notes
							if(engineeringChangeRevisionType.getDocumentReferenceArray(0).getNoteList() != null && !engineeringChangeRevisionType.getDocumentReferenceArray(0).getNoteList().isEmpty()){
								Iterator engineeringNoteIterator = engineeringChangeRevisionType.getDocumentReferenceArray(0).getNoteList().iterator();
								while(engineeringNoteIterator.hasNext()){
									NoteType noteType = (NoteType) engineeringNoteIterator.next();
									// Disposition notes fill only new objects, so a repeated
									// reference never overwrites the dispositions of the stored
									// object.
									if(!isSameItem){
										if(StringUtils.equalsIgnoreCase(noteType.getType(),"Disposition-OnOrder")){
											ecnAffectedObject.changeDispositionOnOrder(noteType.getStringValue());
										}else if(StringUtils.equalsIgnoreCase(noteType.getType(),"Disposition-WIP")){
											ecnAffectedObject.changeDispositionWip(noteType.getStringValue());
										}else if(StringUtils.equalsIgnoreCase(noteType.getType(),"Disposition-Finished")){
											ecnAffectedObject.changeDispositionFinished(noteType.getStringValue());
										}
									}
									// Handle Implementation information here
									
									if(StringUtils.equalsIgnoreCase(noteType.getType(),"ImplementationType")){
										implType = noteType.getStringValue();
										impl.changeImplementationType(implType);
									}else if(StringUtils.equalsIgnoreCase(noteType.getType(),"ImplementationNumber")){
										implNo = noteType.getStringValue();
										impl.changeImplementationNo(implNo);
									}else if(StringUtils.equalsIgnoreCase(noteType.getType(),"ImplementationDescription value")){
										impl.changeImplementationDesc(noteType.getStringValue());
									}
									
								}
							} 
							// Implementation type and number must be given together
							if((!StringUtils.isNotEmpty(implType) || !StringUtils.isNotEmpty(implNo)) &&
									(!StringUtils.isEmpty(implType) || !StringUtils.isEmpty(implNo))){
								message.raiseBISError("MFI_FC421A64576F4E2193EA22441B39C0D9", destinationEcn.getChangeRequestId().getChangeNumber(), 
										objectCode, ecnAffectedObject.getAffectedObjectNumber(), ecnAffectedObject.getAffectedObjectRev());
							}
				
							// A new object gets impl only when impl is complete, and is then added
							// to the request. A matched object gets a complete impl appended
							// unless an equal one is already in its list, so repeated references
							// can build up several implementation entries.
							if(!isSameItem){
								if(StringUtils.isNotEmpty(implType) && StringUtils.isNotEmpty(implNo)){
									ecnAffectedObject.addImplInfoToAffectedObject(impl);  
								}
								destinationEcn.addAffectedObjectstoEcn(ecnAffectedObject);
							}else{
								List<EcnChangeImplType> ecnObjectImplList = ecnAffectedObject.getObjectImplInfoList();
								if(!ecnObjectImplList.contains(impl) && StringUtils.isNotEmpty(implType) && StringUtils.isNotEmpty(implNo)){
									ecnAffectedObject.addImplInfoToAffectedObject(impl);
								}
							}
						}
					}
					// Revised BOMs on an Affected line become MBOM objects. They skip the
					// item-type cross-checks and take no dispositions.
					while(changeRevisedBomIterator != null && changeRevisedBomIterator.hasNext()){
						RevisedBOMType revisedBOMType = (RevisedBOMType) changeRevisedBomIterator.next();
						EcnAffectedObject ecnAffectedObject = new EcnAffectedObjectImpl();
						EcnChangeImplTypeImpl impl = new EcnChangeImplTypeImpl();
						ecnAffectedObject.changeObjectType("MBOM");
						boolean isSameItem = false;
						// A BOM entry without a DocumentID is dropped, and no error is raised.
						if(revisedBOMType.isSetDocumentID()){
							if(revisedBOMType.getDocumentID().getID() != null){
								ecnAffectedObject.changeAffectedObjectNumber(
										revisedBOMType.getDocumentID().getID().getStringValue());
							}
							if(revisedBOMType.getDocumentID().isSetRevisionID()){
								ecnAffectedObject.changeAffectedObjectRev(
										revisedBOMType.getDocumentID().getRevisionID().getStringValue());
							}
							// Ref3 takes only the first Site ID; further IDs are ignored.
							if(revisedBOMType.isSetSite() && revisedBOMType.getSite().getIDList() !=null && !revisedBOMType.getSite().getIDList().isEmpty()){
								Iterator siteIdItr = revisedBOMType.getSite().getIDList().iterator();
								if(siteIdItr.hasNext()){
									IdentifierType identifierType = (IdentifierType) siteIdItr.next();
									ecnAffectedObject.setRef3(identifierType.getStringValue());
								}
							}
							if(revisedBOMType.isSetDocumentDateTime()){
								// Ref4 carries the BOM's document timestamp. Like Ref3, it is set
								// before the equality lookup.
								ecnAffectedObject.setRef4(revisedBOMType.getDocumentDateTime().getTime());
							}
							List<EcnAffectedObject> list = destinationEcn.getAffectedObjectsList();
							if(list.contains(ecnAffectedObject)){
								int i = list.indexOf(ecnAffectedObject);
								ecnAffectedObject = list.get(i);
								isSameItem = true;
							}
							if(revisedBOMType.getNoteList() !=null && !revisedBOMType.getNoteList().isEmpty()){
								Iterator engineeringNoteIterator = revisedBOMType.getNoteList().iterator();
								// Each helper call consumes exactly one note, so the hasNext guard
								// here is what keeps the helper within the list.
								while(engineeringNoteIterator.hasNext()){
									extractImplementationinformation(engineeringNoteIterator,impl);
								}
							}
							
							// Implementation type and number must be given together
							if((!StringUtils.isNotEmpty(impl.getImplementationType()) || !StringUtils.isNotEmpty(impl.getImplementationNo())) &&
								(!StringUtils.isEmpty(impl.getImplementationType()) || !StringUtils.isEmpty(impl.getImplementationNo()))){
									message.raiseBISError("MFI_B08E15BC4D76478F95D8DA35B92A41FE", destinationEcn.getChangeRequestId().getChangeNumber(), 
										objectCode, ecnAffectedObject.getAffectedObjectNumber(), ecnAffectedObject.getAffectedObjectRev());
							}
							// Add new Affected Object to the change request
							if(!isSameItem){
								if(StringUtils.isNotEmpty(impl.getImplementationType()) && StringUtils.isNotEmpty(impl.getImplementationNo())){
									ecnAffectedObject.addImplInfoToAffectedObject(impl);  
								}
								destinationEcn.addAffectedObjectstoEcn(ecnAffectedObject);
							}else{
								List<EcnChangeImplType> ecnObjectImplList = ecnAffectedObject.getObjectImplInfoList();
								if(!ecnObjectImplList.contains(impl) && StringUtils.isNotEmpty(impl.getImplementationType())
										&& StringUtils.isNotEmpty(impl.getImplementationNo())){
									ecnAffectedObject.addImplInfoToAffectedObject(impl);
								}
							}
						}
					}
					
					// Revised routes become Process Plan objects, with no site, date or
					// disposition data.
					while(changeRevisedRouteIterator != null && changeRevisedRouteIterator.hasNext()){
						RevisedRouteType revisedRouteType = (RevisedRouteType) changeRevisedRouteIterator.next();
						EcnAffectedObject ecnAffectedObject = new EcnAffectedObjectImpl();
						EcnChangeImplTypeImpl impl = new EcnChangeImplTypeImpl();
						ecnAffectedObject.changeObjectType("Process Plan");
						boolean isSameItem = false;
						String implType = null;
						String implNo = null;
						// A route entry without a DocumentID is dropped, and no error is raised.
						if(revisedRouteType.isSetDocumentID()){
							if(revisedRouteType.getDocumentID().getID() != null){
								ecnAffectedObject.changeAffectedObjectNumber(
										revisedRouteType.getDocumentID().getID().getStringValue());
							}
							if(revisedRouteType.getDocumentID().isSetRevisionID()){
								ecnAffectedObject.changeAffectedObjectRev(
										revisedRouteType.getDocumentID().getRevisionID().getStringValue());
							}
							
							List<EcnAffectedObject> list = destinationEcn.getAffectedObjectsList();
							if(list.contains(ecnAffectedObject)){
								int i = list.indexOf(ecnAffectedObject);
								ecnAffectedObject = list.get(i);
								isSameItem = true;
							}
							if(revisedRouteType.getNoteList() !=null && !revisedRouteType.getNoteList().isEmpty()){
								Iterator engineeringNoteIterator = revisedRouteType.getNoteList().iterator();
								while(engineeringNoteIterator.hasNext()){
									extractImplementationinformation(engineeringNoteIterator,impl);
								}
							}
							// Implementation type and number must be given together
							if((!StringUtils.isNotEmpty(impl.getImplementationType()) || !StringUtils.isNotEmpty(impl.getImplementationNo())) &&
									(!StringUtils.isEmpty(impl.getImplementationType()) || !StringUtils.isEmpty(impl.getImplementationNo()))){
										message.raiseBISError("MFI_BFF96BF1D6F64E2580057C9CCA46C4FF", destinationEcn.getChangeRequestId().getChangeNumber(), 
										objectCode, ecnAffectedObject.getAffectedObjectNumber(), ecnAffectedObject.getAffectedObjectRev());
							}
														
							// Add new Affected Object to the change request
							if(!isSameItem){
								if(StringUtils.isNotEmpty(impl.getImplementationType()) && StringUtils.isNotEmpty(impl.getImplementationNo())){
									ecnAffectedObject.addImplInfoToAffectedObject(impl);  
								}
								destinationEcn.addAffectedObjectstoEcn(ecnAffectedObject);
							}else{
								List<EcnChangeImplType> ecnObjectImplList = ecnAffectedObject.getObjectImplInfoList();
								if(!ecnObjectImplList.contains(impl) && StringUtils.isNotEmpty(impl.getImplementationType())
									&& StringUtils.isNotEmpty(impl.getImplementationNo())){
									ecnAffectedObject.addImplInfoToAffectedObject(impl);
								}
							}
						}
					}
				}else if(StringUtils.equalsIgnoreCase(objectCode, "Resulting")){
					while(changeRevisionIterator != null && changeRevisionIterator.hasNext()){
						EngineeringChangeRevisionType engineeringChangeRevisionType = (EngineeringChangeRevisionType) changeRevisionIterator.next();
						EcnResultingObject ecnResultingObject = new EcnResultingObjectImpl();
						EcnChangeImplTypeImpl impl = new EcnChangeImplTypeImpl();
						String itemType = "";
						if(!engineeringChangeRevisionType.getDocumentReferenceList().isEmpty()){
							itemType = engineeringChangeRevisionType.getDocumentReferenceArray(0).getType2(); 
						}
						// Same type normalisation as for affected revisions, with PART as the
						// default for unknown or missing types.
						if(StringUtils.equalsIgnoreCase(itemType, "PART")){
							itemType = "PART";
						}else if(StringUtils.equalsIgnoreCase(itemType, "TOOL")){
							itemType = "TOOL";
						}else if(StringUtils.equalsIgnoreCase(itemType, "MACHINE")){
							itemType = "MACHINE";
						}else if(StringUtils.equalsIgnoreCase(itemType, "Process".toUpperCase()) || StringUtils.equalsIgnoreCase(itemType, "Procedure".toUpperCase())){
							itemType = "Procedure".toUpperCase();
						}else if(StringUtils.equalsIgnoreCase(itemType, "PTC")){
							itemType = "PTC".toUpperCase();
						}
						else if (StringUtils.equalsIgnoreCase(itemType, "STDOPER")) {
							itemType = "STDOPER";
						}
						else {
							itemType = "PART";
						}							
						ecnResultingObject.changeObjectType(itemType);
						boolean isSameItem = false;
						// A revision without a DocumentID on its first reference is dropped
						// without an error.
						if(!engineeringChangeRevisionType.getDocumentReferenceList().isEmpty() && engineeringChangeRevisionType.getDocumentReferenceArray(0).isSetDocumentID()){
							if(engineeringChangeRevisionType.getDocumentReferenceArray(0).getDocumentID().getID() != null){
								ecnResultingObject.changeResultingObjectNumber(
										engineeringChangeRevisionType.getDocumentReferenceArray(0).getDocumentID().getID().getStringValue());
							}
							if(engineeringChangeRevisionType.getDocumentReferenceArray(0).getDocumentID().isSetRevisionID()){
								ecnResultingObject.changeResultingObjectRev(
										engineeringChangeRevisionType.getDocumentReferenceArray(0).getDocumentID().getRevisionID().getStringValue());
							}
							if(!engineeringChangeRevisionType.getDocumentReferenceArray(0).getDescriptionList().isEmpty()){
								ecnResultingObject.changeResultingObjectDescription(
										engineeringChangeRevisionType.getDocumentReferenceArray(0).getDescriptionArray(0).getStringValue());
							}
							// Resulting objects are matched against the request's resulting list
							// by their own equality. On a match, the stored instance replaces the
							// fresh one.
							List<EcnResultingObject> list = destinationEcn.getResultingObjectsList();
							
							if(list.contains(ecnResultingObject)){
								int i = list.indexOf(ecnResultingObject);
								ecnResultingObject = list.get(i);
								isSameItem = true;
							}
		
							/* Check if the new item already exists as affected object in the request 
							 * and it is not of same Item type
							 */
							String itemNo = ecnResultingObject.getResultingObjectNumber().toString();
							String itemRev = ecnResultingObject.getResultingObjectRev().toString();
							String curItemType = ecnResultingObject.getObjectType().toString();
							List<EcnAffectedObject> listAffectedObject = destinationEcn.getAffectedObjectsList();
							EcnAffectedObject ecnAffectedObjectTemp = new EcnAffectedObjectImpl();
							for(int i = 0; i < listAffectedObject.size(); i++) {
								ecnAffectedObjectTemp = listAffectedObject.get(i);
								String affectedItemType = ecnAffectedObjectTemp.getObjectType().toString();
								boolean isAffectedObjectItem = StringUtils.equalsIgnoreCase(affectedItemType, "PART") ||
								StringUtils.equalsIgnoreCase(affectedItemType, "TOOL") || 
								StringUtils.equalsIgnoreCase(affectedItemType, "Procedure") ||
								StringUtils.equalsIgnoreCase(affectedItemType, "Process") ||
								StringUtils.equalsIgnoreCase(affectedItemType, "MACHINE") ||
								StringUtils.equalsIgnoreCase(affectedItemType, "PTC") ||
								StringUtils.equalsIgnoreCase(affectedItemType, "STDOPER");
								// Membership ignores case, but the type comparison is exact. MBOM
								// and Process Plan entries never match.
								if(isAffectedObjectItem && StringUtils.equals(itemNo, ecnAffectedObjectTemp.getAffectedObjectNumber().toString()) &&
										StringUtils.equals(itemRev, ecnAffectedObjectTemp.getAffectedObjectRev().toString())){
									if(!StringUtils.equals(curItemType, affectedItemType)){
										message.raiseBISError("MFI_B09E225ED9354F69AD87E4CB9DD235B1", curItemType + " " + itemNo + "/" + itemRev, affectedItemType);
									}	
								}
							} 
							
							/* Check if the new item already exists as resulting object in the request 
							 * and it is not of same Item type
							 *
							 */
							if(!isSameItem){
								EcnResultingObject ecnResultingObjectTemp = new EcnResultingObjectImpl();
								// Runs only for new resulting objects. Any stored entry with the
								// same number and revision counts as a clash with its type.
								for(int i = 0; i < list.size(); i++) {
									ecnResultingObjectTemp = list.get(i);
									if(StringUtils.equals(itemNo, ecnResultingObjectTemp.getResultingObjectNumber().toString()) &&
											StringUtils.equals(itemRev, ecnResultingObjectTemp.getResultingObjectRev().toString())){
										String oldItemType = ecnResultingObjectTemp.getObjectType().toString();
										message.raiseBISError("MFI_FEBA5710DBF44BB3B1FCEFC212D287A4", curItemType + " " + itemNo + "/" + itemRev, oldItemType);
									}	
								} 
							}
							
							// Get the Implementation information in Notes
							if(engineeringChangeRevisionType.getDocumentReferenceArray(0).getNoteList() != null && !engineeringChangeRevisionType.getDocumentReferenceArray(0).getNoteList().isEmpty()){
								Iterator engineeringNoteIterator = engineeringChangeRevisionType.getDocumentReferenceArray(0).getNoteList().iterator();
								while(engineeringNoteIterator.hasNext()){
									extractImplementationinformation(engineeringNoteIterator,impl);
								}
							} 
							// Implementation type and number must be given together
							if((!StringUtils.isNotEmpty(impl.getImplementationType()) || !StringUtils.isNotEmpty(impl.getImplementationNo())) &&
									(!StringUtils.isEmpty(impl.getImplementationType()) || !StringUtils.isEmpty(impl.getImplementationNo()))){
										message.raiseBISError("MFI_FC421A64576F4E2193EA22441B39C0D9", destinationEcn.getChangeRequestId().getChangeNumber(), 
										objectCode, ecnResultingObject.getResultingObjectNumber(), ecnResultingObject.getResultingObjectRev());
							}	
							
							// A new object is added with impl only when impl is complete. A
							// matched object gains a complete impl unless an equal one is already
							// listed.
							if(!isSameItem){
								if(StringUtils.isNotEmpty(impl.getImplementationType()) && StringUtils.isNotEmpty(impl.getImplementationNo())){
									ecnResultingObject.addImplInfoToResultingObject(impl);
								}
								destinationEcn.addResultingObjectstoEcn(ecnResultingObject);
							}else{
								List<EcnChangeImplType> ecnObjectImplList = ecnResultingObject.getObjectImplInfoList();
								if(!ecnObjectImplList.contains(impl) && StringUtils.isNotEmpty(impl.getImplementationType())
										&& StringUtils.isNotEmpty(impl.getImplementationNo())){
									ecnResultingObject.addImplInfoToResultingObject(impl);
								}
							}
						}
						
					}
					
					// Revised BOMs on a Resulting line become MBOM resulting objects, with the
					// first site ID in Ref3 and the timestamp in Ref4.
					while(changeRevisedBomIterator != null && changeRevisedBomIterator.hasNext()){
						RevisedBOMType revisedBOMType = (RevisedBOMType) changeRevisedBomIterator.next();
						EcnResultingObject ecnResultingObject = new EcnResultingObjectImpl();
						EcnChangeImplTypeImpl impl = new EcnChangeImplTypeImpl();
						ecnResultingObject.changeObjectType("MBOM");
						boolean isSameItem = false;
						// A BOM entry without a DocumentID is dropped, and no error is raised.
						if(revisedBOMType.isSetDocumentID()){
							if(revisedBOMType.getDocumentID().getID() != null){
								ecnResultingObject.changeResultingObjectNumber(
										revisedBOMType.getDocumentID().getID().getStringValue());
							}
							if(revisedBOMType.getDocumentID().isSetRevisionID()){
								ecnResultingObject.changeResultingObjectRev(
										revisedBOMType.getDocumentID().getRevisionID().getStringValue());
							}
							
							if(revisedBOMType.isSetSite() && revisedBOMType.getSite().getIDList() !=null && !revisedBOMType.getSite().getIDList().isEmpty()){
								Iterator siteIdItr = revisedBOMType.getSite().getIDList().iterator();
								if(siteIdItr.hasNext()){
									IdentifierType identifierType = (IdentifierType) siteIdItr.next();
									ecnResultingObject.setRef3(identifierType.getStringValue());
								}
							}
							if(revisedBOMType.isSetDocumentDateTime()){
								ecnResultingObject.setRef4(revisedBOMType.getDocumentDateTime().getTime());
							}
							List<EcnResultingObject> list = destinationEcn.getResultingObjectsList();
							if(list.contains(ecnResultingObject)){
								int i = list.indexOf(ecnResultingObject);
								ecnResultingObject = list.get(i);
								isSameItem = true;
							}
							if(revisedBOMType.getNoteList() !=null && !revisedBOMType.getNoteList().isEmpty()){
								Iterator engineeringNoteIterator = revisedBOMType.getNoteList().iterator();
								while(engineeringNoteIterator.hasNext()){
									extractImplementationinformation(engineeringNoteIterator,impl);
								}
							}
							// Implementation type and number must be given together
							if((!StringUtils.isNotEmpty(impl.getImplementationType()) || !StringUtils.isNotEmpty(impl.getImplementationNo())) &&
									(!StringUtils.isEmpty(impl.getImplementationType()) || !StringUtils.isEmpty(impl.getImplementationNo()))){
										message.raiseBISError("MFI_B08E15BC4D76478F95D8DA35B92A41FE", destinationEcn.getChangeRequestId().getChangeNumber(), 
										objectCode, ecnResultingObject.getResultingObjectNumber(), ecnResultingObject.getResultingObjectRev());
							}
							
	
							// Add new Resulting Object to the change request
							if(!isSameItem){
								if(StringUtils.isNotEmpty(impl.getImplementationType()) && StringUtils.isNotEmpty(impl.getImplementationNo())){
									ecnResultingObject.addImplInfoToResultingObject(impl);
								}
								destinationEcn.addResultingObjectstoEcn(ecnResultingObject);
							}else{
								List<EcnChangeImplType> ecnObjectImplList = ecnResultingObject.getObjectImplInfoList();
								if(!ecnObjectImplList.contains(impl) && StringUtils.isNotEmpty(impl.getImplementationType())
										&& StringUtils.isNotEmpty(impl.getImplementationNo())){
									ecnResultingObject.addImplInfoToResultingObject(impl);
								}
							}
						}
					}
					
					// Revised routes on a Resulting line become Process Plan resulting objects,
					// carrying only number, revision and implementation info.
					while(changeRevisedRouteIterator != null && changeRevisedRouteIterator.hasNext()){
						RevisedRouteType revisedRouteType = (RevisedRouteType) changeRevisedRouteIterator.next();
						EcnResultingObject ecnResultingObject = new EcnResultingObjectImpl();
						EcnChangeImplTypeImpl impl = new EcnChangeImplTypeImpl();
						ecnResultingObject.changeObjectType("Process Plan");
						boolean isSameItem = false;
						// A route entry without a DocumentID is dropped, and no error is raised.
						if(revisedRouteType.isSetDocumentID()){
							if(revisedRouteType.getDocumentID().getID() != null){
								ecnResultingObject.changeResultingObjectNumber(
										revisedRouteType.getDocumentID().getID().getStringValue());
							}
							if(revisedRouteType.getDocumentID().isSetRevisionID()){
								ecnResultingObject.changeResultingObjectRev(
										revisedRouteType.getDocumentID().getRevisionID().getStringValue());
							}
							List<EcnResultingObject> list = destinationEcn.getResultingObjectsList();
							if(list.contains(ecnResultingObject)){
								int i = list.indexOf(ecnResultingObject);
								ecnResultingObject = list.get(i);
								isSameItem = true;
							}
							if(revisedRouteType.getNoteList() !=null && !revisedRouteType.getNoteList().isEmpty()){
								Iterator engineeringNoteIterator = revisedRouteType.getNoteList().iterator();
								while(engineeringNoteIterator.hasNext()){
									extractImplementationinformation(engineeringNoteIterator,impl);
								}
							}
							// Implementation type and number must be given together
							if((!StringUtils.isNotEmpty(impl.getImplementationType()) || !StringUtils.isNotEmpty(impl.getImplementationNo())) &&
									(!StringUtils.isEmpty(impl.getImplementationType()) || !StringUtils.isEmpty(impl.getImplementationNo()))){
										message.raiseBISError("MFI_BFF96BF1D6F64E2580057C9CCA46C4FF", destinationEcn.getChangeRequestId().getChangeNumber(), 
										objectCode, ecnResultingObject.getResultingObjectNumber(), ecnResultingObject.getResultingObjectRev());
							}
														
							// Add new Resulting Object to the change request
							if(!isSameItem){
								if(StringUtils.isNotEmpty(impl.getImplementationType()) && StringUtils.isNotEmpty(impl.getImplementationNo())){
								ecnResultingObject.addImplInfoToResultingObject(impl);
								}
								destinationEcn.addResultingObjectstoEcn(ecnResultingObject);
							}else{
								List<EcnChangeImplType> ecnObjectImplList = ecnResultingObject.getObjectImplInfoList();
								if(!ecnObjectImplList.contains(impl) && StringUtils.isNotEmpty(impl.getImplementationType())
										&& StringUtils.isNotEmpty(impl.getImplementationNo())){
									ecnResultingObject.addImplInfoToResultingObject(impl);
								}
							}
						}
					} 	

				}else{
					// Only 'Affected' or 'Resulting' object codes are processed
					message.raiseBISError("MFI_49419094FAF34F049A50101F395A48CC", objectCode);
				}
			}
		}
				   	
	}
	
	/**
	 * Reads exactly one note from the iterator and sets at most one implementation field, chosen
	 * by case-insensitive type. Callers must check hasNext first. Notes of any other type are
	 * consumed and ignored.
	 */
	private void extractImplementationinformation(Iterator engineeringNoteIterator, EcnChangeImplType ecnChangeImplType) {
		NoteType noteType = (NoteType) engineeringNoteIterator.next();
		if(StringUtils.equalsIgnoreCase(noteType.getType(),"ImplementationType")){
			ecnChangeImplType.changeImplementationType(noteType.getStringValue());
		}else if(StringUtils.equalsIgnoreCase(noteType.getType(),"ImplementationNumber")){
			ecnChangeImplType.changeImplementationNo(noteType.getStringValue());
		}else if(StringUtils.equalsIgnoreCase(noteType.getType(),"ImplementationDescription value")){
			ecnChangeImplType.changeImplementationDesc(noteType.getStringValue());
		}
	}
	
	/**
	 * Must be called before any mapping, since every error path reports through this message.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * Needed only when getChangeRequestId receives something other than an
	 * EngineeringChangeOrderType.
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}
}
