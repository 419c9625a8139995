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
     * No longer supported: raises an error instead of exporting anything.
     * 
     * @param tableName - not used.
     * @param pk - not used.
     * @param log - not used.
     * @throws SQLException
     */
    @Deprecated
    public DataSet exportByPK(String tableName,Object[] pk, PrintWriter log) throws SQLException;

    /**
     * Exports data from the DB for the given table and the row whose key columns have the given values.
     * 
     * @param tableName - name of the table to export data of.
     * @param keyColumns - Columns to use for key.
     * @param keyValues - values of the key columns, in the same order.
     * @param log - printer the exported rows are logged on.
     * @throws SQLException
     */
    public DataSet exportByKey(String tableName, String[] keyColumns, Object[] keyValues, PrintWriter log) throws SQLException;

    /**
     * Exports the given plan revision to a file in the export directory.
     * 
     * @param planId - plan id.
     * @param planVer - plan version.
     * @param planRev - plan revision.
     * @param planAlt - plan alterations.
     */
    @Intercept(IAsynchronousExportInterceptor.class)
    public void exportPlan(String planId, String planVer, String planRev, String planAlt);
    
    /**
     * Imports the text data to the DB using the existing schema.
     * 
     * @param ds - data set to import.
     * @param log - printer writer.
     * @throws SQLException 
     */
    public void importDataSet(DataSet ds, PrintWriter log) throws SQLException;
    
    /**
     * Imports the plan data contained in the given file into the given PWP.
     * 
     * @param pwpId - id of the PWP to import the plan into.
     * @param fileName - file in the import directory with the data to import.
     */
    @Intercept(IAsynchronousImportInterceptor.class)
    public void importPlan(String pwpId, String fileName);
    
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
     * @param dmlogId - id of the entry; nothing is deleted unless it is positive.
     * @param startDate - start date of the entry.
     * @param direction - direction of the entry.
     * @param fileName - file name of the entry.
     */
    public void deleteImportExportLog(Number dmlogId, Date startDate, String direction, String fileName);

}
