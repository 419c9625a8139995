package com.alvotor.solumina.sffnd.model;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

/**
 * Row for one model, keyed by the model string, with the program it belongs to; the obsolete
 * state comes from ObsoletableObject.
 */
public class Model extends ObsoletableObject implements Serializable {

	private static final long serialVersionUID = 7674918311415852851L;
	private String model;
	/**
	 * The DAO inserts while this is null and updates once it is set, so only a row read back from
	 * the store should carry a timestamp.
	 */
	private Date updateTimestamp = null;
	private String updateUserId = null;
	private String lastAction;
	private String modelDescription;
	private String program;

	public Model() {

	}

	/**
	 * @param model the string representing the <code>Model</code>
	 */
	public Model(String model) {
		this.model = model;
	}

	/**
	 * @param model the string representing the <code>Model</code>
	 * @param modelDescription the description
	 * @param program the program
	 * @param isObsolete whether the record is obsolete
	 */
	public Model(String model, String modelDescription, String program, boolean isObsolete) {
		this.model = model;
		this.modelDescription = modelDescription;
		this.program = program;
		setObsolete(isObsolete);
	}

	/**
	 * Returns the model.
	 * @return String
	 */
	public String getModel() {
		return model;
	}

	/**
	 * Sets the model.
	 * @param model The model to set
	 */
	public void setModel(String model) {
		this.model = model;
	}

	/**
	 * Returns the modelDescription.
	 * @return String
	 */
	public String getModelDescription() {
		return modelDescription;
	}

	/**
	 * Sets the modelDescription.
	 * @param modelDescription The modelDescription to set
	 */
	public void setModelDescription(String modelDescription) {
		this.modelDescription = modelDescription;
	}

	/**
	 * Returns the program.
	 * @return String
	 */
	public String getProgram() {
		return program;
	}

	/**
	 * Sets the program.
	 * @param program The program to set
	 */
	public void setProgram(String program) {
		this.program = program;
	}

	/**
	 * Updates the values of this Model object with the values contained in the specified Model object.
	 *
	 * @param newModelValues the Model object containing new values
	 *
	 */
	public void updateWithValuesFrom(Model newModelValues) {
		setModelDescription(newModelValues.getModelDescription());
		setProgram(newModelValues.getProgram());
		setObsoleteRecordFlag(newModelValues.getObsoleteRecordFlag());
		// The caller is recorded as the updater even when no value actually changed.
		setUpdateUserId( ContextUtil.getUsername() );
	}

	@Override
	public Date getUpdateTimestamp() {
		return updateTimestamp;
	}

	@Override
	public void setUpdateTimestamp(Date updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	@Override
	public String getUpdateUserId() {
		return updateUserId;
	}

	@Override
	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

}
