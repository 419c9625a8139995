/*
 * Stores one flat history row for a text record. It holds a BigDecimal history id and the user,
 * time and action of the history entry. It then holds copies of the text record's own values (disc
 * id, text type, line number, audit fields, Clob text and block id) as plain fields rather than as
 * a key object or a linked entity. There is no equals or hashCode override, so two rows compare by
 * identity.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;

public class DiscItemTextHist implements Serializable {

   /**
    * Kept as a BigDecimal rather than a primitive, so it can be null, as the no-argument
    * constructor leaves it.
    */
   private BigDecimal histId;
   private String histUserid;
   private Date histTimeStamp;
   private String histAction;
   private String discId;
   private String textType;
   private String updtUserid;
   private Date timeStamp;
   private String lastAction;
   /**
    * The Clob reference is stored and returned as given, and this class never reads or copies its
    * content.
    */
   private Clob text;
   private BigDecimal discLineNo;
   private String blockId;

   public DiscItemTextHist() {
   }

	/**
	 * Fills only the four history fields and leaves every copied text value null.
	 */
	public DiscItemTextHist (BigDecimal histId
						,String histUserid
						,Date histTimeStamp
						,String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	 }

	/**
	 * Sets every field except blockId, which stays null until setBlockId is called. discLineNo is
	 * the last parameter, after text, not next to discId, so positional callers must follow this
	 * order.
	 */
	public DiscItemTextHist (BigDecimal histId
						,String histUserid
						,Date histTimeStamp
						,String histAction
						,String discId
						,String textType
						,String updtUserid
						,Date timeStamp
						,String lastAction
						,Clob text
						,BigDecimal discLineNo) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.discId = discId;
		this.textType = textType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.text = text;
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

   public Clob getText() {
       return text;
   }
   
   public void setText(Clob text) {
       this.text = text;
   }

   public BigDecimal getDiscLineNo() {
       return discLineNo;
   }
   
   public void setDiscLineNo(BigDecimal discLineNo) {
       this.discLineNo = discLineNo;
   }

   public String getBlockId() {
       return blockId;
   }
   
   public void setBlockId(String blockId) {
       this.blockId = blockId;
   }


}
