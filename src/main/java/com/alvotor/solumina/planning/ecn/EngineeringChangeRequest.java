/*
 * Describes an engineering change request as the aggregate that holds its affected and resulting
 * objects. Header values such as title, dates, requester, status, type and free-text
 * recommendations are read by get methods and written by change methods. Costs are BigDecimal, so
 * amounts keep their exact decimal scale. Objects are attached one at a time through the add
 * methods and read back as lists.
 */
package com.alvotor.solumina.planning.ecn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Interface for the Engineering Change Objects.
 */

public interface EngineeringChangeRequest {

    /**
     * This typed ChangeRequestID sits beside the plain string from getRequestId. The interface
     * itself does not tie the two together.
     */
    public ChangeRequestID getChangeRequestId();
	
	public void changeExternalPlmNo(String externalPlmNo);
	
	public String getExternalPlmNo();
	
    public Date getRequestSubmittedDate();
    
    public void changeRequestSubmittedDate(Date requestSubmittedDate);

    
    public void changeTitle(String title);

	
    public String getTitle();
	
    public BigDecimal getRecurringCost();
    
    public void changeRecurringCost (BigDecimal recurringCost);

    
    public BigDecimal getNonRecurringCost();
    
    public void changeNonRecurringCost (BigDecimal nonRecurringCost);

	
	public String getRequesterByUser();

    public void changeRequesterByUser(String requesterByUser);

    
    public void changeDueDate(Date dueDate);

    public Date getDueDate();

	public Date getApproveDate();
	
    public void changeApproveDate(Date approveDate);

	/**
	 * Affected and resulting objects go in through separate adders, and neither has a remover
	 * declared.
	 */
	public void addAffectedObjectstoEcn(EcnAffectedObject ecnAffectedObject);
	    
	public List<EcnAffectedObject> getAffectedObjectsList();

	public void addResultingObjectstoEcn(EcnResultingObject ecnResultingObject);
	
	public List<EcnResultingObject> getResultingObjectsList();

	public String getRequestId();
    
    public void changeRequestId(String requestId);
    
    public void changeChangeStatus(String changeStatus);	
    
    public String getChangeStatus();

    public void changeChangeComments(String comments);
    
	public String getChangeComments();
	
    public void changeChangeType(String changeType);
    
    public String getChangeType();

	public void changeProposedChange(String proposedChange);
	
	public String getProposedChange();
	
	public void changeTechnicalRecommendations(String technicalRecommendations);

	public String getTechnicalRecommendations();
    
	public void changeImplementationRecommendations(String implementationRecommendations);

	public String getImplementationRecommendations();
}
