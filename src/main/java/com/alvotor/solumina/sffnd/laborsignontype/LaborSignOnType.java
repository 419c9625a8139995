/*
 * Holds one labor sign-on type record: its key, its description, the obsolete state inherited from
 * ObsoletableObject, and audit fields for last action, user and timestamp. The application builds
 * instances from request arguments and copies edits onto stored instances with
 * updateWithValuesFrom. The DAO reads the timestamp to choose between insert and update.
 */
package com.alvotor.solumina.sffnd.laborsignontype;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

public class LaborSignOnType extends ObsoletableObject implements Serializable {
	private static final long serialVersionUID = -4383920385249963611L;

	private String laborSignOnType;
	/**
	 * Stays null on newly built instances, which makes the DAO's save insert rather than update.
	 */
	private Date updateTimestamp = null;
	private String updateUserId = null;
	private String lastAction;
	private String laborSignOnTypeDescription;
	
	public LaborSignOnType() {
	}
	
	public LaborSignOnType(String laborSignOnType){
		this.laborSignOnType = laborSignOnType;
	}

	/**
	 * Used for inserts and updates; the boolean sets the inherited obsolete state.
	 */
	public LaborSignOnType(String laborSignOnType, String laborSignOnTypeDescription, boolean isObsolete){
		this.laborSignOnType = laborSignOnType;
		this.laborSignOnTypeDescription = laborSignOnTypeDescription;
		setObsolete(isObsolete);
	}

	public String getLaborSignOnType() {
		return this.laborSignOnType;
	}

	public void setLaborSignOnType(String laborSignOnType) {
		this.laborSignOnType = laborSignOnType;
	}
	public String getLaborSignOnTypeDescription() {
		return this.laborSignOnTypeDescription;
	}

	public void setLaborSignOnTypeDescription(String laborSignOnTypeDescription) {
		this.laborSignOnTypeDescription = laborSignOnTypeDescription;
	}

	public void setObsolete(boolean obsolete) {
		super.setObsolete((obsolete));
	}

    /**
     * Copies the description and obsolete state from the incoming values and stamps the current
     * user; the key is not copied. The last call sets the flag to the incoming value in every
     * case, so an obsolete record given a non-obsolete value becomes active again.
     */
    public void updateWithValuesFrom(LaborSignOnType newLaborSignOnTypeValues) {
        if (newLaborSignOnTypeValues.isObsolete() && !isObsolete()) {
            this.setObsolete(true);
        }
        this.setLaborSignOnTypeDescription(newLaborSignOnTypeValues.getLaborSignOnTypeDescription());
        this.setUpdateUserId(ContextUtil.getUsername());

        this.setObsolete(newLaborSignOnTypeValues.isObsolete());
    }


    public Date getUpdateTimestamp() {
        return this.updateTimestamp;
    }

    public void setUpdateTimestamp(Date updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public String getUpdateUserId() {
        return this.updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }    
    
    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }    
	
}
