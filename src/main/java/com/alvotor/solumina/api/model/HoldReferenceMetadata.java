/*
 * Holds a hold reference's label list, value list and type, serialized to JSON without null fields
 * and assembled through the nested Builder, since the constructor is private.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import javax.validation.constraints.Size;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class HoldReferenceMetadata {

	private List<String> refLabels;
	private List<String> refValues;
	/**
	 * Bean validation rejects a refType longer than 30 characters; a null value passes this check.
	 */
	@Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String refType;

	private HoldReferenceMetadata() {
	}

	public List<String> getRefLabels() {
		return refLabels;
	}

	/**
	 * The list is stored by reference, so later changes by the caller show through here.
	 */
	public void setRefLabels(List<String> refLabels) {
		this.refLabels = refLabels;
	}

	public List<String> getRefValues() {
		return refValues;
	}

	public void setRefValues(List<String> refValues) {
		this.refValues = refValues;
	}

	public String getRefType() {
		return refType;
	}

	public void setRefType(String refType) {
		this.refType = refType;
	}

	public static class Builder {

		/**
		 * build returns this same instance, so calling a Builder method afterwards changes objects
		 * already built.
		 */
		private HoldReferenceMetadata metadata;

		public Builder() {
			metadata = new HoldReferenceMetadata();
		}

		public Builder refLabels(List<String> refLabels) {
			metadata.setRefLabels(refLabels);
			return this;
		}

		public Builder refValues(List<String> refValues) {
			metadata.setRefValues(refValues);
			return this;
		}

		public Builder refType(String refType) {
			metadata.setRefType(refType);
			return this;
		}

		public HoldReferenceMetadata build() {
			return metadata;
		}
	}
}
