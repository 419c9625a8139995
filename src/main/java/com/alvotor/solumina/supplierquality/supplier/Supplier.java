package com.alvotor.solumina.supplierquality.supplier;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * Interface for a Supplier.  Supplier is our domain object that represents a supplier.
 *
 * This interfaces does not represent an Aggregate/Entity model of DDD.  There is no full/partial encapsulation that is typical DDD.
 *
 */
public interface Supplier {

    /**
     * Returns the code that identifies this supplier. Unlike most fields here, it has no matching
     * change method, so the code cannot be altered through this interface once the object exists.
     * The same is true of the user id, timestamp and last action read further down. Those three
     * are read-only here; any code that sets them works outside this interface.
     */
    String getSupplierCode();

    /**
     * @return Supplier Name
     */
    String getSupplierName();

    /**
     * @param supplierName Supplier Name
     */
    void changeSupplierName(String supplierName);

    /**
     * @return Obsolete Record flag
     */
    Boolean getObsoleteRecordFlag();

    /**
     * @param obsoleteRecordFlag Obsolete Record Flag
     */
    void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag);

    /**
     * @return Supplier Rating timeframe
     */
    BigDecimal getSupplierRatingTimeframe();

    /**
     * @param supplierRatingTimeframe Supplier Rating timeframe
     */
    void changeSupplierRatingTimeframe(BigDecimal supplierRatingTimeframe);

    /**
     * @return purchased parts flag
     */
    Boolean getPurchasedPartsFlag();

    /**
     * @param purchasedPartsFlag purchased parts flag
     */
    void changePurchasedPartsFlag(Boolean purchasedPartsFlag);

    /**
     * @return Address
     */
    String getAddress();

    /**
     * @param address Address
     */
    void changeAddress(String address);

    /**
     * @return City
     */
    String getCity();

    /**
     * @param city City
     */
    void changeCity(String city);

    /**
     * @return State
     */
    String getState();

    /**
     * @param state state
     */
    void changeState(String state);

    /**
     * @return Zipcode
     */
    String getZipcode();

    /**
     * @param zipcode zipcode
     */
    void changeZipcode(String zipcode);

    /**
     * @return Country code
     */
    String getCountryCode();

    /**
     * @param countryCode Country code
     */
    void changeCountryCode(String countryCode);

    /**
     * @return Supplier Owner Vch 1
     */
    String getUcfOwnerVch1();

    /**
     * @param UcfOwnerVch1 Supplier Owner Vch 1
     */
    void changeUcfOwnerVch1(String UcfOwnerVch1);

    /**
     * @return Supplier Owner Vch 2
     */
    String getUcfOwnerVch2();

    /**
     * @param UcfOwnerVch2 Supplier Owner Vch 2
     */
    void changeUcfOwnerVch2(String UcfOwnerVch2);

    /**
     * @return Supplier Owner Vch 3
     */
    String getUcfOwnerVch3();

    /**
     * @param UcfOwnerVch3 Supplier Owner Vch 3
     */
    void changeUcfOwnerVch3(String UcfOwnerVch3);

    /**
     * @return Supplier Owner Vch 4
     */
    String getUcfOwnerVch4();

    /**
     * @param UcfOwnerVch4 Supplier Owner Vch 4
     */
    void changeUcfOwnerVch4(String UcfOwnerVch4);

    /**
     * @return Supplier Owner Vch 5
     */
    String getUcfOwnerVch5();

    /**
     * @param UcfOwnerVch5 Supplier Owner Vch 5
     */
    void changeUcfOwnerVch5(String UcfOwnerVch5);

    /**
     * @return Supplier Owner Vch 6
     */
    String getUcfOwnerVch6();

    /**
     * @param UcfOwnerVch6 Supplier Owner Vch 6
     */
    void changeUcfOwnerVch6(String UcfOwnerVch6);

    /**
     * @return Supplier Owner Vch 7
     */
    String getUcfOwnerVch7();

    /**
     * @param UcfOwnerVch7 Supplier Owner Vch 7
     */
    void changeUcfOwnerVch7(String UcfOwnerVch7);

    /**
     * @return Supplier Owner Vch 8
     */
    String getUcfOwnerVch8();

    /**
     * @param UcfOwnerVch8 Supplier Owner Vch 8
     */
    void changeUcfOwnerVch8(String UcfOwnerVch8);

    /**
     * @return Supplier Owner Vch 9
     */
    String getUcfOwnerVch9();

    /**
     * @param UcfOwnerVch9 Supplier Owner Vch 9
     */
    void changeUcfOwnerVch9(String UcfOwnerVch9);

    /**
     * @return Supplier Owner Vch 10
     */
    String getUcfOwnerVch10();

    /**
     * @param UcfOwnerVch10 Supplier Owner Vch 10
     */
    void changeUcfOwnerVch10(String UcfOwnerVch10);

    /**
     * @return Supplier Owner Vch 11
     */
    String getUcfOwnerVch11();

    /**
     * @param UcfOwnerVch11 Supplier Owner Vch 11
     */
    void changeUcfOwnerVch11(String UcfOwnerVch11);

    /**
     * @return Supplier Owner Vch 12
     */
    String getUcfOwnerVch12();

    /**
     * @param UcfOwnerVch12 Supplier Owner Vch 12
     */
    void changeUcfOwnerVch12(String UcfOwnerVch12);

    /**
     * @return Supplier Owner Vch 13
     */
    String getUcfOwnerVch13();

    /**
     * @param UcfOwnerVch13 Supplier Owner Vch 13
     */
    void changeUcfOwnerVch13(String UcfOwnerVch13);

    /**
     * @return Supplier Owner Vch 14
     */
    String getUcfOwnerVch14();

    /**
     * @param UcfOwnerVch14 Supplier Owner Vch 14
     */
    void changeUcfOwnerVch14(String UcfOwnerVch14);

    /**
     * @return Supplier Owner Vch 15
     */
    String getUcfOwnerVch15();

    /**
     * @param UcfOwnerVch15 Supplier Owner Vch 15
     */
    void changeUcfOwnerVch15(String UcfOwnerVch15);

    /**
     * @return Supplier Owner Num 1
     */
    BigDecimal getUcfOwnerNum1();

    /**
     * @param UcfOwnerNum1 Supplier Owner Num 1
     */
    void changeUcfOwnerNum1(BigDecimal UcfOwnerNum1);

    /**
     * @return Supplier Owner Num 2
     */
    BigDecimal getUcfOwnerNum2();

    /**
     * @param UcfOwnerNum2 Supplier Owner Num 2
     */
    void changeUcfOwnerNum2(BigDecimal UcfOwnerNum2);

    /**
     * @return Supplier Owner Num 3
     */
    BigDecimal getUcfOwnerNum3();

    /**
     * @param UcfOwnerNum3 Supplier Owner Num 3
     */
    void changeUcfOwnerNum3(BigDecimal UcfOwnerNum3);

    /**
     * @return Supplier Owner Num 4
     */
    BigDecimal getUcfOwnerNum4();

    /**
     * @param UcfOwnerNum4 Supplier Owner Num 4
     */
    void changeUcfOwnerNum4(BigDecimal UcfOwnerNum4);

    /**
     * @return Supplier Owner Num 5
     */
    BigDecimal getUcfOwnerNum5();

    /**
     * @param UcfOwnerNum5 Supplier Owner Num 5
     */
    void changeUcfOwnerNum5(BigDecimal UcfOwnerNum5);

    /**
     * @return Supplier Owner Date 1
     */
    Date getUcfOwnerDate1();

    /**
     * @param UcfOwnerDate1 Supplier Owner Date 1
     */
    void changeUcfOwnerDate1(Date UcfOwnerDate1);

    /**
     * @return Supplier Owner Date 2
     */
    Date getUcfOwnerDate2();

    /**
     * @param UcfOwnerDate2 Supplier Owner Date 2
     */
    void changeUcfOwnerDate2(Date UcfOwnerDate2);

    /**
     * @return Supplier Owner Date 3
     */
    Date getUcfOwnerDate3();

    /**
     * @param UcfOwnerDate3 Supplier Owner Date 3
     */
    void changeUcfOwnerDate3(Date UcfOwnerDate3);

    /**
     * @return Supplier Owner Date 4
     */
    Date getUcfOwnerDate4();

    /**
     * @param UcfOwnerDate4 Supplier Owner Date 4
     */
    void changeUcfOwnerDate4(Date UcfOwnerDate4);

    /**
     * @return Supplier Owner Date 5
     */
    Date getUcfOwnerDate5();

    /**
     * @param UcfOwnerDate5 Supplier Owner Date 5
     */
    void changeUcfOwnerDate5(Date UcfOwnerDate5);

    /**
     * @return Supplier Owner Flag 1
     */
    Character getUcfOwnerFlag1();

    /**
     * @param UcfOwnerFlag1 Supplier Owner Flag 1
     */
    void changeUcfOwnerFlag1(Character UcfOwnerFlag1);

    /**
     * @return Supplier Owner Flag 2
     */
    Character getUcfOwnerFlag2();

    /**
     * @param UcfOwnerFlag2 Supplier Owner Flag 2
     */
    void changeUcfOwnerFlag2(Character UcfOwnerFlag2);

    /**
     * @return Supplier Owner Flag 3
     */
    Character getUcfOwnerFlag3();

    /**
     * @param UcfOwnerFlag3 Supplier Owner Flag 3
     */
    void changeUcfOwnerFlag3(Character UcfOwnerFlag3);

    /**
     * @return Supplier Owner Flag 4
     */
    Character getUcfOwnerFlag4();

    /**
     * @param UcfOwnerFlag4 Supplier Owner Flag 4
     */
    void changeUcfOwnerFlag4(Character UcfOwnerFlag4);

    /**
     * @return Supplier Owner Flag 5
     */
    Character getUcfOwnerFlag5();

    /**
     * @param UcfOwnerFlag5 Supplier Owner Flag 5
     */
    void changeUcfOwnerFlag5(Character UcfOwnerFlag5);

    /**
     * @return UpdtUserId
     */
    String getUpdtUserid();

    /**
     * @return Timestamp
     */
    Date getTimeStamp();

    /**
     * @return Last Action
     */
    String getLastAction();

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

    /**
     * @return Supplier Category
     */
    String getSupplierCategory();

    /**
     * @param supplierCategory  Supplier Category
     */
    void changeSupplierCategory(String supplierCategory);

    /**
     * @return Supplier Contacts
     */
    Map<SupplierContactId, SupplierContact> getSupplierContacts();

    /**
     * @param supplierContactId Contact Id
     * @return Supplier Contact
     */
    SupplierContact findSupplierContact(SupplierContactId supplierContactId);

    /**
     * @param supplierContactId Contact Id
     * @return Supplier Contact
     */
    SupplierContact addNewSupplierContact(SupplierContactId supplierContactId);

    /**
     * @param supplierContact Supplier Contact
     */
    void addSupplierContact(SupplierContact supplierContact);

    /**
     * @param supplierContactId Contact Id
     */
    void deleteContact(SupplierContactId supplierContactId);

    /**
     * @return Status
     */
    String getStatus();

    /**
     * @param status Status
     */
    void changeStatus(String status);

    /**
     * @return Company ID
     */
    String getCompanyId();

    /**
     * @param companyId Company ID
     */
    void setCompanyId(String companyId);

    /**
     * Returns the Location Type.
     *
     * @return Location Type
     */
    String getLocationType();

    /**
     * Sets the Location Type.
     *
     * @param locationType Location Type
     */
    void setLocationType(String locationType);

    /**
     * Returns the Location ID.
     *
     * @return Location ID
     */
    String getLocationId();

    /**
     * Sets the Location ID.
     *
     * @param locationId Location ID
     */
    void setLocationId(String locationId);

    /**
     * Changes the Company ID.
     *
     * @param companyId Company ID
     */
    void changeCompanyId(String companyId);
}
