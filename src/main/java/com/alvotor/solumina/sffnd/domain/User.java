/*
 * Holds one user's record as a mutable object that implements UserDefinition and Serializable:
 * identity, names, shift, references to department, class, type, location and work-center
 * definitions, two audit levels, update stamps, numbered custom fields, dates, counters and notes.
 * Most members are getter and setter pairs over a single field with no checks or copying, so
 * whatever a caller passes, null included, is stored as given. A lazily created map adds values
 * keyed by name on top of the fixed fields. A few methods give derived views of existing fields:
 * update-stamp aliases, work center and location casts from the stored definitions, and a
 * null-safe obsolete test.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfcore.domain.UserTypeDef;
import com.alvotor.solumina.sffnd.UserDefinition;
import com.alvotor.solumina.systemadmin.location.WorkCenter;
import com.alvotor.solumina.systemadmin.location.WorkLocation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class User implements Serializable, UserDefinition
{
	/**
	 * The key of the record, also set by the four-argument constructor; nothing here checks that
	 * it is non-null or unique.
	 */
	private String userid;
	/**
	 * Current and maximum audit levels share the AuditLevelDef type but are separate fields; no
	 * code in this class keeps the current level within the maximum, so callers own any such rule.
	 */
	private AuditLevelDef currentAuditLevel;
	private WorkDeptDef workDeptDef;
	private UserClassDef userClassDef;
	private UserTypeDef userTypeDef;
	private WorkLocDef workLocDef;
	private WorkCenterDef workCenterDef;
	private AuditLevelDef maxAuditLevel;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private Boolean obsoleteRecordFlag;
	private String lastName;
	private String firstName;
	private String middleName;
	private String fullName;
	private String nameSuffix;
	/**
	 * Boxed so that null can mean unset; this value is read back only through getShift.
	 */
	private Character shift;
	private String payrollId;
	private String ucfUserVch1;
	private String ucfUserVch2;
	private String ucfUserVch3;
	private String ucfUserVch4;
	private String wcInfo;
	private String emailAddress;
	/**
	 * Starts with a fixed non-null literal, so a user built by either constructor reports that
	 * value from getUserType until setUserType is called. It is separate from userTypeDef, which
	 * stays null until set.
	 */
	private String userType = "@ALVOTOR";
	private String ucfUserVch5;
	private String ucfUserVch6;
	private String ucfUserVch7;
	private String ucfUserVch8;
	private String ucfUserVch9;
	private String ucfUserVch10;
	private String ucfUserVch11;
	private String ucfUserVch12;
	private String ucfUserVch13;
	private String ucfUserVch14;
	private String ucfUserVch15;
	private BigDecimal ucfUserNum1;
	private BigDecimal ucfUserNum2;
	private BigDecimal ucfUserNum3;
	private BigDecimal ucfUserNum4;
	private BigDecimal ucfUserNum5;
	private Date ucfUserDate1;
	private Date ucfUserDate2;
	private Date ucfUserDate3;
	private Date ucfUserDate4;
	private Date ucfUserDate5;
	private Character ucfUserFlag1;
	private Character ucfUserFlag2;
	private Character ucfUserFlag3;
	private Character ucfUserFlag4;
	private Character ucfUserFlag5;
	private Boolean includeAllSuppliers;
	private String citizenshipCountry;
	private Boolean foreignNationalFlag;
	private Date gcExpirationDate;
	private Date lastEyeExamDate;
	private Date levelStartDate;
	private String status;
	/**
	 * Starts at Boolean.FALSE, unlike most Boolean fields here which start null, so a fresh user
	 * reads false rather than null.
	 */
	private Boolean underReviewFlag = Boolean.FALSE;
	private BigDecimal productionCount;
	private BigDecimal productionRate;
	/**
	 * These three counters start at BigDecimal.ZERO so a new user reads zero. productionCount and
	 * productionRate above have no initializer and read null until set.
	 */
	private BigDecimal oiNoOfUnits = BigDecimal.ZERO;
	private BigDecimal oiNoOfDataCollections = BigDecimal.ZERO;
	private BigDecimal noOfRejects = BigDecimal.ZERO;
	private Date lastActivityDate;
	private Date lastDecertificationDate;
	private String notes;
	private String levelUpdtUserid;
	private Date levelTimeStamp;
	private Date oiStartDate;
	private String oiStatus;
	private String oiNotes;
	private String oiUpdtUserid;
	private Date oiTimeStamp;
	private Date lastLevelStatusChgDate;
	private String ucfUserVch2551;
	private String ucfUserVch2552;
	private String ucfUserVch2553;
	private String ucfUserVch40001;
	private String ucfUserVch40002;
	private String userDefinition;
	private BigDecimal userLoginAttempt;
	private String laborType;
	private Boolean miUserFlag;

	/**
	 * Stays null until the first setUserField call, so a user with no extra values carries no map.
	 * Because the class is Serializable, every value stored here must itself be serializable or
	 * writing the object fails.
	 */
	private Map<String, Object> userFields;

	/**
	 * Leaves every field at its declared initializer: userType at its literal, underReviewFlag
	 * false, the three counters zero, everything else null.
	 */
	public User()
	{
	}

	/**
	 * Sets only the id and the three update fields; all other fields keep the same defaults as the
	 * no-arg constructor.
	 */
	public User(String userid, String updtUserid, Date timeStamp, String lastAction)
	{
		this.userid = userid;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getUserid()
	{
		return this.userid;
	}

	public void setUserid(String userid)
	{
		this.userid = userid;
	}

	public AuditLevelDef getCurrentAuditLevel()
	{
		return this.currentAuditLevel;
	}

	/**
	 * Plain assignment, so the caller's object is shared rather than copied and later changes to
	 * it show through this user.
	 */
	public void setCurrentAuditLevel(AuditLevelDef auditLevelDefByCurrentLevel)
	{
		this.currentAuditLevel = auditLevelDefByCurrentLevel;
	}

         @Override
	public WorkDeptDef getWorkDeptDef()
	{
		return this.workDeptDef;
	}

	public void setWorkDeptDef(WorkDeptDef workDeptDef)
	{
		this.workDeptDef = workDeptDef;
	}

        @Override
	public UserClassDef getUserClassDef()
	{
		return this.userClassDef;
	}

	public void setUserClassDef(UserClassDef userClassDef)
	{
		this.userClassDef = userClassDef;
	}
        
        /**
         * Returns the stored string only; nothing derives it from userTypeDef, so the two can
         * disagree.
         */
        public String getUserType() 
        {
            return userType;
        }

        public void setUserType(String userType) 
        {
            this.userType = userType;
        }
        
	public UserTypeDef getUserTypeDef()
	{
		return this.userTypeDef;
	}

	public void setUserTypeDef(UserTypeDef userTypeDef)
	{
		this.userTypeDef = userTypeDef;
	}

	/**
	 * Also read by getWorkLocation, which casts it; storing a WorkLocDef that is not a
	 * WorkLocation makes that later call throw.
	 */
	public WorkLocDef getWorkLocDef()
	{
		return this.workLocDef;
	}

	public void setWorkLocDef(WorkLocDef workLocDef)
	{
		this.workLocDef = workLocDef;
	}

	/**
	 * Also read by getWorkCenter, which casts it; storing a WorkCenterDef that is not a WorkCenter
	 * makes that later call throw.
	 */
	public WorkCenterDef getWorkCenterDef()
	{
		return this.workCenterDef;
	}

	public void setWorkCenterDef(WorkCenterDef workCenterDef)
	{
		this.workCenterDef = workCenterDef;
	}

	public AuditLevelDef getMaxAuditLevel()
	{
		return this.maxAuditLevel;
	}

	public void setMaxAuditLevel(AuditLevelDef auditLevelDefByMaxLevel)
	{
		this.maxAuditLevel = auditLevelDefByMaxLevel;
	}

	public String getUpdtUserid()
	{
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid)
	{
		this.updtUserid = updtUserid;
	}

	/**
	 * Reads the same field as getUpdateTimeStamp, so both always return the same value.
	 */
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

	/**
	 * Returns the raw flag, which may be null; isObsolete gives the null-safe boolean form.
	 */
	public Boolean getObsoleteRecordFlag()
	{
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag)
	{
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getLastName()
	{
		return this.lastName;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}

	public String getFirstName()
	{
		return this.firstName;
	}

	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}

	public String getMiddleName()
	{
		return this.middleName;
	}

	public void setMiddleName(String middleName)
	{
		this.middleName = middleName;
	}

	public String getFullName()
	{
		return this.fullName;
	}

	public void setFullName(String fullName)
	{
		this.fullName = fullName;
	}

	public String getNameSuffix()
	{
		return this.nameSuffix;
	}

	public void setNameSuffix(String nameSuffix)
	{
		this.nameSuffix = nameSuffix;
	}

	public Character getShift()
	{
		return this.shift;
	}

	public void setShift(Character shift)
	{
		this.shift = shift;
	}

	public String getPayrollId()
	{
		return this.payrollId;
	}

	public void setPayrollId(String payrollId)
	{
		this.payrollId = payrollId;
	}

	/**
	 * The numbered string fields all follow this plain pattern: no length or format check happens
	 * in this class, and null is stored as given.
	 */
	public String getUcfUserVch1()
	{
		return this.ucfUserVch1;
	}

	public void setUcfUserVch1(String ucfUserVch1)
	{
		this.ucfUserVch1 = ucfUserVch1;
	}

	public String getUcfUserVch2()
	{
		return this.ucfUserVch2;
	}

	public void setUcfUserVch2(String ucfUserVch2)
	{
		this.ucfUserVch2 = ucfUserVch2;
	}

	public String getUcfUserVch3()
	{
		return this.ucfUserVch3;
	}

	public void setUcfUserVch3(String ucfUserVch3)
	{
		this.ucfUserVch3 = ucfUserVch3;
	}

	public String getUcfUserVch4()
	{
		return this.ucfUserVch4;
	}

	public void setUcfUserVch4(String ucfUserVch4)
	{
		this.ucfUserVch4 = ucfUserVch4;
	}

	public String getWcInfo()
	{
		return this.wcInfo;
	}

	public void setWcInfo(String wcInfo)
	{
		this.wcInfo = wcInfo;
	}

	public String getEmailAddress()
	{
		return this.emailAddress;
	}

	public void setEmailAddress(String emailAddress)
	{
		this.emailAddress = emailAddress;
	}

	public String getUcfUserVch5()
	{
		return this.ucfUserVch5;
	}

	public void setUcfUserVch5(String ucfUserVch5)
	{
		this.ucfUserVch5 = ucfUserVch5;
	}

	public String getUcfUserVch6()
	{
		return this.ucfUserVch6;
	}

	public void setUcfUserVch6(String ucfUserVch6)
	{
		this.ucfUserVch6 = ucfUserVch6;
	}

	public String getUcfUserVch7()
	{
		return this.ucfUserVch7;
	}

	public void setUcfUserVch7(String ucfUserVch7)
	{
		this.ucfUserVch7 = ucfUserVch7;
	}

	public String getUcfUserVch8()
	{
		return this.ucfUserVch8;
	}

	public void setUcfUserVch8(String ucfUserVch8)
	{
		this.ucfUserVch8 = ucfUserVch8;
	}

	public String getUcfUserVch9()
	{
		return this.ucfUserVch9;
	}

	public void setUcfUserVch9(String ucfUserVch9)
	{
		this.ucfUserVch9 = ucfUserVch9;
	}

	public String getUcfUserVch10()
	{
		return this.ucfUserVch10;
	}

	public void setUcfUserVch10(String ucfUserVch10)
	{
		this.ucfUserVch10 = ucfUserVch10;
	}

	public String getUcfUserVch11()
	{
		return this.ucfUserVch11;
	}

	public void setUcfUserVch11(String ucfUserVch11)
	{
		this.ucfUserVch11 = ucfUserVch11;
	}

	public String getUcfUserVch12()
	{
		return this.ucfUserVch12;
	}

	public void setUcfUserVch12(String ucfUserVch12)
	{
		this.ucfUserVch12 = ucfUserVch12;
	}

	public String getUcfUserVch13()
	{
		return this.ucfUserVch13;
	}

	public void setUcfUserVch13(String ucfUserVch13)
	{
		this.ucfUserVch13 = ucfUserVch13;
	}

	public String getUcfUserVch14()
	{
		return this.ucfUserVch14;
	}

	public void setUcfUserVch14(String ucfUserVch14)
	{
		this.ucfUserVch14 = ucfUserVch14;
	}

	public String getUcfUserVch15()
	{
		return this.ucfUserVch15;
	}

	public void setUcfUserVch15(String ucfUserVch15)
	{
		this.ucfUserVch15 = ucfUserVch15;
	}

	/**
	 * Numeric custom fields have no default and read null until set, unlike the three counters
	 * further down.
	 */
	public BigDecimal getUcfUserNum1()
	{
		return this.ucfUserNum1;
	}

	public void setUcfUserNum1(BigDecimal ucfUserNum1)
	{
		this.ucfUserNum1 = ucfUserNum1;
	}

	public BigDecimal getUcfUserNum2()
	{
		return this.ucfUserNum2;
	}

	public void setUcfUserNum2(BigDecimal ucfUserNum2)
	{
		this.ucfUserNum2 = ucfUserNum2;
	}

	public BigDecimal getUcfUserNum3()
	{
		return this.ucfUserNum3;
	}

	public void setUcfUserNum3(BigDecimal ucfUserNum3)
	{
		this.ucfUserNum3 = ucfUserNum3;
	}

	public BigDecimal getUcfUserNum4()
	{
		return this.ucfUserNum4;
	}

	public void setUcfUserNum4(BigDecimal ucfUserNum4)
	{
		this.ucfUserNum4 = ucfUserNum4;
	}

	public BigDecimal getUcfUserNum5()
	{
		return this.ucfUserNum5;
	}

	public void setUcfUserNum5(BigDecimal ucfUserNum5)
	{
		this.ucfUserNum5 = ucfUserNum5;
	}

	public Date getUcfUserDate1()
	{
		return this.ucfUserDate1;
	}

	public void setUcfUserDate1(Date ucfUserDate1)
	{
		this.ucfUserDate1 = ucfUserDate1;
	}

	public Date getUcfUserDate2()
	{
		return this.ucfUserDate2;
	}

	public void setUcfUserDate2(Date ucfUserDate2)
	{
		this.ucfUserDate2 = ucfUserDate2;
	}

	public Date getUcfUserDate3()
	{
		return this.ucfUserDate3;
	}

	public void setUcfUserDate3(Date ucfUserDate3)
	{
		this.ucfUserDate3 = ucfUserDate3;
	}

	public Date getUcfUserDate4()
	{
		return this.ucfUserDate4;
	}

	public void setUcfUserDate4(Date ucfUserDate4)
	{
		this.ucfUserDate4 = ucfUserDate4;
	}

	public Date getUcfUserDate5()
	{
		return this.ucfUserDate5;
	}

	public void setUcfUserDate5(Date ucfUserDate5)
	{
		this.ucfUserDate5 = ucfUserDate5;
	}

	/**
	 * Flag fields are boxed Characters, so any character or null can be stored; nothing here
	 * restricts them to particular values.
	 */
	public Character getUcfUserFlag1()
	{
		return this.ucfUserFlag1;
	}

	public void setUcfUserFlag1(Character ucfUserFlag1)
	{
		this.ucfUserFlag1 = ucfUserFlag1;
	}

	public Character getUcfUserFlag2()
	{
		return this.ucfUserFlag2;
	}

	public void setUcfUserFlag2(Character ucfUserFlag2)
	{
		this.ucfUserFlag2 = ucfUserFlag2;
	}

	public Character getUcfUserFlag3()
	{
		return this.ucfUserFlag3;
	}

	public void setUcfUserFlag3(Character ucfUserFlag3)
	{
		this.ucfUserFlag3 = ucfUserFlag3;
	}

	public Character getUcfUserFlag4()
	{
		return this.ucfUserFlag4;
	}

	public void setUcfUserFlag4(Character ucfUserFlag4)
	{
		this.ucfUserFlag4 = ucfUserFlag4;
	}

	public Character getUcfUserFlag5()
	{
		return this.ucfUserFlag5;
	}

	public void setUcfUserFlag5(Character ucfUserFlag5)
	{
		this.ucfUserFlag5 = ucfUserFlag5;
	}

	public Boolean getIncludeAllSuppliers()
	{
		return this.includeAllSuppliers;
	}

	public void setIncludeAllSuppliers(Boolean includeAllSuppliers)
	{
		this.includeAllSuppliers = includeAllSuppliers;
	}

	public String getCitizenshipCountry()
	{
		return this.citizenshipCountry;
	}

	public void setCitizenshipCountry(String citizenshipCountry)
	{
		this.citizenshipCountry = citizenshipCountry;
	}

	public Boolean getForeignNationalFlag()
	{
		return this.foreignNationalFlag;
	}

	public void setForeignNationalFlag(Boolean foreignNationalFlag)
	{
		this.foreignNationalFlag = foreignNationalFlag;
	}

	public Date getGcExpirationDate()
	{
		return this.gcExpirationDate;
	}

	public void setGcExpirationDate(Date gcExpirationDate)
	{
		this.gcExpirationDate = gcExpirationDate;
	}

	public Date getLastEyeExamDate()
	{
		return this.lastEyeExamDate;
	}

	public void setLastEyeExamDate(Date lastEyeExamDate)
	{
		this.lastEyeExamDate = lastEyeExamDate;
	}

	public Date getLevelStartDate()
	{
		return this.levelStartDate;
	}

	public void setLevelStartDate(Date levelStartDate)
	{
		this.levelStartDate = levelStartDate;
	}

	public String getStatus()
	{
		return this.status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public Boolean getUnderReviewFlag()
	{
		return this.underReviewFlag;
	}

	public void setUnderReviewFlag(Boolean underReviewFlag)
	{
		this.underReviewFlag = underReviewFlag;
	}

	public BigDecimal getProductionCount()
	{
		return this.productionCount;
	}

	public void setProductionCount(BigDecimal productionCount)
	{
		this.productionCount = productionCount;
	}

	public BigDecimal getProductionRate()
	{
		return this.productionRate;
	}

	public void setProductionRate(BigDecimal productionRate)
	{
		this.productionRate = productionRate;
	}

	public BigDecimal getOiNoOfUnits()
	{
		return this.oiNoOfUnits;
	}

	/**
	 * A setter can replace the zero default with null, after which callers doing arithmetic on the
	 * getter's result must check for null first.
	 */
	public void setOiNoOfUnits(BigDecimal oiNoOfUnits)
	{
		this.oiNoOfUnits = oiNoOfUnits;
	}

	public BigDecimal getOiNoOfDataCollections()
	{
		return this.oiNoOfDataCollections;
	}

	public void setOiNoOfDataCollections(BigDecimal oiNoOfDataCollections)
	{
		this.oiNoOfDataCollections = oiNoOfDataCollections;
	}

	public BigDecimal getNoOfRejects()
	{
		return this.noOfRejects;
	}

	public void setNoOfRejects(BigDecimal noOfRejects)
	{
		this.noOfRejects = noOfRejects;
	}

	public Date getLastActivityDate()
	{
		return this.lastActivityDate;
	}

	public void setLastActivityDate(Date lastActivityDate)
	{
		this.lastActivityDate = lastActivityDate;
	}

	public Date getLastDecertificationDate()
	{
		return this.lastDecertificationDate;
	}

	public void setLastDecertificationDate(Date lastDecertificationDate)
	{
		this.lastDecertificationDate = lastDecertificationDate;
	}

	public String getNotes()
	{
		return this.notes;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public String getLevelUpdtUserid()
	{
		return this.levelUpdtUserid;
	}

	public void setLevelUpdtUserid(String levelUpdtUserid)
	{
		this.levelUpdtUserid = levelUpdtUserid;
	}

	public Date getLevelTimeStamp()
	{
		return this.levelTimeStamp;
	}

	public void setLevelTimeStamp(Date levelTimeStamp)
	{
		this.levelTimeStamp = levelTimeStamp;
	}

	public Date getOiStartDate()
	{
		return this.oiStartDate;
	}

	public void setOiStartDate(Date oiStartDate)
	{
		this.oiStartDate = oiStartDate;
	}

	public String getOiStatus()
	{
		return this.oiStatus;
	}

	public void setOiStatus(String oiStatus)
	{
		this.oiStatus = oiStatus;
	}

	public String getOiNotes()
	{
		return this.oiNotes;
	}

	public void setOiNotes(String oiNotes)
	{
		this.oiNotes = oiNotes;
	}

	public String getOiUpdtUserid()
	{
		return this.oiUpdtUserid;
	}

	public void setOiUpdtUserid(String oiUpdtUserid)
	{
		this.oiUpdtUserid = oiUpdtUserid;
	}

	public Date getOiTimeStamp()
	{
		return this.oiTimeStamp;
	}

	public void setOiTimeStamp(Date oiTimeStamp)
	{
		this.oiTimeStamp = oiTimeStamp;
	}

	public Date getLastLevelStatusChgDate()
	{
		return this.lastLevelStatusChgDate;
	}

	public void setLastLevelStatusChgDate(Date lastLevelStatusChgDate)
	{
		this.lastLevelStatusChgDate = lastLevelStatusChgDate;
	}

	/**
	 * Returns null on every call without reading the shift field, so a value stored by setShift is
	 * visible only through getShift.
	 */
	public Character getAsgndShift()
	{
		return null;
	}

	/**
	 * Yields null in three cases: no map yet, name absent, or name stored with a null value. The
	 * return value alone cannot tell these apart, so use a non-null value if presence matters.
	 */
	public Object getUserField(String fieldName)
	{
		if (userFields == null)
		{
			return null;
		}

		return userFields.get(fieldName);
	}

	/**
	 * Creates the map on the first call, then stores the value under fieldName. A second call with
	 * the same name replaces the earlier value, so each name holds at most one value. HashMap
	 * accepts a null name and null values, so neither is rejected here.
	 */
	public void setUserField(String fieldName, Object field)
	{
		if (userFields != null)
		{
			if (userFields.containsKey(fieldName))
			{
				userFields.remove(fieldName);
			}
		} else
		{
			// Lazy creation keeps users with no extra values from allocating a map; after this
			// branch the map is non-null for the put below.
			userFields = new HashMap<>();
		}

		userFields.put(fieldName, field);
	}
        
        /**
         * Alias of getTimeStamp: it reads the same field, so setTimeStamp changes both.
         */
        public Date getUpdateTimeStamp() 
        {
            return this.timeStamp;
        }

        /**
         * Alias of getUpdtUserid over the same field, so setUpdtUserid changes both.
         */
        public String getUpdateUserId() 
        {
            return this.updtUserid;
        }

        /**
         * Casts the stored WorkCenterDef: null passes through as null, while a non-null value
         * whose class is not a WorkCenter throws ClassCastException.
         */
        public WorkCenter getWorkCenter() 
        {
            return (WorkCenter)this.workCenterDef;
        }

        /**
         * Casts the stored WorkLocDef: null gives null, and a non-null value that is not a
         * WorkLocation throws ClassCastException.
         */
        public WorkLocation getWorkLocation() 
        {
            return (WorkLocation)this.workLocDef;
        }

        /**
         * Maps the nullable flag to a primitive: null gives false, FALSE gives false, TRUE gives
         * true. It never throws on an unset flag, unlike unboxing getObsoleteRecordFlag directly.
         */
        public boolean isObsolete() 
        {
            boolean obsoleteBool = false;
            if ((obsoleteRecordFlag != null) && (obsoleteRecordFlag.booleanValue() == true)) 
            {
                obsoleteBool = obsoleteRecordFlag.booleanValue();
            }
            return obsoleteBool;
        }

	/**
	 * These extra string fields follow the same unchecked pattern as the other numbered strings;
	 * their names stand as given.
	 */
	public String getUcfUserVch2551()
	{
		return ucfUserVch2551;
	}

	public void setUcfUserVch2551(String ucfUserVch2551)
	{
		this.ucfUserVch2551 = ucfUserVch2551;
	}

	public String getUcfUserVch2552()
	{
		return ucfUserVch2552;
	}

	public void setUcfUserVch2552(String ucfUserVch2552)
	{
		this.ucfUserVch2552 = ucfUserVch2552;
	}

	public String getUcfUserVch2553()
	{
		return ucfUserVch2553;
	}

	public void setUcfUserVch2553(String ucfUserVch2553)
	{
		this.ucfUserVch2553 = ucfUserVch2553;
	}

	public String getUcfUserVch40001()
	{
		return ucfUserVch40001;
	}

	public void setUcfUserVch40001(String ucfUserVch40001)
	{
		this.ucfUserVch40001 = ucfUserVch40001;
	}

	public String getUcfUserVch40002()
	{
		return ucfUserVch40002;
	}

	public void setUcfUserVch40002(String ucfUserVch40002)
	{
		this.ucfUserVch40002 = ucfUserVch40002;
	}

	/**
	 * A plain stored string, distinct from the UserDefinition interface this class implements;
	 * nothing links the two.
	 */
	public String getUserDefinition()
	{
		return userDefinition;
	}

	public void setUserDefinition(String userDefinition)
	{
		this.userDefinition = userDefinition;
	}

	/**
	 * No default, so a new user reads null here rather than zero; callers counting attempts must
	 * treat null as a case of its own.
	 */
	public BigDecimal getUserLoginAttempt()
	{
		return userLoginAttempt;
	}

	public void setUserLoginAttempt(BigDecimal userLoginAttempt)
	{
		this.userLoginAttempt = userLoginAttempt;
	}
        
	public String getLaborType()
	{
		return laborType;
	}

	public void setLaborType(String laborType)
	{
		this.laborType = laborType;
	}

	/**
	 * Boxed and null until set; unlike obsoleteRecordFlag it has no null-safe boolean view, so
	 * unboxing the result needs a null check.
	 */
	public Boolean getMiUserFlag()
	{
		return miUserFlag;
	}

	public void setMiUserFlag(Boolean miUserFlag)
	{
		this.miUserFlag = miUserFlag;
	}
}
