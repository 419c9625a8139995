/*
 * Static query helpers for corrective-action (CA) alerts, each taking a DAO and a CA or task id
 * and returning what it loads. Lookups run in two stages: first the CA link rows, then one query
 * per link row to turn key columns into full records or display names. All queries are marked
 * cacheable. loadParameters builds the column-value map that alert conditions are tested against.
 * The other helpers supply due-date selection and the CA's linked items, locations, customers,
 * suppliers, tools and machines.
 */
package com.alvotor.solumina.alert.event;

import com.alvotor.solumina.application.UdvParameters;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.dao.ProjectionQuery;
import com.alvotor.solumina.sffnd.domain.CaActionItemTask;
import com.alvotor.solumina.sffnd.domain.CaTask;
import com.alvotor.solumina.sffnd.domain.DocTypeDef;
import com.alvotor.solumina.sffnd.domain.Task;
import com.alvotor.solumina.sffnd.domain.Tool;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfqa.domain.CaAffectedCustomers;
import com.alvotor.solumina.sfqa.domain.CaAffectedItems;
import com.alvotor.solumina.sfqa.domain.CaAffectedMachines;
import com.alvotor.solumina.sfqa.domain.CaAffectedSuppliers;
import com.alvotor.solumina.sfqa.domain.CaAffectedTools;
import com.alvotor.solumina.sfqa.domain.CaAffectedWorkLdc;
import com.alvotor.solumina.sfqa.domain.CaAffectedWorkLdcId;
import com.alvotor.solumina.sfqa.domain.CaDesc;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaUtils {
    /**
     * Task type given to CA action-item tasks; selectCaByDueDate matches it directly, alongside
     * the types linked to the CA document type.
     */
    public static final String CA_ACTION_ITEM = "CA_ACTION_ITEM";
    public static final String CA_ACTION_ITEM_DOC_TYPE = "CA Action Item";

    static public Map loadParameters(DAO dao, Task task) {
        return loadParameters(dao, new HashMap(), task);
    }

    /**
     * Merges the task's column values over the given map and returns the merged map. A null task
     * returns the input unchanged, even if it is null. Otherwise the input is copied first, so the
     * caller's map is not modified. Task values replace equal keys: {A=1} merged with task values
     * {A=2,B=3} gives {A=2,B=3}.
     */
    static public Map loadParameters(DAO dao, Map columnValues, Task task) {
        if (task == null) {
            return columnValues;
        }

        Map map = UdvParameters.getColumnValues(task, dao.getMetadata());
        if (columnValues == null) columnValues = new HashMap();
        else columnValues = new HashMap(columnValues);
        
        columnValues.putAll(map);
        
        return columnValues;
    }

    /**
     * Selects tasks with the given status that are either CA action items or of a task type
     * attached to the CA document type.
     */
    static public List selectCaByDueDate(DAO dao, String status, Date fromDate, Date toDate) {
        
        // Subquery yielding every taskType linked to the CA document type; it is used below as an
        // IN list.
        ProjectionQuery p = new ProjectionQuery(DocTypeDef.class);
        p.addProperty("taskType");
        p.add(p.eq("id.docType", "Corrective Action")); //docType from Solumina:DocType id is "Corrective Action"
        
        ObjectQuery q = new ObjectQuery(Task.class);
        q.and( q.eq("status", status) );
        // The date range is half-open: schEndDate equal to fromDate matches, equal to toDate does
        // not, so back-to-back windows never select a task twice.
        q.and( q.ge("schEndDate", fromDate) );
        q.and( q.lt("schEndDate", toDate) );
        q.and( q.or( q.eq("taskType", CA_ACTION_ITEM), q.in("taskType", p)) );
        q.setCacheable(true);
        return dao.select(q);
    }

    static public List selectCaIdFromActionTask(DAO dao, String taskId) {
        ObjectQuery q = new ObjectQuery(CaActionItemTask.class);
        q.and(q.eq("id.taskId", taskId) );
        q.setCacheable(true);
        return dao.select(q);
    }
    
    static public List selectCaIdFromCaTask(DAO dao, String taskId) {
        ObjectQuery q = new ObjectQuery(CaTask.class);
        q.and(q.eq("id.taskId", taskId) );
        q.setCacheable(true);
        return dao.select(q);
    }
    
    /**
     * Returns ItemDescMasterAll records, not the link rows. It runs one extra query per linked
     * item id. A linked id with no master row adds nothing, and an id with several rows adds them
     * all.
     */
    static public List selectAffactedItems(DAO dao, String caId) {
        ObjectQuery q = new ObjectQuery(CaAffectedItems.class);
        q.and(q.eq("id.caId", caId) );
        q.setCacheable(true);
        List affactedItemIdList = dao.select(q);
        List affactedItems = new ArrayList();
        
        for(int i=0 ; i<affactedItemIdList.size() ; i++){
            String itemId = ((CaAffectedItems)affactedItemIdList.get(i)).getId().getItemId();
            q = new ObjectQuery(ItemDescMasterAll.class);
            q.and(q.eq("itemId", itemId));
            q.setCacheable(true);
            affactedItems.addAll(dao.select(q));
        }
        return affactedItems;
    }

    /**
     * Returns the CaAffectedWorkLdcId key objects with their id fields overwritten by display
     * names. The location name comes from the location id alone, the department from location plus
     * department, and the center from all three ids.
     */
    static public List selectAffactedWorkLocations(DAO dao, String caId) {
        ObjectQuery q = new ObjectQuery(CaAffectedWorkLdc.class);
        q.and(q.eq("id.caId", caId) );
        q.setCacheable(true);
        List affactedLocationIdList = dao.select(q);
        List affactedLocationList = new ArrayList();
        
        for(int i=0 ; i<affactedLocationIdList.size() ; i++){
            CaAffectedWorkLdcId affactedLocation = ((CaAffectedWorkLdc)affactedLocationIdList.get(i)).getId();
            String locationId = affactedLocation.getLocationId();
            String centerId = affactedLocation.getCenterId();
            String departmentId = affactedLocation.getDepartmentId();

            
            String location = "";
            String department = "";
            String center = "";
            
            q = new ObjectQuery(WorkLocDef.class);
            q.and(q.eq("locationId", locationId));
            q.setCacheable(true);
            // Each of the three lookups takes the first row with get(0), so an id with no matching
            // definition throws instead of being skipped.
            location = ((WorkLocDef)(dao.select(q).get(0))).getWorkLoc();
            
            
            q = new ObjectQuery(WorkDeptDef.class);
            q.and(q.eq("id.locationId", locationId));
            q.and(q.eq("id.departmentId", departmentId));
            q.setCacheable(true);
            department = (((WorkDeptDef)(dao.select(q)).get(0))).getWorkDept();

            
            
            q = new ObjectQuery(WorkCenterDef.class);
            q.and(q.eq("id.locationId", locationId));
            q.and(q.eq("id.departmentId", departmentId));
            q.and(q.eq("id.centerId", centerId));
            q.setCacheable(true);
            center = (((WorkCenterDef)(dao.select(q)).get(0))).getWorkCenter();


            // The key objects are changed in place: after this, getLocationId, getDepartmentId and
            // getCenterId return names rather than ids.
            affactedLocation.setLocationId(location);
            affactedLocation.setDepartmentId(department);
            affactedLocation.setCenterId(center);
            affactedLocationList.add(affactedLocation);
        }
        return affactedLocationList;
    }
    
    static public List selectAffactedCustomers(DAO dao, String caId) {
        ObjectQuery q = new ObjectQuery(CaAffectedCustomers.class);
        q.and(q.eq("id.caId", caId) );
        q.setCacheable(true);
        return dao.select(q);
    }  
    
    /**
     * Returns the CA's supplier link rows. Each supplier code is looked up as a WorkLocDef
     * location id and replaced in place by that location's name, so callers see names in the
     * supplierCode field.
     */
    static public List selectAffactedSuppliers(DAO dao, String caId) {
        ObjectQuery q = new ObjectQuery(CaAffectedSuppliers.class);
        q.and(q.eq("id.caId", caId) );
        q.setCacheable(true);
        List affactedSupplierList = dao.select(q);
        for(int i=0 ; i<affactedSupplierList.size() ; i++){
            CaAffectedSuppliers supplier =(CaAffectedSuppliers)affactedSupplierList.get(i);
            String supplierCode = supplier.getId().getSupplierCode();
            q = new ObjectQuery(WorkLocDef.class);
            q.and(q.eq("locationId", supplierCode));
            q.setCacheable(true);
            String suppName = ((WorkLocDef)(dao.select(q).get(0))).getWorkLoc();
            supplier.getId().setSupplierCode(suppName);
        }
        
        return affactedSupplierList;
    }
    
    /**
     * Returns every CaDesc row for the CA as a list; getCaDesc runs the same query but returns
     * only the first row.
     */
    static public List selectCaInformation(DAO dao, String caId){
        ObjectQuery q = new ObjectQuery(CaDesc.class);
        q.and(q.eq("caId", caId) );
        q.setCacheable(true);
        return dao.select(q);      
    }
    
    /**
     * Resolves each linked tool by its number and change pair into full Tool records. A pair with
     * no Tool row contributes nothing to the result.
     */
    static public List selectAffactedTools(DAO dao, String caId) {
        ObjectQuery q = new ObjectQuery(CaAffectedTools.class);
        q.and(q.eq("id.caId", caId) );
        q.setCacheable(true);
        List affactedToolsList = dao.select(q);
        List affactedTools = new ArrayList();
        
        for(int i=0 ; i<affactedToolsList.size() ; i++){
            String toolNo = ((CaAffectedTools)affactedToolsList.get(i)).getId().getToolNo();
            String toolChg = ((CaAffectedTools)affactedToolsList.get(i)).getId().getToolChg();
            q = new ObjectQuery(Tool.class);
            q.and(q.eq("id.toolNo", toolNo));
            q.and(q.eq("id.toolChg", toolChg));
            q.setCacheable(true);
            affactedTools.addAll(dao.select(q));
        }
        return affactedTools;
    }
    
    /**
     * Machines are resolved through the Tool table: the machine number and change are matched
     * against toolNo and toolChg, so Tool records are returned.
     */
    static public List selectAffactedMachines(DAO dao, String caId) {
        ObjectQuery q = new ObjectQuery(CaAffectedMachines.class);
        q.and(q.eq("id.caId", caId) );
        q.setCacheable(true);
        List affactedMachinesList = dao.select(q);
        List affactedMachines = new ArrayList();
        
        for(int i=0 ; i<affactedMachinesList.size() ; i++){
            String machineNo = ((CaAffectedMachines)affactedMachinesList.get(i)).getId().getMachineNo();
            String machineChg = ((CaAffectedMachines)affactedMachinesList.get(i)).getId().getMachineChg();
            q = new ObjectQuery(Tool.class);
            q.and(q.eq("id.toolNo", machineNo));
            q.and(q.eq("id.toolChg", machineChg));
            q.setCacheable(true);
            affactedMachines.addAll(dao.select(q));
        }
        return affactedMachines;
    }
    
    static public CaDesc getCaDesc(DAO dao, String caId){
        ObjectQuery q = new ObjectQuery(CaDesc.class);
        q.and(q.eq("caId", caId));
        q.setCacheable(true);
        
        // Throws if the CA has no CaDesc row, because get(0) runs on an empty list.
        return (CaDesc)(dao.select(q)).get(0);
    }
}
