/*
 * Records one user's certification under one program, keyed by a UserCertProgramId. It carries an
 * update user and time, a last action, effective start and end dates, a stamp number and a map of
 * extra named values. It works both as a plain bean and as a UserProgramCertification. The
 * interface-style methods read and write the same fields as the bean methods:
 * getEffectiveStartDate and getEffDate both read effDate, changeEffectiveEndDate and setExpDate
 * both write expDate, and getUserProgramCertificationId returns the same id as getId.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sffnd.UserCertProgramId;
import com.alvotor.solumina.sffnd.UserDefinition;
import com.alvotor.solumina.systemadmin.certification.Certification;
import com.alvotor.solumina.systemadmin.program.Program;
import com.alvotor.solumina.systemadmin.user.UserProgramCertification;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * UserCertProgram entity.
 */

public class UserCertProgram implements Serializable, UserProgramCertification
{

	private static final long serialVersionUID = 1L;

	// user fields;
	private Map<String, Object> userFields;
	
	private UserCertProgramId id;
	private CertDef certDef;

	private ProgramDef programDef;

	private UserDefinition user;

	private UserProgram userProgram;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	private Date effDate;
	
	private Date  expDate;

	private String certStampNo;

	// Constructors

	/** default constructor */
	public UserCertProgram()
	{
	}

	/** minimal constructor */
	public UserCertProgram(UserCertProgramId id)
	{
		// Only the id is set here; every other field starts null.
		this.id = id;
	}

	public UserCertProgram(UserCertProgramId id, CertDef certDef,
			ProgramDef programDef, UserDefinition user, UserProgram userProgram,
			String updtUserid, Date timeStamp, String lastAction)
	{
		// Leaves effDate, expDate, certStampNo and userFields null. The ten-argument constructor
		// below also fills the two dates.
		this.id = id;
		this.certDef = certDef;
		this.programDef = programDef;
		this.user = user;
		this.userProgram = userProgram;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public UserCertProgramId getId()
	{
		return this.id;
	}

	public void setId(UserCertProgramId id)
	{
		this.id = id;
	}

	public CertDef getCertDef()
	{
		return this.certDef;
	}

	public void setCertDef(CertDef certDef)
	{
		this.certDef = certDef;
	}

	public ProgramDef getProgramDef()
	{
		return this.programDef;
	}

	public void setProgramDef(ProgramDef programDef)
	{
		this.programDef = programDef;
	}

	public UserDefinition getUser()
	{
		return this.user;
	}

	public void setUser(UserDefinition user)
	{
		this.user = user;
	}

	public UserProgram getUserProgram()
	{
		return this.userProgram;
	}

	public void setUserProgram(UserProgram userProgram)
	{
		this.userProgram = userProgram;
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

	public Date getEffDate()
	{
		return effDate;
	}

	public void setEffDate(Date effDate)
	{
		this.effDate = effDate;
	}

	public Date getExpDate()
	{
		return expDate;
	}

	public void setExpDate(Date expDate)
	{
		this.expDate = expDate;
	}

	public UserCertProgram(UserCertProgramId id, CertDef certDef,
			ProgramDef programDef, UserDefinition user, UserProgram userProgram,
			String updtUserid, Date timeStamp, String lastAction, Date effDate,
			Date expDate)
	{
		// Calls Object's constructor, as the other constructors do implicitly.
		super();
		this.id = id;
		this.certDef = certDef;
		this.programDef = programDef;
		this.user = user;
		this.userProgram = userProgram;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.effDate = effDate;
		this.expDate = expDate;
	}

	public void changeEffectiveEndDate(Date effectiveEndDate)
	{
		this.expDate = effectiveEndDate;
	}

	public void changeEffectiveStartDate(Date effectiveStartDate)
	{
		this.effDate = effectiveStartDate;
	}

	@Override
	public Certification getCertification()
	{
		// Returns certDef typed as a Certification, so CertDef must be assignable to Certification
		// for this to compile. The same holds for ProgramDef and Program in getProgram.
		return certDef;
	}

	public Date getEffectiveEndDate()
	{
		return expDate;
	}

	public Date getEffectiveStartDate()
	{
		return effDate;
	}

	@Override
	public Program getProgram()
	{
		return programDef;
	}

	public String getProgramCertificationId()
	{
		return null;
	}

	public UserCertProgramId getUserProgramCertificationId()
	{
		return this.id;
	}

	public Date getUpdateTimestamp()
	{
		return timeStamp;
	}

	public String getUpdateUserId()
	{
		return updtUserid;
	}

	public String getCertStampNo()
	{
		return certStampNo;
	}

	public void setCertStampNo(String certStampNo)
	{
		this.certStampNo = certStampNo;
	}

	public Object getUserField(String fieldName)
	{
		// Returns null when no map exists, when the name was never stored, or when null was stored
		// for it. Callers cannot tell these cases apart from the result.
		if (this.userFields == null)
		{
			return null;
		}
		return userFields.get(fieldName);
	}

	public void setUserField(String fieldName, Object field)
	{
		// The map is created on first use. The put below replaces any earlier value, so a second
		// call with the same name overwrites the first; HashMap accepts null names and null
		// values.
		if (userFields != null)
		{
			if (userFields.containsKey(fieldName)) 
			{
				userFields.remove(fieldName);
			}
		}
		else
		{
			userFields = new HashMap<String, Object>();
		}
		userFields.put(fieldName, field);
	}

}
