/*
 * Raises a cycle-time alert when a new data snapshot appears and the average cycleTimeRatio of the
 * matching operations meets the subscribed threshold. createQuery builds the averaging query from
 * the subscription's filter parameters. checkEvent runs that query against the warehouse DAO and
 * logs the alert.
 */
package com.alvotor.solumina.alert.event;

import com.alvotor.solumina.alert.AlertNameDef;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.domain.dao.ProjectionQuery;
import com.alvotor.solumina.reporting.data.DataSnapshot;
import com.alvotor.solumina.sfrpt.domain.Operation;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class CycleTimeSubscription extends KPISubscription {

    public final static String EVENT_TYPE = "Cycle Time Alert";
    protected final static String CYCLE_TIME = "CYCLE_TIME";

    /**
     * Works as a pair with properties: parameters[i] names the subscription column and
     * properties[i] the Operation property it filters, so both arrays must keep the same order and
     * length.
     */
    protected String[] parameters = new String[] {
            "PART_NO", "PROGRAM", "PROJECT", "WORK_LOC", "WORK_DEPT", "WORK_CENTER"
    };
    protected String[] properties = new String[] {
            "id.partNo", "id.program", "id.project", "id.workLoc", "id.workDept", "id.workCenter"
    };
    
    public CycleTimeSubscription(AlertService svc, AlertNameDef sub) throws SQLException{
        super(svc, sub);
    }


    /**
     * Averages over the first snapshot only. A parameter that is missing or set to the wildcard
     * "%" adds no filter, so an empty subscription averages every operation in that snapshot.
     */
    protected ProjectionQuery createQuery(){
    
        
        DataSnapshot ds = getStorage().getFirstSnapshot();
        
        ProjectionQuery q = new ProjectionQuery(Operation.class);
        q.addAvg("cycleTimeRatio");
        q.where( q.eq("id.snapshotId",ds.getSnapshotId()) );
        for(int i=0; i<parameters.length; i++){
            Object value = getColumnValues().get(parameters[i]);
            if(value == null || "%".equals(value)) continue;
            q.and( q.eq(properties[i], value) );
        }
        return q;
    }

    @Override
    public void checkEvent(Date fromDate, Date toDate) {
        // Returns at once unless a new snapshot falls within the window, so one snapshot is
        // checked only once.
        if(!isNewSnapshot(fromDate, toDate)) return;

        String value = (String) getColumnValues().get(CYCLE_TIME);

        ProjectionQuery q = createQuery();

        List res = getStorage().getWarehouseDao().select(q);

        // The projection returns a single row holding the average; the alert fires when compare
        // returns zero or more against the CYCLE_TIME value.
        boolean testResult = compare(res.get(0), value ) >= 0;        
        
        if(testResult){
            logAlert(getColumnValues());
        }        
    }


}
