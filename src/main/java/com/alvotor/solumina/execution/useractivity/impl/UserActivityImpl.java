package com.alvotor.solumina.execution.useractivity.impl;

import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.execution.useractivity.UserActivity;
import com.alvotor.solumina.execution.useractivity.UserKey;

import java.math.BigDecimal;
import java.util.Date;

public class UserActivityImpl extends SoluminaDataObject implements UserActivity
{
	private String fullName;	
	private String userClass;
	private String payrollId;
	private String shift;
	private String assignedWorkCenter;
	private String assignedWorkDepartment;
	private String assignedWorkLocation;
	private String orderNumber;
	private String operationNumber;
	private String signOnId;	
	private UserKey   userKey;
	private String signonType;
	private String laborSignonType;
	/**
	 * The Date fields hold the caller's Date object as passed, so changing that Date later also
	 * changes what this activity returns.
	 */
	private Date signonTimeStamp;
	private String signonUserId;
	private Date   signoffTimeStamp;
	private String signoffUserId;
	/**
	 * The sign-off flags are held as strings exactly as given; this class does not check or
	 * translate their values.
	 */
	private String systemForceSignoffFlag;
	private String signOffWithClockOutFlag;
	private String project;
	private String activity;
	private String accountName;
	private String operationSignonVarChar1;
	private String operationSignonVarChar2;
	private String operationSignonVarChar3;
	private String operationSignonVarChar4;
	private String operationSignonVarChar5;
	private String operationSignonVarChar6;
	private String operationSignonVarChar7;
	private String operationSignonVarChar8;
	private String operationSignonVarChar9;
	private String operationSignonVarChar10;
	private String operationSignonVarChar11;
	private String operationSignonVarChar12;
	private String operationSignonVarChar13;
	private String operationSignonVarChar14;
	private String operationSignonVarChar15;
	private String operationSignonFlag1;
	private String operationSignonFlag2;
	private String operationSignonFlag3;
	private String operationSignonFlag4;
	private String operationSignonFlag5;
	private String operationSignonVarChar2551;
	private String operationSignonVarChar2552;
	private String operationSignonVarChar2553;
	private String operationSignonVarChar40001;
	private String operationSignonVarChar40002;
	/**
	 * Quantities and numeric fields are BigDecimal and may be null, since nothing here sets a
	 * default.
	 */
	private BigDecimal operationSignonNumber1;
	private BigDecimal operationSignonNumber2;	
	private BigDecimal operationSignonNumber3;
	private BigDecimal operationSignonNumber4;
	private BigDecimal operationSignonNumber5;
	private Date operationSignonDate1;
	private Date operationSignonDate2;
	private Date operationSignonDate3;
	private Date operationSignonDate4;
	private Date operationSignonDate5;
	private BigDecimal inProcessQty;
	private String organizationId;
	/**
	 * The string forms of the sign-on and sign-off times are kept apart from the Date fields;
	 * setting one never updates the other, so callers that need both must set both.
	 */
	private String signonTimeStampString;
	private String signoffTimeStampString;
	private BigDecimal completedQty;

	/**
	 * @param signonUserId
	 */
	public UserActivityImpl(
			String signonUserId ) 
	{
		// Only the sign-on user id is set here; every other field starts as null until its setter
		// runs.
		this.signonUserId = signonUserId; 
	}
	
	/**
	 * Stores the sign-on and the sign-off user ids.
	 */
	public UserActivityImpl(String signonUserId,
			                String signoffUserId)
	{
		this.signonUserId = signonUserId;
		this.signoffUserId = signoffUserId;
	}

	/**
	 * @return the userKey
	 */
	public UserKey getUserKey() 
	{
		// Returns the held UserKey object itself, so changes made through it act on this
		// activity's key.
		return userKey;
	}

	public void setUserKey( String userKey )
	{
		this.userKey = new UserKey( userKey );
	}
	
	/**
	 * @return the fullName
	 */
	public String getFullName() {
		return fullName;
	}

	/**
	 * @return the userClass
	 */
	public String getUserClass() {
		return userClass;
	}

	/**
	 * @return the payrollId
	 */
	public String getPayrollId() {
		return payrollId;
	}

	/**
	 * @return the asgndWorkCenter
	 */
	public String getAssignedWorkCenter() {
		return assignedWorkCenter;
	}
	
	/**
	 * @return the shift
	 */
	public String getShift()
	{
		return shift;
	}

	/**
	 * @return the asgndWorkDept
	 */
	public String getAssignedWorkDepartment() {
		return assignedWorkDepartment;
	}

	/**
	 * @return the asgndWorkLoc
	 */
	public String getAssignedWorkLocation() {
		return assignedWorkLocation;
	}

	/**
	 * @return the orderNo
	 */
	public String getOrderNumber() {
		return orderNumber;
	}

	/**
	 * @return the operNo
	 */
	public String getOperationNumber() {
		return operationNumber;
	}

	/**
	 * @return the signonType
	 */
	public String getSignonType() 
	{
		return signonType;
	}

	/**
	 * @return the signonTimeStamp
	 */
	public Date getSignonTimeStamp() 
	{
		return signonTimeStamp;
	}

	/**
	 * @return the signonUserId
	 */
	public String getSignonUserId() 
	{
		return signonUserId;
	}

	/**
	 * @return the signoffTimeStamp
	 */
	public Date getSignoffTimeStamp() 
	{
		return signoffTimeStamp;
	}
	
	/**
	 * @return the signoffUserId
	 */
	public String getSignoffUserid() 
	{
		// The accessor names are spelled getSignoffUserid and setSignoffuserId, with differing
		// case; callers must use each spelling as it stands.
		return signoffUserId;
	}

	/**
	 * @return the systemForceSignoffFlag
	 */
	public String getSystemForceSignoffFlag() 
	{
		return systemForceSignoffFlag;
	}
	
	/**
	 * @return the project
	 */
	public String getProject() {
		return project;
	}
	
	/**
	 * @return the activity
	 */
	public String getActivity() {
		return activity;
	}
	
	/**
	 * @return the accountName
	 */
	public String getAccountName() {
		return accountName;
	}
	
	/**
	 * @return the ucfOperSignonVch1
	 */
	public String getOperationSignonVarChar1() {
		return operationSignonVarChar1;
	}

	/**
	 * @return the ucfOperSignonVch2
	 */
	public String getOperationSignonVarChar2() {
		return operationSignonVarChar2;
	}

	/**
	 * @return the ucfOperSignonVch3
	 */
	public String getOperationSignonVarChar3() {
		return operationSignonVarChar3;
	}

	/**
	 * @return the ucfOperSignonVch4
	 */
	public String getOperationSignonVarChar4() {
		return operationSignonVarChar4;
	}

	/**
	 * @return the ucfOperSignonVch5
	 */
	public String getOperationSignonVarChar5() {
		return operationSignonVarChar5;
	}

	/**
	 * @return the ucfOperSignonFlag1
	 */
	public String getOperationSignonFlag1() {
		return operationSignonFlag1;
	}

	/**
	 * @return the ucfOperSignonFlag2
	 */
	public String getOperationSignonFlag2() {
		return operationSignonFlag2;
	}

	/**
	 * @return the ucfOperSignonNum1
	 */
	public BigDecimal getOperationSignonNum1() {
		// The getters for the first two numbers are named getOperationSignonNum1 and
		// getOperationSignonNum2, while their setters and the later numbers use the Number
		// spelling; both spellings must be used as they stand.
		return operationSignonNumber1;
	}

	/**
	 * @return the ucfOperSignonNum2
	 */
	public BigDecimal getOperationSignonNum2() {
		return operationSignonNumber2;
	}

	/**
	 * @param fullName the fullName to set
	 */
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	/**
	 * @param userClass the userClass to set
	 */
	public void setUserClass(String userClass) {
		this.userClass = userClass;
	}

	/**
	 * @param payrollId the payrollId to set
	 */
	public void setPayrollId(String payrollId) {
		this.payrollId = payrollId;
	}
	
	/**
	 * @param shift
	 */
	public void setShift( String shift )
	{
		this.shift = shift;
	}
	
	/**
	 * @param asgndWorkCenter the asgndWorkCenter to set
	 */
	public void setAssignedWorkCenter(String asgndWorkCenter) {
		this.assignedWorkCenter = asgndWorkCenter;
	}

	/**
	 * @param asgndWorkDept the asgndWorkDept to set
	 */
	public void setAssignedWorkDepartment (String asgndWorkDept) {
		this.assignedWorkDepartment = asgndWorkDept;
	}

	/**
	 * @param asgndWorkLoc the asgndWorkLoc to set
	 */
	public void setAssignedWorkLocation(String asgndWorkLoc) {
		this.assignedWorkLocation = asgndWorkLoc;
	}

	/**
	 * @param orderNo the orderNo to set
	 */
	public void setOrderNumber(String orderNo) {
		this.orderNumber = orderNo;
	}

	/**
	 * @param operNo the operNo to set
	 */
	public void setOperationNumber(String operNo) {
		this.operationNumber = operNo;
	}

	/**
	 * @param signonType the signonType to set
	 */
	public void setSignonType(String signonType) {
		this.signonType = signonType;
	}

	/**
	 * @param signonTimeStamp the signonTimeStamp to set
	 */
	public void setSignonTimeStamp(Date signonTimeStamp) {
		// Stores the given Date without touching signonTimeStampString.
		this.signonTimeStamp = signonTimeStamp;
	}

	/**
	 * @param signonUserId the signonUserId to set
	 */
	public void setSignonUserId(String signonUserId) {
		this.signonUserId = signonUserId;
	}

	/**
	 * @param signoffTimeStamp the signoffTimeStamp to set
	 */
	public void setSignoffTimeStamp(Date signoffTimeStamp) {
		// Stores the given Date without touching signoffTimeStampString.
		this.signoffTimeStamp = signoffTimeStamp;
	}

	/**
	 * @param signoffUserId the signoffUserId to set
	 */
	public void setSignoffuserId(String signoffUserId) 
	{
		this.signoffUserId = signoffUserId;
	}

	/**
	 * @param systemForceSignoffFlag the systemForceSignoffFlag to set
	 */
	public void setSystemForceSignoffFlag(String systemForceSignoffFlag) 
	{
		this.systemForceSignoffFlag = systemForceSignoffFlag;
	}
	
	/**
	 * @return the signOffWithClockOutFlag
	 */
	public String getSignOffWithClockOutFlag() {
          return signOffWithClockOutFlag;
	}
	/**
	 * @param signOffWithClockOutFlag the signOffWithClockOutFlag to set
	 */
	public void setSignOffWithClockOutFlag(String signOffWithClockOutFlag) {
	       this.signOffWithClockOutFlag = signOffWithClockOutFlag;
	}

	/**
	 * @param project the project to set
	 */
	public void setProject(String project) {
		this.project = project;
	}

	/**
	 * @param activity the activity to set
	 */
	public void setActivity(String activity) {
		this.activity = activity;
	}
	
	/**
	 * @param accountName the accountName to set
	 */
	public void setAccountName(String accountName) {
	       this.accountName = accountName;
	}
	
	/**
	 * @param ucfOperSignonVch1 the ucfOperSignonVch1 to set
	 */
	public void setOperationSignonVarChar1(String ucfOperSignonVch1)
	{
		this.operationSignonVarChar1 = ucfOperSignonVch1;
	}
	
	/**
	 * @param ucfOperSignonVch2 the ucfOperSignonVch2 to set
	 */
	public void setOperationSignonVarChar2(String ucfOperSignonVch2)
	{
		this.operationSignonVarChar2 = ucfOperSignonVch2;
	}
	
	/**
	 * @param ucfOperSignonVch3 the ucfOperSignonVch3 to set
	 */
	public void setOperationSignonVarChar3(String ucfOperSignonVch3)
	{
		this.operationSignonVarChar3 = ucfOperSignonVch3;
	}

	/**
	 * @param ucfOperSignonVch4 the ucfOperSignonVch4 to set
	 */
	public void setOperationSignonVarChar4(String ucfOperSignonVch4)
	{
		this.operationSignonVarChar4 = ucfOperSignonVch4;
	}
	
	/**
	 * @param ucfOperSignonVch5 the ucfOperSignonVch5 to set
	 */
	public void setOperationSignonVarChar5(String ucfOperSignonVch5)
	{
		this.operationSignonVarChar5 = ucfOperSignonVch5;
	}
	
	/**
	 * @param ucfOperSignonFlag1 the ucfOperSignonFlag1 to set
	 */
	public void setOperationSignonFlag1(String ucfOperSignonFlag1)
	{
		this.operationSignonFlag1 = ucfOperSignonFlag1;
	}
	
	/**
	 * @param ucfOperSignonFlag2 the ucfOperSignonFlag2 to set
	 */
	public void setOperationSignonFlag2(String ucfOperSignonFlag2)
	{
		this.operationSignonFlag2 = ucfOperSignonFlag2;
	}
	
	/**
	 * @param ucfOperSignonNum1 the ucfOperSignonNum1 to set
	 */
	public void setOperationSignonNumber1(BigDecimal ucfOperSignonNum1)
	{
		this.operationSignonNumber1 = ucfOperSignonNum1;
	}
	
	/**
	 * @param ucfOperSignonNum2 the ucfOperSignonNum2 to set
	 */
	public void  setOperationSignonNumber2(BigDecimal ucfOperSignonNum2)
	{
		this.operationSignonNumber2 = ucfOperSignonNum2;
	}

	/**
	 * @return the signOnId
	 */
	public String getSignOnId() {
		return signOnId;
	}

	/**
	 * @param signOnId the signOnId to set
	 */
	public void setSignOnId(String signOnId) {
		this.signOnId = signOnId;
	}
	
	/**
	 * @return the laborSignonType
	 */
	public String getLaborSignonType()
	{
		return laborSignonType;
	}

	/**
	 * @param laborSignonType the Labor Signon Type to set
	 */
	public void setLaborSignonType( String laborSignonType )
	{
		this.laborSignonType = laborSignonType;
	}

	/**
	 * @param inProcessQty
	 */
	public void setInProcesQty( BigDecimal inProcessQty )
	{
		// The setter is spelled setInProcesQty while the getter is getInProcessQty; both name the
		// same inProcessQty field.
		this.inProcessQty = inProcessQty;
	}
	
	/**
	 * @return the inProcessQty
	 */
	public BigDecimal getInProcessQty()
	{
		return inProcessQty;
	}

	/**
	 * @param organization_Id
	 */
	public void setOrganizationId( String organization_Id )
	{
		this.organizationId = organization_Id;
	}
	
	/**
	 * @return the organizationId
	 */
	public String getOrganizationId()
	{
		return organizationId;
	}

	/**
	 * @return the operationSignonVarChar6
	 */
	public String getOperationSignonVarChar6() {
		return operationSignonVarChar6;
	}

	/**
	 * @param operationSignonVarChar6 the operationSignonVarChar6 to set
	 */
	public void setOperationSignonVarChar6(String operationSignonVarChar6) {
		this.operationSignonVarChar6 = operationSignonVarChar6;
	}

	/**
	 * @return the operationSignonVarChar7
	 */
	public String getOperationSignonVarChar7() {
		return operationSignonVarChar7;
	}

	/**
	 * @param operationSignonVarChar7 the operationSignonVarChar7 to set
	 */
	public void setOperationSignonVarChar7(String operationSignonVarChar7) {
		this.operationSignonVarChar7 = operationSignonVarChar7;
	}

	/**
	 * @return the operationSignonVarChar8
	 */
	public String getOperationSignonVarChar8() {
		return operationSignonVarChar8;
	}

	/**
	 * @param operationSignonVarChar8 the operationSignonVarChar8 to set
	 */
	public void setOperationSignonVarChar8(String operationSignonVarChar8) {
		this.operationSignonVarChar8 = operationSignonVarChar8;
	}

	/**
	 * @return the operationSignonVarChar9
	 */
	public String getOperationSignonVarChar9() {
		return operationSignonVarChar9;
	}

	/**
	 * @param operationSignonVarChar9 the operationSignonVarChar9 to set
	 */
	public void setOperationSignonVarChar9(String operationSignonVarChar9) {
		this.operationSignonVarChar9 = operationSignonVarChar9;
	}

	/**
	 * @return the operationSignonVarChar10
	 */
	public String getOperationSignonVarChar10() {
		return operationSignonVarChar10;
	}

	/**
	 * @param operationSignonVarChar10 the operationSignonVarChar10 to set
	 */
	public void setOperationSignonVarChar10(String operationSignonVarChar10) {
		this.operationSignonVarChar10 = operationSignonVarChar10;
	}

	/**
	 * @return the operationSignonVarChar11
	 */
	public String getOperationSignonVarChar11() {
		return operationSignonVarChar11;
	}

	/**
	 * @param operationSignonVarChar11 the operationSignonVarChar11 to set
	 */
	public void setOperationSignonVarChar11(String operationSignonVarChar11) {
		this.operationSignonVarChar11 = operationSignonVarChar11;
	}

	/**
	 * @return the operationSignonVarChar12
	 */
	public String getOperationSignonVarChar12() {
		return operationSignonVarChar12;
	}

	/**
	 * @param operationSignonVarChar12 the operationSignonVarChar12 to set
	 */
	public void setOperationSignonVarChar12(String operationSignonVarChar12) {
		this.operationSignonVarChar12 = operationSignonVarChar12;
	}

	/**
	 * @return the operationSignonVarChar13
	 */
	public String getOperationSignonVarChar13() {
		return operationSignonVarChar13;
	}

	/**
	 * @param operationSignonVarChar13 the operationSignonVarChar13 to set
	 */
	public void setOperationSignonVarChar13(String operationSignonVarChar13) {
		this.operationSignonVarChar13 = operationSignonVarChar13;
	}

	/**
	 * @return the operationSignonVarChar14
	 */
	public String getOperationSignonVarChar14() {
		return operationSignonVarChar14;
	}

	/**
	 * @param operationSignonVarChar14 the operationSignonVarChar14 to set
	 */
	public void setOperationSignonVarChar14(String operationSignonVarChar14) {
		this.operationSignonVarChar14 = operationSignonVarChar14;
	}

	/**
	 * @return the operationSignonVarChar15
	 */
	public String getOperationSignonVarChar15() {
		return operationSignonVarChar15;
	}

	/**
	 * @param operationSignonVarChar15 the operationSignonVarChar15 to set
	 */
	public void setOperationSignonVarChar15(String operationSignonVarChar15) {
		this.operationSignonVarChar15 = operationSignonVarChar15;
	}

	/**
	 * @return the operationSignonFlag3
	 */
	public String getOperationSignonFlag3() {
		return operationSignonFlag3;
	}

	/**
	 * @param operationSignonFlag3 the operationSignonFlag3 to set
	 */
	public void setOperationSignonFlag3(String operationSignonFlag3) {
		this.operationSignonFlag3 = operationSignonFlag3;
	}

	/**
	 * @return the operationSignonFlag4
	 */
	public String getOperationSignonFlag4() {
		return operationSignonFlag4;
	}

	/**
	 * @param operationSignonFlag4 the operationSignonFlag4 to set
	 */
	public void setOperationSignonFlag4(String operationSignonFlag4) {
		this.operationSignonFlag4 = operationSignonFlag4;
	}

	/**
	 * @return the operationSignonFlag5
	 */
	public String getOperationSignonFlag5() {
		return operationSignonFlag5;
	}

	/**
	 * @param operationSignonFlag5 the operationSignonFlag5 to set
	 */
	public void setOperationSignonFlag5(String operationSignonFlag5) {
		this.operationSignonFlag5 = operationSignonFlag5;
	}

	/**
	 * @return the operationSignonVarChar2551
	 */
	public String getOperationSignonVarChar2551() {
		return operationSignonVarChar2551;
	}

	/**
	 * @param operationSignonVarChar2551 the operationSignonVarChar2551 to set
	 */
	public void setOperationSignonVarChar2551(String operationSignonVarChar2551) {
		this.operationSignonVarChar2551 = operationSignonVarChar2551;
	}

	/**
	 * @return the operationSignonVarChar2552
	 */
	public String getOperationSignonVarChar2552() {
		return operationSignonVarChar2552;
	}

	/**
	 * @param operationSignonVarChar2552 the operationSignonVarChar2552 to set
	 */
	public void setOperationSignonVarChar2552(String operationSignonVarChar2552) {
		this.operationSignonVarChar2552 = operationSignonVarChar2552;
	}

	/**
	 * @return the operationSignonVarChar2553
	 */
	public String getOperationSignonVarChar2553() {
		return operationSignonVarChar2553;
	}

	/**
	 * @param operationSignonVarChar2553 the operationSignonVarChar2553 to set
	 */
	public void setOperationSignonVarChar2553(String operationSignonVarChar2553) {
		this.operationSignonVarChar2553 = operationSignonVarChar2553;
	}

	/**
	 * @return the operationSignonVarChar40001
	 */
	public String getOperationSignonVarChar40001() {
		return operationSignonVarChar40001;
	}

	/**
	 * @param operationSignonVarChar40001 the operationSignonVarChar40001 to set
	 */
	public void setOperationSignonVarChar40001(String operationSignonVarChar40001) {
		this.operationSignonVarChar40001 = operationSignonVarChar40001;
	}

	/**
	 * @return the operationSignonVarChar40002
	 */
	public String getOperationSignonVarChar40002() {
		return operationSignonVarChar40002;
	}

	/**
	 * @param operationSignonVarChar40002 the operationSignonVarChar40002 to set
	 */
	public void setOperationSignonVarChar40002(String operationSignonVarChar40002) {
		this.operationSignonVarChar40002 = operationSignonVarChar40002;
	}

	/**
	 * @return the operationSignonDate1
	 */
	public Date getOperationSignonDate1() {
		return operationSignonDate1;
	}

	/**
	 * @param operationSignonDate1 the operationSignonDate1 to set
	 */
	public void setOperationSignonDate1(Date operationSignonDate1) {
		// Stored by reference like the other Date fields, so later edits to the passed Date show
		// through the getter.
		this.operationSignonDate1 = operationSignonDate1;
	}

	/**
	 * @return the operationSignonDate2
	 */
	public Date getOperationSignonDate2() {
		return operationSignonDate2;
	}

	/**
	 * @param operationSignonDate2 the operationSignonDate2 to set
	 */
	public void setOperationSignonDate2(Date operationSignonDate2) {
		this.operationSignonDate2 = operationSignonDate2;
	}

	/**
	 * @return the operationSignonDate3
	 */
	public Date getOperationSignonDate3() {
		return operationSignonDate3;
	}

	/**
	 * @param operationSignonDate3 the operationSignonDate3 to set
	 */
	public void setOperationSignonDate3(Date operationSignonDate3) {
		this.operationSignonDate3 = operationSignonDate3;
	}

	/**
	 * @return the operationSignonDate4
	 */
	public Date getOperationSignonDate4() {
		return operationSignonDate4;
	}

	/**
	 * @param operationSignonDate4 the operationSignonDate4 to set
	 */
	public void setOperationSignonDate4(Date operationSignonDate4) {
		this.operationSignonDate4 = operationSignonDate4;
	}

	/**
	 * @return the operationSignonDate5
	 */
	public Date getOperationSignonDate5() {
		return operationSignonDate5;
	}

	/**
	 * @param operationSignonDate5 the operationSignonDate5 to set
	 */
	public void setOperationSignonDate5(Date operationSignonDate5) {
		this.operationSignonDate5 = operationSignonDate5;
	}

	/**
	 * @return the operationSignonNumber3
	 */
	public BigDecimal getOperationSignonNumber3() {
		return operationSignonNumber3;
	}

	/**
	 * @param operationSignonNumber3 the operationSignonNumber3 to set
	 */
	public void setOperationSignonNumber3(BigDecimal operationSignonNumber3) {
		this.operationSignonNumber3 = operationSignonNumber3;
	}

	/**
	 * @return the operationSignonNumber4
	 */
	public BigDecimal getOperationSignonNumber4() {
		return operationSignonNumber4;
	}

	/**
	 * @param operationSignonNumber4 the operationSignonNumber4 to set
	 */
	public void setOperationSignonNumber4(BigDecimal operationSignonNumber4) {
		this.operationSignonNumber4 = operationSignonNumber4;
	}

	/**
	 * @return the operationSignonNumber5
	 */
	public BigDecimal getOperationSignonNumber5() {
		return operationSignonNumber5;
	}

	/**
	 * @param operationSignonNumber5 the operationSignonNumber5 to set
	 */
	public void setOperationSignonNumber5(BigDecimal operationSignonNumber5) {
		this.operationSignonNumber5 = operationSignonNumber5;
	}

	/**
	 * @return the signonTimeStampString
	 */
	public String getSignonTimeStampString() {
		return signonTimeStampString;
	}

	/**
	 * @param signonTimeStampString the signonTimeStampString to set
	 */
	public void setSignonTimeStampString(String signonTimeStampString) {
		// Only the string is stored; signonTimeStamp keeps whatever Date it already had.
		this.signonTimeStampString = signonTimeStampString;
	}

	/**
	 * @return the signoffTimeStampString
	 */
	public String getSignoffTimeStampString() {
		return signoffTimeStampString;
	}

	/**
	 * @param signoffTimeStampString the signoffTimeStampString to set
	 */
	public void setSignoffTimeStampString(String signoffTimeStampString) {
		// Only the string is stored; signoffTimeStamp keeps whatever Date it already had.
		this.signoffTimeStampString = signoffTimeStampString;
	}

	/**
	 * @return the completedQty
	 */
	public BigDecimal getCompletedQty() {
		return completedQty;
	}

	/**
	 * @param completedQty the completedQty to set
	 */
	public void setCompletedQty(BigDecimal completedQty) {
		// Stored as given; no check ties completedQty to inProcessQty.
		this.completedQty = completedQty;
	}
}
