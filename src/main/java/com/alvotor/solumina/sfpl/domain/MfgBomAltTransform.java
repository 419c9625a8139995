package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Plain serializable holder for one alternate-item transformation record on a bill of materials.
 * It does no validation and computes nothing: every field is exactly what was last passed in, and
 * null stays null.
 */
public class MfgBomAltTransform  implements Serializable {
	
	private String 	altTransformationId;
	private String 	bomId;
	private String 	importedBomCompId;
	private String 	altItemId;
	private String 	transformedBomCompId;
	private String 	transformationStatus;
	private String 	notes;
	/**
	 * Date fields keep the reference they are given, and getters return that same object. Mutating
	 * the Date afterwards changes this record too, so pass a fresh instance when the value must
	 * not move.
	 */
	private Date    transformedOn;
	private String 	transformedBy;
	private String  updtUserid;
	private Date 	timeStamp;
	private String 	lastAction;
	
	/*
	 *	DefaultConstructor
	 */
	public MfgBomAltTransform() {
	}
	
	/**
	 * @return the altTransformationId
	 */
	public String getAltTransformationId() {
		return altTransformationId;
	}
	/**
	 * @param altTransformationId the altTransformationId to set
	 */
	public void setAltTransformationId(String altTransformationId) {
		this.altTransformationId = altTransformationId;
	}
	/**
	 * @return the bomId
	 */
	public String getBomId() {
		return bomId;
	}
	/**
	 * @param bomId the bomId to set
	 */
	public void setBomId(String bomId) {
		this.bomId = bomId;
	}
	/**
	 * @return the importedBomCompId
	 */
	public String getImportedBomCompId() {
		return importedBomCompId;
	}
	/**
	 * @param importedBomCompId the importedBomCompId to set
	 */
	public void setImportedBomCompId(String importedBomCompId) {
		this.importedBomCompId = importedBomCompId;
	}
	/**
	 * @return the altItemId
	 */
	public String getAltItemId() {
		return altItemId;
	}
	/**
	 * @param altItemId the altItemId to set
	 */
	public void setAltItemId(String altItemId) {
		this.altItemId = altItemId;
	}
	/**
	 * @return the transformedBomCompId
	 */
	public String getTransformedBomCompId() {
		return transformedBomCompId;
	}
	/**
	 * @param transformedBomCompId the transformedBomCompId to set
	 */
	public void setTransformedBomCompId(String transformedBomCompId) {
		this.transformedBomCompId = transformedBomCompId;
	}
	/**
	 * @return the transformationStatus
	 */
	public String getTransformationStatus() {
		return transformationStatus;
	}
	/**
	 * @param transformationStatus the transformationStatus to set
	 */
	public void setTransformationStatus(String transformationStatus) {
		this.transformationStatus = transformationStatus;
	}
	/**
	 * @return the notes
	 */
	public String getNotes() {
		return notes;
	}
	/**
	 * @param notes the notes to set
	 */
	public void setNotes(String notes) {
		this.notes = notes;
	}
	/**
	 * @return the transformedOn
	 */
	public Date getTransformedOn() {
		return transformedOn;
	}
	/**
	 * @param transformedOn the transformedOn to set
	 */
	public void setTransformedOn(Date transformedOn) {
		this.transformedOn = transformedOn;
	}
	/**
	 * @return the transformedBy
	 */
	public String getTransformedBy() {
		return transformedBy;
	}
	/**
	 * @param transformedBy the transformedBy to set
	 */
	public void setTransformedBy(String transformedBy) {
		this.transformedBy = transformedBy;
	}
	/**
	 * @return the updtUserid
	 */
	public String getUpdtUserid() {
		return updtUserid;
	}
	/**
	 * @param updtUserid the updtUserid to set
	 */
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}
	/**
	 * @return the timeStamp
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}
	/**
	 * @param timeStamp the timeStamp to set
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
	/**
	 * @return the lastAction
	 */
	public String getLastAction() {
		return lastAction;
	}
	/**
	 * @param lastAction the lastAction to set
	 */
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}
	
	/**
	 * Short form that sets only the identity, BOM, alternate item, status and audit fields.
	 * importedBomCompId, transformedBomCompId, notes, transformedOn and transformedBy stay null
	 * until set. Callers reading those fields must expect null on records built this way.
	 */
	public MfgBomAltTransform(String altTransformationId, String bomId, String altItemId, 
			String transformationStatus, String updtUserid, Date timeStamp, String lastAction) {
		super();
		this.altTransformationId = altTransformationId;
		this.bomId = bomId;
		this.altItemId = altItemId;
		this.transformationStatus = transformationStatus;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}
	
	/**
	 * Full form that assigns all twelve fields in declaration order. Several arguments share the
	 * String type, so swapping two of them compiles silently and stores values in the wrong
	 * fields. Keep the argument order matched to the field list.
	 */
	public MfgBomAltTransform(String altTransformationId, String bomId,
			String importedBomCompId, String altItemId,
			String transformedBomCompId, String transformationStatus,
			String notes, Date transformedOn, String transformedBy,
			String updtUserid, Date timeStamp, String lastAction) {
		super();
		this.altTransformationId = altTransformationId;
		this.bomId = bomId;
		this.importedBomCompId = importedBomCompId;
		this.altItemId = altItemId;
		this.transformedBomCompId = transformedBomCompId;
		this.transformationStatus = transformationStatus;
		this.notes = notes;
		this.transformedOn = transformedOn;
		this.transformedBy = transformedBy;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}
	
	

	
}
