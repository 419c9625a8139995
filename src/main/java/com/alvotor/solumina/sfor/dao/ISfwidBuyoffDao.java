package com.alvotor.solumina.sfor.dao;

/**
 The data access interface for the SFWID_BUYOFF table. 
 */
public interface ISfwidBuyoffDao 
{

}
