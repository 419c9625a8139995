package com.alvotor.solumina.sfor.application;

/**
 * Contract for including or excluding subjects and operations. The overloads layer optional
 * notes, discrepancy, switch, alteration and calledFrom arguments.
 */
public interface IWidSubject {

	/**
	 * updates setup required flag
	 * @param orderId
	 * @param subjectNumber
	 * @param includeExclude
	 */
	public void includeExcludeWidSubject(String orderId,Number subjectNumber,
										 String includeExclude);

    /**
     * Adds notes to the three-argument form.
     */
    public void includeExcludeWidSubject(String orderId,
                                         Number subjectNumber,
                                         String includeExclude,
                                         String notes);

    /**
     * Adds a discrepancyId, a discrepancyLineNo and an includeOrIncludedActiveOperOrIncludedInSubjectExist switch.
     */
    public void includeExcludeWidSubject(String orderId,
                                         Number subjectNumber,
                                         String includeExclude,
                                         String notes,
                                         String discrepancyId,
                                         Number discrepancyLineNo,
                                         boolean includeOrIncludedActiveOperOrIncludedInSubjectExist);

    /**
     * Fullest subject form. It adds a checkOrderBuyoffReadyToCollectFlag switch and an
     * alterationId.
     */
    public void includeExcludeWidSubject(String orderId,
                                         Number subjectNumber,
                                         String includeExclude,
                                         String notes,
                                         String discrepancyId,
                                         Number discrepancyLineNo,
                                         boolean includeOrIncludedActiveOperOrIncludedInSubjectExist,
                                         boolean checkOrderBuyoffReadyToCollectFlag,
                                         String alterationId);

    /**
     * Applies one include or exclude flag to several subjects. The subject numbers are passed as a
     * single list string, not as a collection.
     */
    public void includeExcludeMultipleWidSubject(String orderId,
                                                 String subjectNumberList,
                                                 String includeExclude);

    /**
     * The default forwards to the six-argument form with machineId as notes and null
     * discrepancyId and discrepancyLineNumber. Implementations of that form must therefore accept
     * nulls for both.
     */
    public default void includeExcludeMultipleWidSubject(String workOrderId,
                                                 String operationNumberList,
                                                 String includeExcludeFlag,
                                                 String machineId) {
        // The nulls are discrepancyId and discrepancyLineNumber.
        includeExcludeMultipleWidSubject(workOrderId, operationNumberList, includeExcludeFlag, machineId, null, null);
    }

    /**
     * Full multi-subject form; the default method routes here.
     */
    public void includeExcludeMultipleWidSubject(String orderId,
                                                 String subjectNumberList,
                                                 String includeExclude,
                                                 String notes,
                                                 String discrepancyId,
                                                 Number discrepancyLineNumber);

    /**
     * Multi-operation form that also takes a calledFrom value.
     */
    public void includeExcludeMultipleOperation(String orderId,
                                                String operationKeyList,
                                                String includeExclude,
                                                String calledFrom);

    /**
     * Adds notes to the calledFrom form.
     */
    public void includeExcludeMultipleOperation(String orderId,
                                                String operationKeyList,
                                                String includeExclude,
                                                String calledFrom,
                                                String notes);

    /**
     * Fullest multi-operation form, adding a discrepancyId and a discrepancyLineNumber.
     */
    public void includeExcludeMultipleOperation(String orderId,
                                                String operationKeyList,
                                                String includeExclude,
                                                String calledFrom,
                                                String notes,
                                                String discrepancyId,
                                                Number discrepancyLineNumber);

    /**
     * Shows the task group numbers that include operationKey.
     */
    public void displayTaskGroupHoldReference(String orderId,
                                              Number operationKey);


    /**
     * Closes the work scope hold of orderId, adding notes to its closing notes when given.
     */
    public void authorizeAllWorkScopeOperations (   String orderId,
                                                    String notes);

	/**
	 * @param orderId - order id
	 * @param operationKey
     */
    public void updateSubjectStandardFlagsAndDeleteSubject (   String orderId,
            								Number operationKey);



	public void includeExcludeOperation(String orderId,
										Number operationKey,
										String includeExclude,
										String recordType,
										String alterationId);


	/**
	 * Single-operation form with notes, a discrepancyId, a discrepancyLineNumber and an
	 * includeOrIncludedActiveOperExist switch.
	 */
	public void includeExcludeOperation(String orderId,
                                        Number operationKey,
                                        String includeExclude,
                                        String recordType,
                                        String alterationId,
                                        String notes,
                                        String discrepancyId,
                                        Number discrepancyLineNumber,
                                        boolean includeOrIncludedActiveOperExist);


    /**
     * Extends the previous form with checkOrderBuyoffReadyToCollectFlag and a calledFrom value.
     */
    public void includeExcludeOperation(String orderId,
                                        Number operationKey,
                                        String includeExclude,
                                        String recordType,
                                        String alterationId,
                                        String notes,
                                        String discrepancyId,
                                        Number discrepancyLineNumber,
                                        boolean includeOrIncludedActiveOperExist,
                                        boolean checkOrderBuyoffReadyToCollectFlag,
  								        String calledFrom);

	/**
 	 * @param orderId
 	 * @param operationKey
 	 * @param includeExclude
 	 * @param recordType
 	 * @param alterationId
 	 * @param notes
 	 */
	public void includeExcludeOperation(String orderId,
                                        Number operationKey,
                                        String includeExclude,
                                        String recordType,
                                        String alterationId,
                                        String notes);




}
