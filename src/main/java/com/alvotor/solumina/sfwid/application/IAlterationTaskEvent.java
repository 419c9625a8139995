package com.alvotor.solumina.sfwid.application;

public interface IAlterationTaskEvent {
	
	/**
	 * seqno is passed as a String, not a Number.
	 */
	void generateAlterationTask(String fromTaskId, String toTaskId, String queueType);
}
