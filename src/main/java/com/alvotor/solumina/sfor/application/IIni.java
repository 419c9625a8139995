package com.alvotor.solumina.sfor.application;

/**
 * SAP order intake.
 */
public interface IIni {

}
