/*
 * Declares a company record as paired getters and setters, one pair per property: id, name and
 * title, a rating timeframe, an obsolete flag, address fields, update user, timestamp and last
 * action, and numbered Ucf fields of text, number, date and character types.
 */
package com.alvotor.solumina.systemadmin.location;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <details>
 * <dt><b>Description:</b>
 * <dd>Defines company field properties and methods
 * 
 * </details>
 */
public interface Company {

    /**
     * Get company id
     * 
     * @return
     */
    public String getCompanyId();

    public void setCompanyId(String companyId);

    public String getCompany();

    public void setCompany(String company);

    public String getCompanyTitle();

    public void setCompanyTitle(String companyTitle);

    /**
     * Held as BigDecimal rather than a primitive, so it can be null and keeps exact decimal
     * digits.
     */
    public BigDecimal getRatingTimeframe();

    public void setRatingTimeframe(BigDecimal ratingTimeframe);

    /**
     * Returns a boxed Boolean, so callers must allow for null as well as true and false, unlike
     * the primitive isObsolete on the work location types.
     */
    public Boolean getObsoleteRecordFlag();

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag);

    public String getAddress();

    public void setAddress(String address);

    public String getCity();

    public void setCity(String city);

    public String getState();

    public void setState(String state);

    public String getZipcode();

    public void setZipcode(String zipcode);

    public String getCountryCode();

    public void setCountryCode(String countryCode);

    /**
     * Update user, timestamp and last action have plain setters here; this type declares nothing
     * that fills them in on change.
     */
    public String getUpdtUserid();

    public void setUpdtUserid(String updtUserid);

    public Date getTimeStamp();

    public void setTimeStamp(Date timeStamp);

    public String getLastAction();

    public void setLastAction(String lastAction);

    /**
     * Five text Ucf fields follow, then three BigDecimal, two Date and three Character ones, then
     * two more text fields suffixed 2551 and 2552.
     */
    public String getUcfCompanyVch1();

    public void setUcfCompanyVch1(String ucfCompanyVch1);

    public String getUcfCompanyVch2();

    public void setUcfCompanyVch2(String ucfCompanyVch2);

    public String getUcfCompanyVch3();

    public void setUcfCompanyVch3(String ucfCompanyVch3);

    public String getUcfCompanyVch4();

    public void setUcfCompanyVch4(String ucfCompanyVch4);

    public String getUcfCompanyVch5();

    public void setUcfCompanyVch5(String ucfCompanyVch5);

    public BigDecimal getUcfCompanyNum1();

    public void setUcfCompanyNum1(BigDecimal ucfCompanyNum1);

    public BigDecimal getUcfCompanyNum2();

    public void setUcfCompanyNum2(BigDecimal ucfCompanyNum2);

    public BigDecimal getUcfCompanyNum3();

    public void setUcfCompanyNum3(BigDecimal ucfCompanyNum3);

    public Date getUcfCompanyDate1();

    public void setUcfCompanyDate1(Date ucfCompanyDate1);

    public Date getUcfCompanyDate2();

    public void setUcfCompanyDate2(Date ucfCompanyDate2);

    /**
     * Flags are boxed Character values, so an unset flag reads as null rather than a default
     * character.
     */
    public Character getUcfCompanyFlag1();

    public void setUcfCompanyFlag1(Character ucfCompanyFlag1);

    public Character getUcfCompanyFlag2();

    public void setUcfCompanyFlag2(Character ucfCompanyFlag2);

    public Character getUcfCompanyFlag3();

    public void setUcfCompanyFlag3(Character ucfCompanyFlag3);

    /**
     * These two text fields have their own getter and setter pairs, separate from Vch1 to Vch5.
     */
    public String getUcfCompanyVch2551();

    public void setUcfCompanyVch2551(String ucfCompanyVch2551);

    public String getUcfCompanyVch2552();

    public void setUcfCompanyVch2552(String ucfCompanyVch2552);

}
