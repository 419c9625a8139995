package com.alvotor.solumina.systemadmin.project;

import java.util.List;

/**
 * Data access for projects; querying takes a condition string.
 */
public interface ProjectDao {
	public List<Project> querySystemAdministrationProject(String condition);

	public void insertProject(Project itemToInsert);

	public void updateProject(Project item);
}
