/*
 * Describes one attachment action type for a parent object type. Its keys live in an
 * AttachmentActionTypeId, and the other fields hold a description, an external action type, a
 * classification, a data type, viewer settings, a base path with a path delimiter, a file flag,
 * and audit data for who changed it, when and by what action. Values come in through one of the
 * constructors or the setters and leave unchanged through the getters; no method derives or
 * validates anything.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

public class AttachmentActionType implements Serializable {

	private AttachmentActionTypeId id;
    /**
     * Held alongside the id, whose parentObjectType is a plain string; nothing here checks that
     * the two describe the same object type.
     */
    private ObjectTypeDef objectTypeDef;
    private String actionTypeDesc;
    private String extActionType;
    private String classification;
    private String dataType;
    private String pluginViewer;
    private String viewerLocation;
    private String basePath;
    private String pathDelimiter;
    /**
     * Boxed Boolean, so it can be null; unboxing a null into a boolean throws
     * NullPointerException.
     */
    private Boolean fileFlag;
    private String updtUserid;
    /**
     * java.util.Date is mutable, and it is stored and returned as the same reference.
     */
    private Date timeStamp;
    private String lastAction;


    public AttachmentActionType() {
    }

    /**
     * This short form sets only the key, the object type definition, the external action type and
     * the audit fields; the description, classification, data type, viewer, path and file flag
     * fields stay null.
     */
    public AttachmentActionType(
    		AttachmentActionTypeId id, 
    		ObjectTypeDef objectTypeDef, 
    		String extActionType,
            String updtUserid, 
            Date timeStamp, 
            String lastAction) {
        this.id = id;
        this.objectTypeDef = objectTypeDef;
        this.extActionType = extActionType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }
    
    /**
     * Sets every field, including the audit fields updtUserid, timeStamp and lastAction, which the
     * short form also takes.
     */
    public AttachmentActionType(
    		AttachmentActionTypeId id, 
    		ObjectTypeDef objectTypeDef, 
    		String actionTypeDesc, 
    		String extActionType,
            String classification, 
            String dataType, 
            String pluginViewer, 
            String viewerLocation, 
            String basePath, 
            String pathDelimiter, 
            Boolean fileFlag,
            String updtUserid, 
            Date timeStamp, 
            String lastAction) {
        this.id = id;
        this.objectTypeDef = objectTypeDef;
        this.actionTypeDesc = actionTypeDesc;
        this.extActionType = extActionType;
        this.classification = classification;
        this.dataType = dataType;
        this.pluginViewer = pluginViewer;
        this.viewerLocation = viewerLocation;
        this.basePath = basePath;
        this.pathDelimiter = pathDelimiter;
        this.fileFlag = fileFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
     }


    public AttachmentActionTypeId getId() {
        return this.id;
    }

    public void setId(AttachmentActionTypeId id) {
        this.id = id;
    }

    public ObjectTypeDef getObjectTypeDef() {
        return this.objectTypeDef;
    }

    public void setObjectTypeDef(ObjectTypeDef objectTypeDef) {
        this.objectTypeDef = objectTypeDef;
    }

    public String getActionTypeDesc() {
        return this.actionTypeDesc;
    }

    public void setActionTypeDesc(String actionTypeDesc) {
        this.actionTypeDesc = actionTypeDesc;
    }

    public String getExtActionType() {
        return this.extActionType;
    }

    public void setExtActionType(String extActionType) {
        this.extActionType = extActionType;
    }

    public String getClassification() {
        return this.classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getDataType() {
        return this.dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getPluginViewer() {
        return this.pluginViewer;
    }

    public void setPluginViewer(String pluginViewer) {
        this.pluginViewer = pluginViewer;
    }

    public String getViewerLocation() {
        return this.viewerLocation;
    }

    public void setViewerLocation(String viewerLocation) {
        this.viewerLocation = viewerLocation;
    }

    public String getBasePath() {
        return this.basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    /**
     * Stored as given; this class does not combine it with basePath.
     */
    public String getPathDelimiter() {
        return this.pathDelimiter;
    }

    public void setPathDelimiter(String pathDelimiter) {
        this.pathDelimiter = pathDelimiter;
    }

    /**
     * Returns null when the short constructor was used and setFileFlag was never called.
     */
    public Boolean getFileFlag() {
        return this.fileFlag;
    }

    public void setFileFlag(Boolean fileFlag) {
        this.fileFlag = fileFlag;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

}
