/*
 * Key of a print option, made of report id and option key, with equals and hashCode based on both.
 */
package com.alvotor.solumina.sfrpt.domain;

import java.io.Serializable;

public class PrintOptionId implements Serializable {

	private String reportId;
	private String optionKey;

	public PrintOptionId() {
	}

	public PrintOptionId(String reportId, String optionKey) {
		this.reportId = reportId;
		this.optionKey = optionKey;
	}

	public String getReportId() {
		return this.reportId;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public String getOptionKey() {
		return this.optionKey;
	}

	public void setOptionKey(String optionKey) {
		this.optionKey = optionKey;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PrintOptionId))
			return false;
		PrintOptionId castOther = (PrintOptionId) other;

		// Both parts must match. Each part matches when both are null, or when both are non-null
		// and equal strings.
		return ((this.getReportId() == castOther.getReportId()) || (this
				.getReportId() != null
				&& castOther.getReportId() != null && this.getReportId()
				.equals(castOther.getReportId())))
				&& ((this.getOptionKey() == castOther.getOptionKey()) || (this
						.getOptionKey() != null
						&& castOther.getOptionKey() != null && this
						.getOptionKey().equals(castOther.getOptionKey())));
	}

	public int hashCode() {
		int result = 17;

		// When both parts are null the hash is 37*17+0 = 629, then 37*629+0 = 23273.
		result = 37 * result
				+ (getReportId() == null ? 0 : this.getReportId().hashCode());
		result = 37
				* result
				+ (getOptionKey() == null ? 0 : this.getOptionKey().hashCode());
		return result;
	}

}
