package com.alvotor.solumina.sfor.application;

/**
 * Contract for including or excluding subjects and operations. The overloads layer optional
 * machine, reason, revision, criteria and note arguments.
 */
public interface IWidSubject {

	/**
	 * updates setup required flag
	 * @param orderNumber
	 * @param selectionSequence
	 * @param setupRequired
	 */
	public void includeExcludeWidSubject(String orderNumber,Number selectionSequence,
										 String setupRequired);

    /**
     * Adds the caller's machine id to the three-argument form.
     */
    public void includeExcludeWidSubject(String orderNumber,
                                         Number selectionSequence,
                                         String includeExcludeFlag,
                                         String machineId);

    /**
     * Adds a standard reason, a revision and an includeRequirements switch.
     */
    public void includeExcludeWidSubject(String orderNumber,
                                         Number selectionSequence,
                                         String includeExcludeFlag,
                                         String machineId,
                                         String standardReason,
                                         Number revision,
                                         boolean includeRequirements);

    /**
     * Fullest subject form. It carries separate exclude and include criteria switches plus a
     * free-text note.
     */
    public void includeExcludeWidSubject(String orderNumber,
                                         Number selectionSequence,
                                         String includeExcludeFlag,
                                         String machineId,
                                         String standardReason,
                                         Number revision,
                                         boolean excludeCriteria,
                                         boolean includeCriteria,
                                         String note);

    /**
     * Applies one include or exclude flag to several operations. The operations are passed as a
     * single list string, not as a collection.
     */
    public void includeExcludeMultipleWidSubject(String workOrderId,
                                                 String operationNumberList,
                                                 String includeExcludeFlag);

    /**
     * The default forwards to the six-argument form with null standardReason and revision.
     * Implementations of that form must therefore accept nulls for both.
     */
    public default void includeExcludeMultipleWidSubject(String workOrderId,
                                                 String operationNumberList,
                                                 String includeExcludeFlag,
                                                 String machineId) {
        // The nulls passed here mean "no reason, no revision". This is the only path that leaves
        // both unset.
        includeExcludeMultipleWidSubject(workOrderId, operationNumberList, includeExcludeFlag, machineId, null, null);
    }

    /**
     * Full multi-operation subject form. Both the default method and other implementations route
     * here.
     */
    public void includeExcludeMultipleWidSubject(String workOrderId,
                                                 String operationNumberList,
                                                 String includeExcludeFlag,
                                                 String machineId,
                                                 String standardReason,
                                                 Number revision);

    /**
     * Multi-operation form that also takes an ignoreWarnings value as a String flag.
     */
    public void includeExcludeMultipleOperation(String workOrderId,
                                                String operationNumberList,
                                                String includeExcludeFlag,
                                                String ignoreWarnings);

    /**
     * Adds the machine id to the ignoreWarnings form.
     */
    public void includeExcludeMultipleOperation(String workOrderId,
                                                String operationNumberList,
                                                String includeExcludeFlag,
                                                String ignoreWarnings,
                                                String machineId);

    /**
     * Fullest multi-operation form, adding a standard reason and a revision.
     */
    public void includeExcludeMultipleOperation(String workOrderId,
                                                String operationNumberList,
                                                String includeExcludeFlag,
                                                String ignoreWarnings,
                                                String machineId,
                                                String standardReason,
                                                Number revision);

    /**
     * Identifies the task group by its sequence within the work order.
     */
    public void displayTaskGroupHoldReference(String workOrderId,
                                              Number taskGroupSequence);


    /**
     * Applies to every work-scope operation of the given document form id.
     */
    public void authorizeAllWorkScopeOperations (   String documentFormId,
                                                    String machineId);

	/**
	 * @param orderNumber - order number
	 * @param selectionSequence
     */
    public void updateSubjectStandardFlagsAndDeleteSubject (   String orderNumber,
            								Number selectionSequence);



	/**
	 * Single-operation form carrying a userId where other overloads carry a standardReason. Both
	 * are Strings at the same position, so the argument order must be kept exactly.
	 */
	public void includeExcludeOperation(String workOrderId,
										Number operationSequence,
										String includeExcludeFlag,
										String machineId,
										String userId);


	/**
	 * Single-operation form with a reason, warnings, an executed deviation, a revision and an
	 * excludeStandard switch.
	 */
	public void includeExcludeOperation(String workOrderId,
                                        Number operationSequence,
                                        String includeExcludeFlag,
                                        String machineId,
                                        String standardReason,
                                        String ignoreWarnings,
                                        String excutedDeviation,
                                        Number revision,
                                        boolean excludeStandard);


    /**
     * Extends the previous form with excludeCriteria and a note.
     */
    public void includeExcludeOperation(String workOrderId,
                                        Number operationSequence,
                                        String includeExcludeFlag,
                                        String machineId,
                                        String standardReason,
                                        String ignoreWarnings,
                                        String excutedDeviation,
                                        Number revision,
                                        boolean excludeStandard,
                                        boolean excludeCriteria,
  								        String note);

	/**
 	 * @param workOrderId
 	 * @param operationSequence
 	 * @param includeExcludeFlag
 	 * @param machineId
 	 * @param standardReason
 	 * @param ignoreWarnings
 	 */
	public void includeExcludeOperation(String workOrderId,
                                        Number operationSequence,
                                        String includeExcludeFlag,
                                        String machineId,
                                        String standardReason,
                                        String ignoreWarnings);




}
