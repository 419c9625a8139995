/*
 * Holds one record that links an HtrefOrderTextId key to an OrderText, optional AlterationDesc and
 * HtrefBlockidDef objects, a referenced object (id, type and name), an altCount number, three URL
 * strings, and who last changed it, when and by which action. It is a plain mutable bean whose
 * getters and setters each touch one field, with no validation, defaults or derived values. The
 * shorter constructor sets the core text link and audit fields, and the full one also sets the
 * alteration, block and URL data. Fields left out stay null until a setter runs. It is
 * Serializable, so any non-null field value must also be serializable, and without equals or
 * hashCode its instances compare by identity.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfwid.domain.AlterationDesc;
import com.alvotor.solumina.sfwid.domain.OrderText;

import java.math.BigDecimal;
import java.util.Date;

public class HtrefOrderText implements java.io.Serializable {

   /**
    * Composite key object; value equality lives there, not in this class.
    */
   private HtrefOrderTextId id;
   /**
    * Set only by the full constructor or setAlterationDesc; null after the shorter constructor.
    */
   private AlterationDesc alterationDesc;
   private HtrefBlockidDef htrefBlockidDef;
   private OrderText orderText;
   private String objectId;
   private String objectType;
   private String objectName;
   private String updtUserid;
   private Date timeStamp;
   private String lastAction;
   /**
    * Has no default and no range check; it stays null unless the full constructor or setAltCount
    * supplies it.
    */
   private BigDecimal altCount;
   /**
    * The URL is kept as three separate strings; nothing here joins, encodes or validates them.
    */
   private String urlPrefix;
   private String urlParams;
   private String urlSuffix;

   public HtrefOrderText() {
   }

   /**
    * Shorter form: sets orderText and lastAction, but leaves alterationDesc, htrefBlockidDef,
    * altCount and the URL fields null. objectId comes before objectType, and both are String, so a
    * swapped call still compiles.
    */
   public HtrefOrderText(HtrefOrderTextId id, OrderText orderText,
         String objectId, String objectType, String objectName,
         String updtUserid, Date timeStamp, String lastAction) {
      this.id = id;
      this.orderText = orderText;
      this.objectId = objectId;
      this.objectType = objectType;
      this.objectName = objectName;
      this.updtUserid = updtUserid;
      this.timeStamp = timeStamp;
      this.lastAction = lastAction;
   }

   /**
    * Full form: sets every field, in the same objectId-before-objectType order.
    */
   public HtrefOrderText(HtrefOrderTextId id, AlterationDesc alterationDesc,
         HtrefBlockidDef htrefBlockidDef, OrderText orderText, String objectId,
         String objectType, String objectName, String updtUserid,
         Date timeStamp, String lastAction, BigDecimal altCount,
         String urlPrefix, String urlParams, String urlSuffix) {
      this.id = id;
      this.alterationDesc = alterationDesc;
      this.htrefBlockidDef = htrefBlockidDef;
      this.orderText = orderText;
      this.objectId = objectId;
      this.objectType = objectType;
      this.objectName = objectName;
      this.updtUserid = updtUserid;
      this.timeStamp = timeStamp;
      this.lastAction = lastAction;
      this.altCount = altCount;
      this.urlPrefix = urlPrefix;
      this.urlParams = urlParams;
      this.urlSuffix = urlSuffix;
   }

   public HtrefOrderTextId getId() {
      return id;
   }

   public void setId(HtrefOrderTextId id) {
      this.id = id;
   }

   public AlterationDesc getAlterationDesc() {
      return alterationDesc;
   }

   public void setAlterationDesc(AlterationDesc alterationDesc) {
      this.alterationDesc = alterationDesc;
   }

   public HtrefBlockidDef getHtrefBlockidDef() {
      return htrefBlockidDef;
   }

   public void setHtrefBlockidDef(HtrefBlockidDef htrefBlockidDef) {
      this.htrefBlockidDef = htrefBlockidDef;
   }

   public OrderText getOrderText() {
      return orderText;
   }

   public void setOrderText(OrderText orderText) {
      this.orderText = orderText;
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

   public BigDecimal getAltCount() {
      return altCount;
   }

   public void setAltCount(BigDecimal altCount) {
      this.altCount = altCount;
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
