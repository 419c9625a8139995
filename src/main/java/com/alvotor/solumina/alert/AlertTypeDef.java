/*
 * A serializable bean describing one alert type. It holds a type key, a template name with an
 * optional TemplateDef reference, obsolete and aging flags, a description, a subscription
 * privilege and class, and audit fields. It also holds sets of condition definitions and of the
 * AlertNameDefs filed under this type. AlertNameDef keeps its own alertTypeDef reference while
 * this class keeps a set of AlertNameDefs; nothing here links the two sides, so each must be set
 * separately. templateName and templateDef are likewise stored independently.
 */
package com.alvotor.solumina.alert;

import com.alvotor.solumina.sfcore.domain.TemplateDef;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AlertTypeDef  implements Serializable {


     private String alertType;
     private TemplateDef templateDef;
     private String templateName;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     private Boolean obsoleteRecordFlag;
     private Boolean agingAvailableFlag;
     private String description;
     private String subscriptionPriv;
     private String subscriptionClass;
     /**
      * Both sets start empty, with capacity 0, so the getters are non-null unless a setter or the
      * long constructor stores null.
      */
     private Set<AlertConditionDef> alertConditionDefs = new HashSet<AlertConditionDef>( 0);
     /**
      * Adding an AlertNameDef here does not set that definition's alertTypeDef field; callers set
      * both sides.
      */
     private Set<AlertNameDef> alertNameDefs = new HashSet<AlertNameDef>( 0);

    public AlertTypeDef() {
    }

	
    /**
     * Leaves obsoleteRecordFlag, description and both subscription fields null, and keeps the
     * empty default sets.
     */
    public AlertTypeDef(String alertType, String templateName, String updtUserid, Date timeStamp, String lastAction, Boolean agingAvailableFlag) {
        this.alertType = alertType;
        this.templateName = templateName;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.agingAvailableFlag = agingAvailableFlag;
    }
    /**
     * Stores both sets exactly as given, so passing null makes the matching getter return null.
     * templateDef is not assigned here.
     */
    public AlertTypeDef(String alertType, String templateName, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag, Boolean agingAvailableFlag, String description, String subscriptionPriv, String subscriptionClass, Set<AlertConditionDef> alertConditionDefs, Set<AlertNameDef> alertNameDefs) {
       this.alertType = alertType;
       this.templateName = templateName;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.lastAction = lastAction;
       this.obsoleteRecordFlag = obsoleteRecordFlag;
       this.agingAvailableFlag = agingAvailableFlag;
       this.description = description;
       this.subscriptionPriv = subscriptionPriv;
       this.subscriptionClass = subscriptionClass;
       this.alertConditionDefs = alertConditionDefs;
       this.alertNameDefs = alertNameDefs;
    }
   
    public String getAlertType() {
        return this.alertType;
    }
    
    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }
    /**
     * Returns null until setTemplateDef is called, because no constructor assigns this field.
     */
    public TemplateDef getTemplateDef() {
        return this.templateDef;
    }
    
    public void setTemplateDef(TemplateDef templateDef) {
        this.templateDef = templateDef;
    }
    public String getTemplateName() {
        return this.templateName;
    }
    
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
    public String getUpdtUserid() {
        return this.updtUserid;
    }
    
    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }
    public Date getTimeStamp() {
        return this.timeStamp;
    }
    
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }
    public String getLastAction() {
        return this.lastAction;
    }
    
    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }
    /**
     * May be null after either shorter constructor, so unboxing the result into a primitive
     * boolean would throw NullPointerException.
     */
    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }
    
    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }
    /**
     * Null after the no-arg constructor; the same unboxing caution applies.
     */
    public Boolean getAgingAvailableFlag() {
        return this.agingAvailableFlag;
    }
    
    public void setAgingAvailableFlag(Boolean agingAvailableFlag) {
        this.agingAvailableFlag = agingAvailableFlag;
    }
    public String getDescription() {
        return this.description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    public String getSubscriptionPriv() {
        return this.subscriptionPriv;
    }
    
    public void setSubscriptionPriv(String subscriptionPriv) {
        this.subscriptionPriv = subscriptionPriv;
    }
    public String getSubscriptionClass() {
        return this.subscriptionClass;
    }
    
    public void setSubscriptionClass(String subscriptionClass) {
        this.subscriptionClass = subscriptionClass;
    }
    /**
     * Returns the live set, not a copy; changes made through it alter this type.
     */
    public Set<AlertConditionDef> getAlertConditionDefs() {
        return this.alertConditionDefs;
    }
    
    public void setAlertConditionDefs(Set<AlertConditionDef> alertConditionDefs) {
        this.alertConditionDefs = alertConditionDefs;
    }
    /**
     * The live set of alert definitions under this type; edits go straight into this object.
     */
    public Set<AlertNameDef> getAlertNameDefs() {
        return this.alertNameDefs;
    }
    
    public void setAlertNameDefs(Set<AlertNameDef> alertNameDefs) {
        this.alertNameDefs = alertNameDefs;
    }




}
