/*
 * Loads an alert event type from its stored definition: its type name, description, subject line,
 * the body template read out of a CLOB, the privilege needed to subscribe, and its conditions as a
 * sorted array. Subscriptions read the templates and conditions from it, and userHasAccess checks
 * the current user's privilege.
 */
package com.alvotor.solumina.alert;

import com.alvotor.common.security.context.ContextUtil;

import java.io.Serializable;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public class EventTypeImpl implements EventType, Serializable {
    private static final long serialVersionUID = 1L;

    private String eventType;

    private String description;

    private String bodyTemplate;

    private String subjectTemplate;

    private EventCondition[] eventConditions;

    private String requiredPriv;

    public EventTypeImpl(AlertTypeDef eventTypeDef) {
        requiredPriv = eventTypeDef.getSubscriptionPriv();
        eventType = eventTypeDef.getAlertType();
        description = eventTypeDef.getDescription();
        subjectTemplate = eventTypeDef.getTemplateDef().getSubjectLine();
        Clob objectTemplate = eventTypeDef.getTemplateDef().getTemplateBody();
        try {
            // CLOB positions start at 1, and the length is cast to int, so the whole body is read
            // as one string. A SQLException is rethrown unchecked because the constructor declares
            // none.
            bodyTemplate = objectTemplate.getSubString(1, (int) objectTemplate.length());
        }
        catch (SQLException e) {
            throw new RuntimeException(e);
        }
        Set conditionDefs = eventTypeDef.getAlertConditionDefs();
        this.eventConditions = new EventCondition[conditionDefs.size()];
        int i = 0;
        for (Iterator iterator = conditionDefs.iterator(); iterator.hasNext();) {
            AlertConditionDef def = (AlertConditionDef) iterator.next();
            eventConditions[i++] = new EventConditionImpl(def);
        }
        // Arrays.sort needs the elements to be Comparable, so the order comes from
        // EventConditionImpl's own comparison.
        Arrays.sort(eventConditions);
    }

    public String getEventType() {
        return this.eventType;
    }

    public String getDescription() {
        return this.description;
    }

    public String getBodyTemplate() {
        return this.bodyTemplate;
    }

    public String getSubjectTemplate() {
        return this.subjectTemplate;
    }

    public EventCondition[] getEventConditions() {
        return this.eventConditions;
    }

    public boolean userHasAccess() {
        // When no privilege is required, every user has access.
        if (this.requiredPriv != null) {
            return ContextUtil.getUser().hasPrivilege(this.requiredPriv);
        }
        return true;
    }

}
