package com.syrerio.tbsm.ui.wam;

import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.TMUI;
import com.syrerio.tbsm.ui.dialogs.UIFindDialog;
import com.syrerio.tbsm.ui.dialogs.UITopologyOverviewDialog;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.help.IPsHelpAreaParent;
import com.syrerio.tbsm.ui.help.PsHelpAreaManager;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.viewbar.PsViewbarPanel;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * The console's main window: menu bar, banner and tool bar on top, the view bar, the main display
 * area with its three titled panes (business systems on the left, the workspace in the center and
 * help on the right) and, below a split, the information and status strip.
 * The window itself is a JFrame made by this class (getJFrame()); closing it is reported to the
 * listener, which decides whether the console closes.
 */
public class UIConsoleFrame implements IPsHelpAreaParent
{
    public static final String CLASS_NAME = UIConsoleFrame.class.getName();

    /** Width of the business systems pane, kept while the pane is hidden. */
    public static int PREF_PORTFOLIO_WORKING_WIDTH = 250;

    private static final int HELP_AREA_WIDTH = 300;
    private static final int MIN_CENTER_WIDTH = 200;

    /** The last message box shown, kept in front of the console. */
    private static Window lastMessageShown_ = null;

    public static Window getLastMessageShown()
    {
        return lastMessageShown_;
    }

    public static void setLastMessageShown(Window w)
    {
        lastMessageShown_ = w;
    }

    /**
     * Told when the user closes the console window.
     */
    public interface IListener
    {
        void notifyClosing(UIConsoleFrame f);
    }

    // read and written by the frame's helper classes of this package
    IListener frameListener_;
    IPsFrameServices frameSvcs_;
    JFrame frame_;
    boolean initialShow_ = true;
    JSplitPane indicatorSplit;
    Dimension realFrameSize_ = null;
    PsTitledConsolePane navigationAreaPane_;
    PsTitledConsolePane workspacePane_;
    PsTitledConsolePane helpAreaPane_;
    PsTitledConsolePane focusedPane_ = null;

    private final boolean isLOBMainFrame_;
    private boolean helpDisplayed_ = false;
    private PsHelpContribution frameHelp_ = new PsHelpContribution("tbs_win_UIConsoleFrame");
    private IPsUIContext activeContext_ = null;

    private JMenuBar menubar_;
    private JPanel bannerArea_;
    private JPanel toolbar_;
    private PsViewbarPanel viewbar_;
    private PsMainDisplayArea mainDisplayArea_;
    private UINavigationArea navigationArea_;
    private JPanel infoArea_;
    private JPanel statusArea_;
    private JPanel superStatusArea_;
    private JPanel superStatusAreaHolder_;
    private UITopologyOverviewDialog topologyOverviewWindow_ = null;
    private UIFindDialog findDialog_ = null;

    public UIConsoleFrame(IListener l, IPsFrameServices svcs, boolean isLOBMainFrame)
    {
        frameListener_ = l;
        frameSvcs_ = svcs;
        isLOBMainFrame_ = isLOBMainFrame;

        frame_ = new SizeRecordingShowAwareFrame(this);
        frame_.setTitle(TMServices.getTextBundle().getText("s301"));
        frame_.setIconImage(UIImageLoader.getImage(TMUI.PRODUCT_ICON_TINY));
        frame_.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame_.addWindowListener(new ConsoleFrameCloseListener(this));
        frame_.addComponentListener(new ConsoleShownListener(this));

        menubar_ = new JMenuBar();
        frame_.setJMenuBar(menubar_);

        // banner and tool bar across the top, the view bar below them
        bannerArea_ = new JPanel();
        toolbar_ = new JPanel();
        viewbar_ = new PsViewbarPanel();
        JPanel top = new JPanel(new BorderLayout());
        top.add(bannerArea_, BorderLayout.NORTH);
        top.add(toolbar_, BorderLayout.CENTER);
        top.add(viewbar_, BorderLayout.SOUTH);

        // the three titled panes in the main display area
        mainDisplayArea_ = new PsMainDisplayArea(PREF_PORTFOLIO_WORKING_WIDTH, HELP_AREA_WIDTH, MIN_CENTER_WIDTH);
        ConsolePaneVisibilityListener visibilityListener = new ConsolePaneVisibilityListener(mainDisplayArea_, this);

        navigationArea_ = new UINavigationArea(svcs);
        navigationAreaPane_ = new PsTitledConsolePane(TMServices.getTextBundle().getText("s0450"));
        navigationAreaPane_.getContentPane().add(navigationArea_, BorderLayout.CENTER);
        workspacePane_ = new PsTitledConsolePane();
        helpAreaPane_ = new PsTitledConsolePane();
        PsTitledConsolePane[] panes = { navigationAreaPane_, workspacePane_, helpAreaPane_ };
        for (int i = 0; i < panes.length; i++) {
            panes[i].setBaseFrame(this);
            panes[i].addPropertyChangeListener(PsTitledConsolePane.VISIBILITY_PROPERTY, visibilityListener);
        }
        workspacePane_.setVisible(true);

        // the information and status strip, below a split from the display area
        infoArea_ = new MinSize200Panel();
        statusArea_ = new MinSize50Panel();
        statusArea_.setLayout(new BorderLayout());
        superStatusArea_ = new JPanel(new BorderLayout());
        superStatusArea_.add(infoArea_, BorderLayout.CENTER);
        superStatusArea_.add(statusArea_, BorderLayout.EAST);
        superStatusAreaHolder_ = new JPanel(new BorderLayout());

        indicatorSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, mainDisplayArea_, superStatusAreaHolder_);
        indicatorSplit.setUI(new MySplitPaneUI());
        indicatorSplit.setBorder(null);
        indicatorSplit.setResizeWeight(1.0);

        JPanel content = new FocusNeutralPanel(new BorderLayout());
        content.add(top, BorderLayout.NORTH);
        content.add(indicatorSplit, BorderLayout.CENTER);
        frame_.setContentPane(content);

        frame_.addWindowListener(new FocusTrackingWindowListener(this));
        svcs.addUIContextListener(new ContextHelpTracker());
    }

    public JFrame getJFrame()
    {
        return frame_;
    }

    public void close()
    {
        frame_.dispose();
    }

    // help

    private PsHelpAreaManager getHelpAreaManager()
    {
        return (PsHelpAreaManager)frameSvcs_.getService(PsHelpAreaManager.class);
    }

    public boolean isHelpDisplayed()
    {
        return helpDisplayed_;
    }

    public void setHelpDisplayed(boolean isShown)
    {
        helpDisplayed_ = isShown;
        helpAreaPane_.setVisible(isShown);
    }

    public void showHelp(String helpId)
    {
        PsHelpAreaManager manager = getHelpAreaManager();
        manager.setHelpID(helpId);
        manager.getHelpBroker().setDisplayed(true);
    }

    public void showHelpView(String view)
    {
        PsHelpAreaManager manager = getHelpAreaManager();
        manager.getHelpBroker().setCurrentView(view);
        manager.getHelpBroker().setDisplayed(true);
    }

    public void closeHelp()
    {
        getHelpAreaManager().closeHelp();
    }

    /**
     * The help contribution of the active view, else the console's own.
     */
    public PsHelpContribution getCurrentHelpContribution()
    {
        if (activeContext_ != null && activeContext_.getHelpContribution() != null) {
            return activeContext_.getHelpContribution();
        }
        return frameHelp_;
    }

    public void notifyDragStateChange(boolean start)
    {
        // the console frame shows nothing of a drag in progress
    }

    // areas

    public PsTitledConsolePane getHelpPane()
    {
        return helpAreaPane_;
    }

    public PsTitledConsolePane getWorkspacePane()
    {
        return workspacePane_;
    }

    public PsTitledConsolePane getNavigationAreaPane()
    {
        return navigationAreaPane_;
    }

    public PsMainDisplayArea getMainDisplayArea()
    {
        return mainDisplayArea_;
    }

    public JPanel getInfoArea()
    {
        return infoArea_;
    }

    public JPanel getStatusArea()
    {
        return statusArea_;
    }

    public JPanel getSuperStatusAreaHolder()
    {
        return superStatusAreaHolder_;
    }

    public JPanel getSuperStatusArea()
    {
        return superStatusArea_;
    }

    public JPanel getBannerArea()
    {
        return bannerArea_;
    }

    public JPanel getToolbar()
    {
        return toolbar_;
    }

    public JMenuBar getMenubar()
    {
        return menubar_;
    }

    public PsViewbarPanel getViewbar()
    {
        return viewbar_;
    }

    public UINavigationArea getNavigationArea()
    {
        return navigationArea_;
    }

    public UITopologyOverviewDialog getTopologyOverviewWindow()
    {
        if (topologyOverviewWindow_ == null) {
            topologyOverviewWindow_ = new UITopologyOverviewDialog(frameSvcs_, null, null);
        }
        return topologyOverviewWindow_;
    }

    public UIFindDialog getFindDialog()
    {
        if (findDialog_ == null) {
            findDialog_ = new UIFindDialog(frameSvcs_, null, null);
        }
        return findDialog_;
    }

    /**
     * Shows the business systems pane as the user's preference says (main frame only), at its
     * working width.
     */
    void applyUserPrefAreaSize()
    {
        if (isLOBMainFrame_) {
            boolean showNavigation = Boolean.valueOf(TMServices.getPreference(
                    "open_lob_window", TMPreferences.WS_OPEN_LOB_WINDOW_DEFAULT)).booleanValue();
            navigationAreaPane_.setVisible(showNavigation);
        }
        mainDisplayArea_.setSplitterPosition(PREF_PORTFOLIO_WORKING_WIDTH);
    }

    /**
     * @return the divider location of the indicator split that gives the information and status
     *         strip its preferred height
     */
    int applyUserPrefInfoAreaSize()
    {
        return indicatorSplit.getHeight() - indicatorSplit.getDividerSize()
                - superStatusAreaHolder_.getPreferredSize().height;
    }

    // focus

    String getFocusedPaneType()
    {
        if (focusedPane_ == null) {
            return null;
        }
        if (focusedPane_ == workspacePane_) {
            return "WORKSPACE_PANE";
        }
        if (focusedPane_ == navigationAreaPane_) {
            return "NAVIGATION_PANE";
        }
        if (focusedPane_ == helpAreaPane_) {
            return "HELP_PANE";
        }
        return null;
    }

    /**
     * Shows the focus on one titled pane; the pane focused before loses its focus look.
     */
    void setFocusShown(PsTitledConsolePane p, boolean shown)
    {
        if (!SwingUtilities.isEventDispatchThread()) {
            new FocusShownTask(shown, p, this);
            return;
        }
        if (shown) {
            if (focusedPane_ != null && focusedPane_ != p) {
                focusedPane_.setFocusAppearance(false);
            }
            focusedPane_ = p;
            p.setFocusAppearance(true);
        } else {
            p.setFocusAppearance(false);
            if (focusedPane_ == p) {
                focusedPane_ = null;
            }
        }
    }

    /**
     * An image, drawn at its own size or scaled to the component's bounds.
     */
    public class Picture extends JComponent
    {
        private final ImageIcon im_;
        private final Dimension size_;
        private boolean scalesToBounds_ = false;

        public Picture(ImageIcon im, boolean scalesToBounds)
        {
            super();
            im_ = im;
            scalesToBounds_ = scalesToBounds;
            size_ = scalesToBounds
                    ? new Dimension(0, 0)
                    : new Dimension(im.getIconWidth(), im.getIconHeight());
        }

        public Dimension getPreferredSize()
        {
            return size_;
        }

        public void paint(Graphics g)
        {
            if (scalesToBounds_) {
                Rectangle bnds = getBounds();
                g.drawImage(im_.getImage(), 0, 0, bnds.width, bnds.height, this);
            } else {
                g.drawImage(im_.getImage(), 0, 0, this);
            }
        }
    }

    /**
     * The divider of the indicator split, with the console's own resize cursor.
     */
    class MyBasicSplitPaneDivider extends BasicSplitPaneDivider
    {
        Cursor horizontalCursor_ = Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);
        Cursor myHorizontalCursor_ = Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR);

        MyBasicSplitPaneDivider(BasicSplitPaneUI ui)
        {
            super(ui);
            addMouseMotionListener(new DividerMouseMotionListener(this));
        }
    }

    private class MySplitPaneUI extends BasicSplitPaneUI
    {
        public BasicSplitPaneDivider createDefaultDivider()
        {
            return new MyBasicSplitPaneDivider(this);
        }
    }

    /**
     * Follows the active view, whose help contribution is the current one.
     */
    private class ContextHelpTracker implements IPsFrameServices.IUIContextListener
    {
        public void contextActivated(IPsUIContext context)
        {
            activeContext_ = context;
        }

        public void contextAdded(IPsUIContext context)
        {
        }

        public void contextDeactivated(IPsUIContext context)
        {
            if (activeContext_ == context) {
                activeContext_ = null;
            }
        }

        public void contextRemoved(IPsUIContext context)
        {
            if (activeContext_ == context) {
                activeContext_ = null;
            }
        }
    }
}
