/*
 * Page that holds one StatPanel with id "statPanel"; both constructors call init, so the panel is
 * added whichever one runs.
 */
package com.alvotor.solumina.reporting.dashboard.stat;

import com.alvotor.solumina.web.StatelessWebPage;

import org.apache.wicket.PageParameters;

public class StatPage extends StatelessWebPage
{
    public StatPage()
    {
        init();
    }
    
    public StatPage(PageParameters params)
    {
        super(params);
        init();
    }
    
    private void init()
    {
        add(new StatPanel("statPanel"));
    }
}
