/*
 * Describes a security group record: key, issuing agency, group type, expiration date,
 * description, obsolete flag, audit values and numbered user slots. Getters cover every value, but
 * change methods exist only for the description, the expiration date, the obsolete flag and the
 * slots. Each slot is its own numbered member, not a named user field.
 */
package com.alvotor.solumina.systemadmin.securitygroup;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Provides a public interface to the {@code SecurityGroup} domain object.
 * 
 *        Maps to the <code>SecurityGroup</code> table in the JPA world. This
 * class also contains all fields related with the <code>SecurityGroup</code>.
 * The user is allowed to add any fields to the <code>SecurityGroup</code> via
 * the admin tool. Multiple user-defined fields will be added. They should be
 * per-defined with a naming convention.
 */

public interface SecurityGroup {

    // Getters
    public String getSecurityGroup();

    /**
     * Read-only through this interface, as is the group type below; neither has a change method.
     */
    public String getIssuingAgency();

    public String getSecurityGroupType();

    /**
     * Unlike the agency and type, this date can be changed through changeExpirationDate.
     */
    public Date getExpirationDate();

    /**
     * These three audit getters have no matching setters, so this interface gives callers no way
     * to write them.
     */
    public Date getUpdateTimestamp();

    public String getUpdateUserId();

    public String getLastAction();

    /**
     * Returned boxed rather than as a primitive, and there is no isObsolete; unboxing a null
     * result throws NullPointerException.
     */
    public Boolean getObsoleteRecordFlag();

    public String getSecurityGroupDescription();

    /**
     * First of fifteen text slots, Varchar1 to Varchar15, each paired with a
     * changeSecGroupVarcharN method of the same number.
     */
    public String getSecGroupVarchar1();

    public String getSecGroupVarchar2();

    public String getSecGroupVarchar3();

    public String getSecGroupVarchar4();

    public String getSecGroupVarchar5();

    public String getSecGroupVarchar6();

    public String getSecGroupVarchar7();

    public String getSecGroupVarchar8();

    public String getSecGroupVarchar9();

    public String getSecGroupVarchar10();

    public String getSecGroupVarchar11();

    public String getSecGroupVarchar12();

    public String getSecGroupVarchar13();

    public String getSecGroupVarchar14();

    public String getSecGroupVarchar15();

    /**
     * Five numeric slots carried as BigDecimal, each with a matching changeSecGroupNumberN.
     */
    public BigDecimal getSecGroupNumber1();

    public BigDecimal getSecGroupNumber2();

    public BigDecimal getSecGroupNumber3();

    public BigDecimal getSecGroupNumber4();

    public BigDecimal getSecGroupNumber5();

    /**
     * Five date slots, separate from the expiration date, each with a matching setter.
     */
    public Date getSecGroupDate1();

    public Date getSecGroupDate2();

    public Date getSecGroupDate3();

    public Date getSecGroupDate4();

    public Date getSecGroupDate5();

    /**
     * Five single-character flags, each with a matching changeSecGroupFlagN.
     */
    public Character getSecGroupFlag1();

    public Character getSecGroupFlag2();

    public Character getSecGroupFlag3();

    public Character getSecGroupFlag4();

    public Character getSecGroupFlag5();

    // Setters
    public void changeSecurityGroupDescription(String securityGroupDescription);

    public void changeSecGroupVarchar1(String secGroupVarchar1);

    public void changeSecGroupVarchar2(String secGroupVarchar2);

    public void changeSecGroupVarchar3(String secGroupVarchar3);

    public void changeSecGroupVarchar4(String secGroupVarchar4);

    public void changeSecGroupVarchar5(String secGroupVarchar5);

    public void changeSecGroupVarchar6(String secGroupVarchar6);

    public void changeSecGroupVarchar7(String secGroupVarchar7);

    public void changeSecGroupVarchar8(String secGroupVarchar8);

    public void changeSecGroupVarchar9(String secGroupVarchar9);

    public void changeSecGroupVarchar10(String secGroupVarchar10);

    public void changeSecGroupVarchar11(String secGroupVarchar11);

    public void changeSecGroupVarchar12(String secGroupVarchar12);

    public void changeSecGroupVarchar13(String secGroupVarchar13);

    public void changeSecGroupVarchar14(String secGroupVarchar14);

    public void changeSecGroupVarchar15(String secGroupVarchar15);

    public void changeSecGroupNumber1(BigDecimal secGroupNumber1);

    public void changeSecGroupNumber2(BigDecimal secGroupNumber2);

    public void changeSecGroupNumber3(BigDecimal secGroupNumber3);

    public void changeSecGroupNumber4(BigDecimal secGroupNumber4);

    public void changeSecGroupNumber5(BigDecimal secGroupNumber5);

    public void changeSecGroupDate1(Date secGroupDate1);

    public void changeSecGroupDate2(Date secGroupDate2);

    public void changeSecGroupDate3(Date secGroupDate3);

    public void changeSecGroupDate4(Date secGroupDate4);

    public void changeSecGroupDate5(Date secGroupDate5);

    /**
     * Sits among the date-slot setters but writes the value read by getExpirationDate.
     */
    public void changeExpirationDate(Date expirationDate);

    public void changeSecGroupFlag1(Character secGroupFlag1);

    public void changeSecGroupFlag2(Character secGroupFlag2);

    public void changeSecGroupFlag3(Character secGroupFlag3);

    public void changeSecGroupFlag4(Character secGroupFlag4);

    public void changeSecGroupFlag5(Character secGroupFlag5);

    /**
     * Accepts a boxed Boolean, the same type returned by getObsoleteRecordFlag.
     */
    public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag);
}
