/*
 * Empty marker type taken as the record by IDataMigrationLog insert, update and delete.
 */
package com.alvotor.solumina.sffnd.application;

public interface IDataMigrationRecord
{
}
