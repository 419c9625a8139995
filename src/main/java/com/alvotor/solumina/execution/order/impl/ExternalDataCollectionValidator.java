/*
 * Checks an external data collection record before it is stored: machine, part and data point are
 * mandatory, and the record needs either a file payload within the size limit and of an allowed
 * type, or a data value. It also needs a serial or lot number and must pass field length checks.
 * Rejections accumulate in one Errors object rather than stopping at the first.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.solumina.domain.validator.impl.AbstractApplicationValidator;
import com.alvotor.solumina.domain.validator.impl.PersistentObjectValidater;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.domain.ExternalDatCol;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class ExternalDataCollectionValidator extends
		AbstractApplicationValidator implements Validator {

	private PersistentObjectValidater lengthValidator = null;
	private IMessage message = null;
	@Reference
	private IDiscrepancyDao discrepancyDao = null;

	public boolean supports(Class clazz) {

		return ExternalDatCol.class.isAssignableFrom(clazz);

	}

	/**
	 * Wraps the target in a BindException so every rejection is collected and returned; any target
	 * that is not an ExternalDatCol throws RuntimeException.
	 */
	public Errors validate(Object target) {
		Errors errors = null;
		if (target instanceof ExternalDatCol) {
			errors = new BindException(target, target.toString());
			validate(target, errors);
		} else {
			throw new RuntimeException();
		}

		return errors;
	}

	@Override
	public void validate(final Object target, final Errors errors) {
		rejectIfFailMandatory(errors, "machineId");
		rejectIfFailMandatory(errors, "machineNo");
		rejectIfFailMandatory(errors, "partNo");
		rejectIfFailMandatory(errors, "dataPoint");
		ExternalDatCol externalDatCol = (ExternalDatCol) target;
		// The format is compared ignoring case; for files the payload checks replace the dataValue
		// requirement.
		if(StringUtils.equalsIgnoreCase(externalDatCol.getDataFormat(), "File")) {
			validateFileDataCollection(errors, externalDatCol);
		}else {
			rejectIfFailMandatory(errors, "dataValue");
		}
		// Either number suffices; only when both are empty is an object-level error added.
		if (StringUtils.isEmpty(externalDatCol.getSerialNo())
				&& StringUtils.isEmpty(externalDatCol.getLotNo())) {
			String messageToPass = message.buildMessage("","MFI_8958783D07134F46B3E4DC81E7566C28");
    		errors.reject("", messageToPass);
		}
		validateFieldLength(externalDatCol, errors);
	}
	
	protected void validateFileDataCollection(final Errors errors, final ExternalDatCol externalDatCol) {
		String messageToPass = "";
		if(externalDatCol.getDataBinaryData() == null || externalDatCol.getDataBinaryData().length == 0) {
			messageToPass = message.buildMessage("","MFI_A3EED97F41764E6CB40773391DBD401D");
			errors.reject("", messageToPass);
		} else if(externalDatCol.getDataBinaryData().length > SoluminaConstants.FILE_EXTERNAL_DC_SIZE_LIMIT.doubleValue() * Math.pow(2, 20)) {
			messageToPass = message.buildMessage("","MFI_6212F85C6F031B36E0440003BA041A64");
			errors.reject("", messageToPass);
		}
		// The type check runs even when the payload was already rejected. Types come from a
		// comma-separated global parameter and must match exactly, case and spaces included, so
		// "pdf, txt" does not accept "txt".
		String supportedFileTypes = discrepancyDao.selectGlobalParameterValue("FILE_EXTERNAL_DC_TYPE");
		List<String> fileTypeList = Arrays.asList(supportedFileTypes
				.split(","));
		if(!fileTypeList.contains(externalDatCol.getDataFileFormat())) {
			messageToPass = message.buildMessage("","MFI_FC0CFD02502B4EE1AF13020C7556A5AF", externalDatCol.getDataFileFormat());
    		errors.reject("", messageToPass);
		}
	}

	private void validateFieldLength(final ExternalDatCol externalDatCol,
			final Errors errors) {
		lengthValidator.validatePersistentObject(externalDatCol, errors);
	}

	public void setLengthValidator(PersistentObjectValidater lengthValidator) {
		this.lengthValidator = lengthValidator;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
		this.discrepancyDao = discrepancyDao;
	}
}
