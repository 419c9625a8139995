/*
 * Read-write contract for a user class record. It covers the class code and description, the
 * obsolete flag, the audit fields and the set of users in the class.
 */
package com.alvotor.solumina.sffnd;

import java.util.Date;
import java.util.Set;

public interface UserClass
{

  String getUserClass();

  void setUserClass(String userClass);

  String getUpdtUserid();

  void setUpdtUserid(String updtUserid);

  Date getTimeStamp();

  void setTimeStamp(Date timeStamp);

  String getLastAction();

  void setLastAction(String lastAction);

  Boolean getObsoleteRecordFlag();

  void setObsoleteRecordFlag(Boolean obsoleteRecordFlag);

  String getUserClassDesc();

  void setUserClassDesc(String userClassDesc);

  /**
   * Raw Set, so the element type is unchecked and callers must cast each member.
   */
  Set getUsers();

  void setUsers(Set users);

}
