/*
 * Composite key of three strings (caId, caActionItemId, taskId) with value-based equals and
 * hashCode. Both methods use all three fields and treat null consistently, so two ids with the
 * same field values, nulls included, are equal and hash alike. Because the setters change fields
 * that hashCode reads, an id should not be changed while it sits in a hash-based set or map.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

/**
 * CaActionItemTaskId entity.
 */
@SuppressWarnings("serial")
public class CaActionItemTaskId implements Serializable
{

    // Fields    

    private String caId;
    private String caActionItemId;
    private String taskId;

    // Constructors

    /** default constructor */
    public CaActionItemTaskId()
    {
    }

    /** full constructor */
    public CaActionItemTaskId(String caId, String caActionItemId, String taskId)
    {
        this.caId = caId;
        this.caActionItemId = caActionItemId;
        this.taskId = taskId;
    }

    // Property accessors

    public String getCaId()
    {
        return this.caId;
    }

    public void setCaId(String caId)
    {
        this.caId = caId;
    }

    public String getCaActionItemId()
    {
        return this.caActionItemId;
    }

    public void setCaActionItemId(String caActionItemId)
    {
        this.caActionItemId = caActionItemId;
    }

    public String getTaskId()
    {
        return this.taskId;
    }

    public void setTaskId(String taskId)
    {
        this.taskId = taskId;
    }

    /**
     * Compares field by field; for each field the values match if both are null or both are
     * non-null and equal.
     */
    @Override
    public boolean equals(Object other)
    {
        // Same object is always equal, which also covers the case where every field is null.
        if (this == other)
        {
            return true;
        }
        if (other == null)
        {
            return false;
        }
        // instanceof also accepts subclasses and rejects null, so the null check above is
        // redundant but harmless.
        if (!(other instanceof CaActionItemTaskId))
        {
            return false;
        }
        CaActionItemTaskId castOther = (CaActionItemTaskId)other;

        // Example: ("A", null, "T") equals ("A", null, "T") because the null middle fields compare
        // equal through ==, while ("A", null, "T") and ("A", "X", "T") differ at the middle field.
        return ((this.getCaId() == castOther.getCaId()) || (this.getCaId() != null
                && castOther.getCaId() != null && this.getCaId().equals(
                castOther.getCaId())))
                && ((this.getCaActionItemId() == castOther.getCaActionItemId()) || (this
                        .getCaActionItemId() != null
                        && castOther.getCaActionItemId() != null && this
                        .getCaActionItemId().equals(
                                castOther.getCaActionItemId())))
                && ((this.getTaskId() == castOther.getTaskId()) || (this
                        .getTaskId() != null && castOther.getTaskId() != null && this
                        .getTaskId().equals(castOther.getTaskId())));
    }

    /**
     * Mixes the three fields in a fixed order so ids equal under equals always get the same hash.
     */
    @Override
    public int hashCode()
    {
        // Starts at 17 and multiplies by 37 before each field; a null field adds 0.
        int result = 17;

        // Worked example with every field null: 17*37 = 629, 629*37 = 23273, 23273*37 = 861101,
        // which is the returned hash.
        result = 37 * result
                + (getCaId() == null ? 0 : this.getCaId().hashCode());
        result = 37
                * result
                + (getCaActionItemId() == null ? 0 : this.getCaActionItemId()
                        .hashCode());
        result = 37 * result
                + (getTaskId() == null ? 0 : this.getTaskId().hashCode());
        return result;
    }

}
