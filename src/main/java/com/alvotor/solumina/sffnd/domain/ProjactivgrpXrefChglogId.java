/*
 * Carries the same four identifying values (group id, group revision, project and activity) as the
 * key of a ProjactivgrpXrefChglog entry. It compares and hashes by those values, so a key rebuilt
 * from the same data finds the same entry.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProjactivgrpXrefChglogId implements Serializable {


     /**
      * Each of these four fields takes part in equals and hashCode, so changing one after the key
      * is stored in a hash-based collection leaves it in the wrong bucket.
      */
     private String groupId;
     private BigDecimal groupRev;
     private String project;
     private String activity;

    /**
     * Every field starts null here; two keys left this way are equal, since null against null is
     * accepted field by field.
     */
    public ProjactivgrpXrefChglogId() {
    }

	
    public ProjactivgrpXrefChglogId(String groupId, BigDecimal groupRev, String project, String activity) {
        this.groupId = groupId;
        this.groupRev = groupRev;
        this.project = project;
        this.activity = activity;
    }
   
	/**
	 * @return the groupId
	 */
	public String getGroupId() {
		return groupId;
	}

	/**
	 * @param groupId the groupId to set
	 */
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * @return the groupRev
	 */
	public BigDecimal getGroupRev() {
		return groupRev;
	}

	/**
	 * @param groupRev the groupRev to set
	 */
	public void setGroupRev(BigDecimal groupRev) {
		this.groupRev = groupRev;
	}

	/**
	 * @return the project
	 */
	public String getProject() {
		return project;
	}

	/**
	 * @param project the project to set
	 */
	public void setProject(String project) {
		this.project = project;
	}

	/**
	 * @return the activity
	 */
	public String getActivity() {
		return activity;
	}

	/**
	 * @param activity the activity to set
	 */
	public void setActivity(String activity) {
		this.activity = activity;
	}

	@Override
	public boolean equals(Object other) {
		// Field by field, identical references (both null included) pass, and otherwise both
		// values must be non-null and equal under their own equals; a subclass instance passes the
		// instanceof test.
		if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof ProjactivgrpXrefChglogId) ) return false;
		 ProjactivgrpXrefChglogId castOther = ( ProjactivgrpXrefChglogId ) other; 
         
		 // Because groupRev is a BigDecimal, equality is scale-sensitive: 2 and 2.0 do not match.
		 return ( (this.getGroupId()==castOther.getGroupId()) || ( this.getGroupId()!=null && castOther.getGroupId()!=null && this.getGroupId().equals(castOther.getGroupId()) ) )
 && ( (this.getGroupRev()==castOther.getGroupRev()) || ( this.getGroupRev()!=null && castOther.getGroupRev()!=null && this.getGroupRev().equals(castOther.getGroupRev()) ) )
 && ( (this.getProject()==castOther.getProject()) || ( this.getProject()!=null && castOther.getProject()!=null && this.getProject().equals(castOther.getProject()) ) )
 && ( (this.getActivity()==castOther.getActivity()) || ( this.getActivity()!=null && castOther.getActivity()!=null && this.getActivity().equals(castOther.getActivity()) ) );
   }
   
   @Override
   public int hashCode() {
         // Each step multiplies the running value by 37 and adds the next field's hash, or 0 when
         // it is null, starting from 17; four nulls give 31860737, and int overflow wraps
         // silently.
         int result = 17;
         
         result = 37 * result + ( getGroupId() == null ? 0 : this.getGroupId().hashCode() );
         result = 37 * result + ( getGroupRev() == null ? 0 : this.getGroupRev().hashCode() );
         result = 37 * result + ( getProject() == null ? 0 : this.getProject().hashCode() );
         result = 37 * result + ( getActivity() == null ? 0 : this.getActivity().hashCode() );
         return result;
   }   


}
