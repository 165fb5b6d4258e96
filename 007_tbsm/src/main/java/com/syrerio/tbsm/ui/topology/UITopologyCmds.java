/*
 * Builds reusable viewer commands for the topology graphic, almost all as TvCmdSequence subclasses
 * whose constructors queue engine commands that run in the order added. Several sequences first
 * run TvGraphicZoomQuery and then a UITopologyCheckZoom, which reads the zoom under
 * "cd.graphic.zoom" and returns a boolean for its "SkipZoom" label, matched by a TvAllNop at the
 * end. The ATvCmd subclasses work in graphicImpl instead: they ask the viewer for its selection
 * and run new sequences on it. UITopologyZoomCeiling is nested in the initial display and smart
 * fit, so both share the same upper zoom.
 */
package com.syrerio.tbsm.ui.topology;

import com.syrerio.tbsm.ui.view.UITopologyView;
import com.syrerio.tv.api.ITvCmdEnv;
import com.syrerio.tv.api.TvNodeForResList;
import com.syrerio.tv.api.TvViewerContentList;
import com.syrerio.tv.api.cmd.ATvCmd;
import com.syrerio.tv.api.cmd.ITvCmdDataFields;
import com.syrerio.tv.api.cmd.TvAllGoTo;
import com.syrerio.tv.api.cmd.TvAllNop;
import com.syrerio.tv.api.cmd.TvAnySelectVCL;
import com.syrerio.tv.api.cmd.TvAnySelectionQuery;
import com.syrerio.tv.api.cmd.TvAnySetVCL;
import com.syrerio.tv.api.cmd.TvCmdData;
import com.syrerio.tv.api.cmd.TvCmdSequence;
import com.syrerio.tv.api.cmd.TvGraphicCenterInWindow;
import com.syrerio.tv.api.cmd.TvGraphicCenterOnPoint;
import com.syrerio.tv.api.cmd.TvGraphicCenterOnVCL;
import com.syrerio.tv.api.cmd.TvGraphicFitToWindow;
import com.syrerio.tv.api.cmd.TvGraphicZoom;
import com.syrerio.tv.api.cmd.TvGraphicZoomQuery;
import com.syrerio.tv.api.cmd.TvGraphicZoomToSelected;
import com.syrerio.tv.api.cmd.TvMixedDeselectAll;
import com.syrerio.tv.api.cmd.TvMixedSelectAll;
import com.syrerio.tv.reuse.gen.SimpleData;
import com.syrerio.tv.reuse.gen.XPoint;

import java.util.ArrayList;

/**
 * The common user commands for the Viewer module.
 * <p>
 *
 */
public class UITopologyCmds 
{
    /**
     * Lower bound that UITopologySmartFit passes to its zoom check; the upper value is the ceiling
     * used by the initial display and by smart fit.
     */
    public static final double CMDS_LOWER_ZOOM = 0.50;
    public static final double CMDS_UPPER_ZOOM = 1.50;

    /**
     * Initial display: restores the saved zoom and center point, zooms to the
     * focus list, or fits to the window.
     */
    public static class UITopologyInitialDisplay
                        extends TvCmdSequence implements ITvCmdDataFields
    {
        private static final String MODES = "graphic";
        public UITopologyInitialDisplay()
        {
            super(MODES);
            add(defaultCmdSequence());
        }

        /**
         * The branches are exclusive and taken in order: a saved zoom above zero wins, then a
         * focus list with at least one selected element, then fit to window. A saved zoom of 0.0
         * or less counts as no saved zoom.
         */
        public UITopologyInitialDisplay(double aZoomFactor, TvViewerContentList aFocusList, XPoint aCenterPoint)
        {
            super(MODES);
            // With a saved zoom, neither the fit nor the ceiling runs, so a saved factor of 2.0 is
            // restored as 2.0 even though it is above the 1.5 ceiling.
            if (aZoomFactor > 0.0 )
            {
                add(new TvGraphicZoom(aZoomFactor, false));
                if (aCenterPoint != null )
                	add(new TvGraphicCenterOnPoint(aCenterPoint, false));
                else
                	add(new TvGraphicCenterInWindow(false));
            }
            else if (aFocusList != null && aFocusList.totalSelectedCount(false) != 0)
            {
                // Selection is used only to aim TvGraphicZoomToSelected at the focus list: clear
                // it, select the list, zoom, then clear it again so the view opens with nothing
                // selected.
                add(new TvMixedDeselectAll());
                add(new TvAnySetVCL(aFocusList));
                add(new TvAnySelectVCL());
                add(new TvGraphicZoomToSelected(false));
                add(new TvMixedDeselectAll());
                // now we should make sure that the zoom factor is protected by our zoom ceiling
                add(new UITopologyZoomCeiling(CMDS_UPPER_ZOOM));
            }
            else
            {
                add(defaultCmdSequence());
            }             
        }
        
        /**
         * Fits the whole graphic to the window and then caps the result at the upper zoom, so a
         * small graph is not blown up past 1.5.
         */
        private static TvCmdSequence defaultCmdSequence() 
        {
        	TvCmdSequence sequence = new TvCmdSequence(MODES);
            sequence.add(new TvGraphicFitToWindow(false));
            sequence.add(new UITopologyZoomCeiling(CMDS_UPPER_ZOOM));
        	return sequence;
        }
    }

    /**
     * Limits the current zoom factor to the given ceiling
     */
    public static class UITopologyZoomCeiling
                        extends TvCmdSequence implements ITvCmdDataFields
    {
        private static final String MODES = "graphic";
        public UITopologyZoomCeiling(double aZoomCeiling)
        {
            super(MODES);
            // The query must come first, because the check that follows reads the zoom from the
            // command data under "cd.graphic.zoom".
            add(new TvGraphicZoomQuery());
            // The lower bound is -1.0, so only the ceiling is tested: with a ceiling of 1.5, a
            // zoom of 1.2 passes the check and 2.0 fails it.
            add( new UITopologyCheckZoom("SkipZoom", -1.0, aZoomCeiling) );
            add( new TvGraphicZoom(aZoomCeiling, false) );
            // Target of the "SkipZoom" label above; the TvGraphicZoom between the check and this
            // step is what sets the zoom to the ceiling.
            add( new TvAllNop("SkipZoom") );
        }
    }
    
    /**
     * fit visible to window command
     */
    public static class UITopologyFitVisibleToWindow
					extends TvCmdSequence implements ITvCmdDataFields
	{
    	private static final String MODES = "graphic";
    	
    	/**
    	 * Selecting everything lets TvGraphicZoomToSelected fit all elements; the final deselect
    	 * discards any selection the user had before this command.
    	 */
    	public UITopologyFitVisibleToWindow(boolean leaveUnscaled)
    	{
    		super(MODES);
    		add(new TvMixedSelectAll());
    		add(new TvGraphicZoomToSelected(leaveUnscaled));
    		add(new TvMixedDeselectAll());
    	}
	}
    
    /**
     * Custom Smart Fit command.
     */
    public static class UITopologySmartFit extends TvCmdSequence implements ITvCmdDataFields
    {
    	private static final String MODES = "graphic";
    	
    	public UITopologySmartFit()
    	{
    		super(MODES);
    		add(new TvGraphicZoomQuery());
    		// Only a lower bound is checked here: with 0.50, a current zoom of 0.4 fails the check
    		// and 0.7 passes it.
    		add(new UITopologyCheckZoom("SkipZoom", CMDS_LOWER_ZOOM, -1.0));
    		add(new UITopologyFitVisibleToWindow(false));
    		add(new UITopologyZoomCeiling(CMDS_UPPER_ZOOM));
    		add(new TvAllNop("SkipZoom"));
    	}
    }
    
    /**
     * The node centering command.
     */
    public static class UITopologyCenterOnNode
    					extends TvCmdSequence implements ITvCmdDataFields
    {
    	private static final String MODES = "graphic";
    	
    	public UITopologyCenterOnNode(TvNodeForResList nodeList)
    	{
    		super(MODES);
    		// The node list is tested through an ArrayList cast, so an empty or null list falls
    		// back to centering the whole graphic.
    		if (nodeList != null && !((ArrayList)nodeList).isEmpty())
    		{
    			TvViewerContentList vcl = new TvViewerContentList();
    			vcl.add(nodeList);
    			add(new TvAnySetVCL(vcl));
    			// Centers on the content list stored just before by TvAnySetVCL, read back under
    			// the key "cd.vcl".
    			add(new TvGraphicCenterOnVCL("cd.vcl", false));
    		}
    		else
    		{
    			add(new TvGraphicCenterInWindow(false));
    		}
    	}
    	
    	public UITopologyCenterOnNode()
    	{
    		this(null);
    	}
    }
    
    /**
     * This command deselects all selected nodes while keeping the selected
     *  links selected
     */
    public static class UITopologyDeselectAllNodes extends ATvCmd
    {
    	private static final String MODES = "graphic";
    	
    	public UITopologyDeselectAllNodes()
    	{
    		super(MODES);
    	}
    	
    	public final void graphicImpl(TvCmdData cd)
	    {
	        ITvCmdEnv env = cd.getViewer();
	        // The selection query returns its data as a SimpleData whose "cd.vcl" entry holds the
	        // current selection.
	        SimpleData vcl = (SimpleData) (env.executeCmd(new TvAnySelectionQuery()));
	        // object is TvViewerContentList
	        TvViewerContentList selectionList = (TvViewerContentList) vcl.getObject("cd.vcl");
	        // When links are selected, only they are copied into a new list, everything is
	        // deselected and that list is reselected; otherwise a plain deselect all leaves
	        // nothing selected.
	        if( selectionList.hasLinkForRes() )
	        {
	            TvViewerContentList connList = new TvViewerContentList();
	            connList.add(selectionList.getLinkForResList());
	            TvCmdSequence sequence = new TvCmdSequence("graphic");
	            sequence.add(new TvMixedDeselectAll());
	            sequence.add(new TvAnySetVCL(connList));
	            sequence.add(new TvAnySelectVCL());
		        env.executeCmd(sequence);
	        }
	        else
		        env.executeCmd(new TvMixedDeselectAll());
	    }
    }
    
    /**
     * This commmand deselects all selected links while keeping the selected
     *  nodes selected
     */
    public static class UITopologyDeselectAllLinks extends ATvCmd
	{
		private static final String MODES = "graphic";
		
		public UITopologyDeselectAllLinks()
		{
			super(MODES);
		}
		
		public final void graphicImpl(TvCmdData cd)
		{
		    ITvCmdEnv env = cd.getViewer();
	        SimpleData vcl = (SimpleData) (env.executeCmd(new TvAnySelectionQuery()));
	        // object is TvViewerContentList
	        TvViewerContentList selectionList = (TvViewerContentList) vcl.getObject("cd.vcl");
	        // Mirrors UITopologyDeselectAllNodes with the roles swapped: the selected nodes are
	        // kept and every link is dropped.
	        if( selectionList.hasNodeForRes() )
	        {
	            TvViewerContentList nodeList = new TvViewerContentList();
	            nodeList.add(selectionList.getNodeForResList());
	            TvCmdSequence sequence = new TvCmdSequence("graphic");
	            sequence.add(new TvMixedDeselectAll());
	            sequence.add(new TvAnySetVCL(nodeList));
	            sequence.add(new TvAnySelectVCL());
		        env.executeCmd(sequence);
	        }
	        else
		        env.executeCmd(new TvMixedDeselectAll());
		}
	}
    
    
    /**
     * This command tells the view to redraw itself
     */
    public static class UITopologyUpdateView extends ATvCmd
    {
    	private static final String MODES = "graphic";
    	private UITopologyView view_ = null;
    	
    	public UITopologyUpdateView(UITopologyView aView)
    	{
    		super(MODES);
    		view_ = aView;
    	}
    	
    	/**
    	 * Delegates to the view given at construction; the command data is not used.
    	 */
    	public final void graphicImpl(TvCmdData aTvCmdData)
    	{
    		view_.updateView();
    	}
    }
    
    
    /**
     * AllGoTo command that returns true if the zoom value is not lower than the
     *  lower value and not higher than the higher value.  Supply -1 for either value to indicate
     *  that it should be ignored 
     */
    public static class UITopologyCheckZoom
                        extends TvAllGoTo implements ITvCmdDataFields {
        private double lowerZoom_;
        private double upperZoom_;
        /**
         * A bound of exactly -1.0 disables that side of the check; any other value, even another
         * negative one, is applied.
         */
        public UITopologyCheckZoom(String gotoLabel, double aLowerZoom, double aUpperZoom) 
        {
            super(gotoLabel);
            lowerZoom_ = aLowerZoom;
            upperZoom_ = aUpperZoom;
        }
        public final boolean performGoTo(TvCmdData cd) 
        {
            SimpleData scd = (SimpleData)cd;
            double zoom = scd.getDouble("cd.graphic.zoom");
            // With both bounds off the result stays true. With lower 0.5 and upper 1.5, a zoom of
            // 1.0 returns true, while 0.4 fails the first test and 1.6 fails the second.
            boolean answer = true;
            if( lowerZoom_ != -1.0 )
            	answer = zoom >= lowerZoom_;
            if( upperZoom_ != -1.0 )
            	answer &= zoom <= upperZoom_;
            return answer;
        }
    }
}
