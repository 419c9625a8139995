/*
 * Holds one sign-on record as a mutable, serializable bean. It stores a sign-on id and the users
 * who signed on and off. It links organization, project, operation, account and type definitions,
 * and keeps order and operation numbers, start and end times, and many numbered text, number, date
 * and single-character slots. Values enter only through the three constructors and the setters,
 * and leave only through the getters. No method reads one field to compute another, so nothing
 * here checks that a field is non-null or that the sign-off time follows the sign-on time. No
 * equals or hashCode is declared, so two instances are equal only when they are the same object.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfwid.domain.OperDesc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * UserActivity entity.
 */

public class UserActivity implements Serializable {

	// Fields

	private String signonId;

	
	/**
	 * The record has two User references of the same type: this one for sign-off, and
	 * userBySignonUserid below for sign-on. The minimal constructor fills only the sign-on one, so
	 * this one stays null until the full constructor or setUserBySignoffUserid sets it.
	 */
	private User userBySignoffUserid; 
	private OrganizationDef organizationDef; 
	private ProjectActivityXref projectActivityXref; 
	private OperDesc operDesc; 
	private User userBySignonUserid;
	private LtaAccountDef ltaAccountDef; 
	private LaborSignonTypeDef laborSignonTypeDef; 
	private SignonTypeDef signonTypeDef; 
	/**
	 * Order and operation numbers are plain strings kept beside the operDesc reference. Nothing
	 * here keeps them in step with it, so changing one through its setter leaves the other as it
	 * was.
	 */
	private String orderNo; 
	private String operNo;
	/**
	 * Both non-default constructors set the sign-on time. The sign-off time is set only by the
	 * full constructor or setSignoffTimeStamp, so a record built with the minimal constructor has
	 * a null sign-off time.
	 */
	private Date signonTimeStamp; 
	private Date signoffTimeStamp; 
	/**
	 * This is a boxed Boolean, so besides true and false it can hold null, as it does after the
	 * default constructor. Code that unboxes it must handle that case.
	 */
	private Boolean systemForceSignoffFlag; 
	/**
	 * BigDecimal keeps the scale it is given, and BigDecimal.equals compares scale. For example,
	 * 2.0 and 2.00 are not equal under equals but compare as 0 under compareTo.
	 */
	private BigDecimal operIteration; 
	private BigDecimal operExeCount; 
	/**
	 * Text slots 1 to 5, flags 1 and 2 and numbers 1 and 2 are the only numbered slots that the
	 * full constructor fills. Every slot from 6 onward starts null.
	 */
	private String ucfOperSignonVch1; 
	private String ucfOperSignonVch2; 
	private String ucfOperSignonVch3; 
	private String ucfOperSignonVch4;
	private String ucfOperSignonVch5;
	/**
	 * The flags are boxed Character values, so each can be null as well as a single character.
	 */
	private Character ucfOperSignonFlag1;
	private Character ucfOperSignonFlag2;
	private BigDecimal ucfOperSignonNum1;
	private BigDecimal ucfOperSignonNum2;
	private String lotId; 
	private String serialId; 
	/**
	 * No constructor assigns any field from here to the end of the field list. Each one starts
	 * null and changes only through its own setter.
	 */
	private String ucfOperSignonVch6; 
	private String ucfOperSignonVch7; 
	private String ucfOperSignonVch8; 
	private String ucfOperSignonVch9; 
	private String ucfOperSignonVch10; 
	private String ucfOperSignonVch11; 
	private String ucfOperSignonVch12;
	private String ucfOperSignonVch13;
	private String ucfOperSignonVch14;
	private String ucfOperSignonVch15;
	private BigDecimal ucfOperSignonNum3;
	private BigDecimal ucfOperSignonNum4;
	private BigDecimal ucfOperSignonNum5;
	private Date ucfOperSignonDate1;
	private Date ucfOperSignonDate2;
	private Date ucfOperSignonDate3;
	private Date ucfOperSignonDate4;
	private Date ucfOperSignonDate5;
	private Character ucfOperSignonFlag3;
	private Character ucfOperSignonFlag4;
	private Character ucfOperSignonFlag5;
	private String ucfOperSignonVch2551;
	private String ucfOperSignonVch2552; 
	private String ucfOperSignonVch2553; 
	private String ucfOperSignonVch40001; 
	private String ucfOperSignonVch40002; 
	private String extLtaReplyTransId; 

	// Constructors

	/** default constructor */
	public UserActivity() {
	}

	/** minimal constructor */
	public UserActivity(String signonId, User userBySignonUserid,
			SignonTypeDef signonTypeDef, Date signonTimeStamp,
			Boolean systemForceSignoffFlag) {
		// Sets only signonId, the sign-on user, the sign-on type, the sign-on time and the
		// forced-sign-off flag. Every other field, including the sign-off user and time, stays
		// null.
		this.signonId = signonId;
		this.userBySignonUserid = userBySignonUserid;
		this.signonTypeDef = signonTypeDef;
		this.signonTimeStamp = signonTimeStamp;
		this.systemForceSignoffFlag = systemForceSignoffFlag;
	}

	/**
	 * The parameters follow the field declaration order from signonId through serialId. The two
	 * User parameters sit second and sixth, so passing them swapped still compiles and stores the
	 * sign-on user as the sign-off user.
	 */
	public UserActivity(String signonId, User userBySignoffUserid, OrganizationDef organizationDef, ProjectActivityXref projectActivityXref, OperDesc operDesc, User userBySignonUserid, LtaAccountDef ltaAccountDef, LaborSignonTypeDef laborSignonTypeDef, SignonTypeDef signonTypeDef, String orderNo, String operNo, Date signonTimeStamp, Date signoffTimeStamp, Boolean systemForceSignoffFlag, BigDecimal operIteration, BigDecimal operExeCount, String ucfOperSignonVch1, String ucfOperSignonVch2, String ucfOperSignonVch3, String ucfOperSignonVch4, String ucfOperSignonVch5, Character ucfOperSignonFlag1, Character ucfOperSignonFlag2, BigDecimal ucfOperSignonNum1, BigDecimal ucfOperSignonNum2, String lotId, String serialId) {
		this.signonId = signonId;
		this.userBySignoffUserid = userBySignoffUserid;
		this.organizationDef = organizationDef;
		this.projectActivityXref = projectActivityXref;
		this.operDesc = operDesc;
		this.userBySignonUserid = userBySignonUserid;
		this.ltaAccountDef = ltaAccountDef;
		this.laborSignonTypeDef = laborSignonTypeDef;
		this.signonTypeDef = signonTypeDef;
		this.orderNo = orderNo;
		this.operNo = operNo;
		this.signonTimeStamp = signonTimeStamp;
		this.signoffTimeStamp = signoffTimeStamp;
		this.systemForceSignoffFlag = systemForceSignoffFlag;
		this.operIteration = operIteration;
		this.operExeCount = operExeCount;
		this.ucfOperSignonVch1 = ucfOperSignonVch1;
		this.ucfOperSignonVch2 = ucfOperSignonVch2;
		this.ucfOperSignonVch3 = ucfOperSignonVch3;
		this.ucfOperSignonVch4 = ucfOperSignonVch4;
		this.ucfOperSignonVch5 = ucfOperSignonVch5;
		this.ucfOperSignonFlag1 = ucfOperSignonFlag1;
		this.ucfOperSignonFlag2 = ucfOperSignonFlag2;
		this.ucfOperSignonNum1 = ucfOperSignonNum1;
		this.ucfOperSignonNum2 = ucfOperSignonNum2;
		this.lotId = lotId;
		this.serialId = serialId;
	}

	// Property accessors

	public String getSignonId() {
		return this.signonId;
	}

	/**
	 * Any value, including null, is stored with no check. The id can be changed at any time after
	 * construction.
	 */
	public void setSignonId(String signonId) {
		this.signonId = signonId;
	}

	public User getUserBySignoffUserid() {
		// Returns the stored User object itself, so changes made through it are seen by every
		// holder of this record.
		return this.userBySignoffUserid;
		
	}

	public void setUserBySignoffUserid(User userBySignoffUserid) {
		this.userBySignoffUserid = userBySignoffUserid;
	}

	public OrganizationDef getOrganizationDef() {
		return this.organizationDef;
	}

	public void setOrganizationDef(OrganizationDef organizationDef) {
		this.organizationDef = organizationDef;
	}

	public ProjectActivityXref getProjectActivityXref() {
		return this.projectActivityXref;
	}

	public void setProjectActivityXref(ProjectActivityXref projectActivityXref) {
		this.projectActivityXref = projectActivityXref;
	}

	public OperDesc getOperDesc() {
		return this.operDesc;
	}

	public void setOperDesc(OperDesc operDesc) {
		this.operDesc = operDesc;
	}

	public User getUserBySignonUserid() {
		// Returns the stored sign-on User object itself, with no copy made.
		return this.userBySignonUserid;
		
	}

	public void setUserBySignonUserid(User userBySignonUserid) {
		this.userBySignonUserid = userBySignonUserid;
	}

	public LtaAccountDef getLtaAccountDef() {
		return this.ltaAccountDef;
	}

	public void setLtaAccountDef(LtaAccountDef ltaAccountDef) {
		this.ltaAccountDef = ltaAccountDef;
	}

	public LaborSignonTypeDef getLaborSignonTypeDef() {
		return this.laborSignonTypeDef;
	}

	public void setLaborSignonTypeDef(LaborSignonTypeDef laborSignonTypeDef) {
		this.laborSignonTypeDef = laborSignonTypeDef;
	}

	public SignonTypeDef getSignonTypeDef() {
		return this.signonTypeDef;
	}

	public void setSignonTypeDef(SignonTypeDef signonTypeDef) {
		this.signonTypeDef = signonTypeDef;
	}

	public String getOrderNo() {
		return this.orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOperNo() {
		return this.operNo;
	}

	public void setOperNo(String operNo) {
		this.operNo = operNo;
	}

	public Date getSignonTimeStamp() {
		// The stored Date object is returned as it is. Calling setTime on the result changes this
		// record's sign-on time.
		return this.signonTimeStamp;
	}

	public void setSignonTimeStamp(Date signonTimeStamp) {
		// Keeps the caller's Date object, so if the caller later changes that object, this record
		// sees the change too.
		this.signonTimeStamp = signonTimeStamp;
	}

	public Date getSignoffTimeStamp() {
		return this.signoffTimeStamp;
	}

	public void setSignoffTimeStamp(Date signoffTimeStamp) {
		// Accepts any Date, including null or one earlier than the sign-on time, because no
		// ordering is checked here.
		this.signoffTimeStamp = signoffTimeStamp;
	}

	public Boolean getSystemForceSignoffFlag() {
		// Returns null when the flag was never set. Unboxing that result to a boolean throws
		// NullPointerException.
		return this.systemForceSignoffFlag;
	}

	public void setSystemForceSignoffFlag(Boolean systemForceSignoffFlag) {
		this.systemForceSignoffFlag = systemForceSignoffFlag;
	}

	public BigDecimal getOperIteration() {
		return this.operIteration;
	}

	public void setOperIteration(BigDecimal operIteration) {
		this.operIteration = operIteration;
	}

	public BigDecimal getOperExeCount() {
		return this.operExeCount;
	}

	public void setOperExeCount(BigDecimal operExeCount) {
		this.operExeCount = operExeCount;
	}

	public String getUcfOperSignonVch1() {
		return this.ucfOperSignonVch1;
	}

	public void setUcfOperSignonVch1(String ucfOperSignonVch1) {
		this.ucfOperSignonVch1 = ucfOperSignonVch1;
	}

	public String getUcfOperSignonVch2() {
		return this.ucfOperSignonVch2;
	}

	public void setUcfOperSignonVch2(String ucfOperSignonVch2) {
		this.ucfOperSignonVch2 = ucfOperSignonVch2;
	}

	public String getUcfOperSignonVch3() {
		return this.ucfOperSignonVch3;
	}

	public void setUcfOperSignonVch3(String ucfOperSignonVch3) {
		this.ucfOperSignonVch3 = ucfOperSignonVch3;
	}

	public String getUcfOperSignonVch4() {
		return this.ucfOperSignonVch4;
	}

	public void setUcfOperSignonVch4(String ucfOperSignonVch4) {
		this.ucfOperSignonVch4 = ucfOperSignonVch4;
	}

	public String getUcfOperSignonVch5() {
		return this.ucfOperSignonVch5;
	}

	public void setUcfOperSignonVch5(String ucfOperSignonVch5) {
		this.ucfOperSignonVch5 = ucfOperSignonVch5;
	}

	public Character getUcfOperSignonFlag1() {
		// Returns null when the flag was never set, since the field is a boxed Character.
		return this.ucfOperSignonFlag1;
	}

	public void setUcfOperSignonFlag1(Character ucfOperSignonFlag1) {
		this.ucfOperSignonFlag1 = ucfOperSignonFlag1;
	}

	public Character getUcfOperSignonFlag2() {
		return this.ucfOperSignonFlag2;
	}

	public void setUcfOperSignonFlag2(Character ucfOperSignonFlag2) {
		this.ucfOperSignonFlag2 = ucfOperSignonFlag2;
	}

	public BigDecimal getUcfOperSignonNum1() {
		return this.ucfOperSignonNum1;
	}

	public void setUcfOperSignonNum1(BigDecimal ucfOperSignonNum1) {
		this.ucfOperSignonNum1 = ucfOperSignonNum1;
	}

	public BigDecimal getUcfOperSignonNum2() {
		return this.ucfOperSignonNum2;
	}

	public void setUcfOperSignonNum2(BigDecimal ucfOperSignonNum2) {
		this.ucfOperSignonNum2 = ucfOperSignonNum2;
	}

	public String getLotId() {
		return this.lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public String getSerialId() {
		return this.serialId;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}

	/**
	 * This getter and setter pair, like every pair for slots 6 onward, is the only way such a slot
	 * gets a value.
	 */
	public String getUcfOperSignonVch6() {
		return this.ucfOperSignonVch6;
	}

	public void setUcfOperSignonVch6(String ucfOperSignonVch6) {
		this.ucfOperSignonVch6 = ucfOperSignonVch6;
	}

	public String getUcfOperSignonVch7() {
		return this.ucfOperSignonVch7;
	}

	public void setUcfOperSignonVch7(String ucfOperSignonVch7) {
		this.ucfOperSignonVch7 = ucfOperSignonVch7;
	}

	public String getUcfOperSignonVch8() {
		return this.ucfOperSignonVch8;
	}

	public void setUcfOperSignonVch8(String ucfOperSignonVch8) {
		this.ucfOperSignonVch8 = ucfOperSignonVch8;
	}

	public String getUcfOperSignonVch9() {
		return this.ucfOperSignonVch9;
	}

	public void setUcfOperSignonVch9(String ucfOperSignonVch9) {
		this.ucfOperSignonVch9 = ucfOperSignonVch9;
	}

	public String getUcfOperSignonVch10() {
		return this.ucfOperSignonVch10;
	}

	public void setUcfOperSignonVch10(String ucfOperSignonVch10) {
		this.ucfOperSignonVch10 = ucfOperSignonVch10;
	}

	public String getUcfOperSignonVch11() {
		return this.ucfOperSignonVch11;
	}

	public void setUcfOperSignonVch11(String ucfOperSignonVch11) {
		this.ucfOperSignonVch11 = ucfOperSignonVch11;
	}

	public String getUcfOperSignonVch12() {
		return this.ucfOperSignonVch12;
	}

	public void setUcfOperSignonVch12(String ucfOperSignonVch12) {
		this.ucfOperSignonVch12 = ucfOperSignonVch12;
	}

	public String getUcfOperSignonVch13() {
		return ucfOperSignonVch13;
	}

	public void setUcfOperSignonVch13(String ucfOperSignonVch13) {
		this.ucfOperSignonVch13 = ucfOperSignonVch13;
	}

	public String getUcfOperSignonVch14() {
		return ucfOperSignonVch14;
	}

	public void setUcfOperSignonVch14(String ucfOperSignonVch14) {
		this.ucfOperSignonVch14 = ucfOperSignonVch14;
	}

	public String getUcfOperSignonVch15() {
		return ucfOperSignonVch15;
	}

	public void setUcfOperSignonVch15(String ucfOperSignonVch15) {
		this.ucfOperSignonVch15 = ucfOperSignonVch15;
	}

	public BigDecimal getUcfOperSignonNum3() {
		return ucfOperSignonNum3;
	}

	public void setUcfOperSignonNum3(BigDecimal ucfOperSignonNum3) {
		this.ucfOperSignonNum3 = ucfOperSignonNum3;
	}

	public BigDecimal getUcfOperSignonNum4() {
		return ucfOperSignonNum4;
	}

	public void setUcfOperSignonNum4(BigDecimal ucfOperSignonNum4) {
		this.ucfOperSignonNum4 = ucfOperSignonNum4;
	}

	public BigDecimal getUcfOperSignonNum5() {
		return ucfOperSignonNum5;
	}

	public void setUcfOperSignonNum5(BigDecimal ucfOperSignonNum5) {
		this.ucfOperSignonNum5 = ucfOperSignonNum5;
	}

	/**
	 * Written as java.util.Date in full, this is the same type as the imported Date used for the
	 * other fields.
	 */
	public java.util.Date getUcfOperSignonDate1() {
		return ucfOperSignonDate1;
	}

	public void setUcfOperSignonDate1(java.util.Date ucfOperSignonDate1) {
		this.ucfOperSignonDate1 = ucfOperSignonDate1;
	}

	public java.util.Date getUcfOperSignonDate2() {
		return ucfOperSignonDate2;
	}

	public void setUcfOperSignonDate2(java.util.Date ucfOperSignonDate2) {
		this.ucfOperSignonDate2 = ucfOperSignonDate2;
	}

	public java.util.Date getUcfOperSignonDate3() {
		return ucfOperSignonDate3;
	}

	public void setUcfOperSignonDate3(java.util.Date ucfOperSignonDate3) {
		this.ucfOperSignonDate3 = ucfOperSignonDate3;
	}

	public java.util.Date getUcfOperSignonDate4() {
		return ucfOperSignonDate4;
	}

	public void setUcfOperSignonDate4(java.util.Date ucfOperSignonDate4) {
		this.ucfOperSignonDate4 = ucfOperSignonDate4;
	}

	public java.util.Date getUcfOperSignonDate5() {
		return ucfOperSignonDate5;
	}

	public void setUcfOperSignonDate5(java.util.Date ucfOperSignonDate5) {
		this.ucfOperSignonDate5 = ucfOperSignonDate5;
	}

	public Character getUcfOperSignonFlag3() {
		return ucfOperSignonFlag3;
	}

	public void setUcfOperSignonFlag3(Character ucfOperSignonFlag3) {
		this.ucfOperSignonFlag3 = ucfOperSignonFlag3;
	}

	public Character getUcfOperSignonFlag4() {
		return ucfOperSignonFlag4;
	}

	public void setUcfOperSignonFlag4(Character ucfOperSignonFlag4) {
		this.ucfOperSignonFlag4 = ucfOperSignonFlag4;
	}

	public Character getUcfOperSignonFlag5() {
		return ucfOperSignonFlag5;
	}

	public void setUcfOperSignonFlag5(Character ucfOperSignonFlag5) {
		this.ucfOperSignonFlag5 = ucfOperSignonFlag5;
	}

	public String getUcfOperSignonVch2551() {
		return ucfOperSignonVch2551;
	}

	public void setUcfOperSignonVch2551(String ucfOperSignonVch2551) {
		this.ucfOperSignonVch2551 = ucfOperSignonVch2551;
	}

	public String getUcfOperSignonVch2552() {
		return this.ucfOperSignonVch2552;
	}

	public void setUcfOperSignonVch2552(String ucfOperSignonVch2552) {
		this.ucfOperSignonVch2552 = ucfOperSignonVch2552;
	}

	public String getUcfOperSignonVch2553() {
		return this.ucfOperSignonVch2553;
	}

	public void setUcfOperSignonVch2553(String ucfOperSignonVch2553) {
		this.ucfOperSignonVch2553 = ucfOperSignonVch2553;
	}

	public String getUcfOperSignonVch40001() {
		return this.ucfOperSignonVch40001;
	}

	public void setUcfOperSignonVch40001(String ucfOperSignonVch40001) {
		this.ucfOperSignonVch40001 = ucfOperSignonVch40001;
	}

	public String getUcfOperSignonVch40002() {
		return this.ucfOperSignonVch40002;
	}

	public void setUcfOperSignonVch40002(String ucfOperSignonVch40002) {
		this.ucfOperSignonVch40002 = ucfOperSignonVch40002;
	}

	public String getExtLtaReplyTransId() {
		// This is the last field, and only setExtLtaReplyTransId fills it; no constructor does.
		return this.extLtaReplyTransId;
	}

	public void setExtLtaReplyTransId(String extLtaReplyTransId) {
		this.extLtaReplyTransId = extLtaReplyTransId;
	}

}
