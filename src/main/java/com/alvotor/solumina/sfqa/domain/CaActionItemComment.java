/*
 * Holds one comment on an action item as a plain mutable bean. The no-argument constructor plus
 * setters, or the eight-argument constructor, fill it, and the getters return the stored values
 * unchanged. It has no equals or hashCode, so two instances with the same commentId stay distinct
 * in sets and maps.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * One comment (note) on a corrective action item, written in one of its sections (AUTHORING,
 * IMPLEMENTING, VERIFYING).
 */
@SuppressWarnings("serial")
public class CaActionItemComment implements Serializable {

	/**
	 * The comment's own id; caId and caActionItemId beside it tie the comment to its action item,
	 * and nothing here checks that they match.
	 */
	private String commentId;
	private String caId;
	private String caActionItemId;
	/**
	 * Stored as given; no check limits it to the section names in the class comment.
	 */
	private String caActionItemSection;
	private String notes;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public CaActionItemComment() {
	}

	/**
	 * Copies each argument straight into the field of the same name, with no checks, so nulls stay
	 * null.
	 */
	public CaActionItemComment(String commentId, String caId, String caActionItemId, String caActionItemSection,
			String notes, String updtUserid, Date timeStamp, String lastAction) {
		this.commentId = commentId;
		this.caId = caId;
		this.caActionItemId = caActionItemId;
		this.caActionItemSection = caActionItemSection;
		this.notes = notes;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getCommentId() {
		return this.commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public String getCaId() {
		return this.caId;
	}

	public void setCaId(String caId) {
		this.caId = caId;
	}

	public String getCaActionItemId() {
		return this.caActionItemId;
	}

	public void setCaActionItemId(String caActionItemId) {
		this.caActionItemId = caActionItemId;
	}

	public String getCaActionItemSection() {
		return this.caActionItemSection;
	}

	public void setCaActionItemSection(String caActionItemSection) {
		this.caActionItemSection = caActionItemSection;
	}

	public String getNotes() {
		return this.notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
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
