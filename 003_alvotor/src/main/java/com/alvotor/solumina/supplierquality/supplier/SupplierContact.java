package com.alvotor.solumina.supplierquality.supplier;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Interface for a Supplier Contact.  SupplierContact is our domain object that represents a supplier contact.
 * 
 *
 */
public interface SupplierContact {

    /**
     * @return Supplier Contact ID
     */
    SupplierContactId getId();

    /**
     * @return Supplier Contact type
     */
    String getContactType();

    /**
     * @param contactType Supplier Contact type
     */
    void changeContactType(String contactType);

    /**
     * @return Business Phone
     */
    String getBusinessPhone();

    /**
     * @param businessPhone Business Phone
     */
    void changeBusinessPhone(String businessPhone);

    /**
     * @return Email Address
     */
    String getEmailAddress();

    /**
     * @param emailAddress Email Address
     */
    void changeEmailAddress(String emailAddress);

    /**
     * @return Fax number
     */
    String getFax();

    /**
     * @param fax Fax number
     */
    void changeFax(String fax);

    /**
     * @return Office Phone
     */
    String getOfficePhone();

    /**
     * @param officePhone Office Phone
     */
    void changeOfficePhone(String officePhone);

    /**
     * @return Location Division
     */
    String getLocationDivision();

    /**
     * @param locationDivision Location Division
     */
    void changeLocationDivision(String locationDivision);

    /**
     * @return User Column Field ucf_sup_contct_vch1
     */
    String getUcfSupContactVch1();

    /**
     * @param ucfSupContactVch1 the user column field ucf_sup_contct_vch1
     */
    void changeUcfSupContactVch1(String ucfSupContactVch1);

    /**
     * @return User Column Field ucfSupContactVch2
     */
    String getUcfSupContactVch2();

    /**
     * @param ucfSupContactVch2 the user column field ucfSupContactVch2
     */
    void changeUcfSupContactVch2(String ucfSupContactVch2);

    /**
     * @return User Column Field ucfSupContactVch3
     */
    String getUcfSupContactVch3();

    /**
     * @param ucfSupContactVch3 the user column field ucfSupContactVch3
     */
    void changeUcfSupContactVch3(String ucfSupContactVch3);

    /**
     * @return User Column Field ucfSupContactVch4
     */
    String getUcfSupContactVch4();

    /**
     * @param ucfSupContactVch4 the user column field ucfSupContactVch4
     */
    void changeUcfSupContactVch4(String ucfSupContactVch4);

    /**
     * @return User Column Field ucfSupContactVch5
     */
    String getUcfSupContactVch5();

    /**
     * @param ucfSupContactVch5 the user column field ucfSupContactVch5
     */
    void changeUcfSupContactVch5(String ucfSupContactVch5);

    /**
     * @return User Column Field ucfSupplierVch6
     */
    String getUcfSupContactVch6();

    /**
     * @param ucfSupplierVch6 the user column field ucfSupplierVch6
     */
    void changeUcfSupContactVch6(String ucfSupplierVch6);

    /**
     * @return User Column Field ucfSupplierVch7
     */
    String getUcfSupContactVch7();

    /**
     * @param ucfSupplierVch7 the user column field ucfSupplierVch7
     */
    void changeUcfSupContactVch7(String ucfSupplierVch7);

    /**
     * @return User Column Field ucfSupplierVch8
     */
    String getUcfSupContactVch8();

    /**
     * @param ucfSupplierVch8 the user column field ucfSupplierVch8
     */
    void changeUcfSupContactVch8(String ucfSupplierVch8);

    /**
     * @return User Column Field ucfSupplierVch9
     */
    String getUcfSupContactVch9();

    /**
     * @param ucfSupplierVch9 the user column field ucfSupplierVch9
     */
    void changeUcfSupContactVch9(String ucfSupplierVch9);

    /**
     * @return User Column Field ucfSupplierVch10
     */
    String getUcfSupContactVch10();

    /**
     * @param ucfSupplierVch10 the user column field ucfSupplierVch10
     */
    void changeUcfSupContactVch10(String ucfSupplierVch10);

    /**
     * @return User Column Field ucfSupplierVch11
     */
    String getUcfSupContactVch11();

    /**
     * @param ucfSupplierVch11 the user column field ucfSupplierVch11
     */
    void changeUcfSupContactVch11(String ucfSupplierVch11);

    /**
     * @return User Column Field ucfSupplierVch12
     */
    String getUcfSupContactVch12();

    /**
     * @param ucfSupplierVch12 the user column field ucfSupplierVch12
     */
    void changeUcfSupContactVch12(String ucfSupplierVch12);

    /**
     * @return User Column Field ucfSupplierVch13
     */
    String getUcfSupContactVch13();

    /**
     * @param ucfSupplierVch13 the user column field ucfSupplierVch13
     */
    void changeUcfSupContactVch13(String ucfSupplierVch13);

    /**
     * @return User Column Field ucfSupplierVch14
     */
    String getUcfSupContactVch14();

    /**
     * @param ucfSupplierVch14 the user column field ucfSupplierVch14
     */
    void changeUcfSupContactVch14(String ucfSupplierVch14);

    /**
     * @return User Column Field ucfSupplierVch15
     */
    String getUcfSupContactVch15();

    /**
     * @param ucfSupplierVch15 the user column field ucfSupplierVch15
     */
    void changeUcfSupContactVch15(String ucfSupplierVch15);

    /**
     * @return the user column field ucf_sup_contct_flag1
     */
    Character getUcfSupContactFlag1();

    /**
     * @param ucfSupplierFlag1 the user column field ucf_sup_contct_flag1
     */
    void changeUcfSupContactFlag1(Character ucfSupplierFlag1);

    /**
     * @return the user column field ucf_sup_contct_flag2
     */
    Character getUcfSupContactFlag2();

    /**
     * @param ucfSupplierFlag2 the user column field ucf_sup_contct_flag2
     */
    void changeUcfSupContactFlag2(Character ucfSupplierFlag2);

    /**
     * @return the user column field ucf_sup_contct_flag3
     */
    Character getUcfSupContactFlag3();

    /**
     * @param ucfSupplierFlag3 the user column field ucf_sup_contct_flag3
     */
    void changeUcfSupContactFlag3(Character ucfSupplierFlag3);

    /**
     * @return the user column field ucf_sup_contct_flag4
     */
    Character getUcfSupContactFlag4();

    /**
     * @param ucfSupplierFlag4 the user column field ucf_sup_contct_flag4
     */
    void changeUcfSupContactFlag4(Character ucfSupplierFlag4);

    /**
     * @return the user column field ucf_sup_contct_flag5
     */
    Character getUcfSupContactFlag5();

    /**
     * @param ucfSupplierFlag5 the user column field ucf_sup_contct_flag5
     */
    void changeUcfSupContactFlag5(Character ucfSupplierFlag5);

    /**
     * @return the user column field ucf_sup_contct_num1
     */
    Number getUcfSupContactNum1();

    /**
     * @param ucfSupplierNum1 the user column field ucf_sup_contct_num1
     */
    void changeUcfSupContactNum1(BigDecimal ucfSupplierNum1);

    /**
     * @return the user column field ucf_sup_contct_num2
     */
    Number getUcfSupContactNum2();

    /**
     * @param ucfSupplierNum2 the user column field ucf_sup_contct_num2
     */
    void changeUcfSupContactNum2(BigDecimal ucfSupplierNum2);

    /**
     * @return the user column field ucf_sup_contct_num3
     */
    Number getUcfSupContactNum3();

    /**
     * @param ucfSupplierNum3 the user column field ucf_sup_contct_num3
     */
    void changeUcfSupContactNum3(BigDecimal ucfSupplierNum3);

    /**
     * @return the user column field ucf_sup_contct_num4
     */
    Number getUcfSupContactNum4();

    /**
     * @param ucfSupplierNum4 the user column field ucf_sup_contct_num4
     */
    void changeUcfSupContactNum4(BigDecimal ucfSupplierNum4);

    /**
     * @return the user column field ucf_sup_contct_num5
     */
    Number getUcfSupContactNum5();

    /**
     * @param ucfSupplierNum5 the user column field ucf_sup_contct_num5
     */
    void changeUcfSupContactNum5(BigDecimal ucfSupplierNum5);

    /**
     * @return the user column field ucf_sup_contct_date1
     */
    Date getUcfSupContactDate1();

    /**
     * @param ucfSupplierDate1 the user column field ucf_sup_contct_date1
     */
    void changeUcfSupContactDate1(Date ucfSupplierDate1);

    /**
     * @return the user column field ucf_sup_contct_date2
     */
    Date getUcfSupContactDate2();

    /**
     * @param ucfSupplierDate2 the user column field ucf_sup_contct_date2
     */
    void changeUcfSupContactDate2(Date ucfSupplierDate2);

    /**
     * @return the user column field ucf_sup_contct_date3
     */
    Date getUcfSupContactDate3();

    /**
     * @param ucfSupplierDate3 the user column field ucf_sup_contct_date3
     */
    void changeUcfSupContactDate3(Date ucfSupplierDate3);

    /**
     * @return the user column field ucf_sup_contct_date4
     */
    Date getUcfSupContactDate4();

    /**
     * @param ucfSupplierDate4 the user column field ucf_sup_contct_date4
     */
    void changeUcfSupContactDate4(Date ucfSupplierDate4);

    /**
     * @return the user column field ucf_sup_contct_date5
     */
    Date getUcfSupContactDate5();

    /**
     * @param ucfSupplierDate5 the user column field ucf_sup_contct_date5
     */
    void changeUcfSupContactDate5(Date ucfSupplierDate5);

    /**
     * @return Last Action
     */
    String getLastAction();

    /**
     * @return UpdtUserId
     */
    String getUpdtUserid();
    
    /**
     * @return Timestamp
     */
    Date getTimeStamp();

    /**
     * Returns the value of a user defined field.
     *
     * @param fieldName The name of the user defined field to be returned.
     * @return the <code>Object</code> containing the value of the specified user defined field.
     *         If the field is not found, then it returns <code>null</code>.
     */
    Object getUserField(String fieldName);

    /**
     * Sets the value of a user defined field.
     *
     * @param fieldName The name of the user defined field to be set.
     * @param fieldValue the <code>Object</code> containing the value of the specified user defined field
     */
    void setUserField(String fieldName, Object fieldValue);



}
