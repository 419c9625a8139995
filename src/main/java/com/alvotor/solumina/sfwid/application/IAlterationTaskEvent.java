/*
 * Declares one method that links two tasks by a queue type.
 */
package com.alvotor.solumina.sfwid.application;

public interface IAlterationTaskEvent {
	
	void generateAlterationTask(String fromTaskId, String toTaskId, String queueType);
}
