/*
 * Maintains labor sign-on type records. Each operation builds a LaborSignOnType from its
 * arguments, checks it with LaborSignOnTypeValidator, and looks up the stored row through
 * ILaborSignOnTypeDao. It then saves or deletes the row, or raises a message code. The message,
 * DAO and validator must be injected through the setters before use. Inserts check duplicates
 * case-insensitively, updates and deletes use the exact key, and a delete refused with a
 * data-integrity violation marks the record obsolete instead.
 */
package com.alvotor.solumina.sffnd.laborsignontype;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ILaborSignOnType;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class LaborSignOnTypeApplication implements ILaborSignOnType {

    private Log logger = LogFactory.getLog(getClass());

	IMessage message = null;
	ILaborSignOnTypeDao laborSignOnTypeDao = null;
    private LaborSignOnTypeValidator laborSignOnTypeValidator=null;

	/**
	 * This will insert LaborSignOnType if unique(ignores case)
	 * @param laborSignOnTypeString
	 * @param laborSignOnTypeDescription
	 */
	public void insertLaborSignOnType(String laborSignOnTypeString, String laborSignOnTypeDescription) {
		LaborSignOnType laborSignOnType = new LaborSignOnType(laborSignOnTypeString, laborSignOnTypeDescription, false);
        laborSignOnTypeValidator.validate(laborSignOnType);
		List list = laborSignOnTypeDao.selectInsensitive(laborSignOnType.getLaborSignOnType());
		if (list != null && list.size() > 0) {
			LaborSignOnType preExistingLaborSignOnType = (LaborSignOnType) list.get(0);
			// More than one case-insensitive match, or an active first match, raises MFI_20380. A
			// lone obsolete match raises MFI_52985 instead, and in both cases nothing is saved.
			if (list.size() > 1 || !preExistingLaborSignOnType.isObsolete()) {
				message.raiseError("MFI_20380");
				return;
			}
			message.raiseError("MFI_52985");
			return;
		}
		laborSignOnType.setLastAction("INSERTED");
		laborSignOnType.setUpdateUserId(ContextUtil.getUsername());
		laborSignOnTypeDao.save(laborSignOnType);
	}

	/**
	 * This will update LaborSignOnType record based on key
	 * newLaborSignOnType
	 * @param newLaborSignOnType
	 * @param newLaborSignOnTypeDescription
	 * @param obsoleteRecordFlag
	 */
	public void updateLaborSignOnType(String newLaborSignOnType, String newLaborSignOnTypeDescription, String obsoleteRecordFlag) {
        // Only an exact "Y" marks the record obsolete; any other flag, including null, leaves it
        // active.
        LaborSignOnType laborSignOnType = new LaborSignOnType(newLaborSignOnType, newLaborSignOnTypeDescription, "Y".equals(obsoleteRecordFlag));
        laborSignOnTypeValidator.validate(laborSignOnType);
		// This is an exact-key lookup, so a name that differs only in case raises MFI_20381.
		LaborSignOnType laborSignOnTypeToUpdate = laborSignOnTypeDao.select(laborSignOnType.getLaborSignOnType());
		if (laborSignOnTypeToUpdate != null) {
			laborSignOnTypeToUpdate.updateWithValuesFrom(laborSignOnType);
			laborSignOnTypeToUpdate.setLastAction("UPDATED");
			laborSignOnTypeToUpdate.setUpdateUserId(ContextUtil.getUsername());
			laborSignOnTypeDao.save(laborSignOnTypeToUpdate);
		} else {
			message.raiseError("MFI_20381");
		}
	}

	/**
	 * This will delete LaborSignOnType Record based on key
	 * laborSignOnTypeString
	 * @param laborSignOnTypeString
	 */
	public void deleteLaborSignOnType(String laborSignOnTypeString) {
        LaborSignOnType laborSignOnType = new LaborSignOnType(laborSignOnTypeString);
        laborSignOnTypeValidator.validate(laborSignOnType);
		LaborSignOnType preExistingLaborSignOnType = laborSignOnTypeDao.select(laborSignOnType.getLaborSignOnType());
		if (preExistingLaborSignOnType != null)
		{
			// Set on the stored instance, which is also the object the catch block saves if the
			// delete is refused.
			preExistingLaborSignOnType.setLastAction("DELETED");
			try 
			{
				laborSignOnTypeDao.delete(preExistingLaborSignOnType);
			}
			catch (DataIntegrityViolationException fkConstraint)
			{
				// Saving through the stored instance writes its loaded description and other
				// fields back together with the obsolete flag.
				preExistingLaborSignOnType.setObsolete(true);
				preExistingLaborSignOnType.setUpdateUserId(com.alvotor.common.security.context.ContextUtil.getUsername());
				laborSignOnTypeDao.save(preExistingLaborSignOnType);
	
	            logger.debug(fkConstraint.getMessage());
	
	            message.showMessage("MFI_53688");
			}
		} 
		else 
		{
			message.raiseError("MFI_20381");
		}
	}
	
	// Setters
	public void setMessage(IMessage message)
	{
		this.message = message;
	}

    public void setLaborSignOnTypeDao(ILaborSignOnTypeDao laborSignOnTypeDao) {
        this.laborSignOnTypeDao = laborSignOnTypeDao;
    }

    public void setLaborSignOnTypeValidator(LaborSignOnTypeValidator laborSignOnTypeValidator) {
        this.laborSignOnTypeValidator = laborSignOnTypeValidator;
    }

}
