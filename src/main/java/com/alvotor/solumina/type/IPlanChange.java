package com.alvotor.solumina.type;

/**
 * One difference found between a plan and an order (or two plan revisions): what changed (class,
 * action and keys of the changed object) and how the change is carried out by its runner.
 */
public interface IPlanChange {

	/**
	 * @return the action of the change, e.g. INSERT, UPDATE or DELETE
	 */
	public String getAction();

	public String getAltId();

	/**
	 * @return the class of the changed object, e.g. PART, OPER, TOOL, DATCOL
	 */
	public String getClassP();

	public String getClob();

	/**
	 * @return the text that describes the change to the user
	 */
	public String getDisplayField();

	public String getKey1();

	public String getKey2();

	/**
	 * Keys 3 to 5 are untyped, unlike keys 1 and 2, so a caller has to know the class of the
	 * change to use them.
	 */
	public Object getKey3();

	public Object getKey4();

	public Object getKey5();

	/**
	 * Keys are Number of no fixed subclass, so compare them by value; equals across Number types
	 * is false.
	 */
	public Number getOperKey();

	/**
	 * @return the step key, or null when the change is not about a step
	 */
	public Number getStepKey();

	public String getRunnableMessage();

	/**
	 * @return the kind of runner that carries out the change
	 */
	public String getRunnerType();

	/**
	 * Called before the change is carried out.
	 */
	public void beforeRun();

	/**
	 * Called after the change has been carried out.
	 */
	public void afterRun();

	/**
	 * Only INSERT and DELETE have tests of their own; any other action has to be read from
	 * getAction().
	 */
	public boolean isActionINSERT();

	public boolean isActionDELETE();

	public boolean isClassPART();

	public boolean isClassOPER();

	public boolean isClassBUYOFF();

	public boolean isClassTOOL();

	public boolean isClassILLUSTRATION();

	public boolean isClassDATCOL();

	public boolean isClassNODE();

	public boolean isClassNODELINK();

	public boolean isClassSTEP();
}
