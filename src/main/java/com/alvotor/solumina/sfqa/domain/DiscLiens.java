/*
 * Holds one lien record identified by a string lienId and linked to an AsWorkedItem and,
 * optionally, a DiscItem. It also carries lotId, serialId, inhLienId, a status string, start and
 * end dates, lienDiscPersistAuthFlag with authorizationNotes and lienPersistUptoItemId, plus audit
 * values. The five-argument constructor sets only the id, the AsWorkedItem link and the audit
 * values, while the fifteen-argument one sets every field. There is no equals or hashCode
 * override, so two instances with the same lienId are still unequal unless they are the same
 * object.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sfwid.domain.AsWorkedItem;

import java.io.Serializable;
import java.util.Date;

public class DiscLiens implements Serializable {

   private String lienId;
   private AsWorkedItem asWorkedItem;
   private DiscItem discItem;
   private String lotId;
   private String serialId;
   private String inhLienId;
   private String lienStatus;
   /**
    * java.util.Date is mutable and is stored and returned without copying, so a caller that
    * changes a Date it passed in or got back also changes this record. The code enforces no order
    * between lienStartDate and lienEndDate.
    */
   private Date lienStartDate;
   private Date lienEndDate;
   /**
    * Boxed Boolean, so it has three states: true, false, and null when never set, as after the
    * five-argument constructor. Unboxing it into a boolean while it is null throws
    * NullPointerException.
    */
   private Boolean lienDiscPersistAuthFlag;
   private String authorizationNotes;
   private String lienPersistUptoItemId;
   private String updtUserid;
   private Date timeStamp;
   private String lastAction;


   public DiscLiens() {
   }

	/**
	 * Leaves discItem, lotId, serialId, inhLienId, lienStatus, both dates, the flag,
	 * authorizationNotes and lienPersistUptoItemId null.
	 */
	public DiscLiens (String lienId
						,AsWorkedItem asWorkedItem
						,String updtUserid
						,Date timeStamp
						,String lastAction) {
		this.lienId = lienId;
		this.asWorkedItem = asWorkedItem;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	 }

	/**
	 * Parameters follow field declaration order, so a positional call maps each argument to the
	 * field at the same position. Any of them may be null, since nothing here checks them.
	 */
	public DiscLiens (String lienId
						,AsWorkedItem asWorkedItem
						,DiscItem discItem
						,String lotId
						,String serialId
						,String inhLienId
						,String lienStatus
						,Date lienStartDate
						,Date lienEndDate
						,Boolean lienDiscPersistAuthFlag
						,String authorizationNotes
						,String lienPersistUptoItemId
						,String updtUserid
						,Date timeStamp
						,String lastAction) {
		this.lienId = lienId;
		this.asWorkedItem = asWorkedItem;
		this.discItem = discItem;
		this.lotId = lotId;
		this.serialId = serialId;
		this.inhLienId = inhLienId;
		this.lienStatus = lienStatus;
		this.lienStartDate = lienStartDate;
		this.lienEndDate = lienEndDate;
		this.lienDiscPersistAuthFlag = lienDiscPersistAuthFlag;
		this.authorizationNotes = authorizationNotes;
		this.lienPersistUptoItemId = lienPersistUptoItemId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	 }


   public String getLienId() {
       return lienId;
   }
   
   public void setLienId(String lienId) {
       this.lienId = lienId;
   }

   public AsWorkedItem getAsWorkedItem() {
       return asWorkedItem;
   }
   
   public void setAsWorkedItem(AsWorkedItem asWorkedItem) {
       this.asWorkedItem = asWorkedItem;
   }

   public DiscItem getDiscItem() {
       return discItem;
   }
   
   public void setDiscItem(DiscItem discItem) {
       this.discItem = discItem;
   }

   public String getLotId() {
       return lotId;
   }
   
   public void setLotId(String lotId) {
       this.lotId = lotId;
   }

   public String getSerialId() {
       return serialId;
   }
   
   public void setSerialId(String serialId) {
       this.serialId = serialId;
   }

   public String getInhLienId() {
       return inhLienId;
   }
   
   public void setInhLienId(String inhLienId) {
       this.inhLienId = inhLienId;
   }

   public String getLienStatus() {
       return lienStatus;
   }
   
   public void setLienStatus(String lienStatus) {
       this.lienStatus = lienStatus;
   }

   public Date getLienStartDate() {
       return lienStartDate;
   }
   
   public void setLienStartDate(Date lienStartDate) {
       this.lienStartDate = lienStartDate;
   }

   public Date getLienEndDate() {
       return lienEndDate;
   }
   
   public void setLienEndDate(Date lienEndDate) {
       this.lienEndDate = lienEndDate;
   }

   /**
    * Returns the boxed value as stored, which may be null, so callers that test it directly in a
    * condition must handle null first.
    */
   public Boolean getLienDiscPersistAuthFlag() {
       return lienDiscPersistAuthFlag;
   }
   
   public void setLienDiscPersistAuthFlag(Boolean lienDiscPersistAuthFlag) {
       this.lienDiscPersistAuthFlag = lienDiscPersistAuthFlag;
   }

   public String getAuthorizationNotes() {
       return authorizationNotes;
   }
   
   public void setAuthorizationNotes(String authorizationNotes) {
       this.authorizationNotes = authorizationNotes;
   }

   public String getLienPersistUptoItemId() {
       return lienPersistUptoItemId;
   }
   
   public void setLienPersistUptoItemId(String lienPersistUptoItemId) {
       this.lienPersistUptoItemId = lienPersistUptoItemId;
   }

   public String getUpdtUserid() {
       return updtUserid;
   }
   
   public void setUpdtUserid(String updtUserid) {
       this.updtUserid = updtUserid;
   }

   public Date getTimeStamp() {
       return timeStamp;
   }
   
   public void setTimeStamp(Date timeStamp) {
       this.timeStamp = timeStamp;
   }

   public String getLastAction() {
       return lastAction;
   }
   
   public void setLastAction(String lastAction) {
       this.lastAction = lastAction;
   }


}
