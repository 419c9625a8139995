package com.alvotor.solumina.sffnd.program;

import java.util.List;

/**
 * Interface for an object to perform create,read,update and delete operations on
 * Program.
 */
public interface IProgramDao {
   /**
    * Saves a program, either creating or updating it.
    */
   public void save(Program program);
   public Program select(String programId);
   /**
    * Looks up programs by id without regard to case.
    */
   public List selectInsensitive(String programId);
   public void delete(Program program);
}
