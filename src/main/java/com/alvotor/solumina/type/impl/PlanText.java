/*
 * Holds a text value with its type and alteration id. Instances can be copied with clone, which
 * copies the three fields.
 */
package com.alvotor.solumina.type.impl;

public class PlanText implements Cloneable {

    private String textType = null;
    /**
     * Capitalised field name: the constructor needs this.Text because its parameter has the same
     * name, while setText can assign Text directly because its parameter differs in case.
     */
    private String Text = null;
    private String altId = null;

    public PlanText(String textType, String Text, String altId) {
        this.textType = textType;
        this.altId = altId;
        this.Text = Text;
    }

    public Object clone() {
        try {
            PlanText planTextClone = (PlanText) super.clone();
            return  planTextClone;
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
    
    public String getAltId() {
        return altId;
    }

    public void setAltId(String altId) {
        this.altId = altId;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }
    
}
