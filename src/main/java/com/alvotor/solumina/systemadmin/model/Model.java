package com.alvotor.solumina.systemadmin.model;

import java.util.Date;

/**
* Represents the <code>Model</code> domain object.
* <p>
* Maps to the SOLUMINA.RESOURCE_MODEL table in the JPA world. This class
* also contains all the audit fields and user-defined fields related with the
* <code>SOLUMINA.RESOURCE_MODEL</code>. The user is allowed to add any fields
* to the <code>RESOURCE_MODEL</code> via the admin tool. That's why the
* <code>MappedSuperClass</code> is used. The user-defined fields will be added
* into <code>MappedSuperClass</code>. They should be per-defined with a naming
* convention.
*/

public interface Model {
    // Getters
    public String getModel();

    /**
     * Only description, obsolete flag and user fields can be changed; the model name itself has no
     * setter, so it acts as the key.
     */
    public String getModelDescription();

    public boolean isObsolete();

    public Date getUpdateTimestamp();

    public String getUpdateUserId();

    public String getLastAction();

    /**
     * User-defined fields are looked up by column name, since customers may add columns to the
     * table at runtime.
     */
    public Object getUserField(String fieldName);

    // Setters
    public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag); ;

    public void changeModelDescription(String modelDesc);

    public void setUserField(String fieldName, Object field);
}
