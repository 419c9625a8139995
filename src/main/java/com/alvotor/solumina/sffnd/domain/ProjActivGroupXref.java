package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Links a group revision to a project activity cross reference; the composite id holds the key
 * values.
 */
public class ProjActivGroupXref  implements Serializable {


     /**
      * The key holds group, revision, project and activity; the groupRev and projectActivityXref
      * objects are kept apart from it, and nothing here keeps the two in step.
      */
     private ProjActivGroupXrefId id;
     private GroupRev groupRev;
     private ProjectActivityXref projectActivityXref;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;

    public ProjActivGroupXref() {
    }

	
    /**
     * Stores every argument as given, with no null checks and no cross-check between the id and
     * the linked objects.
     */
    public ProjActivGroupXref(ProjActivGroupXrefId id, GroupRev groupRev, ProjectActivityXref projectActivityXref, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.groupRev = groupRev;
        this.projectActivityXref = projectActivityXref;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }
    
	/**
	 * @return the id
	 */
	public ProjActivGroupXrefId getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(ProjActivGroupXrefId id) {
		this.id = id;
	}

	/**
	 * @return the groupRev
	 */
	public GroupRev getGroupRev() {
		return groupRev;
	}

	/**
	 * @param groupRev the groupRev to set
	 */
	public void setGroupRev(GroupRev groupRev) {
		this.groupRev = groupRev;
	}

	/**
	 * @return the projectActivityXref
	 */
	public ProjectActivityXref getProjectActivityXref() {
		return projectActivityXref;
	}

	/**
	 * @param projectActivityXref the projectActivityXref to set
	 */
	public void setProjectActivityXref(ProjectActivityXref projectActivityXref) {
		this.projectActivityXref = projectActivityXref;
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
}
