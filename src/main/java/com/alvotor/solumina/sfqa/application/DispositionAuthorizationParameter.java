/*
 * Holds the inputs of a disposition authorization in one mutable object with twenty-five fields
 * and no logic. The fields are filled either all at once by the full constructor or one at a time
 * through setters after the empty constructor. Each getter returns its stored field and each
 * setter replaces it, so any value never set stays null. The fields have package access, so code
 * in the same package can read or write them directly, without the accessors.
 */
package com.alvotor.solumina.sfqa.application;

public class DispositionAuthorizationParameter {
	String partNumber;
    String partChange;
    String orderNumber;
    String operationNumber;
    String rejectLocation;
    String rejectDepartment;
    String rejectCenter;
    /**
     * affectedQuantity and discrepancyLineNumber are the only fields that are not Strings. Both
     * are typed as Number, so any Number subclass is accepted and no range is checked.
     */
    Number affectedQuantity;
    String notes;
    /**
     * The constructor, getProecess and setProecess all use the name proecess, so renaming the
     * field means changing all three.
     */
    String proecess;
    String symptom;
    String defect;
    String cause;
    String dispositionType;
    String dispositionInstructionType;
    String appendToOperationNumber;
    String appendToStepNumber;
    String dispositionInstructionRTFText;
    String dispositionInstructionText;
    /**
     * includeManufacturingBuyoff, includeQaBuyoff and completeCurrentTask are Strings, not
     * booleans, and nothing in this class limits their values.
     */
    String includeManufacturingBuyoff;
    String includeQaBuyoff;
    String completeCurrentTask;
    /**
     * discrepancyId, discrepancyLineNumber and blockType also appear in DispositionParameter, but
     * the two classes share no supertype besides Object.
     */
    String discrepancyId;
    Number discrepancyLineNumber;
    String blockType;

    /**
     * Stores each argument as given, with no null or range check. Because nearly all arguments are
     * Strings, passing two of them in swapped positions still compiles and silently fills the
     * wrong fields.
     */
    public DispositionAuthorizationParameter(String partNumber, String partChange, String orderNumber, String operationNumber,
            String rejectLocation, String rejectDepartment, String rejectCenter, Number affectedQuantity, String notes,
            String proecess, String symptom, String defect, String cause, String dispositionType,
            String dispositionInstructionType, String appendToOperationNumber, String appentToStepNumber,
            String dispositionInstructionRTFText, String dispositionInstructionText, String includeManufacturingBuyoff,
            String includeQaBuyoff, String completeCurrentTask, String discrepancyId, Number discrepancyLineNumber,
            String blockType) {
        super();
        this.partNumber = partNumber;
        this.partChange = partChange;
        this.orderNumber = orderNumber;
        this.operationNumber = operationNumber;
        this.rejectLocation = rejectLocation;
        this.rejectDepartment = rejectDepartment;
        this.rejectCenter = rejectCenter;
        this.affectedQuantity = affectedQuantity;
        this.notes = notes;
        this.proecess = proecess;
        this.symptom = symptom;
        this.defect = defect;
        this.cause = cause;
        this.dispositionType = dispositionType;
        this.dispositionInstructionType = dispositionInstructionType;
        this.appendToOperationNumber = appendToOperationNumber;
        // The parameter is spelled appentToStepNumber but is stored in appendToStepNumber, the
        // field that getAppendToStepNumber reads.
        this.appendToStepNumber = appentToStepNumber;
        this.dispositionInstructionRTFText = dispositionInstructionRTFText;
        this.dispositionInstructionText = dispositionInstructionText;
        this.includeManufacturingBuyoff = includeManufacturingBuyoff;
        this.includeQaBuyoff = includeQaBuyoff;
        this.completeCurrentTask = completeCurrentTask;
        this.discrepancyId = discrepancyId;
        this.discrepancyLineNumber = discrepancyLineNumber;
        this.blockType = blockType;
    }
    /**
     * Leaves all twenty-five fields null until setters assign them.
     */
    public DispositionAuthorizationParameter() {
        super();
    }
    public String getPartNumber() {
        return partNumber;
    }
    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }
    public String getPartChange() {
        return partChange;
    }
    public void setPartChange(String partChange) {
        this.partChange = partChange;
    }
    public String getOrderNumber() {
        return orderNumber;
    }
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
    public String getOperationNumber() {
        return operationNumber;
    }
    public void setOperationNumber(String operationNumber) {
        this.operationNumber = operationNumber;
    }
    public String getRejectLocation() {
        return rejectLocation;
    }
    public void setRejectLocation(String rejectLocation) {
        this.rejectLocation = rejectLocation;
    }
    public String getRejectDepartment() {
        return rejectDepartment;
    }
    public void setRejectDepartment(String rejectDepartment) {
        this.rejectDepartment = rejectDepartment;
    }
    public String getRejectCenter() {
        return rejectCenter;
    }
    public void setRejectCenter(String rejectCenter) {
        this.rejectCenter = rejectCenter;
    }
    public Number getAffectedQuantity() {
        return affectedQuantity;
    }
    /**
     * Stores null, zero or negative quantities unchanged.
     */
    public void setAffectedQuantity(Number affectedQuantity) {
        this.affectedQuantity = affectedQuantity;
    }
    public String getNotes() {
        return notes;
    }
    public void setNotes(String notes) {
        this.notes = notes;
    }
    public String getProecess() {
        return proecess;
    }
    public void setProecess(String proecess) {
        this.proecess = proecess;
    }
    public String getSymptom() {
        return symptom;
    }
    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }
    public String getDefect() {
        return defect;
    }
    public void setDefect(String defect) {
        this.defect = defect;
    }
    public String getCause() {
        return cause;
    }
    public void setCause(String cause) {
        this.cause = cause;
    }
    public String getDispositionType() {
        return dispositionType;
    }
    public void setDispositionType(String dispositionType) {
        this.dispositionType = dispositionType;
    }
    public String getDispositionInstructionType() {
        return dispositionInstructionType;
    }
    public void setDispositionInstructionType(String dispositionInstructionType) {
        this.dispositionInstructionType = dispositionInstructionType;
    }
    public String getAppendToOperationNumber() {
        return appendToOperationNumber;
    }
    public void setAppendToOperationNumber(String appendToOperationNumber) {
        this.appendToOperationNumber = appendToOperationNumber;
    }
    public String getAppendToStepNumber() {
        return appendToStepNumber;
    }
    /**
     * Writes the same appendToStepNumber field that the constructor fills from its
     * appentToStepNumber argument.
     */
    public void setAppendToStepNumber(String appentToStepNumber) {
        this.appendToStepNumber = appentToStepNumber;
    }
    public String getDispositionInstructionText() {
        return dispositionInstructionText;
    }
    public void setDispositionInstructionText(String dispositionInstructionText) {
        this.dispositionInstructionText = dispositionInstructionText;
    }
    public String getIncludeManufacturingBuyoff() {
        return includeManufacturingBuyoff;
    }
    public void setIncludeManufacturingBuyoff(String includeManufacturingBuyoff) {
        this.includeManufacturingBuyoff = includeManufacturingBuyoff;
    }
    public String getIncludeQaBuyoff() {
        return includeQaBuyoff;
    }
    public void setIncludeQaBuyoff(String includeQaBuyoff) {
        this.includeQaBuyoff = includeQaBuyoff;
    }
    public String getCompleteCurrentTask() {
        return completeCurrentTask;
    }
    public void setCompleteCurrentTask(String completeCurrentTask) {
        this.completeCurrentTask = completeCurrentTask;
    }
    public String getDiscrepancyId() {
        return discrepancyId;
    }
    public void setDiscrepancyId(String discrepancyId) {
        this.discrepancyId = discrepancyId;
    }
    public Number getDiscrepancyLineNumber() {
        return discrepancyLineNumber;
    }
    /**
     * Like affectedQuantity, this stores any Number as given, including null.
     */
    public void setDiscrepancyLineNumber(Number discrepancyLineNumber) {
        this.discrepancyLineNumber = discrepancyLineNumber;
    }
    public String getBlockType() {
        return blockType;
    }
    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }
    /**
     * The RTF text is kept apart from dispositionInstructionText. The constructor fills each from
     * its own argument, and setting one leaves the other unchanged.
     */
    public String getDispositionInstructionRTFText() {
        return dispositionInstructionRTFText;
    }
    public void setDispositionInstructionRTFText(String dispositionInstructionRTFText) {
        this.dispositionInstructionRTFText = dispositionInstructionRTFText;
    }

}
