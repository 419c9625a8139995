package com.alvotor.solumina.sffnd.testtype;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ITestType;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Service for creating, updating and deleting test types; errors are raised through the message
 * component rather than returned.
 */
public class TestTypeApplication implements ITestType {
	
	private Log logger = LogFactory.getLog(getClass());
	
	IMessage message = null;
	
	ITestTypeDao testTypeDao = null;




	private TestTypeValidator testTypeValidator = null;


	
	/**
	 * For a given test type attribute, inserts the attribute into the database.
	 * @param testTypeString the test type attribute to insert
	 * @param testTypeDescription the description, if any, of the test type attribute to insert
	 */	
	public void insertTestType(String testTypeString, String testTypeDescription) {
		
		TestType testType = new TestType(testTypeString, testTypeDescription, false);
		
		testTypeValidator.validate(testType);

		// Looks up case-insensitively so that an id differing only in letter case is treated as a
		// duplicate.
		List existingTestTypeList = testTypeDao.selectInsensitive(testType.getTestType());
		
		if (existingTestTypeList != null && existingTestTypeList.size() > 0) {
			// already a test type with the same string, error
			TestType preExistingTestType = (TestType)existingTestTypeList.get(0);
			
			// More than one match, or a single active match, is a plain duplicate; only a lone
			// obsolete match gets the distinct message that allows reactivation.
			if (existingTestTypeList.size() > 1 || !preExistingTestType.isObsolete()) {
				// more than one record or active record, proper error
				message.raiseError("MFI_20380");
			}
			else { 
				// special obsolete error so they can reactivate if desired
				message.raiseError("MFI_52985");
			}
		}
		else {
			// The new record has no update timestamp, so save performs an insert.
			testType.setLastAction("INSERTED");
			testType.setUpdateUserId(ContextUtil.getUsername());
			testTypeDao.save(testType);
		}
	}
	
	
	/**
	 * For a given test type attribute, updates the attribute in the database. 
	 * @param testTypeString the test type attribute to update
	 * @param testTypeDescription the description, if any, of the test type attribute to update
	 * @param obsoleteRecordFlag "Y" if the test type attribute is obsolete
	 */	
	public void updateTestType(String testTypeString, String testTypeDescription, String obsoleteRecordFlag) {
		
		// Any flag other than "Y", including null, produces a non-obsolete record.
		TestType testType = new TestType(testTypeString, testTypeDescription, "Y".equals(obsoleteRecordFlag) ? true : false);
		
		testTypeValidator.validate(testType);

		TestType testTypeToUpdate = testTypeDao.select(testType.getTestType());
		
		if (testTypeToUpdate != null) {
			
			// Changes are copied onto the stored record so its update timestamp is kept and save
			// performs an update, not an insert.
			testTypeToUpdate.updateWithValuesFrom(testType);
			testTypeToUpdate.setLastAction("UPDATED");
			testTypeToUpdate.setUpdateUserId(ContextUtil.getUsername());

			testTypeDao.save(testTypeToUpdate);
		}
		else {
			
			message.raiseError("MFI_20381");
		}
	}

	/**
	 * For a given test type attribute, deletes the attribute in the database,
	 * or marks it obsolete if it is still referenced.
	 * @param testTypeString the test type attribute to delete
	 */	
	public void deleteTestType(String testTypeString) {
		
		TestType testType = new TestType(testTypeString);
		
		testTypeValidator.validate(testType);

		// Exact-match lookup; a missing record raises the same error as a failed update.
		TestType preExistingTestType = testTypeDao.select(testType.getTestType());
		
		if (preExistingTestType != null) {
			
			// This action is set on the fresh object, not on the record that gets deleted.
			testType.setLastAction("DELETED");
			try {
				testTypeDao.delete(preExistingTestType);
			}
			catch(DataIntegrityViolationException fkConstraint) {
				logger.debug("error deleting test type def record ", fkConstraint);
				testType.setObsolete(true);
				// Setting a timestamp makes save run an update rather than insert a second row.
				testType.setUpdateTimestamp(new Date());
				testType.setUpdateUserId(ContextUtil.getUsername());
				testTypeDao.save(testType);
				message.showMessage("MFI_53688");
				
			}
		}
		else {
			message.raiseError("MFI_20381");
				
		}
	}
	

	public void setMessage(IMessage message) { this.message = message; }


	/**
	 * The description is ignored; deletion depends only on the test type id.
	 */
	public void deleteTestType(String testType, String description) {
		deleteTestType(testType);
		
	}


	public void setTestTypeDao(ITestTypeDao testTypeDao) { this.testTypeDao = testTypeDao; }


	public void setTestTypeValidator(TestTypeValidator testTypeValidator) { this.testTypeValidator = testTypeValidator; }
}
