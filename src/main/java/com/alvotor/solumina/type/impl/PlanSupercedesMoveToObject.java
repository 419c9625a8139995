/*
 * Carries an order id and three string values, set by the constructor and changeable through
 * setters. Instances can be copied with clone.
 */
package com.alvotor.solumina.type.impl;

public class PlanSupercedesMoveToObject implements Cloneable  {
    
    private String orderId = null;
    private String isWorked = null;
    private String wasAltered = null;
    private String hasDisp = null;

    public PlanSupercedesMoveToObject(String orderId, String isWorked, String wasAltered, String hasDisp) {
        this.orderId = orderId;
        this.isWorked = isWorked;
        this.wasAltered = wasAltered;
        this.hasDisp = hasDisp;
    }

    /**
     * Object.clone copies the four fields, so the copy shares the same String instances, which
     * cannot change. The catch cannot trigger while the class implements Cloneable.
     */
    public Object clone() {
        try {
            PlanSupercedesMoveToObject planTextClone = (PlanSupercedesMoveToObject) super.clone();
            return  planTextClone;
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
    
    public String getHasDisp() {
        return hasDisp;
    }

    public void setHasDisp(String hasDisp) {
        this.hasDisp = hasDisp;
    }

    public String getIsWorked() {
        return isWorked;
    }

    public void setIsWorked(String isWorked) {
        this.isWorked = isWorked;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getWasAltered() {
        return wasAltered;
    }

    public void setWasAltered(String wasAltered) {
        this.wasAltered = wasAltered;
    }
}
