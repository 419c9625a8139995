/*
 * Builds the Spring transactional proxy for warehouse beans. When the warehouse and main data
 * sources are equal, it swaps in the main transaction manager so both share one transaction.
 */
package com.alvotor.solumina.reporting.data.impl;

import javax.sql.DataSource;

import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.interceptor.TransactionProxyFactoryBean;

/**
 * 
 * Transaction proxy factory to specify whether we're using 
 * separate Warehouse transactions or just the global transaction manager.
 * 
 */
public class WarehouseTransactionProxyFactory extends TransactionProxyFactoryBean {
    PlatformTransactionManager soluminaTransactionManager;
    DataSource soluminaDataSource;
    DataSource warehouseDataSource;

    /**
     * The manager must be chosen before super.afterPropertiesSet, which builds the proxy from the
     * current settings. When the sources differ, whatever manager was given through
     * setTransactionManager stays. soluminaDataSource must not be null.
     */
    public void afterPropertiesSet() {
        if (soluminaDataSource.equals(warehouseDataSource)) {
            setTransactionManager(soluminaTransactionManager);
        }
        super.afterPropertiesSet();
    }

    public void setSoluminaTransactionManager(PlatformTransactionManager soluminaTransactionManager) {
        this.soluminaTransactionManager = soluminaTransactionManager;
    }

    public void setSoluminaDataSource(DataSource soluminaDataSource) {
        this.soluminaDataSource = soluminaDataSource;
    }

    public void setWarehouseDataSource(DataSource warehouseDataSource) {
        this.warehouseDataSource = warehouseDataSource;
    }

}
