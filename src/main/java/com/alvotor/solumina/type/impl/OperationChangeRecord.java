/*
 * Holds one row of change data for an operation: its key and number, its alteration flag, id, type
 * and status, the last action, and difference flags for parts, buyoffs, tools, data collection and
 * image lists. Fields are package-private, so classes in this package can read and write them
 * directly as well as through the accessors. Apart from the image-list flag, the defaults below
 * only matter until the constructor overwrites them.
 */
package com.alvotor.solumina.type.impl;

public class OperationChangeRecord {
    /**
     * These initial values apply before the constructor body runs, and the constructor replaces
     * every one of them except imageListDifference with whatever is passed, including null.
     */
    Number operationKey = null;
    String operationNumber = "";
    String alterationFlag = "";
    String alterationId = "";
    String alterationType = "";
    String operationStatus = "";
    String partDifference = "N";
    String buyoffDifference = "N";
    String toolDifference = "N";
    String dcDifference = "N";
    /**
     * Not a constructor parameter, so each record built through the constructor reports "N" here
     * unless setImageListDifference is called afterwards.
     */
    String imageListDifference = "N";
    String lastAction = "";
    
    /**
     * Arguments are stored in the order listed with no checks. Passing null replaces the "" or "N"
     * default with null, which the getter then returns.
     */
    public OperationChangeRecord(Number operationKey, String operationNumber, String alterationFlag,
            String alterationId, String alterationType, String operationStatus, String partDifference,
            String buyoffDifference, String toolDifference, String dcDifference, String lastAction) {
        super();
        this.operationKey = operationKey;
        this.operationNumber = operationNumber;
        this.alterationFlag = alterationFlag;
        this.alterationId = alterationId;
        this.alterationType = alterationType;
        this.operationStatus = operationStatus;
        this.partDifference = partDifference;
        this.buyoffDifference = buyoffDifference;
        this.toolDifference = toolDifference;
        this.dcDifference = dcDifference;
        this.lastAction = lastAction;
    }

    public Number getOperationKey() {
        return operationKey;
    }

    public void setOperationKey(Number operationKey) {
        this.operationKey = operationKey;
    }

    public String getOperationNumber() {
        return operationNumber;
    }

    public void setOperationNumber(String operationNumber) {
        this.operationNumber = operationNumber;
    }

    public String getAlterationFlag() {
        return alterationFlag;
    }

    public void setAlterationFlag(String alterationFlag) {
        this.alterationFlag = alterationFlag;
    }

    public String getAlterationId() {
        return alterationId;
    }

    public void setAlterationId(String alterationId) {
        this.alterationId = alterationId;
    }

    public String getAlterationType() {
        return alterationType;
    }

    public void setAlterationType(String alterationType) {
        this.alterationType = alterationType;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getPartDifference() {
        return partDifference;
    }

    public void setPartDifference(String partDifference) {
        this.partDifference = partDifference;
    }

    public String getBuyoffDifference() {
        return buyoffDifference;
    }

    public void setBuyoffDifference(String buyoffDifference) {
        this.buyoffDifference = buyoffDifference;
    }

    public String getToolDifference() {
        return toolDifference;
    }

    public void setToolDifference(String toolDifference) {
        this.toolDifference = toolDifference;
    }

    public String getDcDifference() {
        return dcDifference;
    }

    public void setDcDifference(String dcDifference) {
        this.dcDifference = dcDifference;
    }

    public String getImageListDifference() {
        return imageListDifference;
    }

    public void setImageListDifference(String imageListDifference) {
        this.imageListDifference = imageListDifference;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }
    
    
}
