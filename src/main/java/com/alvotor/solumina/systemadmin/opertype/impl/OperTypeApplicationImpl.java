/*
 * Handles batches of operation types: finding, adding, saving and removing them. Lookups go
 * through OperTypeApplicationDao, while writes and deletes go through the IOperationType service.
 * Add and save first run the persistent-object validator over the whole batch, then normalise each
 * entry's role, which may add warning messages, and then write entries one at a time. Removal
 * returns one ProcessingMessage per entry instead of throwing for types that are missing. The DAO,
 * the validator, the IOperationType service and IMessage must all be injected before the batch
 * methods are used.
 */
package com.alvotor.solumina.systemadmin.opertype.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.domain.validator.impl.PersistentObjectValidater;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IOperationType;
import com.alvotor.solumina.systemadmin.opertype.OperType;
import com.alvotor.solumina.systemadmin.opertype.OperTypeApplicationDao;
import com.alvotor.solumina.systemadmin.opertype.OperationTypeId;
import com.alvotor.solumina.systemadmin.opertype.integration.OperTypeApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class OperTypeApplicationImpl implements OperTypeApplication {

	/**
	 * It validates each OperTypeDef before add or save writes anything.
	 */
	protected PersistentObjectValidater persistenceObjectValidater;

	public PersistentObjectValidater getPersistenceObjectValidater() {
		return persistenceObjectValidater;
	}

	public void setPersistenceObjectValidater(PersistentObjectValidater persistenceObjectValidater) {
		this.persistenceObjectValidater = persistenceObjectValidater;
	}

	protected IOperationType fndOperationType = null;
	/**
	 * When true, validation throws at the first invalid entry; when false, it collects every
	 * entry's Errors and throws once at the end.
	 */
	protected boolean stopAtFirstError = false;
	private OperTypeApplicationDao operTypeApplicationDao = null;
	private IMessage message = null;
	String isObsoleteErrorMessage = " is marked obsolete in database lookup table.";
	String alreadyExistsIinDatabaseErrorMessage = " already exists in database.";

	public OperType createEmptyOperationType(OperationTypeId operationTypeId) {

		OperTypeImpl newOperTypeImpl = new OperTypeImpl(operationTypeId);
		return newOperTypeImpl;
	}

	/**
	 * The result has the same length and order as the input. A missing type becomes an empty
	 * OperTypeImpl that carries only its id, never null.
	 */
	public OperType[] findOperationType(OperationTypeId[] operationTypeList) throws Exception {
		ArrayList<OperType> resultSet = new ArrayList<OperType>();
		for (int i = 0; i < operationTypeList.length; ++i) {
			OperType operType = operTypeApplicationDao.loadOperTypeInfo(operationTypeList[i]);
			if (operType != null) {
				resultSet.add(operType);
			} else {
				resultSet.add(this.createEmptyOperationType(operationTypeList[i]));
			}
		}
		return resultSet.toArray(new OperType[resultSet.size()]);
	}

	public List<ProcessingMessage> removeOperTypes(OperType[] operTypeList) throws SoluminaApplicationException, ValidationException {

		List<ProcessingMessage> messagesList = new ArrayList<ProcessingMessage>();
		ProcessingMessage processingMessage = null;
		if (operTypeList != null) {
			for (int i = 0; i < operTypeList.length; i++) {
				// The entry's own existsInDataBase decides whether a delete is attempted; nothing
				// is queried here.
				boolean operTypeExists = operTypeList[i].existsInDataBase();
				if (operTypeExists) {
					String returnMessage = this.deleteOperType(operTypeList[i]);
					// The service returns a status word, which is replaced by readable text. Any
					// other returned string is passed through unchanged.
					if (StringUtils.equals(returnMessage, "OBSOLETED")) {
						returnMessage = "is referenced and could not be deleted. Marked obsolete instead.";
					} else if (StringUtils.equals(returnMessage, "DELETED")) {
						returnMessage = "Operation type was deleted.";
					}
					processingMessage = new ProcessingMessage(operTypeList[i].getOperationTypeId(), returnMessage);
				} else {
					// A missing type is reported in the returned list rather than thrown, so the
					// rest of the batch is still processed.
					processingMessage = new ProcessingMessage(operTypeList[i].getOperationTypeId(),
							"Cannot delete Operation Type because Operation Type does not exist.");
				}
				messagesList.add(processingMessage);
			}
		}
		return messagesList;
	}

	/**
	 * The array is dereferenced straight away, so it must not be null. Each entry must be an
	 * OperTypeImpl for the cast to its OperTypeDef to succeed.
	 */
	protected void validate(OperType[] operTypeList) throws ValidationException {
		List<Errors> errorList = new ArrayList<Errors>();
		for (int i = 0; i < operTypeList.length; i++) {
			Errors error = null;
			// validatePersistenceObject adds the entry's Errors to errorList itself; it throws
			// there instead when stopAtFirstError is set.
			this.validatePersistenceObject(((OperTypeImpl) operTypeList[i]).getOperTypeDef(), errorList, "Operation Type[" + operTypeList[i].getOperationTypeId().getId() + "]");
			if (error != null) {
				errorList.add(error);
			}
		}
		// All collected Errors go into one exception, so the caller sees every invalid entry at
		// once.
		if (errorList.size() > 0) { throw new ValidationException(errorList.toArray(new Errors[errorList.size()])); }
	}

	public List<ProcessingMessage> addNewOperTypes(OperType[] operTypeList) throws ValidationException, SoluminaApplicationException {
		List<ProcessingMessage> processingMessageList = new ArrayList<ProcessingMessage>();
		// Validate the information
		this.validate(operTypeList);
		if (operTypeList != null) {
			for (int i = 0; i < operTypeList.length; i++) {
				boolean operTypeExists = operTypeList[i].existsInDataBase();
				// An entry that already exists throws right away; entries earlier in the array
				// have already been passed to insertOperationType by then.
				if (operTypeExists) {
					String messageToPass = message.buildMessage("", "MFI_C821040C7B634478A5FED3A20FA75228", "Opration Type [" + operTypeList[i].getOperationTypeId() + "] ");
					Errors e = new BindException(operTypeList[i], messageToPass);
					e.rejectValue(null, message.buildMessage("", "MFI_B7F87E48297E4B13805983D714A84635", operTypeList[i].getOperationTypeId().toString()));
					throw new ValidationException(e);
				}
				// The Boolean is checked for null before unboxing; both null and false allow the
				// insert.
				if (operTypeList[i].getObsoleteRecordFlag() != null && operTypeList[i].getObsoleteRecordFlag() == true) {
					Errors e = new BindException(operTypeList[i], "Opration Type [" + operTypeList[i].getOperationTypeId() + "] ");
					e.reject(message.buildMessage("", "MFI_0877A7A96AB047EF8B32223B7E4DE9BC"));
					throw new ValidationException(e);
				}
				// The role is normalised first, so the insert stores the corrected role.
				this.validateOperTypeRole(operTypeList[i], processingMessageList);
				this.insertOperationType(operTypeList[i]);
			}
		}
		return processingMessageList;
	}

	protected boolean queryOperTypeExists(OperType operType) {
		// True only when exactly one matching row exists, following the DAO's rule.
		return operTypeApplicationDao.isExistingOperType(operType.getOperationTypeId());
	}

	public List<ProcessingMessage> saveExistingOperTypes(OperType[] operTypeList) throws ValidationException, SoluminaApplicationException {
		List<ProcessingMessage> processingMessageList = new ArrayList<ProcessingMessage>();
		// Validate the information
		this.validate(operTypeList);
		if (operTypeList != null) {
			for (int i = 0; i < operTypeList.length; i++) {
				this.validateOperTypeRole(operTypeList[i], processingMessageList);
				this.updateOperationType(operTypeList[i]);
			}
		}
		return processingMessageList;
	}

	/**
	 * Any role outside the four listed values is replaced with Manufacturing. A warning is added
	 * only when the old role was non-empty: for example, Inspection becomes Manufacturing with a
	 * warning, while a null or empty role is changed silently.
	 */
	private void validateOperTypeRole(OperType operType, List<ProcessingMessage> processingMessageList) {

		ProcessingMessage processingMessage = null;
		String operTypeRole = operType.getOperTypeRole();
		ArrayList<String> validOperTypeList = new ArrayList();
		validOperTypeList.add("Manufacturing");
		validOperTypeList.add("Rework");
		validOperTypeList.add("Repair");
		validOperTypeList.add("Test");
		// contains compares with equals, so the check is case-sensitive: rework is replaced,
		// Rework is kept.
		if (!validOperTypeList.contains(operTypeRole)) {
			operType.changeOperTypeRole("Manufacturing");
			if (StringUtils.isNotEmpty(operTypeRole)) {
				String warningMsg = message.buildMessage("", "MFI_7452452729094765AFF61D2018B9A0FC", operTypeRole);
				processingMessage = new ProcessingMessage(operType.getOperationTypeId(), warningMsg);
				processingMessageList.add(processingMessage);
			}
		}

	}

	private void validatePersistenceObject(Object persistenceObject, List<Errors> errorList, String errorMessage) {
		// The label passed to BindException names the entry in every message for that entry.
		Errors e = new BindException(persistenceObject, errorMessage);
		persistenceObjectValidater.validatePersistentObject(persistenceObject, e);
		if (e.hasErrors()) {
			if (stopAtFirstError) { throw new ValidationException(e); }
			errorList.add(e);
		}
	}

	public String deleteOperType(OperType operType) throws SoluminaException {

		// The returned string is the status word that removeOperTypes translates, such as
		// OBSOLETED or DELETED.
		return fndOperationType.deleteOperationType(operType.getOperationTypeId().getId());
	}

	protected void insertOperationType(OperType operType) {
		// The arguments are positional, so their order must match the IOperationType signature.
		// The three flag values are converted to strings first, and no obsolete flag is sent on
		// insert.
		fndOperationType.insertOperationType(operType.getOperationTypeId().getId(), operType.getOperTypeDesc(), operType.getUcfOperTypeVch1(), operType.getUcfOperTypeVch2(),
				operType.getUcfOperTypeVch3(), operType.getUcfOperTypeVch4(), operType.getUcfOperTypeVch5(), ConversionUtils.toString(operType.getUcfOperTypeFlag1()),
				ConversionUtils.toString(operType.getUcfOperTypeFlag2()), ConversionUtils.toString(operType.getUcfOperTypeFlag3()), operType.getUcfOperTypeNum1(),
				operType.getUcfOperTypeNum2(), operType.getUcfOperTypeNum3(),
				operType.getUcfOperTypeDate1(), operType.getUcfOperTypeDate2(), operType.getUcfOperTypeVch2551(), operType.getUcfOperTypeVch2552(), operType.getLaborSignonType(),
				operType.getOperTypeRole()
		);
	}

	protected void updateOperationType(OperType operType) {

		// A null obsolete flag is sent as N; otherwise it is unboxed and mapped to Y or N.
		String obsoleteRecordFlag = "N";
		if (operType.getObsoleteRecordFlag() != null) {
			obsoleteRecordFlag = this.convertBooleanToChar(operType.getObsoleteRecordFlag());
		}
		fndOperationType.updateOperationType(operType.getOperationTypeId().getId(), operType.getOperTypeDesc(), obsoleteRecordFlag, operType.getUcfOperTypeVch1(),
				operType.getUcfOperTypeVch2(), operType.getUcfOperTypeVch3(), operType.getUcfOperTypeVch4(), operType.getUcfOperTypeVch5(),
				ConversionUtils.toString(operType.getUcfOperTypeFlag1()), ConversionUtils.toString(operType.getUcfOperTypeFlag2()),
				ConversionUtils.toString(operType.getUcfOperTypeFlag3()), operType.getUcfOperTypeNum1(), operType.getUcfOperTypeNum2(), operType.getUcfOperTypeNum3(),
				operType.getUcfOperTypeDate1(), operType.getUcfOperTypeDate2(), operType.getUcfOperTypeVch2551(), operType.getUcfOperTypeVch2552(), operType.getLaborSignonType(),
				operType.getOperTypeRole()
		);
	}

	/**
	 * Maps true to Y and false to N, the same single-letter form used for the obsolete flag in
	 * updateOperationType.
	 */
	public String convertBooleanToChar(boolean value) {
		String retString = null;
		if (value) {
			retString = "Y";
		} else {
			retString = "N";
		}
		return retString;
	}

	/**
	 * @return the fndOperationType
	 */
	public IOperationType getFndOperationType() {
		return fndOperationType;
	}

	/**
	 * @param fndOperationType the fndOperationType to set
	 */
	public void setFndOperationType(IOperationType fndOperationType) {
		this.fndOperationType = fndOperationType;
	}

	/**
	 * @return the operTypeApplicationDao
	 */
	public OperTypeApplicationDao getOperTypeApplicationDao() {
		return operTypeApplicationDao;
	}

	/**
	 * @param operTypeApplicationDao the operTypeApplicationDao to set
	 */
	public void setOperTypeApplicationDao(OperTypeApplicationDao operTypeApplicationDao) {
		this.operTypeApplicationDao = operTypeApplicationDao;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

}
