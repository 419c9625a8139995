/*
 * Models a message record that can point at two other messages, an original one and a parent one,
 * and holds the inverse sets of messages that point back at it through either link. It also
 * carries a task and an operation description, the sending queue and user, status, priority, reply
 * and hold flags, a subject, a CLOB body, a document type, and many generic user-defined slots of
 * text, number, date and character type. Every member is a plain property. No method validates a
 * value or keeps the two sides of a link in step.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfwid.domain.OperDesc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Comm implements Serializable {
	// Fields    
     private String commId;
     /**
      * Points at the message this one derives from, and the matching inverse set is
      * commsForOrigCommId on that other object.
      */
     private Comm commByOrigCommId;
     /**
      * Points at the parent message, and the parent lists its children in its own
      * commsForParentCommId.
      */
     private Comm commByParentCommId;
     private Task task;
     /**
      * Held beside task, and nothing here requires either to be set, so both may be null.
      */
     private OperDesc operDesc;     
     private String commStatus;
     private String fromQueue;
     private String fromUserid;
     /**
      * Boolean objects, so the reply and hold flags each allow null besides true and false, and
      * unboxing null throws NullPointerException.
      */
     private Boolean replyFlag;
     private String updtUserid;
     private Date timeStamp;
     private String subject;
     private String lastAction;
     private String priority;
     /**
      * The body is a java.sql.Clob rather than a String, so its content is read through Clob
      * methods such as getSubString or getCharacterStream, which can throw SQLException.
      */
     private Clob text;
     private Boolean holdFlag;
     /**
      * Fifteen generic text slots that have no fixed meaning in this class; they and the number,
      * date, flag and further text slots below are stored and returned unchanged.
      */
     private String ucfCommVch1;
     private String ucfCommVch2;
     private String ucfCommVch3;
     private String ucfCommVch4;
     private String ucfCommVch5;
     private String ucfCommVch6;
     private String ucfCommVch7;
     private String ucfCommVch8;
     private String ucfCommVch9;
     private String ucfCommVch10;
     private String ucfCommVch11;
     private String ucfCommVch12;
     private String ucfCommVch13;
     private String ucfCommVch14;
     private String ucfCommVch15;
     /**
      * Numeric slots use BigDecimal, which keeps each value's scale, so for example 1.10 and 1.1
      * are unequal under equals but equal under compareTo.
      */
     private BigDecimal ucfCommNum1;
     private BigDecimal ucfCommNum2;
     private BigDecimal ucfCommNum3;
     private BigDecimal ucfCommNum4;
     private BigDecimal ucfCommNum5;
     private Date ucfCommDate1;
     private Date ucfCommDate2;
     private Date ucfCommDate3;
     private Date ucfCommDate4;
     private Date ucfCommDate5;
     /**
      * Single-character flags, unlike the Boolean replyFlag and holdFlag, so any character or null
      * can be stored, and no mapping to true or false is done here.
      */
     private Character ucfCommFlag1;
     private Character ucfCommFlag2;
     private Character ucfCommFlag3;
     private Character ucfCommFlag4;
     private Character ucfCommFlag5;
     private String docType;
     /**
      * Raw Set types with no declared element type. Each starts as an empty HashSet, so its getter
      * returns an empty set rather than null until a setter replaces it, possibly with null.
      */
     private Set htrefCommTexts = new HashSet(0);
     private Set commsForOrigCommId = new HashSet(0);
     private Set commRoutings = new HashSet(0);
     private Set commsForParentCommId = new HashSet(0);
     /**
      * Further generic text slots, separate from ucfCommVch1 to ucfCommVch15, each with its own
      * getter and setter.
      */
     private String ucfCommVch2551;
     private String ucfCommVch2552;
     private String ucfCommVch2553;
     private String ucfCommVch40001;
     private String ucfCommVch40002;
    
    // Constructors

    /** default constructor */
    public Comm() {
    }    
    
    // Property accessors
    public String getCommId() {
        return this.commId;
    }
    
    public void setCommId(String commId) {
        this.commId = commId;
    }
    public Comm getCommByOrigCommId() {
        return this.commByOrigCommId;
    }
    
    /**
     * Sets only this side of the link, and comm's commsForOrigCommId is not changed, so code that
     * walks that set sees this message only once it is also added there.
     */
    public void setCommByOrigCommId(Comm comm) {
        this.commByOrigCommId = comm;
    }
    public Comm getCommByParentCommId() {
        return this.commByParentCommId;
    }
    
    /**
     * As with the original link, the parent's commsForParentCommId is left untouched, so the child
     * has to be added to it as a separate step.
     */
    public void setCommByParentCommId(Comm comm) {
        this.commByParentCommId = comm;
    }
    public Task getTask() {
        return this.task;
    }
    
    public void setTask(Task task) {
        this.task = task;
    }
    public OperDesc getOperDesc() {
        return this.operDesc;
    }
    
    public void setOperDesc(OperDesc operDesc) {
        this.operDesc = operDesc;
    }
    public String getCommStatus() {
        return this.commStatus;
    }
    
    public void setCommStatus(String commStatus) {
        this.commStatus = commStatus;
    }
    public String getFromQueue() {
        return this.fromQueue;
    }
    
    public void setFromQueue(String fromQueue) {
        this.fromQueue = fromQueue;
    }
    public String getFromUserid() {
        return this.fromUserid;
    }
    
    public void setFromUserid(String fromUserid) {
        this.fromUserid = fromUserid;
    }
    public Boolean getReplyFlag() {
        return this.replyFlag;
    }
    
    public void setReplyFlag(Boolean replyFlag) {
        this.replyFlag = replyFlag;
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
    
    /**
     * Keeps the caller's Date object itself, not a copy, so changing that Date later also changes
     * this message's timeStamp.
     */
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }
    public String getSubject() {
        return this.subject;
    }
    
    public void setSubject(String subject) {
        this.subject = subject;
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
    public Clob getText() {
        return this.text;
    }
    
    /**
     * Stores the Clob reference without reading it, so the content is fetched only when a caller
     * reads from the returned Clob.
     */
    public void setText(Clob text) {
        this.text = text;
    }
    public Boolean getHoldFlag() {
        return this.holdFlag;
    }
    
    public void setHoldFlag(Boolean holdFlag) {
        this.holdFlag = holdFlag;
    }
    public String getUcfCommVch1() {
        return this.ucfCommVch1;
    }
    
    public void setUcfCommVch1(String ucfCommVch1) {
        this.ucfCommVch1 = ucfCommVch1;
    }
    public String getUcfCommVch2() {
        return this.ucfCommVch2;
    }
    
    public void setUcfCommVch2(String ucfCommVch2) {
        this.ucfCommVch2 = ucfCommVch2;
    }
    public String getUcfCommVch3() {
        return this.ucfCommVch3;
    }
    
    public void setUcfCommVch3(String ucfCommVch3) {
        this.ucfCommVch3 = ucfCommVch3;
    }
    public String getUcfCommVch4() {
        return this.ucfCommVch4;
    }
    
    public void setUcfCommVch4(String ucfCommVch4) {
        this.ucfCommVch4 = ucfCommVch4;
    }
    public String getUcfCommVch5() {
        return this.ucfCommVch5;
    }
    
    public void setUcfCommVch5(String ucfCommVch5) {
        this.ucfCommVch5 = ucfCommVch5;
    }
    public String getUcfCommVch6() {
        return this.ucfCommVch6;
    }
    
    public void setUcfCommVch6(String ucfCommVch6) {
        this.ucfCommVch6 = ucfCommVch6;
    }
    public String getUcfCommVch7() {
        return this.ucfCommVch7;
    }
    
    public void setUcfCommVch7(String ucfCommVch7) {
        this.ucfCommVch7 = ucfCommVch7;
    }
    public String getUcfCommVch8() {
        return this.ucfCommVch8;
    }
    
    public void setUcfCommVch8(String ucfCommVch8) {
        this.ucfCommVch8 = ucfCommVch8;
    }
    public String getUcfCommVch9() {
        return this.ucfCommVch9;
    }
    
    public void setUcfCommVch9(String ucfCommVch9) {
        this.ucfCommVch9 = ucfCommVch9;
    }
    public String getUcfCommVch10() {
        return this.ucfCommVch10;
    }
    
    public void setUcfCommVch10(String ucfCommVch10) {
        this.ucfCommVch10 = ucfCommVch10;
    }
    public String getUcfCommVch11() {
        return this.ucfCommVch11;
    }
    
    public void setUcfCommVch11(String ucfCommVch11) {
        this.ucfCommVch11 = ucfCommVch11;
    }
    public String getUcfCommVch12() {
        return this.ucfCommVch12;
    }
    
    public void setUcfCommVch12(String ucfCommVch12) {
        this.ucfCommVch12 = ucfCommVch12;
    }
    public String getUcfCommVch13() {
        return this.ucfCommVch13;
    }
    
    public void setUcfCommVch13(String ucfCommVch13) {
        this.ucfCommVch13 = ucfCommVch13;
    }
    public String getUcfCommVch14() {
        return this.ucfCommVch14;
    }
    
    public void setUcfCommVch14(String ucfCommVch14) {
        this.ucfCommVch14 = ucfCommVch14;
    }
    public String getUcfCommVch15() {
        return this.ucfCommVch15;
    }
    
    public void setUcfCommVch15(String ucfCommVch15) {
        this.ucfCommVch15 = ucfCommVch15;
    }
    public BigDecimal getUcfCommNum1() {
        return this.ucfCommNum1;
    }
    
    public void setUcfCommNum1(BigDecimal ucfCommNum1) {
        this.ucfCommNum1 = ucfCommNum1;
    }
    public BigDecimal getUcfCommNum2() {
        return this.ucfCommNum2;
    }
    
    public void setUcfCommNum2(BigDecimal ucfCommNum2) {
        this.ucfCommNum2 = ucfCommNum2;
    }
    public BigDecimal getUcfCommNum3() {
        return this.ucfCommNum3;
    }
    
    public void setUcfCommNum3(BigDecimal ucfCommNum3) {
        this.ucfCommNum3 = ucfCommNum3;
    }
    public BigDecimal getUcfCommNum4() {
        return this.ucfCommNum4;
    }
    
    public void setUcfCommNum4(BigDecimal ucfCommNum4) {
        this.ucfCommNum4 = ucfCommNum4;
    }
    public BigDecimal getUcfCommNum5() {
        return this.ucfCommNum5;
    }
    
    public void setUcfCommNum5(BigDecimal ucfCommNum5) {
        this.ucfCommNum5 = ucfCommNum5;
    }
    public Date getUcfCommDate1() {
        return this.ucfCommDate1;
    }
    
    public void setUcfCommDate1(Date ucfCommDate1) {
        this.ucfCommDate1 = ucfCommDate1;
    }
    public Date getUcfCommDate2() {
        return this.ucfCommDate2;
    }
    
    public void setUcfCommDate2(Date ucfCommDate2) {
        this.ucfCommDate2 = ucfCommDate2;
    }
    public Date getUcfCommDate3() {
        return this.ucfCommDate3;
    }
    
    public void setUcfCommDate3(Date ucfCommDate3) {
        this.ucfCommDate3 = ucfCommDate3;
    }
    public Date getUcfCommDate4() {
        return this.ucfCommDate4;
    }
    
    public void setUcfCommDate4(Date ucfCommDate4) {
        this.ucfCommDate4 = ucfCommDate4;
    }
    public Date getUcfCommDate5() {
        return this.ucfCommDate5;
    }
    
    public void setUcfCommDate5(Date ucfCommDate5) {
        this.ucfCommDate5 = ucfCommDate5;
    }
    public Character getUcfCommFlag1() {
        return this.ucfCommFlag1;
    }
    
    public void setUcfCommFlag1(Character ucfCommFlag1) {
        this.ucfCommFlag1 = ucfCommFlag1;
    }
    public Character getUcfCommFlag2() {
        return this.ucfCommFlag2;
    }
    
    public void setUcfCommFlag2(Character ucfCommFlag2) {
        this.ucfCommFlag2 = ucfCommFlag2;
    }
    public Character getUcfCommFlag3() {
        return this.ucfCommFlag3;
    }
    
    public void setUcfCommFlag3(Character ucfCommFlag3) {
        this.ucfCommFlag3 = ucfCommFlag3;
    }
    public Character getUcfCommFlag4() {
        return this.ucfCommFlag4;
    }
    
    public void setUcfCommFlag4(Character ucfCommFlag4) {
        this.ucfCommFlag4 = ucfCommFlag4;
    }
    public Character getUcfCommFlag5() {
        return this.ucfCommFlag5;
    }
    
    public void setUcfCommFlag5(Character ucfCommFlag5) {
        this.ucfCommFlag5 = ucfCommFlag5;
    }
    
    public String getDocType() {
		return docType;
	}
    
	public void setDocType(String docType) {
		this.docType = docType;
	}
    /**
     * Returns the live set, not a copy, so adding to or removing from it changes this message's
     * collection directly.
     */
    public Set getHtrefCommTexts() {
        return this.htrefCommTexts;
    }
    
    public void setHtrefCommTexts(Set htrefCommTexts) {
        this.htrefCommTexts = htrefCommTexts;
    }
    public Set getCommsForOrigCommId() {
        return this.commsForOrigCommId;
    }
    
    /**
     * Replaces the whole set reference, and the commByOrigCommId of the messages in the new set is
     * not changed to point here.
     */
    public void setCommsForOrigCommId(Set comms) {
        commsForOrigCommId = comms;
    }
    public Set getCommRoutings() {
        return this.commRoutings;
    }
    
    /**
     * Replaces the routing set as a whole rather than merging its contents into the existing set.
     */
    public void setCommRoutings(Set commRoutings) {
        this.commRoutings = commRoutings;
    }
    public Set getCommsForParentCommId() {
        return this.commsForParentCommId;
    }
    
    /**
     * Like setCommsForOrigCommId, this swaps the set but does not set commByParentCommId on its
     * members.
     */
    public void setCommsForParentCommId(Set comms) {
        this.commsForParentCommId = comms;
    }

	/**
	 * Like the other generic text slots, each of these accessors reads or writes one field with no
	 * length or format check.
	 */
	public String getUcfCommVch2551() {
		return ucfCommVch2551;
	}

	public void setUcfCommVch2551(String ucfCommVch2551) {
		this.ucfCommVch2551 = ucfCommVch2551;
	}

	public String getUcfCommVch2552() {
		return ucfCommVch2552;
	}

	public void setUcfCommVch2552(String ucfCommVch2552) {
		this.ucfCommVch2552 = ucfCommVch2552;
	}

	public String getUcfCommVch2553() {
		return ucfCommVch2553;
	}

	public void setUcfCommVch2553(String ucfCommVch2553) {
		this.ucfCommVch2553 = ucfCommVch2553;
	}

	public String getUcfCommVch40001() {
		return ucfCommVch40001;
	}

	public void setUcfCommVch40001(String ucfCommVch40001) {
		this.ucfCommVch40001 = ucfCommVch40001;
	}

	public String getUcfCommVch40002() {
		return ucfCommVch40002;
	}

	public void setUcfCommVch40002(String ucfCommVch40002) {
		this.ucfCommVch40002 = ucfCommVch40002;
	}

}
