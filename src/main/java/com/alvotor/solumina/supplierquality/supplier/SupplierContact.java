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
     * @return User Column Field ucfSupContactVch6
     */
    String getUcfSupContactVch6();

    /**
     * @param ucfSupContactVch6 the user column field ucfSupContactVch6
     */
    void changeUcfSupContactVch6(String ucfSupContactVch6);

    /**
     * @return User Column Field ucfSupContactVch7
     */
    String getUcfSupContactVch7();

    /**
     * @param ucfSupContactVch7 the user column field ucfSupContactVch7
     */
    void changeUcfSupContactVch7(String ucfSupContactVch7);

    /**
     * @return User Column Field ucfSupContactVch8
     */
    String getUcfSupContactVch8();

    /**
     * @param ucfSupContactVch8 the user column field ucfSupContactVch8
     */
    void changeUcfSupContactVch8(String ucfSupContactVch8);

    /**
     * @return User Column Field ucfSupContactVch9
     */
    String getUcfSupContactVch9();

    /**
     * @param ucfSupContactVch9 the user column field ucfSupContactVch9
     */
    void changeUcfSupContactVch9(String ucfSupContactVch9);

    /**
     * @return User Column Field ucfSupContactVch10
     */
    String getUcfSupContactVch10();

    /**
     * @param ucfSupContactVch10 the user column field ucfSupContactVch10
     */
    void changeUcfSupContactVch10(String ucfSupContactVch10);

    /**
     * @return User Column Field ucfSupContactVch11
     */
    String getUcfSupContactVch11();

    /**
     * @param ucfSupContactVch11 the user column field ucfSupContactVch11
     */
    void changeUcfSupContactVch11(String ucfSupContactVch11);

    /**
     * @return User Column Field ucfSupContactVch12
     */
    String getUcfSupContactVch12();

    /**
     * @param ucfSupContactVch12 the user column field ucfSupContactVch12
     */
    void changeUcfSupContactVch12(String ucfSupContactVch12);

    /**
     * @return User Column Field ucfSupContactVch13
     */
    String getUcfSupContactVch13();

    /**
     * @param ucfSupContactVch13 the user column field ucfSupContactVch13
     */
    void changeUcfSupContactVch13(String ucfSupContactVch13);

    /**
     * @return User Column Field ucfSupContactVch14
     */
    String getUcfSupContactVch14();

    /**
     * @param ucfSupContactVch14 the user column field ucfSupContactVch14
     */
    void changeUcfSupContactVch14(String ucfSupContactVch14);

    /**
     * @return User Column Field ucfSupContactVch15
     */
    String getUcfSupContactVch15();

    /**
     * @param ucfSupContactVch15 the user column field ucfSupContactVch15
     */
    void changeUcfSupContactVch15(String ucfSupContactVch15);

    /**
     * @return the user column field ucf_sup_contct_flag1
     */
    Character getUcfSupContactFlag1();

    /**
     * @param ucfSupContactFlag1 the user column field ucf_sup_contct_flag1
     */
    void changeUcfSupContactFlag1(Character ucfSupContactFlag1);

    /**
     * @return the user column field ucf_sup_contct_flag2
     */
    Character getUcfSupContactFlag2();

    /**
     * @param ucfSupContactFlag2 the user column field ucf_sup_contct_flag2
     */
    void changeUcfSupContactFlag2(Character ucfSupContactFlag2);

    /**
     * @return the user column field ucf_sup_contct_flag3
     */
    Character getUcfSupContactFlag3();

    /**
     * @param ucfSupContactFlag3 the user column field ucf_sup_contct_flag3
     */
    void changeUcfSupContactFlag3(Character ucfSupContactFlag3);

    /**
     * @return the user column field ucf_sup_contct_flag4
     */
    Character getUcfSupContactFlag4();

    /**
     * @param ucfSupContactFlag4 the user column field ucf_sup_contct_flag4
     */
    void changeUcfSupContactFlag4(Character ucfSupContactFlag4);

    /**
     * @return the user column field ucf_sup_contct_flag5
     */
    Character getUcfSupContactFlag5();

    /**
     * @param ucfSupContactFlag5 the user column field ucf_sup_contct_flag5
     */
    void changeUcfSupContactFlag5(Character ucfSupContactFlag5);

    /**
     * @return the user column field ucf_sup_contct_num1
     */
    Number getUcfSupContactNum1();

    /**
     * @param ucfSupContactNum1 the user column field ucf_sup_contct_num1
     */
    void changeUcfSupContactNum1(BigDecimal ucfSupContactNum1);

    /**
     * @return the user column field ucf_sup_contct_num2
     */
    Number getUcfSupContactNum2();

    /**
     * @param ucfSupContactNum2 the user column field ucf_sup_contct_num2
     */
    void changeUcfSupContactNum2(BigDecimal ucfSupContactNum2);

    /**
     * @return the user column field ucf_sup_contct_num3
     */
    Number getUcfSupContactNum3();

    /**
     * @param ucfSupContactNum3 the user column field ucf_sup_contct_num3
     */
    void changeUcfSupContactNum3(BigDecimal ucfSupContactNum3);

    /**
     * @return the user column field ucf_sup_contct_num4
     */
    Number getUcfSupContactNum4();

    /**
     * @param ucfSupContactNum4 the user column field ucf_sup_contct_num4
     */
    void changeUcfSupContactNum4(BigDecimal ucfSupContactNum4);

    /**
     * @return the user column field ucf_sup_contct_num5
     */
    Number getUcfSupContactNum5();

    /**
     * @param ucfSupContactNum5 the user column field ucf_sup_contct_num5
     */
    void changeUcfSupContactNum5(BigDecimal ucfSupContactNum5);

    /**
     * @return the user column field ucf_sup_contct_date1
     */
    Date getUcfSupContactDate1();

    /**
     * @param ucfSupContactDate1 the user column field ucf_sup_contct_date1
     */
    void changeUcfSupContactDate1(Date ucfSupContactDate1);

    /**
     * @return the user column field ucf_sup_contct_date2
     */
    Date getUcfSupContactDate2();

    /**
     * @param ucfSupContactDate2 the user column field ucf_sup_contct_date2
     */
    void changeUcfSupContactDate2(Date ucfSupContactDate2);

    /**
     * @return the user column field ucf_sup_contct_date3
     */
    Date getUcfSupContactDate3();

    /**
     * @param ucfSupContactDate3 the user column field ucf_sup_contct_date3
     */
    void changeUcfSupContactDate3(Date ucfSupContactDate3);

    /**
     * @return the user column field ucf_sup_contct_date4
     */
    Date getUcfSupContactDate4();

    /**
     * @param ucfSupContactDate4 the user column field ucf_sup_contct_date4
     */
    void changeUcfSupContactDate4(Date ucfSupContactDate4);

    /**
     * @return the user column field ucf_sup_contct_date5
     */
    Date getUcfSupContactDate5();

    /**
     * @param ucfSupContactDate5 the user column field ucf_sup_contct_date5
     */
    void changeUcfSupContactDate5(Date ucfSupContactDate5);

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
