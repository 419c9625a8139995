/*
 * Holds one pairing of a skill category with an alternate category, plus audit fields: last
 * action, user and timestamp. The obsolete state comes from ObsoletableObject. SkillApplication
 * builds it from the two category values, checks it with AlternateSkillCategoryValidator, and
 * passes the whole object to ISkillDao as the lookup key.
 */
package com.alvotor.solumina.sffnd.skill;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents an alternate skill category for a skill category.
 * 
 */
public class AlternateSkillCategory extends ObsoletableObject implements Serializable {

    /**
     * Fixed serialization id, so serialized instances stay compatible while the fields stay the
     * same.
     */
    private static final long serialVersionUID = 6936983901639733150L;

    /**
     * This field and skillCategoryAlternate together form the key; SkillApplication looks records
     * up by passing both.
     */
    private String skillCategory;

    private String skillCategoryAlternate;

    /**
     * Both audit fields are null on a newly built object until set.
     */
    private Date updateTimestamp = null;

    private String updateUserId = null;

    private String lastAction;

    @Override
    public Date getUpdateTimestamp() {
        return updateTimestamp;
    }

    @Override
    public void setUpdateTimestamp(Date updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    @Override
    public String getUpdateUserId() {
        return updateUserId;
    }

    @Override
    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }


    /**
     * @return the skillCategoryAlternate
     */
    public String getSkillCategoryAlternate() {
        return skillCategoryAlternate;
    }

    /**
     * Default Constructor
     */
    public AlternateSkillCategory() {
    }

    /**
     * @param skillCategory
     * @param skillCategoryAlternate
     */
    public AlternateSkillCategory(String skillCategory, String skillCategoryAlternate) {
        // Only the two key values are set; audit fields and lastAction stay null.
        this.skillCategoryAlternate = skillCategoryAlternate;
        this.skillCategory = skillCategory;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public void setSkillCategory(String skillCategory) {
        this.skillCategory = skillCategory;
    }

    public void setSkillCategoryAlternate(String skillCategoryAlternate) {
        this.skillCategoryAlternate = skillCategoryAlternate;
    }

    public String getSkillCategory() {
        return skillCategory;
    }

    /**
     * Copies only lastAction from the argument and takes the user from the security context. The
     * two category values are left unchanged.
     */
    public void updateWithValuesFrom(AlternateSkillCategory skillCategoryAlternate) {
        setLastAction(skillCategoryAlternate.getLastAction());
        setUpdateUserId(ContextUtil.getUsername());
    }

}
