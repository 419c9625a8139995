/*
 * Maintains action item types. Each operation first checks the SYSADMIN_EDIT privilege and takes
 * the user name from the security context for the DAO writes. Insert tells an unknown type, which
 * has no stored obsolete flag and is inserted, apart from an existing active or obsolete one,
 * which raise different messages. Update raises an error on a change of the investigation flag
 * while the type is referenced. Delete raises an error for "Investigation" and, when the database
 * refuses the delete, flags the type obsolete instead.
 */
package com.alvotor.solumina.sffnd.application;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sffnd.dao.IActionItemTypeDao;
import com.alvotor.solumina.sfqa.dao.ICaDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class ActionItemTypeImpl implements IActionItemType {
	
	private IActionItemTypeDao actionItemTypeDao = null;
	private com.alvotor.solumina.sfcore.application.IMessage message = null;
	private IValidator validator = null;
	private ICaDao caDao = null;
    private Log logger = LogFactory.getLog(ActionItemTypeImpl.class);

	
	
	public void insertActionItemType(String actionItemType, String description, String investigationTypeFlag) {
		
	
		String userName = ContextUtil.getUsername();
		
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		
		// A null flag means no row exists for this key. "N" means an active row, and any other
		// value, such as "Y", means an obsolete one.
		String currentObsoleteRecordFlag = actionItemTypeDao.selectObsoleteRecordFlag(actionItemType);
		if (StringUtils.equals(currentObsoleteRecordFlag, "N")) {		
			message.raiseError("MFI_AB5610D756A84E3B97644C7F1B0AB44A");			
		} else if (StringUtils.equals(currentObsoleteRecordFlag, null )){
			actionItemTypeDao.insertActionItemType(actionItemType, description, userName, investigationTypeFlag);
		} else {
			message.raiseError("MFI_52985");
		}	
	}
	
	
	public void updateActionItemType(String actionItemType, String description, String obsolete, String investigationTypeFlag) {
				
		String userName = ContextUtil.getUsername();
		
		validator.checkUserPrivilege("SYSADMIN_EDIT");

		// A flip is true to "N" or false to "Y". Any other requested value, including null, never
		// blocks the update, and because of && the reference query runs only when a flip is
		// requested.
		Boolean previousInvestFlag = caDao.investTypeFlagFromActionItemType(actionItemType);				
	
		// The investigation flag may not change while the action item type is referenced
		if  (((previousInvestFlag && StringUtils.equals(investigationTypeFlag, "N") ) 
					   ||  (!previousInvestFlag &&  StringUtils.equals(investigationTypeFlag, "Y")))
					       &&
					   (actionItemTypeDao.isActionItemTypeReferenced(actionItemType))){
			message.raiseError("MFI_1703D1211FA04E14A6D4DEDB68887358", actionItemType);	  			
		}
		
		actionItemTypeDao.updateActionItemType(actionItemType, description, obsolete, userName, investigationTypeFlag);
	}
	
	public void deleteActionItemType(String actionItemType) {
		
		String userName = ContextUtil.getUsername();
		
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		
		// delete function not applicable to treat system generated action item "Investigation"
		if ((StringUtils.equals(actionItemType, "Investigation" ))) {
			message.raiseError("MFI_A042BB4FCD274D78B9E6ED2C776BDCB0");
		};
		
		try {
			// If the delete violates a database constraint, the row is kept and marked obsolete
			// with the user name, and the outcome is reported through showMessage rather than
			// raiseError.
			actionItemTypeDao.deleteActionItemType(actionItemType);
        } catch (DataIntegrityViolationException dataIntegrityViolationException) {
        	logger.debug(dataIntegrityViolationException);
        	actionItemTypeDao.updateActionItemTypeAsObsolete(actionItemType, userName);
        	message.showMessage("MFI_53688");	}		

	}
	
	
	public void setActionItemTypeDao(IActionItemTypeDao actionItemTaskTypeDao) {
		this.actionItemTypeDao = actionItemTaskTypeDao;
	}


	public void setMessage(com.alvotor.solumina.sfcore.application.IMessage message) {
		this.message = message;
	}


	public void setValidator(IValidator validator) {
		this.validator = validator;
	}


	public ICaDao getCaDao() {
		return caDao;
	}


	public void setCaDao(ICaDao caDao) {
		this.caDao = caDao;
	}




	
	
}
