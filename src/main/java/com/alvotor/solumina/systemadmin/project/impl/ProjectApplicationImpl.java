package com.alvotor.solumina.systemadmin.project.impl;

import com.alvotor.solumina.application.BaseSoluminaApplication;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.systemadmin.project.Project;
import com.alvotor.solumina.systemadmin.project.ProjectApplication;
import com.alvotor.solumina.systemadmin.project.ProjectDao;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

/**
 * Default implementation of the project application Interface.
 * 
 */
public class ProjectApplicationImpl extends BaseSoluminaApplication
		implements ProjectApplication {
	/** The dao object for interacting with the system administration project. */
	protected ProjectDao projectDao;

	/**
	 * @return the projectDao
	 */
	public ProjectDao getProjectDao() {
		return projectDao;
	}

	/**
	 * @param projectDao
	 *            the projectDao to set
	 */
	public void setProjectDao(ProjectDao projectDao) {
		this.projectDao = projectDao;
	}

	/**
	 * @return the projectValidator
	 */
	public ProjectValidator getProjectValidator() {
		return projectValidator;
	}

	/**
	 * @param projectValidator
	 *            the projectValidator to set
	 */
	public void setProjectValidator(ProjectValidator projectValidator) {
		this.projectValidator = projectValidator;
	}

	/** The validator object responsible for basic project validation. */
	private ProjectValidator projectValidator = null;

	
	/**
	 * {@inheritDoc}
	 */
	public Project checkExistanceAndCreateProject(Project project) throws ValidationException   
	{
		 // A null project argument throws here; an empty name makes getProject return null and
		 // leads to an insert attempt.
		 Project newProject = this.getProject(project.getProject());
		 if (newProject == null)
		 {
			 // The flag is cleared before insertProject, because insertProject itself does not set
			 // it.
			 project.changeObsoleteRecordFlag(false);
			 this.insertProject(project);
			 // Re-read after insert so the caller receives the stored record; lookup is
			 // case-insensitive and takes the first match.
			 newProject = this.getProject(project.getProject());
		 }
		 else if (newProject.isObsolete())
		 {
			 // An obsolete record is revived, and updateProject validates it again before saving.
			 newProject.changeObsoleteRecordFlag(false);
			 this.updateProject(newProject);
		 }
		   
		 return newProject;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public Project checkExistence(Project project) throws ValidationException 
	{
		// Perform object validations before looking up the DB
		this.validateProject(project);
		// Validation has already thrown for an invalid project, so the lookup only runs for valid
		// input.
		return this.getProject(project.getProject());
	}



	/**
	 * {@inheritDoc}
	 */
	public Project getProject(String project) {
		Project projectObject = null;

		// An empty or null name skips the query and returns null.
		if (StringUtils.isNotEmpty(project)) {
			List<Project> projects = this.projectDao
					.querySystemAdministrationProject(project);

			if (projects != null && projects.size() > 0) {
				// Several case-insensitive matches may exist; only the first is returned.
				projectObject = projects.get(0);
			}
		}

		return projectObject;
	}

	/**
	 * {@inheritDoc}
	 */
	public void insertProject(Project project) {
		// First do some basic validations of the project object
		validateProject(project);

		// Save the project into the database
		this.projectDao.insertProject(project);
	}

	/**
	 * {@inheritDoc}
	 */
	public void updateProject(Project project) {
		// First do some basic validations of the project object
		validateProject(project);

		// Save the project into the database
		this.projectDao.updateProject(project);
	}

	
	
	/**
	 * Method will validate the project object before insert.
	 * 
	 * @param project
	 *            A reference to project object.
	 * @throws ValidationException
	 *             Will be thrown if the validation fails.
	 */
	protected void validateProject(Project project) throws ValidationException {
		List<Errors> errorList = new ArrayList<Errors>();

		// The bind name embeds the project name so errors identify the record.
		Errors e = new BindException(project, "Project ["
				+ project.getProject() + "]");

		this.projectValidator.validate(project, e);

		if (e.hasErrors()) {
			errorList.add(e);
		}

		// If validations failed, throw an exception
		if (errorList.size() > 0) {
			// At most one Errors entry is ever added, so the array holds zero or one element.
			throw new ValidationException(errorList.toArray(new Errors[errorList
					.size()]));
		}
	}
}
