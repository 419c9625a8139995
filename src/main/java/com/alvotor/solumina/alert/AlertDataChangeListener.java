/*
 * Turns completed data events into DataChangeEvent objects and hands them to
 * AlertService.checkDataCondition, but only when an alert service is attached and it reports data
 * conditions. SQL events are parsed with SQLStatement.parseSQL, and each parameter holder yields
 * one event whose column map pairs the parsed column names with parameter values by position. ORM
 * events carry the entity itself, and the table name is found through PersistentMetadata. Column
 * values for entity events are built on first request. The listener joins a chain through
 * setChainedDataListener, and persistentMetadata must be set before ORM events can be handled.
 */
package com.alvotor.solumina.alert;

import com.alvotor.common.dao.ChainedDataListener;
import com.alvotor.common.dao.DataEvent;
import com.alvotor.common.dao.DataListener;
import com.alvotor.common.dao.ORMEvent;
import com.alvotor.common.dao.SQLEvent;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.sql.SQLStatement;
import com.alvotor.solumina.application.UdvParameters;
import com.alvotor.solumina.domain.dao.PersistentMetadata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * DataListener implementation that converts INSERT, UPDATE, and DELETE events to
 * DataChangeEvent objects and forwards to Alert Service.
 *
 */
public class AlertDataChangeListener implements DataListener 
{
    /**
     * Used only to record statements that fail to parse.
     */
    private static final Log logger = LogFactory.getLog(AlertDataChangeListener.class);
    
    /**
     * Shared with the inner event class, which uses it to decide whether an entity's columns can
     * be extracted; checkConditions(int, Object) uses it for table names.
     */
    private PersistentMetadata persistentMetadata;
    /**
     * While this is null, afterEvent drops every event before looking at it.
     */
    private AlertService alertService;
    
    /**
     * Non-static so that getColumnValues can reach the listener's persistentMetadata. The SQL path
     * supplies a ready column map and the ORM path supplies an entity.
     */
    private class DataChangeEventImpl implements DataChangeEvent 
    {
        private int action;
        private Object entity;
        private String table;
        /**
         * Null for entity events until getColumnValues fills and caches it.
         */
        private Map columnValues;
        
        public DataChangeEventImpl(int action, String table, Map columnValues)
        {
            this.action = action;
            this.table = table;
            this.columnValues = columnValues;
        }
        
        /**
         * A Map argument binds to the Map constructor at compile time, so this one only receives
         * values typed as Object, here ORM entities.
         */
        public DataChangeEventImpl(int action, String table, Object entity)
        {
            this.action = action;
            this.table = table;
            this.entity = entity;
        }
        
        public int getAction() 
        {
            return action;
        }

        /**
         * Return column values.  If not present and Object entity represents
         * a persistent entity class, then return column values from entity.
         */
        public Map getColumnValues() 
        {
            // The result is cached, so later calls return the same map. When the entity is not a
            // persistent entity class the result stays null, and subscriptions then load the
            // values themselves.
            if (columnValues == null && entity != null && persistentMetadata.isEntityClass(entity.getClass()))
            {
                columnValues = UdvParameters.getColumnValues(entity, persistentMetadata);
            }
            return columnValues;
        }

        public Object getEntity() 
        {
            return entity;
        }

        public String getTable() 
        {
            return table;
        }
    };
    
    public AlertService getAlertService()
    {
        return alertService;
    }

    public void setAlertService(AlertService alertService)
    {
        this.alertService = alertService;
    }

    public PersistentMetadata getPersistentMetadata()
    {
        return persistentMetadata;
    }

    public void setPersistentMetadata(PersistentMetadata persistentMetadata)
    {
        this.persistentMetadata = persistentMetadata;
    }

    public void setChainedDataListener(ChainedDataListener chainedDataListener)
    {
        // Registers this listener with the chain instead of keeping a reference to it.
        chainedDataListener.addListener(this);
    }
    
    public void afterEvent(DataEvent event) 
    {
        if (alertService == null)
        {
            return;
        }
        
        // this section only handles SQL insert, update, and delete statements
        if (event.isFailure())
        {
            // A failed statement is not reported as a data change.
            return;
        }
        
        if (event instanceof SQLEvent)
        {
            SQLEvent sqlEvent = (SQLEvent)event;
            // Only types 2, 5 and 6 are forwarded, using the type as the action code; every other
            // SQL type is ignored.
            switch (sqlEvent.getType())
            {
                // statement types that modify data
                case 2:
                case 5:
                case 6:
                    // do not bother to notify AlertService if there are no conditions 
                    if (!alertService.hasDataConditions())
                    {
                        return;
                    }
                    
                    // Parse errors are logged and swallowed, so they never reach the code that ran
                    // the statement.
                    try
                    {
                        SQLStatement stat = SQLStatement.parseSQL(sqlEvent.getQuery());
                        List<ParameterHolder> holders = sqlEvent.getParameters();
                        // With no parameters, one event goes out with an empty column map. A batch
                        // with three holders produces three events, one per row.
                        if (holders == null || holders.size() == 0) 
                        {
                            checkConditions(stat.action, stat.table, stat.columns, null);    
                        }
                        else
                        {
                            for(ParameterHolder ph : holders)
                            {
                                checkConditions(stat.action, stat.table, stat.columns, ph);    
                            }
                        }
                    }
                    catch(Exception e)
                    {
                        logger.error("parsing query", e);
                    }
                    break;
                default:
                    return;
            }
        }
        else if (event instanceof ORMEvent)
        {
            ORMEvent ormEvent = (ORMEvent)event;
            Object entity = ormEvent.getEntity();
            if (entity == null)
            {
                // ORM events without an entity carry nothing to match against.
                return;
            }
            
            // map ORM event types to data change actions
            switch (ormEvent.getType())
            {
                // ORM type 2 keeps action 2, types 3 and 6 both become action 6, and type 5 keeps
                // action 5, so subscriptions see the same codes as on the SQL path.
                case 2:
                    checkConditions(2, entity);    
                    break;
                    
                case 3:
                case 6:
                    checkConditions(6, entity);    
                    break;
                    
                case 5:
                    checkConditions(5, entity);    
                    break;
                    
                default:
                    break;
                
            }
        }
    }

    public void beforeEvent(DataEvent event) 
    {
        // do nothing - we are not interested in data before.
    }

    /**
     * Pairs columns with values by index up to the shorter list. Columns [A,B,C] with parameters
     * [1,2] give {A=1, B=2}. The caller has already checked hasDataConditions.
     */
    private void checkConditions(int action, String table, List columns, ParameterHolder params)
    {
        if (table == null)
        {
            // No table could be found in the statement, so no subscription could match.
            return;
        }
        HashMap values = new HashMap();
        
        Object[] paramValues = params == null ? null : params.getParameterList();
        if (columns != null && paramValues != null &&
            columns.size() > 0 && paramValues.length > 0)
        {
            for(int i = 0; i < columns.size() && i < paramValues.length; i++)
            {
                values.put(columns.get(i), paramValues[i]);
            }
        }
        
        // Even an empty map is non-null, so subscriptions see each condition column as missing and
        // load the row themselves.
        alertService.checkDataCondition(new DataChangeEventImpl(action, table, values));    
    }

    /**
     * The ORM path in afterEvent does no condition check of its own, so it is done here before the
     * table name is looked up.
     */
    private void checkConditions(int action, Object domainObject)
    {
        // do not generate DataChangeEvent if there are no subscriptions
        if (!alertService.hasDataConditions())
        {
            return;
        }
        
        String table = persistentMetadata.getTableName(domainObject.getClass());
        
        alertService.checkDataCondition(new DataChangeEventImpl(action, table, domainObject));
    }
}
