/*
 * Composite key made of a base skill category code and an alternate code, with value equality and
 * a matching hash over both codes.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

public class SkillCategoryAlternateId implements Serializable {

    private String skillCategory;
    private String altSkillCategory;

    public SkillCategoryAlternateId() {
    }

    public SkillCategoryAlternateId(String skillCategory, String altSkillCategory) {
        this.skillCategory = skillCategory;
        this.altSkillCategory = altSkillCategory;
    }

    public String getSkillCategory() {
        return this.skillCategory;
    }

    public void setSkillCategory(String skillCategory) {
        this.skillCategory = skillCategory;
    }

    public String getAltSkillCategory() {
        return this.altSkillCategory;
    }

    public void setAltSkillCategory(String altSkillCategory) {
        this.altSkillCategory = altSkillCategory;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof SkillCategoryAlternateId)) {
            return false;
        }
        SkillCategoryAlternateId castOther = (SkillCategoryAlternateId) other;

        // Each code matches when both are null, both are the same reference, or both are equal
        // strings. Because instanceof is used, a subclass instance with the same codes also counts
        // as equal.
        return ((this.getSkillCategory() == castOther.getSkillCategory()) || (this.getSkillCategory() != null && castOther.getSkillCategory() != null && this.getSkillCategory().equals(castOther.getSkillCategory())))
                && ((this.getAltSkillCategory() == castOther.getAltSkillCategory()) || (this.getAltSkillCategory() != null && castOther.getAltSkillCategory() != null && this.getAltSkillCategory().equals(castOther.getAltSkillCategory())));
    }

    public int hashCode() {
        // Seeds with 17 and multiplies by 37 for each field, counting null as 0, so equal keys
        // hash alike. With both codes null the result is 17*37 = 629, then 629*37 = 23273. Larger
        // values wrap on int overflow, which keeps them consistent with equals.
        int result = 17;
        int p = 37;

        result = p * result + (getSkillCategory() == null ? 0 : this.getSkillCategory().hashCode());
        result = p * result + (getAltSkillCategory() == null ? 0 : this.getAltSkillCategory().hashCode());

        return result;
    }

}
