/*
 * Records one user's assignment to a CaRequest under a CaReqAffectedTeamAsgnId key. It carries
 * first and last name strings, team-lead, can-modify and facilitator flags, and updtUserid,
 * timeStamp and lastAction values. The six-argument constructor leaves the names and all three
 * flags null, while the eleven-argument one sets every field. The flags are Boolean objects, so
 * null is a third state besides true and false. No field is derived from another: the user and
 * caRequest references, the name strings and the key are all set independently.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sffnd.domain.User;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class CaReqAffectedTeamAsgn implements Serializable
{
    
    private CaReqAffectedTeamAsgnId id;
    
    private User user;
    
    private CaRequest caRequest;
    
    /**
     * Stored as its own string, so it is not refreshed from the user reference when setUser
     * replaces that user.
     */
    private String firstName;
    
    private String lastName;
    
    /**
     * Null is possible here, and auto-unboxing a null Boolean throws NullPointerException;
     * Boolean.TRUE.equals(getTeamLeadFlag()) reads null as false.
     */
    private Boolean teamLeadFlag;
    
    private Boolean canModifyFlag;
    
    private String updtUserid;
    
    private Date timeStamp;
    
    private String lastAction;
    
    /**
     * Declared after the other fields and set only by the full constructor or setFacilitatorFlag;
     * the six-argument constructor leaves it null.
     */
    private Boolean facilitatorFlag;

    public Boolean getFacilitatorFlag()
    {
        return this.facilitatorFlag;
    }

    public void setFacilitatorFlag(Boolean facilitatorFlag)
    {
        this.facilitatorFlag = facilitatorFlag;
    }

    public CaReqAffectedTeamAsgn()
    {
    }

    public CaReqAffectedTeamAsgn(CaReqAffectedTeamAsgnId id, User user, CaRequest caRequest, String updtUserid,
            Date timeStamp, String lastAction)
    {
        this.id = id;
        this.user = user;
        this.caRequest = caRequest;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * The argument order differs from the field declaration order: facilitatorFlag comes last,
     * after lastAction, so a positional call must follow this list, not the field list.
     */
    public CaReqAffectedTeamAsgn(CaReqAffectedTeamAsgnId id, User user, CaRequest caRequest, String firstName,
            String lastName, Boolean teamLeadFlag, Boolean canModifyFlag, String updtUserid, Date timeStamp,
            String lastAction, Boolean facilitatorFlag)
    {
        this.id = id;
        this.user = user;
        this.caRequest = caRequest;
        this.firstName = firstName;
        this.lastName = lastName;
        this.teamLeadFlag = teamLeadFlag;
        this.canModifyFlag = canModifyFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.facilitatorFlag = facilitatorFlag;
    }

    public CaReqAffectedTeamAsgnId getId()
    {
        return this.id;
    }

    public void setId(CaReqAffectedTeamAsgnId id)
    {
        this.id = id;
    }

    public User getUser()
    {
        return this.user;
    }

    public void setUser(User user)
    {
        this.user = user;
    }

    public CaRequest getCaRequest()
    {
        return this.caRequest;
    }

    public void setCaRequest(CaRequest caRequest)
    {
        this.caRequest = caRequest;
    }

    public String getFirstName()
    {
        return this.firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getLastName()
    {
        return this.lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public Boolean getTeamLeadFlag()
    {
        return this.teamLeadFlag;
    }

    public void setTeamLeadFlag(Boolean teamLeadFlag)
    {
        this.teamLeadFlag = teamLeadFlag;
    }

    public Boolean getCanModifyFlag()
    {
        return this.canModifyFlag;
    }

    public void setCanModifyFlag(Boolean canModifyFlag)
    {
        this.canModifyFlag = canModifyFlag;
    }

    public String getUpdtUserid()
    {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid)
    {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp()
    {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public String getLastAction()
    {
        return this.lastAction;
    }

    public void setLastAction(String lastAction)
    {
        this.lastAction = lastAction;
    }

}
