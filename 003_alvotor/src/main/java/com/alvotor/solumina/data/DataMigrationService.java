package com.alvotor.solumina.data;

import com.alvotor.common.Intercept;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * Service interface to be used to migrate data from a Solumina database to
 * another or among tenants.
 */
public interface DataMigrationService
{
    /**
     * Exports data from the DB to XML using the given class.
     * 
     * @param clazz - class to export data of.
     * @param entityPKValue - Primary key value.
     * @param out - printer to write the data on.
     * @throws SQLException
     */
    @Deprecated
    public DataSet exportByPK(String clazz,Object[] entityPKValue, PrintWriter out) throws SQLException;

    /**
     * Exports data from the DB for the given class and column having the given value.
     * 
     * @param className - class to export data of.
     * @param keyColumns - Columns to use for key.
     * @param keyValue - Column value.
     * @param out - printer to write the data on.
     * @throws SQLException
     */
    public DataSet exportByKey(String className, String[] keyColumns, Object[] keyValue, PrintWriter out) throws SQLException;

    /**
     * Exports the data identified by the given filePath (XML migration file).
     * 
     * @param dataFilePath - file with export definitions.
     * @param message - message to export.
     * @param intervalInMinutes - interval.
     * @param exportDirectory - directory where to save exported data. If the directory includes %date% then
     *                          it will be substituted by the current date yyyymmdd.
     */
    @Intercept(IAsynchronousExportInterceptor.class)
    public void exportPlan(String dataFilePath, String message, String intervalInMinutes, String exportDirectory);
    
    /**
     * Imports the text data to the DB using the existing schema.
     * 
     * @param dataSet - dataSet.
     * @param in - printer writer.
     * @throws SQLException 
     */
    public void importDataSet(DataSet dataSet, PrintWriter in) throws SQLException;
    
    /**
     * Imports the text data contained in the given file using the given migration file for schema.
     * 
     * @param filePathToMigrationFile - migration file.
     * @param filePathToDataFile - file with data to import.
     */
    @Intercept(IAsynchronousImportInterceptor.class)
    public void importPlan(String filePathToMigrationFile, String filePathToDataFile);
    
    /**
     * Returns the list of files for checking import XML files.
     * 
     * @return List - of file names.
     */
    public List getFileListForImport();
    /**
     * 
     * Deletes the import/export log entry.
     * 
     * @param intervalInMinutes - schedule frequency identifying the category of entry.
     * @param timeStamp - time stamp of the entry.
     * @param message - message used in the schedule (may be null).
     * @param userId - optional userID to scope the delete on.
     */
    public void deleteImportExportLog(Number intervalInMinutes, Date timeStamp, String message, String userId);

}
