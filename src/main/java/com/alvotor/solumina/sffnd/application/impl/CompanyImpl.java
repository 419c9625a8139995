/*
 * Validates and writes company lookup records through the company DAO, recording the current
 * user's name with each write. Every public method first checks the LOOKUP_COMPANY_UPDATE
 * privilege through the validator. Insert detects a duplicate only from a data integrity violation
 * raised by the DAO and reports message MFI_20380, while update looks up the new name in advance,
 * and only when it differs from the stored one. Delete falls back to flagging the record when the
 * row cannot be removed and shows a message instead. The message, validator and DAO are injected
 * through setters.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ICompany;
import com.alvotor.solumina.sffnd.dao.ICompanyDao;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Implementation of the ICompany interface.
 */
public class CompanyImpl implements ICompany {
    private Log logger = LogFactory.getLog(CompanyImpl.class);

    protected IMessage message;
    protected IValidator validator;
    private ICompanyDao companyDao = null;

    public void insertCompany(final String company, final String companyTitle,
            final Number ratingTimeFrame, final String address,
            final String city, final String state, final String zipCode,
            final String countryCode, final String ucfCompanyVch1,
            final String ucfCompanyVch2, final String ucfCompanyVch3,
            final String ucfCompanyVch4, final String ucfCompanyVch5,
            final Number ucfCompanyNumber1, final Number ucfCompanyNumber2,
            final Number ucfCompanyNumber3, final Date ucfCompanyDate1,
            final Date ucfCompanyDate2, final String ucfCompanyFlag1,
            final String ucfCompanyFlag2, final String ucfCompanyFlag3,
            final String ucfCompanyVch2551, final String ucfCompanyVch2552) {
        // Privilege is checked before the mandatory Company field, and both run before a new ID is
        // selected.
        validator.checkUserPrivilege("LOOKUP_COMPANY_UPDATE");
        validator.checkMandatoryField("Company", company);

        // The ID is selected separately, before the insert, and passed to the DAO explicitly.
        final String companyId = companyDao.selectNextCompanyId();

        try {
            companyDao.insertCompany(companyId, company, companyTitle,
                    ratingTimeFrame, ContextUtil.getUsername(), address, city,
                    state, zipCode, countryCode, ucfCompanyVch1, ucfCompanyVch2,
                    ucfCompanyVch3, ucfCompanyVch4, ucfCompanyVch5,
                    ucfCompanyNumber1, ucfCompanyNumber2, ucfCompanyNumber3,
                    ucfCompanyDate1, ucfCompanyDate2, ucfCompanyFlag1,
                    ucfCompanyFlag2, ucfCompanyFlag3, ucfCompanyVch2551,
                    ucfCompanyVch2552);
        } catch (final DataIntegrityViolationException dataIntegrityViolationException) {
            // The DAO exception is logged only at debug level and turned into message MFI_20380,
            // the same code update reports for a name that already exists.
            logger.debug(dataIntegrityViolationException.getMessage(),
                    dataIntegrityViolationException);
            message.raiseError("MFI_20380");
        }
    }

    // Delete company
    public void deleteCompany(final String companyId) {
        // The user name is read up front, but it is only used in the fallback update when the
        // delete is rejected.
        final String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("LOOKUP_COMPANY_UPDATE");

        try {
            companyDao.deleteCompany(companyId);
        } catch (final DataIntegrityViolationException exception) {
            // When the delete breaks an integrity constraint the record is kept and updated with
            // "Y" for this user instead, then MFI_53688 is shown, the same message ConditionImpl
            // shows after marking a referenced condition obsolete.
            companyDao.updateCompany("Y", userName, companyId);
            logger.debug(exception.getMessage(), exception);
            message.showMessage("MFI_53688");
        }
    }

    // Update company
    public void updateCompany(final String companyId, final String company,
            final String companyTitle, final Number ratingTimeFrame,
            final String obsoleteRecordFlag, final String address,
            final String city, final String state, final String zipCode,
            final String countryCode, final String ucfCompanyVch1,
            final String ucfCompanyVch2, final String ucfCompanyVch3,
            final String ucfCompanyVch4, final String ucfCompanyVch5,
            final Number ucfCompanyNumber1, final Number ucfCompanyNumber2,
            final Number ucfCompanyNumber3, final Date ucfCompanyDate1,
            final Date ucfCompanyDate2, final String ucfCompanyFlag1,
            final String ucfCompanyFlag2, final String ucfCompanyFlag3,
            final String ucfCompanyVch2551, final String ucfCompanyVch2552) {
        validator.checkUserPrivilege("LOOKUP_COMPANY_UPDATE");
        validator.checkMandatoryField("Company", company);

        // The stored name is read first so the existence check below runs only on a rename; saving
        // "ACME" unchanged as "ACME" skips the lookup and cannot match its own row.
        final Map companyInformation = companyDao
                .selectCompanyInformation(companyId);
        final String oldCompany = (String) companyInformation.get("COMPANY");

        // StringUtils.equals is null-safe, so a null stored name compared with a non-null new name
        // counts as a rename.
        if (!StringUtils.equals(company, oldCompany)) {
            final boolean companyExists = companyDao
                    .selectCompanyExists(company);
            if (companyExists) {
                message.raiseError("MFI_20380");
            }
        }

        // The company ID goes last and selects the row to update; the name, title and all
        // user-defined fields are written as given, including nulls.
        companyDao.updateCompany(company, companyTitle, ratingTimeFrame,
                ContextUtil.getUsername(), obsoleteRecordFlag, address, city,
                state, zipCode, countryCode, ucfCompanyVch1, ucfCompanyVch2,
                ucfCompanyVch3, ucfCompanyVch4, ucfCompanyVch5,
                ucfCompanyNumber1, ucfCompanyNumber2, ucfCompanyNumber3,
                ucfCompanyDate1, ucfCompanyDate2, ucfCompanyFlag1,
                ucfCompanyFlag2, ucfCompanyFlag3, ucfCompanyVch2551,
                ucfCompanyVch2552, companyId);
    }

    public void setMessage(final IMessage message) {
        this.message = message;
    }

    public void setValidator(final IValidator validator) {
        this.validator = validator;
    }

    public void setCompanyDao(final ICompanyDao companyDao) {
        this.companyDao = companyDao;
    }
}
