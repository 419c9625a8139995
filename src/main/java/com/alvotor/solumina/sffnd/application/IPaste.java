/*
 * Declares paste calls that take a source, given as a reference id plus a packed
 * sourceAllParameters string, and a destination given by reference, configuration, block and a
 * plan or order location. The control overloads return nothing, while each pasteControl overload,
 * with a matching parameter list, returns a raw List. Destination operations and steps are passed
 * both as Number keys and as String numbers. Two further calls move image lists between a
 * discrepancy item and a disposition block, and a parser splits the packed parameter string.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.List;

public interface IPaste
{

	/**
	 * Has no destinationTextType. The third control overload adds it after destinationBlockId, and
	 * the first pasteControl overload takes that same list.
	 */
	public void control(String sourceReferenceId, String sourceAllParameters, String destinationReferenceId, String destinationConfiguration, String destinationBlockId,
			String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations, String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber,
			Number destinationStepKey, String destinationStepNumber);

	/**
	 * srcControl, parentObjectId, parentReferenceId and destControl are not used; the call goes on to
	 * the overload without them.
	 */
	public void control(String srcControl, String srcReferenceId, String srcAllParameters, String parentObjectId, String parentReferenceId, 
			String destControl, String destReferenceId, String destConfiguration, String destBlockId, String destTextType, String destPlanId,
			Number destPlanVersion, Number destPlanRevision, Number destPlanAlterations, String destOrderId, Number destOperationKey, String destOperationNumber,
			Number destStepKey, String destStepNumber);

	/**
	 * Same as the first overload with destinationTextType after destinationBlockId.
	 */
	public void control(String sourceReferenceId, String sourceAllParameters, String destinationReferenceId, String destinationConfiguration, String destinationBlockId, String destinationTextType,
			String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations, String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber,
			Number destinationStepKey, String destinationStepNumber);

	/**
	 * Returns a raw List; same as the next overload with no destinationDiscId and
	 * destinationDiscLineNumber.
	 */
	@SuppressWarnings("rawtypes")
	public List pasteControl(String sourceReferenceId, String sourceAllParameters, String destinationReferenceId, String destinationConfiguration, String destinationBlockId, String destinationTextType,
			String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations, String destinationOrderId,
			Number destinationOperationKey,String destinationOperationNumber,Number destinationStepKey,String destinationStepNumber);

	/**
	 * Adds destinationDiscId and destinationDiscLineNumber.
	 */
	@SuppressWarnings("rawtypes")
	public List pasteControl(String sourceReferenceId, String sourceAllParameters, String destinationReferenceId, String destinationConfiguration, String destinationBlockId, String destinationTextType,
			String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations, String destinationOrderId,
			Number destinationOperationKey,String destinationOperationNumber,
			Number destinationStepKey,String destinationStepNumber,String destinationDiscId,Number destinationDiscLineNumber);

	/**
	 * List-returning form of the second control overload, same parameter order.
	 */
	@SuppressWarnings("rawtypes")
	public List pasteControl(String sourceControl, String sourceReferenceId, String sourceAllParameters, String parentObjectId, String parentReferenceId,
			String destinationControl, String destinationReferenceId, String destinationConfiguration, String destinationBlockId, String destinationTextType, String destinationPlanId,
			Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations, String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber,
			Number destinationStepKey, String destinationStepNumber);


	/**
	 * The source is a discrepancy id and line with a reference id. The destination is an order,
	 * operation key and step key with a reference and block id. No plan or text type is taken.
	 */
	public void discItemImageListToDiscItemDispBlock(String sourceDiscId, Number sourceDiscLineNo,
			String sourceReferenceId, String destinationOrderId, Number destinationOperationKey, Number destinationStepKey,String destinationReferenceId,String destinationBlockId);

	/**
	 * Counterpart of the call above with a different order: source reference first, then the
	 * destination discrepancy, line, reference and block, and the source order, operation and step
	 * keys last. Arguments cannot be passed in the same order as above.
	 */
	public void discItemDispBlockImageListToDiscItem(String sourceRefId, String destDiscId, Number destDiscLineNo,		
			String destRefId, String destBlockId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey);


	/**
	 * Takes the same packed sourceAllParameters string that the control and pasteControl overloads
	 * accept, with the delimiter chosen by the caller.
	 */
	@SuppressWarnings("rawtypes")
	public List parseSourceAllParameters(String sourceAllParameters, String delimiter);

}
