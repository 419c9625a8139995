/*
 * A single no-argument, void operation, so any effect it has is seen only through side effects.
 */
package com.alvotor.solumina.sfor.application;

public interface ICreate {
    void createDummyPlan();
}
