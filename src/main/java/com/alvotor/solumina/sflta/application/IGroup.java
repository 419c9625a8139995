/*
 * Declares starting a revision for a project and completing one identified by a Number.
 */
package com.alvotor.solumina.sflta.application;

public interface IGroup {
    void completeRevision(Number groupRevision);
    void startRevision(String project);
}
