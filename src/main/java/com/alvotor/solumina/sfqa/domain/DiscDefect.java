/*
 * Holds one defect entry, keyed by a DiscDefectId that combines a disc id, a line number and a
 * defect type, together with the DiscItem it belongs to, an optional ProcessTypeDef, update audit
 * fields and a BigDecimal count. Callers either build it empty and fill it through setters or use
 * the six-argument constructor; every accessor reads or replaces a field directly, with no checks
 * or derived values.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sffnd.domain.ProcessTypeDef;

import java.math.BigDecimal;
import java.util.Date;

public class DiscDefect implements java.io.Serializable
{

   private DiscDefectId id;

   private DiscItem discItem;

   private ProcessTypeDef processTypeDef;

   private String updtUserid;

   private Date timeStamp;

   private String lastAction;

   private BigDecimal defectCount;

   public DiscDefect()
   {
      // Default Constructor
   }

   /**
    * There is no ProcessTypeDef parameter, so an object built here keeps a null processTypeDef
    * until setProcessTypeDef is called; all other arguments are stored as given, nulls included.
    */
   public DiscDefect(DiscDefectId id, DiscItem discItem, String updtUserid, Date timeStamp, String lastAction,
         BigDecimal defectCount)
   {
      this.id = id;
      this.discItem = discItem;
      this.updtUserid = updtUserid;
      this.timeStamp = timeStamp;
      this.lastAction = lastAction;
      this.defectCount = defectCount;
   }

   public DiscDefectId getId()
   {
      return this.id;
   }

   public void setId(DiscDefectId id)
   {
      this.id = id;
   }

   public DiscItem getDiscItem()
   {
      return this.discItem;
   }

   public void setDiscItem(DiscItem discItem)
   {
      this.discItem = discItem;
   }

   public ProcessTypeDef getProcessTypeDef()
   {
      return this.processTypeDef;
   }

   public void setProcessTypeDef(ProcessTypeDef processTypeDef)
   {
      this.processTypeDef = processTypeDef;
   }

   public String getUpdtUserid()
   {
      return this.updtUserid;
   }

   public void setUpdtUserid(String updtUserid)
   {
      this.updtUserid = updtUserid;
   }

   /**
    * Returns the stored Date itself, not a copy, so changing the returned object also changes this
    * defect's time stamp.
    */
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
