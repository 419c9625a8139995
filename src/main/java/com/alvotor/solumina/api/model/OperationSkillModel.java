/*
 * Carries one skill requirement on an order operation or step: skill category, crew quantity,
 * labor hours, altCount, a main-skill flag, and update user, timestamp and last action. Only the
 * nested Builder creates instances. No setters are declared, so the values stay as build() copied
 * them. Null fields are omitted from the JSON output.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Size;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class OperationSkillModel extends BaseResponseModel {
	
	private static final long serialVersionUID = -6491147712867286859L;
	
	@Size(max=40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String orderId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	@Size(max=30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String skillCategory;
	@Size(max=50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String updtUserid;
	private Date timeStamp;
	@Size(max=20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String lastAction;
	private BigDecimal crewQty;
	private BigDecimal laborHours;
	private BigDecimal altCount;
	/**
	 * A Boolean object rather than a primitive, so it stays null when the Builder never set it. It
	 * is then left out of the JSON instead of being written as false.
	 */
	private Boolean mainSkillFlag;
	

	/**
	 * Copies all eleven Builder fields. It is private, so callers outside this class cannot call
	 * new OperationSkillModel().
	 */
	private OperationSkillModel(Builder builder) {
		this.orderId = builder.orderId;
		this.operKey = builder.operKey;
		this.stepKey = builder.stepKey;
		this.skillCategory = builder.skillCategory;
		this.timeStamp = builder.timeStamp;
		this.lastAction = builder.lastAction;
		this.updtUserid = builder.updtUserid;
		this.crewQty = builder.crewQty;
		this.laborHours = builder.laborHours;
		this.mainSkillFlag = builder.mainSkillFlag;
		this.altCount = builder.altCount;
	}
	
	/**
	 * Methods return the Builder for chaining and accept null. updtUserId is capitalized
	 * differently from the field it sets.
	 */
	public static class Builder{
		
		private String orderId;
		private BigDecimal operKey;
		private BigDecimal stepKey;
		private String skillCategory;
		private Date timeStamp;
		private String lastAction;
		private BigDecimal crewQty;
		private BigDecimal laborHours;
		private BigDecimal altCount;
		private Boolean mainSkillFlag;
		private String updtUserid;
		
		public Builder orderId(String orderId) {
			this.orderId = orderId;
			return this;
		}
		
		public Builder operKey(BigDecimal operKey) {
			this.operKey = operKey;
			return this;
		}
		
		public Builder stepKey(BigDecimal stepKey) {
			this.stepKey = stepKey;
			return this;
		}
		
		
		public Builder skillCategory(String skillCategory) {
			this.skillCategory = skillCategory;
			return this;
		}
		
		public Builder timeStamp(Date timeStamp) {
			this.timeStamp = timeStamp;
			return this;
		}
		
		public Builder lastAction(String lastAction) {
			this.lastAction = lastAction;
			return this;
		}
		
		public Builder updtUserId(String updtUserid) {
			this.updtUserid = updtUserid;
			return this;
		}
		
		public Builder crewQty(BigDecimal crewQty) {
			this.crewQty = crewQty;
			return this;
		}
		
		public Builder laborHours(BigDecimal laborHours) {
			this.laborHours = laborHours;
			return this;
		}
		public Builder altCount(BigDecimal altCount) {
			this.altCount = altCount;
			return this;
		}
		
		public Builder mainSkillFlag(Boolean mainSkillFlag) {
			this.mainSkillFlag = mainSkillFlag;
			return this;
		}
		
		/**
		 * Each call creates a new model from the Builder's current values. The timeStamp Date
		 * reference is shared with the Builder, not copied.
		 */
		public OperationSkillModel build() {
			return new OperationSkillModel(this);
		}
	}

	

	

	public String getOrderId() {
		return orderId;
	}

	public BigDecimal getOperKey() {
		return operKey;
	}

	public BigDecimal getStepKey() {
		return stepKey;
	}

	

	

	public String getSkillCategory() {
		return skillCategory;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public String getLastAction() {
		return lastAction;
	}
	
	public String getUpdtUserid() {
		return updtUserid;
	}
	
	public BigDecimal getCrewQty() {
		return crewQty;
	}
	
	public BigDecimal getLaborHours() {
		return laborHours;
	}
	
	public BigDecimal getAltCount() {
		return altCount;
	}
	
	public Boolean getMainSkillFlag() {
		return mainSkillFlag;
	}
	
}
