package com.syrerio.tbsm.ui.menu;

import com.syrerio.tbsm.common.TMActionConstants;
import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * <b>Class Description:</b><br>
 * Center repository for menu definitions.  Each entry of a menu definition
 * is a pair of an item id and the id of its parent.
 */
public class UIMenus implements MessageConstants, TMActionConstants {

    //////////////////////////////////////////////////////////////////////
    // Constants
    private static final String COPYRIGHT
            = "\n" + "\n"
            + "Licensed Materials - Property of Example Corp" + "\n"
            + "5724-C51" + "\n"
            + "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved." + "\n" + "\n"
            + "US Government Users Restricted Rights - Use, duplication, or" + "\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp." + "\n" + "\n";

    //////////////////////////////////////////////////////////////////////
    // PSFRAMEMANAGER is the menu bar.  PSFRAMEMANAGER_TOOLBAR is the toolbar.
    // PSFRAMEMANAGER_HELP is the Help menu.

    // Main menu
    public static final String[][] MAIN = {
            //Window,       Parent
            {"s001", null},
    };

    /**
     * Rows are {id, parentId}. A row may name as parent only an id from an earlier row, because
     * getMenuTree searches the tree built so far. Rows with a null parent become top-level
     * entries, here "s001" and "s021". "s038" is itself a child of "s021", so "s048" to "s0450"
     * sit one level deeper.
     */
    public static final String[][] PSFRAMEMANAGER = {
            //Control,	Parent
            {"s001", null},


            {"s002", "s001"}, // Create
            {"s065", "s001"}, // Copy
            {"s003", "s001"}, // Open
            {"s004", "s001"}, // Delete
            {"s019", "s001"}, // Save As
            {"s008", "s001"}, // Close

            {"-", "s001"},

            {"s006", "s001"}, // Publish
            {"s007", "s001"}, // Subscribe
            {"-", "s001"},

            {"s049", "s001"}, // Contexts
            {"s091", "s001"},  // Monitors
            {"s092", "s001"},  // Generators
            {"-", "s001"},

            {"s005", "s001"}, // Save As ...
            {"s009", "s001"}, // Exit

            {"s021", null}, // Windows
            {"s038", "s021"}, // Tile
            {"s048", "s038"}, // automatically
            {"s045", "s038"}, // vertical
            {"s046", "s038"}, // horizontal
            {"s0450", "s038"}, // diagonal
    };

    /**
     * Toolbar tables are flat String[] lists of ids, not {id, parentId} pairs, so they cannot be
     * passed to getMenuTree.
     */
    public static final String[] PSFRAMEMANAGER_TOOLBAR = {
            "s003", // Open
            "s006", // Publish
    };

    /**
     * "-" marks a separator row and may repeat freely. It must never be used as a parentId,
     * because findNode would attach the child to the first separator it meets.
     */
    public static final String[][] PSFRAMEMANAGER_HELP = {
            {"s050", null}, // Help
            {"s160", "s050"}, // Tivoli Information Center
            {"s051", "s050"}, // Contents
            {"s8000", "s050"}, // e-Support

            {"-", "s050"},

            {"s8001", "s050"}, // Tivoli Software Library
            {"s8002", "s050"}, // Tivoli Support
            {"s8003", "s050"},
            // Ask for Enhancements
            {"-", "s050"},

            {"s8004", "s050"}, // Enable Cross Product Launch
            {"-", "s050"},
            {"s052", "s050"}, // About

    };

    /**
     * The trailing separator row is kept like any other row, so it ends up as the last child of
     * "s077".
     */
    public static final String[][] PSWORKAREAMANAGER = {
            {"s077", null}, // File
            {"s078", "s077"}, // Restart
            {"s079", "s077"}, // Settings
            {"s080", "s077"}, // Reset
            {"s081", "s077"}, // Start
            {"-", "s077"},
    };


    ////////////////////////////////////////////////////////////////
    // UIVIEW is the menu bar.  UIVIEW_TOOLBAR is the toolbar.

    public static final String[] UIVIEW_TOOLBAR = {
            "-", "s023", // Console One
            "-", "s022", // All
    };
    /**
     * "-" and the id after it share a source line but are separate elements. This list, like the
     * other view toolbars, opens with a separator.
     */
    public static final String[] UITREEVIEW_TOOLBAR = {
            "-", "s035", // Back
            "s036", // Next
            "s037", // Refresh
            "-", "s024", // Expand All
            "s025", // Collapse All
            "s026", // Reset
            "-", "S2500", // Hide Menu and Toolbar

    };

    public static final String[] UIDETAILSVIEW_TOOLBAR = {
            "-", "s035", // Back
            "-", "s024", // Expand All
            "s025", // Collapse All
            "s026", // Reset
            "-", "S2500", // Hide Menu and Toolbar
    };
    public static final String[] UIHYPERVIEW_TOOLBAR = {
            "-", "s035", // Back
            "s036", // Next
            "s037", // Refresh

            "-", "s024", // Expand All
            "s025", // Collapse All
            "s026", // Reset
            "-", "S2500", // Hide Menu and Toolbar
    };
    /**
     * The five topology tools follow "s035" without a separator between them, so they stay in one
     * group up to the closing "-".
     */
    public static final String[] UITOPOLOGYVIEW_TOOLBAR = {
            "-", "s035", // Back

            "s4009", // Layout Ring
            "s4010", // Layout Tree
            "s4002", // Mini Map
            "s4023", // Zoom In
            "s4025", // Zoom Out

            "-", "S2500", // Hide Menu and Toolbar
    };



    ////////////////////////////////////////////////////////////////
    public static final String[][] UIVIEW = {
            //Control,	Parent
            {"s010", null}, // Edit

            {"s021", null}, // Windows
            {"s022", "s021"}, // All / Show All
            {"s076", "s021"}, // Refresh View
            {"s020", null}, // Help
    };

    ////////////////////////////////////////////////////////////////
    public static final String[][] UIVIEW_POPUP = {
            //Control,	Parent
            {"PopupRootListener", null},
    };
    ////////////////////////////////////////////////////////////////
    public static final String[][] UITREEVIEW = {
            //Control,	Parent
            {"s010", null}, // Edit

            {"s011", "s010"}, // Open (Show) Details View / Node Selector View / Topology View / Go To ...
            {"s015", "s010"}, // Go To
            {"s017", "s010"}, // Remove Serialization Lock

            {"s021", null}, // Windows

            {"s028", "s021"}, // Find ...
            {"-", "s021"},

            {"S2500", "s021"}, // <list of open views>

            {"-", "s021"},

            {"s024", "s021"}, // Expand All

            {"s025", "s021"}, // Collapse All

            {"s026", "s021"}, // Reset
            {"-", "s021"},

            {"s039", "s021"}, // Show Type Name
            {"s040", "s039"}, // Do Not Show Type Name
            {"s041", "s039"}, // Show Short Type Name
            {"s042", "s039"}, // Show Full Type Name
            {"s043", "s039"}, // Show Type Name In Resource Name

            {"s060", "s021"}, // Icon Size
            {"s061", "s060"}, // Extra Large
            {"s062", "s060"}, // Large
            {"s063", "s060"}, // Medium
            {"s064", "s060"}, // Small

            {"s070", "s021"}, // Fontsize
            {"s071", "s070"}, // Very Small
            {"s072", "s070"}, // Small
            {"s073", "s070"}, // Medium
            {"s074", "s070"}, // Large
            {"s075", "s070"}, // Extra Large

            {"-", "s021"},
            {"s035", "s021"}, // Back
            {"s036", "s021"}, // Next
            {"s037", "s021"}, // Refresh

            {"-", "s021"},

    };

    /**
     * The first row has a null parent, so getMenuTree leaves the root's user object null.
     * "PopupRootListener" becomes the root's only child, and every other row hangs beneath it.
     */
    public static final String[][] UITREEVIEW_POPUP = {
            //Control,	Parent
            {"PopupRootListener", null}, // <uiLabel View>

            {"s011", "PopupRootListener"}, // <label Details View | Node Selector | Topology Map>

            {"s015", "PopupRootListener"}, // Go To
            {"s017", "PopupRootListener"}, // Remove Serialization Lock
            {"-", "PopupRootListener"},
            {"s016", "PopupRootListener"}, // Properties
    };


    ////////////////////////////////////////////////////////////////

    public static final String[][] UITREEVIEW_MULTIPLE_SELECT = {
            //Control,	Parent
            {"PopupRootListener", null}, // <uiLabel View>

            {"s011", "PopupRootListener"}, // <label Details View | Node Selector | Topology Map>

            {"-", "PopupRootListener"},

    };

    ////////////////////////////////////////////////////////////////
    public static final String[][] UITREEVIEW_WHITESPACE = {
            //Control,	Parent
            {"PopupRoot", null}, // <label View>
            {"s028", "PopupRoot"}, // Find ...
            {"s039", "PopupRoot"}, // Show Type Name
            {"s040", "s039"}, // Do Not Show Type Name
            {"s041", "s039"}, // Show Short Type Name
            {"s042", "s039"}, // Show Full Type Name
            {"s043", "s039"}, // Show Type Name In Resource Name

            {"s060", "PopupRoot"}, // Icon Size
            {"s061", "s060"}, // Extra Large
            {"s062", "s060"}, // Large
            {"s063", "s060"}, // Medium
            {"s064", "s060"}, // Small

            {"s070", "PopupRoot"}, // Fontsize
            {"s071", "s070"}, // Very Small
            {"s072", "s070"}, // Small
            {"s073", "s070"}, // Medium
            {"s074", "s070"}, // Large
            {"s075", "s070"}, // Extra Large

    };


    ////////////////////////////////////////////////////////////////
    public static final String[][] UIDETAILSVIEW = {
            //Control,	Parent
            {"s010", null}, // Edit
            {"s011", "s010"}, // Open (Show) Node Selector View / Tree View / All ...
            {"s017", "s010"}, // Remove Serialization Lock

            {"s021", null}, // Windows
            {"s028", "s021"}, // Find ...
            {"-", "s021"},
            {"S2500", "s021"}, // <list of open views>
            {"-", "s021"},
            {"s024", "s021"}, // Expand All
            {"s025", "s021"}, // Collapse All
            {"s026", "s021"}, // Reset
            {"-", "s021"},
            {"s035", "s021"}, // Back
            {"-", "s021"},
    };

    /**
     * Ids are reused across tables, and each table is built into its own tree. Dropping rows here
     * therefore leaves UIDETAILSVIEW unchanged.
     */
    public static final String[][] UIDETAILSVIEW_NOTE = {
            //Control,	Parent
            {"s010", null}, // Edit
            {"s011", "s010"}, // Open (Show) Node Selector View / Tree View / All ...

            {"s021", null}, // Windows
            {"s024", "s021"}, // Expand All
            {"s025", "s021"}, // Collapse All
            {"s026", "s021"}, // Reset
            {"-", "s021"},
            {"s035", "s021"}, // Back
            {"-", "s021"},
    };

    ////////////////////////////////////////////////////////////////
    public static final String[][] UIDETAILSVIEW_POPUP = {
            //Control,	Parent
            {"PopupRootListener", null}, // <LabelView>
            {"s085", "PopupRootListener"}, // Open | Launch | Load
            {"s086", "PopupRootListener"},

            {"-", "PopupRootListener"},
    };
    ////////////////////////////////////////////////////////////////

    public static final String[][] UIDETAILSVIEW_MULTIPLE_SELECT = {
            //Control,	Parent
            {"PopupRootListener", null}, // <LabelView>
            {"s085", "PopupRootListener"}, // Open | Launch | Load

            {"-", "PopupRootListener"},
    };
    ////////////////////////////////////////////////////////////////

    public static final String[][] UIDETAILSVIEW_MULTIPLE_SELECT_FILES = {
            //Control,	Parent
            {"PopupRootListener", null}, // <LabelView>
            {"s030", "PopupRootListener"}, // Open

            {"-", "PopupRootListener"},
            {"s029", "PopupRootListener"}, // Save As


    };
    ////////////////////////////////////////////////////////////////

    public static final String[][] UIDETAILSVIEW_MULTIPLE_SELECT_MADRS = {
            //Control,	Parent
            {"PopupRootListener", null}, // <LabelView>
            {"s059", "PopupRootListener"}, // Remove From


    };

    ////////////////////////////////////////////////////////////////

    public static final String[][] UIDETAILSVIEW_NOTE_POPUP = {
            //Control,	Parent
            {"PopupRootListener", null}, // <LabelView>
            {"s085", "PopupRootListener"}, // Open | Launch | Load

            {"-", "PopupRootListener"},

    };

    ////////////////////////////////////////////////////////////////
    public static final String[][] UIDETAILSVIEW_WHITESPACE = {
            //Control,	Parent
            {"PopupRoot", null}, // <LabelView>
            {"s028", "PopupRoot"}, // Find ...
    };

    ////////////////////////////////////////////////////////////////

    public static final String[][] UIDETAILSVIEW_MULTIPLE_SELECT_TRANS = {
            //Control,	Parent
            {"PopupRootListener", null}, // <LabelView>
            {"s153", "PopupRootListener"}, // Launch

            {"-", "PopupRootListener"},
            {"s152", "PopupRootListener"}, // Instantiate


    };

    ////////////////////////////////////////////////////////////////

    public static final String[][] UIHYPERVIEW = {
            //Control,	Parent
            {"s010", null}, // Edit
            {"s011", "s010"}, // Open (Show) Details View / Node Selector View / Tree View / All ...
            {"s017", "s010"}, // Remove Serialization Lock
            {"-", "s010"},         // separator
            {"s012", "s010"}, // Properties
            {"s021", null}, // Windows
            {"s028", "s021"}, // Find ...
            {"-", "s021"},
            {"S2500", "s021"}, // <list of open views>
            {"-", "s021"},
            {"s024", "s021"}, // Expand All
            {"s025", "s021"}, // Collapse All
            {"s026", "s021"}, // Reset
            {"-", "s021"},

            {"s039", "s021"}, // Show Type Name
            {"s040", "s039"}, // Do Not Show Type Name
            {"s041", "s039"}, // Show Short Type Name
            {"s042", "s039"}, // Show Full Type Name
            {"s043", "s039"}, // Show Type Name In Resource Name

            {"s060", "s021"}, // Icon Size
            {"s061", "s060"}, // Extra Large
            {"s062", "s060"}, // Large
            {"s063", "s060"}, // Medium
            {"s064", "s060"}, // Small

            {"s070", "s021"}, // Fontsize
            {"s071", "s070"}, // Very Small
            {"s072", "s070"}, // Small
            {"s073", "s070"}, // Medium
            {"s074", "s070"}, // Large
            {"s075", "s070"}, // Extra Large

            {"s053", "s021"}, // Tree
            {"s054", "s053"}, // Classic Left
            {"s055", "s053"}, // Classic Center
            {"s056", "s053"}, // Classic Balloon
            {"s057", "s053"}, // Classic Right
            {"s058", "s053"}, // Tree

            {"-", "s021"},
            {"s035", "s021"}, // Back
            {"s036", "s021"}, // Next
            {"s037", "s021"}, // Refresh
            {"-", "s021"},

    };

    /**
     * Rows naming "PopupRootListener" resolve to the node from the first row, since it is the only
     * row with that id.
     */
    public static final String[][] UIHYPERVIEW_POPUP = {
            //Control,	Parent
            {"PopupRootListener", null}, // <uiLabel View>

            {"s011", "PopupRootListener"}, // <View>

            {"s017", "PopupRootListener"}, // Remove Serialization Lock
            {"-", "PopupRootListener"},

    };

    ////////////////////////////////////////////////////////////////
    public static final String[][] UIHYPERVIEW_MULTIPLE_SELECT = {
            //Control,	Parent
            {"PopupRootListener", null}, // <uiLabel View>

            {"s011", "PopupRootListener"}, // <View>

            {"-", "PopupRootListener"},

    };

    ////////////////////////////////////////////////////////////////
    public static final String[][] UIHYPERVIEW_WHITESPACE = {
            //Control,	Parent
            {"PopupRoot", null}, // <label View>
            {"s028", "PopupRoot"}, // Find ...

            {"s039", "PopupRoot"}, // Show Type Name
            {"s040", "s039"}, // Do Not Show Type Name
            {"s041", "s039"}, // Show Short Type Name
            {"s042", "s039"}, // Show Full Type Name
            {"s043", "s039"}, // Show Type Name In Resource Name

            {"s060", "PopupRoot"}, // Icon Size
            {"s061", "s060"}, // Extra Large
            {"s062", "s060"}, // Large
            {"s063", "s060"}, // Medium
            {"s064", "s060"}, // Small

            {"s070", "PopupRoot"}, // Fontsize
            {"s071", "s070"}, // Very Small
            {"s072", "s070"}, // Small
            {"s073", "s070"}, // Medium
            {"s074", "s070"}, // Large
            {"s075", "s070"}, // Extra Large

            {"s053", "PopupRoot"}, // Tree
            {"s054", "s053"}, // Classic Left
            {"s055", "s053"}, // Classic Center
            {"s056", "s053"}, // Classic Balloon
            {"s057", "s053"}, // Classic Right
            {"s058", "s053"}, // Tree

    };
    ////////////////////////////////////////////////////////////////
    public static final String[][] UITOPOLOGYVIEW = {
            //Control,	Parent
            {"s010", null}, // Edit
            {"s011", "s010"}, // Open (Show) Details View / Node Selector View / Tree View / All ...
            {"s017", "s010"}, // Remove Serialization Lock
            {"s4069", "s010"}, // Apply Selection ...

            {"-", "s010"},
            {"s012", "s010"}, // Properties

            {"s021", null}, // Windows
            {"s028", "s021"}, // Find ...

            {"-", "s021"},

            {"S2500", "s021"}, // <list of open views>

            {"-", "s021"},

            {"s039", "s021"}, // Show Type Name
            {"s040", "s039"}, // Do Not Show Type Name
            {"s041", "s039"}, // Show Short Type Name
            {"s042", "s039"}, // Show Full Type Name
            {"s043", "s039"}, // Show Type Name In Resource Name

            {"s044", "s021"}, // Zoom
            {"-", "s021"},
            {"s4005", "s021"}, // Locks
            {"-", "s021"},
            {"s4007", "s021"}, // Layout
            {"s4009", "s4007"}, // Layout Ring
            {"s4010", "s4007"}, // Layout Tree

            {"-", "s4007"},
            {"s4002", "s4007"}, // Mini Map
            {"s4110", "s4007"}, // Node Focus
            {"-", "s021"},
            {"s4112", "s021"}, // Set Background Image
            {"-", "s021"},
            {"s4011", "s021"}, // Arrange
            {"s4012", "s4011"}, // Minimum Bending
            {"s4013", "s4011"}, // Minimum Height
            {"s4014", "s4011"}, // Normal
            {"s4015", "s4011"}, // Packed Tree

            {"s4020", "s021"}, // Zoom
            {"s4023", "s4020"}, // Zoom In
            {"s4025", "s4020"}, // Zoom Out
            {"-", "s021"},
            {"s4047", "s021"}, // Topology Settings
            {"-", "s021"},
            {"s035", "s021"}, // Back
            {"-", "s021"},

            {"s020", null}, // Help
            {"s4050", "s020"}, // Legend
            {"s4051", "s4050"},
            {"s4052", "s4050"},
            {"s4008", "s020"}, // Topology Help
            {"s4111", "s020"}, // Tivoli Topology Server Help
            {"s4004", "s020"}, // Keyboard Shortcuts
            {"-", "s020"},
            {"s4046", "s020"}, // Show Status Toolbar
            {"-", "s020"},

    };

    ////////////////////////////////////////////////////////////////
    public static final String[][] UITOPOLOGYVIEW_POPUP = {
            //Control,	Parent
            {"PopupRootListener", null}, // <uiLabel View>

            {"s011", "PopupRootListener"}, // <View>

            {"s017", "PopupRootListener"}, // Remove Serialization Lock
            {"-", "PopupRootListener"},

            {"s4050", "PopupRootListener"}, // Legend
            {"s4051", "s4050"},
            {"s4052", "s4050"},



            {"s4008", "PopupRootListener"}, // Topology Help
            {"s4111", "PopupRootListener"}, // Tivoli Topology Server Help
            {"s4004", "PopupRootListener"}, // Keyboard Shortcuts
            {"-", "PopupRootListener"},
            {"s4046", "PopupRootListener"}, // Show Status Toolbar
            {"-", "PopupRootListener"},
    };
    ////////////////////////////////////////////////////////////////
    public static final String[][] UITOPOLOGYVIEW_WHITESPACE = {
            //Control,	Parent
            {"PopupRoot", null}, // <label uiView>
            {"s028", "PopupRoot"}, // Find ...

            {"s039", "PopupRoot"}, // Show Type Name
            {"s040", "s039"}, // Do Not Show Type Name
            {"s041", "s039"}, // Show Short Type Name
            {"s042", "s039"}, // Show Full Type Name
            {"s043", "s039"}, // Show Type Name In Resource Name

            {"s044", "PopupRoot"}, // Zoom
            {"-", "PopupRoot"},
            {"s4005", "PopupRoot"}, // Locks
            {"-", "PopupRoot"},
            {"s4007", "PopupRoot"}, // Layout
            {"s4009", "s4007"}, // Layout Ring
            {"s4010", "s4007"}, // Layout Tree

            {"-", "s4007"},
            {"s4002", "s4007"}, // Mini Map
            {"s4110", "s4007"}, // Node Focus

            {"-", "PopupRoot"},
            {"s4112", "PopupRoot"}, // Set Background Image
            {"-", "PopupRoot"},
            {"s4011", "PopupRoot"}, // Arrange
            {"s4012", "s4011"}, // Minimum Bending
            {"s4013", "s4011"}, // Minimum Height
            {"s4014", "s4011"}, // Normal
            {"s4015", "s4011"}, // Packed Tree

            {"-", "PopupRoot"},
            {"s4047", "PopupRoot"}, // Topology Settings
    };

    ////////////////////////////////////////////////////////////////
    public static final String[][] UITOPOLOGYVIEW_MULTIPLE_SELECT = {
            //Control,	Parent
            {"PopupRoot", null}, // <uiLabel View>

            {"s011", "PopupRoot"}, // <View>

            {"-", "PopupRoot"},
            {"s4008", "PopupRoot"}, // Topology Help
            {"s4111", "PopupRoot"}, // Tivoli Topology Server Help
            {"s4004", "PopupRoot"}, // Keyboard Shortcuts

    };


    ////////////////////////////////////////////////////////////////
    public static final String[][] UITOPOLOGYVIEW_CONNECTION = {
            //Control,	Parent
            {"PopupRoot", null},    // <LabelView>

            {"s4008", "PopupRoot"}, // Topology Help
            {"s4111", "PopupRoot"}, // Tivoli Topology Server Help
            {"s4004", "PopupRoot"}, // Keyboard Shortcuts
            {"-", "PopupRoot"},
            {"s4046", "PopupRoot"}, // Show Status Toolbar
    };
    ////////////////////////////////////////////////////////////////


    /**
     * Method to print a menu tree, one line per node holding the
     * user objects on the path from the root to that node.
     *
     * @param node root of the menu tree
     * @return printed tree
     */
    public static String dumpMenuTree(DefaultMutableTreeNode node) {
        // This walks the tree in preorder and prints, for each node, the user objects from the
        // root down, each followed by a space. A null root object prints as "null". For example,
        // the "s048" node of PSFRAMEMANAGER gives "null s021 s038 s048 ".
        StringBuffer sb = new StringBuffer();
        DefaultMutableTreeNode n;
        for (Enumeration e = node.preorderEnumeration(); e.hasMoreElements(); ) {
            n = (DefaultMutableTreeNode) e.nextElement();
            Object[] path = n.getUserObjectPath();
            for (int i = 0; i < path.length; i++)
                sb.append(path[i]).append(" ");
            sb.append("\n");
        }
        return sb.toString();
    }


    // Return the first node (breadth first) whose user object equals the id,
    // else return null
    protected static DefaultMutableTreeNode findNode(String parentId, DefaultMutableTreeNode parent) {
        // The root is checked first, which is how a first row with a non-null parent finds its
        // parent. When an id repeats, the shallowest match wins, then the earliest added at that
        // depth. parentId must not be null; getMenuTree handles null parents before calling.
        DefaultMutableTreeNode node;
        DefaultMutableTreeNode next;
        for (Enumeration e = parent.breadthFirstEnumeration(); e.hasMoreElements(); ) {
            next = (DefaultMutableTreeNode) e.nextElement();
            if (parentId.equals(next.getUserObject())) {
                node = next;
                return node;
            }
        }
        return null;
    }

    /**
     * Method to convert menu definition with parent relationship in array format
     * into a tree model.
     *
     * @param menuId containg menu
     * @return tree representaion of menu and its parents
     */
    public static DefaultMutableTreeNode getMenuTree(String[][] menuId) {

        // A null array returns a bare root with a null user object. An empty array fails at
        // menuId[0] with ArrayIndexOutOfBoundsException.
        int len;
        DefaultMutableTreeNode node = new DefaultMutableTreeNode();
        DefaultMutableTreeNode fillerNode;
        DefaultMutableTreeNode root = node;
        node.setUserObject(null);        // Root is initially null

        // if string array sent to this method
        //set the root's useObject to the 1st parent's id (Required)
        if (menuId != null) {
            len = menuId.length;
            // The root takes the parent id of the first row. For {"s001", null} that stays null.
            // For a first row {"x", "P"} the root becomes "P", and rows naming "P" then attach to
            // it through findNode.
            root.setUserObject(menuId[0][1]);
            // Rows are handled strictly in table order. A parent id not yet in the tree leaves
            // node null and trips the assertion, with i and both ids in the message.
            for (int i = 0; i < len; i++) {
                fillerNode = new DefaultMutableTreeNode();
                fillerNode.setUserObject(menuId[i][0]);
                String parent = menuId[i][1];
                //if current node is the root
                if (parent == null) {
                    // A null parent attaches to the root whatever the root's user object is.
                    node = root;
                } else {
                    //find matched node
                    node = findNode(parent, root);
                }
                // ensure that node found or there is something wrong in the menu list
                TMAssert.notNull(node, "UIMenus Invalid menu definition i=" + i + " Id=" + menuId[i][0]
                        + " parentId=" + parent);
                // add appends, so siblings keep the order of their rows in the table.
                node.add(fillerNode);
            }
            return root;
        }
        return root;
    }


    public static void main(String[] args) {
    }
}
