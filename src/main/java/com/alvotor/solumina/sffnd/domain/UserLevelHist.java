/*
 * Serializable holder for one history entry of a user's level record: four history fields plus
 * level, status, production, reject and date values. It only stores values: getters return fields
 * as held, and setters replace them with no validation and no derived values. Three constructors
 * cover an empty instance, the four history fields only, and every field at once.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Any change to
 * its fields or methods alters that value, and instances serialized before the change no longer
 * deserialize.
 */
public class UserLevelHist implements Serializable {
	
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String userid;
	/**
	 * currentLevel and maxLevel are independent BigDecimals, and nothing here keeps currentLevel
	 * at or below maxLevel; a current level of 5 with a maximum of 3 is accepted.
	 */
	private BigDecimal currentLevel;
	private BigDecimal maxLevel;
	private Date levelStartDate;
	private String status;
	/**
	 * Boxed Boolean that is null when not set; unboxing it without a check throws
	 * NullPointerException.
	 */
	private Boolean underReviewFlag;
	private BigDecimal productionCount;
	/**
	 * productionRate is stored, not computed from productionCount, so setting the count leaves the
	 * rate unchanged.
	 */
	private BigDecimal productionRate;
	private BigDecimal oiNoOfUnits;
	private BigDecimal oiNoOfDataCollections;
	private BigDecimal noOfRejects;
	private Date lastActivityDate;
	private Date lastDecertificationDate;
	private String notes;
	/**
	 * levelUpdtUserid and levelTimeStamp are separate from histUserid and histTimeStamp; each has
	 * its own setter and neither updates the other.
	 */
	private String levelUpdtUserid;
	private Date levelTimeStamp;
	
	/**
	 * Every field stays null until a setter is called.
	 */
	public UserLevelHist() {
	}
	
	 /**
	  * Sets only the four history fields; userid and all level values stay null, so
	  * getCurrentLevel() returns null until set.
	  */
	 public UserLevelHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
			this.histId = histId;
			this.histUserid = histUserid;
			this.histTimeStamp = histTimeStamp;
			this.histAction = histAction;
		  }

	 /**
	  * Assigns each of the twenty arguments to the field of the same name. Arguments are
	  * positional, so swapping two of the same type, such as productionCount and productionRate,
	  * still compiles and stores each value in the other field.
	  */
	 public UserLevelHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String userid, 
				BigDecimal currentLevel, BigDecimal maxLevel, Date levelStartDate, String status, Boolean underReviewFlag, 
				BigDecimal productionCount, BigDecimal productionRate, BigDecimal oiNoOfUnits, 
				BigDecimal oiNoOfDataCollections, BigDecimal noOfRejects, Date lastActivityDate, Date lastDecertificationDate,
				String notes, String levelUpdtUserid, Date levelTimeStamp) {
			this.histId = histId;
			this.histUserid = histUserid;
			this.histTimeStamp = histTimeStamp;
			this.histAction = histAction;
			this.userid = userid;
			this.currentLevel = currentLevel;
			this.maxLevel = maxLevel;
			this.levelStartDate = levelStartDate;
			this.status = status;
			this.underReviewFlag = underReviewFlag;
			this.productionCount = productionCount;
			this.productionRate = productionRate;
			this.oiNoOfUnits = oiNoOfUnits;
			this.oiNoOfDataCollections = oiNoOfDataCollections;
			this.noOfRejects = noOfRejects;
			this.lastActivityDate = lastActivityDate;
			this.lastDecertificationDate = lastDecertificationDate;
			this.notes = notes;
			this.levelUpdtUserid = levelUpdtUserid;
			this.levelTimeStamp = levelTimeStamp;
		}
	 public BigDecimal getHistId() {
			return histId;
		}

		public void setHistId(BigDecimal histId) {
			this.histId = histId;
		}

		public String getHistUserid() {
			return histUserid;
		}

		public void setHistUserid(String histUserid) {
			this.histUserid = histUserid;
		}

		public Date getHistTimeStamp() {
			return histTimeStamp;
		}

		public void setHistTimeStamp(Date histTimeStamp) {
			this.histTimeStamp = histTimeStamp;
		}

		public String getHistAction() {
			return histAction;
		}

		public void setHistAction(String histAction) {
			this.histAction = histAction;
		}
		
		public String getUserid() {
			return userid;
	}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public BigDecimal getCurrentLevel() {
			return currentLevel;
		}

		public void setCurrentLevel(BigDecimal currentLevel) {
			this.currentLevel = currentLevel;
		}

		public BigDecimal getMaxLevel() {
			return maxLevel;
		}

		public void setMaxLevel(BigDecimal maxLevel) {
			this.maxLevel = maxLevel;
		}

		public Date getLevelStartDate() {
			return levelStartDate;
		}

		public void setLevelStartDate(Date levelStartDate) {
			this.levelStartDate = levelStartDate;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public Boolean getUnderReviewFlag() {
			return underReviewFlag;
		}

		public void setUnderReviewFlag(Boolean underReviewFlag) {
			this.underReviewFlag = underReviewFlag;
		}

		public BigDecimal getProductionCount() {
			return productionCount;
		}

		public void setProductionCount(BigDecimal productionCount) {
			this.productionCount = productionCount;
		}

		public BigDecimal getProductionRate() {
			return productionRate;
		}

		public void setProductionRate(BigDecimal productionRate) {
			this.productionRate = productionRate;
		}

		public BigDecimal getOiNoOfUnits() {
			return oiNoOfUnits;
		}

		public void setOiNoOfUnits(BigDecimal oiNoOfUnits) {
			this.oiNoOfUnits = oiNoOfUnits;
		}

		public BigDecimal getOiNoOfDataCollections() {
			return oiNoOfDataCollections;
		}

		public void setOiNoOfDataCollections(BigDecimal oiNoOfDataCollections) {
			this.oiNoOfDataCollections = oiNoOfDataCollections;
		}

		public BigDecimal getNoOfRejects() {
			return noOfRejects;
		}

		public void setNoOfRejects(BigDecimal noOfRejects) {
			this.noOfRejects = noOfRejects;
		}

		public Date getLastActivityDate() {
			return lastActivityDate;
		}

		public void setLastActivityDate(Date lastActivityDate) {
			this.lastActivityDate = lastActivityDate;
		}

		public Date getLastDecertificationDate() {
			return lastDecertificationDate;
		}

		public void setLastDecertificationDate(Date lastDecertificationDate) {
			this.lastDecertificationDate = lastDecertificationDate;
		}

		public String getNotes() {
			return notes;
		}

		public void setNotes(String notes) {
			this.notes = notes;
		}
		
		public String getLevelUpdtUserid() {
			return levelUpdtUserid;
		}

		public void setLevelUpdtUserid(String levelUpdtUserid) {
			this.levelUpdtUserid = levelUpdtUserid;
		}

		public Date getLevelTimeStamp() {
			return levelTimeStamp;
		}

		public void setLevelTimeStamp(Date levelTimeStamp) {
			this.levelTimeStamp = levelTimeStamp;
		}


		
}
