/*
 * Applies inbound program assignments to a User. Each MappingAction whose source is an
 * IdentifierType is turned into a ProgramDef named by its string value. That ProgramDef is wrapped
 * in a UserProgram keyed by the user's id and the program name. Delete removes the UserProgram
 * after checking that the user exists in the database. Add rejects a program already assigned.
 * Every other action code is reported through raiseBISError, so only delete and add change the
 * user. setMessage must be called before map.
 */
package com.alvotor.solumina.systemadmin.user.integration.impl;

import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.UserProgramId;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.UserProgram;
import com.alvotor.solumina.systemadmin.program.Program;
import com.alvotor.solumina.systemadmin.user.User;
import com.alvotor.solumina.systemadmin.user.integration.PersonnelProgramMapper;

import org.openapplications.oagis.x9.IdentifierType;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class PersonnelProgramMapperImpl implements PersonnelProgramMapper
{
    /**
     * Set through setMessage and used only for error text and raised errors.
     */
    private IMessage message = null;

    /**
     *
     * @param actions
     * @throws MappingException
     * @throws ValidationException
     */
    @Override
    public void map(MappingAction[] actions, User user) throws MappingException, ValidationException
    {
        // Actions are applied to the user in array order. A thrown ValidationException leaves the
        // earlier actions' changes in place.
        for (int i = 0; i < actions.length; i++)
        {
            MappingAction programAction = actions[i];
            ActionCode actionCode = programAction.getActionCode();

            Object sourceObject = programAction.getSourceObject();
            if (sourceObject instanceof IdentifierType)
            {
                IdentifierType  programType = (IdentifierType) sourceObject;

                //construct program for inbound program type.
                Program program = constructPersonnelProgramFromXml(programType);

                //construct user program id
                UserProgramId userProgramId = new UserProgramId();
                // The key is the user's id plus the program name. Example: user U1 and program P
                // give a key of U1 and P.
                userProgramId.setUserid(user.getUserId().getId());
                userProgramId.setProgram(program.getProgramId().getValue());

                UserProgram userProgram = new UserProgram();
                userProgram.setId(userProgramId);
                // The cast works because constructPersonnelProgramFromXml creates a ProgramDef.
                userProgram.setProgramDef((ProgramDef)program);

                if (actionCode.isDelete())
                {
                    // error if requested to delete a Program for a user not in the database.
                    if (!user.existsInDataBase())
                    {
                        // The error object name looks like "User[U1] Program [P]". The add branch
                        // builds the same text.
                        Errors e = new BindException(user, new StringBuilder("User[").append(user.getUserId().getId()).append("]").
                                        append(" Program [").append(program.getProgramId().getValue()).append("]").toString());
                        String messageToPass = message.buildMessage("", "MFI_05EB93CFD22442E19CFC128A526CFA88");

                        e.reject(messageToPass);

                        throw new ValidationException(e);
                    }

                    //remove user program
                    user.removedUserPrograms(userProgram);
                }
                else if (actionCode.isAdd())
                {
                    // The empty-list check only skips the lookup. Both paths add the program when
                    // no matching key exists, so the outcome equals a plain duplicate check.
                    if(!user.getUserPrograms().isEmpty())
                    {
                        if(user.getUserProgram(userProgram.getId())!=null)
                        {
                            Errors e = new BindException(user, new StringBuilder("User[").append(user.getUserId().getId()).append("]").
                                            append(" Program [").append(program.getProgramId().getValue()).append("]").toString());
                            String messageToPass = message.buildMessage("", "ORA-00001");

                            e.reject(messageToPass);

                            throw new ValidationException(e);
                        }
                        else
                        {
                            user.addUserProgram(userProgram);
                        }
                    }
                    else
                    {
                        user.addUserProgram(userProgram);
                    }
                }
                else
                {
                    // Unlike the other branches, this error passes only the action code, not a
                    // user or program summary.
                    message.raiseBISError("MFI_E700580B5CC848C5BA86835C369A0D5C", actionCode.toString());
                }
            }
        }
    }

    /**
     * Constructs Program object
     * @param programXml
     * @return Program
     */
    private Program constructPersonnelProgramFromXml(IdentifierType  programXml)
    {
        ProgramDef program = null;

        // A null string value gives a null program.
        if (programXml.getStringValue() != null)
        {
            program = new ProgramDef();
            program.setProgram(programXml.getStringValue());
        }

        return program;
    }

    /**
     * @param message
     */
    public void setMessage(IMessage message)
    {
        this.message = message;
    }
}
