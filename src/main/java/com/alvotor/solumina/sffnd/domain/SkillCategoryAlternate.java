/*
 * Links a skill category to an alternate skill category, holding the pair's composite key, both
 * category objects and the usual update-audit fields. The key and the two category references are
 * set independently. Nothing here reads the category codes out of the referenced objects into the
 * key or checks that they match, so keeping them matched is left to the code that builds or
 * changes these objects.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class SkillCategoryAlternate implements Serializable {

    /**
     * Identifies a link by its pair of codes. The key class compares by both codes, but this class
     * does not override equals, so two of these objects compare by reference.
     */
    private SkillCategoryAlternateId id;
    /**
     * The category named as the alternate, which pairs with altSkillCategory in the key; the next
     * field is the base category being given an alternate.
     */
    private SkillCategoryDef skillCategoryDefByAltSkillCategory;
    private SkillCategoryDef skillCategoryDefBySkillCategory;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private Boolean obsoleteRecordFlag;

    public SkillCategoryAlternate() {
    }

    /**
     * Leaves obsoleteRecordFlag null; the other full constructor differs only by also setting it.
     */
    public SkillCategoryAlternate(SkillCategoryAlternateId id, SkillCategoryDef skillCategoryDefByAltSkillCategory, SkillCategoryDef skillCategoryDefBySkillCategory, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.skillCategoryDefByAltSkillCategory = skillCategoryDefByAltSkillCategory;
        this.skillCategoryDefBySkillCategory = skillCategoryDefBySkillCategory;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Takes the alternate category before the base category, the reverse of the key constructor,
     * which takes the base code first. Swapping the two arguments links the pair the wrong way
     * round without any error.
     */
    public SkillCategoryAlternate(SkillCategoryAlternateId id, SkillCategoryDef skillCategoryDefByAltSkillCategory, SkillCategoryDef skillCategoryDefBySkillCategory, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
        this.id = id;
        this.skillCategoryDefByAltSkillCategory = skillCategoryDefByAltSkillCategory;
        this.skillCategoryDefBySkillCategory = skillCategoryDefBySkillCategory;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public SkillCategoryAlternateId getId() {
        return this.id;
    }

    public void setId(SkillCategoryAlternateId id) {
        this.id = id;
    }

    public SkillCategoryDef getSkillCategoryDefByAltSkillCategory() {
        return this.skillCategoryDefByAltSkillCategory;
    }

    public void setSkillCategoryDefByAltSkillCategory(SkillCategoryDef skillCategoryDefByAltSkillCategory) {
        this.skillCategoryDefByAltSkillCategory = skillCategoryDefByAltSkillCategory;
    }

    public SkillCategoryDef getSkillCategoryDefBySkillCategory() {
        return this.skillCategoryDefBySkillCategory;
    }

    public void setSkillCategoryDefBySkillCategory(SkillCategoryDef skillCategoryDefBySkillCategory) {
        this.skillCategoryDefBySkillCategory = skillCategoryDefBySkillCategory;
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

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

}
