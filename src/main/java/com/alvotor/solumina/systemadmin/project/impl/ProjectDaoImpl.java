/*
 * Passes Project lookups, inserts and updates to the injected generic DAO, which setDao must
 * supply before any call. Lookups match the project column against the given string through ilike.
 * Writes cast the argument to ProjectDef.
 */
package com.alvotor.solumina.systemadmin.project.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sffnd.domain.ProjectDef;
import com.alvotor.solumina.systemadmin.project.Project;
import com.alvotor.solumina.systemadmin.project.ProjectDao;

import java.util.List;

/**
 * Default implementation of the project dao interface.
 * 
 */
public class ProjectDaoImpl extends JdbcDaoSupport implements ProjectDao {

	protected DAO dao;

	/**
	 * {@inheritDoc}
	 */
	public List<Project> querySystemAdministrationProject(String project) {

		ObjectQuery oq = new ObjectQuery(ProjectDef.class);

		oq.and(oq.ilike("project", project));

		return (List<Project>) dao.select(oq);
	}

	/**
	 * {@inheritDoc}
	 */
	public void insertProject(Project project) {
		// This cast throws ClassCastException for any Project that is not a ProjectDef, and
		// updateProject has the same requirement.
		ProjectDef projectDef = (ProjectDef) project;

		dao.insert(projectDef);
	}

	/**
	 * {@inheritDoc}
	 */
	public void updateProject(Project project) {
		ProjectDef projectDef = (ProjectDef) project;

		dao.update(projectDef);
	}


	public void setDao(DAO dao) {
		this.dao = dao;
	}

}
