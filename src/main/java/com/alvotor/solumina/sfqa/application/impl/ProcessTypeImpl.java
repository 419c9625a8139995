/*
 * Adds a process type to a CA. insertProcessType first checks the CA queue privilege, the
 * CA_UPDATE privilege and that the process type is given. It then checks that the process type
 * exists, that the CA status is none of three listed values and that the CA does not already hold
 * it. After that it may record a defect type, inserts the response-process row and sets the CA
 * block status to pending. caDao, validator and message are set through setters, while
 * caDefectType and ca are marked @Reference.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.application.ICaDefectType;
import com.alvotor.solumina.sfqa.application.IProcessType;
import com.alvotor.solumina.sfqa.dao.ICaDao;

import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Implementation for ProcessType
 */
public class ProcessTypeImpl implements IProcessType {

    private ICaDao caDao = null;

    private IValidator validator = null;

    private IMessage message = null;

    @Reference
    private ICaDefectType caDefectType = null;

    @Reference
    private ICa ca = null;

    /*
     * (non-Javadoc)
     * @see com.alvotor.solumina.sfqa.application.IProcessType#insertProcessType(java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void insertProcessType(String caId, String processType, String responseWorkLocation,
            String responseWorkDepartment, String responseWorkCenter, String defectType) {
        ca.checkCaQueuePrivilege(caId);
        String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("CA_UPDATE");
        validator.checkMandatoryField("Process Type", processType, "MFI_50051");
        boolean processTypeExists = caDao.selectProcessTypeExists(processType);
        if (!processTypeExists) {
            message.raiseError("MFI_50079");
        }

        Map map = caDao.selectCaDescription(caId);
        String status = (String) map.get("CA_STATUS");
        // Holds EFFECTIVE, NON_EFFECTIVE and CANCEL. contains is case-sensitive, so a status of
        // "EFFECTIVE" raises MFI_50054, while "Effective" or a null status does not.
        ArrayList statusCollection = new ArrayList();
        statusCollection.add(StringUtils.upperCase("Effective"));
        statusCollection.add(StringUtils.upperCase("Non_Effective"));
        statusCollection.add("CANCEL");
        if (statusCollection.contains(status)) {
            message.raiseError("MFI_50054");
        }

        // Looks for a row that already pairs this CA with the same process type, and a match
        // raises MFI_50052.
        boolean caDescriptionResponseProcessExists = caDao.selectCaDescriptionResponseProcessExists(caId, processType);
        if (caDescriptionResponseProcessExists) {
            message.raiseError("MFI_50052");

        }
        // A null or empty defect type skips the defect-type insert but is still passed to the
        // response-process insert below.
        if (StringUtils.isNotEmpty(defectType)) {
            caDefectType.insertDefectType(caId, defectType, NumberUtils.INTEGER_ONE);
        }
        caDao.insertCaDescriptionResponseProcess(caId, processType, userName, defectType);

        // Comes after the row is inserted, passing the literal "Root Cause Analysis" with null for
        // the other two arguments.
        ca.updateCaBlockStatusToPending(caId, null, "Root Cause Analysis", null);
    }

    public void setCaDao(ICaDao caDao) {
        this.caDao = caDao;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }
}
