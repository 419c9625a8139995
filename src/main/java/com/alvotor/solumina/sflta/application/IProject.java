/*
 * A single void operation that takes a project name and a group revision Number.
 */
package com.alvotor.solumina.sflta.application;

public interface IProject {
    void propagateProject(String project, Number groupRevision);
}
