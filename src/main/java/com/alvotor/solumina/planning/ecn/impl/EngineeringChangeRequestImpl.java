/*
 * Mutable engineering change request record built around a ChangeRequestID given at construction,
 * with get/change pairs for its text, date and BigDecimal cost fields. Affected and resulting
 * objects build up in two lists through addAffectedObjectstoEcn and addResultingObjectstoEcn. Both
 * of those route through addDTOToList, which overrides the superclass version. No equals or
 * hashCode is declared here, so equality is whatever SoluminaDataObject or Object provides.
 */
package com.alvotor.solumina.planning.ecn.impl;

import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.planning.ecn.ChangeRequestID;
import com.alvotor.solumina.planning.ecn.EcnAffectedObject;
import com.alvotor.solumina.planning.ecn.EcnResultingObject;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EngineeringChangeRequestImpl extends SoluminaDataObject implements EngineeringChangeRequest {

	// unique id of the Engineering Change Request
	private ChangeRequestID changeRequestId;

	/**
	 * This String is separate from changeRequestId. It is set only through
	 * changeRequestId(String), and the constructor leaves it null.
	 */
	private String requestId;

	private String externalPlmNo;

	private Date requestSubmittedDate;

	private String title;

	/**
	 * recurringCost and nonRecurringCost are stored exactly as given, null included. Nothing here
	 * rounds them or sums them.
	 */
	private BigDecimal recurringCost;

	private BigDecimal nonRecurringCost;

	private String requesterByUser;

	private Date dueDate;

	private Date approveDate;

	private String changeStatus;

	private String changeComments;

	private String changeType;

	/**
	 * List of Affected Objects for this ECN This field is a one-to-many
	 * relationship on an AffectedObject key
	 */
	private List<EcnAffectedObject> affectedObjectsList = new ArrayList<EcnAffectedObject>();

	/**
	 * List of Resulting Objects for this ECN This field is a one-to-many
	 * relationship on a ResultingObject key
	 */
	private List<EcnResultingObject> resultingObjectsList = new ArrayList<EcnResultingObject>();

	private String proposedChange;

	private String technicalRecommendations;

	private String implementationRecommendations;

	/**
	 * Constructor
	 * 
	 * @param changeRequestId
	 */
	public EngineeringChangeRequestImpl(ChangeRequestID changeRequestId) {
		// The id is stored as passed with no null check, and setChangeRequestId can replace it
		// later.
		this.changeRequestId = changeRequestId;
	}

	/*
	 * Methods
	 */

	/**
	 * @return changeRequestId
	 */
	public ChangeRequestID getChangeRequestId() {
		return changeRequestId;
	}

	/**
	 * @param changeRequestId
	 */
	public void setChangeRequestId(ChangeRequestID changeRequestId) {
		this.changeRequestId = changeRequestId;
	}

	/**
	 * @return externalPlmNo
	 */
	@Override
	public String getExternalPlmNo() {
		return this.externalPlmNo;
	}

	@Override
	public void changeExternalPlmNo(String externalPlmNo) {
		this.externalPlmNo = externalPlmNo;
	}

	/**
	 * @return requestSubmittedDate
	 */
	@Override
	public Date getRequestSubmittedDate() {
		return this.requestSubmittedDate;
	}

	@Override
	public void changeRequestSubmittedDate(Date requestSubmittedDate) {
		// Dates are kept by reference as passed, so a caller that later mutates its Date object
		// changes the value held here.
		this.requestSubmittedDate = requestSubmittedDate;
	}

	@Override
	public String getTitle() {
		return this.title;
	}

	@Override
	public void changeTitle(String title) {
		this.title = title;
	}

	/**
	 * @return recurringCost
	 */
	@Override
	public BigDecimal getRecurringCost() {
		return this.recurringCost;
	}

	@Override
	public void changeRecurringCost(BigDecimal recurringCost) {
		this.recurringCost = recurringCost;
	}

	/**
	 * @return nonRecurringCost
	 */
	@Override
	public BigDecimal getNonRecurringCost() {
		return this.nonRecurringCost;
	}

	@Override
	public void changeNonRecurringCost(BigDecimal nonRecurringCost) {
		this.nonRecurringCost = nonRecurringCost;
	}

	/**
	 * @return requesterByUser
	 */
	@Override
	public String getRequesterByUser() {
		return this.requesterByUser;
	}

	@Override
	public void changeRequesterByUser(String requesterByUser) {
		this.requesterByUser = requesterByUser;
	}

	/**
	 * @return dueDate
	 */
	@Override
	public Date getDueDate() {
		return this.dueDate;
	}

	@Override
	public void changeDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	/**
	 * @return approveDate
	 */
	@Override
	public Date getApproveDate() {
		return this.approveDate;
	}

	@Override
	public void changeApproveDate(Date approveDate) {
		this.approveDate = approveDate;
	}

	/**
	 * @return requestId
	 */
	@Override
	public String getRequestId() {
		return this.requestId;
	}

	@Override
	public void changeRequestId(String requestId) {
		this.requestId = requestId;
	}

	@Override
	public List<EcnAffectedObject> getAffectedObjectsList() {
		// This returns the live list, not a copy, so callers can add or remove affected objects
		// without going through addAffectedObjectstoEcn.
		return this.affectedObjectsList;
	}

	@Override
	public void addAffectedObjectstoEcn(EcnAffectedObject ecnAffectedObject) {
		// Objects go in call order with no duplicate check. Two affected objects that compare
		// equal, case-insensitively on number, revision, type, ref3 and ref4, can both be listed.
		this.addDTOToList(ecnAffectedObject, affectedObjectsList);
	}

	@Override
	public List<EcnResultingObject> getResultingObjectsList() {
		// This returns the live list, so changes made through it act on this request directly.
		return this.resultingObjectsList;
	}

	@Override
	public void addResultingObjectstoEcn(EcnResultingObject ecnResultingObject) {
		this.addDTOToList(ecnResultingObject, resultingObjectsList);
	}

	@Override
	protected void addDTOToList(Object dto, List dtoList) {
		if (dtoList == null) {
			dtoList = new ArrayList();
		}

		dtoList.add(dto);
	}

	@Override
	public void changeChangeStatus(String changeStatus) {
		// Any String is accepted as the status, and no transition between values is checked here.
		this.changeStatus = changeStatus;
	}

	@Override
	public String getChangeStatus() {
		return changeStatus;
	}

	@Override
	public void changeChangeComments(String comments) {
		// The comments parameter replaces the stored change comments outright rather than being
		// added to them.
		this.changeComments = comments;
	}

	@Override
	public String getChangeComments() {
		return this.changeComments;
	}

	/**
	 * @return the changeType
	 */
	@Override
	public String getChangeType() {
		return changeType;
	}

	@Override
	public void changeChangeType(String changeType) {
		this.changeType = changeType;
	}

	/**
	 * @return the proposedChange
	 */
	@Override
	public String getProposedChange() {
		return proposedChange;
	}

	@Override
	public void changeProposedChange(String proposedChange) {
		this.proposedChange = proposedChange;
	}

	/**
	 * @return the technicalRecommendations
	 */
	@Override
	public String getTechnicalRecommendations() {
		return technicalRecommendations;
	}

	@Override
	public void changeTechnicalRecommendations(String technicalRecommendations) {
		this.technicalRecommendations = technicalRecommendations;
	}

	/**
	 * @return the implementationRecommendations
	 */
	@Override
	public String getImplementationRecommendations() {
		return implementationRecommendations;
	}

	@Override
	public void changeImplementationRecommendations(String implementationRecommendations) {
		this.implementationRecommendations = implementationRecommendations;
	}

}
