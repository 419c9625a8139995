/*
 * Validates and stores component disposition type records through an injected DAO, and each
 * insert, update and delete first checks the SYSADMIN_EDIT privilege through the validator. The
 * shorter insert and update overloads fill the newer flags with null and pass everything to the
 * widest overload, so all rule checks live in the two full methods. A flag counts as set only when
 * it equals the string "Y"; null or any other value counts as unset. Delete falls back to marking
 * the record obsolete when the database refuses the removal on integrity grounds. The message,
 * validator and DAO collaborators start as null and are supplied through the setters, which must
 * run before any other call.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.application.IComponentDispositionType;
import com.alvotor.solumina.sfqa.dao.IComponentDispositionTypeDao;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;

public class ComponentDispositionTypeImpl implements IComponentDispositionType{

	/**
	 * Raises and shows the coded errors and messages; null until setMessage is called.
	 */
	private IMessage                         message = null;

	private IComponentDispositionTypeDao componentDispositionTypeDao = null;

	private IValidator                       validator       = null;

	/**
	 * Passes null for the disposition instruction, return-to-vendor and return-to-inventory flags;
	 * reworkFlag is not used in the delegated call.
	 */
	public void insertComponentDispositionType(
			String componentDispositionType, String dispositionDescription, String scrapFlag,
			String reworkFlag, String reinstallFlag, String removeFlag) {
	     insertComponentDispositionType(componentDispositionType, dispositionDescription, scrapFlag,
	            null, reinstallFlag, removeFlag, null, null);
    }
	
	/**
	 * Inserts a new component disposition type by calling dao and also
	 * performs certain validation before inserting
	 * 
	 * @param componentDispositionType
	 *            the component disposition type
	 * @param dispositionDescription
	 *            the descriptive name for the component disposition type
	 * @param scrapFlag
	 *            the flag indicating whether the component should be scrapped or not.
	 * @param dispInstructionFlag
	 *            the disposition instruction flag.
	 * @param reinstallFlag
	 *            the flag indicating whether the component should be re-installed or not.
	 * @param removeFlag
	 *            the flag indicating whether the component should be removed or not.
	 */
	public void insertComponentDispositionType(String componentDispositionType,
	        String dispositionDescription, String scrapFlag,String dispInstructionFlag, String reinstallFlag,
	        String removeFlag, String returnToVendor, String returnToInventoryFlag) {	
	    
	    // reinstallFlag arrives here in the fifth position, which the full overload names
	    // replacewithSamePartFlag; the reinstall-same-unit, replace-with-different-part and
	    // external-processing flags are passed as null.
	    insertComponentDispositionType(componentDispositionType, dispositionDescription, scrapFlag,
	            dispInstructionFlag, reinstallFlag, removeFlag, returnToVendor, returnToInventoryFlag,null,null,null);	           	    
	}
	
    /**
     * Runs the privilege and mandatory-key checks, then the flag rules, then the existence lookup,
     * before it inserts through the DAO.
     */
    public void insertComponentDispositionType(String componentDispositionType, String dispositionDescription,
            String scrapFlag, String dispInstructionFlag, String replacewithSamePartFlag, String removeFlag,
            String returnToVendor, String returnToInventoryFlag, String reinstallSameUnitFlag, String replaceWithDiffPartFlag,
            String requiredExternalProcessingFlag) {
		String userName;
		// The user name is read from the security context and stored with the new row.
		userName = ContextUtil.getUsername();
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		validator.checkMandatoryField("Component Disposition Type",componentDispositionType);
		// Any of the seven action flags set to "Y" requires removeFlag to be "Y" as well. For
		// example, scrapFlag "Y" with removeFlag "N" raises the error, while all flags null
		// passes.
		if(!StringUtils.equals("Y",removeFlag) && (StringUtils.equals("Y", replacewithSamePartFlag) ||
		                                            StringUtils.equals("Y", scrapFlag) ||
		                                            StringUtils.equals("Y", returnToVendor) || 
		                                            StringUtils.equals("Y", returnToInventoryFlag) ||
		                                            StringUtils.equals("Y", reinstallSameUnitFlag) ||
		                                            StringUtils.equals("Y", replaceWithDiffPartFlag) ||
		                                            StringUtils.equals("Y", requiredExternalProcessingFlag) )){
		    message.raiseError("MFI_8AA9AF4F634D413CBE1A7FF4A22ECFB8");
		}
		// Scrap, return to vendor and return to inventory are mutually exclusive, so any two of
		// them set together raise the error.
		if (StringUtils.equals(scrapFlag, "Y") && StringUtils.equals(returnToVendor, "Y") ||
		        StringUtils.equals(scrapFlag, "Y") && StringUtils.equals(returnToInventoryFlag, "Y") ||
		        StringUtils.equals(returnToVendor, "Y") && StringUtils.equals(returnToInventoryFlag, "Y")){
		    message.raiseError("MFI_EF094C4BB89648CCA25C9E63213FB1CF");
		}
		// Counts the set flags among replace-with-same-part, reinstall-same-unit and
		// replace-with-different-part. For example, the first two set gives 2, which is above 1
		// and raises the error, so at most one of the three may be chosen.
		int checkSetFlagNo=0;
		if (StringUtils.equals(replacewithSamePartFlag, "Y")){
		    checkSetFlagNo++;
		}
		if (StringUtils.equals(reinstallSameUnitFlag, "Y")){
		    checkSetFlagNo++;
		}
		if (StringUtils.equals(replaceWithDiffPartFlag, "Y")){
		    checkSetFlagNo++;
		}
		if (checkSetFlagNo>1){
		    message.raiseError("MFI_03A0EADCC6974186B1529243950D0127");                                          
		}
		
        // External processing may not be combined with scrap, a disposition instruction or return
        // to vendor, and each conflict raises its own message.
        if (StringUtils.equals("Y", requiredExternalProcessingFlag)) {
        	
            if (StringUtils.equals("Y", scrapFlag)) {
                message.raiseError("MFI_F59BB82CB3054B719C9ECBAA22E99B4B");
            }
            if (StringUtils.equals("Y", dispInstructionFlag)) {
                message.raiseError("MFI_5F758A0695484185A7704AFC0F3B2B32");
            }
            if (StringUtils.equals("Y", returnToVendor)) {
                message.raiseError("MFI_AE0CBA4BA0034670876998D697FAE53D");
            }
        }

		String currentObsoleteRecordFlag;
		// A "Y" result raises one error, a null result is treated as no existing record and leads
		// to the insert, and any other value, such as "N", raises a different error.
		currentObsoleteRecordFlag = componentDispositionTypeDao.selectObsoleteRecordFlag(componentDispositionType);
		if(StringUtils.equals("Y", currentObsoleteRecordFlag)){
			message.raiseError("MFI_52985");
		}else if(StringUtils.equals(null, currentObsoleteRecordFlag)){
		    // The DAO takes its arguments in a different order from this method:
		    // replacewithSamePartFlag follows scrapFlag, userName comes after removeFlag, and
		    // dispInstructionFlag comes after returnToVendor.
		    componentDispositionTypeDao.insertComponentDispositionType(componentDispositionType,
			        dispositionDescription, scrapFlag, replacewithSamePartFlag, removeFlag,        userName,returnToVendor,
			        dispInstructionFlag,returnToInventoryFlag, reinstallSameUnitFlag, replaceWithDiffPartFlag, requiredExternalProcessingFlag);
		}else{
			message.raiseError("MFI_20380");
		}
	}

	/**
	 * Like the short insert, this passes reinstallFlag into the replace-with-same-part position,
	 * passes null for the disposition instruction and both return flags, and does not forward
	 * reworkFlag.
	 */
	public void updateComponentDispositionType(
			String componentDispositionType,
            String dispositionDescription, String scrapFlag, 
            String reworkFlag, String reinstallFlag, String removeFlag,
            String obsoleteRecordFlag) {
        updateComponentDispositionType(componentDispositionType, dispositionDescription, scrapFlag,
                null, reinstallFlag, removeFlag, obsoleteRecordFlag,null,null);    	
    }


		/**
		 * Fills the reinstall-same-unit, replace-with-different-part and external-processing flags
		 * with null.
		 */
		public void updateComponentDispositionType(
				String componentDispositionType,
				String dispositionDescription, String scrapFlag,
				String dispInstructionFlag, String reinstallFlag, String removeFlag,
				String obsoleteRecordFlag, String returnToVendor, String returnToInventoryFlag) {
	
	    updateComponentDispositionType(componentDispositionType, dispositionDescription, scrapFlag,
	            dispInstructionFlag, reinstallFlag, removeFlag, obsoleteRecordFlag, returnToVendor,
	            returnToInventoryFlag, null, null, null);
	}

	/**
	 * Applies the same flag rules as the full insert and also requires obsoleteRecordFlag. It
	 * makes no existence lookup first and relies on the updated row count instead.
	 */
	public void updateComponentDispositionType(String componentDispositionType,
            String dispositionDescription, String scrapFlag, String dispInstructionFlag,
            String replacewithSamePartFlag,
            String removeFlag, String obsoleteRecordFlag, String returnToVendor, String returnToInventoryFlag,
                                                    String reinstallSameUnitFlag,
                                                    String replaceWithDiffPartFlag,
                                                    String requiredExternalProcessingFlag
                                                    ) {
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		validator.checkMandatoryField("Component Disposition Type",componentDispositionType);
		validator.checkMandatoryField("Obsolete Record Flag",obsoleteRecordFlag);
		if(!StringUtils.equals("Y",removeFlag)&& (StringUtils.equals("Y", replacewithSamePartFlag) ||
                                                    StringUtils.equals("Y", scrapFlag) ||
                                                    StringUtils.equals("Y", returnToVendor) || 
                                                    StringUtils.equals("Y", returnToInventoryFlag)||
		                                            StringUtils.equals("Y", reinstallSameUnitFlag) ||
		                                            StringUtils.equals("Y", replaceWithDiffPartFlag)||
		                                            StringUtils.equals("Y", requiredExternalProcessingFlag)) ){
            message.raiseError("MFI_8AA9AF4F634D413CBE1A7FF4A22ECFB8");
        }
        if (StringUtils.equals(scrapFlag, "Y") && StringUtils.equals(returnToVendor, "Y") ||
                StringUtils.equals(scrapFlag, "Y") && StringUtils.equals(returnToInventoryFlag, "Y") ||
                StringUtils.equals(returnToVendor, "Y") && StringUtils.equals(returnToInventoryFlag, "Y")){
            message.raiseError("MFI_EF094C4BB89648CCA25C9E63213FB1CF");
        }
        int checkSetFlagNo=0;
        if (StringUtils.equals(replacewithSamePartFlag, "Y")){
            checkSetFlagNo++;
        }
        if (StringUtils.equals(reinstallSameUnitFlag, "Y")){
            checkSetFlagNo++;
        }
        if (StringUtils.equals(replaceWithDiffPartFlag, "Y")){
            checkSetFlagNo++;
        }
        if (checkSetFlagNo>1){
            message.raiseError("MFI_03A0EADCC6974186B1529243950D0127");
        }
        
        if (StringUtils.equals("Y", requiredExternalProcessingFlag)) {

            if (StringUtils.equals("Y", scrapFlag)) {
                message.raiseError("MFI_F59BB82CB3054B719C9ECBAA22E99B4B");
            }
            if (StringUtils.equals("Y", dispInstructionFlag)) {
                message.raiseError("MFI_5F758A0695484185A7704AFC0F3B2B32");
            }
            if (StringUtils.equals("Y", returnToVendor)) {
                message.raiseError("MFI_AE0CBA4BA0034670876998D697FAE53D");
            }
        }		  
	
		int rowCount;		
		// The user name is read from the context at call time, not before the checks as in insert.
		rowCount = componentDispositionTypeDao.updateComponentDispositionType(componentDispositionType,
                dispositionDescription, scrapFlag, replacewithSamePartFlag, removeFlag, obsoleteRecordFlag,
                ContextUtil.getUsername(), returnToVendor, dispInstructionFlag, returnToInventoryFlag,
                                                                        reinstallSameUnitFlag, replaceWithDiffPartFlag,
                                                                        requiredExternalProcessingFlag);
		// An update that changes no rows, such as one with a key that has no record, is reported
		// with this error.
		if(rowCount == 0){
			message.raiseError("MFI_20381");
		}		
		
	}

	/**
	 * Tries a hard delete first. A zero row count raises an error, and an integrity violation
	 * switches to an obsolete update.
	 */
	public void deleteComponentDispositionType(String componentDispositionType) {
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		try{
			int rowCount;
			rowCount = componentDispositionTypeDao.deleteComponentDispositionType(componentDispositionType);		
			if(rowCount == 0){
				message.raiseError("MFI_20381");
			}
		}catch(DataIntegrityViolationException dataIntegrityViolationException){
			// still referenced elsewhere, so mark it obsolete instead of deleting
			componentDispositionTypeDao.updateComponentDispositionTypeAsObsolete(componentDispositionType);
			// This is shown as a message rather than raised as an error, so callers see the
			// fallback as an outcome rather than a failure.
			message.showMessage("MFI_53688");
		}
	}

	/**
	 * The setters below inject the collaborators; each stores its argument as given.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setValidator(IValidator validator){
		this.validator = validator;
	}

	public void setComponentDispositionTypeDao(IComponentDispositionTypeDao componentDispositionTypeDao) {
		this.componentDispositionTypeDao = componentDispositionTypeDao;
	}
	
}
