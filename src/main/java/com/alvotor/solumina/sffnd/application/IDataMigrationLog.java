package com.alvotor.solumina.sffnd.application;

/**
 * Interface to provide service methods for back end logic used by the SFFND Data Migration Log UI
 * 
 **/
public interface IDataMigrationLog
{

  /**
   * Insert, update and delete each take the same record type; IDataMigrationRecord declares no
   * members of its own.
   */
  public void insert(IDataMigrationRecord record);

  public void update(IDataMigrationRecord record);

  public void delete(IDataMigrationRecord record);

}
