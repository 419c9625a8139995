/*
 * Pairs a project string with an activity string as one value that compares and hashes by both
 * parts, so it can serve as a key in hash-based collections. The no-argument constructor and the
 * setters let it be filled one field at a time.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

public class ProjectActivityXrefId implements Serializable {

	private String project;
	private String activity;
	
	public ProjectActivityXrefId() {
	}
	
	public ProjectActivityXrefId(String project, String activity) {
		this.project = project;
		this.activity = activity;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	} 

	@Override
	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof ProjectActivityXrefId) ) return false;
		 ProjectActivityXrefId castOther = (ProjectActivityXrefId) other; 
		 
		 // Each part matches when both sides are null, or when both are non-null and equal, so two
		 // keys with the same project and a null activity are equal.
		 return ( (this.getProject()==castOther.getProject()) || ( this.getProject()!=null && castOther.getProject()!=null && this.getProject().equals(castOther.getProject()) ) )
				 && ( (this.getActivity()==castOther.getActivity()) || ( this.getActivity()!=null && castOther.getActivity()!=null && this.getActivity().equals(castOther.getActivity()) ) );
	}
	
	@Override
	public int hashCode() {
		// Starting at 17, each part is folded in as 37 * result plus its hash, with 0 for null.
		// Two null parts give 17 * 37 = 629, then 629 * 37 = 23273. Int overflow wraps without
		// error.
		int result = 17;
		
		result = 37 * result + ( getProject() == null ? 0 : this.getProject().hashCode() );
		result = 37 * result + ( getActivity() == null ? 0 : this.getActivity().hashCode() );
		return result;
	}
}
