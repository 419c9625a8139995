/*
 * Renders a labelled Ajax link whose click is forwarded to a supplied IAjaxLink callback. The
 * click can be guarded by a browser confirm dialog.
 */
package com.alvotor.solumina.web;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.IAjaxCallDecorator;
import org.apache.wicket.ajax.calldecorator.AjaxPreprocessingCallDecorator;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.ajax.markup.html.IAjaxLink;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.panel.Panel;

public class LinkPanel extends Panel
{

  public LinkPanel(String id, String label, final String confirmation, final IAjaxLink action)
  {
    super(id);

    final AjaxLink link = new AjaxLink("link")
    {
      public void onClick(AjaxRequestTarget target)
      {
        action.onClick(target);
      }

      protected IAjaxCallDecorator getAjaxCallDecorator()
      {
        // The preprocessing decorator puts a confirm() check in front of the link's Ajax script.
        // If the user cancels, the script returns false before the Ajax call runs. A null
        // confirmation leaves the script unchanged.
        return new AjaxPreprocessingCallDecorator(super.getAjaxCallDecorator()) {
          private static final long serialVersionUID = 7495281332320552876L;

          public CharSequence preDecorateScript(CharSequence script)
          {
            if(confirmation == null)
            {
              return script;
            }
            return "if(!confirm('" + confirmation + "')) return false;" + script;
          }
        };
      }
    };

    add(link);

    // The label is added to the link, not the panel, so its text renders inside the link markup.
    link.add(new Label("linkLabel", label));
  }

}
