/*
 * Calendar entry keyed by a CustomerCalendarDefId, that is, a calendar type and a calendar date.
 * It carries year, month, week and day-number values as BigDecimal, plus the update user,
 * timestamp and last action. The class only stores and returns values; nothing here computes the
 * year, month, week or day number from the key's date or checks that they agree with it.
 */
package com.alvotor.solumina.sffnd.domain;

import java.math.BigDecimal;
import java.util.Date;

public class CustomerCalendarDef implements java.io.Serializable {

    private CustomerCalendarDefId id;
    /**
     * cyear, cmonth, week and dayNumber are nullable, and the four-argument constructor leaves all
     * of them null. BigDecimal.equals treats 1 and 1.0 as different, so numeric comparisons of
     * these values need compareTo.
     */
    private BigDecimal cyear;
    private BigDecimal cmonth;
    private BigDecimal week;
    private BigDecimal dayNumber;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public CustomerCalendarDef() {
    }

    /**
     * Sets only the key and the audit fields; the setters or the eight-argument constructor fill
     * the calendar numbers.
     */
    public CustomerCalendarDef(final CustomerCalendarDefId pId, final String pUpdtUserid, final Date pTimeStamp,
        final String pLastAction) {
        this.id = pId;
        this.updtUserid = pUpdtUserid;
        this.timeStamp = pTimeStamp;
        this.lastAction = pLastAction;
    }

    public CustomerCalendarDef(final CustomerCalendarDefId pId, final BigDecimal pCyear, final BigDecimal pCmonth,
        final BigDecimal pWeek, final BigDecimal pDayNumber, final String pUpdtUserid, final Date pTimeStamp,
        final String pLastAction) {
        this.id = pId;
        this.cyear = pCyear;
        this.cmonth = pCmonth;
        this.week = pWeek;
        this.dayNumber = pDayNumber;
        this.updtUserid = pUpdtUserid;
        this.timeStamp = pTimeStamp;
        this.lastAction = pLastAction;
    }

    /**
     * The returned key is the stored instance, so altering its date or type changes the identity
     * of this entry.
     */
    public CustomerCalendarDefId getId() {
        return this.id;
    }

    public void setId(final CustomerCalendarDefId pId) {
        this.id = pId;
    }

    public BigDecimal getCyear() {
        return this.cyear;
    }

    public void setCyear(final BigDecimal pCyear) {
        this.cyear = pCyear;
    }

    public BigDecimal getCmonth() {
        return this.cmonth;
    }

    public void setCmonth(final BigDecimal pCmonth) {
        this.cmonth = pCmonth;
    }

    public BigDecimal getWeek() {
        return this.week;
    }

    public void setWeek(final BigDecimal pWeek) {
        this.week = pWeek;
    }

    public BigDecimal getDayNumber() {
        return this.dayNumber;
    }

    public void setDayNumber(final BigDecimal pDayNumber) {
        this.dayNumber = pDayNumber;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(final String pUpdtUserid) {
        this.updtUserid = pUpdtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(final Date pTimeStamp) {
        this.timeStamp = pTimeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(final String pLastAction) {
        this.lastAction = pLastAction;
    }

}
