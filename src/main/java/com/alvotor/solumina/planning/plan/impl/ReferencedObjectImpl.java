/*
 * Data object describing something a plan refers to, such as a file. It holds an id, type, tag,
 * file name and path, description, notes, BOM line number, and object type and revision. Each
 * value is a plain field. Several fields have both a set and a change method that write the same
 * field, and type can only be written through setType. getFullPath joins the path and file name,
 * and validate accepts any state.
 */
package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.planning.plan.ReferencedObject;

/**
 * An implementation of the ReferencedObject data object.
 */
public class ReferencedObjectImpl  extends SoluminaDataObject implements ReferencedObject {
    private String objectId;
    private String type;
    private String objectTag;
    private String fileName;
    private String filePath;
    private String description;
    private String notes;
    private String bomLineNo;
    private String fileType;
    private String objectType;
    /**
     * Read and written through getObjectRevision and changeObjectRevision, whose names are spelled
     * differently from this field.
     */
    private String objectRevison;
    /**
     * {@inheritDoc}
     */
    public String getObjectRevision(){
        return objectRevison;
    }
    /**
     * {@inheritDoc}
     */    
    public void changeObjectRevision(String objectRevison){
        this.objectRevison = objectRevison;
    }
    /**
     * {@inheritDoc}
     */    
    public String getObjectType(){
        return objectType;
        
    }
    /**
     * {@inheritDoc}
     */    
    public void changeObjectType(String objectType){
        this.objectType = objectType;
    }
    /**
     * {@inheritDoc}
     */    
   
   
    public String getFileType() {
        return fileType;
    }
    /**
     * {@inheritDoc}
     */    
    public void changeFileType(String fileType) {
        this.fileType = fileType;
    }
    
   

    /**
     * {@inheritDoc}
     */    
    public String getNotes(){
    	return notes;
    }
    /**
     * {@inheritDoc}
     */
    public void setNotes(String notes){
    	// Has the same effect as changeNotes; both replace the stored notes.
    	this.notes = notes;
    } 
    /**
     * {@inheritDoc}
     */    
    public void changeNotes(String notes){
    	this.notes = notes;
    }
    /**
     * {@inheritDoc}
     */
    public String getBomLineNo(){
    	return bomLineNo;
    }
    /**
     * {@inheritDoc}
     */    
    public void setBomLineNo(String bomLineNo){
    	this.bomLineNo = bomLineNo;
    }
    /**
     * {@inheritDoc}
     */    
    public boolean validate() {
        // Returns true without checking any field, so every instance passes, even one whose fields
        // are all null.
        return true;
    }
    /**
     * {@inheritDoc}
     */
    public String getObjectId() {
        return objectId;
    }
    /**
     * {@inheritDoc}
     */
    public void changeObjectId(String objectId) {
        this.objectId = objectId;
    }
    /**
     * {@inheritDoc}
     */
    public String getType() {
        return type;
    }
    /**
     * {@inheritDoc}
     */
    public String getObjectTag() {
        return objectTag;
    }
    /**
     * {@inheritDoc}
     */
    public void changeObjectTag(String objectTag) {
        this.objectTag = objectTag;
    }
    /**
     * {@inheritDoc}
     */    
    public void changeDescription(String description) {
        this.description = description;
    }
    /**
     * {@inheritDoc}
     */
    public String getDescription() {
        return description;
    }
    /**
     * {@inheritDoc}
     */
    public void changeFileName(String fileName) {
        this.fileName = fileName;
    }
    /**
     * {@inheritDoc}
     */
    public String getFileName() {
        return fileName;
    }
    /**
     * {@inheritDoc}
     */
    public void changeFilePath(String filePath) {
        this.filePath = filePath;
    }
    /**
     * {@inheritDoc}
     */
    public String getFilePath() {
        return filePath;
    }
    /**
     * {@inheritDoc}
     */
    public String getFullPath() {
        // Joins with a single slash and does not check for a slash already at the end of the path.
        // Path "docs" and name "a.pdf" give "docs/a.pdf". A null part is written as the text
        // "null" by Java string concatenation.
        return filePath + "/" + fileName;
    }
    /**
     * {@inheritDoc}
     */
    public void setObjectId(String objectId) {
        // Writes the same field as changeObjectId.
        this.objectId = objectId;
    }
    /**
     * {@inheritDoc}
     */
    public void setType(String type) {
        this.type = type;
    }
    /**
     * {@inheritDoc}
     */
    public void setTag(String objectTag) {
        // Sets objectTag, the same field that changeObjectTag writes and getObjectTag reads.
        this.objectTag = objectTag;
    }
    /**
     * {@inheritDoc}
     */
    public void setFileName(String fileName) {
        // Writes the same field as changeFileName.
        this.fileName = fileName;
    }
    /**
     * {@inheritDoc}
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    /**
     * {@inheritDoc}
     */
    public void setDescription(String description) {
        // Writes the same field as changeDescription.
        this.description = description;
    }
}
