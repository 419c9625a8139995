/*
 * Carries per-skill crew assignment figures as a JSON response body: planned, required and
 * assigned hours and crews, their totals, and a status flag. Instances are made only through the
 * nested Builder. Callers chain its setter-style calls, then build() copies every Builder field
 * into a new model through the private constructor. Null fields are left out of the JSON, but
 * status is a primitive boolean and is always written.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;

import javax.validation.constraints.Size;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CrewAssignmentDetailModel extends BaseResponseModel {

	private static final long serialVersionUID = -373543866026945752L;

	private BigDecimal plannedHours;
	@Size(max=30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String skill;
	private BigDecimal totalAssignedHours;
	private BigDecimal totalAssignedCrews;
	private BigDecimal totalPlannedHours;
	private BigDecimal plannedCrews;
	private BigDecimal requiredHours;
	private BigDecimal requiredCrews;
	private boolean status;
	
	/**
	 * Private, so a Builder is the only way to create one. No setters follow, so the values are
	 * whatever the Builder held when build() ran.
	 */
	private CrewAssignmentDetailModel(Builder builder) {
		this.plannedHours = builder.plannedHours;
		this.skill = builder.skill;
		this.totalAssignedHours = builder.totalAssignedHours;
		this.totalAssignedCrews = builder.totalAssignedCrews;
		this.totalPlannedHours = builder.totalPlannedHours;
		this.plannedCrews = builder.plannedCrews;
		this.requiredHours = builder.requiredHours;
		this.requiredCrews = builder.requiredCrews;
		this.status = builder.status;
	}
	
	public BigDecimal getPlannedHours() {
		return plannedHours;
	}
	
	public String getSkill() {
		return skill;
	}
	
	public BigDecimal getTotalAssignedHours() {
		return totalAssignedHours;
	}
	
	public BigDecimal getTotalAssignedCrews() {
		return totalAssignedCrews;
	}
	
	public BigDecimal getTotalPlannedHours() {
		return totalPlannedHours;
	}
	
	public BigDecimal getPlannedCrews() {
		return plannedCrews;
	}
	
	public BigDecimal getRequiredHours() {
		return requiredHours;
	}
	
	public BigDecimal getRequiredCrews() {
		return requiredCrews;
	}
	
	/**
	 * Named get rather than is, so getter-based serializers expose it under the property status.
	 * It is false when the Builder never set it.
	 */
	public boolean getStatus() {
		return this.status;
	}

	/**
	 * Each call returns the same Builder for chaining, and nothing is checked, so unset numeric
	 * fields and skill stay null. One Builder may call build() repeatedly, and each call yields a
	 * separate model holding the Builder's current values.
	 */
	public static class Builder{

		private BigDecimal plannedHours;
		private String skill;
		private BigDecimal totalAssignedHours;
		private BigDecimal totalAssignedCrews;
		private BigDecimal totalPlannedHours;
		private BigDecimal plannedCrews;
		private BigDecimal requiredHours;
		private BigDecimal requiredCrews;
		private boolean status;
		
		public Builder plannedHours(BigDecimal plannedHours) {
			this.plannedHours = plannedHours;
			return this;
		}
		
		public Builder skill(String skill) {
			this.skill = skill;
			return this;
		}
		
		public Builder totalAssignedHours(BigDecimal totalAssignedHours) {
			this.totalAssignedHours = totalAssignedHours;
			return this;
		}
		
		public Builder totalAssignedCrews(BigDecimal totalAssignedCrews) {
			this.totalAssignedCrews = totalAssignedCrews;
			return this;
		}
		
		public Builder totalPlannedHours(BigDecimal totalPlannedHours) {
			this.totalPlannedHours = totalPlannedHours;
			return this;
		}
		
		public Builder plannedCrews(BigDecimal plannedCrews) {
			this.plannedCrews = plannedCrews;
			return this;
		}
		
		public Builder requiredHours(BigDecimal requiredHours) {
			this.requiredHours = requiredHours;
			return this;
		}
		
		public Builder requiredCrews(BigDecimal requiredCrews) {
			this.requiredCrews = requiredCrews;
			return this;
		}
		
		public Builder status(boolean status) {
			this.status = status;
			return this;
		}
		
		public CrewAssignmentDetailModel build() {
			return new CrewAssignmentDetailModel(this);
		}

	}
	
	

}
