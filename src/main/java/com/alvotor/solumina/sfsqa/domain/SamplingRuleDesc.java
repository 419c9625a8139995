/*
 * Holds one sampling rule as a serializable bean. It carries a string key, references to
 * severity-rule, sample-plan and type objects, name and description text, audit fields for the
 * last user, time and action, and two raw sets of related items. Every member just gets or sets
 * one field with no checks, so null or empty values pass through unchanged.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SamplingRuleDesc implements Serializable {



    private String sampleRuleId;
    private SeverityRuleDesc severityRuleDesc;
    private SamplePlanDesc samplePlanDesc;
    private SrTypeDef srTypeDef;
    private String sampleRuleName;
    private String sampleRuleDesc;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Both sets start as new empty HashSets, so an object built with the no-argument or
     * six-argument constructor returns a non-null empty set until a setter or the full constructor
     * replaces it. The sets are raw, so nothing here checks the type of their elements.
     */
    private Set inspDefInspItemses = new HashSet(0);
    private Set inspOrderIsInspItemses = new HashSet(0);

    public SamplingRuleDesc() {
    }

    /**
     * Leaves severityRuleDesc, sampleRuleName and sampleRuleDesc null, and keeps the empty default
     * sets from the field initializers.
     */
    public SamplingRuleDesc(String sampleRuleId, SamplePlanDesc samplePlanDesc, SrTypeDef srTypeDef, String updtUserid, Date timeStamp, String lastAction) {
        this.sampleRuleId = sampleRuleId;
        this.samplePlanDesc = samplePlanDesc;
        this.srTypeDef = srTypeDef;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Replaces the default sets with the ones passed in. A null argument makes the matching getter
     * return null rather than an empty set.
     */
    public SamplingRuleDesc(String sampleRuleId, SeverityRuleDesc severityRuleDesc, SamplePlanDesc samplePlanDesc, SrTypeDef srTypeDef, String sampleRuleName, String sampleRuleDesc, String updtUserid, Date timeStamp, String lastAction, Set inspDefInspItemses, Set inspOrderIsInspItemses) {
        this.sampleRuleId = sampleRuleId;
        this.severityRuleDesc = severityRuleDesc;
        this.samplePlanDesc = samplePlanDesc;
        this.srTypeDef = srTypeDef;
        this.sampleRuleName = sampleRuleName;
        this.sampleRuleDesc = sampleRuleDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.inspDefInspItemses = inspDefInspItemses;
        this.inspOrderIsInspItemses = inspOrderIsInspItemses;
    }

    public String getSampleRuleId() {
        return this.sampleRuleId;
    }

    public void setSampleRuleId(String sampleRuleId) {
        this.sampleRuleId = sampleRuleId;
    }

    public SeverityRuleDesc getSeverityRuleDesc() {
        return this.severityRuleDesc;
    }

    /**
     * Writes only this field. It does not add this object to the samplingRuleDescs set of the
     * given SeverityRuleDesc, so the caller keeps both sides in step.
     */
    public void setSeverityRuleDesc(SeverityRuleDesc severityRuleDesc) {
        this.severityRuleDesc = severityRuleDesc;
    }

    public SamplePlanDesc getSamplePlanDesc() {
        return this.samplePlanDesc;
    }

    public void setSamplePlanDesc(SamplePlanDesc samplePlanDesc) {
        this.samplePlanDesc = samplePlanDesc;
    }

    public SrTypeDef getSrTypeDef() {
        return this.srTypeDef;
    }

    public void setSrTypeDef(SrTypeDef srTypeDef) {
        this.srTypeDef = srTypeDef;
    }

    public String getSampleRuleName() {
        return this.sampleRuleName;
    }

    public void setSampleRuleName(String sampleRuleName) {
        this.sampleRuleName = sampleRuleName;
    }

    public String getSampleRuleDesc() {
        return this.sampleRuleDesc;
    }

    public void setSampleRuleDesc(String sampleRuleDesc) {
        this.sampleRuleDesc = sampleRuleDesc;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date itself, so mutating the result changes this object's timestamp.
     */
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
     * Returns the stored set itself, not a copy, so adding to or removing from the result changes
     * this object's contents.
     */
    public Set getInspDefInspItemses() {
        return this.inspDefInspItemses;
    }

    public void setInspDefInspItemses(Set inspDefInspItemses) {
        this.inspDefInspItemses = inspDefInspItemses;
    }

    public Set getInspOrderIsInspItemses() {
        return this.inspOrderIsInspItemses;
    }

    public void setInspOrderIsInspItemses(Set inspOrderIsInspItemses) {
        this.inspOrderIsInspItemses = inspOrderIsInspItemses;
    }


}
