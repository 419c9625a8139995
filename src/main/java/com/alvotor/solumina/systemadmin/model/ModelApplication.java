package com.alvotor.solumina.systemadmin.model;

import com.alvotor.solumina.exception.ValidationException;

/**
*  Interface for lower-level components to call generalized system admin application.
 * 
*/

public interface ModelApplication {

    /**
     * Saves the new model into the database.
     * @param model
     */
    public void insertModel(Model model);

    /**
     * Updates an exiting model in the database.
     * @param model
     */
    public void updateModel(Model model);

    /**
     * Retrieves a model from the database.
     * @param model
     * @return model
     */
    public Model getModel(String model);

    /**
     * Performs null and existence checks on the model.
     * @param model
     * @return Model
     */
    public Model checkExistence(Model model) throws ValidationException;

    /**
     * Performs null and existence checks on the model and inserts if is not in the db.
     * @param model
     * @return Model
     * @throws ValidationException
     */
    public Model checkExistanceAndCreateModel(Model model) throws ValidationException;
}
