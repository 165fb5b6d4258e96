package com.syrerio.tbsm.ui.workspace;

import com.syrerio.pfdk.uil.viewer.UilContentViewer;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.external.PsStatusContribution;

import ice.storm.Viewport;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * UIWorkspaceBanner shows the workspace banner in a content viewer.
 */
public class UIWorkspaceBanner extends UilContentViewer implements
	 TMConstants {

	 private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n" +
	                                         "5698-BSM\n" +
	                                         "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n" +
	                                         "All Rights Reserved.\n" +
	                                         "US Government Users Restricted Rights - Use, duplication \n" +
	                                         "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	 private static final String CLASS_NAME = UIWorkspaceBanner.class.getName();


	 private JPanel container_ = null;

   private PsStatusContribution statusContrib_ = null;

	 private static final String	BANNER_VIEWPORT_NAME_ = "TheWorkspaceBanner";

	 private final boolean debug_ = false;
	 
	 /**
	  * Constructor when URL is not known.
	  */
	 public UIWorkspaceBanner() {

		 this(null);

	 }	   
	 
	 /**
	  * Constructor
	  */
	 public UIWorkspaceBanner(String url) {

		 // The viewport is named "TheWorkspaceBanner". createTopLevelContainer records the id of
		 // the first viewport it is asked for.
		 super(url, BANNER_VIEWPORT_NAME_);

		 ((JComponent)this).setPreferredSize(new Dimension(1, 2));
		 ((JComponent)this).setMinimumSize(new Dimension(0, 2));

		 debug("created banner with " + url);

     if (url == null)
       System.out.println("URL is null");

	 }
	 
   /*
    * Supplies the top level container that hosts the components of
    * the given viewport.
    */
   public Container createTopLevelContainer(Viewport aViewport) {
   	 Container container;
   	 String idFromViewport = aViewport.getId();
   	 debug("CreateTopLevelContainer, viewportID: " + idFromViewport);

   	 // The first call uses this viewer's own view panel and remembers the viewport id. Later calls
   	 // go to the superclass.
   	 container = getViewPanel();
   	 if (getViewPortID() !=null ) {
   	 	debug ("ViewportID is not null!" + idFromViewport);
   	 	// A viewport id is already known, so let the superclass
   	 	// create the container for this viewport
   	 	container = super.createTopLevelContainer(aViewport);
   	 }
   	 else {
   	 	// First viewport: use our own view panel and remember its id
   	 	debug("Displaying the banner in "+ idFromViewport);
   	 	setViewportID(idFromViewport);
   	 }

   	 return container;
   }
	 
	 private void debug(String msg) {
	 	if (debug_) {
	 		System.out.println(msg);
	 	}
	 }

   public void endLoading(String status)
   {
     // Unlike UIWebBrowser, finishing a load updates no title or status here; it only queues a
     // relayout and repaint.
     super.endLoading(status);

     // Ensure that resize and repaint is called on
     // the AWT event thread.
     SwingUtilities.invokeLater(new Runnable() {
       public void run() {

         revalidate();
         repaint();
       }
     });
   }

   public PsStatusContribution getStatusContribution()
   {
     if (statusContrib_ == null)
     {
       // Built without a URL, started at the first request, and reused afterwards.
       statusContrib_ = new PsStatusContribution();
       statusContrib_.start();
     }

     return statusContrib_;
   }

   public void setContainer(JPanel container) {
	 	// Only stored; nothing else in this class reads it.
	 	container_ = container;
	 }
	 	 	 
}
