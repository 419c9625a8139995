/*
 * Holds one severity rule as a serializable bean. It carries a string key, an optional name, audit
 * fields for user, time and last action, and two raw sets that link it to sampling rules and to
 * rule detail rows. Each accessor reads or writes a single field with no validation or copying.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SeverityRuleDesc implements Serializable {



    private String severityRuleId;
    private String severityRuleName;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Both sets default to new empty HashSets, so the no-argument and four-argument constructors
     * give non-null empty sets, and severityRuleName stays null.
     */
    private Set samplingRuleDescs = new HashSet(0);
    private Set severityRuleDetailses = new HashSet(0);

    public SeverityRuleDesc() {
    }

    public SeverityRuleDesc(String severityRuleId, String updtUserid, Date timeStamp, String lastAction) {
        this.severityRuleId = severityRuleId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Stores the given sets as they are, replacing the defaults. Passing null makes the matching
     * getter return null.
     */
    public SeverityRuleDesc(String severityRuleId, String severityRuleName, String updtUserid, Date timeStamp, String lastAction, Set samplingRuleDescs, Set severityRuleDetailses) {
        this.severityRuleId = severityRuleId;
        this.severityRuleName = severityRuleName;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.samplingRuleDescs = samplingRuleDescs;
        this.severityRuleDetailses = severityRuleDetailses;
    }

    public String getSeverityRuleId() {
        return this.severityRuleId;
    }

    public void setSeverityRuleId(String severityRuleId) {
        this.severityRuleId = severityRuleId;
    }

    public String getSeverityRuleName() {
        return this.severityRuleName;
    }

    public void setSeverityRuleName(String severityRuleName) {
        this.severityRuleName = severityRuleName;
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
     * Returns the live set. Each SamplingRuleDesc inside holds its own severityRuleDesc reference,
     * and changing this set does not update that reference.
     */
    public Set getSamplingRuleDescs() {
        return this.samplingRuleDescs;
    }

    public void setSamplingRuleDescs(Set samplingRuleDescs) {
        this.samplingRuleDescs = samplingRuleDescs;
    }

    public Set getSeverityRuleDetailses() {
        return this.severityRuleDetailses;
    }

    /**
     * Replaces the reference outright, and nothing copies entries across. Any SeverityRuleDetails
     * rows still point back here through their own severityRuleDesc field.
     */
    public void setSeverityRuleDetailses(Set severityRuleDetailses) {
        this.severityRuleDetailses = severityRuleDetailses;
    }


}
