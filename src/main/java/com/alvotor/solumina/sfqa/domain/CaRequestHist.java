/*
 * Holds one record of plain values: four hist fields (id, user, time stamp, action), a block of
 * request fields, and numbered ucf fields, each with its own getter and setter. No method reads
 * one field to work out another, so every value is exactly what a caller last stored, and nothing
 * enforces which fields must be filled. An object starts empty, with only the four hist fields
 * set, or with every field set at once, and its setters can then change fields one by one in any
 * order. Implementing Serializable lets whole objects go through Java serialization, since every
 * field type used (BigDecimal, String, Date, Character) is itself serializable.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Equality and hashing are inherited from Object, so two objects with identical field values are
 * still distinct keys in a HashMap or HashSet; code that needs to match records by content has to
 * compare the fields itself.
 */
public class CaRequestHist implements Serializable 
{
	/**
	 * Leaves every field null, including the BigDecimal, Date and Character ones, because all
	 * fields are reference types with no initialisers. This fits building an empty object and
	 * filling it through setters, and since no setter depends on another, the order of those calls
	 * does not matter.
	 */
	public CaRequestHist() 
	{
	}

	// Start of CA_REQUEST_HIST fields
	
	private BigDecimal histId;
	private String histUserid;
	/**
	 * One of three independent Date fields, with timeStamp and requestCreateTimeStamp below;
	 * nothing links them, so setting one never updates the others.
	 */
	private Date histTimeStamp;
	private String histAction;
	/**
	 * The fields from here through riskDetectabilityRatId are plain Strings with no format, length
	 * or emptiness checks anywhere in the class, so an empty string and null are kept as two
	 * different values.
	 */
	private String caRequestId;
	private String requestType;
	private String requestStatus;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String affectedProgram;
	private String sourceGroup;
	private String sourceContact;
	private String sourceDocType;
	private String sourceDocNo;
	private String schedPriority;
	private String requestTitle;
	private String custId;
	private String statusChgNotes;
	private String issueDesc;
	private String probPhysicalEvidence;
	private String probFirstObserved;
	private String probOccurringTrend;
	private String probOccurringPlaces;
	private String probOccuredBefore;
	private String probImpact;
	private String affectedByProblem;
	/**
	 * The three rating ids are Strings rather than numbers, so values such as "01" and "1" stay
	 * distinct and sort as text, not numerically.
	 */
	private String riskLikelihoodRatId;
	private String riskSeverityRatId;
	private String riskDetectabilityRatId;
	private String requestCreateUserid;
	private Date requestCreateTimeStamp;
	/**
	 * The numbered ucf fields come in fixed sets: fifteen Strings, five BigDecimals, five Dates,
	 * five Characters, then five more Strings. Adding a slot means adding a field, a getter and
	 * setter pair, and both a parameter and an assignment in the full constructor.
	 */
	private String ucfCaRequestVch1;
	private String ucfCaRequestVch2;
	private String ucfCaRequestVch3;
	private String ucfCaRequestVch4;
	private String ucfCaRequestVch5;
	private String ucfCaRequestVch6;
	private String ucfCaRequestVch7;
	private String ucfCaRequestVch8;
	private String ucfCaRequestVch9;
	private String ucfCaRequestVch10;
	private String ucfCaRequestVch11;
	private String ucfCaRequestVch12;
	private String ucfCaRequestVch13;
	private String ucfCaRequestVch14;
	private String ucfCaRequestVch15;
	/**
	 * Same BigDecimal rule as histId: a stored 5 and 5.00 are unequal under equals even though
	 * compareTo treats them as the same number.
	 */
	private BigDecimal ucfCaRequestNum1;
	private BigDecimal ucfCaRequestNum2;
	private BigDecimal ucfCaRequestNum3;
	private BigDecimal ucfCaRequestNum4;
	private BigDecimal ucfCaRequestNum5;
	private Date ucfCaRequestDate1;
	private Date ucfCaRequestDate2;
	private Date ucfCaRequestDate3;
	private Date ucfCaRequestDate4;
	private Date ucfCaRequestDate5;
	/**
	 * Flags are Character wrappers rather than char, so an unset flag reads as null; assigning one
	 * to a char or testing it with == against a char literal unboxes it and throws
	 * NullPointerException when it is null.
	 */
	private Character ucfCaRequestFlag1;
	private Character ucfCaRequestFlag2;
	private Character ucfCaRequestFlag3;
	private Character ucfCaRequestFlag4;
	private Character ucfCaRequestFlag5;
	/**
	 * These five Strings sit after the flags instead of with ucfCaRequestVch1 to 15, and the full
	 * constructor takes them in this same position, at the end of its parameter list.
	 */
	private String ucfCaRequestVch2551;
	private String ucfCaRequestVch2552;
	private String ucfCaRequestVch2553;
	private String ucfCaRequestVch40001;
	private String ucfCaRequestVch40002;
	
	// End of CA_REQUEST_HIST fields
	
	// Start of getters and setters
	
	public BigDecimal getHistId()
	{
		// Each getter returns the stored reference itself. For the immutable types used here
		// (String, BigDecimal, Character) that exposes nothing, but the Date fields are mutable
		// objects, as the hist time stamp accessors below show.
		return histId;
	}

	public void setHistId(BigDecimal histId)
	{
		this.histId = histId;
	}
	
	public String getHistUserid()
	{
		return histUserid;
	}

	public void setHistUserid(String histUserid)
	{
		this.histUserid = histUserid;
	}
	
	public Date getHistTimeStamp()
	{
		// Returns the same Date instance that was stored, so calling setTime on the result also
		// changes the value this object holds.
		return histTimeStamp;
	}

	public void setHistTimeStamp(Date histTimeStamp)
	{
		// Keeps the caller's Date reference rather than a copy; if the caller later calls setTime
		// on that Date, histTimeStamp here changes with it.
		this.histTimeStamp = histTimeStamp;
	}
	
	public String getHistAction()
	{
		return histAction;
	}

	public void setHistAction(String histAction)
	{
		this.histAction = histAction;
	}
	
	public String getCaRequestId()
	{
		return caRequestId;
	}

	/**
	 * Accepts null or any string, and nothing else in the object is updated when it changes; in
	 * particular histId and the hist fields stay as they were.
	 */
	public void setCaRequestId(String caRequestId)
	{
		this.caRequestId = caRequestId;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public String getRequestStatus()
	{
		return requestStatus;
	}

	public void setRequestStatus(String requestStatus)
	{
		this.requestStatus = requestStatus;
	}

	public String getUpdtUserid()
	{
		return updtUserid;
	}

	public void setUpdtUserid(String updtUserid)
	{
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp()
	{
		return timeStamp;
	}

	/**
	 * Independent of setHistTimeStamp: passing the same Date object to both makes the two fields
	 * share one instance, so mutating it through either getter moves both values.
	 */
	public void setTimeStamp(Date timeStamp)
	{
		this.timeStamp = timeStamp;
	}

	public String getLastAction()
	{
		return lastAction;
	}

	public void setLastAction(String lastAction)
	{
		this.lastAction = lastAction;
	}

	public String getAffectedProgram()
	{
		return affectedProgram;
	}

	public void setAffectedProgram(String affectedProgram)
	{
		this.affectedProgram = affectedProgram;
	}

	public String getSourceGroup()
	{
		return sourceGroup;
	}

	public void setSourceGroup(String sourceGroup)
	{
		this.sourceGroup = sourceGroup;
	}

	public String getSourceContact()
	{
		return sourceContact;
	}

	public void setSourceContact(String sourceContact)
	{
		this.sourceContact = sourceContact;
	}

	public String getSourceDocType()
	{
		return sourceDocType;
	}

	public void setSourceDocType(String sourceDocType)
	{
		this.sourceDocType = sourceDocType;
	}

	public String getSourceDocNo()
	{
		return sourceDocNo;
	}

	public void setSourceDocNo(String sourceDocNo)
	{
		this.sourceDocNo = sourceDocNo;
	}

	public String getSchedPriority()
	{
		return schedPriority;
	}

	public void setSchedPriority(String schedPriority)
	{
		this.schedPriority = schedPriority;
	}

	public String getRequestTitle()
	{
		return requestTitle;
	}

	public void setRequestTitle(String requestTitle)
	{
		this.requestTitle = requestTitle;
	}

	public String getCustId()
	{
		return custId;
	}

	public void setCustId(String custId)
	{
		this.custId = custId;
	}

	public String getStatusChgNotes()
	{
		return statusChgNotes;
	}

	public void setStatusChgNotes(String statusChgNotes)
	{
		this.statusChgNotes = statusChgNotes;
	}

	public String getIssueDesc()
	{
		return issueDesc;
	}

	public void setIssueDesc(String issueDesc)
	{
		this.issueDesc = issueDesc;
	}

	public String getProbPhysicalEvidence()
	{
		return probPhysicalEvidence;
	}

	public void setProbPhysicalEvidence(String probPhysicalEvidence)
	{
		this.probPhysicalEvidence = probPhysicalEvidence;
	}

	public String getProbFirstObserved()
	{
		return probFirstObserved;
	}

	public void setProbFirstObserved(String probFirstObserved)
	{
		this.probFirstObserved = probFirstObserved;
	}

	public String getProbOccurringTrend()
	{
		return probOccurringTrend;
	}

	public void setProbOccurringTrend(String probOccurringTrend)
	{
		this.probOccurringTrend = probOccurringTrend;
	}

	public String getProbOccurringPlaces()
	{
		return probOccurringPlaces;
	}

	public void setProbOccurringPlaces(String probOccurringPlaces)
	{
		this.probOccurringPlaces = probOccurringPlaces;
	}

	public String getProbOccuredBefore()
	{
		return probOccuredBefore;
	}

	public void setProbOccuredBefore(String probOccuredBefore)
	{
		this.probOccuredBefore = probOccuredBefore;
	}

	public String getProbImpact()
	{
		return probImpact;
	}

	public void setProbImpact(String probImpact)
	{
		this.probImpact = probImpact;
	}

	public String getAffectedByProblem()
	{
		return affectedByProblem;
	}

	public void setAffectedByProblem(String affectedByProblem)
	{
		this.affectedByProblem = affectedByProblem;
	}

	public String getRiskLikelihoodRatId()
	{
		return riskLikelihoodRatId;
	}

	public void setRiskLikelihoodRatId(String riskLikelihoodRatId)
	{
		this.riskLikelihoodRatId = riskLikelihoodRatId;
	}

	public String getRiskSeverityRatId()
	{
		return riskSeverityRatId;
	}

	public void setRiskSeverityRatId(String riskSeverityRatId)
	{
		this.riskSeverityRatId = riskSeverityRatId;
	}

	public String getRiskDetectabilityRatId()
	{
		return riskDetectabilityRatId;
	}

	public void setRiskDetectabilityRatId(String riskDetectabilityRatId)
	{
		this.riskDetectabilityRatId = riskDetectabilityRatId;
	}

	public String getRequestCreateUserid()
	{
		return requestCreateUserid;
	}

	public void setRequestCreateUserid(String requestCreateUserid)
	{
		this.requestCreateUserid = requestCreateUserid;
	}

	public Date getRequestCreateTimeStamp()
	{
		return requestCreateTimeStamp;
	}

	public void setRequestCreateTimeStamp(Date requestCreateTimeStamp)
	{
		this.requestCreateTimeStamp = requestCreateTimeStamp;
	}

	public String getUcfCaRequestVch1()
	{
		return ucfCaRequestVch1;
	}

	public void setUcfCaRequestVch1(String ucfCaRequestVch1)
	{
		this.ucfCaRequestVch1 = ucfCaRequestVch1;
	}

	public String getUcfCaRequestVch2()
	{
		return ucfCaRequestVch2;
	}

	public void setUcfCaRequestVch2(String ucfCaRequestVch2)
	{
		this.ucfCaRequestVch2 = ucfCaRequestVch2;
	}

	public String getUcfCaRequestVch3()
	{
		return ucfCaRequestVch3;
	}

	public void setUcfCaRequestVch3(String ucfCaRequestVch3)
	{
		this.ucfCaRequestVch3 = ucfCaRequestVch3;
	}

	public String getUcfCaRequestVch4()
	{
		return ucfCaRequestVch4;
	}

	public void setUcfCaRequestVch4(String ucfCaRequestVch4)
	{
		this.ucfCaRequestVch4 = ucfCaRequestVch4;
	}

	public String getUcfCaRequestVch5()
	{
		return ucfCaRequestVch5;
	}

	public void setUcfCaRequestVch5(String ucfCaRequestVch5)
	{
		this.ucfCaRequestVch5 = ucfCaRequestVch5;
	}

	public String getUcfCaRequestVch6()
	{
		return ucfCaRequestVch6;
	}

	public void setUcfCaRequestVch6(String ucfCaRequestVch6)
	{
		this.ucfCaRequestVch6 = ucfCaRequestVch6;
	}

	public String getUcfCaRequestVch7()
	{
		return ucfCaRequestVch7;
	}

	public void setUcfCaRequestVch7(String ucfCaRequestVch7)
	{
		this.ucfCaRequestVch7 = ucfCaRequestVch7;
	}

	public String getUcfCaRequestVch8()
	{
		return ucfCaRequestVch8;
	}

	public void setUcfCaRequestVch8(String ucfCaRequestVch8)
	{
		this.ucfCaRequestVch8 = ucfCaRequestVch8;
	}

	public String getUcfCaRequestVch9()
	{
		return ucfCaRequestVch9;
	}

	public void setUcfCaRequestVch9(String ucfCaRequestVch9)
	{
		this.ucfCaRequestVch9 = ucfCaRequestVch9;
	}

	public String getUcfCaRequestVch10()
	{
		return ucfCaRequestVch10;
	}

	public void setUcfCaRequestVch10(String ucfCaRequestVch10)
	{
		this.ucfCaRequestVch10 = ucfCaRequestVch10;
	}

	public String getUcfCaRequestVch11()
	{
		return ucfCaRequestVch11;
	}

	public void setUcfCaRequestVch11(String ucfCaRequestVch11)
	{
		this.ucfCaRequestVch11 = ucfCaRequestVch11;
	}

	public String getUcfCaRequestVch12()
	{
		return ucfCaRequestVch12;
	}

	public void setUcfCaRequestVch12(String ucfCaRequestVch12)
	{
		this.ucfCaRequestVch12 = ucfCaRequestVch12;
	}

	public String getUcfCaRequestVch13()
	{
		return ucfCaRequestVch13;
	}

	public void setUcfCaRequestVch13(String ucfCaRequestVch13)
	{
		this.ucfCaRequestVch13 = ucfCaRequestVch13;
	}

	public String getUcfCaRequestVch14()
	{
		return ucfCaRequestVch14;
	}

	public void setUcfCaRequestVch14(String ucfCaRequestVch14)
	{
		this.ucfCaRequestVch14 = ucfCaRequestVch14;
	}

	public String getUcfCaRequestVch15()
	{
		return ucfCaRequestVch15;
	}

	public void setUcfCaRequestVch15(String ucfCaRequestVch15)
	{
		this.ucfCaRequestVch15 = ucfCaRequestVch15;
	}

	public BigDecimal getUcfCaRequestNum1()
	{
		return ucfCaRequestNum1;
	}

	/**
	 * Stores the BigDecimal as passed, scale included, so a value read back later has exactly the
	 * precision the caller supplied.
	 */
	public void setUcfCaRequestNum1(BigDecimal ucfCaRequestNum1)
	{
		this.ucfCaRequestNum1 = ucfCaRequestNum1;
	}

	public BigDecimal getUcfCaRequestNum2()
	{
		return ucfCaRequestNum2;
	}

	public void setUcfCaRequestNum2(BigDecimal ucfCaRequestNum2)
	{
		this.ucfCaRequestNum2 = ucfCaRequestNum2;
	}

	public BigDecimal getUcfCaRequestNum3()
	{
		return ucfCaRequestNum3;
	}

	public void setUcfCaRequestNum3(BigDecimal ucfCaRequestNum3)
	{
		this.ucfCaRequestNum3 = ucfCaRequestNum3;
	}

	public BigDecimal getUcfCaRequestNum4()
	{
		return ucfCaRequestNum4;
	}

	public void setUcfCaRequestNum4(BigDecimal ucfCaRequestNum4)
	{
		this.ucfCaRequestNum4 = ucfCaRequestNum4;
	}

	public BigDecimal getUcfCaRequestNum5()
	{
		return ucfCaRequestNum5;
	}

	public void setUcfCaRequestNum5(BigDecimal ucfCaRequestNum5)
	{
		this.ucfCaRequestNum5 = ucfCaRequestNum5;
	}

	public Date getUcfCaRequestDate1()
	{
		return ucfCaRequestDate1;
	}

	public void setUcfCaRequestDate1(Date ucfCaRequestDate1)
	{
		this.ucfCaRequestDate1 = ucfCaRequestDate1;
	}

	public Date getUcfCaRequestDate2()
	{
		return ucfCaRequestDate2;
	}

	public void setUcfCaRequestDate2(Date ucfCaRequestDate2)
	{
		this.ucfCaRequestDate2 = ucfCaRequestDate2;
	}

	public Date getUcfCaRequestDate3()
	{
		return ucfCaRequestDate3;
	}

	public void setUcfCaRequestDate3(Date ucfCaRequestDate3)
	{
		this.ucfCaRequestDate3 = ucfCaRequestDate3;
	}

	public Date getUcfCaRequestDate4()
	{
		return ucfCaRequestDate4;
	}

	public void setUcfCaRequestDate4(Date ucfCaRequestDate4)
	{
		this.ucfCaRequestDate4 = ucfCaRequestDate4;
	}

	public Date getUcfCaRequestDate5()
	{
		return ucfCaRequestDate5;
	}

	public void setUcfCaRequestDate5(Date ucfCaRequestDate5)
	{
		this.ucfCaRequestDate5 = ucfCaRequestDate5;
	}

	public Character getUcfCaRequestFlag1()
	{
		return ucfCaRequestFlag1;
	}

	/**
	 * Passing null clears the flag; passing a char literal such as 'Y' autoboxes it to a Character
	 * before it is stored.
	 */
	public void setUcfCaRequestFlag1(Character ucfCaRequestFlag1)
	{
		this.ucfCaRequestFlag1 = ucfCaRequestFlag1;
	}

	public Character getUcfCaRequestFlag2()
	{
		return ucfCaRequestFlag2;
	}

	public void setUcfCaRequestFlag2(Character ucfCaRequestFlag2)
	{
		this.ucfCaRequestFlag2 = ucfCaRequestFlag2;
	}

	public Character getUcfCaRequestFlag3()
	{
		return ucfCaRequestFlag3;
	}

	public void setUcfCaRequestFlag3(Character ucfCaRequestFlag3)
	{
		this.ucfCaRequestFlag3 = ucfCaRequestFlag3;
	}

	public Character getUcfCaRequestFlag4()
	{
		return ucfCaRequestFlag4;
	}

	public void setUcfCaRequestFlag4(Character ucfCaRequestFlag4)
	{
		this.ucfCaRequestFlag4 = ucfCaRequestFlag4;
	}

	public Character getUcfCaRequestFlag5()
	{
		return ucfCaRequestFlag5;
	}

	public void setUcfCaRequestFlag5(Character ucfCaRequestFlag5)
	{
		this.ucfCaRequestFlag5 = ucfCaRequestFlag5;
	}

	public String getUcfCaRequestVch2551()
	{
		return ucfCaRequestVch2551;
	}

	public void setUcfCaRequestVch2551(String ucfCaRequestVch2551)
	{
		this.ucfCaRequestVch2551 = ucfCaRequestVch2551;
	}

	public String getUcfCaRequestVch2552()
	{
		return ucfCaRequestVch2552;
	}

	public void setUcfCaRequestVch2552(String ucfCaRequestVch2552)
	{
		this.ucfCaRequestVch2552 = ucfCaRequestVch2552;
	}

	public String getUcfCaRequestVch2553()
	{
		return ucfCaRequestVch2553;
	}

	public void setUcfCaRequestVch2553(String ucfCaRequestVch2553)
	{
		this.ucfCaRequestVch2553 = ucfCaRequestVch2553;
	}

	public String getUcfCaRequestVch40001()
	{
		return ucfCaRequestVch40001;
	}

	public void setUcfCaRequestVch40001(String ucfCaRequestVch40001)
	{
		this.ucfCaRequestVch40001 = ucfCaRequestVch40001;
	}

	public String getUcfCaRequestVch40002()
	{
		return ucfCaRequestVch40002;
	}

	public void setUcfCaRequestVch40002(String ucfCaRequestVch40002)
	{
		this.ucfCaRequestVch40002 = ucfCaRequestVch40002;
	}

	/**
	 * Sets only the four hist fields, in the same order as the first four parameters of the full
	 * constructor; every request and ucf field stays null until a setter fills it.
	 */
	public CaRequestHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) 
	{
		this.histId=histId;
		this.histUserid=histUserid;
		this.histTimeStamp=histTimeStamp;
		this.histAction=histAction;
	}
	
	/**
	 * Takes one argument per field, 67 in all, in the same order as the field declarations. Long
	 * runs of neighbouring parameters share a type, for example the fifteen ucfCaRequestVch
	 * Strings or the five Dates, so swapping two arguments still compiles and silently stores
	 * values in the wrong fields; callers should check each argument position against this list.
	 */
	public CaRequestHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction,
	String caRequestId, String requestType, String requestStatus, String updtUserid, Date timeStamp, String lastAction,
	String affectedProgram, String sourceGroup, String sourceContact, String sourceDocType, String sourceDocNo,
	String schedPriority, String requestTitle, String custId, String statusChgNotes, String issueDesc,
	String probPhysicalEvidence, String probFirstObserved, String probOccurringTrend, String probOccurringPlaces,
	String probOccuredBefore, String probImpact, String affectedByProblem, String riskLikelihoodRatId,
	String riskSeverityRatId, String riskDetectabilityRatId, String requestCreateUserid,
	Date requestCreateTimeStamp, String ucfCaRequestVch1, String ucfCaRequestVch2, String ucfCaRequestVch3,
	String ucfCaRequestVch4, String ucfCaRequestVch5, String ucfCaRequestVch6, String ucfCaRequestVch7,
	String ucfCaRequestVch8, String ucfCaRequestVch9, String ucfCaRequestVch10, String ucfCaRequestVch11,
	String ucfCaRequestVch12, String ucfCaRequestVch13, String ucfCaRequestVch14, String ucfCaRequestVch15,
	BigDecimal ucfCaRequestNum1, BigDecimal ucfCaRequestNum2, BigDecimal ucfCaRequestNum3,
	BigDecimal ucfCaRequestNum4, BigDecimal ucfCaRequestNum5, Date ucfCaRequestDate1, Date ucfCaRequestDate2,
	Date ucfCaRequestDate3, Date ucfCaRequestDate4, Date ucfCaRequestDate5, Character ucfCaRequestFlag1,
	Character ucfCaRequestFlag2, Character ucfCaRequestFlag3, Character ucfCaRequestFlag4, Character ucfCaRequestFlag5,
	String ucfCaRequestVch2551, String ucfCaRequestVch2552, String ucfCaRequestVch2553, String ucfCaRequestVch40001,
	String ucfCaRequestVch40002) 
	{
		// Assignments follow declaration order and read each parameter once, with no validation,
		// trimming or defaults, so any null argument is stored as null and any Date argument is
		// shared with the caller, not copied.
		this.histId=histId;
		this.histUserid=histUserid;
		this.histTimeStamp=histTimeStamp;
		this.histAction=histAction;
		this.caRequestId=caRequestId;
		this.requestType=requestType;
		this.requestStatus=requestStatus;
		this.updtUserid=updtUserid;
		this.timeStamp=timeStamp;
		this.lastAction=lastAction;
		this.affectedProgram=affectedProgram;
		this.sourceGroup=sourceGroup;
		this.sourceContact=sourceContact;
		this.sourceDocType=sourceDocType;
		this.sourceDocNo=sourceDocNo;
		this.schedPriority=schedPriority;
		this.requestTitle=requestTitle;
		this.custId=custId;
		this.statusChgNotes=statusChgNotes;
		this.issueDesc=issueDesc;
		this.probPhysicalEvidence=probPhysicalEvidence;
		this.probFirstObserved=probFirstObserved;
		this.probOccurringTrend=probOccurringTrend;
		this.probOccurringPlaces=probOccurringPlaces;
		this.probOccuredBefore=probOccuredBefore;
		this.probImpact=probImpact;
		this.affectedByProblem=affectedByProblem;
		this.riskLikelihoodRatId=riskLikelihoodRatId;
		this.riskSeverityRatId=riskSeverityRatId;
		this.riskDetectabilityRatId=riskDetectabilityRatId;
		this.requestCreateUserid=requestCreateUserid;
		// requestCreateTimeStamp gets its own argument, separate from timeStamp assigned a few
		// lines above; giving both the same Date object ties them together exactly as the
		// shared-reference rule above describes.
		this.requestCreateTimeStamp=requestCreateTimeStamp;
		this.ucfCaRequestVch1=ucfCaRequestVch1;
		this.ucfCaRequestVch2=ucfCaRequestVch2;
		this.ucfCaRequestVch3=ucfCaRequestVch3;
		this.ucfCaRequestVch4=ucfCaRequestVch4;
		this.ucfCaRequestVch5=ucfCaRequestVch5;
		this.ucfCaRequestVch6=ucfCaRequestVch6;
		this.ucfCaRequestVch7=ucfCaRequestVch7;
		this.ucfCaRequestVch8=ucfCaRequestVch8;
		this.ucfCaRequestVch9=ucfCaRequestVch9;
		this.ucfCaRequestVch10=ucfCaRequestVch10;
		this.ucfCaRequestVch11=ucfCaRequestVch11;
		this.ucfCaRequestVch12=ucfCaRequestVch12;
		this.ucfCaRequestVch13=ucfCaRequestVch13;
		this.ucfCaRequestVch14=ucfCaRequestVch14;
		this.ucfCaRequestVch15=ucfCaRequestVch15;
		this.ucfCaRequestNum1=ucfCaRequestNum1;
		this.ucfCaRequestNum2=ucfCaRequestNum2;
		this.ucfCaRequestNum3=ucfCaRequestNum3;
		this.ucfCaRequestNum4=ucfCaRequestNum4;
		this.ucfCaRequestNum5=ucfCaRequestNum5;
		this.ucfCaRequestDate1=ucfCaRequestDate1;
		this.ucfCaRequestDate2=ucfCaRequestDate2;
		this.ucfCaRequestDate3=ucfCaRequestDate3;
		this.ucfCaRequestDate4=ucfCaRequestDate4;
		this.ucfCaRequestDate5=ucfCaRequestDate5;
		this.ucfCaRequestFlag1=ucfCaRequestFlag1;
		this.ucfCaRequestFlag2=ucfCaRequestFlag2;
		this.ucfCaRequestFlag3=ucfCaRequestFlag3;
		this.ucfCaRequestFlag4=ucfCaRequestFlag4;
		this.ucfCaRequestFlag5=ucfCaRequestFlag5;
		this.ucfCaRequestVch2551=ucfCaRequestVch2551;
		this.ucfCaRequestVch2552=ucfCaRequestVch2552;
		this.ucfCaRequestVch2553=ucfCaRequestVch2553;
		this.ucfCaRequestVch40001=ucfCaRequestVch40001;
		// Last of the 67 assignments; a field added to the class also needs an assignment here, or
		// objects built through this constructor leave it null even when a matching parameter
		// exists.
		this.ucfCaRequestVch40002=ucfCaRequestVch40002;
	}
	
}
