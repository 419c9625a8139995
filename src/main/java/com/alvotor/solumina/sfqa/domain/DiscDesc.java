/*
 * Holds one disc header: its id, type, status, title, start date, poNo and poRelease, update audit
 * fields, a block of ucf fields, and three sets that link it to its notifications, items and
 * texts. The class declares no constructor, so it is always built empty through the implicit
 * default constructor and filled by setters. Each getter returns the stored object itself and each
 * setter replaces it without copying or checking. Callers therefore share the same Date and Set
 * objects that the instance holds.
 */
package com.alvotor.solumina.sfqa.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class DiscDesc implements java.io.Serializable
{

   /**
    * Has the same name and type as the discId part of DiscDefectId and the discId of
    * DiscDefectHist; nothing in this class ties those values together.
    */
   private String discId;

   private String discType;

   private String updtUserid;

   private Date timeStamp;

   private String lastAction;

   private String discStatus;

   private String poNo;

   private Date discStartDate;

   private String discTitle;

   /**
    * ucfDiscVch1 to ucfDiscVch15 are fifteen independent String fields. ucfDiscFlag1 is declared
    * between ucfDiscVch3 and ucfDiscVch4, and that declaration order has no effect on behaviour.
    */
   private String ucfDiscVch1;

   private String ucfDiscVch2;

   private String ucfDiscVch3;

   /**
    * The flags are boxed Character rather than char, so null is a possible value distinct from any
    * character, and unboxing a null flag into a char throws NullPointerException.
    */
   private Character ucfDiscFlag1;

   private String ucfDiscVch4;

   private String ucfDiscVch5;

   private String ucfDiscVch6;

   private String ucfDiscVch7;

   private String ucfDiscVch8;

   private String ucfDiscVch9;

   private String ucfDiscVch10;

   private String ucfDiscVch11;

   private String ucfDiscVch12;

   private String ucfDiscVch13;

   private String ucfDiscVch14;

   private String ucfDiscVch15;

   /**
    * The numeric ucf fields are BigDecimal, so equals treats 2 and 2.00 as different values;
    * compareTo treats them as equal.
    */
   private BigDecimal ucfDiscNum1;

   private BigDecimal ucfDiscNum2;

   private BigDecimal ucfDiscNum3;

   private BigDecimal ucfDiscNum4;

   private BigDecimal ucfDiscNum5;

   /**
    * Date is mutable and is stored by reference, so a Date passed to a setter and later changed by
    * the caller changes this field too.
    */
   private Date ucfDiscDate1;

   private Date ucfDiscDate2;

   private Date ucfDiscDate3;

   private Date ucfDiscDate4;

   private Date ucfDiscDate5;

   private Character ucfDiscFlag2;

   private Character ucfDiscFlag3;

   private Character ucfDiscFlag4;

   private Character ucfDiscFlag5;

   private String ucfDiscVch2551;

   private String ucfDiscVch2552;

   private String ucfDiscVch2553;

   /**
    * Like the other String fields, these accept any length and null; no limit is enforced here.
    */
   private String ucfDiscVch40001;
   private String ucfDiscVch40002;
   /**
    * Declared after the ucf fields, with its accessors at the end of the class; only setPoRelease
    * assigns it.
    */
   private String poRelease;

   /**
    * Each set starts as an empty HashSet with initial capacity 0, so a new object returns an empty
    * set rather than null. The sets are raw, so their element types are not checked at compile
    * time.
    */
   private Set discNotifications = new HashSet(0);

   private Set discItems = new HashSet(0);

   private Set discTexts = new HashSet(0);

   public String getDiscId()
   {
      return this.discId;
   }

   public void setDiscId(String discId)
   {
      this.discId = discId;
   }

   public String getDiscType()
   {
      return this.discType;
   }

   public void setDiscType(String discType)
   {
      this.discType = discType;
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
    * Returns the stored Date itself, so changes made through the returned object alter this
    * header's time stamp.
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

   public String getDiscStatus()
   {
      return this.discStatus;
   }

   public void setDiscStatus(String discStatus)
   {
      this.discStatus = discStatus;
   }

   public String getPoNo()
   {
      return this.poNo;
   }

   public void setPoNo(String poNo)
   {
      this.poNo = poNo;
   }

   /**
    * The start date is also shared by reference; to change it without affecting this object, copy
    * the returned Date first.
    */
   public Date getDiscStartDate()
   {
      return this.discStartDate;
   }

   public void setDiscStartDate(Date discStartDate)
   {
      this.discStartDate = discStartDate;
   }

   public String getDiscTitle()
   {
      return this.discTitle;
   }

   public void setDiscTitle(String discTitle)
   {
      this.discTitle = discTitle;
   }

   public String getUcfDiscVch1()
   {
      return this.ucfDiscVch1;
   }

   public void setUcfDiscVch1(String ucfDiscVch1)
   {
      this.ucfDiscVch1 = ucfDiscVch1;
   }

   public String getUcfDiscVch2()
   {
      return this.ucfDiscVch2;
   }

   public void setUcfDiscVch2(String ucfDiscVch2)
   {
      this.ucfDiscVch2 = ucfDiscVch2;
   }

   public String getUcfDiscVch3()
   {
      return this.ucfDiscVch3;
   }

   public void setUcfDiscVch3(String ucfDiscVch3)
   {
      this.ucfDiscVch3 = ucfDiscVch3;
   }

   /**
    * May return null when no flag was set, because the field is a boxed Character with no default
    * value.
    */
   public Character getUcfDiscFlag1()
   {
      return this.ucfDiscFlag1;
   }

   public void setUcfDiscFlag1(Character ucfDiscFlag1)
   {
      this.ucfDiscFlag1 = ucfDiscFlag1;
   }

   public String getUcfDiscVch4()
   {
      return this.ucfDiscVch4;
   }

   public void setUcfDiscVch4(String ucfDiscVch4)
   {
      this.ucfDiscVch4 = ucfDiscVch4;
   }

   public String getUcfDiscVch5()
   {
      return this.ucfDiscVch5;
   }

   public void setUcfDiscVch5(String ucfDiscVch5)
   {
      this.ucfDiscVch5 = ucfDiscVch5;
   }

   public String getUcfDiscVch6()
   {
      return this.ucfDiscVch6;
   }

   public void setUcfDiscVch6(String ucfDiscVch6)
   {
      this.ucfDiscVch6 = ucfDiscVch6;
   }

   public String getUcfDiscVch7()
   {
      return this.ucfDiscVch7;
   }

   public void setUcfDiscVch7(String ucfDiscVch7)
   {
      this.ucfDiscVch7 = ucfDiscVch7;
   }

   public String getUcfDiscVch8()
   {
      return this.ucfDiscVch8;
   }

   public void setUcfDiscVch8(String ucfDiscVch8)
   {
      this.ucfDiscVch8 = ucfDiscVch8;
   }

   public String getUcfDiscVch9()
   {
      return this.ucfDiscVch9;
   }

   public void setUcfDiscVch9(String ucfDiscVch9)
   {
      this.ucfDiscVch9 = ucfDiscVch9;
   }

   public String getUcfDiscVch10()
   {
      return this.ucfDiscVch10;
   }

   public void setUcfDiscVch10(String ucfDiscVch10)
   {
      this.ucfDiscVch10 = ucfDiscVch10;
   }

   public String getUcfDiscVch11()
   {
      return this.ucfDiscVch11;
   }

   public void setUcfDiscVch11(String ucfDiscVch11)
   {
      this.ucfDiscVch11 = ucfDiscVch11;
   }

   public String getUcfDiscVch12()
   {
      return this.ucfDiscVch12;
   }

   public void setUcfDiscVch12(String ucfDiscVch12)
   {
      this.ucfDiscVch12 = ucfDiscVch12;
   }

   public String getUcfDiscVch13()
   {
      return this.ucfDiscVch13;
   }

   public void setUcfDiscVch13(String ucfDiscVch13)
   {
      this.ucfDiscVch13 = ucfDiscVch13;
   }

   public String getUcfDiscVch14()
   {
      return this.ucfDiscVch14;
   }

   public void setUcfDiscVch14(String ucfDiscVch14)
   {
      this.ucfDiscVch14 = ucfDiscVch14;
   }

   public String getUcfDiscVch15()
   {
      return this.ucfDiscVch15;
   }

   public void setUcfDiscVch15(String ucfDiscVch15)
   {
      this.ucfDiscVch15 = ucfDiscVch15;
   }

   public BigDecimal getUcfDiscNum1()
   {
      return this.ucfDiscNum1;
   }

   public void setUcfDiscNum1(BigDecimal ucfDiscNum1)
   {
      this.ucfDiscNum1 = ucfDiscNum1;
   }

   public BigDecimal getUcfDiscNum2()
   {
      return this.ucfDiscNum2;
   }

   public void setUcfDiscNum2(BigDecimal ucfDiscNum2)
   {
      this.ucfDiscNum2 = ucfDiscNum2;
   }

   public BigDecimal getUcfDiscNum3()
   {
      return this.ucfDiscNum3;
   }

   public void setUcfDiscNum3(BigDecimal ucfDiscNum3)
   {
      this.ucfDiscNum3 = ucfDiscNum3;
   }

   public BigDecimal getUcfDiscNum4()
   {
      return this.ucfDiscNum4;
   }

   public void setUcfDiscNum4(BigDecimal ucfDiscNum4)
   {
      this.ucfDiscNum4 = ucfDiscNum4;
   }

   public BigDecimal getUcfDiscNum5()
   {
      return this.ucfDiscNum5;
   }

   public void setUcfDiscNum5(BigDecimal ucfDiscNum5)
   {
      this.ucfDiscNum5 = ucfDiscNum5;
   }

   /**
    * Each ucfDiscDate getter returns the stored Date itself, not a copy.
    */
   public Date getUcfDiscDate1()
   {
      return this.ucfDiscDate1;
   }

   public void setUcfDiscDate1(Date ucfDiscDate1)
   {
      this.ucfDiscDate1 = ucfDiscDate1;
   }

   public Date getUcfDiscDate2()
   {
      return this.ucfDiscDate2;
   }

   public void setUcfDiscDate2(Date ucfDiscDate2)
   {
      this.ucfDiscDate2 = ucfDiscDate2;
   }

   public Date getUcfDiscDate3()
   {
      return this.ucfDiscDate3;
   }

   public void setUcfDiscDate3(Date ucfDiscDate3)
   {
      this.ucfDiscDate3 = ucfDiscDate3;
   }

   public Date getUcfDiscDate4()
   {
      return this.ucfDiscDate4;
   }

   public void setUcfDiscDate4(Date ucfDiscDate4)
   {
      this.ucfDiscDate4 = ucfDiscDate4;
   }

   public Date getUcfDiscDate5()
   {
      return this.ucfDiscDate5;
   }

   public void setUcfDiscDate5(Date ucfDiscDate5)
   {
      this.ucfDiscDate5 = ucfDiscDate5;
   }

   public Character getUcfDiscFlag2()
   {
      return this.ucfDiscFlag2;
   }

   public void setUcfDiscFlag2(Character ucfDiscFlag2)
   {
      this.ucfDiscFlag2 = ucfDiscFlag2;
   }

   public Character getUcfDiscFlag3()
   {
      return this.ucfDiscFlag3;
   }

   public void setUcfDiscFlag3(Character ucfDiscFlag3)
   {
      this.ucfDiscFlag3 = ucfDiscFlag3;
   }

   public Character getUcfDiscFlag4()
   {
      return this.ucfDiscFlag4;
   }

   public void setUcfDiscFlag4(Character ucfDiscFlag4)
   {
      this.ucfDiscFlag4 = ucfDiscFlag4;
   }

   public Character getUcfDiscFlag5()
   {
      return this.ucfDiscFlag5;
   }

   public void setUcfDiscFlag5(Character ucfDiscFlag5)
   {
      this.ucfDiscFlag5 = ucfDiscFlag5;
   }

   public String getUcfDiscVch2551()
   {
      return this.ucfDiscVch2551;
   }

   public void setUcfDiscVch2551(String ucfDiscVch2551)
   {
      this.ucfDiscVch2551 = ucfDiscVch2551;
   }

   public String getUcfDiscVch2552()
   {
      return this.ucfDiscVch2552;
   }

   public void setUcfDiscVch2552(String ucfDiscVch2552)
   {
      this.ucfDiscVch2552 = ucfDiscVch2552;
   }

   public String getUcfDiscVch2553()
   {
      return this.ucfDiscVch2553;
   }

   public void setUcfDiscVch2553(String ucfDiscVch2553)
   {
      this.ucfDiscVch2553 = ucfDiscVch2553;
   }

   public String getUcfDiscVch40001()
   {
      return this.ucfDiscVch40001;
   }

   public void setUcfDiscVch40001(String ucfDiscVch40001)
   {
      this.ucfDiscVch40001 = ucfDiscVch40001;
   }

   public String getUcfDiscVch40002()
   {
      return this.ucfDiscVch40002;
   }

   public void setUcfDiscVch40002(String ucfDiscVch40002)
   {
      this.ucfDiscVch40002 = ucfDiscVch40002;
   }

   /**
    * Returns the live set, so adding or removing elements through it changes this object's
    * notifications directly.
    */
   public Set getDiscNotifications()
   {
      return this.discNotifications;
   }

   /**
    * Replaces the whole set reference and does not touch the elements of either set. Passing null
    * makes the getter return null afterwards.
    */
   public void setDiscNotifications(Set discNotifications)
   {
      this.discNotifications = discNotifications;
   }

   /**
    * Returns the live set; because the set is raw, an object of any type can be added through it.
    */
   public Set getDiscItems()
   {
      return this.discItems;
   }

   /**
    * Replaces the set reference as given. Afterwards the object and the caller hold the same set,
    * so later changes by either are seen by both.
    */
   public void setDiscItems(Set discItems)
   {
      this.discItems = discItems;
   }

   /**
    * Same live-set behaviour as getDiscItems: changes made to the returned set are changes to this
    * object.
    */
   public Set getDiscTexts()
   {
      return this.discTexts;
   }

   /**
    * Replaces the set reference without copying. A null argument leaves the field null instead of
    * an empty set.
    */
   public void setDiscTexts(Set discTexts)
   {
      this.discTexts = discTexts;
   }

   public String getPoRelease()
   {
      return poRelease;
   }

   public void setPoRelease(String poRelease)
   {
      this.poRelease = poRelease;
   }
}
