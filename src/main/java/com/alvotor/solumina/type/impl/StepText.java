package com.alvotor.solumina.type.impl;

/**
 * One text of a step in the plan model: the operation and step it belongs to, its type and text,
 * and the alteration it came with.
 */
public class StepText implements Cloneable, OperationComponent {
	/**
	 * There is no equals or hashCode, so two texts with the same fields are distinct in sets and
	 * maps.
	 */
	private Number operKey = null;
	private Number stepKey = null;
	private Number stepUpdtNo = null;
	private String textType = null;
	private String text = null;
	private String altId = null;

	public StepText(Number operKey, Number stepKey, Number stepUpdtNo, String textType, String text, String altId) {
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.textType = textType;
		this.text = text;
		this.altId = altId;
	}

	/**
	 * Every field stays null until its setter is called.
	 */
	public StepText() {
	}

	/**
	 * Shallow copy; the fields are immutable, so the clone can be changed without affecting the
	 * original.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen, since the class implements Cloneable. InternalError marks it as
			// impossible and spares callers a checked exception.
			throw new InternalError(e.toString());
		}
	}

	public Number getOperKey() {
		return operKey;
	}

	public void setOperKey(Number operKey) {
		this.operKey = operKey;
	}

	public Number getStepKey() {
		return stepKey;
	}

	public void setStepKey(Number stepKey) {
		this.stepKey = stepKey;
	}

	public Number getStepUpdtNo() {
		return stepUpdtNo;
	}

	public void setStepUpdtNo(Number stepUpdtNo) {
		this.stepUpdtNo = stepUpdtNo;
	}

	public String getTextType() {
		return textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getAltId() {
		return altId;
	}

	public void setAltId(String altId) {
		this.altId = altId;
	}
}
