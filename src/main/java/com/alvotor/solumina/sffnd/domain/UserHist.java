/*
 * Serializable holder that pairs four history fields (histId, histUserid, histTimeStamp,
 * histAction) with a full set of user attributes, so one instance carries a single history entry
 * for a user row. It has no behaviour of its own: every getter returns its own field as stored,
 * and every setter overwrites that field with no checks, conversion or copying. Callers fill an
 * instance either through the four-argument constructor followed by setters, or through the
 * no-argument constructor and setters alone. Nothing enforces which fields must be present, and
 * every field starts as null.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UserHist implements Serializable{
	 
	/**
	 * Fixed at 1 so serialized instances still deserialize after compatible changes to the class;
	 * without it the JVM derives a value from the class shape. Changing this number makes
	 * previously serialized UserHist objects unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Callers matching ids should use compareTo rather than equals, because BigDecimal.equals also
	 * compares scale and treats 5 and 5.0 as different.
	 */
	private BigDecimal histId;
	private String histUserid;
	/**
	 * java.util.Date is mutable, and the getters and setters hand over the same instance. A caller
	 * that changes a returned date therefore changes this record too, and the same holds for every
	 * Date field below.
	 */
	private Date histTimeStamp;
	private String histAction;
	private String userid;
	private String updtUserid;
	/**
	 * timeStamp and updtUserid are held apart from histTimeStamp and histUserid; setting one pair
	 * never changes the other.
	 */
	private Date timeStamp;
	private String lastAction;
	/**
	 * Boxed Boolean with three states: true, false, and null when never set. Unboxing a null into
	 * a boolean throws NullPointerException, and the same applies to shift, includeAllSuppliers
	 * and foreignNationalFlag.
	 */
	private Boolean obsoleteRecordFlag;
	private String lastName;
    private String firstName;
    private String middleName;
    private String fullName;
    private String nameSuffix;
    /**
     * Typed as Boolean, so it can hold only true, false or null, never a number or code.
     */
    private Boolean shift;
    private String payrollId;
    /**
     * Free String slots with no length or format check made here; each value is returned exactly
     * as set.
     */
    private String ucfUserVch1;
    private String ucfUserVch2;
    private String ucfUserVch3;
    private String ucfUserVch4;
    private String wcInfo;
    private String laborType;
    private String userClass;
    private String emailAddress;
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
    /**
     * The five numeric slots are BigDecimal, so they keep the exact decimal value and scale they
     * were given.
     */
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
    /**
     * Flag slots are single Characters rather than Booleans, so any char value is accepted, not
     * just two; each is null when unset.
     */
    private Character ucfUserFlag1;
    private Character ucfUserFlag2;
    private Character ucfUserFlag3;
    private Character ucfUserFlag4;
    private Character ucfUserFlag5;
    private Boolean includeAllSuppliers;
    private String citizenshipCountry;
    private Boolean foreignNationalFlag;
    private Date gcExpirationDate;
    private String userType;
    private String locationId;
    private String departmentId;
    private String centerId;
    /**
     * Further String slots, held and returned unchanged like ucfUserVch1 to ucfUserVch15.
     */
    private String ucfUserVch2551;
    private String ucfUserVch2552;
    private String ucfUserVch2553;
    private String ucfUserVch40001;
    private String ucfUserVch40002;
    private String userDefinition;
    /**
     * BigDecimal is immutable, so raising the count means building a new value with add and
     * passing it to setUserLoginAttempt. For example, getUserLoginAttempt().add(BigDecimal.ONE)
     * turns 2 into 3.
     */
    private BigDecimal userLoginAttempt;
    /**
     * Stored as a BigDecimal rather than a Boolean, so it can carry any number, not just two
     * states; it is null until set.
     */
    private BigDecimal miUserFlag;
    
  /**
   * Every field stays null until a setter is called.
   */
  public UserHist() {
  }
  
  /**
   * Sets only the four history fields, and every user attribute stays null. For example, new
   * UserHist(id, "u1", now, "A").getUserid() returns null until setUserid is called.
   */
  public UserHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	  }
  
  /**
   * Returns the same BigDecimal that was stored, with no default: it is null if neither the
   * constructor nor the setter supplied one.
   */
  public BigDecimal getHistId() {
		return this.histId;
	}
  
	public void setHistId(BigDecimal histId) {
		this.histId = histId;
	}
	public String getHistUserid() {
		return this.histUserid;
	}
	
	public void setHistUserid(String histUserid) {
		this.histUserid = histUserid;
	}
	public Date getHistTimeStamp() {
		return this.histTimeStamp;
	}
	
	public void setHistTimeStamp(Date histTimeStamp) {
		this.histTimeStamp = histTimeStamp;
	}
	public String getHistAction() {
		return this.histAction;
	}
	
	public void setHistAction(String histAction) {
		this.histAction = histAction;
	}
	public String getUserid() {
		return this.userid;
	}
	
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getUpdtUserid() {
		return this.updtUserid;
	}
	
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}
	public Date getTimeStamp() {
		return this.timeStamp;
	}
	
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
	public String getLastAction() {
		return this.lastAction;
	}
	
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}
	/**
	 * Returns the boxed value. Boolean.TRUE.equals(getObsoleteRecordFlag()) treats null as false
	 * without risking NullPointerException.
	 */
	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}
	
	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}
	public String getLastName() {
		return this.lastName;
	}
	
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getFirstName() {
		return this.firstName;
	}
	
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getMiddleName() {
		return this.middleName;
	}
	
	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}
	public String getFullName() {
		return this.fullName;
	}
	
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public String getNameSuffix() {
		return this.nameSuffix;
	}
	
	public void setNameSuffix(String nameSuffix) {
		this.nameSuffix = nameSuffix;
	}
	public Boolean getShift() {
		return this.shift;
	}
	
	public void setShift(Boolean shift) {
		this.shift = shift;
	}
	public String getPayrollId() {
		return this.payrollId;
	}
	
	public void setPayrollId(String payrollId) {
		this.payrollId = payrollId;
	}
	public String getUcfUserVch1() {
		return this.ucfUserVch1;
	}
	
	public void setUcfUserVch1(String ucfUserVch1) {
		this.ucfUserVch1 = ucfUserVch1;
	}
	public String getUcfUserVch2() {
		return this.ucfUserVch2;
	}
	
	public void setUcfUserVch2(String ucfUserVch2) {
		this.ucfUserVch2 = ucfUserVch2;
	}
	public String getUcfUserVch3() {
		return this.ucfUserVch3;
	}
	
	public void setUcfUserVch3(String ucfUserVch3) {
		this.ucfUserVch3 = ucfUserVch3;
	}
	public String getUcfUserVch4() {
		return this.ucfUserVch4;
	}
	
	public void setUcfUserVch4(String ucfUserVch4) {
		this.ucfUserVch4 = ucfUserVch4;
	}
	public String getWcInfo() {
		return this.wcInfo;
	}
	
	public void setWcInfo(String wcInfo) {
		this.wcInfo = wcInfo;
	}
	public String getlaborType() {
		return this.laborType;
	}
	
	public void setLaborType(String laborType) {
		this.laborType = laborType;
	}
	public String getUserClass() {
		return this.userClass;
	}
	
	public void setUserClass(String userClass) {
		this.userClass = userClass;
	}
	public String getEmailAddress() {
		return this.emailAddress;
	}
	
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	public String getUcfUserVch5() {
		return this.ucfUserVch5;
	}
	
	public void setUcfUserVch5(String ucfUserVch5) {
		this.ucfUserVch5 = ucfUserVch5;
	}
	public String getUcfUserVch6() {
		return this.ucfUserVch6;
	}
	
	public void setUcfUserVch6(String ucfUserVch6) {
		this.ucfUserVch6 = ucfUserVch6;
	}
	public String getUcfUserVch7() {
		return this.ucfUserVch7;
	}
	
	public void setUcfUserVch7(String ucfUserVch7) {
		this.ucfUserVch7 = ucfUserVch7;
	}
	public String getUcfUserVch8() {
		return this.ucfUserVch8;
	}
	
	public void setUcfUserVch8(String ucfUserVch8) {
		this.ucfUserVch8 = ucfUserVch8;
	}
	public String getUcfUserVch9() {
		return this.ucfUserVch9;
	}
	
	public void setUcfUserVch9(String ucfUserVch9) {
		this.ucfUserVch9 = ucfUserVch9;
	}
	public String getUcfUserVch10() {
		return this.ucfUserVch10;
	}
	
	public void setUcfUserVch10(String ucfUserVch10) {
		this.ucfUserVch10 = ucfUserVch10;
	}
	public String getUcfUserVch11() {
		return this.ucfUserVch11;
	}
	
	public void setUcfUserVch11(String ucfUserVch11) {
		this.ucfUserVch11 = ucfUserVch11;
	}
	public String getUcfUserVch12() {
		return this.ucfUserVch12;
	}
	
	public void setUcfUserVch12(String ucfUserVch12) {
		this.ucfUserVch12 = ucfUserVch12;
	}
	public String getUcfUserVch13() {
		return this.ucfUserVch13;
	}
	
	public void setUcfUserVch13(String ucfUserVch13) {
		this.ucfUserVch13 = ucfUserVch13;
	}
	public String getUcfUserVch14() {
		return this.ucfUserVch14;
	}
	
	public void setUcfUserVch14(String ucfUserVch14) {
		this.ucfUserVch14 = ucfUserVch14;
	}
	public String getUcfUserVch15() {
		return this.ucfUserVch15;
	}
	
	public void setUcfUserVch15(String ucfUserVch15) {
		this.ucfUserVch15 = ucfUserVch15;
	}
	public BigDecimal getUcfUserNum1() {
		return this.ucfUserNum1;
	}
	
	public void setUcfUserNum1(BigDecimal ucfUserNum1) {
		this.ucfUserNum1 = ucfUserNum1;
	}
	public BigDecimal getUcfUserNum2() {
		return this.ucfUserNum2;
	}
	
	public void setUcfUserNum2(BigDecimal ucfUserNum2) {
		this.ucfUserNum2 = ucfUserNum2;
	}
	public BigDecimal getUcfUserNum3() {
		return this.ucfUserNum3;
	}
	
	public void setUcfUserNum3(BigDecimal ucfUserNum3) {
		this.ucfUserNum3 = ucfUserNum3;
	}
	public BigDecimal getUcfUserNum4() {
		return this.ucfUserNum4;
	}
	
	public void setUcfUserNum4(BigDecimal ucfUserNum4) {
		this.ucfUserNum4 = ucfUserNum4;
	}
	public BigDecimal getUcfUserNum5() {
		return this.ucfUserNum5;
	}
	
	public void setUcfUserNum5(BigDecimal ucfUserNum5) {
		this.ucfUserNum5 = ucfUserNum5;
	}
	public Date getUcfUserDate1() {
		return this.ucfUserDate1;
	}
	
	public void setUcfUserDate1(Date ucfUserDate1) {
		this.ucfUserDate1 = ucfUserDate1;
	}
	public Date getUcfUserDate2() {
		return this.ucfUserDate2;
	}
	
	public void setUcfUserDate2(Date ucfUserDate2) {
		this.ucfUserDate2 = ucfUserDate2;
	}
	public Date getUcfUserDate3() {
		return this.ucfUserDate3;
	}
	
	public void setUcfUserDate3(Date ucfUserDate3) {
		this.ucfUserDate3 = ucfUserDate3;
	}
	public Date getUcfUserDate4() {
		return this.ucfUserDate4;
	}
	
	public void setUcfUserDate4(Date ucfUserDate4) {
		this.ucfUserDate4 = ucfUserDate4;
	}
	public Date getUcfUserDate5() {
		return this.ucfUserDate5;
	}
	
	public void setUcfUserDate5(Date ucfUserDate5) {
		this.ucfUserDate5 = ucfUserDate5;
	}
	/**
	 * Compare with equals, or unbox after a null check; == on boxed Characters only matches
	 * reliably for values in the cached range up to 127.
	 */
	public Character getUcfUserFlag1() {
		return this.ucfUserFlag1;
	}
	
	public void setUcfUserFlag1(Character ucfUserFlag1) {
		this.ucfUserFlag1 = ucfUserFlag1;
	}
	public Character getUcfUserFlag2() {
		return this.ucfUserFlag2;
	}
	
	public void setUcfUserFlag2(Character ucfUserFlag2) {
		this.ucfUserFlag2 = ucfUserFlag2;
	}
	public Character getUcfUserFlag3() {
		return this.ucfUserFlag3;
	}
	
	public void setUcfUserFlag3(Character ucfUserFlag3) {
		this.ucfUserFlag3 = ucfUserFlag3;
	}
	public Character getUcfUserFlag4() {
		return this.ucfUserFlag4;
	}
	
	public void setUcfUserFlag4(Character ucfUserFlag4) {
		this.ucfUserFlag4 = ucfUserFlag4;
	}
	public Character getUcfUserFlag5() {
		return this.ucfUserFlag5;
	}
	
	public void setUcfUserFlag5(Character ucfUserFlag5) {
		this.ucfUserFlag5 = ucfUserFlag5;
	}
	public Boolean getIncludeAllSuppliers() {
		return this.includeAllSuppliers;
	}
	
	public void setIncludeAllSuppliers(Boolean includeAllSuppliers) {
		this.includeAllSuppliers = includeAllSuppliers;
	}
	public String getCitizenshipCountry() {
		return this.citizenshipCountry;
	}
	
	public void setCitizenshipCountry(String citizenshipCountry) {
		this.citizenshipCountry = citizenshipCountry;
	}
	public Boolean getForeignNationalFlag() {
		return this.foreignNationalFlag;
	}
	
	public void setForeignNationalFlag(Boolean foreignNationalFlag) {
		this.foreignNationalFlag = foreignNationalFlag;
	}
	/**
	 * Nothing here compares this date with the current time; it is only held and returned.
	 */
	public Date getGcExpirationDate() {
		return this.gcExpirationDate;
	}
	
	public void setGcExpirationDate(Date gcExpirationDate) {
		this.gcExpirationDate = gcExpirationDate;
	}
	public String getUserType() {
		return this.userType;
	}
	
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public String getLocationId() {
		return this.locationId;
	}
	
	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}
	public String getDepartmentId() {
		return this.departmentId;
	}
	
	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}
	public String getCenterId() {
		return this.centerId;
	}
	
	public void setCenterId(String centerId) {
		this.centerId = centerId;
	}
	public String getUcfUserVch2551() {
		return this.ucfUserVch2551;
	}
	
	public void setUcfUserVch2551(String ucfUserVch2551) {
		this.ucfUserVch2551 = ucfUserVch2551;
	}
	public String getUcfUserVch2552() {
		return this.ucfUserVch2552;
	}
	
	public void setUcfUserVch2552(String ucfUserVch2552) {
		this.ucfUserVch2552 = ucfUserVch2552;
	}
	public String getUcfUserVch2553() {
		return this.ucfUserVch2553;
	}
	
	public void setUcfUserVch2553(String ucfUserVch2553) {
		this.ucfUserVch2553 = ucfUserVch2553;
	}
	public String getUcfUserVch40001() {
		return this.ucfUserVch40001;
	}
	
	public void setUcfUserVch40001(String ucfUserVch40001) {
		this.ucfUserVch40001 = ucfUserVch40001;
	}
	public String getUcfUserVch40002() {
		return this.ucfUserVch40002;
	}
	
	public void setUcfUserVch40002(String ucfUserVch40002) {
		this.ucfUserVch40002 = ucfUserVch40002;
	}
	
	/**
	 * Returns the stored count object, which is null when unset, so callers that add to it must
	 * check for null first.
	 */
	public BigDecimal getUserLoginAttempt() {
		return this.userLoginAttempt;
	}

	public String getUserDefinition() {
		return userDefinition;
	}

	public void setUserDefinition(String userDefinition) {
		this.userDefinition = userDefinition;
	}

	public void setUserLoginAttempt(BigDecimal userLoginAttempt) {
		this.userLoginAttempt = userLoginAttempt;
	}
	
	/**
	 * Comparing with BigDecimal.ONE through equals fails when the stored value is 1.0, so
	 * compareTo is the scale-independent check: 1.0 compareTo 1 gives 0.
	 */
	public BigDecimal getMiUserFlag() {
		return miUserFlag;
	}
	
	public void setMiUserFlag(BigDecimal miUserFlag) {
		this.miUserFlag = miUserFlag;
	}

}
