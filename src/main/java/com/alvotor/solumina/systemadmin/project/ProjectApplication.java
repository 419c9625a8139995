package com.alvotor.solumina.systemadmin.project;

import com.alvotor.solumina.exception.ValidationException;

/**
 * Persistence entry point for projects; checkExistence validates only, while
 * checkExistanceAndCreateProject also inserts a missing project.
 */
public interface ProjectApplication {

    /**
     * Saves the new project into the database.
     * @param project
     */
    public void insertProject(Project project);

    /**
     * Updates an exiting project in the database.
     * @param project
     */
    public void updateProject(Project project);

    /**
     * Retrieves a project from the database.
     * @param project
     * @return project
     */
    public Project getProject(String project);

    /**
     * Performs null and existence checks on the project.
     * @param project
     * @return project
     */
    public Project checkExistence(Project project) throws ValidationException;

    /**
     * Performs null and existence checks on the project and inserts if is not in the db.
     * @param project
     * @return project
     * @throws ValidationException
     */
    public Project checkExistanceAndCreateProject(Project project) throws ValidationException;

}
