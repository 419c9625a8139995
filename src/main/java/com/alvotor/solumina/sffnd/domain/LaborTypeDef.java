package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * LaborTypeDef entity.
 */
public class LaborTypeDef implements Serializable {

	// Fields

    private static final long serialVersionUID = 1L;
	private String laborType;
	/**
	 * The three Boolean flags are boxed and may be null when the default constructor is used.
	 */
	private Boolean ltaSend;
	private Boolean requireClock;
	private Boolean thresholdAutoClock;
	/**
	 * The only field left out of the minimal constructor, so it stays null unless the full
	 * constructor or setter supplies it.
	 */
	private BigDecimal userActivityThreshold;
	/**
	 * This class names its audit fields updateUserId and updateTimestamp, not updtUserid and
	 * timeStamp as the other definitions do.
	 */
	private String updateUserId;
	private Date updateTimestamp;
	/**
	 * No constructor sets this flag, so it is null until the setter runs, even after the full
	 * constructor.
	 */
	private Boolean obsoleteRecordFlag;
    private String lastAction;

	// Constructors

	/** default constructor */
	public LaborTypeDef() {
	}

	/** minimal constructor */
	public LaborTypeDef(String laborType, Boolean ltaSend, Boolean requireClock, Boolean thresholdAutoClock,
			String updateUserId, Date updateTimestamp, String lastAction) {
		this.laborType = laborType;
		this.ltaSend = ltaSend;
		this.requireClock = requireClock;
		this.thresholdAutoClock = thresholdAutoClock;
		this.updateUserId = updateUserId;
		this.updateTimestamp = updateTimestamp;
        // The minimal constructor matches the full one except that the activity threshold stays
        // null.
        this.lastAction = lastAction;
	}

	/** full constructor */
	public LaborTypeDef(String laborType, Boolean ltaSend, Boolean requireClock, Boolean thresholdAutoClock,
			BigDecimal userActivityThreshold, String updateUserId, Date updateTimestamp, String lastAction) {
		this.laborType = laborType;
		this.ltaSend = ltaSend;
		this.requireClock = requireClock;
		this.thresholdAutoClock = thresholdAutoClock;
		this.userActivityThreshold = userActivityThreshold;
		this.updateUserId = updateUserId;
		this.updateTimestamp = updateTimestamp;
        this.lastAction = lastAction;
	}

	// Property accessors

	/**
	 * @return the laborType
	 */
	public String getLaborType() {
		return this.laborType;
	}

	/**
	 * @param laborType
	 *            the laborType to set
	 */
	public void setLaborType(String laborType) {
		this.laborType = laborType;
	}

	/**
	 * @return the ltaSend
	 */
	public Boolean getLtaSend() {
		return this.ltaSend;
	}

	/**
	 * @param ltaSend
	 *            the ltaSend to set
	 */
	public void setLtaSend(Boolean ltaSend) {
		this.ltaSend = ltaSend;
	}

	/**
	 * @return the requireClock
	 */
	public Boolean getRequireClock() {
		return this.requireClock;
	}

	/**
	 * @param requireClock
	 *            the requireClock to set
	 */
	public void setRequireClock(Boolean requireClock) {
		this.requireClock = requireClock;
	}

	/**
	 * @return the thresholdAutoClock
	 */
	public Boolean getThresholdAutoClock() {
		return this.thresholdAutoClock;
	}

	/**
	 * @param thresholdAutoClock
	 *            the thresholdAutoClock to set
	 */
	public void setThresholdAutoClock(Boolean thresholdAutoClock) {
		this.thresholdAutoClock = thresholdAutoClock;
	}

	/**
	 * @return the userActivityThreshold
	 */
	public BigDecimal getUserActivityThreshold() {
		// A null result means no threshold was given; it is not zero.
		return this.userActivityThreshold;
	}

	/**
	 * @param userActivityThreshold
	 *            the userActivityThreshold to set
	 */
	public void setUserActivityThreshold(BigDecimal userActivityThreshold) {
		this.userActivityThreshold = userActivityThreshold;
	}

	/**
	 * @return the updateUserId
	 */
	public String getUpdateUserId() {
		return this.updateUserId;
	}

	/**
	 * @param updateUserId
	 *            the updateUserId to set
	 */
	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	/**
	 * @return the updateTimestamp
	 */
	public Date getUpdateTimestamp() {
		return this.updateTimestamp;
	}

	/**
	 * @param updateTimestamp
	 *            the updateTimestamp to set
	 */
	public void setUpdateTimestamp(Date updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	/**
	 * @return the action
	 */
	public String getLastAction() {
        return this.lastAction;
	}

	/**
	 * @param action
	 *            the action to set
	 */
	public void setLastAction(String action) {
        // The parameter is called action, but it sets lastAction.
        this.lastAction = action;
	}

	/**
	 * @return the obsoleteRecordFlag
	 */
	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	/**
	 * @param obsoleteRecordFlag
	 *            the obsoleteRecordFlag to set
	 */
	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

}
