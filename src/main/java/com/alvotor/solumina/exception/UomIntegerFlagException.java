/*
 * Exception carrying seven independent boolean flags, each named for a kind of item or component,
 * which the thrower sets before throwing and the catcher reads through the matching is methods. No
 * constructor is declared, so only the implicit no-argument one exists; it calls
 * DomainObjectException's no-argument constructor and leaves the object id and message null.
 */
package com.alvotor.solumina.exception;

public class UomIntegerFlagException extends DomainObjectException
{
    private static final long serialVersionUID = 4714414184163568422L;
    
    /**
     * Every flag starts false and changes only through its setter; any combination can be true at
     * once, so a catcher has to test each flag it cares about.
     */
    private boolean serialItemError = false;
    private boolean discrepancyItemError = false;
    private boolean discrepancyItemComponentError = false;
    private boolean orderItemError = false;
    private boolean workOrderItemError = false;
    private boolean planItemError = false;
    private boolean planComponentError = false;
    
    /**
     * Setters only store the value; none clears or checks the other flags.
     */
    public void setDiscrepancyItemComponentError(boolean discrepancyItemComponentError) {
        this.discrepancyItemComponentError = discrepancyItemComponentError;
    }
    
    public void setDiscrepancyItemError(boolean discrepancyItemError) {
        this.discrepancyItemError = discrepancyItemError;
    }
    
    public void setOrderItemError(boolean orderItemError) {
        this.orderItemError = orderItemError;
    }
    
    public void setPlanComponentError(boolean planComponentError) {
        this.planComponentError = planComponentError;
    }
    
    public void setPlanItemError(boolean planItemError) {
        this.planItemError = planItemError;
    }
    
    public void setSerialItemError(boolean serialItemError) {
        this.serialItemError = serialItemError;
    }
    
    public void setWorkOrderItemError(boolean workOrderItemError) {
        this.workOrderItemError = workOrderItemError;
    }
    
    public boolean isDiscrepancyItemComponentError() {
        return discrepancyItemComponentError;
    }
    
    public boolean isDiscrepancyItemError() {
        return discrepancyItemError;
    }
    
    public boolean isOrderItemError() {
        return orderItemError;
    }
    
    public boolean isPlanComponentError() {
        return planComponentError;
    }
    
    public boolean isPlanItemError() {
        return planItemError;
    }
    
    public boolean isSerialItemError() {
        return serialItemError;
    }
    
    public boolean isWorkOrderItemError() {
        return workOrderItemError;
    }
}
