/*
 * Applies inbound certification actions to a User. Each MappingAction whose source is a
 * ProfessionalQualificationType with code list ID "Certification" (compared without case) becomes
 * a UserCerts. It carries a normalised certificate name and optional effective start and end dates
 * taken from the qualification's user area. Qualifications with any other list ID are skipped.
 * Delete removes the certificate, add creates it, change updates it and replace creates or updates
 * it; validation errors stop the batch. IMessage and IOAGIUtils are injected by setters and must
 * both be set before map runs.
 */
package com.alvotor.solumina.systemadmin.user.integration.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.QualificationUserAreaType;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.UserCertsId;
import com.alvotor.solumina.sffnd.domain.CertDef;
import com.alvotor.solumina.sffnd.domain.UserCerts;
import com.alvotor.solumina.systemadmin.user.User;
import com.alvotor.solumina.systemadmin.user.UserCertificate;
import com.alvotor.solumina.systemadmin.user.integration.PersonnelCertificateMapper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openapplications.oagis.x9.ProfessionalQualificationType;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class PersonnelCertificateMapperImpl implements PersonnelCertificateMapper
{
    Log logger = LogFactory.getLog(getClass());

    /**
     * Used only to format effective dates for comparison with a fixed sentinel string.
     * SimpleDateFormat formats in the JVM's default time zone, so the comparison depends on that
     * zone.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

    private IMessage message = null;

    private IOAGIUtils oagiUtils;

    @Override
    public void map(MappingAction[] actions, User user) throws Exception
    {

        for (int i = 0; i < actions.length; i++)
        {
            MappingAction qualificationAction = actions[i];
            ActionCode actionCode = qualificationAction.getActionCode();

            Object sourceObject = qualificationAction.getSourceObject();

            if (sourceObject instanceof ProfessionalQualificationType)
            {
                ProfessionalQualificationType qualificationType = (ProfessionalQualificationType)sourceObject;

                // A missing code or list ID is reported through raiseBISError before the list ID
                // is read below.
                if (qualificationType.getCode() == null)
                {
                    message.raiseBISError("MFI_8EE70F7E42B04E34BB12E4E87E898053");

                }
                else if (qualificationType.getCode().getListID() == null)
                {
                    message.raiseBISError("MFI_89A972FBD86C4CBA96276E4879210A9E");
                }
                // Only certifications are handled; a qualification with any other list ID does
                // nothing in this mapper.
                if (qualificationType.getCode().getListID().equalsIgnoreCase("Certification"))
                {
                    // construct certificate for inbound certificate.
                    UserCertificate inboundUserCertificate = constructPersonnelCertificateFromXml(qualificationType, actionCode);
                    // The key pairs the user's id with the certificate name of the built
                    // certificate. The cast depends on constructPersonnelCertificateFromXml
                    // creating a UserCerts.
                    UserCertsId userCertId = new UserCertsId(user.getUserId().getId(), inboundUserCertificate
                                    .getCertification().getCertificationId().getCertificateName());
                    ((UserCerts) inboundUserCertificate).setId(userCertId);


                    // Example: user U1 and certificate WELD, read back from the id just set, give
                    // "User[U1] Certification[WELD]".
                    String objectInfo = new StringBuilder("User[").append(user.getUserId().getId()).append("]")
                            .append(" Certification[").append(inboundUserCertificate.getId().getCert())
                            .append("]").toString();

                    // A delete checks only that the user exists in the database. Unlike the
                    // location mapper, it does not first look up whether the certificate is
                    // assigned.
                    if (actionCode.isDelete())
                    {
                        // error if requested to delete a Certification for a user not in the database.
                        if (!user.existsInDataBase())
                        {
                            Errors e = new BindException(user, objectInfo);
                            String messageToPass = message.buildMessage("",
                                            "MFI_D4A53512BC4D43CAABF2BFD5F503E918");

                            e.reject(messageToPass);

                            throw new ValidationException(e);
                        }
                        // remove user certificate
                        user.removeUserCertificate(inboundUserCertificate);

                    } // end of delete action code.
                    else if (actionCode.isAdd() || actionCode.isChange() || actionCode.isReplace())
                    {
                        // look up the certification already assigned to the incoming user.
                        UserCertificate existingUserCertificate = user.getUserCertificate(inboundUserCertificate
                                        .getCertification().getCertificationId());

                        // Outcomes by state and code: a missing certificate with change is an
                        // error, and with add or replace it is added. An existing certificate with
                        // add is an error, and with change or replace it is updated.
                        if (existingUserCertificate == null)
                        {
                            if (actionCode.isChange())
                            {
                                Errors e = new BindException(user, objectInfo);
                                String messageToPass = message.buildMessage("",
                                                "MFI_01434B4B939C481BB72005A66506E1BD");

                                e.reject(messageToPass);

                                throw new ValidationException(e);
                            }
                            else if (actionCode.isReplace() || actionCode.isAdd())
                            {
                                // user certificate with the matching certificationName doesn't exists, lets create it.
                                user.addUserCertificate(inboundUserCertificate);
                            }
                        }
                        else if (existingUserCertificate != null)
                        {
                            if (actionCode.isAdd())
                            {
                                Errors e = new BindException(user, objectInfo);
                                String messageToPass = message.buildMessage("",
                                                "MFI_5C2496270C7546ADAC70CAD939D2852F");

                                e.reject(messageToPass);

                                throw new ValidationException(e);
                            }
                            else if (actionCode.isReplace() || actionCode.isChange())
                            {
                                // Change and replace both call updatedUserCertificate. They differ
                                // only in the built certificate: for replace, missing dates were
                                // set to null, while for change they were not set at all.
                                user.updatedUserCertificate(inboundUserCertificate);
                            }
                        }

                    }
                    else
                    {
                        // Codes other than delete, add, change and replace are reported through
                        // raiseBISError with the code and the summary.
                        message.raiseBISError("MFI_17A76E85303D4E3EB25D1C9AFB187474",
                                        actionCode.toString(), objectInfo);
                    }
                }
            }
        }
    }

    /**
     * Returns null when the argument is null, has no code or list ID, or its list ID is not
     * "Certification". Otherwise it returns a UserCerts with a CertDef named by the normalised
     * code value. The action code only decides whether missing dates are cleared.
     */
    private UserCertificate constructPersonnelCertificateFromXml(ProfessionalQualificationType userCertificateXml,
                                                                 ActionCode ActionCode) throws Exception
    {

        UserCerts userCertificate = null;
        String userCertificateName = null;
        QualificationUserAreaType qualificationUserArea = null;
        Date effectiveStartDate = null;
        Date effectiveEndDate = null;

        if (userCertificateXml != null && userCertificateXml.isSetCode() && userCertificateXml.getCode().isSetListID()
            && userCertificateXml.getCode().getListID().equalsIgnoreCase("Certification"))
        {
            // The name is the code value passed through SoluminaUtils.toUpperCaseWithSpecialChars.
            // map uses this same name in the certificate key and the error summary.
            userCertificateName = SoluminaUtils.toUpperCaseWithSpecialChars(userCertificateXml.getCode().getStringValue());

            // getObjectFromAnyTypeByType extracts the QualificationUserAreaType from the user
            // area. When it gives null, no dates are read and both stay null.
            qualificationUserArea = (QualificationUserAreaType)oagiUtils.getObjectFromAnyTypeByType(userCertificateXml
                            .getUserArea(), QualificationUserAreaType.type);

            if (qualificationUserArea != null)
            {
                if (qualificationUserArea.isSetEffectiveTimePeriod())
                {
                    if (qualificationUserArea.getEffectiveTimePeriod().isSetStartDateTime())
                    {
                        effectiveStartDate = qualificationUserArea.getEffectiveTimePeriod().getStartDateTime().getTime();
                        // A start date that formats to the sentinel string counts as no date, so
                        // the rules below treat it like an absent element.
                        if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(effectiveStartDate)))
                        {
                            effectiveStartDate = null;
                        }
                    }
                    if (qualificationUserArea.getEffectiveTimePeriod().isSetEndDateTime())
                    {
                        effectiveEndDate = qualificationUserArea.getEffectiveTimePeriod().getEndDateTime().getTime();
                        if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(effectiveEndDate)))
                        {
                            effectiveEndDate = null;
                        }
                    }
                }
            }
        }

        // The name is null only when the guard above failed, and then null is returned.
        if (userCertificateName != null)
        {

            CertDef certification = new CertDef(userCertificateName);
            userCertificate = new UserCerts();
            userCertificate.setCertDef(certification);
            // A supplied start date is applied. A missing one is explicitly set to null only for
            // replace, and for every other code changeEffectiveStartDate is not called.
            if (effectiveStartDate != null)
            {
                // change effective start date
                userCertificate.changeEffectiveStartDate(effectiveStartDate);
            }
            else
            {
                if (ActionCode.isReplace())
                {
                    // change effective start date
                    userCertificate.changeEffectiveStartDate(null);
                }
            }
            // End dates follow the same rule: a supplied date is applied, and a missing one is
            // cleared only for replace.
            if (effectiveEndDate != null)
            {
                // change effective end date
                userCertificate.changeEffectiveEndDate(effectiveEndDate);
            }
            else if (ActionCode.isReplace())
            {
                // change effective end date

                userCertificate.changeEffectiveEndDate(null);
            }
        }

        return userCertificate;
    }

    /**
     * @param message
     */
    public void setMessage(IMessage message)
    {
        this.message = message;
    }

    /**
     * @param oagiUtils IOAGIUtils object
     */
    public void setOagiUtils(IOAGIUtils oagiUtils)
    {
        this.oagiUtils = oagiUtils;
    }
}
