/*
 * Base for alert subscriptions: the constructor turns a stored subscription definition into a
 * condition map, a property map and a set of recipients, and subclasses test events against those
 * conditions. When an event matches, logAlert fills the event type's templates with the event's
 * values and the subscription properties. It then queues one message per subscribed user through
 * the factory's mail or messaging service. The factory field is transient, so setFactory must be
 * called, also after deserialization, before getDao or logAlert is used. compare gives subclasses
 * a type-aware test of a live value against a condition string.
 */
package com.alvotor.solumina.alert;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class EventSubscriptionImpl implements EventSubscription, Serializable {

    public static final String ALERT_NAME = "ALERT_NAME";

    public static final String ALERT_DESC = "ALERT_DESC";

    public static final String ALERT_TYPE = "ALERT_TYPE";

    private String deliveryType;

    private String userId;
    
    private Set eventUsers;

    private EventType eventType;

    /**
     * Maps each condition name to its required value as a string; it is built from event-type
     * defaults and then the subscription's own values.
     */
    private Map columnValues;

    private String id;

    /**
     * Holds the name, description and event type under the ALERT_* keys; logAlert merges these
     * into the template parameters, so templates can use them as placeholders.
     */
    private Map properties;
    
    @Reference
    private IMessage message = null;

    private transient EventSubscriptionFactory factory;
    
	public EventSubscriptionImpl(AlertService asvc, AlertNameDef sub) throws SQLException {
        eventUsers = sub.getAlertUsers();
        eventUsers.iterator();
        id = sub.getAlertId();
        eventType = asvc.getEventType(sub.getAlertTypeDef().getAlertType());
        deliveryType = sub.getAlertDeliveryTypeDef().getAlertDeliveryType();
        columnValues = new HashMap();

        properties = new HashMap();
        properties.put(ALERT_NAME, sub.getAlertName());
        properties.put(ALERT_DESC, sub.getDescription());
        properties.put(ALERT_TYPE, eventType.getEventType());

        // Defaults go in first so that the subscription's own condition values, put below, replace
        // them: a default STATUS of OPEN with a stored value of CLOSED leaves CLOSED. A null
        // default or the % wildcard adds no entry.
        EventCondition[] conds = eventType.getEventConditions();
        for (int i = 0; i < conds.length; i++) {
            String defaultValue = conds[i].getDefaultValue();
            if (defaultValue != null && !"%".equals(defaultValue)) {
                columnValues.put(conds[i].getName(), defaultValue);
            }
        }

        Set values = sub.getAlertCondtnValues();
        for (Iterator it = values.iterator(); it.hasNext();) {
            AlertConditionValue value = (AlertConditionValue) it.next();
            String conditionValue = value.getConditionValue();
            String conditionName = value.getId().getAlertCondition();
            columnValues.put(conditionName, conditionValue);
        }
    }

    public Map getProperties() {
        return this.properties;
    }

    public String getName() {
        return (String) properties.get(ALERT_NAME);
    }

    public String getDescription() {
        return (String) properties.get(ALERT_DESC);
    }

    public String getDeliveryType() {
        return this.deliveryType;
    }
    public String getUserId() {
        return userId;
    }

    public Set getEventUsers() {
        return eventUsers;
    }
    public EventType getEventType() {
        return eventType;
    }

    public String getId() {
        return id;
    }

    /**
     * @return the columnValues
     */
    public Map getColumnValues() {
        return this.columnValues;
    }

    /**
     * @param columnValues
     *            the map to assign to columnValues
     */
    public void setColumnValues(Map columnValues) {
        this.columnValues = columnValues;
    }
    /**
     * @return the factory
     */
    public EventSubscriptionFactory getFactory(){
        return this.factory;
    }
    /**
     * @param factory
     *            the factory to assign
     */
    public void setFactory(EventSubscriptionFactory factory){
        this.factory = factory;
    }
    
    /**
     * Needs the factory to have been set; otherwise this throws a NullPointerException.
     */
    public DAO getDao() {
        return factory.getDao();
    }

    /**
     * Any other delivery type queues nothing.
     */
    protected void logAlert(Map params) {
        if ("E-MAIL".equals(this.deliveryType)) {
            // Subscription properties are copied into the caller's map and replace entries with
            // the same keys, so the caller sees the added entries afterwards.
            params.putAll(this.properties);
            // Subject and body are formatted once, and the same text goes to every subscribed
            // user.
            String subject = TextFormatter.format(this.eventType.getSubjectTemplate(), params);
            String text = TextFormatter.format(this.eventType.getBodyTemplate(), params);
            Iterator<UserSubscription> it = eventUsers.iterator();
            while(it.hasNext())
            {
                UserSubscription user = it.next();
                this.factory.getMailService().addToQueue(user.getId().getUserid(), eventType.getEventType(), subject, text);
            }
        }
        else if ("XMPP".equals(this.deliveryType)) {
            params.putAll(this.properties);
            // Messaging alerts carry only the body; the subject template is not used here.
            String text = TextFormatter.format(this.eventType.getBodyTemplate(), params);
            Iterator<UserSubscription> it = eventUsers.iterator();
            while(it.hasNext())
            {
                UserSubscription user = it.next();
                this.factory.getXmppService().addToQueue(user.getId().getUserid(), eventType.getEventType(), text);
            }
        }
    }

    /**
     * Returns below zero, zero or above zero as the value is less than, equal to or greater than
     * the condition string; a null value sorts first, and two nulls count as equal through the
     * identity check.
     */
    protected int compare(Object value, String stringValue) {
        if (value == stringValue) {
            return 0;
        }
        if (value == null) {
            return -1;
        }
        if (stringValue == null) {
            return 1;
        }
        if (value instanceof String) {
            return ((String) value).compareTo(stringValue);
        }
        // Numbers compare by numeric value through BigDecimal, so a Double of 1.0 (string "1.0")
        // equals the condition "1" because BigDecimal.compareTo ignores scale.
        if (value instanceof Number) {
            try {
                BigDecimal n = new BigDecimal(value.toString());
                return n.compareTo(new BigDecimal(stringValue));
            }
            catch (Exception e) {
                message.raiseError("MFI_7E99F8640AAE4A95BCDB0902B49081A9", stringValue,
                        e.toString());
            }
        }
        // Dates are compared with the condition string parsed by SoluminaUtils.parseDate.
        if (value instanceof Date) {
            Date d = (Date) value;
            try {
                return d.compareTo(SoluminaUtils.parseDate(stringValue));
            }
            catch (Exception e) {
                message.raiseError("MFI_9764E7FBD13C492D817526733B21D44F", stringValue,
                        e.toString());
            }
        }
        // Other types are compared lexicographically by their toString form.
        return value.toString().compareTo(stringValue);

    }
    @Override
    public String getConditionText() {
        // Gives the map's toString, such as {STATUS=OPEN}; a HashMap keeps no fixed key order.
        return this.getColumnValues().toString();
    }

}
