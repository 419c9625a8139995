/*
 * Maintains hold types through the hold type DAO, and each operation first checks the
 * SYSADMIN_EDIT privilege. Insert refuses a type whose obsolete flag already has a value. Update
 * and delete refuse the built-in types in a static list and any type the DAO reports as protected.
 * When the database refuses a delete, the type is marked obsolete instead.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHoldType;
import com.alvotor.solumina.sffnd.dao.IHoldTypeDao;

import java.util.Vector;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class HoldTypeImpl implements IHoldType
{
    private Log logger=LogFactory.getLog(HoldTypeImpl.class);
    private IMessage message=null;
    private IHoldTypeDao holdTypeDao=null;
    private IValidator    validator    = null;
    
    /**
     * This list is shared by all instances and rebuilt by createHoldTypeCollection on every update
     * and delete call. It is null until the first such call.
     */
    private static Vector<String> holdTypeCollection=null;
    private static void createHoldTypeCollection()
    {
        holdTypeCollection  = new Vector<String>();
        holdTypeCollection.add("ALTERATION");
        holdTypeCollection.add("N/A");
        holdTypeCollection.add("OTHER");
        holdTypeCollection.add("PART");
        holdTypeCollection.add("TOOL");
        holdTypeCollection.add("PRODUCTION");
        holdTypeCollection.add("OOC");
    }
    
    public void insertHoldType(String holdType, String holdDescription, String visibleFlag)
    {
        String userName                 = ContextUtil.getUsername();
        String currentObsoleteRecordFlag= null;
        /*Checking for the user privilege*/
        this.validator.checkUserPrivilege("SYSADMIN_EDIT");
        /*Checking for mandatory field*/
        this.validator.checkMandatoryField("Hold Type", holdType, "MFI_1103");
        // The stored obsolete flag decides the outcome. N raises MFI_67208. Null inserts the type
        // with the visible flag upper-cased, e.g. y becomes Y. Any other value, such as Y, raises
        // MFI_52985.
        currentObsoleteRecordFlag=this.holdTypeDao.selectObsoleteRecordFlag(holdType);
        if(StringUtils.equals(currentObsoleteRecordFlag, "N"))
        {
            this.message.raiseError("MFI_67208");
        }
        else
        {
            if(StringUtils.equals(currentObsoleteRecordFlag, null))
            {
               this.holdTypeDao.insertHoldType(holdType, holdDescription, userName,StringUtils.upperCase(visibleFlag));
            }
            else
            {
                this.message.raiseError("MFI_52985");
            }
        }
    }
    public void updateHoldType(String holdType, String holdDescription, String obsoleteRecordFlag, String visibleFlag)
    {
        String userName                 = ContextUtil.getUsername();
        int rowCount                    = 0;
        /*Checking for the user privilege*/
        this.validator.checkUserPrivilege("SYSADMIN_EDIT");
        // Built-in types such as OOC or N/A cannot be updated. Vector.contains is case-sensitive,
        // so ooc is not matched here.
        createHoldTypeCollection();
        if(holdTypeCollection.contains(holdType))
        {
            this.message.raiseError("MFI_1105");
        }
        /*Check whether the hold type is protected*/
        if(this.holdTypeDao.isHoldTypeProtected(holdType))
        {
        	this.message.raiseError("MFI_7D05D28E8F483F18E04400144FA7B7D2", holdType);
        }
        rowCount=this.holdTypeDao.updateHoldType(holdType, holdDescription, obsoleteRecordFlag, userName, StringUtils.upperCase(visibleFlag));
        // A row count of zero means no hold type with that name was updated, and raises MFI_20381.
        if(rowCount==0)
        {
            this.message.raiseError("MFI_20381");
        }
    }
    public void deleteHoldType(String holdType)
    {
        int rowCount=0;
        String userName=ContextUtil.getUsername();
        /*Checking for the user privilege*/
        this.validator.checkUserPrivilege("SYSADMIN_EDIT");
        // The same built-in list blocks deletion, with MFI_1104 instead of the MFI_1105 used by
        // update.
        createHoldTypeCollection();
        if(holdTypeCollection.contains(holdType))
        {
            this.message.raiseError("MFI_1104");
        }
        // The protection check and the delete share this try. A DataIntegrityViolationException
        // thrown inside it marks the type obsolete for the current user and shows MFI_53688,
        // rather than failing.
        try
        {
        	if(this.holdTypeDao.isHoldTypeProtected(holdType))
        	{
        		this.message.raiseError("MFI_7D05D28E8F483F18E04400144FA7B7D2", holdType);
        	}
            rowCount=this.holdTypeDao.deleteHoldType(holdType);
            if(rowCount==0)
            {
                this.message.raiseError("MFI_20381");
            }
        }
        catch(DataIntegrityViolationException dataIntegrityViolationException)
        {
            // Hold type still referenced: mark it obsolete instead of deleting
            this.logger.debug(dataIntegrityViolationException.getMessage(),dataIntegrityViolationException);
            this.holdTypeDao.updateHoldTypeAsObsolete(holdType, userName);
            this.message.showMessage("MFI_53688");
        }
    }
    public void setMessage(IMessage message)
    {
        this.message = message;
    }
    public void setHoldTypeDao(IHoldTypeDao holdTypeDao)
    {
        this.holdTypeDao = holdTypeDao;
    }
    public void setValidator(IValidator validator)
    {
        this.validator = validator;
    }
}
