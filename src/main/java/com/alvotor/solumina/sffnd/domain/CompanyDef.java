/*
 * Plain mutable record for one company: identifiers and title, a rating timeframe, an obsolete
 * flag, a postal address, audit fields, and a block of fifteen ucfCompany fields of mixed types.
 * It also implements the Company interface from the location package, so code written against
 * Company can be handed this object. Its only methods are the constructors and plain accessors.
 * Constructors and setters assign values unchanged, getters return the same references, and
 * nothing is validated, trimmed or defaulted. Equality is the inherited identity check.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.systemadmin.location.Company;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CompanyDef implements Serializable, Company {
    /**
     * Separate from company: the one-argument constructor sets only company, so companyId stays
     * null until setCompanyId is called.
     */
    private String companyId;
    private String company;
    private String companyTitle;
    /**
     * Stored as a BigDecimal with whatever scale the caller gave; nothing here limits its range or
     * sign.
     */
    private BigDecimal ratingTimeframe;
    /**
     * A Boolean object, so it has three states. After the no-arg or one-argument constructor it is
     * null, and unboxing it to boolean then throws NullPointerException.
     */
    private Boolean obsoleteRecordFlag;
    /**
     * The address fields and countryCode are free strings; no format or consistency between them
     * is checked here.
     */
    private String address;
    private String city;
    private String state;
    private String zipcode;
    private String countryCode;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * No constructor sets the ucfCompany fields, so they start null and change only through their
     * setters. They are five Vch strings, three Num decimals, two dates, three Character flags and
     * two Vch255 strings.
     */
    private String ucfCompanyVch1;
    private String ucfCompanyVch2;
    private String ucfCompanyVch3;
    private String ucfCompanyVch4;
    private String ucfCompanyVch5;
    private BigDecimal ucfCompanyNum1;
    private BigDecimal ucfCompanyNum2;
    private BigDecimal ucfCompanyNum3;
    private Date ucfCompanyDate1;
    private Date ucfCompanyDate2;
    /**
     * Character, not char, so an unset flag is null rather than a default character.
     */
    private Character ucfCompanyFlag1;
    private Character ucfCompanyFlag2;
    private Character ucfCompanyFlag3;
    private String ucfCompanyVch2551;
    private String ucfCompanyVch2552;

    public CompanyDef() {
    }

    /**
     * Sets only company; every other field, including companyId and obsoleteRecordFlag, stays
     * null.
     */
    public CompanyDef(String company) {
        this.company = company;
    }

    /**
     * Sets the id, name, rating timeframe, obsolete flag and audit fields; title, address,
     * countryCode and all ucfCompany fields stay null.
     */
    public CompanyDef(String companyId, String company, BigDecimal ratingTimeframe, Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp, String lastAction) {
        this.companyId = companyId;
        this.company = company;
        this.ratingTimeframe = ratingTimeframe;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompany() {
        return this.company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyTitle() {
        return this.companyTitle;
    }

    public void setCompanyTitle(String companyTitle) {
        this.companyTitle = companyTitle;
    }

    public BigDecimal getRatingTimeframe() {
        return this.ratingTimeframe;
    }

    public void setRatingTimeframe(BigDecimal ratingTimeframe) {
        this.ratingTimeframe = ratingTimeframe;
    }

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipcode() {
        return this.zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public String getUcfCompanyVch1() {
        return this.ucfCompanyVch1;
    }

    public void setUcfCompanyVch1(String ucfCompanyVch1) {
        this.ucfCompanyVch1 = ucfCompanyVch1;
    }

    public String getUcfCompanyVch2() {
        return this.ucfCompanyVch2;
    }

    public void setUcfCompanyVch2(String ucfCompanyVch2) {
        this.ucfCompanyVch2 = ucfCompanyVch2;
    }

    public String getUcfCompanyVch3() {
        return this.ucfCompanyVch3;
    }

    public void setUcfCompanyVch3(String ucfCompanyVch3) {
        this.ucfCompanyVch3 = ucfCompanyVch3;
    }

    public String getUcfCompanyVch4() {
        return this.ucfCompanyVch4;
    }

    public void setUcfCompanyVch4(String ucfCompanyVch4) {
        this.ucfCompanyVch4 = ucfCompanyVch4;
    }

    public String getUcfCompanyVch5() {
        return this.ucfCompanyVch5;
    }

    public void setUcfCompanyVch5(String ucfCompanyVch5) {
        this.ucfCompanyVch5 = ucfCompanyVch5;
    }

    public BigDecimal getUcfCompanyNum1() {
        return this.ucfCompanyNum1;
    }

    public void setUcfCompanyNum1(BigDecimal ucfCompanyNum1) {
        this.ucfCompanyNum1 = ucfCompanyNum1;
    }

    public BigDecimal getUcfCompanyNum2() {
        return this.ucfCompanyNum2;
    }

    public void setUcfCompanyNum2(BigDecimal ucfCompanyNum2) {
        this.ucfCompanyNum2 = ucfCompanyNum2;
    }

    public BigDecimal getUcfCompanyNum3() {
        return this.ucfCompanyNum3;
    }

    public void setUcfCompanyNum3(BigDecimal ucfCompanyNum3) {
        this.ucfCompanyNum3 = ucfCompanyNum3;
    }

    /**
     * Like the other Date accessors here, it returns the stored Date itself, so mutating the
     * result alters this record.
     */
    public Date getUcfCompanyDate1() {
        return this.ucfCompanyDate1;
    }

    public void setUcfCompanyDate1(Date ucfCompanyDate1) {
        this.ucfCompanyDate1 = ucfCompanyDate1;
    }

    public Date getUcfCompanyDate2() {
        return this.ucfCompanyDate2;
    }

    public void setUcfCompanyDate2(Date ucfCompanyDate2) {
        this.ucfCompanyDate2 = ucfCompanyDate2;
    }

    public Character getUcfCompanyFlag1() {
        return this.ucfCompanyFlag1;
    }

    public void setUcfCompanyFlag1(Character ucfCompanyFlag1) {
        this.ucfCompanyFlag1 = ucfCompanyFlag1;
    }

    public Character getUcfCompanyFlag2() {
        return this.ucfCompanyFlag2;
    }

    public void setUcfCompanyFlag2(Character ucfCompanyFlag2) {
        this.ucfCompanyFlag2 = ucfCompanyFlag2;
    }

    public Character getUcfCompanyFlag3() {
        return this.ucfCompanyFlag3;
    }

    public void setUcfCompanyFlag3(Character ucfCompanyFlag3) {
        this.ucfCompanyFlag3 = ucfCompanyFlag3;
    }

    public String getUcfCompanyVch2551() {
        return this.ucfCompanyVch2551;
    }

    public void setUcfCompanyVch2551(String ucfCompanyVch2551) {
        this.ucfCompanyVch2551 = ucfCompanyVch2551;
    }

    public String getUcfCompanyVch2552() {
        return this.ucfCompanyVch2552;
    }

    public void setUcfCompanyVch2552(String ucfCompanyVch2552) {
        this.ucfCompanyVch2552 = ucfCompanyVch2552;
    }

}
