/*
 * Carries a corrective action id and status as two strings, both null until set; unlike the other
 * beans here, it is not Serializable.
 */
package com.alvotor.solumina.sfqa.domain;

public class CorrectiveActionInformation {

	private String caId;
	
	private String caStatus;
	
	public CorrectiveActionInformation(){
		
	}

	public String getCaId() {
		return caId;
	}

	public void setCaId(String caId) {
		this.caId = caId;
	}

	public String getCaStatus() {
		return caStatus;
	}

	public void setCaStatus(String caStatus) {
		this.caStatus = caStatus;
	}

}
