/*
 * Holds one record that links an HtrefDiscItemTextId key to a referenced object (type, id and
 * name), an optional HtrefBlockidDef and DiscItemText, three URL strings, and who last changed it,
 * when and by which action. It is a plain mutable bean: every getter and setter reads or writes
 * one field directly, with no checks, defaults or derived values. The two constructors fill
 * different subsets of fields, and anything they leave out stays null until a setter runs. Because
 * the class is Serializable, any non-null field value must also be serializable when an instance
 * is written. It defines no equals or hashCode, so instances compare by identity.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfqa.domain.DiscItemText;

import java.util.Date;

public class HtrefDiscItemText implements java.io.Serializable {

   /**
    * Composite key object; its equals and hashCode compare field values, while this class keeps
    * Object identity.
    */
   private HtrefDiscItemTextId id;
   /**
    * Assigned only through setDiscItemText; neither constructor takes it, so it is null after
    * construction.
    */
   private DiscItemText discItemText;
   private HtrefBlockidDef htrefBlockidDef;
   private String objectType;
   private String objectId;
   private String objectName;
   private String updtUserid;
   private Date timeStamp;
   private String lastAction;
   /**
    * The URL is kept as three separate strings; nothing here joins, encodes or validates them.
    */
   private String urlPrefix;
   private String urlParams;
   private String urlSuffix;

   public HtrefDiscItemText() {
   }

   /**
    * Shorter form: leaves htrefBlockidDef, discItemText and the three URL fields null.
    */
   public HtrefDiscItemText(HtrefDiscItemTextId id, String objectType,
         String objectId, String objectName, String updtUserid, Date timeStamp,
         String lastAction) {
      this.id = id;
      this.objectType = objectType;
      this.objectId = objectId;
      this.objectName = objectName;
      this.updtUserid = updtUserid;
      this.timeStamp = timeStamp;
      this.lastAction = lastAction;
   }

   /**
    * Full form: sets every field except discItemText, which still needs setDiscItemText.
    */
   public HtrefDiscItemText(HtrefDiscItemTextId id,
         HtrefBlockidDef htrefBlockidDef, String objectType, String objectId,
         String objectName, String updtUserid, Date timeStamp,
         String lastAction, String urlPrefix, String urlParams, String urlSuffix) {
      this.id = id;
      this.htrefBlockidDef = htrefBlockidDef;
      this.objectType = objectType;
      this.objectId = objectId;
      this.objectName = objectName;
      this.updtUserid = updtUserid;
      this.timeStamp = timeStamp;
      this.lastAction = lastAction;
      this.urlPrefix = urlPrefix;
      this.urlParams = urlParams;
      this.urlSuffix = urlSuffix;
   }

   public HtrefDiscItemTextId getId() {
      return id;
   }

   public void setId(HtrefDiscItemTextId id) {
      this.id = id;
   }

   public DiscItemText getDiscItemText() {
      return discItemText;
   }

   public void setDiscItemText(DiscItemText discItemText) {
      this.discItemText = discItemText;
   }

   public HtrefBlockidDef getHtrefBlockidDef() {
      return htrefBlockidDef;
   }

   public void setHtrefBlockidDef(HtrefBlockidDef htrefBlockidDef) {
      this.htrefBlockidDef = htrefBlockidDef;
   }

   public String getObjectType() {
      return objectType;
   }

   public void setObjectType(String objectType) {
      this.objectType = objectType;
   }

   public String getObjectId() {
      return objectId;
   }

   public void setObjectId(String objectId) {
      this.objectId = objectId;
   }

   public String getObjectName() {
      return objectName;
   }

   public void setObjectName(String objectName) {
      this.objectName = objectName;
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

   public String getUrlPrefix() {
      return urlPrefix;
   }

   public void setUrlPrefix(String urlPrefix) {
      this.urlPrefix = urlPrefix;
   }

   public String getUrlParams() {
      return urlParams;
   }

   public void setUrlParams(String urlParams) {
      this.urlParams = urlParams;
   }

   public String getUrlSuffix() {
      return urlSuffix;
   }

   public void setUrlSuffix(String urlSuffix) {
      this.urlSuffix = urlSuffix;
   }
}
