package com.alvotor.solumina.alert;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Matches data change events by exact action code, table name and per-column condition values.
 */
public abstract class DataEventSubscriptionImpl extends EventSubscriptionImpl
    implements DataEventSubscription {
    private int actionMask;
    /**
     * Table names are stored upper-case so matching ignores case.
     */
    private HashSet tables = new HashSet();
    
    public static final String CORRECTIVE_ACTIONS = "Corrective Actions";
    public static final String WORK_ORDER_ALTERATION = "Work Order Alteration";
    public static final String PLANNING = "Planning";
    public static final String DISCREPANCY = "Discrepancy";
    
    public static final String STANDARD_OPERATION = "Std Operations";
    

    
    public DataEventSubscriptionImpl(AlertService svc, AlertNameDef sub) throws SQLException {
        super(svc, sub);
    }

    public int getActionMask() {
        return actionMask;
    }

    public void setActionMask(int actionMask) {
        this.actionMask = actionMask;
    }

    /**
     * return true if this subscription is subscribed to the table name.
     * @return boolean
     */
    public boolean hasTable(String table) {
        if(table == null) {
            return false;
        }
        
        return tables.contains(table.toUpperCase());
    }

    /**
     * add a table name to this subscription.
     * @param table
     */
    public void addTable(String table) {
        tables.add(table.toUpperCase());
    }

    /**
     * load complete data from the database. An event trigger was detected and
     * we need to have all values to compare with the subscription values.
     * @param event The DataChangeEvent containing information about the event
     * @return Map containing parameters to be used with the subscription settings
     */
    protected abstract Map loadParameters(DataChangeEvent event);
    
    
    public boolean testDataCondition(DataChangeEvent e) {
        // if event not matching this subscription, bail
        boolean res = e.getAction() == getActionMask();
        boolean loaded = false;
        if(res) 
        {
            // test if the triggered table is of interest of this subscription
            res = hasTable(e.getTable());
            Map changedColumnValues = e.getColumnValues();
            // Events without column values force a database load; a null load means no match.
            if(res && changedColumnValues == null) {
                // load values from the database
                changedColumnValues = loadParameters(e);
                res = changedColumnValues != null;
                loaded = true;
            }
            if(res) 
            {
                // compare values in all column values statements of conditions
                for(Iterator it = getColumnValues().keySet().iterator(); res && it.hasNext();) 
                {
                    String conditionColumn = (String)it.next();
                    String conditionValue = (String)getColumnValues().get(conditionColumn);
                    // A condition value of "%" matches any value, including a missing one.
                    if("%".equals(conditionValue)) 
                    {
                        // this condition is always true
                        continue;
                    }
                    // Values are loaded from the database at most once per event, only when a
                    // condition column was not in the change.
                    if(!changedColumnValues.containsKey(conditionColumn) && !loaded) 
                    {
                        // we have not enough information loaded
                        // load complete data from the database
                        changedColumnValues = loadParameters(e);
                        loaded = true;
                        if(changedColumnValues == null) { res = false; break; }
                    }
                    Object value = changedColumnValues.get(conditionColumn);
                    // A mismatch ends the loop, since res is part of the loop condition.
                    res = compare(value, conditionValue) == 0;
                    
                  //Edge case: incoming value for RELATED_TO is Plan No: 12, RELATED_TO should never be 'Planning'
                    if (!res && value != null && StringUtils.equals(conditionColumn, "RELATED_TO"))
                    {
                    	if (StringUtils.equals(conditionValue, PLANNING) && StringUtils.contains(value.toString(),"Plan No:"))
                    	{
                    		res = true;
                    	}
                    	else if (StringUtils.equals(conditionValue, WORK_ORDER_ALTERATION) && StringUtils.contains(value.toString(),"Order No:"))
                    	{
                    		res = true;
                    	}
                    	else if (StringUtils.equals(conditionValue, DISCREPANCY) && StringUtils.contains(value.toString(),"Disc ID:"))
                    	{
                    		res = true;
                    	}
                    	else if (StringUtils.equals(conditionValue, CORRECTIVE_ACTIONS) && StringUtils.contains(value.toString(),"CA ID:"))
                    	{
                    		res = true;
                    	}
                    	else if (StringUtils.equals(conditionValue, STANDARD_OPERATION)
                    	         && StringUtils.contains(value.toString(), "Std Oper Tag:"))
                    	{
                    	    res=true;
                    	}
                    }
                }
            }
            if(res) 
            {
                // Alerts are always logged with fully loaded values, even when the change alone
                // decided the match.
                if(!loaded) {
                    // we have not enough information loaded
                    // load complete data from the database
                    changedColumnValues = loadParameters(e);
                    if(changedColumnValues == null) { return false; }
                }
                // we have a true data condition
                logAlert(e, changedColumnValues);
            }
        }
        return res;
    }

    /**
     * An alert has been triggered. Log this information
     * @param params Map of parameters to log
     */
    protected void logAlert(DataChangeEvent e, Map params) {
        logAlert(params);
    }
}
