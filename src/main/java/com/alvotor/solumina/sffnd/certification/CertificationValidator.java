/*
 * Validates certification input and turns certification failures into user messages. Checks go
 * through the injected IValidator, the certification DAO and IMessage. validateHasCertification
 * reads the error id carried by a UserCertProgException and raises the matching message, choosing
 * a variant that names the caller when calledFrom is given. Dates in messages are formatted with
 * the client session's @DATE_MASK from IParameters. All four collaborators arrive through setters
 * and must be set before any check runs.
 */
package com.alvotor.solumina.sffnd.certification;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.exception.UserCertProgException;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParameters;

import java.text.SimpleDateFormat;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CertificationValidator
{

    // ===========================================================================
    // Declaration section
    // ===========================================================================
    private IValidator                        validator             = null;
    private IMessage                          message               = null;
    private ICertificationDao                 certificationDao      = null;
    private IParameters                       parameters            = null;

    // ===========================================================================
    // Procedure section
    // ===========================================================================
    public void validateInsertCertification(String key)
    {
        // Presence of the key is checked first, labelled with the field name CERT, before any
        // database lookup.
        validator.checkMandatoryField("CERT", key);

        // The lookup ignores case, so an existing key that differs only in case, such as abc
        // against ABC, also counts as taken. A null or empty result means the key is free.
        List list = certificationDao.selectInsensitive(key);
        if (list != null && list.size() > 0) {
            message.raiseError("MFI_42B4707AABAB45FFAFFEDDE40D9230B3");
        }
    }

    /**
     * Verifies that a <code>Certification</code> exists and returns it
     * @param key the certification key
     * @return the certification found for the key
     */
    public Certification checkExistance(String key)
    {
        // A null key and an unknown key raise the same error, and a null key skips the database
        // call. If raiseError returns instead of throwing, the result is null.
        Certification c = null;
        if (key == null) {
            message.raiseError("MFI_20381");
        } else {
            c = certificationDao.select(key);
            if (c == null) {
                message.raiseError("MFI_20381");
            }
        }
        return c;
    }

    public void validateAddAlternateCertification(String alternateKey)
    {
        // The message id is passed so that checkIsEmpty can report it when the alternate key is
        // empty.
        validator.checkIsEmpty(alternateKey, "MFI_53568");
    }

    public void validateHasCertification(UserCertProgException e, String calledFrom)
    {
        // Dispatch is on the exception's info id, and an id matching none of the five branches
        // raises nothing.
        String id = e.getInfo();

        if (StringUtils.equals(id, "MFI_55013")) {
            // Each branch uses the plain message keyed by the id itself when calledFrom is empty.
            // Otherwise it uses a second message that takes calledFrom as its first argument.
            if (StringUtils.isEmpty(calledFrom)) {
                message.raiseError(id, e.getUserId(), e.getCertKey());
            } else {
                message.raiseError("MFI_7D836E90C99C3193E04400144FA7B7D2", calledFrom, e.getUserId(), e.getCertKey());
            }
        }

        else if (StringUtils.equals(id, "MFI_52842")) {
            if (StringUtils.isEmpty(calledFrom)) {
                message.raiseError(id, e.getCertKey(), e.getProg());
            } else {
                message.raiseError("MFI_7D836E90C99D3193E04400144FA7B7D2", calledFrom, e.getCertKey(), e.getProg());
            }
        }
        else if (StringUtils.equals(id, "MFI_2DCA77412A2C6A86E0440003BA041A64")) {
            // The format mask comes from the client session, and the formatted date is cut to its
            // first 10 characters. A mask such as yyyy-MM-dd HH:mm gives 16 characters, of which
            // only the date part is kept. A shorter result is kept whole, and a missing date
            // leaves an empty string.
            SimpleDateFormat formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));
            String messageDate = "";
            String effectiveDateAsString = "";
            if (e.getEffectiveDate() != null) {
                effectiveDateAsString = formatter.format(e.getEffectiveDate());
                messageDate = StringUtils.substring(effectiveDateAsString, 0, 10);
            }
            if (StringUtils.isEmpty(calledFrom)) {
                message.raiseError(id, e.getUserId(), e.getCertKey(), messageDate);
            } else {
                message.raiseError("MFI_7D82DFF0D2CF250BE04400144FA7B7D2", calledFrom, e.getUserId(), e.getCertKey(), messageDate);
            }
        }

        else if (StringUtils.equals(id, "MFI_20641")) {
            SimpleDateFormat formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));
            String messageDate = "";
            String expirationDateAsString = "";
            if (e.getExpirationDate() != null) {
                expirationDateAsString = formatter.format(e.getExpirationDate());
                messageDate = StringUtils.substring(expirationDateAsString, 0, 10);
            }

            if (StringUtils.isEmpty(calledFrom)) {
                message.raiseError(id, e.getUserId(), e.getCertKey(), messageDate);
            } else {
                // This variant receives calledFrom, the certification key and the date, but not
                // the user id.
                message.raiseError("MFI_7D83438E9E9F2BBEE04400144FA7B7D2", calledFrom, e.getCertKey(), messageDate);
            }
        }

        else if (StringUtils.equals(id, "MFI_52004")) {
            SimpleDateFormat formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));
            // Here the full formatted expiration date is used with no 10-character cut, and
            // showMessage is called rather than raiseError.
            String expirationDateAsString = formatter.format(e.getExpirationDate());

            if (StringUtils.isEmpty(calledFrom)) {
                // The plain message takes the certification key before the user id, plus a
                // trailing empty argument.
                message.showMessage(id, e.getCertKey(), e.getUserId(), expirationDateAsString, "");
            } else {
                message.showMessage("MFI_7D836E90C99B3193E04400144FA7B7D2", calledFrom, e.getCertKey(), e.getUserId(), expirationDateAsString);
            }
        }
    }

    // ===========================================================================
    // Accessor section
    // ===========================================================================
    public void setValidator(IValidator validator)
    {
        // Collaborators are injected through these setters, and each field stays null until its
        // setter is called.
        this.validator = validator;
    }

    public void setMessage(IMessage message)
    {
        this.message = message;
    }

    public void setCertificationDao(ICertificationDao certificationDao)
    {
        this.certificationDao = certificationDao;
    }

    public void setParameters(IParameters parameters)
    {
        this.parameters = parameters;
    }
}
