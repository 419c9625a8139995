/*
 * Holds one text entry of an operation: its operation key, update number, text type, text and
 * alteration id. Instances can be copied with clone and matched with a typed equals overload.
 */
package com.alvotor.solumina.type.impl;

import org.apache.commons.lang.StringUtils;

public class OperationText implements Cloneable, OperationComponent {
    private Number operKey = null;
    private Number operUpdtNo = null;
    private String textType = null;
    private String text = null;
    private String altId = null;

    public OperationText(Number operKey,
            Number operUpdtNo,
            String textType,
            String text,
            String altId) {
        this.operKey = operKey;
        this.operUpdtNo = operUpdtNo;
        this.textType = textType;
        this.text = text;
        this.altId = altId;
    }
    
    public OperationText(){
        this.operKey = null;
        this.operUpdtNo = null;
        this.textType = null;
        this.text = null;
        this.altId = null;
    }

    /**
     * Object.clone copies the fields, so the copy shares the same Number and String instances. The
     * catch cannot trigger while the class implements Cloneable.
     */
    public Object clone() {
        try {
            OperationText operationText = (OperationText) super.clone();
            return operationText;
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
    /**
     * Overloads rather than overrides equals(Object), so collections still compare by identity.
     * Matches on the int value of both keys plus a null-safe text type comparison: keys 5L and 5
     * match, and so do 5.7 and 5. A null key on either side gives false.
     */
    public boolean equals(OperationText opt){
        if (opt == null) return false;
        Number optOperKey = opt.getOperKey();
        if (optOperKey != null && operKey != null) {
            return optOperKey.intValue() == operKey.intValue() && StringUtils.equals(opt.getTextType(), this.textType);
        }
        return false;
    }
    
    public String getAltId() {
        return altId;
    }

    public void setAltId(String altId) {
        this.altId = altId;
    }

    public Number getOperKey() {
        return operKey;
    }

    public void setOperKey(Number operKey) {
        this.operKey = operKey;
    }

    public Number getOperUpdtNo() {
        return operUpdtNo;
    }

    public void setOperUpdtNo(Number operUpdtNo) {
        this.operUpdtNo = operUpdtNo;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }
}
