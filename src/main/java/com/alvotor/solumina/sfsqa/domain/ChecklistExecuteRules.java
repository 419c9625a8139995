/*
 * Holds one rule for a checklist item under a five-part ChecklistExecuteRulesId, with a question
 * action, an optional clause description and who last changed it, when and how. The id and the
 * ChecklistInspItem reference are stored separately. Nothing here checks that the referenced item
 * belongs to the plan, revision, step and item named in the id.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * No equals or hashCode override, so two instances with equal ids are still unequal; compare
 * getId() values to match rules by key.
 */
public class ChecklistExecuteRules implements Serializable {

	private ChecklistExecuteRulesId id;
	private ChecklistInspItem checklistInspItem;
	private String questionAction;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String poClauseDesc;

	public ChecklistExecuteRules() {
	}

	/**
	 * Leaves poClauseDesc null; the seven-argument constructor or setPoClauseDesc fills it.
	 */
	public ChecklistExecuteRules(ChecklistExecuteRulesId id,
			ChecklistInspItem checklistInspItem, String questionAction,
			String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.checklistInspItem = checklistInspItem;
		this.questionAction = questionAction;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public ChecklistExecuteRules(ChecklistExecuteRulesId id,
			ChecklistInspItem checklistInspItem, String questionAction,
			String updtUserid, Date timeStamp, String lastAction,
			String poClauseDesc) {
		this.id = id;
		this.checklistInspItem = checklistInspItem;
		this.questionAction = questionAction;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.poClauseDesc = poClauseDesc;
	}

	/**
	 * Returns the key object itself, whose setters can change it in place.
	 */
	public ChecklistExecuteRulesId getId() {
		return this.id;
	}

	public void setId(ChecklistExecuteRulesId id) {
		this.id = id;
	}

	public ChecklistInspItem getChecklistInspItem() {
		return this.checklistInspItem;
	}

	public void setChecklistInspItem(ChecklistInspItem checklistInspItem) {
		this.checklistInspItem = checklistInspItem;
	}

	public String getQuestionAction() {
		return this.questionAction;
	}

	public void setQuestionAction(String questionAction) {
		this.questionAction = questionAction;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getPoClauseDesc() {
		return this.poClauseDesc;
	}

	public void setPoClauseDesc(String poClauseDesc) {
		this.poClauseDesc = poClauseDesc;
	}

}
