/*
 * Maintains engineering group records by inserting, updating, deleting and find-or-create. Each
 * operation builds an EngineeringGroup from its arguments, runs it through
 * EngineeringGroupValidator, then looks up the stored row through IEngineeringGroupDao before
 * saving, deleting or raising a message code. The message, DAO and validator fields come from the
 * setters and must be set before any operation runs. Inserts match names case-insensitively, while
 * updates and deletes look up the exact key. A delete refused with a data-integrity violation
 * marks the record obsolete instead.
 */
package com.alvotor.solumina.sffnd.engineeringgroup;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEngineeringGroup;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class EngineeringGroupApplication implements IEngineeringGroup {
    private Log logger = LogFactory.getLog(getClass());

	IMessage message = null;
	IEngineeringGroupDao engineeringGroupDao = null;
    private EngineeringGroupValidator engineeringGroupValidator=null;

	/**
	 * This will insert Engineering Group if unique(ignores case)
	 * @param engineeringGroup
	 * @param engineeringGroupDescription
	 */
	public void insertEngineeringGroup(String engineeringGroup, String engineeringGroupDescription) {
		// New records always start non-obsolete.
		EngineeringGroup group = new EngineeringGroup(engineeringGroup, engineeringGroupDescription, false);
        engineeringGroupValidator.validate(group);
		List list = engineeringGroupDao.selectInsensitive(group.getEngineeringGroup());
		if (list != null && list.size() > 0) {
			EngineeringGroup preExistingEngineeringGroup = (EngineeringGroup) list.get(0);
			// Any case-insensitive match blocks the insert. More than one match, or an active
			// first match, raises MFI_20380, and a single obsolete match raises MFI_52985. For
			// example, inserting "abc" when only an obsolete "ABC" exists gives MFI_52985.
			if (list.size() > 1 || !preExistingEngineeringGroup.isObsolete()) {
				message.raiseError("MFI_20380");
				return;
			}
			message.raiseError("MFI_52985");
			return;
		}
		// The update timestamp is still null here, so save takes its insert path.
		group.setLastAction("INSERTED");
		group.setUpdateUserId(ContextUtil.getUsername());
		engineeringGroupDao.save(group);
	}

	/**
	 * This will update Engineering Group record based on key
	 * engineeringGroup
	 * @param newEngineeringGroup
	 * @param newEngineeringGroupDescription
	 * @param obsoleteRecordFlag
	 */
	public void updateEngineeringGroup(String newEngineeringGroup, String newEngineeringGroupDescription, String obsoleteRecordFlag) {
        // Only an exact "Y" makes the record obsolete; null, "y" or any other flag leaves it
        // active.
        EngineeringGroup group = new EngineeringGroup(newEngineeringGroup, newEngineeringGroupDescription, "Y".equals(obsoleteRecordFlag));
        engineeringGroupValidator.validate(group);
		// This is an exact-key lookup, so unlike insert, a name that differs only in case is not
		// found and raises MFI_20381.
		EngineeringGroup groupToUpdate = engineeringGroupDao.select(group.getEngineeringGroup());
		if (groupToUpdate != null) {
			groupToUpdate.updateWithValuesFrom(group);
			groupToUpdate.setLastAction("UPDATED");
			groupToUpdate.setUpdateUserId(ContextUtil.getUsername());
			engineeringGroupDao.save(groupToUpdate);
		} else {
			message.raiseError("MFI_20381");
		}
	}

	/**
	 * This will delete Engineering Group Record based on key engineeringGroup
	 * @param engineeringGroup
	 */
	public void deleteEngineeringGroup(String engineeringGroup) {
        EngineeringGroup group = new EngineeringGroup(engineeringGroup);
        engineeringGroupValidator.validate(group);
		EngineeringGroup preExistingEngineeringGroup = engineeringGroupDao.select(group.getEngineeringGroup());
		if (preExistingEngineeringGroup != null)
		{
			group.setLastAction("DELETED");
			try {
				engineeringGroupDao.delete(preExistingEngineeringGroup);
			}
            catch (DataIntegrityViolationException fkConstraint)
            {
				// Giving the object a timestamp makes save run its update statement instead of
				// insert, so the referenced row is flagged obsolete rather than removed.
				group.setObsolete(true);
				group.setUpdateTimestamp(new Date());
				group.setUpdateUserId(com.alvotor.common.security.context.ContextUtil.getUsername());
				engineeringGroupDao.save(group);
                logger.debug(fkConstraint.getMessage());
                // The outcome is reported through showMessage rather than raiseError.
                message.showMessage("MFI_53688");
                return;
            }
			
		} 
		else 
		{
				message.raiseError("MFI_20381");
		}
	}
	
    /**
     * Returns the stored spelling of a case-insensitive match, and reactivates that match first if
     * its flag is "Y". With no match, it inserts the given name with an empty description and
     * returns the name unchanged. For example, "abc" that matches an obsolete "ABC" calls update
     * with "N" and returns "ABC".
     */
    public String checkExistanceAndCreateEngineeringGroup(final String group) throws ValidationException {
        final List<EngineeringGroup> list = engineeringGroupDao.selectInsensitive(group);
        String engineeringGroup = "";
        if (list.size() > 0) {
            final EngineeringGroup engGroup = list.get(0);
            if(StringUtils.equals(engGroup.getObsoleteRecordFlag(),"Y"))
            	this.updateEngineeringGroup(engGroup.getEngineeringGroup(), engGroup.getGroupDescription(),"N");
            engineeringGroup = engGroup.getEngineeringGroup();
        } else {
            this.insertEngineeringGroup(group, "");
            engineeringGroup = group;
        }
        return engineeringGroup;
    }

    // Setters
	public void setMessage(IMessage message)
	{
		this.message = message;
	}
	/**
	 * This overload accepts a description for callers that pass one; the description is ignored.
	 */
	public void deleteEngineeringGroup(String newCodeId, String newCodeDescription) {
		deleteEngineeringGroup(newCodeId);
	}

    public void setEngineeringGroupDao(IEngineeringGroupDao engineeringGroupDao) {
        this.engineeringGroupDao = engineeringGroupDao;
    }

    public void setEngineeringGroupValidator(EngineeringGroupValidator engineeringGroupValidator) {
        this.engineeringGroupValidator = engineeringGroupValidator;
    }

}
