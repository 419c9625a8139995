/*
 * Stores one flat history row for a text value record. It holds a BigDecimal history id and the
 * user, time and action of the history entry. It then holds copies of the value record's fields
 * (disc id, text type, tag, svvalue, refId, objectId, audit values and line number) as plain
 * fields. It has no key object, no link to another entity, and no text body, unlike
 * DiscItemTextHist. There is no equals or hashCode override, so two rows compare by identity.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DiscItemTextSvHist implements Serializable {

   /**
    * Any value the caller supplies is stored without check, including the null the no-argument
    * constructor leaves.
    */
   private BigDecimal histId;
   private String histUserid;
   private Date histTimeStamp;
   private String histAction;
   private String discId;
   private String textType;
   private String tag;
   private String svvalue;
   private String refId;
   private String objectId;
   private String updtUserid;
   private Date timeStamp;
   private String lastAction;
   /**
    * Declared and set last, and kept as a BigDecimal so it can be null, as it is after the
    * four-argument constructor.
    */
   private BigDecimal discLineNo;


   public DiscItemTextSvHist() {
   }

	/**
	 * Fills just the four history fields, leaving every copied value null.
	 */
	public DiscItemTextSvHist (BigDecimal histId
						,String histUserid
						,Date histTimeStamp
						,String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	 }

	/**
	 * discLineNo is the last parameter, after lastAction, not beside discId as in the key classes.
	 * A positional call built in key order (disc id, line number, text type, tag) would shift
	 * values into the wrong fields.
	 */
	public DiscItemTextSvHist (BigDecimal histId
						,String histUserid
						,Date histTimeStamp
						,String histAction
						,String discId
						,String textType
						,String tag
						,String svvalue
						,String refId
						,String objectId
						,String updtUserid
						,Date timeStamp
						,String lastAction
						,BigDecimal discLineNo) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.discId = discId;
		this.textType = textType;
		this.tag = tag;
		this.svvalue = svvalue;
		this.refId = refId;
		this.objectId = objectId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.discLineNo = discLineNo;
	 }


   public BigDecimal getHistId() {
       return histId;
   }
   
   public void setHistId(BigDecimal histId) {
       this.histId = histId;
   }

   public String getHistUserid() {
       return histUserid;
   }
   
   public void setHistUserid(String histUserid) {
       this.histUserid = histUserid;
   }

   public Date getHistTimeStamp() {
       return histTimeStamp;
   }
   
   public void setHistTimeStamp(Date histTimeStamp) {
       this.histTimeStamp = histTimeStamp;
   }

   public String getHistAction() {
       return histAction;
   }
   
   public void setHistAction(String histAction) {
       this.histAction = histAction;
   }

   public String getDiscId() {
       return discId;
   }
   
   public void setDiscId(String discId) {
       this.discId = discId;
   }

   public String getTextType() {
       return textType;
   }
   
   public void setTextType(String textType) {
       this.textType = textType;
   }

   public String getTag() {
       return tag;
   }
   
   public void setTag(String tag) {
       this.tag = tag;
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

   public BigDecimal getDiscLineNo() {
       return discLineNo;
   }
   
   public void setDiscLineNo(BigDecimal discLineNo) {
       this.discLineNo = discLineNo;
   }


}
