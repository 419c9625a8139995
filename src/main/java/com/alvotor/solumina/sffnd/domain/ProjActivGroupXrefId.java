/*
 * Holds the four values (group id, group revision, project and activity) that together identify
 * one ProjActivGroupXref through its id field. It gives them value equality, so two keys built
 * separately from the same values compare equal and hash alike.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProjActivGroupXrefId implements Serializable {


     /**
      * All four fields feed both equals and hashCode, so none of them may change while the key
      * sits in a hash-based set or map.
      */
     private String groupId;
     private BigDecimal groupRev;
     private String project;
     private String activity;

    /**
     * The no-argument constructor leaves every field null, and two such keys still compare equal
     * because equals treats matching nulls as a match.
     */
    public ProjActivGroupXrefId() {
    }

   
    public ProjActivGroupXrefId(String groupId, BigDecimal groupRev, String project, String activity) {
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
		// A field matches when both sides are the same reference, including both null, or when
		// both are non-null and equal; one null against a set value fails, and instanceof lets a
		// subclass instance match.
		if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof ProjActivGroupXrefId) ) return false;
		 ProjActivGroupXrefId castOther = ( ProjActivGroupXrefId ) other; 
         
		 // groupRev is a BigDecimal, whose equals also compares scale, so revisions 1.0 and 1.00
		 // count as different keys.
		 return ( (this.getGroupId()==castOther.getGroupId()) || ( this.getGroupId()!=null && castOther.getGroupId()!=null && this.getGroupId().equals(castOther.getGroupId()) ) )
 && ( (this.getGroupRev()==castOther.getGroupRev()) || ( this.getGroupRev()!=null && castOther.getGroupRev()!=null && this.getGroupRev().equals(castOther.getGroupRev()) ) )
 && ( (this.getProject()==castOther.getProject()) || ( this.getProject()!=null && castOther.getProject()!=null && this.getProject().equals(castOther.getProject()) ) )
 && ( (this.getActivity()==castOther.getActivity()) || ( this.getActivity()!=null && castOther.getActivity()!=null && this.getActivity().equals(castOther.getActivity()) ) );
   }
   
   @Override
   public int hashCode() {
         // Starts at 17 and folds in each field as 37 times the running value plus that field's
         // hash, with null counting as 0; an all-null key gives 17 times 37 to the fourth, which
         // is 31860737, and larger results wrap on int overflow.
         int result = 17;
         
         result = 37 * result + ( getGroupId() == null ? 0 : this.getGroupId().hashCode() );
         result = 37 * result + ( getGroupRev() == null ? 0 : this.getGroupRev().hashCode() );
         result = 37 * result + ( getProject() == null ? 0 : this.getProject().hashCode() );
         result = 37 * result + ( getActivity() == null ? 0 : this.getActivity().hashCode() );
         return result;
   }   


}
