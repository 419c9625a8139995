/*
 * Holds one record that links an HtrefDiscTextId key to a referenced object (type, id and name),
 * an optional HtrefBlockidDef and DiscText, three URL strings, and who last changed it, when and
 * by which action. It is a plain mutable bean whose getters and setters touch one field each, with
 * no validation or derived values. The two constructors fill different subsets of fields, and
 * omitted fields stay null until a setter runs. It is Serializable, so any non-null field value
 * must also be serializable, and it has no equals or hashCode, so instances compare by identity.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfqa.domain.DiscText;

import java.util.Date;

public class HtrefDiscText implements java.io.Serializable {

   private HtrefDiscTextId id;
   /**
    * Assigned only through setDiscText; neither constructor takes it, so it is null after
    * construction.
    */
   private DiscText discText;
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

   public HtrefDiscText() {
   }

   /**
    * Shorter form: unlike the shorter HtrefDiscItemText constructor, it takes no lastAction, so
    * that field stays null along with htrefBlockidDef, discText and the URL fields.
    */
   public HtrefDiscText(HtrefDiscTextId id, String objectType, String objectId,
         String objectName, String updtUserid, Date timeStamp) {
      this.id = id;
      this.objectType = objectType;
      this.objectId = objectId;
      this.objectName = objectName;
      this.updtUserid = updtUserid;
      this.timeStamp = timeStamp;
   }

   /**
    * Full form: sets every field except discText.
    */
   public HtrefDiscText(HtrefDiscTextId id, HtrefBlockidDef htrefBlockidDef,
         String objectType, String objectId, String objectName,
         String updtUserid, Date timeStamp, String lastAction,
         String urlPrefix, String urlParams, String urlSuffix) {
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

   public HtrefDiscTextId getId() {
      return id;
   }

   public void setId(HtrefDiscTextId id) {
      this.id = id;
   }

   public DiscText getDiscText() {
      return discText;
   }

   public void setDiscText(DiscText discText) {
      this.discText = discText;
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
