/*
 * Holds one mutable, serializable record that ties an OperCrewId to an OperDesc, a
 * SkillCategoryDef and a User, plus updtUserid, timeStamp, lastAction and asgndLaborHours. Each
 * field has a plain getter and setter, and there is no other logic. The object references are
 * stored as given rather than copied, so changes made through them are shared with the caller. No
 * equals or hashCode is declared, so instances compare by identity even when their ids are equal.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.SkillCategoryDef;
import com.alvotor.solumina.sffnd.domain.User;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OperCrew implements Serializable {

    private OperCrewId id;
    private OperDesc operDesc;
    private SkillCategoryDef skillCategoryDef;
    private User user;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private BigDecimal asgndLaborHours;

    public OperCrew() {
    }

    /**
     * Sets every field except asgndLaborHours, which stays null. Code reading hours from an
     * instance built this way must allow for null.
     */
    public OperCrew(OperCrewId id, OperDesc operDesc, SkillCategoryDef skillCategoryDef, User user, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.operDesc = operDesc;
        this.skillCategoryDef = skillCategoryDef;
        this.user = user;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Works like the seven-argument form but also stores asgndLaborHours. As a BigDecimal it can
     * hold fractional hours, and nothing here rejects a negative or null value.
     */
    public OperCrew(OperCrewId id, OperDesc operDesc, SkillCategoryDef skillCategoryDef, User user, String updtUserid, Date timeStamp, String lastAction, BigDecimal asgndLaborHours) {
        this.id = id;
        this.operDesc = operDesc;
        this.skillCategoryDef = skillCategoryDef;
        this.user = user;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.asgndLaborHours = asgndLaborHours;
    }

    public OperCrewId getId() {
        return this.id;
    }

    /**
     * Replaces only the id reference. Nothing here keeps the id consistent with operDesc,
     * skillCategoryDef or user.
     */
    public void setId(OperCrewId id) {
        this.id = id;
    }

    public OperDesc getOperDesc() {
        return this.operDesc;
    }

    public void setOperDesc(OperDesc operDesc) {
        this.operDesc = operDesc;
    }

    public SkillCategoryDef getSkillCategoryDef() {
        return this.skillCategoryDef;
    }

    public void setSkillCategoryDef(SkillCategoryDef skillCategoryDef) {
        this.skillCategoryDef = skillCategoryDef;
    }

    public User getUser() {
        return this.user;
    }

    public void setUser(User user) {
        this.user = user;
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

    public BigDecimal getAsgndLaborHours() {
        return this.asgndLaborHours;
    }

    public void setAsgndLaborHours(BigDecimal asgndLaborHours) {
        this.asgndLaborHours = asgndLaborHours;
    }

}
