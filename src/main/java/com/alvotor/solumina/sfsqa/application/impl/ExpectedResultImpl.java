package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfsqa.application.IExpectedResult;
import com.alvotor.solumina.sfsqa.dao.IExpectedResultDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.IncorrectResultSetColumnCountException;

/**
 * Only the validation result type methods and executeSqlId do any work. The expected result type
 * methods are empty.
 */
public class ExpectedResultImpl implements IExpectedResult {
	private IExpectedResultDao expectedResultDao=null;
	private IMessage message = null;
	private IWrapUtils wrapUtils=null;
	private IEvent event=null;
	private IValidator validator=null;
	/**
	 * Inserting an expected result type definition is not implemented; this function does nothing.
	 * 
	 * Args:
	 * (in) expectedResultType
	 * (in) expectedResultTypeDescription
	 * (in) selectFlag
	 * 
	 */
	
	public void insertExpectedResultTypeDefinition(String expectedResultType, String expectedResultTypeDescription, String selectFlag){
	
	}
	
	
	/**
	 * Updating an expected result type definition is not implemented; this function does nothing.
	 * 
	 * Args:
	 * (in) expectedResultType
	 * (in) expectedResultTypeDescription
	 * (in) selectFlag 
	 * (in) obsoleteRecordFlag
	 * 
	 */
	
	public void updateExpectedResultTypeDefinition(String expectedResultType, String expectedResultTypeDescription, String selectFlag, String obsoleteRecordFlag){
	
	}
	
	
	
	
	/**
	 * Deleting an expected result type definition is not implemented; this function does nothing.
	 * 	 
	 * Args:
	 * (in) expectedResultType
	 * 
	 */
	
	public void deleteExpectedResultTypeDefinition(String expectedResultType){
	}
	
	
	/**
	 * Delegates to deleteExpectedResultTypeDefinition(String); the display line number is ignored.
	 * 
	 *  
	 * (in) expectedResultType
	 * (in) displayLineNumber
	 * 
	 */
	
	public void deleteExpectedResultTypeDefinition(String expectedResultType, String displayLineNumber){
		// The display line number is not used.
		deleteExpectedResultTypeDefinition(expectedResultType);
		
	}
	
	//End delete_ert_id
	
	
	/**
	 * Deleting a selected expected result is not implemented; this function does nothing.
	 *   
	 * Args:
	 * (in) expectedResultType
	 * (in) eresValue
	 * 
	 */
	
	public void deleteExpectedResultSelected(String expectedResultType, String eresValue){
	 }
		//End delete_ert_selected
	
	
	/**
	 * This function is to be provided for the option of user to define out-of-control validation test.
	 * It validates the user SQL id and inserts a validation result type.
	 * 
	 * Args:
	 * (in) validationResultType
	 * (in) validationResultTypeDescription
	 * (in) sqlId
	 * 
	 */
	
	public void insertValidationResultType(String validationResultType, String validationResultTypeDescription, String sqlId){
		//local variables
		boolean sqlIdExists;
		String sqlIdText;
		String selectsqlIdText;
		String beginText;
		String resultId;
		boolean validationResultTypeExists;
		
		// The SQL id is upper-cased before every lookup below.
		sqlId=StringUtils.upperCase(sqlId);
		
		//true if the sql id exists.
		sqlIdExists=expectedResultDao.selectSqlId(sqlId);
				
		if(!sqlIdExists){
			message.raiseError("MFI_7AD547AAA0E1211FE04400144FA7B7D2", sqlId);
		}
		
		//select the SQL Text
		sqlIdText=expectedResultDao.selectSqlIdText(sqlId);
			
		//remove the blank character from the SQL Text.
		selectsqlIdText=StringUtils.deleteWhitespace(sqlIdText);
		
		//convert SQL text to upper case.
		sqlIdText=StringUtils.upperCase(sqlIdText);
		
		//the SQL text must start with SELECT
		beginText = StringUtils.substring(selectsqlIdText,0,6);
		// The prefix is taken from the whitespace-stripped copy, so "\n  select a from t" gives
		// "select" and passes. Text shorter than six characters is returned whole and fails.
		if(!StringUtils.equalsIgnoreCase(beginText, "SELECT")){
			message.raiseError("MFI_7AD547AAA0E3211FE04400144FA7B7D2", sqlId);
		}
			
		//bind variables are not allowed
		if(StringUtils.contains(sqlIdText, ":")){
			// The colon test runs on the full upper-cased text. Any colon is rejected, including
			// one inside a string literal.
			message.raiseError("MFI_7AD547AAA0E5211FE04400144FA7B7D2", sqlId);
		}
		
		//execute user sql result and verify the result.
		try{
			// The statement is run once as a trial on its upper-cased text. A wrong row count is
			// accepted, a wrong column count raises an error, and any other exception propagates.
			expectedResultDao.selectSqlText(sqlIdText);
		}catch (IncorrectResultSizeDataAccessException e) {
			// an unexpected row count is accepted
		} catch (IncorrectResultSetColumnCountException e) {
			message.raiseError("MFI_7AD547AAA0E4211FE04400144FA7B7D2", sqlId);
			
		}
		//select next sequence for sequence id.
		resultId=expectedResultDao.getNextSequence();		
				
		
		//true if the user entered data already exists.
		validationResultTypeExists=expectedResultDao.selectValidationResultTypeExists(validationResultType, null);
		
		// The sequence value was already drawn above, so a rejected duplicate still consumes an
		// id. New types are always inserted with obsolete flag "N".
		if(!validationResultTypeExists){
			//Insert a validation result type record
			expectedResultDao.insertValidationResultType(resultId,validationResultType,validationResultTypeDescription,sqlId,ContextUtil.getUsername(),"N");
			
		}else{
			message.raiseError("MFI_7626EEB176E045E2A621A9F4E328CC9E", validationResultType);
		}
		
		//Refresh the Validation Result Types Maintenance tool.
		event.refreshTool();
	}//end of insertValidationResultType
    
    
	
	/**
	 * This function is to be provided for the option of user to define out-of-control validation test.
	 * It validates the user SQL id and updates the validation result type with the given result id.

	 * Args:
	 * (in) validationResultType
	 * (in) validationResultTypeDescription
	 * (in) sqlId
	 * (in) obsoleteRecordFlag
	 * (in) resultId
	 * 
	 */
	public void updateValidationResultType(String validationResultType, String validationResultTypeDescription, String sqlId,String obsoleteRecordFlag, String resultId){
		//local variables
		boolean sqlIdExists;
		String sqlIdText;
		String selectsqlIdText;
		String beginText;
		boolean validationResultTypeExists;
		
		// These checks repeat the validation in insertValidationResultType. Changes to one must be
		// made in both.
		sqlId=StringUtils.upperCase(sqlId);
		
		//true if the sql id exists.
		sqlIdExists=expectedResultDao.selectSqlId(sqlId);
				
		if(!sqlIdExists){
			message.raiseError("MFI_7AD547AAA0E1211FE04400144FA7B7D2", sqlId);
		}
		
		//select the SQL Text
		sqlIdText=expectedResultDao.selectSqlIdText(sqlId);
			
		//remove the blank character from the SQL Text.
		selectsqlIdText=StringUtils.deleteWhitespace(sqlIdText);
		
		//convert SQL text to upper case.
		sqlIdText=StringUtils.upperCase(sqlIdText);
		
		//the SQL text must start with SELECT
		beginText = StringUtils.substring(selectsqlIdText,0,6);
		if(!StringUtils.equalsIgnoreCase(beginText, "SELECT")){
			message.raiseError("MFI_7AD547AAA0E3211FE04400144FA7B7D2", sqlId);
		}
			
		//bind variables are not allowed
		if(StringUtils.contains(sqlIdText, ":")){
			message.raiseError("MFI_7AD547AAA0E5211FE04400144FA7B7D2", sqlId);
		}
		
		//execute user sql result and verify the result.
		try{
			expectedResultDao.selectSqlText(sqlIdText);
		}catch (IncorrectResultSizeDataAccessException e) {
			// an unexpected row count is accepted
		} catch (IncorrectResultSetColumnCountException e) {
			message.raiseError("MFI_7AD547AAA0E4211FE04400144FA7B7D2", sqlId);
			
		}		
		
		//true if the user entered data already exists for another result id.
		validationResultTypeExists=expectedResultDao.selectValidationResultTypeExists(validationResultType, resultId);
		
		if(!validationResultTypeExists){
			//UPDATE IN RESULT TABLE
			expectedResultDao.updateValidationResultType(resultId,validationResultType,validationResultTypeDescription,sqlId,ContextUtil.getUsername(),obsoleteRecordFlag);
		}else{
			message.raiseError("MFI_7626EEB176E045E2A621A9F4E328CC9E", validationResultType);
		}
	}//end of updateValidationResultType
    
      
    /**
	 * This function is used to delete the validation result type with the given result id.
	 * If it is still referenced, it is flagged as obsolete instead.
	 *
	 * Args:
	 * (in) resultId
	 * 
	 */
    
		public void deleteValidationResultType(String resultId){
		
			try{
				expectedResultDao.deleteValidationResultType(resultId);				
				
			}catch(DataIntegrityViolationException exception){
				// The result type is still referenced, so it is flagged obsolete with "Y" and
				// kept. The tool is refreshed whether the delete succeeded or fell back to this
				// flag.
				expectedResultDao.obsoleteValidationResultType("Y",ContextUtil.getUsername(), resultId);
				message.showMessage("MFI_53688");			
			}
			event.refreshTool();
		}//end of deleteValidationResultType
		
		
		/**
		 * 
		 * This function is used to execute a user defined SQL id and display the result in a UDV.
		 * 
		 * Args:
		 * (in) sqlId
		 * 
		 */
		public void executeSqlId(String sqlId){
		    // The counter exists only so the first value is written without a leading separator.
		    int count=0;
			validator.checkMandatoryField("SQL_ID*", sqlId);
			sqlId=StringUtils.upperCase(sqlId);
			
			//select the SQL Text
			String sqlIdText=expectedResultDao.selectSqlIdText(sqlId);
			
			// This runs the stored SQL text as it is, without the upper-casing applied during
			// validation.
			List sqlIdResultList =expectedResultDao.selectSqlResult(sqlIdText);		
			Iterator sqlIdResultItr=sqlIdResultList.iterator(); 
			
			StringBuffer parameters=new StringBuffer();
			
			parameters.append("RESULT=");

			// join the value of each row's column with ';'
			while (sqlIdResultItr.hasNext()){
				Map row=(Map)sqlIdResultItr.next();
				Object result=row.keySet();
				// This assumes one column per row: keySet prints as "[COL]", and stripping the
				// brackets leaves the key. With two columns the string "A, B" matches no key, so
				// an empty value is appended.
				Object resultObj= row.get(StringUtils.remove(StringUtils.remove(result.toString(), "["),"]"));
				String result1="";
				if(resultObj!=null){
				  result1=resultObj.toString();
				}
				if(count==0){
	                parameters.append(StringUtils.defaultIfEmpty(result1,""));

				}else{
					// For example, rows holding 10, null and 30 give "RESULT=10;;30".
					parameters.append(";");
					parameters.append(StringUtils.defaultIfEmpty(result1,""));					
				}
				count++;
			}
			event.showUdv("MFI_7AC161B212D80948E04400144FA7B7D2",null,LanguageUtils.getMessage("result"),null,parameters.toString());

		}
    
	public void setExpectedResultDao(IExpectedResultDao expectedResultDao) {
		this.expectedResultDao = expectedResultDao;
	}
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

    public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}
	
	
	
	
	
}
