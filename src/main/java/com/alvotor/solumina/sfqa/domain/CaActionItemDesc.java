/*
 * Holds the data of one action item as a mutable, serializable bean: identifier, parent record,
 * two assigned users, a type definition, dates, comments and a block of generic extra columns,
 * plus a set of child comment objects. Nothing here computes or validates; each getter returns the
 * field as stored and each setter overwrites it, so any rules about status, priority or dates must
 * live in the code that fills the object. Three constructors allow creating it empty, with the
 * minimal set of fields, or with every field at once. Object references such as dates, users and
 * the comment set are kept as given, so callers that later change those objects also change what
 * this item holds.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sffnd.domain.ActionItemTypeDef;
import com.alvotor.solumina.sffnd.domain.User;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A <code>CaActionItemDesc</code> is an action item of a corrective action
 * record.
 */
public class CaActionItemDesc implements Serializable
{
	/**
	 * Identifier object for this item; the class does not override equals or hashCode, so two
	 * instances with the same id are still distinct entries in a HashSet or as map keys.
	 */
	private CaActionItemDescId id;
	/**
	 * Parent record reference; the short constructor takes it as a required argument, while the
	 * no-arg constructor leaves it null until setCaDesc is called.
	 */
	private CaDesc caDesc;
	/**
	 * Two separate User references are kept: this one and userByAssignee below. Either may be
	 * null, and nothing stops both from pointing at the same user.
	 */
	private User userByImplVerifAssignee;
	private User userByAssignee;
	private ActionItemTypeDef actionItemTypeDef;
	/**
	 * This field and the three after it, together with id, caDesc and includeImplVerifFlag, are
	 * exactly the values the short constructor sets; every other field starts null there.
	 */
	private String actionItemNo;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Priority and status are plain Strings with no checks, so any value, including null or an
	 * empty string, is stored unchanged.
	 */
	private String priority;
	private String actionItemStatus;
	/**
	 * All Date fields keep the caller's Date instance; calling setTime on that instance later
	 * changes this item's value too, so pass a fresh Date when the value must stay fixed.
	 */
	private Date completionDate;
	private Date commitTargetDate;
	private String actionItemTitle;
	private String actionItemDesc;
	private Date acceptanceDate;
	private String acceptanceStatus;
	private String acceptanceComments;
	private String completionComments;
	private String verificationComments;
	private Date verificationDate;
	/**
	 * A Boolean wrapper, so it can be null; auto-unboxing a null value, as in if
	 * (item.getIncludeImplVerifFlag()), throws NullPointerException, whereas
	 * Boolean.TRUE.equals(...) treats null as false.
	 */
	private Boolean includeImplVerifFlag;
	/**
	 * BigDecimal.equals compares scale as well as value, so 2.0 and 2.00 are not equal; use
	 * compareTo when comparing or sorting by this field, where both give 0.
	 */
	private BigDecimal exeOrder;
	private String implDueDateChgComments;
	private Date verificationDueDate;
	private String verifDueDateChgComments;
	/**
	 * Generic extra columns follow: fifteen String fields here, then five BigDecimal, five Date,
	 * five Character, and five more String fields split into a group of three and a group of two.
	 * The class only stores and returns them.
	 */
	private String ucfCaActionItemVch1;
	private String ucfCaActionItemVch2;
	private String ucfCaActionItemVch3;
	private String ucfCaActionItemVch4;
	private String ucfCaActionItemVch5;
	private String ucfCaActionItemVch6;
	private String ucfCaActionItemVch7;
	private String ucfCaActionItemVch8;
	private String ucfCaActionItemVch9;
	private String ucfCaActionItemVch10;
	private String ucfCaActionItemVch11;
	private String ucfCaActionItemVch12;
	private String ucfCaActionItemVch13;
	private String ucfCaActionItemVch14;
	private String ucfCaActionItemVch15;
	/**
	 * The five numeric extra fields; as with exeOrder, compare them with compareTo rather than
	 * equals when scale may differ.
	 */
	private BigDecimal ucfCaActionItemNum1;
	private BigDecimal ucfCaActionItemNum2;
	private BigDecimal ucfCaActionItemNum3;
	private BigDecimal ucfCaActionItemNum4;
	private BigDecimal ucfCaActionItemNum5;
	private Date ucfCaActionItemDate1;
	private Date ucfCaActionItemDate2;
	private Date ucfCaActionItemDate3;
	private Date ucfCaActionItemDate4;
	private Date ucfCaActionItemDate5;
	/**
	 * Character wrappers may be null; comparing them with == relies on boxing caches, so equals is
	 * the reliable test, and unboxing a null value throws.
	 */
	private Character ucfCaActionItemFlag1;
	private Character ucfCaActionItemFlag2;
	private Character ucfCaActionItemFlag3;
	private Character ucfCaActionItemFlag4;
	private Character ucfCaActionItemFlag5;
	private String ucfCaActionItemVch2551;
	private String ucfCaActionItemVch2552;
	private String ucfCaActionItemVch2553;
	private String ucfCaActionItemVch40001;
	private String ucfCaActionItemVch40002;
	/**
	 * Starts as an empty set, so the no-arg and short constructors give a non-null set that can be
	 * added to at once. The full constructor and the setter replace it with whatever set they
	 * receive.
	 */
	private Set<CaActionItemComment> caActionItemComments = new HashSet<>(0);

    /**
     * Leaves every field null except caActionItemComments, which keeps its empty set; callers must
     * set id and caDesc before the item is usable as a child of a record.
     */
    public CaActionItemDesc()
    {
        //Empty constructor
    }

    

	/**
	 * Sets the seven values listed here and leaves all others null. includeImplVerifFlag is a
	 * Boolean, so passing null is allowed and stays null.
	 */
	public CaActionItemDesc(CaActionItemDescId id, CaDesc caDesc, String actionItemNo, String updtUserid, Date timeStamp, String lastAction,
			Boolean includeImplVerifFlag)
    {
		this.id = id;
        this.caDesc = caDesc;
        this.actionItemNo = actionItemNo;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.includeImplVerifFlag = includeImplVerifFlag;
    }

	/**
	 * Assigns every field, in the same order as the field declarations. Most parameters are String
	 * or Date, so swapping two neighbouring arguments still compiles and silently stores values in
	 * the wrong fields; when adding a field, keep this list and its assignments in step.
	 */
	public CaActionItemDesc(CaActionItemDescId id, CaDesc caDesc, User userByImplVerifAssignee, User userByAssignee,
			ActionItemTypeDef actionItemTypeDef, String actionItemNo, String updtUserid, Date timeStamp, String lastAction, String priority,
			String actionItemStatus, Date completionDate, Date commitTargetDate, String actionItemTitle, String actionItemDesc,
			Date acceptanceDate, String acceptanceStatus, String acceptanceComments, String completionComments, String verificationComments,
			Date verificationDate, Boolean includeImplVerifFlag, BigDecimal exeOrder, String implDueDateChgComments, Date verificationDueDate,
			String verifDueDateChgComments, String ucfCaActionItemVch1, String ucfCaActionItemVch2, String ucfCaActionItemVch3,
			String ucfCaActionItemVch4, String ucfCaActionItemVch5, String ucfCaActionItemVch6, String ucfCaActionItemVch7,
			String ucfCaActionItemVch8, String ucfCaActionItemVch9, String ucfCaActionItemVch10, String ucfCaActionItemVch11,
			String ucfCaActionItemVch12, String ucfCaActionItemVch13, String ucfCaActionItemVch14, String ucfCaActionItemVch15,
			BigDecimal ucfCaActionItemNum1, BigDecimal ucfCaActionItemNum2, BigDecimal ucfCaActionItemNum3, BigDecimal ucfCaActionItemNum4,
			BigDecimal ucfCaActionItemNum5, Date ucfCaActionItemDate1, Date ucfCaActionItemDate2, Date ucfCaActionItemDate3,
			Date ucfCaActionItemDate4, Date ucfCaActionItemDate5, Character ucfCaActionItemFlag1, Character ucfCaActionItemFlag2,
			Character ucfCaActionItemFlag3, Character ucfCaActionItemFlag4, Character ucfCaActionItemFlag5, String ucfCaActionItemVch2551,
			String ucfCaActionItemVch2552, String ucfCaActionItemVch2553, String ucfCaActionItemVch40001, String ucfCaActionItemVch40002,
			Set<CaActionItemComment> caActionItemComments)
    {
		this.id = id;
        this.caDesc = caDesc;
        this.userByImplVerifAssignee = userByImplVerifAssignee;
        this.userByAssignee = userByAssignee;
        this.actionItemTypeDef = actionItemTypeDef;
        this.actionItemNo = actionItemNo;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.priority = priority;
        this.actionItemStatus = actionItemStatus;
        this.completionDate = completionDate;
        this.commitTargetDate = commitTargetDate;
        this.actionItemTitle = actionItemTitle;
        this.actionItemDesc = actionItemDesc;
        this.acceptanceDate = acceptanceDate;
        this.acceptanceStatus = acceptanceStatus;
        this.acceptanceComments = acceptanceComments;
        this.completionComments = completionComments;
        this.verificationComments = verificationComments;
        this.verificationDate = verificationDate;
        this.includeImplVerifFlag = includeImplVerifFlag;
        this.exeOrder = exeOrder;
        this.implDueDateChgComments = implDueDateChgComments;
        this.verificationDueDate = verificationDueDate;
        this.verifDueDateChgComments = verifDueDateChgComments;
        this.ucfCaActionItemVch1 = ucfCaActionItemVch1;
        this.ucfCaActionItemVch2 = ucfCaActionItemVch2;
        this.ucfCaActionItemVch3 = ucfCaActionItemVch3;
        this.ucfCaActionItemVch4 = ucfCaActionItemVch4;
        this.ucfCaActionItemVch5 = ucfCaActionItemVch5;
        this.ucfCaActionItemVch6 = ucfCaActionItemVch6;
        this.ucfCaActionItemVch7 = ucfCaActionItemVch7;
        this.ucfCaActionItemVch8 = ucfCaActionItemVch8;
        this.ucfCaActionItemVch9 = ucfCaActionItemVch9;
        this.ucfCaActionItemVch10 = ucfCaActionItemVch10;
        this.ucfCaActionItemVch11 = ucfCaActionItemVch11;
        this.ucfCaActionItemVch12 = ucfCaActionItemVch12;
        this.ucfCaActionItemVch13 = ucfCaActionItemVch13;
        this.ucfCaActionItemVch14 = ucfCaActionItemVch14;
        this.ucfCaActionItemVch15 = ucfCaActionItemVch15;
        this.ucfCaActionItemNum1 = ucfCaActionItemNum1;
        this.ucfCaActionItemNum2 = ucfCaActionItemNum2;
        this.ucfCaActionItemNum3 = ucfCaActionItemNum3;
        this.ucfCaActionItemNum4 = ucfCaActionItemNum4;
        this.ucfCaActionItemNum5 = ucfCaActionItemNum5;
        this.ucfCaActionItemDate1 = ucfCaActionItemDate1;
        this.ucfCaActionItemDate2 = ucfCaActionItemDate2;
        this.ucfCaActionItemDate3 = ucfCaActionItemDate3;
        this.ucfCaActionItemDate4 = ucfCaActionItemDate4;
        this.ucfCaActionItemDate5 = ucfCaActionItemDate5;
        this.ucfCaActionItemFlag1 = ucfCaActionItemFlag1;
        this.ucfCaActionItemFlag2 = ucfCaActionItemFlag2;
        this.ucfCaActionItemFlag3 = ucfCaActionItemFlag3;
        this.ucfCaActionItemFlag4 = ucfCaActionItemFlag4;
        this.ucfCaActionItemFlag5 = ucfCaActionItemFlag5;
        this.ucfCaActionItemVch2551 = ucfCaActionItemVch2551;
        this.ucfCaActionItemVch2552 = ucfCaActionItemVch2552;
        this.ucfCaActionItemVch2553 = ucfCaActionItemVch2553;
        this.ucfCaActionItemVch40001 = ucfCaActionItemVch40001;
        this.ucfCaActionItemVch40002 = ucfCaActionItemVch40002;
        // Overwrites the initial empty set with the argument as given; passing null leaves the
        // field null, and getCaActionItemComments then returns null instead of an empty set.
        this.caActionItemComments = caActionItemComments;
    }
   
    /**
     * The getters below return fields exactly as stored, with no defaults, so any of them may
     * return null unless a constructor or setter supplied a value.
     */
    public CaActionItemDescId getId() {
        return this.id;
    }
    
    public void setId(CaActionItemDescId id) {
        this.id = id;
    }
    /**
     * Returns the parent reference held by this item; changing it with setCaDesc does not update
     * any collection the parent may keep.
     */
    public CaDesc getCaDesc() {
        return this.caDesc;
    }
    
    public void setCaDesc(CaDesc caDesc) {
        this.caDesc = caDesc;
    }
    public User getUserByImplVerifAssignee() {
        return this.userByImplVerifAssignee;
    }
    
    public void setUserByImplVerifAssignee(User userByImplVerifAssignee) {
        this.userByImplVerifAssignee = userByImplVerifAssignee;
    }
    /**
     * setUserByAssignee and setUserByImplVerifAssignee each change only their own field, so
     * reassigning one user leaves the other unchanged.
     */
    public User getUserByAssignee() {
        return this.userByAssignee;
    }
    
    public void setUserByAssignee(User userByAssignee) {
        this.userByAssignee = userByAssignee;
    }
    public ActionItemTypeDef getActionItemTypeDef() {
        return this.actionItemTypeDef;
    }
    
    public void setActionItemTypeDef(ActionItemTypeDef actionItemTypeDef) {
        this.actionItemTypeDef = actionItemTypeDef;
    }
    public String getActionItemNo() {
        return this.actionItemNo;
    }
    
    public void setActionItemNo(String actionItemNo) {
        this.actionItemNo = actionItemNo;
    }
    public String getUpdtUserid() {
        return this.updtUserid;
    }
    
    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }
    /**
     * Returns the stored Date itself, not a copy; modifying the returned object changes this
     * item's timestamp.
     */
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
    public String getPriority() {
        return this.priority;
    }
    
    public void setPriority(String priority) {
        this.priority = priority;
    }
    public String getActionItemStatus() {
        return this.actionItemStatus;
    }
    
    /**
     * Accepts any String; no transition between statuses is checked here, so moving from one
     * status to any other is possible through this setter alone.
     */
    public void setActionItemStatus(String actionItemStatus) {
        this.actionItemStatus = actionItemStatus;
    }
    /**
     * Completion, commit-target, acceptance and verification dates are independent fields; nothing
     * here keeps them in order, so a completion date earlier than the target date is stored as
     * given.
     */
    public Date getCompletionDate() {
        return this.completionDate;
    }
    
    public void setCompletionDate(Date completionDate) {
        this.completionDate = completionDate;
    }
    public Date getCommitTargetDate() {
        return this.commitTargetDate;
    }
    
    public void setCommitTargetDate(Date commitTargetDate) {
        this.commitTargetDate = commitTargetDate;
    }
    public String getActionItemTitle() {
        return this.actionItemTitle;
    }
    
    public void setActionItemTitle(String actionItemTitle) {
        this.actionItemTitle = actionItemTitle;
    }
    public String getActionItemDesc() {
        return this.actionItemDesc;
    }
    
    public void setActionItemDesc(String actionItemDesc) {
        this.actionItemDesc = actionItemDesc;
    }
    public Date getAcceptanceDate() {
        return this.acceptanceDate;
    }
    
    public void setAcceptanceDate(Date acceptanceDate) {
        this.acceptanceDate = acceptanceDate;
    }
    public String getAcceptanceStatus() {
        return this.acceptanceStatus;
    }
    
    public void setAcceptanceStatus(String acceptanceStatus) {
        this.acceptanceStatus = acceptanceStatus;
    }
    public String getAcceptanceComments() {
        return this.acceptanceComments;
    }
    
    public void setAcceptanceComments(String acceptanceComments) {
        this.acceptanceComments = acceptanceComments;
    }
    public String getCompletionComments() {
        return this.completionComments;
    }
    
    public void setCompletionComments(String completionComments) {
        this.completionComments = completionComments;
    }
    public String getVerificationComments() {
        return this.verificationComments;
    }
    
    public void setVerificationComments(String verificationComments) {
        this.verificationComments = verificationComments;
    }
    public Date getVerificationDate() {
        return this.verificationDate;
    }
    
    public void setVerificationDate(Date verificationDate) {
        this.verificationDate = verificationDate;
    }
    /**
     * May return null when the flag was never set or was set to null; check for null before using
     * the result in a boolean expression.
     */
    public Boolean getIncludeImplVerifFlag() {
        return this.includeImplVerifFlag;
    }
    
    public void setIncludeImplVerifFlag(Boolean includeImplVerifFlag) {
        this.includeImplVerifFlag = includeImplVerifFlag;
    }
    /**
     * Returns the stored BigDecimal; since BigDecimal is immutable, callers cannot change this
     * item's value through the returned object.
     */
    public BigDecimal getExeOrder() {
        return this.exeOrder;
    }
    
    public void setExeOrder(BigDecimal exeOrder) {
        this.exeOrder = exeOrder;
    }
    public String getImplDueDateChgComments() {
        return this.implDueDateChgComments;
    }
    
    public void setImplDueDateChgComments(String implDueDateChgComments) {
        this.implDueDateChgComments = implDueDateChgComments;
    }
    /**
     * verificationDueDate and verifDueDateChgComments are set separately; changing the date does
     * not clear or require the matching comment.
     */
    public Date getVerificationDueDate() {
        return this.verificationDueDate;
    }
    
    public void setVerificationDueDate(Date verificationDueDate) {
        this.verificationDueDate = verificationDueDate;
    }
    public String getVerifDueDateChgComments() {
        return this.verifDueDateChgComments;
    }
    
    public void setVerifDueDateChgComments(String verifDueDateChgComments) {
        this.verifDueDateChgComments = verifDueDateChgComments;
    }
    /**
     * Each extra-column getter and setter pair touches only its own field; there is no shared
     * storage or index between them.
     */
    public String getUcfCaActionItemVch1() {
        return this.ucfCaActionItemVch1;
    }
    
    public void setUcfCaActionItemVch1(String ucfCaActionItemVch1) {
        this.ucfCaActionItemVch1 = ucfCaActionItemVch1;
    }
    public String getUcfCaActionItemVch2() {
        return this.ucfCaActionItemVch2;
    }
    
    public void setUcfCaActionItemVch2(String ucfCaActionItemVch2) {
        this.ucfCaActionItemVch2 = ucfCaActionItemVch2;
    }
    public String getUcfCaActionItemVch3() {
        return this.ucfCaActionItemVch3;
    }
    
    public void setUcfCaActionItemVch3(String ucfCaActionItemVch3) {
        this.ucfCaActionItemVch3 = ucfCaActionItemVch3;
    }
    public String getUcfCaActionItemVch4() {
        return this.ucfCaActionItemVch4;
    }
    
    public void setUcfCaActionItemVch4(String ucfCaActionItemVch4) {
        this.ucfCaActionItemVch4 = ucfCaActionItemVch4;
    }
    public String getUcfCaActionItemVch5() {
        return this.ucfCaActionItemVch5;
    }
    
    public void setUcfCaActionItemVch5(String ucfCaActionItemVch5) {
        this.ucfCaActionItemVch5 = ucfCaActionItemVch5;
    }
    public String getUcfCaActionItemVch6() {
        return this.ucfCaActionItemVch6;
    }
    
    public void setUcfCaActionItemVch6(String ucfCaActionItemVch6) {
        this.ucfCaActionItemVch6 = ucfCaActionItemVch6;
    }
    public String getUcfCaActionItemVch7() {
        return this.ucfCaActionItemVch7;
    }
    
    public void setUcfCaActionItemVch7(String ucfCaActionItemVch7) {
        this.ucfCaActionItemVch7 = ucfCaActionItemVch7;
    }
    public String getUcfCaActionItemVch8() {
        return this.ucfCaActionItemVch8;
    }
    
    public void setUcfCaActionItemVch8(String ucfCaActionItemVch8) {
        this.ucfCaActionItemVch8 = ucfCaActionItemVch8;
    }
    public String getUcfCaActionItemVch9() {
        return this.ucfCaActionItemVch9;
    }
    
    public void setUcfCaActionItemVch9(String ucfCaActionItemVch9) {
        this.ucfCaActionItemVch9 = ucfCaActionItemVch9;
    }
    public String getUcfCaActionItemVch10() {
        return this.ucfCaActionItemVch10;
    }
    
    public void setUcfCaActionItemVch10(String ucfCaActionItemVch10) {
        this.ucfCaActionItemVch10 = ucfCaActionItemVch10;
    }
    public String getUcfCaActionItemVch11() {
        return this.ucfCaActionItemVch11;
    }
    
    public void setUcfCaActionItemVch11(String ucfCaActionItemVch11) {
        this.ucfCaActionItemVch11 = ucfCaActionItemVch11;
    }
    public String getUcfCaActionItemVch12() {
        return this.ucfCaActionItemVch12;
    }
    
    public void setUcfCaActionItemVch12(String ucfCaActionItemVch12) {
        this.ucfCaActionItemVch12 = ucfCaActionItemVch12;
    }
    public String getUcfCaActionItemVch13() {
        return this.ucfCaActionItemVch13;
    }
    
    public void setUcfCaActionItemVch13(String ucfCaActionItemVch13) {
        this.ucfCaActionItemVch13 = ucfCaActionItemVch13;
    }
    public String getUcfCaActionItemVch14() {
        return this.ucfCaActionItemVch14;
    }
    
    public void setUcfCaActionItemVch14(String ucfCaActionItemVch14) {
        this.ucfCaActionItemVch14 = ucfCaActionItemVch14;
    }
    public String getUcfCaActionItemVch15() {
        return this.ucfCaActionItemVch15;
    }
    
    public void setUcfCaActionItemVch15(String ucfCaActionItemVch15) {
        this.ucfCaActionItemVch15 = ucfCaActionItemVch15;
    }
    /**
     * Numeric extra fields are stored without rounding or scale changes, so the scale passed in is
     * the scale returned.
     */
    public BigDecimal getUcfCaActionItemNum1() {
        return this.ucfCaActionItemNum1;
    }
    
    public void setUcfCaActionItemNum1(BigDecimal ucfCaActionItemNum1) {
        this.ucfCaActionItemNum1 = ucfCaActionItemNum1;
    }
    public BigDecimal getUcfCaActionItemNum2() {
        return this.ucfCaActionItemNum2;
    }
    
    public void setUcfCaActionItemNum2(BigDecimal ucfCaActionItemNum2) {
        this.ucfCaActionItemNum2 = ucfCaActionItemNum2;
    }
    public BigDecimal getUcfCaActionItemNum3() {
        return this.ucfCaActionItemNum3;
    }
    
    public void setUcfCaActionItemNum3(BigDecimal ucfCaActionItemNum3) {
        this.ucfCaActionItemNum3 = ucfCaActionItemNum3;
    }
    public BigDecimal getUcfCaActionItemNum4() {
        return this.ucfCaActionItemNum4;
    }
    
    public void setUcfCaActionItemNum4(BigDecimal ucfCaActionItemNum4) {
        this.ucfCaActionItemNum4 = ucfCaActionItemNum4;
    }
    public BigDecimal getUcfCaActionItemNum5() {
        return this.ucfCaActionItemNum5;
    }
    
    public void setUcfCaActionItemNum5(BigDecimal ucfCaActionItemNum5) {
        this.ucfCaActionItemNum5 = ucfCaActionItemNum5;
    }
    /**
     * Like the other Date fields, these extra dates keep the caller's Date instance rather than a
     * copy.
     */
    public Date getUcfCaActionItemDate1() {
        return this.ucfCaActionItemDate1;
    }
    
    public void setUcfCaActionItemDate1(Date ucfCaActionItemDate1) {
        this.ucfCaActionItemDate1 = ucfCaActionItemDate1;
    }
    public Date getUcfCaActionItemDate2() {
        return this.ucfCaActionItemDate2;
    }
    
    public void setUcfCaActionItemDate2(Date ucfCaActionItemDate2) {
        this.ucfCaActionItemDate2 = ucfCaActionItemDate2;
    }
    public Date getUcfCaActionItemDate3() {
        return this.ucfCaActionItemDate3;
    }
    
    public void setUcfCaActionItemDate3(Date ucfCaActionItemDate3) {
        this.ucfCaActionItemDate3 = ucfCaActionItemDate3;
    }
    public Date getUcfCaActionItemDate4() {
        return this.ucfCaActionItemDate4;
    }
    
    public void setUcfCaActionItemDate4(Date ucfCaActionItemDate4) {
        this.ucfCaActionItemDate4 = ucfCaActionItemDate4;
    }
    public Date getUcfCaActionItemDate5() {
        return this.ucfCaActionItemDate5;
    }
    
    public void setUcfCaActionItemDate5(Date ucfCaActionItemDate5) {
        this.ucfCaActionItemDate5 = ucfCaActionItemDate5;
    }
    /**
     * Returns the stored Character, which may be null; there is no default value.
     */
    public Character getUcfCaActionItemFlag1() {
        return this.ucfCaActionItemFlag1;
    }
    
    public void setUcfCaActionItemFlag1(Character ucfCaActionItemFlag1) {
        this.ucfCaActionItemFlag1 = ucfCaActionItemFlag1;
    }
    public Character getUcfCaActionItemFlag2() {
        return this.ucfCaActionItemFlag2;
    }
    
    public void setUcfCaActionItemFlag2(Character ucfCaActionItemFlag2) {
        this.ucfCaActionItemFlag2 = ucfCaActionItemFlag2;
    }
    public Character getUcfCaActionItemFlag3() {
        return this.ucfCaActionItemFlag3;
    }
    
    public void setUcfCaActionItemFlag3(Character ucfCaActionItemFlag3) {
        this.ucfCaActionItemFlag3 = ucfCaActionItemFlag3;
    }
    public Character getUcfCaActionItemFlag4() {
        return this.ucfCaActionItemFlag4;
    }
    
    public void setUcfCaActionItemFlag4(Character ucfCaActionItemFlag4) {
        this.ucfCaActionItemFlag4 = ucfCaActionItemFlag4;
    }
    public Character getUcfCaActionItemFlag5() {
        return this.ucfCaActionItemFlag5;
    }
    
    public void setUcfCaActionItemFlag5(Character ucfCaActionItemFlag5) {
        this.ucfCaActionItemFlag5 = ucfCaActionItemFlag5;
    }
    /**
     * The last five extra String fields are stored without any length check; any limit applies
     * only where the values are saved.
     */
    public String getUcfCaActionItemVch2551() {
        return this.ucfCaActionItemVch2551;
    }
    
    public void setUcfCaActionItemVch2551(String ucfCaActionItemVch2551) {
        this.ucfCaActionItemVch2551 = ucfCaActionItemVch2551;
    }
    public String getUcfCaActionItemVch2552() {
        return this.ucfCaActionItemVch2552;
    }
    
    public void setUcfCaActionItemVch2552(String ucfCaActionItemVch2552) {
        this.ucfCaActionItemVch2552 = ucfCaActionItemVch2552;
    }
    public String getUcfCaActionItemVch2553() {
        return this.ucfCaActionItemVch2553;
    }
    
    public void setUcfCaActionItemVch2553(String ucfCaActionItemVch2553) {
        this.ucfCaActionItemVch2553 = ucfCaActionItemVch2553;
    }
    public String getUcfCaActionItemVch40001() {
        return this.ucfCaActionItemVch40001;
    }
    
    public void setUcfCaActionItemVch40001(String ucfCaActionItemVch40001) {
        this.ucfCaActionItemVch40001 = ucfCaActionItemVch40001;
    }
    public String getUcfCaActionItemVch40002() {
        return this.ucfCaActionItemVch40002;
    }
    
    public void setUcfCaActionItemVch40002(String ucfCaActionItemVch40002) {
        this.ucfCaActionItemVch40002 = ucfCaActionItemVch40002;
    }
    /**
     * Returns the live set, not a copy; adding or removing elements through the result changes
     * this item's comments directly.
     */
    public Set<CaActionItemComment> getCaActionItemComments() {
        return this.caActionItemComments;
    }
    
    /**
     * Replaces the whole set reference; later changes to the set passed in show up here, and
     * passing null makes the getter return null.
     */
    public void setCaActionItemComments(Set<CaActionItemComment> caActionItemComments) {
        this.caActionItemComments = caActionItemComments;
    }

}
