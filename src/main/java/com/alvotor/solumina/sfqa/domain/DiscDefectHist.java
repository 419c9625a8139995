/*
 * Holds one history record of a defect: four hist fields about the record itself, plus a flat copy
 * of a defect's values. The key parts discId, discLineNo and defectType are separate plain fields
 * rather than a DiscDefectId, and the process type is a String rather than a ProcessTypeDef. An
 * object can be built with only the hist fields, with everything except processType, or empty and
 * filled by setters. No method derives or checks any value.
 */
package com.alvotor.solumina.sfqa.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The class does not override equals or hashCode, so two records with identical values are still
 * unequal unless they are the same object.
 */
public class DiscDefectHist implements java.io.Serializable
{

   private BigDecimal histId;

   private String histUserid;

   private Date histTimeStamp;

   private String histAction;

   private String discId;

   private BigDecimal discLineNo;

   private String defectType;

   /**
    * A plain String, whereas DiscDefect refers to a ProcessTypeDef object; nothing in this class
    * converts one into the other.
    */
   private String processType;

   private String updtUserid;

   private Date timeStamp;

   private String lastAction;

   private BigDecimal defectCount;

   public DiscDefectHist()
   {
      // Default Constructor
   }

   /**
    * Sets only the four hist fields; every defect value, including discId, defectType and
    * defectCount, stays null until its setter is called.
    */
   public DiscDefectHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction)
   {
      this.histId = histId;
      this.histUserid = histUserid;
      this.histTimeStamp = histTimeStamp;
      this.histAction = histAction;
   }

   /**
    * Copies every defect value except processType, which has no parameter here and stays null
    * unless setProcessType is called afterwards.
    */
   public DiscDefectHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String discId,
         BigDecimal discLineNo, String defectType, String updtUserid, Date timeStamp, String lastAction,
         BigDecimal defectCount)
   {
      this.histId = histId;
      this.histUserid = histUserid;
      this.histTimeStamp = histTimeStamp;
      this.histAction = histAction;
      this.discId = discId;
      this.discLineNo = discLineNo;
      this.defectType = defectType;
      this.updtUserid = updtUserid;
      this.timeStamp = timeStamp;
      this.lastAction = lastAction;
      this.defectCount = defectCount;
   }

   public BigDecimal getHistId()
   {
      return this.histId;
   }

   public void setHistId(BigDecimal histId)
   {
      this.histId = histId;
   }

   public String getHistUserid()
   {
      return this.histUserid;
   }

   public void setHistUserid(String histUserid)
   {
      this.histUserid = histUserid;
   }

   /**
    * Returns the stored Date itself, so a caller that changes it also changes this record's hist
    * time.
    */
   public Date getHistTimeStamp()
   {
      return this.histTimeStamp;
   }

   public void setHistTimeStamp(Date histTimeStamp)
   {
      this.histTimeStamp = histTimeStamp;
   }

   public String getHistAction()
   {
      return this.histAction;
   }

   public void setHistAction(String histAction)
   {
      this.histAction = histAction;
   }

   public String getDiscId()
   {
      return this.discId;
   }

   public void setDiscId(String discId)
   {
      this.discId = discId;
   }

   /**
    * BigDecimal values keep their scale, so a line number of 1 and one of 1.0 are different under
    * equals and equal only under compareTo.
    */
   public BigDecimal getDiscLineNo()
   {
      return this.discLineNo;
   }

   public void setDiscLineNo(BigDecimal discLineNo)
   {
      this.discLineNo = discLineNo;
   }

   public String getDefectType()
   {
      return this.defectType;
   }

   public void setDefectType(String defectType)
   {
      this.defectType = defectType;
   }

   public String getProcessType()
   {
      return this.processType;
   }

   public void setProcessType(String processType)
   {
      this.processType = processType;
   }

   public String getUpdtUserid()
   {
      return this.updtUserid;
   }

   public void setUpdtUserid(String updtUserid)
   {
      this.updtUserid = updtUserid;
   }

   public Date getTimeStamp()
   {
      return this.timeStamp;
   }

   public void setTimeStamp(Date timeStamp)
   {
      this.timeStamp = timeStamp;
   }

   public String getLastAction()
   {
      return this.lastAction;
   }

   public void setLastAction(String lastAction)
   {
      this.lastAction = lastAction;
   }

   public BigDecimal getDefectCount()
   {
      return this.defectCount;
   }

   public void setDefectCount(BigDecimal defectCount)
   {
      this.defectCount = defectCount;
   }

}
