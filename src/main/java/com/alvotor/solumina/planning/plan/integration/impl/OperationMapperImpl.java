/*
 * Converts manufacturing plan operations between OAGIS OperationType XML and Operation domain
 * objects, in both directions. On the inbound side, the map method and getOperation call
 * constructOperationFromXml. That method fills the header, then time standards from the first
 * qualified resource, then block instructions through BlockInstructionsMapper, then steps through
 * StepMapper. On the outbound side, the map method and getOperationType call
 * convertOperationToXml, which writes the header, one qualified resource, the unit of work and the
 * steps in the same order. All four collaborators are injected through setters and shared by every
 * call, so they must be set before any mapping runs.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.OperationUserAreaDocument;
import com.alvotor.solumina.oagis.OperationUserAreaType;
import com.alvotor.solumina.oagis.QualifiedResourceUserAreaDocument;
import com.alvotor.solumina.oagis.QualifiedResourceUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanOperation;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.integration.BlockInstructionsMapper;
import com.alvotor.solumina.planning.plan.integration.OperationMapper;
import com.alvotor.solumina.planning.plan.integration.StepMapper;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.location.WorkCenterId;
import com.alvotor.solumina.systemadmin.location.WorkDepartmentId;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openapplications.oagis.x9.DescriptionType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.OperationType;
import org.openapplications.oagis.x9.QualifiedResourceType;
import org.openapplications.oagis.x9.StepType;

/**
 * Keeps no per-call state beyond the injected collaborators, so one instance can serve any number
 * of mapping calls once its setters have been called.
 */
public class OperationMapperImpl implements OperationMapper {
	//create a log
	  Log logger = LogFactory.getLog(this.getClass());
	 
	//Class properties
	private BlockInstructionsMapper blockInstructionsMapper;
	/**
	 * Converts each step in both directions; inbound it fills a new step instance, and outbound it
	 * returns a StepType or null.
	 */
	private StepMapper stepMapper;
	/**
	 * Used only by the outbound map to report a missing source object or an action that is not an
	 * add.
	 */
	private IMessage message;
	/**
	 * Supplies every duration-to-hours and hours-to-duration conversion, user area lookup and
	 * creation, site writing and user configurable field handling.
	 */
	private IOAGIUtils oagiUtils; 
	
	//Returns true when any of the inbound actions is a delete, so the caller can take the delete actions
	@Override
	public boolean map(MappingAction[] inboundActions, Operation destinationOperation) throws Exception {
		
		// Every action whose source is an OperationType is mapped onto the same destination in
		// array order, so a later action overwrites fields set by an earlier one; actions with any
		// other source type are skipped.
		boolean isDelete = false;
		for (int i = 0; i < inboundActions.length; i++) {
			MappingAction mappingAction = inboundActions[i];
			ActionCode actionCode = mappingAction.getActionCode();
			Object sourceObject = mappingAction.getSourceObject();
		
			if ( (sourceObject != null) && (sourceObject instanceof OperationType) ) {
							
				// A delete action still runs the full field mapping and only raises the flag. For
				// example, actions [ADD, DELETE] both populate the destination and the method
				// returns true.
				if (actionCode.equals(ActionCode.DELETE)) {
					isDelete = true;
				}
						
				// The returned operation is the same instance that was passed in, so the result is
				// ignored here.
				constructOperationFromXml((OperationType) sourceObject, destinationOperation);
			}
		}
		
		return isDelete;
	}
	
	public Operation getOperation(OperationType operXml, Operation operation) throws Exception  {
		// A null XML returns null and leaves the passed operation untouched; otherwise the passed
		// instance is filled and returned.
		if (operXml == null) {
			return null;
		} else {
			return constructOperationFromXml(operXml, operation);
		}
	}
	
	/**
	 * The order is header, time standards, block instructions, then steps. Only elements present
	 * in the XML overwrite fields, so a partial document leaves the other existing values in
	 * place.
	 */
	public Operation constructOperationFromXml(OperationType operXml, Operation oper) throws Exception {
		
		//Pull out all the header fields
		extractOperHeaderFromXml(operXml, oper);
		
		//If there is QualifiedResourceList, pick the first Qualified Resource entry,
		//and populate extended attributes for time standards if they have been set. 
		if (operXml.getQualifiedResourceList() != null && !operXml.getQualifiedResourceList().isEmpty()) {
			// Only the first qualified resource is read; any further entries in the list are
			// ignored.
			QualifiedResourceType qualifiedResource = operXml.getQualifiedResourceList().iterator().next();
			
			//Pull out the time standard fields
			extractTimeStandardsFromXml(qualifiedResource, oper);
		}
		
		// The block instructions mapper works on an action array, so the whole operation XML is
		// wrapped in a single ADD action. That mapper then reads the instruction content out of
		// the operation element itself.
		MappingAction block[] = new MappingAction[1];
		MappingAction blockAction = new MappingAction(ActionCode.ADD, operXml);
		block[0] = blockAction;
		
		// The target is the operation's own instruction object, so instructions are updated in
		// place rather than replaced.
		blockInstructionsMapper.map(block, oper.getOperationInstruction());
		
		List stepList = operXml.getStepList();

		// An empty step list yields a zero-length array, and extractStepsFromXml then adds no
		// steps.
		StepType stepXml[] = (StepType[]) stepList.toArray(new StepType[stepList.size()]); 
		extractStepsFromXml(stepXml, oper);
		return oper;
	}

	protected void extractOperHeaderFromXml(OperationType operXml, Operation oper) throws Exception {
		// The operation number is upper-cased before it is stored, so "op10" becomes "OP10". When
		// no DocumentID is present, the existing ID is kept.
		if (operXml.isSetDocumentID()) {
			// Make operation number all caps
			oper.changeOperationId(new OperationID(StringUtils.upperCase(operXml.getDocumentID().getID().getStringValue())));
		}
		
		//Alternate IDs are PLM/ERP specific, so need to handle the mapping
		if (operXml.getAlternateDocumentIDList() != null && !operXml.getAlternateDocumentIDList().isEmpty()) {
			
			// Agency roles are compared case-insensitively, so "erp" and "Erp" both match. Roles
			// other than ERP and PLM are ignored, and when a role appears twice the last entry
			// wins.
			Iterator displayAltIDsIterator = operXml.getAlternateDocumentIDList().iterator();
			while (displayAltIDsIterator.hasNext()) {
				DocumentIDType altDocId = (DocumentIDType) displayAltIDsIterator.next();
						
				if (altDocId.getAgencyRole().equalsIgnoreCase("ERP")) {
					oper.changeExternalErpNo(altDocId.getID().getStringValue());
				} else if (altDocId.getAgencyRole().equalsIgnoreCase("PLM")) {
					oper.changeExternalPlmNo(altDocId.getID().getStringValue());
				}
			}
		}
		
		// The type code is copied as a plain string with no validation here.
		if (operXml.isSetType()) {
			oper.changeOperType(operXml.getType().getStringValue());
		}
		
		if (operXml.getDescriptionList() != null && !operXml.getDescriptionList().isEmpty()) {
			// The description type decides the target field. "InstructionText" and
			// "DirectLinkText" are stored as user fields only when their text is non-empty. Any
			// description whose type is null or empty becomes the title, and other types are
			// ignored. For example, type "" with text "Drill" sets the title to "Drill".
			for (Iterator iterator = operXml.getDescriptionList().iterator(); iterator.hasNext();) {
				DescriptionType description = (DescriptionType) iterator.next();
				if(StringUtils.equals(description.getType(), "InstructionText") && StringUtils.isNotEmpty(description.getStringValue())) {
					oper.setUserField("OPERATION_TEXT", description.getStringValue());
				} else if(StringUtils.equals(description.getType(), "DirectLinkText") && StringUtils.isNotEmpty(description.getStringValue())) {
					oper.setUserField("DIRECT_LINK_TEXT", description.getStringValue());
				} else if ((StringUtils.isNotEmpty(description.getStringValue()) && description.getType() == null) || 
						  StringUtils.isEmpty(description.getType())) {
					oper.changeTitle(description.getStringValue());
				}
			}
		}
		
		//Duration fields
		if (operXml.isSetSetupTimeDuration()) {
			// Setup, run and move durations are each converted to hours by oagiUtils and stored
			// only when the element is set.
			oper.changeSchedDurHoursSetup(oagiUtils.durationToHours( operXml.getSetupTimeDuration() ));
		}
		if (operXml.isSetRunTimeDuration()) {
			oper.changeSchedDurHoursPerUnit(oagiUtils.durationToHours( operXml.getRunTimeDuration() ));
		}
		if (operXml.isSetMoveDuration()) {
			oper.changeSchedMoveHours(oagiUtils.durationToHours( operXml.getMoveDuration() ));
		}
		
		// When true, the operation falls back to the plan header's work location. The flag is
		// cleared as soon as a non-empty site list is seen, even if no PlannedLocation entry is
		// found; in that case the planned location is left unchanged.
		boolean assignPlanHeaderLocationDefaultToOperationLocation = true;
		
		//Site (Location) field
		if (operXml.getSiteList() != null && !operXml.getSiteList().isEmpty()) {
			List ids = operXml.getSiteList();
			org.openapplications.oagis.x9.LocationType locnAr[] = (org.openapplications.oagis.x9.LocationType[]) ids.toArray(
					new org.openapplications.oagis.x9.LocationType[ids.size()]); 

			HashMap<String,String> imap = null;
			// Builds a map from each site's "type" attribute to its first ID. Sites without IDs
			// are skipped, and a repeated type keeps the last ID seen.
			if(locnAr != null & locnAr.length > 0) {
				imap = new HashMap<String,String>();
				for (int a=0;a<locnAr.length;a++) {
					String typeAr = oagiUtils.getObjectAttribute(locnAr[a], "type");
					if (locnAr[a].getIDList().size() > 0)
						imap.put(typeAr, locnAr[a].getIDArray(0).getStringValue());
				}
			}
			if (imap != null) {
				assignPlanHeaderLocationDefaultToOperationLocation = false;
				// The location is built as a hierarchy: work location alone, work location plus
				// department, or all three with work center. A work center without a department is
				// ignored. For example, PlannedLocation "L1" with PlannedWorkCenter "W" and no
				// department gives a location built from WorkLocationId "L1" only.
				if (!imap.isEmpty() && StringUtils.isNotEmpty(imap.get("PlannedLocation"))) {
					
					Location location = null;
					
					//Start with work location
					WorkLocationId workLocationId = new WorkLocationId(imap.get("PlannedLocation"));
	
					if (StringUtils.isNotEmpty(imap.get("PlannedDepartment"))) {
						//Build id with department
						WorkDepartmentId workDepartmentId = new WorkDepartmentId(imap.get("PlannedDepartment"), workLocationId);
						
						if (StringUtils.isNotEmpty(imap.get("PlannedWorkCenter"))) {	
							//Build the id with work center
							WorkCenterId workCenterId = new WorkCenterId(imap.get("PlannedWorkCenter"), workDepartmentId);
							
							//Create a new Location with the workCenterId
							location = new LocationImpl(workCenterId);
						} else {
							//Create a new Location with the workDepartmentId
							location = new LocationImpl(workDepartmentId);
						}
					} else {
						//Create a new Location with the workLocationId
						location = new LocationImpl(workLocationId);
					}
					
					// Set only when PlannedLocation is non-empty; without it the operation keeps
					// its previous planned location.
					oper.changePlndLocation(location);
				}
			}
		}
		// The cast means this fallback path requires the operation to be a PlanOperation, or a
		// ClassCastException is thrown. Only the header's work location is copied, never a
		// department or work center, and only when its value is non-empty.
		if (assignPlanHeaderLocationDefaultToOperationLocation)
		{
			// if no site (location) was set for the operation, use the header
			// work location
			Plan plan = ((PlanOperation) oper).getPlan();
	
			if (plan.getPlndWorkLoc() != null) {
				WorkLocationId planHeaderWorkLocationId = plan.getPlndWorkLoc();
				if (planHeaderWorkLocationId != null
						&& planHeaderWorkLocationId.getValue() != null
						&& planHeaderWorkLocationId.getValue() != null
						&& planHeaderWorkLocationId.getValue().length() > 0) {
					oper.changePlndLocation(new LocationImpl(new WorkLocationId(
							planHeaderWorkLocationId.getValue())));
				}
			}
		}
		// Operation extension fields
		if (operXml.isSetUserArea()) {
			// oua is null when the user area holds no OperationUserAreaType element, and the whole
			// extension block is then skipped.
			OperationUserAreaType oua = (OperationUserAreaType) oagiUtils.getObjectFromAnyTypeByType(operXml.getUserArea(), OperationUserAreaType.type);
			if (oua != null) {
				
				//Standards indicator
				if (oua.isSetEngineeringStandardsIndicator()) {
					// Each indicator is wrapped into a Boolean and set only when the element is
					// present, so absent indicators keep their existing values.
					oper.changeSchedEngStdFlag(new Boolean(oua.getEngineeringStandardsIndicator()));
				}
				//Occurrence rate
				if (oua.isSetOccurRate()) {
					oper.changeOccurRate(oua.getOccurRate());
				}
				//Optional indicator
				if (oua.isSetOptionalIndicator()) {
					oper.changeOptionalFlag(new Boolean(oua.getOptionalIndicator()));
				}
				//Auto start indicator
				if (oua.isSetAutoStartIndicator()) {
					oper.changeAutoStartFlag(new Boolean(oua.getAutoStartIndicator()));
				}
				//Auto complete indicator
				if (oua.isSetAutoCompleteIndicator()) {
					oper.changeAutoCompleteFlag(new Boolean(oua.getAutoCompleteIndicator()));
				}
				//Outside processing indicator
				if (oua.isSetOutsideProcessIndicator()) {
					oper.changeOspFlag(new Boolean(oua.getOutsideProcessIndicator()));
				}
				//Outside vendor id
				if (oua.isSetOutsideVendorID()) {
					oper.changeOspVendorId(oua.getOutsideVendorID().getStringValue());
				}
				//Outside processing days
				if (oua.isSetOutsideProcessDays()) {
					// Outside processing time is converted to days, unlike the other durations,
					// which are converted to hours.
					oper.changeOspDays(oagiUtils.durationToDays( oua.getOutsideProcessDays()));
				}
				//Outside processing cost per unit
				if (oua.isSetOutsideProcessCostPerUnit()) {
					oper.changeOspCostPerUnit(oua.getOutsideProcessCostPerUnit());
				}
				
				// The map holds the user configurable field values keyed by field name, and stays
				// null when no such fields are present.
				Map ucfs =  null;
				//User Configurable Fields
				if (oua.isSetUserConfigurableFields()) {
					// The string fields are assigned directly from the map, so a key missing from
					// the map sets that field to null. PlanOperText1 to PlanOperText3 go to the
					// 255-length fields, and PlanOperText4 and PlanOperText5 go to the 4000-length
					// fields.
					ucfs = oagiUtils.getUserConfigurableFields(oua.getUserConfigurableFields());
					oper.changePlanOperVch1((String)ucfs.get("PlanOperVarChar1"));
					oper.changePlanOperVch2((String)ucfs.get("PlanOperVarChar2"));
					oper.changePlanOperVch3((String)ucfs.get("PlanOperVarChar3"));
					oper.changePlanOperVch4((String)ucfs.get("PlanOperVarChar4"));
					oper.changePlanOperVch5((String)ucfs.get("PlanOperVarChar5"));
					oper.changePlanOperVch6((String)ucfs.get("PlanOperVarChar6"));
					oper.changePlanOperVch7((String)ucfs.get("PlanOperVarChar7"));
					oper.changePlanOperVch8((String)ucfs.get("PlanOperVarChar8"));
					oper.changePlanOperVch9((String)ucfs.get("PlanOperVarChar9"));
					oper.changePlanOperVch10((String)ucfs.get("PlanOperVarChar10"));
					oper.changePlanOperVch11((String)ucfs.get("PlanOperVarChar11"));
					oper.changePlanOperVch12((String)ucfs.get("PlanOperVarChar12"));
					oper.changePlanOperVch13((String)ucfs.get("PlanOperVarChar13"));
					oper.changePlanOperVch14((String)ucfs.get("PlanOperVarChar14"));
					oper.changePlanOperVch15((String)ucfs.get("PlanOperVarChar15"));
					oper.changePlanOperVch255_1((String)ucfs.get("PlanOperText1"));
					oper.changePlanOperVch255_2((String)ucfs.get("PlanOperText2"));
					oper.changePlanOperVch255_3((String)ucfs.get("PlanOperText3"));
					oper.changePlanOperVch4000_1((String)ucfs.get("PlanOperText4"));
					oper.changePlanOperVch4000_2((String)ucfs.get("PlanOperText5"));
					// Flags are set only when their key is present. The value is converted through
					// its string form by ConversionUtils.toCharacterCheck.
					if (ucfs.get("PlanOperFlag1") != null) {
						oper.changePlanOperFlag1(ConversionUtils.toCharacterCheck(ucfs.get("PlanOperFlag1").toString())); 
					}
					if (ucfs.get("PlanOperFlag2") != null) {
						oper.changePlanOperFlag2(ConversionUtils.toCharacterCheck(ucfs.get("PlanOperFlag2").toString())); 
					}
					if (ucfs.get("PlanOperFlag3") != null) {
						oper.changePlanOperFlag3(ConversionUtils.toCharacterCheck(ucfs.get("PlanOperFlag3").toString())); 
					}
					if (ucfs.get("PlanOperFlag4") != null) {
						oper.changePlanOperFlag4(ConversionUtils.toCharacterCheck(ucfs.get("PlanOperFlag4").toString())); 
					}
					if (ucfs.get("PlanOperFlag5") != null) {
						oper.changePlanOperFlag5(ConversionUtils.toCharacterCheck(ucfs.get("PlanOperFlag5").toString())); 
					}
					// Numbers and dates are cast straight from the map, so the values under these
					// keys must be BigDecimal and Date or a ClassCastException is thrown. A
					// missing key sets the field to null.
					oper.changePlanOperNum1((BigDecimal)ucfs.get("PlanOperNumber1"));
					oper.changePlanOperNum2((BigDecimal)ucfs.get("PlanOperNumber2"));
					oper.changePlanOperNum3((BigDecimal)ucfs.get("PlanOperNumber3"));
					oper.changePlanOperNum4((BigDecimal)ucfs.get("PlanOperNumber4"));
					oper.changePlanOperNum5((BigDecimal)ucfs.get("PlanOperNumber5"));
					oper.changePlanOperDate1((Date)ucfs.get("PlanOperDate1"));
					oper.changePlanOperDate2((Date)ucfs.get("PlanOperDate2"));
					oper.changePlanOperDate3((Date)ucfs.get("PlanOperDate3"));
					oper.changePlanOperDate4((Date)ucfs.get("PlanOperDate4"));
					oper.changePlanOperDate5((Date)ucfs.get("PlanOperDate5"));
				}
			}
		}
	}
	
	/**
	 * Maps the machine and crew standards from the resource element itself, and the setup and
	 * labor extras from its user area. Each field is changed only when its element is set.
	 */
	private void extractTimeStandardsFromXml(QualifiedResourceType qualifiedResource, Operation oper) {

		if (qualifiedResource != null) {
			//Machine Hours Setup
			if (qualifiedResource.isSetSetupTimeDuration()) {
					// The resource's setup and run durations become machine hours, separate from
					// the operation-level duration hours set in the header.
					oper.changeSchedMachineHoursSetup(oagiUtils.durationToHours(qualifiedResource.getSetupTimeDuration()));
			}
			//Machine Hours Per Unit
			if (qualifiedResource.isSetRunTimeDuration()) {
				oper.changeSchedMachineHoursPerUnit(oagiUtils.durationToHours(qualifiedResource.getRunTimeDuration()));
			}
			//Crew Quantity
			if (qualifiedResource.isSetEmployeesRequiredQuantity()) {
				oper.changeSchedCrewQty(qualifiedResource.getEmployeesRequiredQuantity().getBigDecimalValue());
			}
		
			if (qualifiedResource.isSetUserArea()) {
				// sua is null when the user area holds no QualifiedResourceUserAreaType, and the
				// extension fields are then left unchanged.
				QualifiedResourceUserAreaType sua = (QualifiedResourceUserAreaType) oagiUtils.getObjectFromAnyTypeByType(qualifiedResource.getUserArea(), QualifiedResourceUserAreaType.type);
				
				if (sua != null) {
					
					// Op-Res Setup Type
					if (sua.isSetSetupType()) {
						oper.changeSchedSetupType(sua.getSetupType().getStringValue());
					}
					
					// Op-Res Units Per Run
					if (sua.isSetUnitsPerRun()) {
						oper.changeSchedUnitsPerRun(sua.getUnitsPerRun().getBigDecimalValue());
					}
					
					// Op-Res Crew Qty Setup
					if (sua.isSetSetupCrewQuantity()) {
						oper.changeSchedCrewQtySetup(sua.getSetupCrewQuantity().getBigDecimalValue());
					}
					
					// Op-Res Labor Hrs Setup
					if (sua.isSetSetupLaborHours()) {
						oper.changeSchedLaborHoursSetup(oagiUtils.durationToHours(sua.getSetupLaborHours()));
					}
					
					// Op-Res Labor Hrs Per Unit
					if (sua.isSetLaborHoursPerUnit()) {
						oper.changeSchedLaborHoursPerUnit(oagiUtils.durationToHours(sua.getLaborHoursPerUnit()));
					}
					
					// Op-Res Labor Hrs Inspect
					if (sua.isSetLaborHoursInspect()) {
						oper.changeSchedLaborHoursInspect(oagiUtils.durationToHours(sua.getLaborHoursInspect()));
					}
					
					// Op-Res Dur Hrs Inspect
					if (sua.isSetDurationHoursInspect()) {
						oper.changeSchedDurHoursInspect(oagiUtils.durationToHours(sua.getDurationHoursInspect()));
					}
				}
			}
		}
	}
	
	private void extractStepsFromXml(StepType[] stepXml, Operation oper) throws Exception {
		// Steps are built in XML order. Each step starts as a fresh instance from the operation
		// and is linked back through setOperation before addStep, so the step already knows its
		// operation when it is added.
		if  (stepXml != null && stepXml.length>0) {
			for (int i=0; i<stepXml.length; i++) {
				Step step = stepMapper.getStep(stepXml[i], oper.newStepInstance());
				step.setOperation(oper);
				oper.addStep(step);
			}
		}
	}
	
	
	/**
	 * Outbound map: every action writes its Operation into the same operXml, so several add
	 * actions all add their elements to one XML object.
	 */
	@Override
	public void map(MappingAction[] outboundActions, OperationType operXml) {
		for (int i = 0; i < outboundActions.length; i++) { 
			MappingAction operationAction = outboundActions[i]; 
			ActionCode actionCode = operationAction.getActionCode(); 
			// The cast assumes each outbound source object is an Operation.
			Operation operation = (Operation)operationAction.getSourceObject();
			
			// A missing source object is reported through message with its own key, separate from
			// the key used for a non-add action.
			if (operation == null) {
				message.raiseBISError("MFI_26C35D7BD38645FF8309C9B48AECF83C");
			}

			// Only add actions are converted; any other action code is reported through message.
			if (actionCode.isAdd()) {
				convertOperationToXml(operation, operXml);
			}  else {
				message.raiseBISError("MFI_29242C218B174A23A4B4BB7F8D990504");
			} 
		}
	}
	
	public OperationType getOperationType(Operation oper) {
		OperationType operXml = null;
		// Returns null when the operation or its operation number is null. getOperationId must not
		// return null here, because it is dereferenced before the check. Otherwise a new XML
		// element is created and filled.
		if (oper != null && oper.getOperationId().getOperationNumber() != null) {
			operXml = OperationType.Factory.newInstance();
			return convertOperationToXml(oper, operXml);
		}
		return null;
	}

	/**
	 * Writes the header, time standards and unit of work before the steps. Steps that StepMapper
	 * turns into null are left out, and the others are copied into new step elements in iterator
	 * order.
	 */
	private OperationType convertOperationToXml(Operation oper, OperationType operXml) {
		
		addOperHeaderToXml(oper, operXml);
		addOperTimeStandardsToXml(oper, operXml);
		blockInstructionsMapper.addUnitOfWorkToXml(oper.getOperationInstruction(), operXml);

		Iterator iterator = oper.getAllSteps();
		while (iterator.hasNext()) {
			Step step = (Step) iterator.next();
			
			//Convert the step
			StepType stepXml = stepMapper.getStepType(step);
			
			if (stepXml != null) {
				//Add the step to the operation
				operXml.addNewStep().set(stepXml);
			}
		}
		
		return operXml;
	}
	
	private void addOperHeaderToXml(Operation oper, OperationType operXml) {
		// The DocumentID is always written, with the operation number as stored; the upper-casing
		// happens only on the inbound side.
		operXml.addNewDocumentID().addNewID().setStringValue(oper.getOperationId().getOperationNumber());
		
		if ( oper.getOperType() != null) {
			operXml.addNewType().setStringValue(oper.getOperType());
		}
				
		if ( oper.getTitle() != null) {
			// The title is written as a description with no type, which the inbound side reads
			// back as the title. The OPERATION_TEXT and DIRECT_LINK_TEXT user fields and the
			// ERP/PLM alternate IDs are not written here.
			operXml.addNewDescription().setStringValue(oper.getTitle());
		}
		
		if ( oper.getSchedDurHoursSetup() != null) {
			// Each scheduled duration is converted from hours by oagiUtils and written only when
			// non-null.
			operXml.setSetupTimeDuration(oagiUtils.hoursToDuration( oper.getSchedDurHoursSetup()));
		}
		
		if ( oper.getSchedDurHoursPerUnit() != null) {
			operXml.setRunTimeDuration(oagiUtils.hoursToDuration( oper.getSchedDurHoursPerUnit()));
		}
		
		if ( oper.getSchedMoveHours() != null) {
			operXml.setMoveDuration(oagiUtils.hoursToDuration( oper.getSchedMoveHours()));
		}
		
		// Sites mirror the inbound hierarchy: PlannedLocation whenever a location exists,
		// PlannedDepartment only when non-empty, and PlannedWorkCenter only beneath a department.
		if ( oper.getPlndLocation() != null) {

			oagiUtils.addLocation(operXml.addNewSite(), "PlannedLocation", oper.getPlndLocation().getWorkLocationString());
		
			if ( StringUtils.isNotEmpty(oper.getPlndLocation().getWorkDepartment())) {
				oagiUtils.addLocation(operXml.addNewSite(), "PlannedDepartment", oper.getPlndLocation().getWorkDepartment());
				
				if ( StringUtils.isNotEmpty(oper.getPlndLocation().getWorkCenter())) {
					oagiUtils.addLocation(operXml.addNewSite(), "PlannedWorkCenter", oper.getPlndLocation().getWorkCenter());
				}
			}
		}
		

		
		// Operation extension fields
		if (oper.getSchedEngStdFlag() != null ||
				oper.getOccurRate() != null ||
				oper.getOptionalFlag() != null ||
				oper.getAutoStartFlag() != null ||
				oper.getAutoCompleteFlag() != null ||
				oper.getOspFlag() != null ||
				oper.getOspVendorId() != null ||
				oper.getOspCostPerUnit() != null ||
				oper.getPlanOperVch1() != null ||
				oper.getPlanOperVch2() != null ||
				oper.getPlanOperVch3() != null ||
				oper.getPlanOperVch4() != null ||
				oper.getPlanOperVch5() != null ||
				oper.getPlanOperVch6() != null ||
				oper.getPlanOperVch7() != null ||
				oper.getPlanOperVch8() != null ||
				oper.getPlanOperVch9() != null ||
				oper.getPlanOperVch10() != null ||
				oper.getPlanOperVch11() != null ||
				oper.getPlanOperVch12() != null ||
				oper.getPlanOperVch13() != null ||
				oper.getPlanOperVch14() != null ||
				oper.getPlanOperVch15() != null ||
				oper.getPlanOperVch255_1() != null ||
				oper.getPlanOperVch255_2() != null ||
				oper.getPlanOperVch255_3() != null ||
				oper.getPlanOperVch4000_1() != null ||
				oper.getPlanOperVch4000_2() != null ||
				oper.getPlanOperFlag1() != null ||
				oper.getPlanOperFlag2() != null ||
				oper.getPlanOperFlag3() != null ||
				oper.getPlanOperFlag4() != null ||
				oper.getPlanOperFlag5() != null ||
				oper.getPlanOperNum1() != null ||
				oper.getPlanOperNum2() != null ||
				oper.getPlanOperNum3() != null ||
				oper.getPlanOperNum4() != null ||
				oper.getPlanOperNum5() != null ||
				oper.getPlanOperDate1() != null ||
				oper.getPlanOperDate2() != null ||
				oper.getPlanOperDate3() != null ||
				oper.getPlanOperDate4() != null ||
				oper.getPlanOperDate5() != null ) {
			
			//Build the operation user area
			OperationUserAreaType oua = (OperationUserAreaType) oagiUtils.addObjectToAnyType(operXml.addNewUserArea(),
					OperationUserAreaDocument.Factory.newInstance().addNewOperationUserArea());
			
			//Standards indicator
			if (oper.getSchedEngStdFlag() != null) {
				// Each extension value is written only when non-null, so the user area holds just
				// the fields the operation actually has.
				oua.setEngineeringStandardsIndicator(oper.getSchedEngStdFlag());
			}
			//Occurrence rate
			if (oper.getOccurRate() != null) {
				oua.setOccurRate(oper.getOccurRate());
			}
			//Optional indicator
			if (oper.getOptionalFlag() != null) {
				oua.setOptionalIndicator(oper.getOptionalFlag());
			}
			//Auto start indicator
			if (oper.getAutoStartFlag() != null) {
				oua.setAutoStartIndicator(oper.getAutoStartFlag());
			}
			//Auto complete indicator
			if (oper.getAutoCompleteFlag() != null) {
				oua.setAutoCompleteIndicator(oper.getAutoCompleteFlag());
			}
			//Outside processing indicator
			if (oper.getOspFlag() != null) {
				oua.setOutsideProcessIndicator(oper.getOspFlag());
			}
			//Outside vendor id
			if (oper.getOspVendorId() != null) {
				oua.addNewOutsideVendorID().setStringValue(oper.getOspVendorId());
			}
			//Outside processing days
			if (oper.getOspDays() != null) {
				// Days are converted with daysToDuration, matching the inbound durationToDays.
				oua.setOutsideProcessDays(oagiUtils.daysToDuration( oper.getOspDays()));
			}
			//Outside processing cost per unit
			if (oper.getOspCostPerUnit() != null) {
				oua.setOutsideProcessCostPerUnit(oper.getOspCostPerUnit());
			}
			
			// The user configurable container is added only when at least one of these fields is
			// non-null, so operations without them produce no empty container.
			if (oper.getPlanOperVch1() != null || 
					oper.getPlanOperVch2() != null ||
					oper.getPlanOperVch3() != null ||
					oper.getPlanOperVch4() != null ||
					oper.getPlanOperVch5() != null ||
					oper.getPlanOperVch6() != null ||
					oper.getPlanOperVch7() != null ||
					oper.getPlanOperVch8() != null ||
					oper.getPlanOperVch9() != null ||
					oper.getPlanOperVch10() != null ||
					oper.getPlanOperVch11() != null ||
					oper.getPlanOperVch12() != null ||
					oper.getPlanOperVch13() != null ||
					oper.getPlanOperVch14() != null ||
					oper.getPlanOperVch15() != null ||
					oper.getPlanOperVch255_1() != null ||
					oper.getPlanOperVch255_2() != null ||
					oper.getPlanOperVch255_3() != null ||
					oper.getPlanOperVch4000_1() != null ||
					oper.getPlanOperVch4000_2() != null ||
					oper.getPlanOperFlag1() != null ||
					oper.getPlanOperFlag2() != null ||
					oper.getPlanOperFlag3() != null ||
					oper.getPlanOperFlag4() != null ||
					oper.getPlanOperFlag5() != null ||
					oper.getPlanOperNum1() != null ||
					oper.getPlanOperNum2() != null ||
					oper.getPlanOperNum3() != null ||
					oper.getPlanOperNum4() != null ||
					oper.getPlanOperNum5() != null ||
					oper.getPlanOperDate1() != null ||
					oper.getPlanOperDate2() != null ||
					oper.getPlanOperDate3() != null ||
					oper.getPlanOperDate4() != null ||
					oper.getPlanOperDate5() != null ) {
				// The field names written here are the keys the inbound side reads, so a round
				// trip keeps each value in its slot.
				UserConfigurableFieldType operUcfs = oua.addNewUserConfigurableFields();
				if (oper.getPlanOperVch1() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, oper.getPlanOperVch1(), "PlanOperVarChar1", "PlanOperVarChar1");
				}
				if (oper.getPlanOperVch2() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, oper.getPlanOperVch2(), "PlanOperVarChar2", "PlanOperVarChar2");
				}
				if (oper.getPlanOperVch3() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, oper.getPlanOperVch3(), "PlanOperVarChar3", "PlanOperVarChar3");
				}
				if (oper.getPlanOperVch4() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, oper.getPlanOperVch4(), "PlanOperVarChar4", "PlanOperVarChar4");
				}
				if (oper.getPlanOperVch5() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, oper.getPlanOperVch5(), "PlanOperVarChar5", "PlanOperVarChar5");
				}
				if (oper.getPlanOperVch6() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, oper.getPlanOperVch6(), "PlanOperVarChar6", "PlanOperVarChar6");
				}
				if (oper.getPlanOperVch7() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, oper.getPlanOperVch7(), "PlanOperVarChar7", "PlanOperVarChar7");
				}
				if (oper.getPlanOperVch8() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, oper.getPlanOperVch8(), "PlanOperVarChar8", "PlanOperVarChar8");
				}
				if (oper.getPlanOperVch9() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, oper.getPlanOperVch9(), "PlanOperVarChar9", "PlanOperVarChar9");
				}
				if (oper.getPlanOperVch10() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, oper.getPlanOperVch10(), "PlanOperVarChar10", "PlanOperVarChar10");
				}
				if (oper.getPlanOperVch11() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, oper.getPlanOperVch11(), "PlanOperVarChar11", "PlanOperVarChar11");
				}
				if (oper.getPlanOperVch12() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, oper.getPlanOperVch12(), "PlanOperVarChar12", "PlanOperVarChar12");
				}
				if (oper.getPlanOperVch13() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, oper.getPlanOperVch13(), "PlanOperVarChar13", "PlanOperVarChar13");
				}
				if (oper.getPlanOperVch14() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, oper.getPlanOperVch14(), "PlanOperVarChar14", "PlanOperVarChar14");
				}
				if (oper.getPlanOperVch15() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, oper.getPlanOperVch15(), "PlanOperVarChar15", "PlanOperVarChar15");
				}
				if (oper.getPlanOperVch255_1() != null) {
					// The 255-length and 4000-length fields are written as text types under
					// PlanOperText1 to PlanOperText5, mirroring the inbound mapping.
					oagiUtils.addUserConfigurableTextType(operUcfs, oper.getPlanOperVch255_1(), "PlanOperText1", "PlanOperText1");
				}
				if (oper.getPlanOperVch255_2() != null) {
					oagiUtils.addUserConfigurableTextType(operUcfs, oper.getPlanOperVch255_2(), "PlanOperText2", "PlanOperText2");
				}
				if (oper.getPlanOperVch255_3() != null) {
					oagiUtils.addUserConfigurableTextType(operUcfs, oper.getPlanOperVch255_3(), "PlanOperText3", "PlanOperText3");
				}
				if (oper.getPlanOperVch4000_1() != null) {
					oagiUtils.addUserConfigurableTextType(operUcfs, oper.getPlanOperVch4000_1(), "PlanOperText4", "PlanOperText4");
				}
				if (oper.getPlanOperVch4000_2() != null) {
					oagiUtils.addUserConfigurableTextType(operUcfs, oper.getPlanOperVch4000_2(), "PlanOperText5", "PlanOperText5");
				}
				if (oper.getPlanOperFlag1() != null) {
					// Flags are turned into strings with ConversionUtils.toString and written as
					// identifiers; the inbound side converts them back with toCharacterCheck.
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, ConversionUtils.toString(oper.getPlanOperFlag1()), "PlanOperFlag1", "PlanOperFlag1");
				}
				if (oper.getPlanOperFlag2() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, ConversionUtils.toString(oper.getPlanOperFlag2()), "PlanOperFlag2", "PlanOperFlag2");
				}
				if (oper.getPlanOperFlag3() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, ConversionUtils.toString(oper.getPlanOperFlag3()), "PlanOperFlag3", "PlanOperFlag3");
				}
				if (oper.getPlanOperFlag4() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, ConversionUtils.toString(oper.getPlanOperFlag4()), "PlanOperFlag4", "PlanOperFlag4");
				}
				if (oper.getPlanOperFlag5() != null) {
					oagiUtils.addUserConfigurableIdentifierType(operUcfs, ConversionUtils.toString(oper.getPlanOperFlag5()), "PlanOperFlag5", "PlanOperFlag5");
				}
				if (oper.getPlanOperNum1() != null) {
					// Numbers are written as number types and dates as date-time types, which the
					// inbound map casts back to BigDecimal and Date.
					oagiUtils.addUserConfigurableNumberType(operUcfs, oper.getPlanOperNum1(), "PlanOperNumber1", "PlanOperNumber1");
				}
				if (oper.getPlanOperNum2() != null) {
					oagiUtils.addUserConfigurableNumberType(operUcfs, oper.getPlanOperNum2(), "PlanOperNumber2", "PlanOperNumber2");
				}
				if (oper.getPlanOperNum3() != null) {
					oagiUtils.addUserConfigurableNumberType(operUcfs, oper.getPlanOperNum3(), "PlanOperNumber3", "PlanOperNumber3");
				}
				if (oper.getPlanOperNum4() != null) {
					oagiUtils.addUserConfigurableNumberType(operUcfs, oper.getPlanOperNum4(), "PlanOperNumber4", "PlanOperNumber4");
				}
				if (oper.getPlanOperNum5() != null) {
					oagiUtils.addUserConfigurableNumberType(operUcfs, oper.getPlanOperNum5(), "PlanOperNumber5", "PlanOperNumber5");
				}
				if (oper.getPlanOperDate1() != null) {
					oagiUtils.addUserConfigurableDateTimeType(operUcfs, oper.getPlanOperDate1(), "PlanOperDate1", "PlanOperDate1");
				}
				if (oper.getPlanOperDate2() != null) {
					oagiUtils.addUserConfigurableDateTimeType(operUcfs, oper.getPlanOperDate2(), "PlanOperDate2", "PlanOperDate2");
				}
				if (oper.getPlanOperDate3() != null) {
					oagiUtils.addUserConfigurableDateTimeType(operUcfs, oper.getPlanOperDate3(), "PlanOperDate3", "PlanOperDate3");
				}
				if (oper.getPlanOperDate4() != null) {
					oagiUtils.addUserConfigurableDateTimeType(operUcfs, oper.getPlanOperDate4(), "PlanOperDate4", "PlanOperDate4");
				}
				if (oper.getPlanOperDate5() != null) {
					oagiUtils.addUserConfigurableDateTimeType(operUcfs, oper.getPlanOperDate5(), "PlanOperDate5", "PlanOperDate5");
				}

			}
		}
	}
			
	/**
	 * Builds at most one qualified resource, and only when some time standard is set; the inbound
	 * side reads only the first resource.
	 */
	private void addOperTimeStandardsToXml(Operation oper, OperationType operXml) {
		if (oper.getSchedMachineHoursSetup() != null ||
				oper.getSchedMachineHoursPerUnit() != null ||
				oper.getSchedCrewQty() != null ||
				oper.getSchedSetupType() != null ||
				oper.getSchedUnitsPerRun() != null ||
				oper.getSchedCrewQtySetup() != null ||
				oper.getSchedLaborHoursSetup() != null ||
				oper.getSchedLaborHoursPerUnit() != null ||
				oper.getSchedLaborHoursInspect() != null ||
				oper.getSchedDurHoursInspect() != null) {
			// Machine setup and per-unit hours become the resource's setup and run durations, and
			// the crew quantity is converted to a quantity element.
			QualifiedResourceType qr = operXml.addNewQualifiedResource();
			if (oper.getSchedMachineHoursSetup() != null) {
				qr.setSetupTimeDuration(oagiUtils.hoursToDuration(oper.getSchedMachineHoursSetup()));
			}
			if (oper.getSchedMachineHoursPerUnit() != null) {
				qr.setRunTimeDuration(oagiUtils.hoursToDuration(oper.getSchedMachineHoursPerUnit()));
			}
			if (oper.getSchedCrewQty() != null) {
				qr.setEmployeesRequiredQuantity(oagiUtils.bigDecimalToQuantity(oper.getSchedCrewQty()));
			}
			if (oper.getSchedSetupType() != null ||
					oper.getSchedUnitsPerRun() != null ||
					oper.getSchedCrewQtySetup() != null ||
					oper.getSchedLaborHoursSetup() != null ||
					oper.getSchedLaborHoursPerUnit() != null ||
					oper.getSchedLaborHoursInspect() != null ||
					oper.getSchedDurHoursInspect() != null) {
				// The resource user area is created only when at least one of the seven extension
				// standards is non-null.
				QualifiedResourceUserAreaType qrua = (QualifiedResourceUserAreaType) oagiUtils.addObjectToAnyType(qr.addNewUserArea(),
						QualifiedResourceUserAreaDocument.Factory.newInstance().addNewQualifiedResourceUserArea());
				if (oper.getSchedSetupType() != null) {
					// Setup type, units per run and setup crew quantity are written as plain
					// values, while the labor and inspection hours are converted to durations.
					qrua.addNewSetupType().setStringValue(oper.getSchedSetupType());
				}
				if (oper.getSchedUnitsPerRun() != null) {
					qrua.addNewUnitsPerRun().setBigDecimalValue(oper.getSchedUnitsPerRun());
				}
				if (oper.getSchedCrewQtySetup() != null) {
					qrua.addNewSetupCrewQuantity().setBigDecimalValue(oper.getSchedCrewQtySetup());
				}
				if (oper.getSchedLaborHoursSetup() != null) {
					qrua.setSetupLaborHours(oagiUtils.hoursToDuration(oper.getSchedLaborHoursSetup()));
				}
				if (oper.getSchedLaborHoursPerUnit() != null) {
					qrua.setLaborHoursPerUnit(oagiUtils.hoursToDuration(oper.getSchedLaborHoursPerUnit()));
				}
				if (oper.getSchedLaborHoursInspect() != null) {
					qrua.setLaborHoursInspect(oagiUtils.hoursToDuration(oper.getSchedLaborHoursInspect()));
				}
				if (oper.getSchedDurHoursInspect() != null) {
					qrua.setDurationHoursInspect(oagiUtils.hoursToDuration(oper.getSchedDurHoursInspect()));
				}
			}
		}
	}
	
	/* getters / setters */
	public BlockInstructionsMapper getBlockInstructionsMapper() {
		// Returns the injected mapper without any lazy creation.
		return blockInstructionsMapper;
	}

	public void setBlockInstructionsMapper(
			BlockInstructionsMapper blockInstructionsMapper) {
		// This mapper is used both inbound for operation instructions and outbound for the unit of
		// work.
		this.blockInstructionsMapper = blockInstructionsMapper;
	}

	public StepMapper getStepMapper() {
		return stepMapper;
	}

	public void setStepMapper(StepMapper stepMapper) {
		// Must be set before any mapping call that involves steps, since both step directions call
		// it.
		this.stepMapper = stepMapper;
	}

	public IMessage getMessage() {
		return message;
	}

	public void setMessage(IMessage message) {
		// Needed only for outbound mapping, where it reports invalid actions.
		this.message = message;
	}

	/**
	 * @param oagiUtils the oagiUtils to set
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		// Must be set before any mapping call, because both directions use it for conversions.
		this.oagiUtils = oagiUtils;
	}
}
