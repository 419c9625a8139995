/*
 * Exposes a program record's id, description, two text slots, one flag, obsolete state and audit
 * values, with change methods for the editable ones.
 */
package com.alvotor.solumina.systemadmin.program;

import java.util.Date;

public interface Program {

    // Getters
    public ProgramId getProgramId();

    public String getProgramDescription();

    public String getProgramVarchar1();

    public String getProgramVarchar2();

    public Character getProgramFlag1();

    public boolean isObsolete();

    public Date getUpdateTimestamp();

    public String getUpdateUserId();

    public String getLastAction();

    // Setters
    public void changeProgramDescription(String text);

    public void changeProgramVarchar1(String text);

    public void changeProgramVarchar2(String text);

    public void changeProgramFlag1(Character flag);

    /**
     * Takes a boxed Boolean, while isObsolete reports a primitive boolean.
     */
    public void changeObsoleteRecordFlag(Boolean flag);

    /**
     * User fields are addressed by name and typed as plain Object.
     */
    public Object getUserField(String field);

    public void setUserField(String field, Object fieldValue);

}
