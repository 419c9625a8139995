/*
 * Holds one record that links an HtrefOperTextId key to an OperationText, an optional
 * HtrefBlockidDef, a referenced object (id, type and name), three URL strings, and who last
 * changed it, when and by which action. It is a plain mutable bean with one-field getters and
 * setters and no validation. Unlike the disc text records, both constructors accept the related
 * text object, so operationText can be set at construction. Fields a constructor leaves out stay
 * null. It is Serializable, so any non-null field value must also be serializable, and without
 * equals or hashCode its instances compare by identity.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfpl.domain.OperationText;

import java.util.Date;

public class HtrefOperText implements java.io.Serializable {

   /**
    * Composite key object; value equality lives there, not in this class.
    */
   private HtrefOperTextId id;
   private HtrefBlockidDef htrefBlockidDef;
   /**
    * Set by both constructors as well as by setOperationText.
    */
   private OperationText operationText;
   private String objectId;
   private String objectType;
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

   public HtrefOperText() {
   }

   /**
    * Shorter form: leaves htrefBlockidDef, lastAction and the URL fields null. It takes objectId
    * before objectType, the reverse of the disc text constructors, and since both are String a
    * swapped call still compiles.
    */
   public HtrefOperText(HtrefOperTextId id, OperationText operationText,
         String objectId, String objectType, String objectName,
         String updtUserid, Date timeStamp) {
      this.id = id;
      this.operationText = operationText;
      this.objectId = objectId;
      this.objectType = objectType;
      this.objectName = objectName;
      this.updtUserid = updtUserid;
      this.timeStamp = timeStamp;
   }

   /**
    * Full form: sets every field; objectId again comes before objectType.
    */
   public HtrefOperText(HtrefOperTextId id, HtrefBlockidDef htrefBlockidDef,
         OperationText operationText, String objectId, String objectType,
         String objectName, String updtUserid, Date timeStamp,
         String lastAction, String urlPrefix, String urlParams, String urlSuffix) {
      this.id = id;
      this.htrefBlockidDef = htrefBlockidDef;
      this.operationText = operationText;
      this.objectId = objectId;
      this.objectType = objectType;
      this.objectName = objectName;
      this.updtUserid = updtUserid;
      this.timeStamp = timeStamp;
      this.lastAction = lastAction;
      this.urlPrefix = urlPrefix;
      this.urlParams = urlParams;
      this.urlSuffix = urlSuffix;
   }

   public HtrefOperTextId getId() {
      return id;
   }

   public void setId(HtrefOperTextId id) {
      this.id = id;
   }

   public HtrefBlockidDef getHtrefBlockidDef() {
      return htrefBlockidDef;
   }

   public void setHtrefBlockidDef(HtrefBlockidDef htrefBlockidDef) {
      this.htrefBlockidDef = htrefBlockidDef;
   }

   public OperationText getOperationText() {
      return operationText;
   }

   public void setOperationText(OperationText operationText) {
      this.operationText = operationText;
   }

   public String getObjectId() {
      return objectId;
   }

   public void setObjectId(String objectId) {
      this.objectId = objectId;
   }

   public String getObjectType() {
      return objectType;
   }

   public void setObjectType(String objectType) {
      this.objectType = objectType;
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
