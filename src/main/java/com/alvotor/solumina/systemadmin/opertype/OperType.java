package com.alvotor.solumina.systemadmin.opertype;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Provides a public interface to the <code>OperType</code> domain object.
 *
 * <p>Maps to the UT_OPERATION_TYPE table in the JPA world.
 * This class also contains all the user-defined fields related with the <code>UT_OPERATION_TYPE</code>.
 * The user is allowed to add any fields to the <code>UT_OPERATION_TYPE</code> via the admin tool.
 * That's why the <code>MappedSuperClass</code> is used.
 * The user-defined fields will be added into <code>MappedSuperClass</code>.
 * They should be per-defined with a naming convention.
 */
public interface OperType {

    /**
     * Checked before persisting an operation type; returns false when the record is not fit to
     * save.
     */
    public boolean validate();

    public OperationTypeId getOperationTypeId();

    /**
     * Returns obsolete record flag.
     * @return boolean
     */
    public boolean isObsolete();

    /**
     * Boxed form of the obsolete flag, so callers can tell an unset flag (null) from false, unlike
     * isObsolete.
     */
    public Boolean getObsoleteRecordFlag();

    /**
     * Lets integration choose between adding a new record and saving an existing one.
     */
    public boolean existsInDataBase();

    /**
     * This is only for Integration
     */
    public String getActionCode();

    /**
     * Set from the incoming sync message; it decides whether the record is added, changed or
     * removed.
     */
    public void setActionCode(String actionCode);

    /**
     * Clears all filled fields
     */
    public void resetOperTypeHeader();

    /**
     * The Ucf fields are user-configurable columns: seven text, three flag, three number and two
     * date fields, each with a matching getter.
     */
    public void changeUcfOperTypeVch1(String UcfOperTypeVch1);

    public void changeUcfOperTypeVch2(String UcfOperTypeVch2);

    public void changeUcfOperTypeVch3(String UcfOperTypeVch3);

    public void changeUcfOperTypeVch4(String UcfOperTypeVch4);

    public void changeUcfOperTypeVch5(String UcfOperTypeVch5);

    public void changeUcfOperTypeVch2551(String UcfOperTypeVch2551);

    public void changeUcfOperTypeVch2552(String UcfOperTypeVch2552);

    public void changeUcfOperTypeFlag1(Character ucfOperTypeFlag1);

    public void changeUcfOperTypeFlag2(Character ucfOperTypeFlag2);

    public void changeUcfOperTypeFlag3(Character ucfOperTypeFlag3);

    public void changeUcfOperTypeNum1(BigDecimal ucfOperTypeNum1);

    public void changeUcfOperTypeNum2(BigDecimal ucfOperTypeNum2);

    public void changeUcfOperTypeNum3(BigDecimal ucfOperTypeNum3);

    public void changeUcfOperTypeDate1(Date ucfOperTypeDate1);

    public void changeUcfOperTypeDate2(Date ucfOperTypeDate2);

    public void changeOperTypeDesc(String operTypeDesc);

    public void changeLaborSignonType(String laborSignon);

    public void changeOperTypeRole(String operTypeRole);

    public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag);

    public String getUcfOperTypeVch1();

    public String getUcfOperTypeVch2();

    public String getUcfOperTypeVch3();

    public String getUcfOperTypeVch4();

    public String getUcfOperTypeVch5();

    public String getUcfOperTypeVch2551();

    public String getUcfOperTypeVch2552();

    public Character getUcfOperTypeFlag1();

    public Character getUcfOperTypeFlag2();

    public Character getUcfOperTypeFlag3();

    public BigDecimal getUcfOperTypeNum1();

    public BigDecimal getUcfOperTypeNum2();

    public BigDecimal getUcfOperTypeNum3();

    public Date getUcfOperTypeDate1();

    public Date getUcfOperTypeDate2();

    public String getOperTypeDesc();

    public String getLaborSignonType();

    public String getOperTypeRole();

}
