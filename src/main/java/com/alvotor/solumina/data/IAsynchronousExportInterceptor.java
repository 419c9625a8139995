/*
 * Adds nothing to MethodInterceptor; DataMigrationService.exportPlan names it in its @Intercept
 * annotation.
 */
package com.alvotor.solumina.data;

import org.aopalliance.intercept.MethodInterceptor;

public interface IAsynchronousExportInterceptor extends MethodInterceptor
{
}
