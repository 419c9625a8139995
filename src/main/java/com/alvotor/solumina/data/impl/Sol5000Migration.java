package com.alvotor.solumina.data.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Migrate older location data to the Solumina 5.0 schema
 */
public class Sol5000Migration implements DataPreprocessor{
    
    private IMessage message = null;
    private HashMap<String,String> loc2id = new HashMap<String,String>();
    private HashMap<String,String> locDept2id = new HashMap<String,String>();
    private HashMap<String,String> locDeptCenter2id = new HashMap<String,String>();
    
    private static ArrayList<String> locationTables = new ArrayList<String>();
    static {
        locationTables.add("SFPL_PLAN_DESC");
        locationTables.add("SFPL_MFG_BOM_REV");
        locationTables.add("SFPL_ITEM_PROGRAM_DETAILS");
    }
    
    /** {@inheritDoc} */
    @Override
    public void process(DataImport di,DataSet ds) throws SQLException{
        // Fresh instance so the id caches start empty; it still needs the message service
        Sol5000Migration migration = new Sol5000Migration();
        migration.setMessage(message);
        migration.convertSchema(di,ds);
    }
    
    /**
     * Migrate old location schema to new location schema
     * 
     * @param di
     *            DataImport utility object
     * @param ds
     *            DataSet to update
     * @throws SQLException
     *             if an error occurs with the database
     */
    private void convertSchema(DataImport di, DataSet ds) throws SQLException{

        // Runs only when the work location table is present and still lacks LOCATION_ID, so a data
        // set already in the new schema is not converted twice.
        TableData td = ds.findTableData("SFFND_WORK_LOC_DEF");
        if (td != null && needLocationUpgrade(td)) {

            // The order matters: locations fill loc2id, departments then read it and fill
            // locDept2id, and centers read both; the plan tables after that only look up these
            // caches.
            upgradeWorkLocations(di, td);

            td = ds.findTableData("SFFND_WORK_DEPT_DEF");
            if (td != null)
                upgradeWorkDepartments(di, td);

            td = ds.findTableData("SFFND_WORK_CENTER_DEF");
            if (td != null)
                upgradeWorkCenters(di, td);

            for (String table : locationTables) {
                td = ds.findTableData(table);
                if (td != null) {
                    replaceWorkLocation(td, "WORK_LOC", "LOCATION_ID");
                    replaceWorkLocation(td, "PLND_WORK_LOC", "PLND_LOCATION_ID");
                }
            }

            td = ds.findTableData("SFPL_OPERATION_DESC");
            if (td != null)
                replaceWorkCenter(td, "PLND_WORK_LOC", "PLND_WORK_DEPT", "PLND_WORK_CENTER", 
                                          "PLND_LOCATION_ID", "PLND_DEPARTMENT_ID", "PLND_CENTER_ID");
        }

        // Step tools are upgraded whether or not the location upgrade ran.
        td = ds.findTableData("SFPL_STEP_TOOL");
        if (td != null)
            upgradeStepTools(di, td);
    }

    /**
     * Add TOOL_ID column to SFPL_STEP_TOOL
     * 
     * @param di
     *            DataImport utilities object
     * @param td
     *            TableData just imported
     */
    void upgradeStepTools(DataImport di, TableData td) {

        String[] columnNames = td.getColumnNames();
        int index = -1;
        for (int i = 0; i < columnNames.length; i++) {
            if (columnNames[i].equalsIgnoreCase("TOOL_ID")) {
                index = i;
                break;
            }
        }

        // If TOOL_ID already exists, the table is left unchanged.
        if (index != -1)
            return;

        String[] names = td.getColumnNames();
        String[] newNames = new String[names.length+1];
        System.arraycopy(names, 0, newNames, 0, names.length);
        newNames[names.length] = "TOOL_ID";
        td.setColumnNames(newNames);
        
        // TOOL_ID becomes part of the key, so each tool row is unique by its generated id.
        td.setKeyColumnNames(new String[] {"PLAN_ID", "OPER_KEY", "STEP_KEY", "STEP_UPDT_NO", "TOOL_ID"});
        DataFieldMaxValueIncrementer soluminaSequence = SoluminaServiceLocator.locateService(DataFieldMaxValueIncrementer.class);

        ArrayList<Row> rows = td.getRows();
        for (Row r : rows) {
            String[] values = r.getColumnValues();
            String[] newValues = new String[values.length+1];
            System.arraycopy(values, 0, newValues, 0, values.length);
            // The row takes the widened array first, and the tool id is then written into that
            // same array, so the row still sees the value.
            r.setColumnValues(newValues);
            // Each row gets its own sequence value, so three rows receive three different TOOL_ID
            // values.
            newValues[values.length] = soluminaSequence.nextStringValue();
        }
    }

    /**
     * Determine if old work locations need to be converted to use Locations
     * 
     * @param locationTableData
     *            TableData for work location
     * @return true if LOCATION_ID does not exist
     */
    boolean needLocationUpgrade(TableData locationTableData) {

        // The match ignores case, so a column named location_id also counts as already upgraded.
        String[] columnNames = locationTableData.getColumnNames();
        for (int i = 0; i < columnNames.length; i++) {
            if (columnNames[i].equalsIgnoreCase("LOCATION_ID"))
                return false;
       }

        return true;
    }

    /**
     * Migrate work location to new location
     * 
     * @param di
     *            DataImport used for location query
     * @param td
     *            TableData to update
     * @throws SQLException
     *             if an error occurs with the database
     */
    void upgradeWorkLocations(DataImport di, TableData td) throws SQLException{

        String[] columnNames = td.getColumnNames();
        int index = -1;
        for (int i = 0; i < columnNames.length; i++) {
            if (columnNames[i].equalsIgnoreCase("WORK_LOC")) {
                index = i;
                break;
            }
        }

        // Without a WORK_LOC column there is nothing to map, and the table keeps its old columns.
        if (index == -1)
            return;

        String[] names = td.getColumnNames();
        String[] newNames = new String[names.length+2];
        System.arraycopy(names, 0, newNames, 0, names.length);
        newNames[names.length] = "LOCATION_ID";
        newNames[names.length+1] = "COMPANY_ID";
        td.setColumnNames(newNames);
        // LOCATION_ID and COMPANY_ID are appended as the last two columns, and LOCATION_ID alone
        // becomes the key.
        td.setKeyColumnNames(new String[] {"LOCATION_ID"});

        ArrayList<Row> rows = td.getRows();
        for (Row r : rows) {
            String[] values = r.getColumnValues();
            String[] newValues = new String[values.length+2];
            System.arraycopy(values, 0, newValues, 0, values.length);
            r.setColumnValues(newValues);
            // This still holds the old location name, because the copy keeps the original values
            // at their indexes.
            String location = newValues[index];
            if (location != null) {
                String locationId = loc2id.get(location);
                // The cache is checked first and the database second, so a name repeated in the
                // same import is looked up only once.
                if (locationId == null)
                    locationId = di.findWorkLocationId(location);
                // If the location is unknown, its old name becomes its id and the row is inserted.
                // The key and company columns are filled before getRowValues, so the logged key
                // contains the new id.
                if (locationId == null) {
                    locationId = location;
                    
                    // Insert row for location
                    newValues[values.length] = locationId;
                    newValues[values.length+1] = "MFI_1";
                    String[] pk = td.getRowValues(r, td.getKeyColumnNames());
                    di.log("Inserting ", td.getTableName(),pk);
                    di.insertRow(td, r);
                }
                newValues[values.length] = locationId;
                // The map is keyed by the old name. Later tables translate WORK_LOC values through
                // it, and a missing entry there raises an error.
                loc2id.put(location, locationId);
            }
        }
    }

    /**
     * Migrate work departments to new department
     * 
     * @param di
     *            DataImport used for location query
     * @param td
     *            TableData to update
     * @throws SQLException
     *             if an error occurs with the database
     */
    void upgradeWorkDepartments(DataImport di, TableData td) throws SQLException {

        String[] columnNames = td.getColumnNames();
        int locIndex = -1;
        int depIndex = -1;
        for (int i = 0; i < columnNames.length; i++) {
            if (columnNames[i].equalsIgnoreCase("WORK_LOC"))
                locIndex = i;
            else if (columnNames[i].equalsIgnoreCase("WORK_DEPT"))
                depIndex = i;
        }

        // Both columns are needed; if either is missing, the table is left unconverted.
        if (locIndex == -1 || depIndex == -1)
            return;

        String[] names = td.getColumnNames();
        String[] newNames = new String[names.length+1];
        System.arraycopy(names, 0, newNames, 0, names.length);
        newNames[names.length] = "DEPARTMENT_ID";
        // WORK_LOC is renamed in place to LOCATION_ID, and its values are replaced by ids below,
        // while the new DEPARTMENT_ID goes at the end.
        newNames[locIndex] = "LOCATION_ID";
        td.setColumnNames(newNames);
        td.setKeyColumnNames(new String[] {"LOCATION_ID","DEPARTMENT_ID"});

        ArrayList<Row> rows = td.getRows();
        for (Row r : rows) {
            String[] values = r.getColumnValues();
            String[] newValues = new String[values.length+1];
            System.arraycopy(values, 0, newValues, 0, values.length);
            r.setColumnValues(newValues);
            // Reads the old location name before it is overwritten with its id.
            String location = r.getColumnValues()[locIndex];
            String locationId = loc2id.get(location);
            if (locationId == null)
                message.raiseError("MFI_2F3EBB6147AB421FB0BB4AEF37140137", location);
            newValues[locIndex] = locationId;
            String dept = r.getColumnValues()[depIndex];
            // The composite key uses old names joined with "$". For example, location "L1" and
            // department "D2" give "L1$D2", which is the key that centers and operations later
            // look up.
            String locDept = location + "$" + dept;
            String deptId = locDept2id.get(locDept);
            if (deptId == null)
                deptId = di.findWorkDepartmentId(locationId, dept);
            // An unknown department keeps its old name as its id, and the row is inserted with
            // that id in DEPARTMENT_ID.
            if (deptId == null) {
                deptId = dept;

                // Insert row for department
                newValues[values.length] = deptId;
                String[] pk = td.getRowValues(r, td.getKeyColumnNames());
                di.log("Inserting ", td.getTableName(),pk);
                di.insertRow(td, r);
            }
            newValues[values.length] = deptId;
            locDept2id.put(locDept, deptId);
        }
    }

    /**
     * Migrate work centers to new center
     * 
     * @param di
     *            DataImport used for location query
     * @param td
     *            TableData to update
     * @throws SQLException
     *             if an error occurs with the database
     */
    void upgradeWorkCenters(DataImport di, TableData td) throws SQLException {

        String[] columnNames = td.getColumnNames();
        int locIndex = -1;
        int depIndex = -1;
        int cenIndex = -1;
        for (int i = 0; i < columnNames.length; i++) {
            if (columnNames[i].equalsIgnoreCase("WORK_LOC"))
                locIndex = i;
            else if (columnNames[i].equalsIgnoreCase("WORK_DEPT"))
                depIndex = i;
            else if (columnNames[i].equalsIgnoreCase("WORK_CENTER"))
                cenIndex = i;
        }

        // All three columns are needed; otherwise the table is left unconverted.
        if (locIndex == -1 || depIndex == -1 || cenIndex == -1)
            return;

        String[] names = td.getColumnNames();
        String[] newNames = new String[names.length+1];
        System.arraycopy(names, 0, newNames, 0, names.length);
        newNames[names.length] = "CENTER_ID";
        // Location and department columns are renamed in place to id columns, and CENTER_ID is
        // appended at the end.
        newNames[locIndex] = "LOCATION_ID";
        newNames[depIndex] = "DEPARTMENT_ID";
        td.setColumnNames(newNames);
        td.setKeyColumnNames(new String[] {"LOCATION_ID","DEPARTMENT_ID","CENTER_ID"});

        ArrayList<Row> rows = td.getRows();
        for (Row r : rows) {
            String[] values = r.getColumnValues();
            String[] newValues = new String[values.length+1];
            System.arraycopy(values, 0, newValues, 0, values.length);
            r.setColumnValues(newValues);
            String location = r.getColumnValues()[locIndex];
            String locationId = loc2id.get(location);
            if (locationId == null)
                message.raiseError("MFI_2F3EBB6147AB421FB0BB4AEF37140137", location);
            newValues[locIndex] = locationId;
            String dept = r.getColumnValues()[depIndex];
            // Departments must already be cached from upgradeWorkDepartments, so departments have
            // to be processed before centers.
            String locDept = location + "$" + dept;
            String deptId = locDept2id.get(locDept);
            if (deptId == null)
                message.raiseError("MFI_FEED0443682D40DFBBF54EDABCA6ACDD", dept);
            newValues[depIndex] = deptId;
            String cent = r.getColumnValues()[cenIndex];
            // For example, "L1", "D2" and "C3" give the key "L1$D2$C3".
            String locDeptCenter = location + "$" + dept + "$" + cent;
            String centId = locDeptCenter2id.get(locDeptCenter);
            if (centId == null)
                centId = di.findWorkCenterId(locationId, deptId, cent);
            // An unknown center keeps its old name as its id and is inserted.
            if (centId == null) {
                centId = cent;

                // Insert row for center
                newValues[values.length] = centId;
                String[] pk = td.getRowValues(r, td.getKeyColumnNames());
                di.log("Inserting ",td.getTableName(), pk);
                di.insertRow(td, r);
            }
            newValues[values.length] = centId;
            locDeptCenter2id.put(locDeptCenter, centId);
        }
    }

    /**
     * Replace old location column name with the name that is used in solumina 5.0
     * 
     * @param td
     *            TableData to replace location column name
     * @param locColumnName
     *            old location column name which will be used to search column name for replacing
     * @param locIdColumnName
     *            the new location column name which is used to replace old name
     */
    void replaceWorkLocation(TableData td, String locColumnName, String locIdColumnName) {

        String[] columnNames = td.getColumnNames();
        int index = -1;
        for (int i = 0; i < columnNames.length; i++) {
            if (columnNames[i].equalsIgnoreCase(locColumnName)) {
                index = i;
                break;
            }
        }

        if (index != -1) {

            ArrayList<Row> rows = td.getRows();
            for (Row r : rows) {
                // A null location is left as null and needs no cache entry.
                String location = r.getColumnValues()[index];
                if (location != null) {
                    String locationId = loc2id.get(location);
                    if (locationId == null)
                        message.raiseError("MFI_2F3EBB6147AB421FB0BB4AEF37140137", location);
                    r.getColumnValues()[index] = locationId;
                }
            }
            // The column is renamed only after all rows are translated, and the key column list is
            // renamed separately below.
            columnNames[index] = locIdColumnName;
        }

        columnNames = td.getKeyColumnNames();
        index = -1;
        for (int i = 0; i < columnNames.length; i++) {
            if (columnNames[i].equalsIgnoreCase(locColumnName)) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            // The old name is also replaced in the key columns, so keys match the renamed data
            // column.
            columnNames[index] = locIdColumnName;
        }
    }

    /**
     * Replace old work location, department and center column names with the names that are used in solumina 5.0.
     * If work center and work department do not exist for a work location, error will be thrown
     * 
     * @param td
     *            TableData to replace location column name
     * @param loc
     *            old location column name which will be used to search column name for replacing
     * @param dep
     *            old department column name which will be used to search column name for replacing
     * @param cen
     *            old center column name which will be used to search column name for replacing
     * @param locId
     *            the new location column name which is used to replace old name
     * @param depId
     *            the new department column name which is used to replace old name
     * @param cenId
     *            the new center column name which is used to replace old name
     */
    void replaceWorkCenter(TableData td, String loc,String dep, String cen, 
                                   String locId,String depId, String cenId) {

        String[] columnNames = td.getColumnNames();
        int locIndex = -1;
        int depIndex = -1;
        int cenIndex = -1;

        for (int i = 0; i < columnNames.length; i++) {
            if (columnNames[i].equalsIgnoreCase(loc))
                locIndex = i;
            else if (columnNames[i].equalsIgnoreCase(dep))
                depIndex = i;
            else if (columnNames[i].equalsIgnoreCase(cen))
                cenIndex = i;
        }

        // The mapping applies only when all three old columns exist; otherwise the table is left
        // unchanged.
        if (locIndex != -1 && depIndex != -1 && cenIndex != -1) {

            ArrayList<Row> rows = td.getRows();
            for (Row r : rows) {
                String[] columnValues = r.getColumnValues();
                String location = columnValues[locIndex];
                // Rows without a location keep their department and center values untranslated.
                if (location == null)
                    continue;  // Skip if no location

                String locationId = loc2id.get(location);
                if (locationId == null)
                    message.raiseError("MFI_2F3EBB6147AB421FB0BB4AEF37140137", location);
                columnValues[locIndex] = locationId;
                
                String dept = columnValues[depIndex];
                // Uses the same "$" keys, built from old names, that the upgrade methods filled.
                String locDept = location + "$" + dept;
                String deptId = locDept2id.get(locDept);
                if (deptId == null)
                    message.raiseError("MFI_FEED0443682D40DFBBF54EDABCA6ACDD");              
                columnValues[depIndex] = deptId;
                
                String cent = columnValues[cenIndex];
                String locDeptCenter = location + "$" + dept + "$" + cent;
                String centId = locDeptCenter2id.get(locDeptCenter);
                if (centId == null) 
                    message.raiseError("MFI_3B06443B84FD47908A804D15870F72FD", cent);             
                columnValues[cenIndex] = centId;
            }

            // Columns are renamed after the row loop, so the search by old name above still finds
            // them.
            columnNames[locIndex] = locId;
            columnNames[depIndex] = depId;
            columnNames[cenIndex] = cenId;
        }
    }
    
    /**
     * @param message
     *            the message to set
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }
}
