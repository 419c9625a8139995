package com.alvotor.solumina.sffnd.carequestsourcegroup;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

/**
 * Row for one CA request source group, keyed by the group string; the obsolete state comes from
 * ObsoletableObject.
 */
public class CaRequestSourceGroup extends ObsoletableObject implements Serializable {
	
	private static final long serialVersionUID = -1689247882614655728L;
	private String caRequestSourceGroup;
	/**
	 * The DAO inserts while this is null and updates once it is set, so only a row read back from
	 * the store should carry a timestamp.
	 */
	private Date updateTimestamp = null;
	private String updateUserId = null;
	private String lastAction;
	private String caRequestSourceGroupDescription;
	
	
	public CaRequestSourceGroup() {
		
	}
	
	/**
	 * @param caRequestSourceGroup the string representing the <code>CaRequestSourceGroup</code>
	 */
	public CaRequestSourceGroup( String caRequestSourceGroup ) {
		this.caRequestSourceGroup = caRequestSourceGroup;
	}
	
	/**
	 * @param caRequestSourceGroup the string representing the <code>CaRequestSourceGroup</code>
	 * @param caRequestSourceGroupDescription the description
	 * @param isObsolete whether the record is obsolete
	 */
	public CaRequestSourceGroup( String caRequestSourceGroup, String caRequestSourceGroupDescription, boolean isObsolete ) {
		this.caRequestSourceGroup = caRequestSourceGroup;
		this.caRequestSourceGroupDescription = caRequestSourceGroupDescription;
		setObsolete( isObsolete );
	}
	
	/**
	 * Returns the caRequestSourceGroup.
	 * @return String
	 */
	public String getCaRequestSourceGroup() {
		return caRequestSourceGroup;
	}

	/**
	 * Sets the caRequestSourceGroup.
	 * @param caRequestSourceGroup The caRequestSourceGroup to set
	 */
	public void setCaRequestSourceGroup(String caRequestSourceGroup) {
		this.caRequestSourceGroup = caRequestSourceGroup;
	}
	
	/**
	 * Returns the caRequestSourceGroupDescription.
	 * @return String
	 */
	public String getCaRequestSourceGroupDescription() {
		return caRequestSourceGroupDescription;
	}

	/**
	 * Sets the caRequestSourceGroupDescription.
	 * @param caRequestSourceGroupDescription The caRequestSourceGroupDescription to set
	 */
	public void setCaRequestSourceGroupDescription(String caRequestSourceGroupDescription) {
		this.caRequestSourceGroupDescription = caRequestSourceGroupDescription;
	}
	
	/**
	 * Updates the values of this CaRequestSourceGroup object with the values contained in the specified CaRequestSourceGroup object.
	 * 
	 * @param newCaRequestSourceGroupValues the CaRequestSourceGroup object containing new values
	 * 
	 */
	public void updateWithValuesFrom(CaRequestSourceGroup newCaRequestSourceGroupValues) {
		setCaRequestSourceGroupDescription(newCaRequestSourceGroupValues.getCaRequestSourceGroupDescription());
		setObsoleteRecordFlag(newCaRequestSourceGroupValues.getObsoleteRecordFlag());
		// The caller is recorded as the updater even when no value actually changed.
		setUpdateUserId( ContextUtil.getUsername() );
	}

	@Override
	public Date getUpdateTimestamp() {
		return updateTimestamp;
	}

	@Override
	public void setUpdateTimestamp(Date updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	@Override
	public String getUpdateUserId() {
		return updateUserId;
	}

	@Override
	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

}
