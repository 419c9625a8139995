/*
 * Converts between OAGIS routing XML (XMLBeans operation, step and routing-header elements) and
 * the BlockInstructions object model, in both directions. Inbound, map and
 * extractUnitOfWorkFromXml pull arrays of inventory allocations, tool allocations, buyoffs, data
 * collections, attachments and document references out of the XML, and constructFromXml hands each
 * element to its delegate mapper before adding the result to BlockInstructions. Outbound, map and
 * addUnitOfWorkToXml walk the BlockInstructions iterators and write each mapped element into a
 * newly added XML child. Both directions go through getAllocatedResources, which reads the first
 * QualifiedResource's AllocatedResources and creates them when absent. The delegate mappers,
 * message and oagiUtils are injected through setters and must be set before any mapping call.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.oagis.AllocatedResourcesUserAreaDocument;
import com.alvotor.solumina.oagis.AllocatedResourcesUserAreaType;
import com.alvotor.solumina.oagis.BuyoffType;
import com.alvotor.solumina.oagis.DataCollectionType;
import com.alvotor.solumina.oagis.OperationAllocationUserAreaDocument;
import com.alvotor.solumina.planning.plan.BlockInstructions;
import com.alvotor.solumina.planning.plan.Buyoff;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollectionId;
import com.alvotor.solumina.planning.plan.PartDataCollectionKey;
import com.alvotor.solumina.planning.plan.ReferencedObject;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.planning.plan.impl.PartDataCollectionImpl;
import com.alvotor.solumina.planning.plan.integration.BlockInstructionsMapper;
import com.alvotor.solumina.planning.plan.integration.BuyoffMapper;
import com.alvotor.solumina.planning.plan.integration.ParametricDatColMapper;
import com.alvotor.solumina.planning.plan.integration.PartsDatColMapper;
import com.alvotor.solumina.planning.plan.integration.PositionMapper;
import com.alvotor.solumina.planning.plan.integration.ReferencedObjectMapper;
import com.alvotor.solumina.planning.plan.integration.ToolsDatColMapper;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.AllocatedResourcesType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.InventoryAllocationType;
import org.openapplications.oagis.x9.OpenAttachmentType;
import org.openapplications.oagis.x9.OperationType;
import org.openapplications.oagis.x9.QualifiedResourceType;
import org.openapplications.oagis.x9.RoutingHeaderType;
import org.openapplications.oagis.x9.StepType;
import org.openapplications.oagis.x9.ToolAllocationType;

/**
 * converter between the concrete mapper and java pojo's
 */
public class BlockInstructionsMapperImpl implements BlockInstructionsMapper {
	Log logger = LogFactory.getLog(getClass());
	
	private PartsDatColMapper partsDatColMapper;
	private PositionMapper positionMapper;
	private ToolsDatColMapper toolsDatColMapper;
	private BuyoffMapper buyoffMapper;
	private ParametricDatColMapper parametricDatColMapper;
	private ReferencedObjectMapper referencedObjectMapper;
	/**
	 * Error reporter; each direction passes every action other than add to raiseBISError with a
	 * fixed message key.
	 */
	private IMessage message;
	/**
	 * Reads and writes typed objects inside the xs:any UserArea of AllocatedResources; buyoff and
	 * data-collection mapping in both directions goes through it.
	 */
	private IOAGIUtils oagiUtils;
	
	/**
	 * Inbound mapping: each action's source object must be an XmlObject (operation or step), and
	 * its contents are appended to the single shared destinationUnitOfWork, so several actions
	 * accumulate into one BlockInstructions.
	 */
	public boolean map(MappingAction[] inboundActions, BlockInstructions destinationUnitOfWork) throws Exception {
		boolean isDelete = false;
		for (int i = 0; i < inboundActions.length; i++) {
			MappingAction mappingAction = inboundActions[i];
			ActionCode actionCode = mappingAction.getActionCode();
			XmlObject sourceObject = (XmlObject) mappingAction.getSourceObject();
			// The error is raised before extraction, and extraction below is not inside an else
			// branch.
			if (!actionCode.isAdd()){
				message.raiseBISError("MFI_077EE7BAAE8D429DAB41B74D42E1172E");
			}
			extractUnitOfWorkFromXml(sourceObject, destinationUnitOfWork);
		}
		return isDelete;
	}
	
	/**
	 * Inbound mapping for a plan header, which reads only attachments and document references; it
	 * skips the allocation lookups because getAllocatedResources casts any non-operation object to
	 * StepType, which a routing header would not survive.
	 */
	public boolean mapPlanHeaderInstruction(MappingAction[] inboundActions, BlockInstructions destinationUnitOfWork) throws Exception {
		boolean isDelete = false;
		for (int i = 0; i < inboundActions.length; i++) {
			MappingAction mappingAction = inboundActions[i];
			ActionCode actionCode = mappingAction.getActionCode();
			XmlObject sourceObject = (XmlObject) mappingAction.getSourceObject();
			if (!actionCode.isAdd()){
				message.raiseBISError("MFI_077EE7BAAE8D429DAB41B74D42E1172E");
			}

			// Attachments are added before multimedia objects, so that is their order within the
			// destination.
			constructFromXml(getAttachmentArray (sourceObject), destinationUnitOfWork);

			DocumentReferenceType[] mmObjectArray = getMMObjectArray(sourceObject);
			constructFromXml(mmObjectArray, destinationUnitOfWork);
		}
		return isDelete;
	}
	
	/**
	 * extract the allocations, buyoffs, data collections, attachments and
	 * multimedia objects from the xmlObject into blockInstructions
	 * @param xmlObject XmlObject
	 * @param blockInstructions BlockInstructions
	 * @throws Exception 
	 */
	public void extractUnitOfWorkFromXml(XmlObject xmlObject, BlockInstructions blockInstructions) throws Exception
	{ 
		// A null source adds nothing and raises nothing.
		if(xmlObject != null) {			
			// Reading allocations is not side-effect free: if the element has no
			// QualifiedResource, getAllocatedResources adds an empty QualifiedResource and
			// AllocatedResources to the source XML.
			InventoryAllocationType[] inventoryAllocationArray = getInventoryAllocationArray(xmlObject);
			constructFromXml(inventoryAllocationArray, blockInstructions);
			
			ToolAllocationType[] toolAllocationArray = getToolAllocationArray (xmlObject);
			constructFromXml(toolAllocationArray, blockInstructions);
						
			BuyoffType[] buyoffArray = getBuyoffArray (xmlObject);
			constructFromXml(buyoffArray, blockInstructions);
			
			DataCollectionType[] dataCollectionArray = getDataCollectionArray (xmlObject);
			constructFromXml(dataCollectionArray, blockInstructions);

			OpenAttachmentType[] attachmentArray = getAttachmentArray (xmlObject);
			constructFromXml(attachmentArray, blockInstructions);

			DocumentReferenceType[] mmObjectArray = getMMObjectArray(xmlObject);
			constructFromXml(mmObjectArray, blockInstructions);
		}		
	}
	
	/**
	 * Dispatches each element by its runtime XMLBeans type to the matching delegate mapper and
	 * adds the result to blockInstructions; elements of any other type are ignored.
	 */
	private void constructFromXml (XmlObject[] elementXml, BlockInstructions blockInstructions) throws Exception
	{
		// Null arrays come from getBuyoffArray and getDataCollectionArray when no user area
		// exists, and from the attachment and document-reference lookups for unsupported element
		// types; both null and empty mean nothing is added.
		if(elementXml != null && elementXml.length > 0)
		{
			PartDataCollection component = null;
			
			for (int i = 0; i < elementXml.length; i++) {
				if (elementXml[i] instanceof InventoryAllocationType) {
					component =
						partsDatColMapper.getPartsDatCol((InventoryAllocationType) elementXml[i]);
					// Components without a planned quantity, or whose quantity is zero as a float
					// (0, 0.00), are dropped rather than added.
					if (component != null && (component.getPlndItemQty() != null) && (component.getPlndItemQty().floatValue() != 0.0f)) {
						addInventoryAllocationTypeComponent(blockInstructions, component);
					}
				} else if (elementXml[i] instanceof ToolAllocationType) {
					ToolDataCollection tool = null;
					tool = toolsDatColMapper.getToolsDatCol((ToolAllocationType) elementXml[i]);
					blockInstructions.addTool(tool);
				} else if (elementXml[i] instanceof BuyoffType) {
					Buyoff buyoff = buyoffMapper.getBuyoff((BuyoffType)elementXml[i]);
					blockInstructions.addBuyoff(buyoff);
				} else if (elementXml[i] instanceof DataCollectionType) {					
					ParametricDataCollection datCol = parametricDatColMapper.getParametricDatCol((DataCollectionType)elementXml[i]);
					blockInstructions.addDataCollection(datCol);
				} else if (elementXml[i] instanceof OpenAttachmentType) {
					ReferencedObject refObject = referencedObjectMapper.getReferenceObject((OpenAttachmentType)elementXml[i]);
					blockInstructions.addRefObject(refObject);								
				} else if (elementXml[i] instanceof DocumentReferenceType) {
					MultimediaObject multimediaObject = referencedObjectMapper.getMmObject((DocumentReferenceType)elementXml[i]);
					// A document reference that the referenced-object mapper turns into null is
					// skipped.
					if (multimediaObject != null)
						blockInstructions.addMmObject(multimediaObject);
				}
			}
		}
	}

	/**
	 * Adds a part component and, when it carries a reference designator with quantity above one, a
	 * second component holding the remainder. Requires the mapper to return a
	 * PartDataCollectionImpl, since the cast below fails otherwise.
	 */
	protected void addInventoryAllocationTypeComponent(BlockInstructions blockInstructions,
			PartDataCollection component) {
		// The split is prepared before adding because it also rewrites the original component's
		// quantity to 1.
		PartDataCollection newComponentForRefDesQtyMoreThanOne = prepareNewComponentForRefDesQtyMoreThanOne((PartDataCollectionImpl)component);
		
		blockInstructions.addComponent(component);
		if (newComponentForRefDesQtyMoreThanOne != null) {
			blockInstructions.addComponent(newComponentForRefDesQtyMoreThanOne);
		}
	}

	/**
	 * Splits a component with a reference designator into one unit that keeps the designator and a
	 * copy with the remaining quantity. Example: refDes "R1", quantity 3 gives the original with
	 * quantity 1 and refDes "R1", and a copy with quantity 2, no designator in its id, referencing
	 * "R1". Quantity 1.5 also splits, into 1 and 0.5. Returns null when no split is needed.
	 */
	protected PartDataCollection prepareNewComponentForRefDesQtyMoreThanOne(PartDataCollectionImpl component) {
		PartDataCollectionImpl cloneOfComponent = null;
		if (StringUtils.isNotEmpty(component.getRefDes()) 
				&& 
				component.getPlndItemQty().floatValue() > 1	) {
			
			// The copy constructor starts the clone from the original's state; its id and key are
			// replaced next.
			cloneOfComponent = new PartDataCollectionImpl(component);
			
			// The clone gets its own id and key objects, so clearing the designator on the clone's
			// id below does not touch the original's id object.
			setPartDataCollectionIdObject(component, cloneOfComponent);
			setPartDataCollectionKeyObject(component, cloneOfComponent);
			
			// Reads the original quantity before the original is reset to 1 below; swapping these
			// two steps would leave the clone with zero.
			cloneOfComponent.changePlndItemQty(component.getPlndItemQty().subtract(new BigDecimal(1)));
			// Only the clone's id loses the designator; setPartDataCollectionKeyObject copied the
			// key's refDes, so the key still carries it.
			cloneOfComponent.getPartDataCollectionId().setReferenceDesisgnator(null);
			cloneOfComponent.setComponentReferancedFromRefDes(component.getRefDes());
			
			// The original keeps exactly one unit together with its reference designator.
			component.changePlndItemQty(new BigDecimal(1));
		}
		return cloneOfComponent;
	}

	/**
	 * Builds a new id from the component's part change, part number and reference designator;
	 * nothing is set when the original has no id.
	 */
	protected void setPartDataCollectionIdObject(PartDataCollectionImpl component,
			PartDataCollectionImpl cloneOfComponent) {
		if (component.getPartDataCollectionId() != null) {
			PartDataCollectionId dataCollectionId = new PartDataCollectionId();
			dataCollectionId.setPartChange(component.getPartChg());
			dataCollectionId.setPartNumber(component.getPartNo());
			dataCollectionId.setReferenceDesisgnator(component.getRefDes());
			cloneOfComponent.setPartDataCollectionId(dataCollectionId);
		}
	}

	/**
	 * Builds a new key with the component's item id and the original key's operation, plan,
	 * reference designator, step key and step update number; nothing is set when the original has
	 * no key.
	 */
	protected void setPartDataCollectionKeyObject(PartDataCollectionImpl component,
			PartDataCollectionImpl cloneOfComponent) {
		if (component.getPartDataCollectionKey() != null) {
			PartDataCollectionKey dataCollectionKey = new PartDataCollectionKey();
			dataCollectionKey.setItemId(component.getItemId());
			dataCollectionKey.setOperKey(component.getPartDataCollectionKey().getOperKey());
			dataCollectionKey.setPlanId(component.getPartDataCollectionKey().getPlanId());
			dataCollectionKey.setRefDes(component.getPartDataCollectionKey().getRefDes());
			dataCollectionKey.setStepKey(component.getPartDataCollectionKey().getStepKey());
			dataCollectionKey.setStepUpdtNo(component.getPartDataCollectionKey().getStepUpdtNo());
			cloneOfComponent.setPartDataCollectionKey(dataCollectionKey);
		}
	}


	
	/**
	 * Collects attachments from a routing header, operation or step; any other type yields null.
	 */
	private OpenAttachmentType[] getAttachmentArray (XmlObject xmlObject) {

		OpenAttachmentType[] attachmentArray = null;

		// The routing-header check is a separate if, so a later operation or step match would
		// replace this array.
		if (xmlObject instanceof RoutingHeaderType) {
			List attachmentList = ((RoutingHeaderType)xmlObject).getAttachmentList();
			attachmentArray = (OpenAttachmentType[])attachmentList.toArray(new OpenAttachmentType[attachmentList.size()]);
		}
		if (xmlObject instanceof OperationType) {
			List attachmentList = ((OperationType)xmlObject).getAttachmentList();
			attachmentArray = (OpenAttachmentType[])attachmentList.toArray(new OpenAttachmentType[attachmentList.size()]);
		} else if (xmlObject instanceof StepType) {
			List attachmentList = ((StepType)xmlObject).getAttachmentList();
			attachmentArray = (OpenAttachmentType[])attachmentList.toArray(new OpenAttachmentType[attachmentList.size()]);
		}
		return attachmentArray;
	}

	/**
	 * Same lookup as getAttachmentArray but for document references, which become multimedia
	 * objects inbound.
	 */
	private DocumentReferenceType[] getMMObjectArray (XmlObject xmlObject) {

		DocumentReferenceType[] mmObjectArray = null;

		if (xmlObject instanceof RoutingHeaderType) {
			List docRefList = ((RoutingHeaderType)xmlObject).getDocumentReferenceList();
			mmObjectArray = (DocumentReferenceType[])docRefList.toArray(new DocumentReferenceType[docRefList.size()]);
		}
		
		if (xmlObject instanceof OperationType) {
			List docRefList = ((OperationType)xmlObject).getDocumentReferenceList();
			mmObjectArray = (DocumentReferenceType[])docRefList.toArray(new DocumentReferenceType[docRefList.size()]);
		} else if (xmlObject instanceof StepType) {
			List docRefList = ((StepType)xmlObject).getDocumentReferenceList();
			mmObjectArray = (DocumentReferenceType[])docRefList.toArray(new DocumentReferenceType[docRefList.size()]);
		}
		return mmObjectArray;
	}
	
	/**
	 * Returns an empty array rather than null when there are no allocations, because
	 * getAllocatedResources always returns an element.
	 */
	private InventoryAllocationType[] getInventoryAllocationArray (XmlObject xmlObject) {
		List inventoryAllocationList = this.getAllocatedResources(xmlObject).getInventoryAllocationList();
		return (InventoryAllocationType[])inventoryAllocationList.toArray(new InventoryAllocationType[inventoryAllocationList.size()]);		
	}
	
	private ToolAllocationType[] getToolAllocationArray (XmlObject xmlObject) {
		List toolAllocationList = this.getAllocatedResources(xmlObject).getToolAllocationList();
		return (ToolAllocationType[])toolAllocationList.toArray(new ToolAllocationType[toolAllocationList.size()]);		
	}

	
	/**
	 * Returns the AllocatedResources of the first QualifiedResource, adding the QualifiedResource
	 * and AllocatedResources to the XML when either is missing, so it never returns null. Inbound
	 * reads and outbound writes therefore share one container per operation or step.
	 */
	private AllocatedResourcesType getAllocatedResources(XmlObject xmlObject) {
		QualifiedResourceType[] qualifiedResourceArray = null;		
		QualifiedResourceType qualifiedResource = null;
		AllocatedResourcesType returnAllocatedResources = null;
		OperationType operation = null;
		StepType step = null;
		
		if (xmlObject instanceof OperationType) {
			operation = (OperationType)xmlObject;
			List qualifiedResourceList = (List)operation.getQualifiedResourceList();
			qualifiedResourceArray = (QualifiedResourceType[])qualifiedResourceList.toArray(new QualifiedResourceType[qualifiedResourceList.size()]);
		} else {
			step = (StepType)xmlObject;
			List qualifiedResourceList = (List)step.getQualifiedResourceList();
			qualifiedResourceArray = (QualifiedResourceType[])qualifiedResourceList.toArray(new QualifiedResourceType[qualifiedResourceList.size()]);
		}
		
		// No qualified resources: create one with fresh AllocatedResources on the step or
		// operation, modifying the XML passed in.
		if (qualifiedResourceArray == null || qualifiedResourceArray.length == 0) {
			if (step != null) {
				returnAllocatedResources = step.addNewQualifiedResource().addNewAllocatedResources();
			} else {
				returnAllocatedResources = operation.addNewQualifiedResource().addNewAllocatedResources();
			}
		} else {
			// Only the first qualified resource is consulted; allocations held under later entries
			// are neither read nor extended.
			if (step != null) {
				qualifiedResource = step.getQualifiedResourceArray(0);
			} else {
				qualifiedResource = operation.getQualifiedResourceArray(0);
			}
			if (qualifiedResource.isSetAllocatedResources()) {
				returnAllocatedResources = qualifiedResource.getAllocatedResources();
			} else {
				returnAllocatedResources = qualifiedResource.addNewAllocatedResources();
			}
		}		
		
		return returnAllocatedResources;				
	}
	
	/**
	 * Returns null when the allocated resources carry no typed user area, which constructFromXml
	 * treats as nothing to add.
	 */
	private BuyoffType[] getBuyoffArray (XmlObject xmlObject) {
		AllocatedResourcesUserAreaType allocatedResourcesUserArea = getAllocatedResourcesUserArea(xmlObject);
		
		if(allocatedResourcesUserArea != null) {
			List buyoffList = allocatedResourcesUserArea.getBuyoffList();
			return (BuyoffType[])buyoffList.toArray(new BuyoffType[buyoffList.size()]);
		}
		return null;
	}
	
	private DataCollectionType[] getDataCollectionArray (XmlObject xmlObject) {
		AllocatedResourcesUserAreaType allocatedResourcesUserAreaType = getAllocatedResourcesUserArea(xmlObject);
		if(allocatedResourcesUserAreaType != null) {
			List dataCollectionList = allocatedResourcesUserAreaType.getDataCollectionList();
			return (DataCollectionType[])dataCollectionList.toArray(new DataCollectionType[dataCollectionList.size()]);
		}
		return null;
	}
	
	/**
	 * Read-only lookup of the typed user area: returns null when no user area is set or oagiUtils
	 * finds no AllocatedResourcesUserAreaType in it, and never creates one, unlike
	 * obtainAllocationUserArea.
	 */
	private AllocatedResourcesUserAreaType getAllocatedResourcesUserArea(XmlObject xmlObject)
	{
		AllocatedResourcesUserAreaType allocatedResourcesUserArea = null;
		AllocatedResourcesType allocResources = getAllocatedResources(xmlObject);
		if(allocResources.isSetUserArea()) {
			allocatedResourcesUserArea = (AllocatedResourcesUserAreaType)oagiUtils.getObjectFromAnyTypeByType(
								allocResources.getUserArea(),
								AllocatedResourcesUserAreaType.type);
		}
		return allocatedResourcesUserArea;
	}
	
	/**
	 * extract in sequence the BlockInstructions and convert them to XmlObjects
	 */
	public void map(MappingAction[] outboundActions, XmlObject destinationXmlObject)
	{
		// Outbound mapping: every action's source must be a BlockInstructions, and all of them are
		// written into the same destination operation or step, appending children on each pass.
		for (int i = 0; i < outboundActions.length; i++) {
			MappingAction uowAction = outboundActions[i];
			ActionCode actionCode = uowAction.getActionCode();
			BlockInstructions blockInstructions = (BlockInstructions)uowAction.getSourceObject();
			// A null source is reported, yet the check below still runs; addUnitOfWorkToXml itself
			// ignores a null argument.
			if (blockInstructions == null) {
				message.raiseBISError("MFI_F0ECE0CFBBEB443293929F145602E7FB");
			}
			// Only add actions are written; any other action code is reported through the message
			// service.
			if (!actionCode.isAdd()){
				message.raiseBISError("MFI_077EE7BAAE8D429DAB41B74D42E1172E");
				} else {
             	addUnitOfWorkToXml(blockInstructions, destinationXmlObject);
			}			
		}
	}
	
	/**
	 * add block instruction to the xml document
	 * @param blockInstructions BlockInstructions
	 * @param xmlObject XmlObject
	 * @return void
	 */
	public void addUnitOfWorkToXml(BlockInstructions blockInstructions, XmlObject xmlObject)
	{
		// Writes components, tools, buyoffs, data collections and referenced objects in that
		// order; each group is checked with its has method before its iterator is fetched.
		if (blockInstructions != null) {			
			if (blockInstructions.hasComponent()) {
				addToXml(blockInstructions.getAllComponents(), xmlObject);
			}
			if (blockInstructions.hasTool()) {
				addToXml(blockInstructions.getAllTools(), xmlObject);
			}	
			if (blockInstructions.hasBuyoff()) {
				addToXml(blockInstructions.getAllBuyoffs(), xmlObject);				
			}				
			if (blockInstructions.hasDataCollection()) {
				addToXml(blockInstructions.getAllDataCollections(), xmlObject);
			}
			if (blockInstructions.hasRefObject()) {
				addToXml(blockInstructions.getAllRefObjects(), xmlObject);
			}	
		}
	}
	
	/**
	 * Each element is mapped to a standalone XML object, then copied into a new empty child
	 * created on the destination; set replaces the child's content, so every element adds exactly
	 * one child.
	 */
	private void addToXml(Iterator elementList, XmlObject xmlObject) {

		while (elementList.hasNext()) {
			Object element = elementList.next();			  
			if (element instanceof PartDataCollection) {				
				InventoryAllocationType allocXml = partsDatColMapper.getInventoryAllocationType((PartDataCollection)element);
				// Each call goes through getAllocatedResources, so all inventory allocations land
				// under the first QualifiedResource.
				InventoryAllocationType xml = obtainInventoryAllocation(xmlObject);
				xml.set(allocXml);

			} else if (element instanceof ToolDataCollection) {
				ToolAllocationType allocXml = toolsDatColMapper.getToolAllocationType((ToolDataCollection)element);
				ToolAllocationType xml = obtainToolAllocation(xmlObject);
				xml.set(allocXml);
				
			} else if (element instanceof Buyoff) {				
				BuyoffType allocXml = buyoffMapper.getBuyoffType((Buyoff)element);
				BuyoffType buyoffXml = obtainOperationBuyoff(xmlObject);
				buyoffXml.set(allocXml);
				
			} else if (element instanceof ParametricDataCollection) {				
				DataCollectionType allocXml = parametricDatColMapper.getDataCollectionType((ParametricDataCollection)element);
				DataCollectionType xml = obtainDataCollection(xmlObject);			
				xml.set(allocXml);

			} else if (element instanceof ReferencedObject) {
				OpenAttachmentType allocXml = referencedObjectMapper.getOpenAttachmentType((ReferencedObject)element);
				OpenAttachmentType xml = obtainAttachment(xmlObject);			
				xml.set(allocXml);
			}
		}
	}

	
	/**
	 * Adds an attachment child to an operation or step; for any other type it returns null.
	 */
	private OpenAttachmentType obtainAttachment (XmlObject xmlObject) {
		OpenAttachmentType attachment = null;		
		if (xmlObject instanceof OperationType) {
			attachment = ((OperationType)xmlObject).addNewAttachment();
		} else if (xmlObject instanceof StepType){
			attachment = ((StepType)xmlObject).addNewAttachment();
		}
		return attachment;
	}

	/**
	 * Appends a new empty inventory allocation to the first QualifiedResource's
	 * AllocatedResources, creating that structure first if needed.
	 */
	public InventoryAllocationType obtainInventoryAllocation(XmlObject xmlObject) {
		return this.getAllocatedResources(xmlObject).addNewInventoryAllocation();
	}	
		
	private ToolAllocationType obtainToolAllocation(XmlObject xmlObject) {
		return this.getAllocatedResources(xmlObject).addNewToolAllocation();
	}
		
	/**
	 * Buyoffs and data collections live in the typed user area of AllocatedResources, not as
	 * direct children, so they go through obtainAllocationUserArea.
	 */
	private BuyoffType obtainOperationBuyoff(XmlObject xmlObject) {
		return obtainAllocationUserArea(xmlObject).addNewBuyoff();
	}
	
	private DataCollectionType obtainDataCollection(XmlObject xmlObject) {
		return obtainAllocationUserArea(xmlObject).addNewDataCollection();
	}

	
	/** 
	 * Since a StepComponent 
	 *	inherits from AllocatedResourcesType and its UserArea is of type any
	 *	we can only add one instance of any type. So, therefore in our manups the
	 *	test case and other manups use from AllocatedResourcesType will have 
	 *	tag which are already added to the user area	
	 */
	private AllocatedResourcesUserAreaType obtainAllocationUserArea(XmlObject xmlObject) {
		// Finds or creates the typed user area. An operation wraps it as an
		// OperationAllocationUserArea, a step as an AllocatedResourcesUserArea. When a user area
		// exists, the AllocatedResourcesUserAreaType already inside it is reused, so repeated
		// buyoffs and data collections share one container.
		AllocatedResourcesType allocatedResources = getAllocatedResources(xmlObject);
		AllocatedResourcesUserAreaType allocatedResourcesUserAreaType = null;
				
		if (xmlObject instanceof OperationType) {
			if (!allocatedResources.isSetUserArea()){
				// With no user area yet, an OperationAllocation child with its own UserArea is
				// added and the new operation user-area object is placed in it via oagiUtils.
				allocatedResourcesUserAreaType = 
					(AllocatedResourcesUserAreaType)oagiUtils.addObjectToAnyType(
						allocatedResources.addNewOperationAllocation()
													.addNewUserArea(),
						OperationAllocationUserAreaDocument.Factory.newInstance().addNewOperationAllocationUserArea());
			} else { 
				// An existing user area is searched for an object of the
				// AllocatedResourcesUserAreaType schema type before a new one is added.
				allocatedResourcesUserAreaType =	(AllocatedResourcesUserAreaType)oagiUtils.getObjectFromAnyTypeByType(
						allocatedResources.getUserArea(), AllocatedResourcesUserAreaType.type);
				
				// Nothing of that type was found, so a new operation user-area object is added to
				// the existing user area.
				if (allocatedResourcesUserAreaType == null) {
					allocatedResourcesUserAreaType = (AllocatedResourcesUserAreaType) oagiUtils.addObjectToAnyType(
							allocatedResources.getUserArea(),
									OperationAllocationUserAreaDocument.Factory.newInstance().addNewOperationAllocationUserArea());
				}
			} 
		} else if (xmlObject instanceof StepType) {
			// Steps place the typed object directly in the AllocatedResources UserArea, creating
			// that UserArea when it is not set.
			if (!allocatedResources.isSetUserArea()){
				allocatedResourcesUserAreaType = 
					(AllocatedResourcesUserAreaType)oagiUtils.addObjectToAnyType(
						allocatedResources.addNewUserArea(),
						AllocatedResourcesUserAreaDocument.Factory.newInstance().addNewAllocatedResourcesUserArea());
			} else {
				allocatedResourcesUserAreaType = (AllocatedResourcesUserAreaType)oagiUtils.getObjectFromAnyTypeByType(allocatedResources.getUserArea(), AllocatedResourcesUserAreaType.type);
				if (allocatedResourcesUserAreaType == null) {
					allocatedResourcesUserAreaType = (AllocatedResourcesUserAreaType) oagiUtils.addObjectToAnyType(
							allocatedResources.getUserArea(),
									AllocatedResourcesUserAreaDocument.Factory.newInstance().addNewAllocatedResourcesUserArea());
				}
			}
							
		}
		// Null only for an element that is neither an operation nor a step.
		return allocatedResourcesUserAreaType;
	}	
	
	
	/**
	 * @return Returns the partsDatColMapper.
	 */
	public PartsDatColMapper getPartsDatColMapper() {
		return partsDatColMapper;
	}

	/**
	 * @param partsDatColMapper The partsDatColMapper to set.
	 */
	public void setPartsDatColMapper(PartsDatColMapper partsDatColMapper) {
		this.partsDatColMapper = partsDatColMapper;
	}

	/**
	 * @return Returns the toolsDatColMapper.
	 */
	public ToolsDatColMapper getToolsDatColMapper() {
		return toolsDatColMapper;
	}

	/**
	 * @param toolsDatColMapper The toolsDatColMapper to set.
	 */
	public void setToolsDatColMapper(ToolsDatColMapper toolsDatColMapper) {
		this.toolsDatColMapper = toolsDatColMapper;
	}

	/**
	 * @return Returns the buyoffMapper.
	 */
	public BuyoffMapper getBuyoffMapper() {
		return buyoffMapper;
	}

	/**
	 * @param buyoffMapper The buyoffMapper to set.
	 */
	public void setBuyoffMapper(BuyoffMapper buyoffMapper) {
		this.buyoffMapper = buyoffMapper;
	}

	/**
	 * @return Returns the parametricDatColMapper.
	 */
	public ParametricDatColMapper getParametricDatColMapper() {
		return parametricDatColMapper;
	}

	/**
	 * @param parametricDatColMapper The parametricDatColMapper to set.
	 */
	public void setParametricDatColMapper(
			ParametricDatColMapper parametricDatColMapper) {
		this.parametricDatColMapper = parametricDatColMapper;
	}

	public ReferencedObjectMapper getReferencedObjectMapper() {
		return referencedObjectMapper;
	}

	public void setReferencedObjectMapper(ReferencedObjectMapper referencedObjectMapper) {
		this.referencedObjectMapper = referencedObjectMapper;
	}

	public PositionMapper getPositionMapper () {
		return positionMapper;
	}
	
	public void setPositionMapper (PositionMapper positionMapper)  {
		this.positionMapper = positionMapper;
	}
	
	public IMessage getMessage() {
		return message;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}
}
