/*
 * Read-only view of a user record. It covers name parts, the work department, location, center and
 * user class, shift, payroll and email, audit fields and a block of custom fields. Only getters
 * are declared, so any change must go through the implementing class. getUserField gives a lookup
 * by field name beside the typed getters.
 */
package com.alvotor.solumina.sffnd;

import com.alvotor.solumina.systemadmin.location.WorkCenter;
import com.alvotor.solumina.systemadmin.location.WorkDepartment;
import com.alvotor.solumina.systemadmin.location.WorkLocation;

import java.math.BigDecimal;
import java.util.Date;

public interface UserDefinition
{

  public String getUserid();

  public WorkDepartment getWorkDeptDef();

  public UserClass getUserClassDef();

  public WorkLocation getWorkLocation();

  public WorkCenter getWorkCenter();

  public String getUpdateUserId();

  public Date getUpdateTimeStamp();

  public String getLastAction();

  public Boolean getObsoleteRecordFlag();

  public String getLastName();

  public String getFirstName();

  public String getMiddleName();

  public String getFullName();

  public String getNameSuffix();

  public Character getShift();

  /**
   * Marked deprecated; getShift exposes a shift value of the same Character type.
   */
  @Deprecated
  public Character getAsgndShift();

  public String getPayrollId();

  /**
   * The custom fields run as fifteen text getters, five BigDecimal, five Date and five Character
   * flags, plus five more text getters after getUserField.
   */
  public String getUcfUserVch1();

  public String getUcfUserVch2();

  public String getUcfUserVch3();

  public String getUcfUserVch4();

  public String getWcInfo();

  public String getEmailAddress();

  public String getUcfUserVch5();

  public String getUcfUserVch6();

  public String getUcfUserVch7();

  public String getUcfUserVch8();

  public String getUcfUserVch9();

  public String getUcfUserVch10();

  public String getUcfUserVch11();

  public String getUcfUserVch12();

  public String getUcfUserVch13();

  public String getUcfUserVch14();

  public String getUcfUserVch15();

  public BigDecimal getUcfUserNum1();

  public BigDecimal getUcfUserNum2();

  public BigDecimal getUcfUserNum3();

  public BigDecimal getUcfUserNum4();

  public BigDecimal getUcfUserNum5();

  public Date getUcfUserDate1();

  public Date getUcfUserDate2();

  public Date getUcfUserDate3();

  public Date getUcfUserDate4();

  public Date getUcfUserDate5();

  public Character getUcfUserFlag1();

  public Character getUcfUserFlag2();

  public Character getUcfUserFlag3();

  public Character getUcfUserFlag4();

  public Character getUcfUserFlag5();

  /**
   * Primitive boolean, so unlike getObsoleteRecordFlag it cannot return null.
   */
  public boolean isObsolete();

  /**
   * Returns Object, so callers must cast the result to the type of the field they request.
   */
  public Object getUserField(String fieldName);

  public String getUcfUserVch2551();

  public String getUcfUserVch2552();

  public String getUcfUserVch2553();

  public String getUcfUserVch40001();

  public String getUcfUserVch40002();

  public String getLaborType();

}
