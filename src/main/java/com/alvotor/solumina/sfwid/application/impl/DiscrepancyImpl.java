/*
 * Holds a discrepancy DAO, a serial DAO and lien flags supplied through setters, plus a logger,
 * but defines no operations of its own. The class is marked deprecated.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.solumina.sfqa.application.ILienFlags;
import com.alvotor.solumina.sfwid.application.IDiscrepancy;
import com.alvotor.solumina.sfwid.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Deprecated
public class DiscrepancyImpl implements IDiscrepancy {

    private IDiscrepancyDao discrepancyDao = null;

    private ISerialDao serialDao = null;

    private ILienFlags lienFlags = null;

    protected final Log logger = LogFactory.getLog(DiscrepancyImpl.class);

    public DiscrepancyImpl() {
    }

    /**
     * Each setter only stores its argument, so a field stays null until its setter is called.
     */
    public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
        this.discrepancyDao = discrepancyDao;
    }

    public void setSerialDao(ISerialDao serialDao) {
        this.serialDao = serialDao;
    }

    public void setLienFlags(ILienFlags lienFlags) {
        this.lienFlags = lienFlags;
    }

}
