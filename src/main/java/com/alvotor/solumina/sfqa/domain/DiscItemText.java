/*
 * Holds one text record tied to a DiscItemTextId key and a DiscItem. It also carries audit values
 * (updtUserid, timeStamp, lastAction), a Clob body, a block id and two raw Set collections. Both
 * constructors set the key, the DiscItem and the audit values, and only the longer one also takes
 * the text and both sets. Neither constructor takes blockId, so it is set only through setBlockId.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.sql.Clob;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class DiscItemText implements Serializable {

   private DiscItemTextId id;
   private DiscItem discItem;
   private String updtUserid;
   private Date timeStamp;
   private String lastAction;
   private Clob text;
   private String blockId;
   /**
    * Starts as an empty HashSet, so a record built by the no-argument or five-argument constructor
    * returns an empty set rather than null. The raw Set type puts no check on what its elements
    * are.
    */
   private Set discItemTextSubvars = new HashSet(0);
   private Set htrefDiscItemTexts = new HashSet(0);

   public DiscItemText() {
   }

	public DiscItemText (DiscItemTextId id
						,DiscItem discItem
						,String updtUserid
						,Date timeStamp
						,String lastAction) {
		this.id = id;
		this.discItem = discItem;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	 }

	/**
	 * Replaces both default sets with the ones passed in, so passing null here makes the matching
	 * getter return null.
	 */
	public DiscItemText (DiscItemTextId id
						,DiscItem discItem
						,String updtUserid
						,Date timeStamp
						,String lastAction
						,Clob text
						,Set discItemTextSubvars
						,Set htrefDiscItemTexts) {
		this.id = id;
		this.discItem = discItem;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.text = text;
		this.discItemTextSubvars = discItemTextSubvars;
		this.htrefDiscItemTexts = htrefDiscItemTexts;
	 }


   public DiscItemTextId getId() {
       return id;
   }
   
   public void setId(DiscItemTextId id) {
       this.id = id;
   }

   public DiscItem getDiscItem() {
       return discItem;
   }
   
   public void setDiscItem(DiscItem discItem) {
       this.discItem = discItem;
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

   public String getBlockId() {
       return blockId;
   }
   
   public void setBlockId(String blockId) {
       this.blockId = blockId;
   }

   /**
    * Returns the stored set itself, not a copy, so adding to or removing from it changes this
    * record's contents directly.
    */
   public Set getDiscItemTextSubvars() {
       return discItemTextSubvars;
   }
   
   public void setDiscItemTextSubvars(Set discItemTextSubvars) {
       this.discItemTextSubvars = discItemTextSubvars;
   }

   public Set getHtrefDiscItemTexts() {
       return htrefDiscItemTexts;
   }
   
   public void setHtrefDiscItemTexts(Set htrefDiscItemTexts) {
       this.htrefDiscItemTexts = htrefDiscItemTexts;
   }


}
