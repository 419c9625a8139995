/*
 * Carries a project name and a group revision number as a SoluminaApplicationEvent. Only the
 * source goes to the constructor; both fields are filled afterwards through setters and stay null
 * until set.
 */
package com.alvotor.solumina.sflta.event;

import com.alvotor.common.event.SoluminaApplicationEvent;

public class ProjectPropagateEvent extends SoluminaApplicationEvent
{
	private static final long serialVersionUID = 1L;
	
	private String project;
	private Number groupRevision;
	
	public ProjectPropagateEvent(Object source)
	{
		super(source);
	}

	public String getProject()
	{
		return project;
	}

	public void setProject(String project)
	{
		this.project = project;
	}

	public Number getGroupRevision()
	{
		return groupRevision;
	}

	public void setGroupRevision(Number groupRevision)
	{
		this.groupRevision = groupRevision;
	}
	
	/**
	 * Prints a title, an underline and the two fields; unset fields print as null.
	 */
	public String toString()
	{
		return "ProjectPropagateEvent\n" +
			"---------------------\n" +
			"project: " + project + "\n" +
			"groupRevision: " + groupRevision;
	}
}
