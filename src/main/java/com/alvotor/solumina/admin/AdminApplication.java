package com.alvotor.solumina.admin;

import com.alvotor.solumina.web.SoluminaWebApplication;

import org.apache.wicket.Page;

/**
 * The Wicket application subclass used for the admin web-application.
 */
public class AdminApplication extends SoluminaWebApplication
{
    /**
     * Returns the home page class.
     * 
     * @return The home page class for this type of application.
     */
    @Override
    public Class<? extends Page> getHomePage()
    {
        // The admin web application opens on AdminPage.
        return AdminPage.class;
    }
}
