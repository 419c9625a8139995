/*
 * Lazily builds one fixed thread pool on the first call to getTestExecutor and hands back that
 * stored instance once it is set; the pool has availableProcessors() + 1 threads, e.g. 9 on an
 * 8-core machine.
 */
package com.alvotor.solumina.api.controller;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lazily creates a shared executor for tests.
 */
public class ApiTestHelper {

    private static Executor testExecutor = null;
    
    public static Executor getTestExecutor() {
        if( testExecutor == null ) {
            ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);
            testExecutor = executorService;
        }
        
        return testExecutor;
    }
}
