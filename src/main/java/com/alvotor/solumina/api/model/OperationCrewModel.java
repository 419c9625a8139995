/*
 * Represents one crew assigned to an order operation or step: order id, operation and step keys,
 * crew user and name, skill category, assigned labor hours, and update user, timestamp and last
 * action. Values arrive either through the nested Builder, whose build() copies all ten fields via
 * the private constructor, or through the public no-argument constructor followed by setters. Null
 * fields are omitted from the JSON output.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Size;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class OperationCrewModel extends BaseResponseModel {
	
	private static final long serialVersionUID = -6491147712867286859L;
	
	@Size(max=40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String orderId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	@Size(max=50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String userid;
	@Size(max=50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String updtUserid;
	@Size(max=30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String skillCategory;
	/**
	 * The Date reference from the Builder or setter is stored as given, not copied.
	 */
	private Date timeStamp;
	@Size(max=20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String lastAction;
	private BigDecimal asgndLaborHours;
	@Size(max=90, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String crewName;
	

	/**
	 * Must be declared explicitly, because declaring the private Builder constructor removes
	 * Java's implicit default. It leaves every field null so the setters can fill them.
	 */
	public OperationCrewModel() {
	}

	private OperationCrewModel(Builder builder) {
		this.orderId = builder.orderId;
		this.operKey = builder.operKey;
		this.stepKey = builder.stepKey;
		this.userid = builder.userid;
		this.skillCategory = builder.skillCategory;
		this.timeStamp = builder.timeStamp;
		this.lastAction = builder.lastAction;
		this.asgndLaborHours = builder.asgndLaborHours;
		this.updtUserid = builder.updtUserid;
		this.crewName = builder.crewName;
	}
	
	/**
	 * Unset Builder fields stay null in the built model. No method checks values or required
	 * fields, so an orderId over 40 characters is caught only if the built model is later
	 * validated.
	 */
	public static class Builder{
		
		private String orderId;
		private BigDecimal operKey;
		private BigDecimal stepKey;
		private String userid;
		private String skillCategory;
		private Date timeStamp;
		private String lastAction;
		private BigDecimal asgndLaborHours;
		private String updtUserid;
		private String crewName;
		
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
		
		public Builder userid(String userid) {
			this.userid = userid;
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
		
		public Builder asgndLaborHours(BigDecimal asgndLaborHours) {
			this.asgndLaborHours = asgndLaborHours;
			return this;
		}
		
		/**
		 * Spelled with a capital I, unlike the field and the model's setUpdtUserid, so callers
		 * must use this exact name when chaining.
		 */
		public Builder updtUserId(String updtUserid) {
			this.updtUserid = updtUserid;
			return this;
		}
		
		public Builder crewName(String crewName) {
			this.crewName = crewName;
			return this;
		}
		
		public OperationCrewModel build() {
			return new OperationCrewModel(this);
		}
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}

	public void setStepKey(BigDecimal stepKey) {
		this.stepKey = stepKey;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
	

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public void setSkillCategory(String skillCategory) {
		this.skillCategory = skillCategory;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}
	
	public void setAsgndLaborHours(BigDecimal asgndLaborHours) {
		this.asgndLaborHours = asgndLaborHours;
	}
	
	public void setCrewName(String crewName) {
		this.crewName = crewName;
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

	public String getUserid() {
		return userid;
	}
	
	public String getUpdtUserid() {
		return updtUserid;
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
	
	public BigDecimal getAsgndLaborHours() {
		return asgndLaborHours;
	}
	
	public String getCrewName() {
		return crewName;
	}
}
