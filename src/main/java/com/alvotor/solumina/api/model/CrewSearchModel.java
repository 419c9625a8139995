/*
 * Describes a crew with its name, user, assigned and home work center, assigned hours and a list
 * of skills. It can be filled either through its setters or through the nested Builder, whose
 * build() copies all six fields through the private constructor. No public no-argument constructor
 * exists, because declaring the private one removes Java's default constructor. Null fields,
 * including an unset skill list, are left out of the JSON.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.Size;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CrewSearchModel extends BaseResponseModel{

	private static final long serialVersionUID = 5607100169377681324L;
	
	@Size(max=90, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String crewName;
	@Size(max=50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String userId;
	@Size(max=40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String asgndCenterId;
	@Size(max=30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String workCenter;
	private BigDecimal asgndHours;
	/**
	 * Holds the list reference it is given, from the setter or the Builder, so later changes to
	 * that list show through this model.
	 */
	private List<String> skill;

	public String getCrewName() {
		return crewName;
	}
	public void setCrewName(String crewName) {
		this.crewName = crewName;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getAsgndCenterId() {
		return asgndCenterId;
	}
	public void setAsgndCenterId(String asgndCenterId) {
		this.asgndCenterId = asgndCenterId;
	}
	public String getWorkCenter() {
		return workCenter;
	}
	public void setWorkCenter(String workCenter) {
		this.workCenter = workCenter;
	}
	/**
	 * Declared as Number although the field is a BigDecimal, so callers that need BigDecimal
	 * arithmetic must cast the result.
	 */
	public Number getAsgndHours() {
		return asgndHours;
	}
	public void setAsgndHours(BigDecimal asgndHours) {
		this.asgndHours = asgndHours;
	}
	public List<String> getSkill() {
		return skill;
	}
	public void setSkill(List<String> skill) {
		this.skill = skill;
	}
	private CrewSearchModel(Builder builder) {
		this.crewName = builder.crewName;
		this.userId = builder.userId;
		this.asgndCenterId = builder.asgndCenterId;
		this.workCenter = builder.workCenter;
		this.asgndHours = builder.asgndHours;
		this.skill = builder.skill;
	}
	
	public static class Builder{
		
		private String crewName;
		private String userId;
		private String asgndCenterId;
		private String workCenter;
		private BigDecimal asgndHours;
		private List<String> skill;
		
		public Builder setCrewName(String crewName) {
			this.crewName = crewName;
			return this;
		}

		public Builder setUserId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder setAsgndCenterId(String asgndCenterId) {
			this.asgndCenterId = asgndCenterId;
			return this;
		}

		public Builder setWorkCenter(String workCenter) {
			this.workCenter = workCenter;
			return this;
		}
		
		public Builder setAsgndHours(BigDecimal asgndHours) {
			this.asgndHours = asgndHours;
			return this;
		}
		
		public Builder setSkill(List<String> skill) {
			this.skill = skill;
			return this;
		}

		public CrewSearchModel build() {
			return new CrewSearchModel(this);
		}
		
	}
}
