/*
 * Copies planning Step data to and from the OAGIS StepType XML bean in both directions. Reading
 * fills a Step that the caller supplies: first the header (document ID, ERP/PLM alternate IDs,
 * descriptions and user-area configurable fields), then the instruction content through
 * blockInstructionsMapper. Writing builds a new StepType, adds the document ID and the user area,
 * then has blockInstructionsMapper add the instruction content. Both collaborators come in through
 * setters and must be set before any mapping method runs. The obtain helpers hand out attachment
 * and allocated-resource elements on a StepType so that content can be written into them.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.StepUserAreaDocument;
import com.alvotor.solumina.oagis.StepUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.StepID;
import com.alvotor.solumina.planning.plan.integration.BlockInstructionsMapper;
import com.alvotor.solumina.planning.plan.integration.StepMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.AllocatedResourcesType;
import org.openapplications.oagis.x9.DescriptionType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.OpenAttachmentType;
import org.openapplications.oagis.x9.QualifiedResourceType;
import org.openapplications.oagis.x9.StepType;

/**
 * Keeps no per-call data in fields, so each mapping call works only on the objects passed to it.
 */
public class StepMapperImpl  implements StepMapper
{
	
	/**
	 * Handles the unit-of-work part of a step in both directions; mapping methods dereference it
	 * without a null check.
	 */
	private BlockInstructionsMapper blockInstructionsMapper;
	/**
	 * Reads and writes the any-typed user area and its user configurable field lists.
	 */
	private IOAGIUtils oagiUtils;
	
	/**
	 * For a null stepXml this returns null and leaves currentStep untouched; otherwise it returns
	 * the same currentStep instance, changed in place, so currentStep must then be non-null.
	 */
	public Step getStep(StepType stepXml, Step currentStep) throws Exception
	{
		if (stepXml == null) return null;
		
		return constructStepFromXml(stepXml, currentStep);
		
	}
	
	/**
	 * The header is read before the instructions, and the Step's own instruction object is passed
	 * down, so the instructions are filled in place rather than replaced.
	 */
	protected Step constructStepFromXml(StepType stepXml, Step currentStep) throws Exception
	{
		
		this.extractStepHeaderFromXml(stepXml, currentStep);
		
		blockInstructionsMapper.extractUnitOfWorkFromXml( stepXml, currentStep.getStepInstruction() );
			
		return currentStep;
	}


	/**
	 * Values are only written onto currentStep, never cleared wholesale; the step ID changes only
	 * when a DocumentID is present.
	 */
	protected void extractStepHeaderFromXml(StepType stepXml, Step currentStep) throws Exception{
		if(stepXml.isSetDocumentID()){
			currentStep.changeStepId(new StepID(stepXml.getDocumentID().getID().getStringValue()));
		}
		
		if(stepXml.getAlternateDocumentIDList() != null && !stepXml.getAlternateDocumentIDList().isEmpty()){
			// Roles are matched ignoring case, other roles are skipped, and a later entry of the
			// same role overwrites an earlier one, e.g. ERP "A" then ERP "B" leaves the ERP number
			// "B".
			Iterator iterator = stepXml.getAlternateDocumentIDList().iterator();
			while(iterator.hasNext()){
				DocumentIDType nextElement = (DocumentIDType) iterator.next();
				if(nextElement.getAgencyRole().equalsIgnoreCase("ERP") )
				{
					currentStep.changeExternalErpNo(nextElement.getID().getStringValue());
				}
				else if(nextElement.getAgencyRole().equalsIgnoreCase("PLM") )
				{
					currentStep.changeExternalPlmNo(nextElement.getID().getStringValue());
				}
			}
		}
		
		 // iter stays null for a null or empty list, which skips the loop.
		 Iterator iter = null;
			if (stepXml.getDescriptionList() != null && !stepXml.getDescriptionList().isEmpty())
				iter = stepXml.getDescriptionList().iterator();
			if (iter != null)
			{
				while (iter.hasNext())
				{
					// Each description is routed by its type; unknown types are ignored, and a
					// later description of the same kind replaces an earlier one.
					DescriptionType descriptionValue = (DescriptionType) iter.next();
					// STEP_TEXT
					if (StringUtils.equals(descriptionValue.getType(), "InstructionText")
							&& StringUtils.isNotEmpty(descriptionValue.getStringValue()))
					{
						currentStep.setUserField("STEP_TEXT", descriptionValue.getStringValue());
					}
					// DIRECT_LINK_TEXT
					else if(StringUtils.equals(descriptionValue.getType(), "DirectLinkText")
							&& StringUtils.isNotEmpty(descriptionValue.getStringValue()))
					{
						currentStep.setUserField("DIRECT_LINK_TEXT", descriptionValue.getStringValue());
					}
					// a description without a type is the step title
					else if(descriptionValue.getType() == null || StringUtils.isEmpty(descriptionValue.getType())
							&& StringUtils.isNotEmpty(descriptionValue.getStringValue()))
					{
						currentStep.changeStepTitle(descriptionValue.getStringValue());
					}
				}
			}
			if(stepXml.isSetUserArea())
			{
				// Picks the StepUserAreaType element out of the user area's content; a user area
				// that lacks it yields null and nothing is read.
				StepUserAreaType sua = (StepUserAreaType)oagiUtils.getObjectFromAnyTypeByType(stepXml.getUserArea(), StepUserAreaType.type);
				if(sua != null)
				{
					Map ucfs = null;
					if(sua.isSetUserConfigurableFields())
					{
						// The map is keyed by the same field names the writer uses, so a step
						// round-trips through XML; the casts below expect String values for the
						// VarChar keys, BigDecimal for the Number keys and Date for the Date keys.
						ucfs = oagiUtils.getUserConfigurableFields(sua.getUserConfigurableFields());
						// A key absent from the map gives null, which clears that field on the
						// step.
						currentStep.changePlanStepVch1((String) ucfs.get("PlanStepVarChar1"));
						currentStep.changePlanStepVch2((String) ucfs.get("PlanStepVarChar2"));
						currentStep.changePlanStepVch3((String) ucfs.get("PlanStepVarChar3"));
						currentStep.changePlanStepVch4((String) ucfs.get("PlanStepVarChar4"));
						currentStep.changePlanStepVch5((String) ucfs.get("PlanStepVarChar5"));
						currentStep.changePlanStepVch6((String) ucfs.get("PlanStepVarChar6"));
						currentStep.changePlanStepVch7((String) ucfs.get("PlanStepVarChar7"));
						currentStep.changePlanStepVch8((String) ucfs.get("PlanStepVarChar8"));
						currentStep.changePlanStepVch9((String) ucfs.get("PlanStepVarChar9"));
						currentStep.changePlanStepVch10((String) ucfs.get("PlanStepVarChar10"));
						currentStep.changePlanStepVch11((String) ucfs.get("PlanStepVarChar11"));
						currentStep.changePlanStepVch12((String) ucfs.get("PlanStepVarChar12"));
						currentStep.changePlanStepVch13((String) ucfs.get("PlanStepVarChar13"));
						currentStep.changePlanStepVch14((String) ucfs.get("PlanStepVarChar14"));
						currentStep.changePlanStepVch15((String) ucfs.get("PlanStepVarChar15"));
						// The five long fields map by position: LongVarChar1 to 3 go to the 255
						// fields and LongVarChar4 to 5 go to the 4000 fields, so
						// "PlanStepLongVarChar4" lands in changePlanStepVch4000_1.
						currentStep.changePlanStepVch255_1((String) ucfs.get("PlanStepLongVarChar1"));
						currentStep.changePlanStepVch255_2((String) ucfs.get("PlanStepLongVarChar2"));
						currentStep.changePlanStepVch255_3((String) ucfs.get("PlanStepLongVarChar3"));
						currentStep.changePlanStepVch4000_1((String) ucfs.get("PlanStepLongVarChar4"));
						currentStep.changePlanStepVch4000_2((String) ucfs.get("PlanStepLongVarChar5"));
						// Unlike the text fields, a flag is changed only when its key is present,
						// so an absent flag keeps its old value; the value is turned into a string
						// before ConversionUtils converts it.
						if (ucfs.get("PlanStepFlag1") != null)
							currentStep.changePlanStepFlag1(ConversionUtils.toCharacterCheck(ucfs.get("PlanStepFlag1").toString()));
						if (ucfs.get("PlanStepFlag2") != null)
							currentStep.changePlanStepFlag2(ConversionUtils.toCharacterCheck(ucfs.get("PlanStepFlag2").toString()));
						if (ucfs.get("PlanStepFlag3") != null)
							currentStep.changePlanStepFlag3(ConversionUtils.toCharacterCheck(ucfs.get("PlanStepFlag3").toString()));
						if (ucfs.get("PlanStepFlag4") != null)
							currentStep.changePlanStepFlag4(ConversionUtils.toCharacterCheck(ucfs.get("PlanStepFlag4").toString()));
						if (ucfs.get("PlanStepFlag5") != null)
							currentStep.changePlanStepFlag5(ConversionUtils.toCharacterCheck(ucfs.get("PlanStepFlag5").toString()));
						// Numbers and dates are cast directly and, like the text fields, set to
						// null when their key is absent.
						currentStep.changePlanStepNum1((BigDecimal) ucfs.get("PlanStepNumber1"));
						currentStep.changePlanStepNum2((BigDecimal) ucfs.get("PlanStepNumber2"));
						currentStep.changePlanStepNum3((BigDecimal) ucfs.get("PlanStepNumber3"));
						currentStep.changePlanStepNum4((BigDecimal) ucfs.get("PlanStepNumber4"));
						currentStep.changePlanStepNum5((BigDecimal) ucfs.get("PlanStepNumber5"));
						currentStep.changePlanStepDate1((Date) ucfs.get("PlanStepDate1"));
						currentStep.changePlanStepDate2((Date) ucfs.get("PlanStepDate2"));
						currentStep.changePlanStepDate3((Date) ucfs.get("PlanStepDate3"));
						currentStep.changePlanStepDate4((Date) ucfs.get("PlanStepDate4"));
						currentStep.changePlanStepDate5((Date) ucfs.get("PlanStepDate5"));
					}
				}
			}
	}
	
	

	
	/**
	 * Returns null for a null step or one without a step number; otherwise a freshly created
	 * StepType is filled.
	 */
	public StepType getStepType(Step currentStep)  {
		if (currentStep == null || currentStep.getStepId().getStepNumber() == null)
			return null;
		
		return convertStepToXml(currentStep, StepType.Factory.newInstance());
	}
	
	
	
	/**
	 * Writes into the StepType it is given and returns that same object, header first and then
	 * instructions.
	 */
	protected StepType convertStepToXml(Step currentStep, StepType stepXml){
		addStepHeaderToXml(currentStep,stepXml);

		
		blockInstructionsMapper.addUnitOfWorkToXml( currentStep.getStepInstruction(), stepXml );
	
		return stepXml;
	}
	
 
	protected void addStepHeaderToXml(Step currentStep, StepType stepXml){
		
		// Checked again here because this protected method does not depend on the guard in
		// getStepType.
		if( currentStep.getStepId().getStepNumber() != null){
			stepXml.addNewDocumentID().addNewID().setStringValue((currentStep.getStepId().getStepNumber()));
		}
		// The user area is only created when at least one of the 35 configurable fields (20 text,
		// 5 flags, 5 numbers, 5 dates) is non-null, so a step without them produces no UserArea
		// element; this writer adds no alternate IDs or descriptions.
		if(currentStep.getPlanStepVch1() != null 		||	currentStep.getPlanStepVch2() != null
		||	currentStep.getPlanStepVch3() != null 		||	currentStep.getPlanStepVch4() != null
		||	currentStep.getPlanStepVch5() != null 		||	currentStep.getPlanStepVch6() != null
		||	currentStep.getPlanStepVch7() != null 		||	currentStep.getPlanStepVch8() != null
		||	currentStep.getPlanStepVch9() != null 		||	currentStep.getPlanStepVch10() != null
		||	currentStep.getPlanStepVch11() != null 		||	currentStep.getPlanStepVch12() != null
		||	currentStep.getPlanStepVch13() != null 		||	currentStep.getPlanStepVch14() != null
		||	currentStep.getPlanStepVch15() != null 		||	currentStep.getPlanStepVch255_1() != null
		||	currentStep.getPlanStepVch255_2() != null 	||	currentStep.getPlanStepVch255_3() != null
		||	currentStep.getPlanStepVch4000_1() != null  ||  currentStep.getPlanStepVch4000_2() != null
		|| 	currentStep.getPlanStepFlag1() != null  	||	currentStep.getPlanStepFlag2() != null	
		||  currentStep.getPlanStepFlag3() != null 		||	currentStep.getPlanStepFlag4() != null	
		||  currentStep.getPlanStepFlag5() != null 
		|| 	currentStep.getPlanStepNum1() != null 	||	currentStep.getPlanStepNum2() != null
		||  currentStep.getPlanStepNum3() != null 	||	currentStep.getPlanStepNum4() != null
		||  currentStep.getPlanStepNum5() != null
		||  currentStep.getPlanStepDate1() != null 	||	currentStep.getPlanStepDate2() != null 	
		||  currentStep.getPlanStepDate3() != null 	||	currentStep.getPlanStepDate4() != null
		||  currentStep.getPlanStepDate5() != null)
		{
			// addNewUserArea creates the empty UserArea, a new StepUserAreaDocument supplies the
			// StepUserArea element, and addObjectToAnyType places it in the user area and returns
			// it for filling.
			StepUserAreaType sua = (StepUserAreaType)oagiUtils.addObjectToAnyType(stepXml.addNewUserArea(), StepUserAreaDocument.Factory.newInstance().addNewStepUserArea());
			UserConfigurableFieldType stepUcfs = sua.addNewUserConfigurableFields();
			
			// Each call passes the value and the field name twice; the names must match the keys
			// the reader looks up or the value is lost on the way back.
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch1(), "PlanStepVarChar1", "PlanStepVarChar1");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch2(), "PlanStepVarChar2", "PlanStepVarChar2");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch3(), "PlanStepVarChar3", "PlanStepVarChar3");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch4(), "PlanStepVarChar4", "PlanStepVarChar4");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch5(), "PlanStepVarChar5", "PlanStepVarChar5");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch6(), "PlanStepVarChar6", "PlanStepVarChar6");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch7(), "PlanStepVarChar7", "PlanStepVarChar7");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch8(), "PlanStepVarChar8", "PlanStepVarChar8");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch9(), "PlanStepVarChar9", "PlanStepVarChar9");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch10(), "PlanStepVarChar10", "PlanStepVarChar10");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch11(), "PlanStepVarChar11", "PlanStepVarChar11");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch12(), "PlanStepVarChar12", "PlanStepVarChar12");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch13(), "PlanStepVarChar13", "PlanStepVarChar13");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch14(), "PlanStepVarChar14", "PlanStepVarChar14");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch15(), "PlanStepVarChar15", "PlanStepVarChar15");
			// Reverses the reader's positional mapping: the 255 fields become LongVarChar1 to 3
			// and the 4000 fields become LongVarChar4 to 5.
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch255_1(), "PlanStepLongVarChar1", "PlanStepLongVarChar1");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch255_2(), "PlanStepLongVarChar2", "PlanStepLongVarChar2");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch255_3(), "PlanStepLongVarChar3", "PlanStepLongVarChar3");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch4000_1(), "PlanStepLongVarChar4", "PlanStepLongVarChar4");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, currentStep.getPlanStepVch4000_2(), "PlanStepLongVarChar5", "PlanStepLongVarChar5");
			// Flag characters are written as strings through ConversionUtils.toString.
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, ConversionUtils.toString(currentStep.getPlanStepFlag1()), "PlanStepFlag1", "PlanStepFlag1");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, ConversionUtils.toString(currentStep.getPlanStepFlag1()), "PlanStepFlag1", "PlanStepFlag1");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, ConversionUtils.toString(currentStep.getPlanStepFlag2()), "PlanStepFlag2", "PlanStepFlag2");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, ConversionUtils.toString(currentStep.getPlanStepFlag3()), "PlanStepFlag3", "PlanStepFlag3");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, ConversionUtils.toString(currentStep.getPlanStepFlag4()), "PlanStepFlag4", "PlanStepFlag4");
			oagiUtils.addUserConfigurableIdentifierType(stepUcfs, ConversionUtils.toString(currentStep.getPlanStepFlag5()), "PlanStepFlag5", "PlanStepFlag5");
			// Numbers use the number-typed field and dates the date-time typed field, matching the
			// BigDecimal and Date casts on the reading side.
			oagiUtils.addUserConfigurableNumberType(stepUcfs, currentStep.getPlanStepNum1(), "PlanStepNumber1", "PlanStepNumber1");
			oagiUtils.addUserConfigurableNumberType(stepUcfs, currentStep.getPlanStepNum2(), "PlanStepNumber2", "PlanStepNumber2");
			oagiUtils.addUserConfigurableNumberType(stepUcfs, currentStep.getPlanStepNum3(), "PlanStepNumber3", "PlanStepNumber3");
			oagiUtils.addUserConfigurableNumberType(stepUcfs, currentStep.getPlanStepNum4(), "PlanStepNumber4", "PlanStepNumber4");
			oagiUtils.addUserConfigurableNumberType(stepUcfs, currentStep.getPlanStepNum5(), "PlanStepNumber5", "PlanStepNumber5");
			oagiUtils.addUserConfigurableDateTimeType(stepUcfs, currentStep.getPlanStepDate1(), "PlanStepDate1", "PlanStepDate1");
			oagiUtils.addUserConfigurableDateTimeType(stepUcfs, currentStep.getPlanStepDate2(), "PlanStepDate2", "PlanStepDate2");
			oagiUtils.addUserConfigurableDateTimeType(stepUcfs, currentStep.getPlanStepDate3(), "PlanStepDate3", "PlanStepDate3");
			oagiUtils.addUserConfigurableDateTimeType(stepUcfs, currentStep.getPlanStepDate4(), "PlanStepDate4", "PlanStepDate4");
			oagiUtils.addUserConfigurableDateTimeType(stepUcfs, currentStep.getPlanStepDate5(), "PlanStepDate5", "PlanStepDate5");
		}
		}
	 
	
	
	/**
	 * Casting lets callers that hold only an XmlObject reach the StepType overload; anything other
	 * than a StepType fails with ClassCastException.
	 */
	protected OpenAttachmentType obtainAttachment(XmlObject xmlObject){
		StepType stepXml = (StepType)xmlObject;
		return obtainAttachment(stepXml);
	}
	
	//helper for writing: just instantiate and fill in 
	
	protected OpenAttachmentType obtainAttachment(StepType stepXml){
	
		// Each call appends a new attachment element and never returns an existing one.
		return stepXml.addNewAttachment();
	}
	
	//Allocated resources should only exist once; an existing one is reused
	protected AllocatedResourcesType obtainAllocatedResources(XmlObject xmlObject){
		// Casting lets callers holding only an XmlObject reach the StepType overload; anything
		// other than a StepType fails with ClassCastException.
		StepType stepXml = (StepType)xmlObject;
		return obtainAllocatedResources(stepXml);
	}
	
	//for writing
	protected AllocatedResourcesType obtainAllocatedResources(StepType stepXml){
		// Only the first qualified resource is looked at, e.g. with two qualified resources the
		// second is never used.
		AllocatedResourcesType allocatedResources = null;
		QualifiedResourceType qualifiedResource = null;
		try{
			// With no qualified resources this throws IndexOutOfBoundsException, which the catch
			// below turns into a new qualified resource holding a new AllocatedResources element.
			qualifiedResource = stepXml.getQualifiedResourceArray(0);
			// An AllocatedResources already present is reused; otherwise one is added to the
			// existing qualified resource.
			if(qualifiedResource.isSetAllocatedResources())
				allocatedResources = qualifiedResource.getAllocatedResources();
			else
				allocatedResources =  qualifiedResource.addNewAllocatedResources();
		}
		catch (IndexOutOfBoundsException e){
			allocatedResources = stepXml.addNewQualifiedResource().addNewAllocatedResources();
		}
		return allocatedResources;
	}

	/**
	 * Exposes the injected instruction mapper.
	 */
	public BlockInstructionsMapper getBlockInstructionsMapper() {
		return blockInstructionsMapper;
	}

	/**
	 * Must be called before getStep or getStepType, since both pass work to this mapper.
	 */
	public void setBlockInstructionsMapper(
			BlockInstructionsMapper blockInstructionsMapper) {
		this.blockInstructionsMapper = blockInstructionsMapper;
	}

	/**
	 * @param oagiUtils the OAGIUtils to set
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		// Must be called before any mapping that reads or writes a user area.
		this.oagiUtils = oagiUtils;
	}
}
