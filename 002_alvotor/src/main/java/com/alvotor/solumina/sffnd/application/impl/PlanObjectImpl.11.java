package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.type.impl.Buyoff;
import com.alvotor.solumina.type.impl.DataCollection;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.OperationText;
import com.alvotor.solumina.type.impl.Part;
import com.alvotor.solumina.type.impl.PlanChangeJavaImpl;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.ProcessType;
import com.alvotor.solumina.type.impl.Skill;
import com.alvotor.solumina.type.impl.Step;
import com.alvotor.solumina.type.impl.StepMmObjects;
import com.alvotor.solumina.type.impl.StepText;
import com.alvotor.solumina.type.impl.Tool;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Copies one operation and the rows tied to it from a source plan into a destination plan, and
 * records the change as a single "OPER" "INSERT" entry appended to the change list.
 */
public class PlanObjectImpl implements IPlanObject {

	@Override
	public void insertOperation(PlanType destination,
			PlanType sourceParameter, Operation operationSource, Number position,
			Number operationKeyParameter, List change) {
		int stepIndex = 0;
		int index = 0;
		int pass = 0;
		boolean breakLoop;
		boolean operationFound;
		int opIndex = 0;
		int operationTextLength;
		int stepTextLength;
		int stepsLength;
		boolean suppresssql = true;
		PlanChangeJavaImpl planChanges = new PlanChangeJavaImpl();
		Number localOperationKey = null;
		Number localStepKey = null;

		planChanges.setClassP("OPER");
		planChanges.setAction(StringUtils.upperCase("Insert"));
		planChanges.setAltId(operationSource.getAltId());
		planChanges.setOperKey(operationKeyParameter);
		planChanges.setKey1(operationSource.getOperNo());
		planChanges.setKey2(operationSource.getTitle());
		planChanges.setKey3(operationSource.getExecutionOrder());
		planChanges.setDisplayField(operationSource.getOperNo());

		int operationLength = destination.getOperations().size();
		// Position 1 inserts at the front; any other position walks forward from index 0 and ends
		// at the last reachable slot, or at operationLength when there is no next value.
		if (position.intValue() == 1) {
			if (operationLength > 0) {
				index = 0;
			}
		} else
			for (pass = 0; pass < operationLength; pass++)
				index = nvl(hasNextValue(index, destination),
						operationLength);

		opIndex = index;
		breakLoop = false;
		// This loop stops at the first destination operation whose key is null or not smaller than
		// the source key at the same index, so the new operation lands before it. It reads
		// sourceParameter at the same index, so the source must have at least as many operations
		// as the destination slots visited.
		for (opIndex = index; 
		(opIndex < destination.getOperations().size())
		&& (((Operation) destination.getOperations().get(opIndex)).getOperKey() != null)
		&& !breakLoop; opIndex++) {
			Operation sourceOper = (Operation) sourceParameter.getOperations()
					.get(opIndex);
			Operation destOper = (Operation) destination.getOperations()
					.get(opIndex);

			if (sourceOper.getOperKey().intValue() > destOper.getOperKey()
					.intValue())
				index = nvl(hasNextValue(opIndex, destination),
						operationLength);
			else {
				breakLoop = true;
			}
		}

		// An index at or past the end appends, because List.add(int, E) would reject an index
		// greater than the size.
		if (destination.getOperations().size() <= index)
			destination.getOperations().add(operationSource);
		else {
			destination.getOperations().add(index, operationSource);
		}
		operationFound = false;
		operationTextLength = sourceParameter.getOperationTexts().size();
		// The position search above leaves a value in index that is not valid for the text list,
		// so it is reset before the scan.
		if (operationTextLength > 0) {
			index = 0;
		}

		for (; index < operationTextLength; index++) {
			List source = sourceParameter.getOperationTexts();
			ListIterator localOperationTextIterator = source
					.listIterator(index);
			Number operationKey = null;
			OperationText row = null;
			if (localOperationTextIterator.hasNext()) {
				row = (OperationText) localOperationTextIterator.next();
				operationKey = row.getOperKey();
				// Operation texts are matched by intValue(), so keys of different Number types
				// still compare equal.
				if (operationKey.intValue() == operationKeyParameter.intValue()) {
					insertOperationText(destination, sourceParameter, row,
							new Integer(index), change, suppresssql);
					operationFound = true;
				} else if (operationFound) {
					break;
				}

			}

		}

		// The returned index is fed into the next copy phase, but each phase resets it to 0 when
		// its own source list is non-empty, so it only carries over when a list is empty.
		index = insertOperProcessAndSkill(destination, sourceParameter,
				operationKeyParameter, change, index, suppresssql);

		// A step key of -1 selects the operation-level buyoffs, data collections, parts, tools and
		// images, as opposed to rows that belong to a step.
		localStepKey = NumberUtils.INTEGER_MINUS_ONE;
		localOperationKey = operationKeyParameter;

		index = insertOperationComponents(destination, sourceParameter, change, index, suppresssql, localOperationKey, localStepKey);

		operationFound = false;
		stepsLength = sourceParameter.getSteps().size();
		if (stepsLength > 0) {
			stepIndex = 0;
		}

		for (; stepIndex < stepsLength; stepIndex++) {
			List source = sourceParameter.getSteps();
			ListIterator localStepsIterator = source.listIterator(stepIndex);
			// Defaults to -1 so that, if no row is read, the key is compared against -1 rather
			// than dereferencing a null.
			Number operationKey = NumberUtils.INTEGER_MINUS_ONE;
			Step step = null;
			if (localStepsIterator.hasNext()) {
				step = (Step) localStepsIterator.next();
				operationKey = step.getOperkey();
			}
			if (operationKey.intValue() == localOperationKey.intValue()) {
				insertStep(destination, sourceParameter, step, new Integer(
						stepIndex), change, suppresssql);
				operationFound = true;
				if (step != null) {
					localStepKey = step.getStepKey();
					// From here on, the operation and step keys come from the step just copied, so
					// the step text and component searches below match rows of that step.
					localOperationKey = step.getOperkey();
				}

				boolean recordFound = false;

				stepTextLength = sourceParameter.getStepTexts().size();
				if (stepTextLength > 0) {
					index = 0;
				}

				for (; index < stepTextLength; index++) {
					List stepText = sourceParameter.getStepTexts();
					ListIterator localStepTextsIterator = stepText
							.listIterator(index);
					Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
					Number operationKey1 = NumberUtils.INTEGER_MINUS_ONE;
					StepText row = null;
					if (localStepTextsIterator.hasNext()) {
						row = (StepText) localStepTextsIterator.next();
						operationKey1 = row.getOperKey();
						stepKey = row.getStepKey();
					}
					// Step texts are matched on both operation key and step key; a row matching
					// only one of them does not count.
					if ((operationKey1.intValue() == localOperationKey
							.intValue())
							&& (stepKey.intValue() == localStepKey.intValue())) {
						insertStepText(destination, sourceParameter, row,
								new Integer(stepIndex), change, suppresssql);
						recordFound = true;
					} else if (recordFound) {
						break;
					}
				}

				// Step components are inserted at the step's position (stepIndex), not at their
				// own index in the source lists.
				index = insertStepComponents( destination, sourceParameter, change, stepIndex, index, suppresssql, localOperationKey, localStepKey); 
			} else if (operationFound) {
				break;
			}

		}

		// The follow-up actions are queued on the change entry before it is appended to the change
		// list, so they run with this insert.
		addToPlanChange(destination, sourceParameter, operationSource, planChanges);
		change.add(planChanges);
	}

	/**
	 * Copies process types and then skills whose operation key equals operationKeyParameter, and
	 * returns the index where the skill scan stopped.
	 */
	protected int insertOperProcessAndSkill(PlanType destination, PlanType sourceParameter,
			Number operationKeyParameter, List change, int index,
			boolean suppresssql) {
		boolean operationFound;
		int processTypesLength = sourceParameter.getProcessTypes().size();
		operationFound = false;
		if (processTypesLength > 0) {
			index = 0;
		}
		for (; index < processTypesLength; index++) {
			List source = sourceParameter.getProcessTypes();
			ListIterator localProcessTypeIterator = source
					.listIterator(index);
			Number operationKey = null;
			if (localProcessTypeIterator.hasNext()) {
				ProcessType row = (ProcessType) localProcessTypeIterator
						.next();
				operationKey = row.getOperKey();
				if (operationKey.intValue() == operationKeyParameter
						.intValue()) {
					insertProcessType(destination, sourceParameter, row,
							new Integer(index), change, suppresssql);
					operationFound = true;
				} else if (operationFound) {
					break;
				}
			}
		}
		operationFound = false;

		int skillsLength = sourceParameter.getSkills().size();
		if (skillsLength > 0) {
			index = 0;
		}
		for (; index < skillsLength; index++) {
			List source = sourceParameter.getSkills();
			ListIterator localSkillsIterator = source.listIterator(index);
			Number operationKey = null;
			if (localSkillsIterator.hasNext()) {
				Skill row = (Skill) localSkillsIterator.next();
				operationKey = row.getOperKey();
				if (operationKey.intValue() == operationKeyParameter
						.intValue()) {
					insertSkill(destination, sourceParameter, row,
							new Integer(index), change, suppresssql);
					operationFound = true;
				} else if (operationFound) {
					// Stops at the first skill of another operation after a match and returns that
					// row's index, not the end of the list.
					return index;
				}
			}
		}
		return index;
	}

	/**
	 * Copies operation-level buyoffs, data collections, parts, tools and images, meaning rows
	 * whose operation and step keys equal the given ones. Each list is scanned separately and each
	 * row is inserted at its own source index.
	 */
	protected int insertOperationComponents(PlanType destination,
			PlanType sourceParameter, List change, int index,
			boolean suppresssql, Number localOperationKey, Number localStepKey)
			 {
		boolean recordFound;
		int buyoffLength;

		recordFound = false;
		buyoffLength = sourceParameter.getBuyoffs().size();
		if (buyoffLength > 0) {
			index = 0;
		}

		for (; index < buyoffLength; index++) {
			List source = sourceParameter.getBuyoffs();
			ListIterator localBuyoffsIterator = source.listIterator(index);
			// -1 defaults keep the comparison below free of nulls when the iterator is empty,
			// although hasNext() is always true here because index is less than the size.
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey = NumberUtils.INTEGER_MINUS_ONE;
			if (localBuyoffsIterator.hasNext()) {
				Buyoff row = (Buyoff) localBuyoffsIterator.next();
				operationKey = row.getOperKey();
				stepKey = row.getStepKey();

				if ((operationKey.intValue() == localOperationKey.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertBuyoff(destination, sourceParameter, row,
							new Integer(index), change, suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}
		}
		recordFound = false;

		int datColsLength = sourceParameter.getDataCollections().size();
		if (datColsLength > 0) {
			index = 0;
		}

		for (; index < datColsLength; index++) {
			List source = sourceParameter.getDataCollections();
			ListIterator localDatColsIterator = source.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey = NumberUtils.INTEGER_MINUS_ONE;
			if (localDatColsIterator.hasNext()) {
				DataCollection row = (DataCollection) localDatColsIterator
						.next();
				operationKey = row.getOperKey();
				stepKey = row.getStepKey();
				if ((operationKey.intValue() == localOperationKey.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertDataCollection(destination, sourceParameter, row,
							new Integer(index), change, suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}
		}
		recordFound = false;

		int partsLength = sourceParameter.getParts().size();
		if (partsLength > 0) {
			index = 0;
		}

		for (; index < partsLength; index++) {
			List source = sourceParameter.getParts();
			ListIterator localPartsIterator = source.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey = NumberUtils.INTEGER_MINUS_ONE;
			if (localPartsIterator.hasNext()) {
				Part row = (Part) localPartsIterator.next();
				operationKey = row.getOperKey();
				stepKey = row.getStepKey();
				if ((operationKey.intValue() == localOperationKey.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertPart(destination, sourceParameter, row, new Integer(
							index), change, suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}

		}

		recordFound = false;

		int toolsLength = sourceParameter.getTools().size();
		if (toolsLength > 0) {
			index = 0;
		}

		for (; index < toolsLength; index++) {
			List source = sourceParameter.getTools();
			ListIterator localToolsIterator = source.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey = NumberUtils.INTEGER_MINUS_ONE;
			if (localToolsIterator.hasNext()) {
				Tool row = (Tool) localToolsIterator.next();
				operationKey = row.getOperKey();
				stepKey = row.getStepKey();
				if ((operationKey.intValue() == localOperationKey
						.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertTool(destination, sourceParameter, row,
							new Integer(index), change, suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}

		}

		recordFound = false;

		int imageListsLength = sourceParameter.getImageList().size();
		if (imageListsLength > 0) {
			index = 0;
		}

		for (; index < imageListsLength; index++) {
			List source = sourceParameter.getImageList();
			ListIterator localImageListsIterator = source.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey = NumberUtils.INTEGER_MINUS_ONE;
			if (localImageListsIterator.hasNext()) {
				StepMmObjects row = (StepMmObjects) localImageListsIterator
						.next();
				operationKey = row.getOperKey();
				stepKey = row.getStepKey();

				if ((operationKey.intValue() == localOperationKey.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertImageList(destination, sourceParameter, row,
							new Integer(index), change, suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}

		}
		return index;
	}

	/**
	 * Copies the buyoffs, data collections, images, parts and tools of one step. Unlike
	 * insertOperationComponents, every row is passed stepIndex as its position.
	 */
	protected int insertStepComponents( PlanType destination, PlanType sourceParameter,
			List change, int stepIndex, int index, boolean suppresssql,
			Number localOperationKey, Number localStepKey) {
		boolean recordFound;
		int buyoffsLength;
		recordFound = false;
		buyoffsLength = sourceParameter.getBuyoffs().size();
		if (buyoffsLength > 0) {
			index = 0;
		}

		for (; index < buyoffsLength; index++) {
			List stepText = sourceParameter.getBuyoffs();
			ListIterator localBuyoffsIterator = stepText
					.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey1 = NumberUtils.INTEGER_MINUS_ONE;
			if (localBuyoffsIterator.hasNext()) {
				Buyoff row = (Buyoff) localBuyoffsIterator.next();
				operationKey1 = row.getOperKey();
				stepKey = row.getStepKey();

				if ((operationKey1.intValue() == localOperationKey
						.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertBuyoff(destination, sourceParameter, row, new Integer(stepIndex), change,
							suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}
		}

		recordFound = false;

		int datsColsLength = sourceParameter.getDataCollections().size();
		if (datsColsLength > 0) {
			index = 0;
		}

		for (; index < datsColsLength; index++) {
			List datsCol = sourceParameter.getDataCollections();
			ListIterator datsColIterator = datsCol.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey1 = NumberUtils.INTEGER_MINUS_ONE;
			if (datsColIterator.hasNext()) {
				DataCollection row = (DataCollection) datsColIterator.next();
				operationKey1 = row.getOperKey();
				stepKey = row.getStepKey();
				if ((operationKey1.intValue() == localOperationKey
						.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertDataCollection(destination, sourceParameter, row, new Integer(stepIndex), change,
							suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}

		}

		recordFound = false;

		int imageListLength = sourceParameter.getImageList().size();
		if (imageListLength > 0) {
			index = 0;
		}

		for (; index < imageListLength; index++) {
			List imageList = sourceParameter.getImageList();
			ListIterator imageListsIterator = imageList.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey1 = NumberUtils.INTEGER_MINUS_ONE;
			if (imageListsIterator.hasNext()) {
				StepMmObjects row = (StepMmObjects) imageListsIterator
						.next();
				operationKey1 = row.getOperKey();
				stepKey = row.getStepKey();
				if ((operationKey1.intValue() == localOperationKey
						.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertImageList(destination, sourceParameter, row, new Integer(stepIndex), change,
							suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}

		}

		recordFound = false;

		int partLength = sourceParameter.getParts().size();
		if (partLength > 0) {
			index = 0;
		}

		for (; index < partLength; index++) {
			List part = sourceParameter.getParts();
			ListIterator partIterator = part.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey1 = NumberUtils.INTEGER_MINUS_ONE;
			if (partIterator.hasNext()) {
				Part row = (Part) partIterator.next();
				operationKey1 = row.getOperKey();
				stepKey = row.getStepKey();
				if ((operationKey1.intValue() == localOperationKey
						.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertPart(destination, sourceParameter, row, new Integer(stepIndex), change, suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}

		}

		recordFound = false;

		int toolLength = sourceParameter.getTools().size();
		if (toolLength > 0) {
			index = 0;
		}

		for (; index < toolLength; index++) {
			List tool = sourceParameter.getTools();
			ListIterator toolIterator = tool.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey1 = NumberUtils.INTEGER_MINUS_ONE;
			if (toolIterator.hasNext()) {
				Tool row = (Tool) toolIterator.next();
				operationKey1 = row.getOperKey();
				stepKey = row.getStepKey();
				if ((operationKey1.intValue() == localOperationKey
						.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertTool(destination, sourceParameter, row, new Integer(
							stepIndex), change, suppresssql);
					recordFound = true;
				} else if (recordFound) {
					// Returns the index of the first tool past the step's block. Otherwise it
					// returns toolLength, or the incoming value when there are no tools.
					return index;
				}
			}
		}
		return index;
	}

	/**
	 * Queues three runnables in order: turn on the reference designator check bypass, copy the
	 * operation to the order, and then turn the bypass off again. The order matters because the
	 * copy must run while the flag is true.
	 */
	protected void addToPlanChange(PlanType destination ,PlanType sourceParameter, Operation operationSource,
			PlanChangeJavaImpl planChanges) {
		Class[] argumentTypes;
		Object[] preCopyOperationToWidArgs;
		Class[] copyOperationToWidArgumentTypes;
		Object[] copyOperationToWidArguments;
		Object[] postCopyOperationToWidArgs;
		argumentTypes = new Class[] { Boolean.class };

		preCopyOperationToWidArgs = new Object[] { new Boolean(true) };

		planChanges
				.addRunnable(
						"com.alvotor.common.security.context.UserContext",
						"setIgnoreReferenceDesignatorCheckFlag", argumentTypes,
						preCopyOperationToWidArgs);

		// These types must match the eleven arguments below one to one, in order, or the
		// reflective lookup of copyOperationToWid would not find the method.
		copyOperationToWidArgumentTypes = new Class[] { String.class,
				Number.class, Number.class, Number.class, Number.class,
				String.class, Number.class, String.class, String.class,
				String.class, String.class };
		// The operation key is passed twice, once as the source operation and once as the target
		// operation. The destination order id is the target of the copy.
		copyOperationToWidArguments = new Object[] { sourceParameter.getPlanId(),
				sourceParameter.getPlanVersion(), sourceParameter.getPlanRevision(),
				sourceParameter.getPlanAlterations(), operationSource.getOperKey(),
				destination.getOrderId(), operationSource.getOperKey(), operationSource.getOperNo(),
				"Y", operationSource.getTitle(), "propagate" };

		planChanges.addRunnable(
				"com.alvotor.solumina.sfpl.application.IOperation",
				"copyOperationToWid", copyOperationToWidArgumentTypes,
				copyOperationToWidArguments);

		postCopyOperationToWidArgs = new Object[] { new Boolean(false) };

		planChanges
				.addRunnable(
						"com.alvotor.common.security.context.UserContext",
						"setIgnoreReferenceDesignatorCheckFlag", argumentTypes,
						postCopyOperationToWidArgs);
	}

}
