/*
 * Records one mapping from an imported component id and reference designator to a transformed
 * pair, with a status text, notes and who made the change and when. It is a plain serializable
 * bean whose getters and setters pass values through unchanged. No constructor is declared, so
 * every field starts null.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.util.Date;

public class MfgBomTransformation implements Serializable {

	/**
	 * Both this link and bomId are stored; setting one does not update the other, so callers keep
	 * them in step.
	 */
	private MfgBomRev mfgBomRev;
	private String transformationId;
	private String bomId;
	/**
	 * Imported and transformed values form two parallel pairs; nothing here requires the
	 * transformed pair to be set or to differ from the imported one.
	 */
	private String importedBomCompId;
	private String importedRefDes;
	private String transformedBomCompId;
	private String transformedRefDes;
	/**
	 * Free text; no allowed values or transitions are enforced by this class.
	 */
	private String transformationStatus;
	private String notes;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Kept apart from updtUserid and timeStamp; neither pair is filled from the other.
	 */
	private String transformedBy;
	private Date transformedOn;


	public MfgBomRev getMfgBomRev() {
		return mfgBomRev;
	}

	public void setMfgBomRev(MfgBomRev mfgBomRev) {
		this.mfgBomRev = mfgBomRev;
	}

	public String getTransformationId() {
		return transformationId;
	}

	public void setTransformationId(String transformationId) {
		this.transformationId = transformationId;
	}

	public String getImportedBomCompId() {
		return importedBomCompId;
	}

	public void setImportedBomCompId(String importedBomCompId) {
		this.importedBomCompId = importedBomCompId;
	}

	public String getImportedRefDes() {
		return importedRefDes;
	}

	public void setImportedRefDes(String importedRefDes) {
		this.importedRefDes = importedRefDes;
	}

	public String getTransformedBomCompId() {
		return transformedBomCompId;
	}

	public void setTransformedBomCompId(String transformedBomCompId) {
		this.transformedBomCompId = transformedBomCompId;
	}

	public String getTransformedRefDes() {
		return transformedRefDes;
	}

	public void setTransformedRefDes(String transformedRefDes) {
		this.transformedRefDes = transformedRefDes;
	}

	public String getTransformationStatus() {
		return transformationStatus;
	}

	public void setTransformationStatus(String transformationStatus) {
		this.transformationStatus = transformationStatus;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getUpdtUserid() {
		return updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getBomId() {
		return bomId;
	}

	public void setBomId(String bomId) {
		this.bomId = bomId;
	}

	public String getTransformedBy() {
		return transformedBy;
	}

	public void setTransformedBy(String transformedBy) {
		this.transformedBy = transformedBy;
	}

	public Date getTransformedOn() {
		return transformedOn;
	}

	/**
	 * Keeps the caller's mutable Date instance, so later changes to that object show through the
	 * getter.
	 */
	public void setTransformedOn(Date transformedOn) {
		this.transformedOn = transformedOn;
	}
}
