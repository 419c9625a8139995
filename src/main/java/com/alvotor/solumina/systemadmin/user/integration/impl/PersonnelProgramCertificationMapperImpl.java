/*
 * Applies inbound program-certification actions to a User. Each MappingAction whose source is a
 * ProfessionalQualificationType with code list ID "ProgramCertification" (compared without case)
 * becomes a UserCertProgram. It is keyed by user id, certification name and program name and
 * carries effective dates from the qualification's user area. Delete removes it, add creates it,
 * change updates it and replace creates or updates it. A missing certification or program name, a
 * duplicate add, a change to an absent entry, or a delete for a user not in the database ends the
 * batch with a ValidationException. IMessage and IOAGIUtils must be injected before map runs.
 */
package com.alvotor.solumina.systemadmin.user.integration.impl;

import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.oagis.QualificationUserAreaType;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.UserCertProgramId;
import com.alvotor.solumina.sffnd.domain.CertDef;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.UserCertProgram;
import com.alvotor.solumina.systemadmin.user.User;
import com.alvotor.solumina.systemadmin.user.UserId;
import com.alvotor.solumina.systemadmin.user.UserProgramCertification;
import com.alvotor.solumina.systemadmin.user.integration.PersonnelProgramCertificationMapper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openapplications.oagis.x9.ProfessionalQualificationType;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class PersonnelProgramCertificationMapperImpl implements PersonnelProgramCertificationMapper
{
    Log logger = LogFactory.getLog(getClass());

    /**
     * Formats effective dates only so they can be compared with a fixed sentinel string, using the
     * JVM's default time zone.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

    private IMessage message = null;

    private IOAGIUtils oagiUtils;

    /**
     * @param actions
     *
     * @throws MappingException
     * @throws ValidationException
     */
    @Override
    public void map(MappingAction[] actions, User user) throws MappingException, ValidationException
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
                // is compared below.
                if (qualificationType.getCode() == null)
                {
                    message.raiseBISError("MFI_1FAE5AA2A710494B86E1C89C1238361F");
                }
                else if (qualificationType.getCode().getListID() == null)
                {
                    message.raiseBISError("MFI_4990FE5563B8471A95303B6A4ED5645D");
                }

                // Only program certifications are handled; any other list ID, including
                // "Certification", is skipped by this mapper.
                if (qualificationType.getCode().getListID().equalsIgnoreCase("ProgramCertification"))
                {
                    // construct program certification for inbound certificate.
                    UserProgramCertification userProgramCertification = constructPersonnelProgramCertificationFromXml(
                                qualificationType, user.getUserId(), actionCode);

                    // The builder returns null when the code value or the program element is
                    // missing. That case becomes a validation error with a fixed English message
                    // rather than an IMessage key.
                    if (userProgramCertification == null)
                    {
                        Errors e = new BindException(user, "User[" + user.getUserId().getId() + "]");
                        e.reject("A program certification requires a certification name and a program.");
                        throw new ValidationException(e);
                    }

                    // The lookup key holds all three parts, so the same certification under two
                    // programs gives two separate entries for one user.
                    UserCertProgramId userCertProgramId = new UserCertProgramId(user.getUserId().getId(),
                                userProgramCertification.getUserProgramCertificationId().getCert(),
                                userProgramCertification.getUserProgramCertificationId().getProgram());

                    // Example: user U1, program P and certification C give "User[U1],  Program[P],
                    // Certification[C]".
                    String objectInfo = new StringBuilder("User[").append(user.getUserId().getId()).append("], ")
                                .append(" Program[").append((userProgramCertification.getUserProgramCertificationId()
                                .getProgram())).append("],").append(" Certification[")
                                .append(userProgramCertification.getUserProgramCertificationId().getCert())
                                .append("]").toString();

                    // A delete checks only that the user exists in the database, not that this
                    // program certification is assigned.
                    if (actionCode.isDelete())
                    {
                        // error if requested to delete a Certification for a user not in the database.
                        if (!user.existsInDataBase())
                        {
                            Errors e = new BindException(user, objectInfo);
                            String messageToPass = message.buildMessage("",
                                        "MFI_0DE9A48F17CA47CEA7C0E8407430DA48");

                            e.reject(messageToPass);

                            throw new ValidationException(e);
                        }
                        // remove user certificate
                        user.removedUserProgramCertifications(userProgramCertification);

                    }
                    else if ((actionCode.isAdd()) || (actionCode.isChange()) || (actionCode.isReplace()))
                    {
                        // check if the certification exists for the incoming user.
                        // if the certification exists, an add is rejected.
                        if (user.getUserProgramCertification(userCertProgramId) != null)
                        {
                            // An existing entry with add is rejected; with change or replace it is
                            // updated in place.
                            if (actionCode.isAdd())
                            {
                                Errors e = new BindException(user, objectInfo);
                                String messageToPass = message.buildMessage("",
                                            "MFI_5C2496270C7546ADAC70CAD939D2852F");

                                e.reject(messageToPass);

                                throw new ValidationException(e);
                            }
                            else if ((actionCode.isReplace()) || (actionCode.isChange()))
                            {
                                // lets replace the existing certification.
                                user.updatedUserProgramCertifications(userProgramCertification);
                            }

                        }
                        else
                        {
                            // A missing entry is created for add or replace. For change it raises
                            // the same validation error key as the certificate mapper's change on
                            // a missing certificate.
                            if ((actionCode.isReplace()) || (actionCode.isAdd()))
                            {
                                // user certificate with the matching certificationName doesn't exists, lets create it.
                                user.addUserProgramCertification(userProgramCertification);
                            }
                            else if (actionCode.isChange()
                                        && user.getUserProgramCertification(userCertProgramId) == null)
                            {
                                Errors e = new BindException(user, objectInfo);
                                String messageToPass = message.buildMessage("",
                                            "MFI_01434B4B939C481BB72005A66506E1BD");

                                e.reject(messageToPass);

                                throw new ValidationException(e);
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
     * Constructs UserProgramCertification object
     *
     * @param userProgramCertificateXml
     * @param userId
     * @return UserProgramCertification
     */
    private UserProgramCertification constructPersonnelProgramCertificationFromXml
        (ProfessionalQualificationType userProgramCertificateXml, UserId userId, ActionCode ActionCode)
    {
        UserCertProgram userProgramCertification = null;
        String certName = null;
        String programName = null;
        Date effectiveStartDate = null;
        Date effectiveEndDate = null;

        // Returns null unless the code is set and its list ID is "ProgramCertification" in any
        // case.
        if ((userProgramCertificateXml != null) && (userProgramCertificateXml.isSetCode())
                    && (userProgramCertificateXml.getCode().isSetListID()) &&
                    (userProgramCertificateXml.getCode().getListID().equalsIgnoreCase("ProgramCertification")))
        {
            if (userProgramCertificateXml.isSetCode())
            {
                // The certification name is taken exactly as sent. Unlike the certificate mapper,
                // it is not converted to upper case.
                certName = userProgramCertificateXml.getCode().getStringValue();
            }

            // Without a user area there is no program name, so the method returns null below.
            if (userProgramCertificateXml.isSetUserArea())
            {
                QualificationUserAreaType qualificationUserArea = (QualificationUserAreaType) oagiUtils
                            .getObjectFromAnyTypeByType(userProgramCertificateXml.getUserArea(), QualificationUserAreaType.type);
                if (qualificationUserArea != null)
                {
                    // The program element is read only when it is set.
                    if (qualificationUserArea.isSetProgram())
                    {
                        // The program name is read only when the program element is set; otherwise
                        // it stays null.
                        programName = qualificationUserArea.getProgram().getStringValue();
                    }
                    if (qualificationUserArea.isSetEffectiveTimePeriod())
                    {
                        if (qualificationUserArea.getEffectiveTimePeriod().isSetStartDateTime())
                        {
                            effectiveStartDate = qualificationUserArea.getEffectiveTimePeriod()
                                        .getStartDateTime().getTime();
                            // A start date that formats to the sentinel string is treated as
                            // absent.
                            if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(effectiveStartDate)))
                            {
                                effectiveStartDate = null;
                            }
                        }
                        if (qualificationUserArea.getEffectiveTimePeriod().isSetEndDateTime())
                        {
                            effectiveEndDate = qualificationUserArea.getEffectiveTimePeriod().getEndDateTime().getTime();
                            // An end date that formats to the sentinel string is treated as
                            // absent.
                            if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(effectiveEndDate)))
                            {
                                effectiveEndDate = null;
                            }
                        }
                    }
                }
            }

            // Both names are required. Unlike the certificate mapper, both dates are always passed
            // on, so a missing date is set to null for every action code.
            if ((certName != null) && (programName != null))
            {
                // The key built here matches the key that map builds separately from the same user
                // id, certification and program.
                UserCertProgramId userCertProgramId = new UserCertProgramId(userId.getId(),
                            certName, programName);
                userProgramCertification = new UserCertProgram(userCertProgramId);
                userProgramCertification.setCertDef(new CertDef(certName));
                userProgramCertification.setProgramDef(new ProgramDef(programName));
                // change effective start date
                userProgramCertification.changeEffectiveStartDate(effectiveStartDate);
                // change effective end date
                userProgramCertification.changeEffectiveEndDate(effectiveEndDate);
            }
        }
        return userProgramCertification;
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
