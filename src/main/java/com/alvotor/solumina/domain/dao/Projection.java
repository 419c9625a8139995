package com.alvotor.solumina.domain.dao;

/**
 * One selected item of a ProjectionQuery: a property, or the MIN, MAX, AVG or SUM of a property.
 */
public class Projection {
	/**
	 * Kinds, in the codes ProjectionQuery uses.
	 */
	public static final int PROPERTY = 0;
	/**
	 * Codes are stored as given. Any code other than MIN to SUM acts like PROPERTY in getFunction
	 * and toString.
	 */
	public static final int MIN = 1;
	public static final int MAX = 2;
	public static final int AVG = 3;
	public static final int SUM = 4;

	private int type;
	private String propertyName;

	public Projection(int type, String propertyName) {
		this.type = type;
		this.propertyName = propertyName;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	/**
	 * The aggregate function name, or null for a plain property (and for an unknown code).
	 */
	public String getFunction() {
		switch (type) {
			case MIN:
				return "min";
			case MAX:
				return "max";
			case AVG:
				return "avg";
			case SUM:
				return "sum";
			default:
				return null;
		}
	}

	public String toString() {
		String function = getFunction();
		// For example, SUM on qty prints "sum(qty)", and PROPERTY prints "qty".
		return function == null ? propertyName : function + "(" + propertyName + ")";
	}
}
