package com.alvotor.solumina.sffnd.defecttype;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAlphaNumeric;
import com.alvotor.solumina.sfqa.application.IDefect;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Business service for the DefectType table: validates input, enforces case-insensitive uniqueness
 * on insert, and falls back to marking a row obsolete when a delete is blocked by references.
 */
public class DefectTypeApplication implements IDefect {

	private Log logger = LogFactory.getLog(getClass());
	
	private IMessage message = null;
	private IDefectTypeDao defectTypeDao = null;
	private DefectTypeValidator defectTypeValidator = null;
	
	/**
	 * Filled in through setAlphaNumeric like the other collaborators; insertDefectType
	 * dereferences it first, so it must be set before any insert.
	 */
	@Reference
	private IAlphaNumeric alphaNumeric = null;

	/**
	 * Inserts a new row in DefectType table.
	 *
	 * @param processType 
	 * @param defectTypeId The defect type id to insert
	 * @param defectDescription The defect description
	 * @param ucfDefectTypeVch1 user defined field
	 * @param ucfDefectTypeFlag1 user defined flag
	 * @param ucfDefectTypeFlag2 user defined flag
	 */
	public void insertDefectType(String processType, String defectTypeId, String defectDescription, String ucfDefectTypeVch1,
			String ucfDefectTypeFlag1, String ucfDefectTypeFlag2) {
		// Delegates with a null approvedFlag, so the row is created without an approval value.
		insertDefectType(processType, defectTypeId, defectDescription, ucfDefectTypeVch1,
						 ucfDefectTypeFlag1, ucfDefectTypeFlag2, null);
	}
	
	/**
	 * Inserts a new row in DefectType table                     
	 *
	 * @param processType
	 * @param defectTypeId The defect type id to insert
	 * @param defectDescription The defect description
	 * @param approvedFlag default flag of defect type
	 * @param ucfDefectTypeVch1 user defined field
	 */
	public void insertDefectType(String processType, String defectTypeId, String defectDescription, String ucfDefectTypeVch1,
			String ucfDefectTypeFlag1, String ucfDefectTypeFlag2, String approvedFlag) {
		// All remaining user-defined columns are passed as null; the full overload is the single
		// place that builds and saves the row.
		insertDefectType(processType, defectTypeId, defectDescription, ucfDefectTypeVch1,
						 ucfDefectTypeFlag1, ucfDefectTypeFlag2, approvedFlag, null,
						 null, null, null,
						 null, null, null, null,
						 null, null, null, null,
						 null, null, null, null,
						 null, null, null, null,
						 null, null, null, null,
						 null, null, null, null,
						 null, null, null, null);
		
	}
	
	/**
	 * Inserts a new row in DefectType table            
	 *
	 * @param processType
	 * @param defectTypeId The defect type id to insert
	 * @param defectDescription The defect description
	 * @param approvedFlag default flag of defect type
	 * @param ucfDefectTypeVch1 user defined field
	 * @param ucfDefectTypeNum1 user defined number
	 */
	public void insertDefectType(String processType, String defectTypeId, String defectDescription, String ucfDefectTypeVch1,
			String ucfDefectTypeFlag1, String ucfDefectTypeFlag2, String approvedFlag, String ucfDefectTypeVch2, 
			String ucfDefectTypeVch3, String ucfDefectTypeVch4, String ucfDefectTypeVch5, 
			String ucfDefectTypeVch6, String ucfDefectTypeVch7, String ucfDefectTypeVch8, 
			String ucfDefectTypeVch9, String ucfDefectTypeVch10, String ucfDefectTypeVch11, 
			String ucfDefectTypeVch12, String ucfDefectTypeVch13, String ucfDefectTypeVch14, 
			String ucfDefectTypeVch15, Double ucfDefectTypeNum1, Double ucfDefectTypeNum2, 
			Double ucfDefectTypeNum3, Double ucfDefectTypeNum4, Double ucfDefectTypeNum5, 
			Date ucfDefectTypeDate1, Date ucfDefectTypeDate2, Date ucfDefectTypeDate3, 
			Date ucfDefectTypeDate4, Date ucfDefectTypeDate5, String ucfDefectTypeFlag3, 
			String ucfDefectTypeFlag4, String ucfDefectTypeFlag5, String ucfDefectTypeVch2551,
			String ucfDefectTypeVch2552, String ucfDefectTypeVch2553, String ucfDefectTypeVch40001,
			String ucfDefectTypeVch40002) {
		
		// A null or empty process type is stored and looked up as "ANY", so callers that omit it
		// share one namespace of defect type ids.
		processType = StringUtils.defaultIfEmpty(processType, "ANY");
		// checking special character
		String specialCharacterArray = "!@#$%^&*()+-=<>?\"'.,{}|\\][`~_/:;";
		// The id is checked against this fixed character set only; characters outside it, such as
		// spaces, are not rejected here.
		String hasSpecialCharacter = alphaNumeric.hasSpecialCharacter(defectTypeId,specialCharacterArray);
		
		// Only the exact answer "Y" blocks the insert; any other return value lets it continue.
		if (StringUtils.equals(hasSpecialCharacter, "Y")) {
			message.raiseError("MFI_87900");
		}else{
		
		// New rows always start non-obsolete, whatever the caller wants; obsolescence can only be
		// set later through update or a blocked delete.
		DefectType defectType = new DefectType(processType, defectTypeId, defectDescription, 
											   ucfDefectTypeVch1,ucfDefectTypeFlag1,ucfDefectTypeFlag2
											   ,false,approvedFlag,
											   ucfDefectTypeVch2, ucfDefectTypeVch3, ucfDefectTypeVch4, 
											   ucfDefectTypeVch5, ucfDefectTypeVch6, ucfDefectTypeVch7, 
											   ucfDefectTypeVch8, ucfDefectTypeVch9, ucfDefectTypeVch10, 
											   ucfDefectTypeVch11, ucfDefectTypeVch12, ucfDefectTypeVch13, 
											   ucfDefectTypeVch14, ucfDefectTypeVch15, ucfDefectTypeNum1, 
											   ucfDefectTypeNum2, ucfDefectTypeNum3, ucfDefectTypeNum4, 
											   ucfDefectTypeNum5, ucfDefectTypeDate1, ucfDefectTypeDate2, 
											   ucfDefectTypeDate3, ucfDefectTypeDate4, ucfDefectTypeDate5, 
											   ucfDefectTypeFlag3, ucfDefectTypeFlag4, ucfDefectTypeFlag5, 
											   ucfDefectTypeVch2551, ucfDefectTypeVch2552, ucfDefectTypeVch2553, 
											   ucfDefectTypeVch40001, ucfDefectTypeVch40002);
		// Validation runs before the duplicate lookup, so a bad processType or defect type is
		// reported ahead of any clash with an existing row.
		defectTypeValidator.validate(defectType);

		// Matching ignores case, so "abc" cannot be inserted next to an existing "ABC", even
		// though select() elsewhere is called with the exact id.
		List list = defectTypeDao.selectInsensitive(defectType);		
				
		// A null list is treated the same as no match and the insert goes ahead.
		if ( list != null && list.size() > 0) {
			DefectType preExistingDefectType = (DefectType)list.get(0);
			// a single case-insensitive match that is obsolete gets its own message
			if (list.size() <= 1 && preExistingDefectType.isObsolete()) {
				message.raiseError("MFI_52985");
			}else{
				// already exist/can't insert
				message.raiseError("MFI_20380");
			}
		} else {
		    // No update timestamp is set here, which is what makes the DAO's save() issue an
		    // INSERT rather than an UPDATE.
		    defectType.setLastAction("INSERTED");
            defectType.setUpdateUserId(ContextUtil.getUsername());
			defectTypeDao.save(defectType);
		}
	}
	}

	/**
	 * Deletes an already existing defect type from the DefectType table.
	 * If the defect type is still referenced, it is marked obsolete instead.
	 *
	 * @param processType
	 * @param defectTypeId the defect type id to delete
	 */
	public void deleteDefectType(String processType, String defectTypeId) {
		// Same "ANY" default as insert, so a delete with an empty process type reaches rows stored
		// under "ANY".
		processType = StringUtils.defaultIfEmpty(processType, "ANY");
		DefectType defectType = defectTypeDao.select(processType, defectTypeId);
		// Runs before the null check, so it receives null when no row matches; the "not found"
		// error below is raised only if the validator lets that through.
		defectTypeValidator.validate(defectType);		
		
		if (defectType != null) {
			// Set before the delete is attempted, so the row carries "DELETED" even when the
			// fallback below saves it as obsolete instead.
			defectType.setLastAction("DELETED");
			try {
				// The DAO throws DataIntegrityViolationException while the row is still
				// referenced; that exception is the signal to soft-delete.
				defectTypeDao.delete(defectType);
			} catch (DataIntegrityViolationException fkConstraint) {
				// Soft delete: the row stays for its existing references but is flagged obsolete,
				// and the user is told so by message instead of an error.
				defectType.setObsolete(true);
				// A non-null timestamp makes save() perform an UPDATE rather than inserting a
				// second row.
				defectType.setUpdateTimestamp(new Date());
			    defectType.setUpdateUserId(ContextUtil.getUsername());
				defectTypeDao.save(defectType);
				logger.debug(fkConstraint.getMessage());
				message.showMessage("MFI_53688");		
			}
		} else {
			message.raiseError("MFI_20381");
		}
	}

	/**
	 * Updates an already existing defect type in the database
	 *
	 * @param processType
	 * @param defectTypeId the defect type id to update
	 * @param defectDescription The defect description
	 * @param obsoleteRecordFlag Y marks the defect type obsolete
	 */
	public void updateDefectType(String processType, String defectTypeId, String defectDescription,
			String obsoleteRecordFlag, String ucfDefectTypeVch1, String ucfDefectTypeFlag1,
			String ucfDefectTypeFlag2) {
		// Delegates with a null approvedFlag.
		updateDefectType(processType, defectTypeId, defectDescription, obsoleteRecordFlag,
						 ucfDefectTypeVch1, ucfDefectTypeFlag1, ucfDefectTypeFlag2, null);
		
	}
	
	/**
	 * Updates an already existing defect type in the database
	 *
	 * @param processType
	 * @param defectTypeId the defect type id to update
	 * @param defectDescription The defect description
	 * @param obsoleteRecordFlag Y marks the defect type obsolete
	 * @param approvedFlag The approved flag
	 */
	public void updateDefectType(String processType, String defectTypeId, String defectDescription,
			String obsoleteRecordFlag, String ucfDefectTypeVch1, String ucfDefectTypeFlag1,
			String ucfDefectTypeFlag2, String approvedFlag) {
		// Delegates with every remaining user-defined column null; whether that clears stored
		// values depends on updateWithValuesFrom.
		updateDefectType(processType, defectTypeId, defectDescription, obsoleteRecordFlag,
						 ucfDefectTypeVch1, ucfDefectTypeFlag1, ucfDefectTypeFlag2, approvedFlag, null,
						 null, null, null,
						 null, null, null, null,
						 null, null, null, null,
						 null, null, null, null,
						 null, null, null, null,
						 null, null, null, null,
						 null, null, null, null,
						 null, null, null, null);
	}
	
	/**
	 * Updates an already existing defect type in the database
	 *
	 * @param processType
	 * @param defectTypeId the defect type id to update
	 * @param defectDescription The defect description
	 * @param obsoleteRecordFlag Y marks the defect type obsolete
	 * @param approvedFlag The approved flag
	 */
	public void updateDefectType(String processType, String defectTypeId, String defectDescription,
			String obsoleteRecordFlag, String ucfDefectTypeVch1, String ucfDefectTypeFlag1,
			String ucfDefectTypeFlag2, String approvedFlag, String ucfDefectTypeVch2, 
			String ucfDefectTypeVch3, String ucfDefectTypeVch4, String ucfDefectTypeVch5, 
			String ucfDefectTypeVch6, String ucfDefectTypeVch7, String ucfDefectTypeVch8, 
			String ucfDefectTypeVch9, String ucfDefectTypeVch10, String ucfDefectTypeVch11, 
			String ucfDefectTypeVch12, String ucfDefectTypeVch13, String ucfDefectTypeVch14, 
			String ucfDefectTypeVch15, Double ucfDefectTypeNum1, Double ucfDefectTypeNum2, 
			Double ucfDefectTypeNum3, Double ucfDefectTypeNum4, Double ucfDefectTypeNum5, 
			Date ucfDefectTypeDate1, Date ucfDefectTypeDate2, Date ucfDefectTypeDate3, 
			Date ucfDefectTypeDate4, Date ucfDefectTypeDate5, String ucfDefectTypeFlag3, 
			String ucfDefectTypeFlag4, String ucfDefectTypeFlag5, String ucfDefectTypeVch2551,
			String ucfDefectTypeVch2552, String ucfDefectTypeVch2553, String ucfDefectTypeVch40001,
			String ucfDefectTypeVch40002) {
		// The "ANY" default must match the one insert uses, or rows saved without a process type
		// could not be found again.
		processType = StringUtils.defaultIfEmpty(processType, "ANY");
		DefectType defectType = defectTypeDao.select(processType, defectTypeId);
		
		if (defectType != null) {
			// Only the exact string "Y" makes the row obsolete; null, "y" or any other value
			// leaves it non-obsolete.
			DefectType newDefectTypeValues = new DefectType(processType, defectTypeId, defectDescription,
															ucfDefectTypeVch1,ucfDefectTypeFlag1,ucfDefectTypeFlag2,
															"Y".equals(obsoleteRecordFlag),approvedFlag,
															ucfDefectTypeVch2,ucfDefectTypeVch3,ucfDefectTypeVch4,
															ucfDefectTypeVch5,ucfDefectTypeVch6,ucfDefectTypeVch7,
															ucfDefectTypeVch8,ucfDefectTypeVch9,ucfDefectTypeVch10,
															ucfDefectTypeVch11,ucfDefectTypeVch12,ucfDefectTypeVch13,
															ucfDefectTypeVch14,ucfDefectTypeVch15,ucfDefectTypeNum1,
															ucfDefectTypeNum2,ucfDefectTypeNum3,ucfDefectTypeNum4,
															ucfDefectTypeNum5,ucfDefectTypeDate1,ucfDefectTypeDate2,
															ucfDefectTypeDate3,ucfDefectTypeDate4,ucfDefectTypeDate5,
															ucfDefectTypeFlag3,ucfDefectTypeFlag4,ucfDefectTypeFlag5,
															ucfDefectTypeVch2551,ucfDefectTypeVch2552,ucfDefectTypeVch2553,
															ucfDefectTypeVch40001,ucfDefectTypeVch40002);
			// The incoming values are merged onto the loaded row so it keeps its stored timestamp,
			// and save() therefore issues an UPDATE.
			defectType.updateWithValuesFrom(newDefectTypeValues);
			// Validation runs on the merged row, after the new values are applied and before the
			// save.
			defectTypeValidator.validate(defectType);
			defectType.setLastAction("UPDATED");
            defectType.setUpdateUserId(ContextUtil.getUsername());
			defectTypeDao.save(defectType);
		} else {
			message.raiseError("MFI_20381");
		}
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setDefectTypeDao(IDefectTypeDao defectTypeDao) {		
		this.defectTypeDao = defectTypeDao;
	}
	
	public void setDefectTypeValidator(DefectTypeValidator defectTypeValidator)
	{
		this.defectTypeValidator = defectTypeValidator;
	}

	/**
	 * @param alphaNumeric
	 *            The alphaNumeric to set.
	 */
	public void setAlphaNumeric(IAlphaNumeric alphaNumeric) {
		this.alphaNumeric = alphaNumeric;
	}

}
