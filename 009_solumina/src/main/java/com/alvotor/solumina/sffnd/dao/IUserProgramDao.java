package com.alvotor.solumina.sffnd.dao;

import java.util.List;

/**
 * Data access linking users to programs.
 */
public interface IUserProgramDao {

  void deleteUserProgram(String changeUserId, String voc);

  /**
   * Returns a raw List of flag rows.
   */
  List selectUserProgramFlags(String changeUserId, String instanceCount);

  void insertUserProgram(String pkeyRevision, String changeUserId);

}
