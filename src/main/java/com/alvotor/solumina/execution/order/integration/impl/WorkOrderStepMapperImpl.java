/*
 * Converts between an XML Step element (OAGIS StepType) and a WorkOrderStep model object, in both
 * directions. Inbound, getStep runs constructStepFromXml, which copies the step ID from the XML
 * onto the caller's model and then lets the block instructions mapper read unit-of-work blocks
 * into that step's instruction. Outbound, getStepType builds a fresh StepType and runs
 * convertStepToXml, which writes the header and user area and then lets the same mapper add
 * unit-of-work blocks. The only shared state is the two collaborators injected through setters.
 * Both must be set before the outbound path is used; the inbound path needs only the block
 * instructions mapper.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.execution.order.WorkOrderStep;
import com.alvotor.solumina.execution.order.integration.WorkOrderStepMapper;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.StepUserAreaDocument;
import com.alvotor.solumina.oagis.StepUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.StepID;
import com.alvotor.solumina.planning.plan.integration.BlockInstructionsMapper;

import org.openapplications.oagis.x9.StepType;

/**
 * Holds no per-call state, so one instance can map many steps in turn once its collaborators are
 * set. Every result is built into the object the caller passes in or into a newly created
 * StepType.
 */
public class WorkOrderStepMapperImpl implements WorkOrderStepMapper
{
	/**
	 * Handles unit-of-work blocks in both directions and is called after the header in each path.
	 * It stays null until setBlockInstructionsMapper is called, and any mapping that reaches it
	 * before then fails with a NullPointerException.
	 */
	private BlockInstructionsMapper blockInstructionsMapper;
	/**
	 * Used only by addStepHeaderToXml to wrap the step user area and to write each user
	 * configurable field entry. The XML-to-model path never touches it.
	 */
	private IOAGIUtils oagiUtils;

	// Public Methods
	/**
	 * Retrieves a new order step model object from the incoming XML document Step object.
	 *
	 * @param inStep
	 * @param workOrderStep
	 * @return
	 * @throws Exception
	 */
	public WorkOrderStep getStep(StepType inStep, WorkOrderStep workOrderStep) throws Exception
	{
		// If Step XML is null, just return.
		if (inStep == null)
		{
			// A null Step returns null and leaves the caller's workOrderStep unchanged. Callers
			// must therefore handle a null result instead of expecting their own object back.
			return null;
		}

		// For a non-null inStep, workOrderStep must also be non-null. It is filled in place and
		// returned, and constructStepFromXml always dereferences it to get its step instruction.
		return constructStepFromXml(inStep, workOrderStep);
	}

	// Protected Methods
	/**
	 * Constructs a new order step model object from the XML document Step object.
	 *
	 * @param inStep
	 * @param workOrderStep
	 * @return
	 * @throws Exception
	 */
	protected WorkOrderStep constructStepFromXml(StepType inStep, WorkOrderStep workOrderStep) throws Exception
	{
		// Extract Step Header fields from Step XML and add them to the model object.
		extractStepHeaderFromXml(inStep, workOrderStep);

		// Extract any unit of work blocks from Step XML and add them to the model object.
		this.blockInstructionsMapper.extractUnitOfWorkFromXml(inStep, workOrderStep.getStepInstruction());

		// The returned object is the same instance the caller passed in, not a copy. Any step ID
		// and instruction blocks read from the XML are now set on it, while fields the XML does
		// not mention keep their earlier values.
		return workOrderStep;
	}

	/**
	 * Extracts any work order step header fields from the XML and evaluates their values for placement in the order step model object.
	 *
	 * @param inStep
	 * @param workOrderStep
	 */
	protected void extractStepHeaderFromXml(StepType inStep, Step workOrderStep)
	{
		// Step ID
		if (inStep.isSetDocumentID())
		{
			// The step ID changes only when the XML carries a DocumentID; otherwise the model
			// keeps the ID it already had. The raw ID string is wrapped unchanged, so an ID
			// element holding "10" becomes new StepID("10"). The parameter is typed as Step, so
			// this header logic relies only on Step's changeStepId.
			workOrderStep.changeStepId(new StepID(inStep.getDocumentID().getID().getStringValue()));
		}
	}

	/**
	 * Constructs a new order step document Step object from the incoming order step model object.
	 *
	 * @param workOrderStep
	 * @return
	 */
	@Override
	public StepType getStepType(WorkOrderStep workOrderStep)
	{
		// If incoming model object step or its param containers are null, just return, because otherwise
		// we'll be sending the default empty step XML which we really don't want to send under any circumstances.
		if (workOrderStep == null || workOrderStep.getStepId().getStepNumber() == null)
		{
			// Nothing is built for a null step or one whose step ID has no step number. For
			// example, a step whose getStepId().getStepNumber() returns null yields null here, not
			// a StepType with no DocumentID. The model's getStepId() itself must not be null, or
			// this check throws.
			return null;
		}

		// The new StepType comes from the XMLBeans-style factory and starts empty.
		// convertStepToXml fills it and hands the same instance back.
		return convertStepToXml(workOrderStep, StepType.Factory.newInstance());
	}

	/**
	 * @param workOrderStep
	 * @param stepXml
	 * @return
	 */
	protected StepType convertStepToXml(WorkOrderStep workOrderStep, StepType stepXml)
	{
		// Add any Step model object params to the XML document Step object.
		addStepHeaderToXml(workOrderStep, stepXml);

		// Add any Step UnitOfWork model object params to the XML document Step object.
		this.blockInstructionsMapper.addUnitOfWorkToXml(workOrderStep.getStepInstruction(), stepXml);

		// The StepType passed in is the one returned, so a caller may supply a partly built
		// element and have header, user area and unit-of-work content added to it. The header is
		// written first, then the blocks.
		return stepXml;
	}

	/**
	 * Constructs new order step header param models object objects from the incoming order step model object, and adds them to the XML document Step object.
	 *
	 * @param workOrderStep
	 * @param stepXml
	 */
	protected void addStepHeaderToXml(WorkOrderStep workOrderStep, StepType stepXml)
	{
		// Add the Document ID
		if (workOrderStep.getStepId().getStepNumber() != null)
		{
			// The step number is written as the DocumentID's ID string, the reverse of
			// extractStepHeaderFromXml. When reached through getStepType the number is never null,
			// so this check matters only for callers that reach this method directly. Right after
			// this, a UserArea holding a StepUserArea is added to every outgoing step, even when
			// no user configurable field is set.
			stepXml.addNewDocumentID().addNewID().setStringValue(workOrderStep.getStepId().getStepNumber());
		}

		// Add Step User Area
		StepUserAreaType stepUserAreaType = (StepUserAreaType) oagiUtils.addObjectToAnyType(stepXml.addNewUserArea(),
		                                                                                    StepUserAreaDocument.Factory.newInstance().addNewStepUserArea());

		// Add the UserConfigurableFields - only if the work order step model object has some fields set.
		if (workOrderStep.getPlanStepVch1() != null
				|| workOrderStep.getPlanStepVch2() != null
				|| workOrderStep.getPlanStepVch3() != null
				|| workOrderStep.getPlanStepVch4() != null
				|| workOrderStep.getPlanStepVch5() != null
				|| workOrderStep.getPlanStepVch6() != null
				|| workOrderStep.getPlanStepVch7() != null
				|| workOrderStep.getPlanStepVch8() != null
				|| workOrderStep.getPlanStepVch9() != null
				|| workOrderStep.getPlanStepVch10() != null
				|| workOrderStep.getPlanStepVch11() != null
				|| workOrderStep.getPlanStepVch12() != null
				|| workOrderStep.getPlanStepVch13() != null
				|| workOrderStep.getPlanStepVch14() != null
				|| workOrderStep.getPlanStepVch15() != null
				|| workOrderStep.getPlanStepFlag1() != null
				|| workOrderStep.getPlanStepFlag2() != null
				|| workOrderStep.getPlanStepFlag3() != null
				|| workOrderStep.getPlanStepFlag4() != null
				|| workOrderStep.getPlanStepFlag5() != null
				|| workOrderStep.getPlanStepVch255_1() != null
				|| workOrderStep.getPlanStepVch255_2() != null
				|| workOrderStep.getPlanStepVch255_3() != null
				|| workOrderStep.getPlanStepVch4000_1() != null
				|| workOrderStep.getPlanStepVch4000_2() != null
				|| workOrderStep.getOrderOperVch1() != null
				|| workOrderStep.getOrderOperVch2() != null
				|| workOrderStep.getOrderOperVch3() != null
				|| workOrderStep.getOrderOperVch4() != null
				|| workOrderStep.getOrderOperVch5() != null
				|| workOrderStep.getOrderOperVch6() != null
				|| workOrderStep.getOrderOperVch7() != null
				|| workOrderStep.getOrderOperVch8() != null
				|| workOrderStep.getOrderOperVch9() != null
				|| workOrderStep.getOrderOperVch10() != null
				|| workOrderStep.getOrderOperVch11() != null
				|| workOrderStep.getOrderOperVch12() != null
				|| workOrderStep.getOrderOperVch13() != null
				|| workOrderStep.getOrderOperVch14() != null
				|| workOrderStep.getOrderOperVch15() != null
				|| workOrderStep.getOrderOperFlag1() != null
				|| workOrderStep.getOrderOperFlag2() != null
				|| workOrderStep.getOrderOperFlag3() != null
				|| workOrderStep.getOrderOperFlag4() != null
				|| workOrderStep.getOrderOperFlag5() != null
				|| workOrderStep.getOrderOperVch255_1() != null
				|| workOrderStep.getOrderOperVch255_2() != null
				|| workOrderStep.getOrderOperVch255_3() != null
				|| workOrderStep.getOrderOperVch4000_1() != null
				|| workOrderStep.getOrderOperVch4000_2() != null
				|| workOrderStep.getPlanStepNum1() != null
				|| workOrderStep.getPlanStepNum2() != null
				|| workOrderStep.getPlanStepNum3() != null
				|| workOrderStep.getPlanStepNum4() != null
				|| workOrderStep.getPlanStepNum5() != null
				|| workOrderStep.getOrderOperNum1() != null
				|| workOrderStep.getOrderOperNum2() != null
				|| workOrderStep.getOrderOperNum3() != null
				|| workOrderStep.getOrderOperNum4() != null
				|| workOrderStep.getOrderOperNum5() != null
				|| workOrderStep.getOrderOperDate1() != null
				|| workOrderStep.getOrderOperDate2() != null
				|| workOrderStep.getOrderOperDate3() != null
				|| workOrderStep.getOrderOperDate4() != null
				|| workOrderStep.getOrderOperDate5() != null
				|| workOrderStep.getPlanStepDate1() != null
				|| workOrderStep.getPlanStepDate2() != null
				|| workOrderStep.getPlanStepDate3() != null
				|| workOrderStep.getPlanStepDate4() != null
				|| workOrderStep.getPlanStepDate5() != null)
		{
			// The UserConfigurableFields element is created only when at least one getter tested
			// by the condition above returns non-null. A model with every such value null produces
			// an empty StepUserArea with no fields element. A new field added below must also be
			// added to that condition. Otherwise, when it is the only value set, the element is
			// never created and its value is silently dropped.
			UserConfigurableFieldType userConfigurableField = stepUserAreaType.addNewUserConfigurableFields();

			// fields
			if (workOrderStep.getPlanStepVch1() != null)
			{
				// Each plan step value is written under a label that says PlanOper, not PlanStep,
				// and the same label is passed as both name arguments. For example,
				// getPlanStepVch1() returning "A" adds an identifier entry labelled
				// "PlanOperVarChar1" carrying "A".
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getPlanStepVch1(), "PlanOperVarChar1", "PlanOperVarChar1");
			}
			// Each field has its own null check, so any mix of set and unset fields is written. An
			// unset field adds no entry rather than an empty one.
			if (workOrderStep.getPlanStepVch2() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getPlanStepVch2(), "PlanOperVarChar2", "PlanOperVarChar2");
			}
			if (workOrderStep.getPlanStepVch3() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getPlanStepVch3(), "PlanOperVarChar3", "PlanOperVarChar3");
			}
			if (workOrderStep.getPlanStepVch4() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getPlanStepVch4(), "PlanOperVarChar4", "PlanOperVarChar4");
			}
			if (workOrderStep.getPlanStepVch5() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getPlanStepVch5(), "PlanOperVarChar5", "PlanOperVarChar5");
			}
			if (workOrderStep.getPlanStepVch6() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getPlanStepVch6(), "PlanOperVarChar6", "PlanOperVarChar6");
			}
			if (workOrderStep.getPlanStepVch7() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getPlanStepVch7(), "PlanOperVarChar7", "PlanOperVarChar7");
			}
			if (workOrderStep.getPlanStepVch8() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getPlanStepVch8(), "PlanOperVarChar8", "PlanOperVarChar8");
			}
			if (workOrderStep.getPlanStepVch9() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getPlanStepVch9(), "PlanOperVarChar9", "PlanOperVarChar9");
			}
			// Varchar slots 10 to 15 follow the same pattern: getPlanStepVchN maps to
			// "PlanOperVarCharN" with the same digit.
			if (workOrderStep.getPlanStepVch10() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getPlanStepVch10(), "PlanOperVarChar10", "PlanOperVarChar10");
			}
			if (workOrderStep.getPlanStepVch11() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getPlanStepVch11(), "PlanOperVarChar11", "PlanOperVarChar11");
			}
			if (workOrderStep.getPlanStepVch12() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getPlanStepVch12(), "PlanOperVarChar12", "PlanOperVarChar12");
			}
			if (workOrderStep.getPlanStepVch13() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getPlanStepVch13(), "PlanOperVarChar13", "PlanOperVarChar13");
			}
			if (workOrderStep.getPlanStepVch14() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getPlanStepVch14(), "PlanOperVarChar14", "PlanOperVarChar14");
			}
			if (workOrderStep.getPlanStepVch15() != null)
			{
				// Last of the plan varchar slots; flags follow and are converted to strings first.
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getPlanStepVch15(), "PlanOperVarChar15", "PlanOperVarChar15");
			}
			if (workOrderStep.getPlanStepFlag1() != null)
			{
				// Flags are not passed as-is. They are first turned into a String by
				// ConversionUtils.toString, and that string is written as an identifier entry, so
				// the text seen in the XML depends on that conversion.
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderStep.getPlanStepFlag1()), "PlanOperFlag1",
				                                            "PlanOperFlag1");

			}
			if (workOrderStep.getPlanStepFlag2() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderStep.getPlanStepFlag2()), "PlanOperFlag2",
				                                            "PlanOperFlag2");

			}
			if (workOrderStep.getPlanStepFlag3() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderStep.getPlanStepFlag3()), "PlanOperFlag3",
				                                            "PlanOperFlag3");

			}
			if (workOrderStep.getPlanStepFlag4() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderStep.getPlanStepFlag4()), "PlanOperFlag4",
				                                            "PlanOperFlag4");

			}
			// The flag conversion is repeated for each slot. A flag getter returning non-null
			// always produces an entry, even if its converted text is empty.
			if (workOrderStep.getPlanStepFlag5() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderStep.getPlanStepFlag5()), "PlanOperFlag5",
				                                            "PlanOperFlag5");
			}

			// The longer 255- and 4000-sized values go through the text type, not the identifier
			// type used for the varchar slots above.
			if (workOrderStep.getPlanStepVch255_1() != null)
			{
				oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderStep.getPlanStepVch255_1(), "PlanOperText1", "PlanOperText1");
			}

			if (workOrderStep.getPlanStepVch255_2() != null)
			{
				oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderStep.getPlanStepVch255_2(), "PlanOperText2", "PlanOperText2");
			}

			if (workOrderStep.getPlanStepVch255_3() != null)
			{
				oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderStep.getPlanStepVch255_3(), "PlanOperText3", "PlanOperText3");
			}

			// The 4000-sized values continue the 255-sized numbering rather than starting again.
			// getPlanStepVch4000_1 becomes "PlanOperText4" and getPlanStepVch4000_2 becomes
			// "PlanOperText5".
			if (workOrderStep.getPlanStepVch4000_1() != null)
			{
				oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderStep.getPlanStepVch4000_1(), "PlanOperText4", "PlanOperText4");
			}

			if (workOrderStep.getPlanStepVch4000_2() != null)
			{
				oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderStep.getPlanStepVch4000_2(), "PlanOperText5", "PlanOperText5");
			}
			// Order operation text fields are written here, before the order operation varchars.
			// This follows the order of the statements, not the order of the guard condition,
			// which only needs any one value to be non-null. Numbering matches the plan text:
			// 255_1 to 255_3 become OrderOperText1 to 3, and 4000_1 and 4000_2 become
			// OrderOperText4 and 5.
			if (workOrderStep.getOrderOperVch255_1() != null)
			{
				oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderStep.getOrderOperVch255_1(), "OrderOperText1", "OrderOperText1");
			}

			if (workOrderStep.getOrderOperVch255_2() != null)
			{
				oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderStep.getOrderOperVch255_2(), "OrderOperText2", "OrderOperText2");
			}

			if (workOrderStep.getOrderOperVch255_3() != null)
			{
				oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderStep.getOrderOperVch255_3(), "OrderOperText3", "OrderOperText3");
			}

			if (workOrderStep.getOrderOperVch4000_1() != null)
			{
				oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderStep.getOrderOperVch4000_1(), "OrderOperText4", "OrderOperText4");
			}

			if (workOrderStep.getOrderOperVch4000_2() != null)
			{
				oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderStep.getOrderOperVch4000_2(), "OrderOperText5", "OrderOperText5");
			}

			// Order operation varchar slots keep their own prefix, so getOrderOperVch1 maps to
			// "OrderOperVarChar1" through the same identifier call used for the plan varchars.
			if (workOrderStep.getOrderOperVch1() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getOrderOperVch1(), "OrderOperVarChar1", "OrderOperVarChar1");
			}

			if (workOrderStep.getOrderOperVch2() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getOrderOperVch2(), "OrderOperVarChar2", "OrderOperVarChar2");
			}

			if (workOrderStep.getOrderOperVch3() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getOrderOperVch3(), "OrderOperVarChar3", "OrderOperVarChar3");
			}

			if (workOrderStep.getOrderOperVch4() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getOrderOperVch4(), "OrderOperVarChar4", "OrderOperVarChar4");
			}

			if (workOrderStep.getOrderOperVch5() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getOrderOperVch5(), "OrderOperVarChar5", "OrderOperVarChar5");
			}

			if (workOrderStep.getOrderOperVch6() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getOrderOperVch6(), "OrderOperVarChar6", "OrderOperVarChar6");
			}

			if (workOrderStep.getOrderOperVch7() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getOrderOperVch7(), "OrderOperVarChar7", "OrderOperVarChar7");
			}

			if (workOrderStep.getOrderOperVch8() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getOrderOperVch8(), "OrderOperVarChar8", "OrderOperVarChar8");
			}

			if (workOrderStep.getOrderOperVch9() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getOrderOperVch9(), "OrderOperVarChar9", "OrderOperVarChar9");
			}

			// Slots 10 to 15 keep the digit unchanged in the label, as with the plan varchars.
			if (workOrderStep.getOrderOperVch10() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getOrderOperVch10(), "OrderOperVarChar10", "OrderOperVarChar10");
			}

			if (workOrderStep.getOrderOperVch11() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getOrderOperVch11(), "OrderOperVarChar11", "OrderOperVarChar11");
			}

			if (workOrderStep.getOrderOperVch12() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getOrderOperVch12(), "OrderOperVarChar12", "OrderOperVarChar12");
			}

			if (workOrderStep.getOrderOperVch13() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getOrderOperVch13(), "OrderOperVarChar13", "OrderOperVarChar13");
			}

			if (workOrderStep.getOrderOperVch14() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getOrderOperVch14(), "OrderOperVarChar14", "OrderOperVarChar14");
			}

			if (workOrderStep.getOrderOperVch15() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderStep.getOrderOperVch15(), "OrderOperVarChar15", "OrderOperVarChar15");
			}

			// Order operation flags use the same ConversionUtils.toString conversion as the plan
			// flags before being written as identifiers.
			if (workOrderStep.getOrderOperFlag1() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderStep.getOrderOperFlag1()), "OrderOperFlag1",
				                                            "OrderOperFlag1");
			}

			if (workOrderStep.getOrderOperFlag2() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderStep.getOrderOperFlag2()), "OrderOperFlag2",
				                                            "OrderOperFlag2");
			}

			if (workOrderStep.getOrderOperFlag3() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderStep.getOrderOperFlag3()), "OrderOperFlag3",
				                                            "OrderOperFlag3");
			}

			if (workOrderStep.getOrderOperFlag4() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderStep.getOrderOperFlag4()), "OrderOperFlag4",
				                                            "OrderOperFlag4");
			}

			if (workOrderStep.getOrderOperFlag5() != null)
			{
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrderStep.getOrderOperFlag5()), "OrderOperFlag5",
				                                            "OrderOperFlag5");
			}

			// Numeric fields are passed to addUserConfigurableNumberType exactly as the getters
			// return them, without string conversion. Plan step numbers are labelled
			// "PlanOperNumberN".
			if (workOrderStep.getPlanStepNum1() != null)
			{
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderStep.getPlanStepNum1(), "PlanOperNumber1", "PlanOperNumber1");
			}

			if (workOrderStep.getPlanStepNum2() != null)
			{
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderStep.getPlanStepNum2(), "PlanOperNumber2", "PlanOperNumber2");
			}

			if (workOrderStep.getPlanStepNum3() != null)
			{
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderStep.getPlanStepNum3(), "PlanOperNumber3", "PlanOperNumber3");
			}

			if (workOrderStep.getPlanStepNum4() != null)
			{
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderStep.getPlanStepNum4(), "PlanOperNumber4", "PlanOperNumber4");
			}

			if (workOrderStep.getPlanStepNum5() != null)
			{
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderStep.getPlanStepNum5(), "PlanOperNumber5", "PlanOperNumber5");
			}

			// Order operation numbers use the same number call with "OrderOperNumberN" labels.
			// They come after all plan numbers.
			if (workOrderStep.getOrderOperNum1() != null)
			{
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderStep.getOrderOperNum1(), "OrderOperNumber1", "OrderOperNumber1");
			}

			if (workOrderStep.getOrderOperNum2() != null)
			{
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderStep.getOrderOperNum2(), "OrderOperNumber2", "OrderOperNumber2");
			}

			if (workOrderStep.getOrderOperNum3() != null)
			{
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderStep.getOrderOperNum3(), "OrderOperNumber3", "OrderOperNumber3");
			}

			if (workOrderStep.getOrderOperNum4() != null)
			{
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderStep.getOrderOperNum4(), "OrderOperNumber4", "OrderOperNumber4");
			}

			if (workOrderStep.getOrderOperNum5() != null)
			{
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrderStep.getOrderOperNum5(), "OrderOperNumber5", "OrderOperNumber5");
			}

			// Date fields go through addUserConfigurableDateTimeType, with order operation dates
			// written before plan step dates. As with every other group, a null date adds no
			// entry.
			if (workOrderStep.getOrderOperDate1() != null)
			{
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderStep.getOrderOperDate1(), "OrderOperDate1", "OrderOperDate1");
			}

			if (workOrderStep.getOrderOperDate2() != null)
			{
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderStep.getOrderOperDate2(), "OrderOperDate2", "OrderOperDate2");
			}

			if (workOrderStep.getOrderOperDate3() != null)
			{
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderStep.getOrderOperDate3(), "OrderOperDate3", "OrderOperDate3");
			}

			if (workOrderStep.getOrderOperDate4() != null)
			{
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderStep.getOrderOperDate4(), "OrderOperDate4", "OrderOperDate4");
			}

			if (workOrderStep.getOrderOperDate5() != null)
			{
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderStep.getOrderOperDate5(), "OrderOperDate5", "OrderOperDate5");
			}

			// Plan step dates are labelled "PlanOperDateN", following the PlanOper naming used for
			// all plan step fields above.
			if (workOrderStep.getPlanStepDate1() != null)
			{
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderStep.getPlanStepDate1(), "PlanOperDate1", "PlanOperDate1");
			}

			if (workOrderStep.getPlanStepDate2() != null)
			{
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderStep.getPlanStepDate2(), "PlanOperDate2", "PlanOperDate2");
			}

			if (workOrderStep.getPlanStepDate3() != null)
			{
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderStep.getPlanStepDate3(), "PlanOperDate3", "PlanOperDate3");
			}

			if (workOrderStep.getPlanStepDate4() != null)
			{
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderStep.getPlanStepDate4(), "PlanOperDate4", "PlanOperDate4");
			}

			// This is the last field written. Nothing else is added to the user area after the
			// user configurable fields.
			if (workOrderStep.getPlanStepDate5() != null)
			{
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderStep.getPlanStepDate5(), "PlanOperDate5", "PlanOperDate5");
			}

		}

	}

	/**
	 * Returns whatever mapper was injected, which may be null if the setter has not been called.
	 */
	public BlockInstructionsMapper getBlockInstructionsMapper()
	{
		return blockInstructionsMapper;
	}

	/**
	 * Must be called before getStep with a non-null step, and before getStepType with a step that
	 * has a step number. Both paths delegate unit-of-work handling to this mapper. Replacing it
	 * changes how blocks are read and written for every later call on this instance.
	 */
	public void setBlockInstructionsMapper(BlockInstructionsMapper aBlockInstructionsMapper)
	{
		this.blockInstructionsMapper = aBlockInstructionsMapper;
	}

	/**
	 * Required before getStepType can build any StepType, because the header step always uses it
	 * to add the step user area. The XML-to-model path works without it.
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils)
	{
		this.oagiUtils = oagiUtils;
	}
}
