/*
 * Maintains skill categories, alternate skill category pairs and skill types. Inserts and updates
 * build the record, validate it, then check the DAO for an existing row before saving. Deletes
 * remove the row, and on a foreign-key violation skill categories and skill types fall back to
 * marking the row obsolete. Errors are raised through message by key. The DAO, message handler and
 * three validators must be injected through the setters before any call.
 */
package com.alvotor.solumina.sffnd.skill;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ISkill;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * This represents the core business processes that require the use of classes from this
 * package.
 * 
 */

public class SkillApplication implements ISkill {

	/**
	 * Records the messages of foreign-key violations caught in the delete methods.
	 */
	private Log logger = LogFactory.getLog(getClass());

	IMessage message = null;

	ISkillDao skillDao = null;

	/**
	 * Each validator is used only for its own record type.
	 */
	SkillCategoryValidator skillCategoryValidator = null;
	AlternateSkillCategoryValidator alternateSkillCategoryValidator = null;
	SkillTypeValidator skillTypeValidator = null;

	public void insertSkillCategory(String skillCategoryId,
			String skillType, String skillCategoryDesc) {
		// A new category always starts with obsolete set to false.
		SkillCategory skillCategory = new SkillCategory(skillCategoryId, skillType, skillCategoryDesc, false);
		skillCategoryValidator.validate(skillCategory);
		
		// The duplicate check ignores case, the same rule ProjectApplication uses for projects.
		List list = skillDao.selectSkillCategoryInsensitive(skillCategory.getSkillCategory());
		
		if (list != null && list.size() > 0) {
			SkillCategory preExistingSkillCategory = (SkillCategory) list.get(0);
			// A single obsolete match raises MFI_52985; any other match set raises MFI_20380.
			if (list.size() <= 1 && preExistingSkillCategory.isObsolete()) {
			
				message.raiseError("MFI_52985");
				
			} else {
				
				message.raiseError("MFI_20380");
			}
		} else {
			skillCategory.setLastAction("INSERTED");
			skillCategory.setUpdateUserId(ContextUtil.getUsername());
			skillDao.saveSkillCategory(skillCategory);
		}
	}
	
	public void updateSkillCategory(String skillCategoryId,
			String skillType, String skillCategoryDesc, String obsoleteRecordFlag) {
		// Only the exact string "Y" marks the category obsolete.
		SkillCategory skillCategory = new SkillCategory(skillCategoryId, skillType,
				skillCategoryDesc, "Y".equals(obsoleteRecordFlag));
		skillCategoryValidator.validate(skillCategory);
		
		SkillCategory skillCategoryToUpdate = skillDao.selectSkillCategory(skillCategory.getSkillCategory());
			if (skillCategoryToUpdate != null) {
					// updateWithValuesFrom also copies lastAction, which the next line overwrites
					// with "UPDATED".
					skillCategoryToUpdate.updateWithValuesFrom(skillCategory);
					skillCategoryToUpdate.setLastAction("UPDATED");
					skillCategoryToUpdate.setUpdateUserId(ContextUtil.getUsername());
					skillDao.saveSkillCategory (skillCategoryToUpdate);
			} else {
				message.raiseError ("MFI_20381");
			}	
	}
	
    public void deleteSkillCategory(String skillCategoryId) {
    	
        // Unlike update, delete builds only the key and does not run the validator.
        SkillCategory skillCategory = new SkillCategory(skillCategoryId);
        SkillCategory preExistingSkillCategory = skillDao.selectSkillCategory(skillCategory.getSkillCategory());
        
        if (preExistingSkillCategory != null) {
        	
 			skillCategory.setLastAction("DELETED");
 			
 			try {
				skillDao.deleteSkillCategory(preExistingSkillCategory);

 			} catch (DataIntegrityViolationException fkConstraint) {
       		// Obsolete if the record has other children
 				preExistingSkillCategory.setObsolete(true);
 				// The stored row is kept and updated instead of deleted: obsolete, stamped with
 				// the current time and user.
 				preExistingSkillCategory.setUpdateTimestamp(new Date());
 				preExistingSkillCategory.setUpdateUserId(ContextUtil.getUsername());
               skillDao.saveSkillCategory(preExistingSkillCategory);
               logger.debug(fkConstraint.getMessage());
               // Informational message, since the category was kept rather than removed.
               message.showMessage("MFI_53688");
           }			
		} else {
			message.raiseError ("MFI_20381");
		}
	}
	
	public void insertAlternateSkillCategory(String skillCategory,
			String alternateCategory) {
		AlternateSkillCategory skillCategoryAlternate = new AlternateSkillCategory(skillCategory, alternateCategory);
		alternateSkillCategoryValidator.validate(skillCategoryAlternate);
		
		// The whole pair is passed to the lookup, and any match at all counts as a duplicate.
		// Alternate pairs have no obsolete-specific branch.
		List list = skillDao.selectAlternateSkillCategoryInsensitive(skillCategoryAlternate);
		
		if (list != null && list.size() > 0) {
			message.raiseError("MFI_20520");
			
		} else {
			skillCategoryAlternate.setLastAction("INSERTED");
			skillCategoryAlternate.setUpdateUserId(ContextUtil.getUsername());
			skillDao.saveAlternateSkillCategory(skillCategoryAlternate);
		}
	}

	public void deleteAlternateSkillCategory(String skillCategory,
			String alternateCategory) {
		AlternateSkillCategory skillCategoryAlternate = new AlternateSkillCategory(skillCategory,
				alternateCategory);
		// Looks up the stored pair from the two given category values.
		AlternateSkillCategory preExistingAlternateSkillCategory = skillDao.selectAlternateSkillCategory(skillCategoryAlternate);
		if (preExistingAlternateSkillCategory != null ) {
			try {
				skillCategoryAlternate.setLastAction("DELETED");
				skillCategoryAlternate.setUpdateUserId(ContextUtil.getUsername());
				skillDao.deleteAlternateSkillCategory(preExistingAlternateSkillCategory);
	            
	        } catch (DataIntegrityViolationException dive) {
	            // Unlike categories and types, a pair that cannot be deleted is not marked
	            // obsolete; MFI_50000 is raised instead.
	            logger.debug(dive.getMessage(), dive);
	            message.raiseError("MFI_50000");
	        }
		} else {
			message.raiseError("MFI_20381");
		}
	}
	
	/* ---------------------- SKILL TYPE METHODS --------------------*/
	
	
	public void insertSkillType(String skillTypeId, String skillTypeDesc) {
		// A new skill type starts with obsolete set to false; the duplicate check below ignores
		// case.
		SkillType skillType = new SkillType(skillTypeId, skillTypeDesc, false);
		skillTypeValidator.validate(skillType);
		List list = skillDao.selectSkillTypeInsensitive(skillType.getSkillType());
		if (list != null && list.size() > 0) {
			SkillType preExistingSkillType = (SkillType) list.get(0);
			// A single obsolete match raises MFI_52985; any other match set raises MFI_20380.
			if (list.size() <= 1 && preExistingSkillType.isObsolete()) {
				message.raiseError("MFI_52985");
			} else {
				message.raiseError("MFI_20380");
			}
		} else {
			skillType.setLastAction("INSERTED");
			skillType.setUpdateUserId(ContextUtil.getUsername());
			skillDao.saveSkillType(skillType);
		}
	}
	
	public void updateSkillType(String skillTypeId, String skillTypeDesc,
			String obsoleteRecordFlag) {
		// Only the exact string "Y" marks the type obsolete.
		SkillType skillType = new SkillType(skillTypeId, skillTypeDesc, "Y".equals(obsoleteRecordFlag));
		skillTypeValidator.validate(skillType);
		// Exact-key lookup; a null result raises MFI_20381.
		SkillType skillTypeToUpdate = skillDao.selectSkillType(skillType.getSkillType());	
		if (skillTypeToUpdate != null) {
				skillTypeToUpdate.updateWithValuesFrom(skillType);
				skillTypeToUpdate.setLastAction("UPDATED");
				skillTypeToUpdate.setUpdateUserId(ContextUtil.getUsername());
				skillDao.saveSkillType (skillTypeToUpdate);
		} else {
			message.raiseError ("MFI_20381");
		}
	}
	

	
    public void deleteSkillType(String skillTypeId) {
    	
    	// As with categories, delete builds only the key and does not run the validator.
    	SkillType skillType = new SkillType(skillTypeId);
        SkillType preExistingSkillType = skillDao.selectSkillType(skillType.getSkillType());
        
        if (preExistingSkillType != null) {
 			skillType.setLastAction("DELETED");
 			try {
				skillDao.deleteSkillType(preExistingSkillType);
			} catch (DataIntegrityViolationException fkConstraint) {
				// Obsolete if the record has other children
				preExistingSkillType.setObsolete(true);
				// Same fallback as for categories: the type is kept, marked obsolete and stamped
				// with the current time and user.
				preExistingSkillType.setUpdateTimestamp(new Date());
				preExistingSkillType.setUpdateUserId(ContextUtil.getUsername());
				skillDao.saveSkillType(preExistingSkillType);					
				logger.debug(fkConstraint.getMessage());
				message.showMessage("MFI_53688");
			}			
		} else {
			message.raiseError ("MFI_20381");
		}
	}
	
	

	/**
	 * Setter injection for the collaborators used above.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setSkillDao(ISkillDao skillDao) {
		this.skillDao = skillDao;
	}

	public void setSkillCategoryValidator(SkillCategoryValidator skillCategoryValidator) {
		this.skillCategoryValidator = skillCategoryValidator;
	}

	public void setAlternateSkillCategoryValidator(AlternateSkillCategoryValidator alternateSkillCategoryValidator) {
		this.alternateSkillCategoryValidator = alternateSkillCategoryValidator;
	}

	public void setSkillTypeValidator(SkillTypeValidator skillTypeValidator) {
		this.skillTypeValidator = skillTypeValidator;
	}

}
