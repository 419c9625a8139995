/*
 * Looks up models by name through the injected ModelDao, and inserts or updates them only after
 * the injected ModelValidator has accepted them. checkExistanceAndCreateModel builds on these
 * calls to return an active model: it inserts one when none is found and clears the obsolete flag
 * when the stored one is obsolete. validateModel turns the validator's Errors into a
 * ValidationException, so a rejected model never reaches the DAO. Both modelDao and modelValidator
 * must be injected before any lookup or write.
 */
package com.alvotor.solumina.systemadmin.model.impl;

import com.alvotor.solumina.application.BaseSoluminaApplication;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.systemadmin.model.Model;
import com.alvotor.solumina.systemadmin.model.ModelApplication;
import com.alvotor.solumina.systemadmin.model.ModelDao;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

/**
 * Looks up, creates and updates models, validating them before they are
 * written.
 */
public class ModelApplicationImpl extends BaseSoluminaApplication implements ModelApplication {
	protected ModelDao modelDao;

	public ModelDao getModelDao() {
		return modelDao;
	}

	public void setModelDao(ModelDao modelDao) {
		this.modelDao = modelDao;
	}

	public ModelValidator getModelValidator() {
		return modelValidator;
	}

	public void setModelValidator(ModelValidator modelValidator) {
		this.modelValidator = modelValidator;
	}

	private ModelValidator modelValidator = null;

	@Override
	public Model checkExistanceAndCreateModel(Model model) throws ValidationException {

		// getModel returns null for an empty name, so an empty name takes the insert path, where
		// validateModel runs before anything is written.
		Model newModel = this.getModel(model.getModel());
		if (newModel == null) {
			model.changeObsoleteRecordFlag(false);
			this.insertModel(model);
			// The model is read back after the insert, so the caller gets the stored row rather
			// than the object it passed in.
			newModel = this.getModel(model.getModel());
		} else if (newModel.isObsolete()) {
			newModel.changeObsoleteRecordFlag(false);
			this.updateModel(newModel);
		}

		return newModel;

	}

	public Model checkExistence(Model model) throws ValidationException {

		this.validateModel(model);
		return this.getModel(model.getModel());

	}

	public Model getModel(String model) {
		Model modelObject = null;
		if (StringUtils.isNotEmpty(model)) {
			modelObject = modelDao.selectModelInfo(model);

		}
		return modelObject;
	}

	public void insertModel(Model model) {
		this.validateModel(model);
		modelDao.insertModel(model);
	}

	public void updateModel(Model model) {
		this.validateModel(model);
		modelDao.updateModel(model);
	}

	protected void validateModel(Model model) throws ValidationException {
		List errorList = new ArrayList();
		// The object name becomes the label in error messages; for example, a model named X is
		// reported as "Model [X]".
		Errors e = new BindException(model, "Model [" + model.getModel() + "]");
		modelValidator.validate(model, e);
		if (e.hasErrors()) {
			errorList.add(e);
		}

		// At most one Errors object is ever collected here, because only one validator runs.
		if (errorList.size() > 0) { throw new ValidationException((Errors[]) errorList.toArray(new Errors[errorList.size()])); }

	}
}
