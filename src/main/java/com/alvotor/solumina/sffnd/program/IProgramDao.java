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
   public void save(Program record);
   public Program select(String key);
   /**
    * Looks up programs by id without regard to case.
    */
   public List selectInsensitive(String program);
   public void delete(Program record);
}
