/*
 * Base for time-based alerts whose check window is offset by a configurable number of days, read
 * from the DAYS subscription parameter.
 */
package com.alvotor.solumina.alert.event;

import com.alvotor.solumina.alert.AlertNameDef;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.alert.TimeEventSubscriptionImpl;

import java.sql.SQLException;
import java.util.HashMap;

abstract public class DayEventSubscription extends TimeEventSubscriptionImpl {

    static public final String DAYS_PARAM = "DAYS";
    static public final long MS_IN_DAY = 1000L * 60 * 60 * 24;
    
    /**
     * Defaults to 1. It keeps that value when DAYS is missing or not an integer, because the parse
     * exception is swallowed.
     */
    protected int days = 1;

    public DayEventSubscription(AlertService svc, AlertNameDef sub) throws SQLException {
        super(svc,sub);

        String daysString = (String)getColumnValues().get(DAYS_PARAM);
        try{
            days = Integer.parseInt(daysString);
        }catch(Exception e){
            
        }
        // DAYS is moved out of the column values, so condition comparisons never test it as a data
        // column. It is kept in the properties instead.
        getColumnValues().remove(DAYS_PARAM);
        getProperties().put(DAYS_PARAM, String.valueOf(days));
    }

    @Override
    public String getConditionText(){
        // Works on a copy, so DAYS is shown in the condition text without being put back into the
        // column values.
        HashMap values = new HashMap(getColumnValues());
        
        values.put(DAYS_PARAM, String.valueOf(days));
        
        return values.toString();
    }

}
