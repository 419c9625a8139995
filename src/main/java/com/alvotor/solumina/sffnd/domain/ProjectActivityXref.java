package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.systemadmin.project.Project;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Joins a project and a labor activity; it owns raw-typed sets of user activities and group cross
 * references.
 */
public class ProjectActivityXref  implements Serializable {


     private ProjectActivityXrefId id;
     private Project projectDef;
     private LaborActivityDef laborActivityDef;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     /**
      * Starts with empty sets rather than null, so the getters return a usable set on a new
      * instance.
      */
     private Set userActivities = new HashSet(0);
     private Set projActivGroupXrefs = new HashSet(0);

    public ProjectActivityXref() {
    }

	
    /**
     * Leaves both sets as the empty sets from their field initializers.
     */
    public ProjectActivityXref(ProjectActivityXrefId id, Project projectDef, LaborActivityDef laborActivityDef, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.projectDef = projectDef;
        this.laborActivityDef = laborActivityDef;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }
    /**
     * Keeps the caller's sets by reference, with no copy; passing null makes the getters return
     * null.
     */
    public ProjectActivityXref(ProjectActivityXrefId id, Project projectDef, LaborActivityDef laborActivityDef, String updtUserid, Date timeStamp, String lastAction, Set userActivities, Set projActivGroupXrefs) {
       this.id = id;
       this.projectDef = projectDef;
       this.laborActivityDef = laborActivityDef;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.lastAction = lastAction;
       this.userActivities = userActivities;
       this.projActivGroupXrefs = projActivGroupXrefs;
    }
   
	/**
	 * @return the id
	 */
	public ProjectActivityXrefId getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(ProjectActivityXrefId id) {
		this.id = id;
	}

	/**
	 * @return the projectDef
	 */
	public Project getProjectDef() {
		return projectDef;
	}

	/**
	 * @param projectDef the projectDef to set
	 */
	public void setProjectDef(Project projectDef) {
		this.projectDef = projectDef;
	}

	/**
	 * @return the laborActivityDef
	 */
	public LaborActivityDef getLaborActivityDef() {
		return laborActivityDef;
	}

	/**
	 * @param laborActivityDef the laborActivityDef to set
	 */
	public void setLaborActivityDef(LaborActivityDef laborActivityDef) {
		this.laborActivityDef = laborActivityDef;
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
	 * @return the userActivities
	 */
	public Set getUserActivities() {
		return userActivities;
	}

	/**
	 * @param userActivities the userActivities to set
	 */
	public void setUserActivities(Set userActivities) {
		// Replaces the set reference itself, so any set taken from the getter earlier no longer
		// reflects this object's contents.
		this.userActivities = userActivities;
	}

	/**
	 * @return the projActivGroupXrefs
	 */
	public Set getProjActivGroupXrefs() {
		return projActivGroupXrefs;
	}

	/**
	 * @param projActivGroupXrefs the projActivGroupXrefs to set
	 */
	public void setProjActivGroupXrefs(Set projActivGroupXrefs) {
		this.projActivGroupXrefs = projActivGroupXrefs;
	}

}
