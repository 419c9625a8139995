/*
 * Declares delete, flag lookup and insert for user-to-program links.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.List;

public interface IUserProgramDao {

  void deleteUserProgram(String viUserId, String viProgram);

  List selectUserProgramFlags(String viUserId, String viProgram);

  void insertUserProgram(String viUserId, String viProgram);

}
