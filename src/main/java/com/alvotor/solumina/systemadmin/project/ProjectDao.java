/*
 * Declares a project query by String plus insert and update of Project objects.
 */
package com.alvotor.solumina.systemadmin.project;

import java.util.List;

public interface ProjectDao {
	public List<Project> querySystemAdministrationProject(String project);

	public void insertProject(Project project);

	public void updateProject(Project project);
}
