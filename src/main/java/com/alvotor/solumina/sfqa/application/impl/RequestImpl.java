/*
 * Deletes a CA request type under the SYSADMIN_EDIT privilege and raises MFI_20381 when no row was
 * deleted. When the delete hits a data integrity violation, it instead flags the type obsolete
 * with "Y" and the current user name.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.application.IRequest;
import com.alvotor.solumina.sfqa.dao.IRequestDao;

import org.springframework.dao.DataIntegrityViolationException;

public class RequestImpl implements IRequest {

    private IRequestDao requestDao = null;

    private IValidator validator = null;

    private IMessage message = null;

    public void deleteRequestType(String requestType) {
        // Read before the delete because the obsolete update in the catch block needs it.
        String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("SYSADMIN_EDIT");
        int count = 0;
        try {
            count = requestDao.deleteCaRequestType(requestType);
            // A zero count means no request type row matched the given value.
            if (count == 0) {
                message.raiseError("MFI_20381");
            }
        } catch (DataIntegrityViolationException dive) {
            // Request type is still referenced, so mark it obsolete instead
            requestDao.updateCaRequestTypeAsObsolete("Y", userName, requestType);
        }
    }

    public void setRequestDao(IRequestDao requestDao) {
        this.requestDao = requestDao;
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

}
