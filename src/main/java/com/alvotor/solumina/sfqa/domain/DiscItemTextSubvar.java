/*
 * Holds one value row keyed by a DiscItemTextSubvarId and linked back to its owning DiscItemText.
 * It carries the string fields svvalue, refId and objectId, plus audit values. The two-argument
 * constructor sets only the key and the owning text, while the longer one fills every field. There
 * is no equals or hashCode override, so instances compare by identity.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

public class DiscItemTextSubvar implements Serializable {

   private DiscItemTextSubvarId id;
   /**
    * Back-reference to the owning text. setDiscItemText does not touch that DiscItemText's own
    * discItemTextSubvars set, so the caller must keep both sides consistent.
    */
   private DiscItemText discItemText;
   private String svvalue;
   private String refId;
   private String objectId;
   private String updtUserid;
   private Date timeStamp;
   private String lastAction;


   public DiscItemTextSubvar() {
   }

	/**
	 * Leaves svvalue, refId, objectId and all audit fields null.
	 */
	public DiscItemTextSubvar (DiscItemTextSubvarId id
						,DiscItemText discItemText) {
		this.id = id;
		this.discItemText = discItemText;
	 }

	/**
	 * Parameters follow field declaration order, so each argument lands in the field at the same
	 * position.
	 */
	public DiscItemTextSubvar (DiscItemTextSubvarId id
						,DiscItemText discItemText
						,String svvalue
						,String refId
						,String objectId
						,String updtUserid
						,Date timeStamp
						,String lastAction) {
		this.id = id;
		this.discItemText = discItemText;
		this.svvalue = svvalue;
		this.refId = refId;
		this.objectId = objectId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	 }


   public DiscItemTextSubvarId getId() {
       return id;
   }
   
   public void setId(DiscItemTextSubvarId id) {
       this.id = id;
   }

   public DiscItemText getDiscItemText() {
       return discItemText;
   }
   
   public void setDiscItemText(DiscItemText discItemText) {
       this.discItemText = discItemText;
   }

   public String getSvvalue() {
       return svvalue;
   }
   
   public void setSvvalue(String svvalue) {
       this.svvalue = svvalue;
   }

   public String getRefId() {
       return refId;
   }
   
   public void setRefId(String refId) {
       this.refId = refId;
   }

   public String getObjectId() {
       return objectId;
   }
   
   public void setObjectId(String objectId) {
       this.objectId = objectId;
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
