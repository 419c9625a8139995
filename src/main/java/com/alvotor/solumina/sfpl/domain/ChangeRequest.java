/*
 * Represents a change request as a serializable bean: its own String id, a ChangeCategoryDef link,
 * change and external numbers, title, status, type, priority, document type and workflow,
 * requester and submission date, recurring and non-recurring costs, free-text recommendations and
 * comments, and audit fields. Besides the default constructor it has only a minimal one, so the
 * category, external numbers, title, priority, submission date, costs and text fields can be set
 * only through setters. No method checks or derives a value; getters return exactly what was
 * stored, null included.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.ChangeCategoryDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * equals and hashCode are not overridden, so two ChangeRequest objects with the same
 * changeRequestId are different elements in a HashSet and different HashMap keys.
 */
public class ChangeRequest implements Serializable {

	// Fields    

	private String changeRequestId;
	/**
	 * Reference to a category definition object; neither constructor sets it, so it stays null
	 * until setChangeCategoryDef is called.
	 */
	private ChangeCategoryDef changeCategoryDef;
	private String changeNo;
	private String externalPlmNo;
	private String externalErpNo;
	private String title;
	private String changeRequestStatus;
	private String changeType;
	private String priority;
	private String docType;
	private String workFlow;
	private String requestedByUserid;
	/**
	 * Date is mutable and kept by reference here and in timeStamp; modifying a Date that was
	 * passed in or returned changes this request's value.
	 */
	private Date requestSubmittedDate;
	/**
	 * Both costs may be null, so summing them needs null checks; for example, 100.50 added to 20
	 * gives 120.50, because BigDecimal.add keeps the larger scale, here 2.
	 */
	private BigDecimal recurringCostToImplement;
	private BigDecimal nonrecurringCostToImplement;
	private String proposedChange;
	private String technicalRecommendations;
	private String implementationRecommendations;
	private String comments;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	// Constructors

	/** default constructor */
	public ChangeRequest() {
	}

	/** minimal constructor */
	public ChangeRequest(String changeRequestId, String changeNo, String changeRequestStatus, String changeType, String docType, String workFlow,
	        String requestedByUserid, String updtUserid, Date timeStamp, String lastAction) {
		// Fills only the fields in its parameter list; every other field, including
		// changeCategoryDef, both costs and the text fields, stays null.
		this.changeRequestId = changeRequestId;
		this.changeNo = changeNo;
		this.changeRequestStatus = changeRequestStatus;
		this.changeType = changeType;
		this.docType = docType;
		this.workFlow = workFlow;
		this.requestedByUserid = requestedByUserid;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	// Property accessors

	public String getChangeRequestId() {
		return this.changeRequestId;
	}

	public void setChangeRequestId(String changeRequestId) {
		this.changeRequestId = changeRequestId;
	}

	public ChangeCategoryDef getChangeCategoryDef() {
		return this.changeCategoryDef;
	}

	public void setChangeCategoryDef(ChangeCategoryDef changeCategoryDef) {
		this.changeCategoryDef = changeCategoryDef;
	}

	public String getChangeNo() {
		return this.changeNo;
	}

	public void setChangeNo(String changeNo) {
		this.changeNo = changeNo;
	}

	public String getExternalPlmNo() {
		return this.externalPlmNo;
	}

	public void setExternalPlmNo(String externalPlmNo) {
		this.externalPlmNo = externalPlmNo;
	}

	public String getExternalErpNo() {
		return this.externalErpNo;
	}

	public void setExternalErpNo(String externalErpNo) {
		this.externalErpNo = externalErpNo;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getChangeRequestStatus() {
		// The status is a free String; no value passed to the setter is checked against any set of
		// allowed states.
		return this.changeRequestStatus;
	}

	public void setChangeRequestStatus(String changeRequestStatus) {
		this.changeRequestStatus = changeRequestStatus;
	}

	public String getChangeType() {
		return this.changeType;
	}

	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}

	public String getPriority() {
		return this.priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getDocType() {
		return this.docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public String getWorkFlow() {
		return this.workFlow;
	}

	public void setWorkFlow(String workFlow) {
		this.workFlow = workFlow;
	}

	public String getRequestedByUserid() {
		return this.requestedByUserid;
	}

	public void setRequestedByUserid(String requestedByUserid) {
		this.requestedByUserid = requestedByUserid;
	}

	public Date getRequestSubmittedDate() {
		return this.requestSubmittedDate;
	}

	public void setRequestSubmittedDate(Date requestSubmittedDate) {
		this.requestSubmittedDate = requestSubmittedDate;
	}

	public BigDecimal getRecurringCostToImplement() {
		return this.recurringCostToImplement;
	}

	public void setRecurringCostToImplement(BigDecimal recurringCostToImplement) {
		this.recurringCostToImplement = recurringCostToImplement;
	}

	public BigDecimal getNonrecurringCostToImplement() {
		return this.nonrecurringCostToImplement;
	}

	public void setNonrecurringCostToImplement(BigDecimal nonrecurringCostToImplement) {
		this.nonrecurringCostToImplement = nonrecurringCostToImplement;
	}

	public String getProposedChange() {
		return this.proposedChange;
	}

	public void setProposedChange(String proposedChange) {
		this.proposedChange = proposedChange;
	}

	public String getTechnicalRecommendations() {
		return this.technicalRecommendations;
	}

	public void setTechnicalRecommendations(String technicalRecommendations) {
		this.technicalRecommendations = technicalRecommendations;
	}

	public String getImplementationRecommendations() {
		return this.implementationRecommendations;
	}

	public void setImplementationRecommendations(String implementationRecommendations) {
		this.implementationRecommendations = implementationRecommendations;
	}

	public String getComments() {
		return this.comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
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
