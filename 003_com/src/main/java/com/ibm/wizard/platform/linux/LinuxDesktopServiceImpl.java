/*
 * Creates and removes application menu folders and launcher entries for the KDE and GNOME desktops
 * on Linux, writing one tree for each desktop it detects. Detection looks up a desktop's window
 * manager executable on every call and stores the install prefix in kdePresent or gnomePresent.
 * The callers join that prefix with a fixed menu subdirectory and the underscored folder name.
 * Creating an item first builds the folder and its .directory file; removing an item deletes the
 * item files and then drops the folder once nothing else is left in it. The owner, group and
 * attribute calls pass the underscored name straight to the Linux file service.
 */
package com.ibm.wizard.platform.linux;

import com.installshield.product.service.desktop.DesktopServiceImplementor;
import com.installshield.product.service.desktop.PureJavaDesktopServiceImpl;
import com.installshield.util.FileAttributes;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.PureJavaFileServiceImpl;

import java.util.StringTokenizer;

public class LinuxDesktopServiceImpl extends PureJavaDesktopServiceImpl
        implements DesktopServiceImplementor {
    private static LinuxDesktopServiceImpl me;
    /**
     * Joined after the detected GNOME prefix, so with prefix /usr a folder named My_App lands in
     * /usr/share/gnome/apps/My_App.
     */
    private static String gnomeMenuDir = "/share/gnome/apps/";
    /**
     * Same for KDE: prefix /opt/kde gives /opt/kde/share/applnk/My_App.
     */
    private static String kdeMenuDir = "/share/applnk/";
    // extensions
    private static String kdeLink = ".kdelnk";
    /**
     * Suffix for GNOME item files; KDE items use kdeLink instead.
     */
    private static String dotDesktop = ".desktop";
    // filenames
    private static String dotDirectory = "/.directory";
    /**
     * Executable names looked up to detect each desktop: finding kwm means KDE, and finding
     * gnome-wm means GNOME.
     */
    private static String kdeCheck = "kwm";
    private static String gnomeCheck = "gnome-wm";
    /**
     * Install prefixes set by the last isKdeInstalled or isGnomeInstalled call; they start empty
     * and hold a usable value only right after such a call returns true, so every path builder
     * calls the check first.
     */
    private String kdePresent = new String();
    private String gnomePresent = new String();
    /**
     * Runs the executable lookups, directory listings, removals and panel restarts;
     * getSystemCompatibility may replace it with the instance that returnCorrectDistribution
     * returns.
     */
    GenericLinuxCommands commandLineInterface = new GenericLinuxCommands();

    /**
     * Creates the menu folder under each detected desktop, naming the directory with the
     * underscored name and putting the original name in its .directory file as the title shown. If
     * neither desktop is found, nothing is written and no error is raised.
     */
    public void createDesktopFolder(String name) throws ServiceException {
        String underscoredName = this.replaceWhiteSpace(name);
        if (this.isKdeInstalled()) {
            LinuxFileServiceImpl lf = new LinuxFileServiceImpl();
            lf.createDirectory(this.kdePresent + this.kdeMenuDir + underscoredName);
            this.createKdeDotDirectory(name, underscoredName);
        }
        if (this.isGnomeInstalled()) {
            LinuxFileServiceImpl lf = new LinuxFileServiceImpl();
            lf.createDirectory(this.gnomePresent + this.gnomeMenuDir + underscoredName);
            this.createGnomeDotDirectory(name, underscoredName);
        }
    }

    public void createDesktopItem(String name, String itemName, String exeName,
            String args, String icon, String path) throws ServiceException {
        // Makes sure the folder and its .directory file exist before the item file is written into
        // it.
        this.createDesktopFolder(name);
        String underscoredName = this.replaceWhiteSpace(name);
        if (this.isGnomeInstalled()) {
            PureJavaFileServiceImpl lfs = new LinuxFileServiceImpl();
            // Exec quotes the executable so a path with spaces stays one word, then appends args
            // unquoted; exeName /opt/x/run with args -v gives Exec="/opt/x/run" -v.
            lfs.createAsciiFile(this.gnomePresent + this.gnomeMenuDir + underscoredName
                    + '/' + this.replaceWhiteSpace(itemName) + this.dotDesktop,
                    new String[] { "[Desktop Entry]", "Name=" + itemName,
                            "Comment=", "Exec=\"" + exeName + "\" " + args,
                            "Icon=" + icon, "Terminal=0", "Type=Application" });
        }
        if (this.isKdeInstalled()) {
            PureJavaFileServiceImpl lfs = new LinuxFileServiceImpl();
            lfs.createAsciiFile(this.kdePresent + this.kdeMenuDir + underscoredName
                    + '/' + this.replaceWhiteSpace(itemName) + this.kdeLink,
                    new String[] { "# KDE Config File", "[KDE Desktop Entry]",
                            "Exec=\"" + exeName + "\" " + args, "Icon=" + icon,
                            "MiniIcon=" + icon, "Type=Application", "DocPath=",
                            "Comment[en_US.ISO8859-1]=", "Name=" + itemName,
                            "Init=", "Path=" + path });
            // Only the KDE branch restarts the panel after writing so the new entry shows up; the
            // GNOME branch does no refresh.
            this.commandLineInterface.kpanelRestart();
        }
    }

    // need to create the directory controling the high level view of a folder
    private void createGnomeDotDirectory(String name, String underscoredName)
            throws ServiceException {
        // Writes the .directory file that gives the GNOME folder its displayed name and marks it
        // Type=Directory; the directory must already exist, which createDesktopFolder ensures.
        PureJavaFileServiceImpl lfs = new LinuxFileServiceImpl();
        lfs.createAsciiFile(this.gnomePresent + this.gnomeMenuDir + underscoredName
                + this.dotDirectory, new String[] { "[Desktop Entry]",
                "Name=" + name, "Type=Directory" });
    }

    // need to create the directory controling the high level view of a folder
    private void createKdeDotDirectory(String name, String underscoredName)
            throws ServiceException {
        // KDE counterpart; its .directory holds only the header lines and the displayed name, with
        // no Type line.
        PureJavaFileServiceImpl lfs = new LinuxFileServiceImpl();
        lfs.createAsciiFile(this.kdePresent + this.kdeMenuDir + underscoredName
                + this.dotDirectory, new String[] { "# KDE Config File",
                "[KDE Desktop Entry]", "Name=" + name });
    }

    public FileAttributes getDesktopFolderAttributes(String name)
            throws ServiceException {
        // The path is just the underscored name, with no desktop prefix or menu directory joined
        // in, so the file service resolves it as given.
        return new LinuxFileServiceImpl().getFileAttributes(this
                .replaceWhiteSpace(name));
    }

    public String getDesktopFolderOwner(String name) throws ServiceException {
        return new LinuxFileServiceImpl().getFileOwner(this
                .replaceWhiteSpace(name));
    }

    public String getDesktopFolderOwnerGroup(String name)
            throws ServiceException {
        return new LinuxFileServiceImpl().getFileOwnerGroup(this
                .replaceWhiteSpace(name));
    }

    public FileAttributes getDesktopItemAttributes(String name,
            String itemName) throws ServiceException {
        // Name and item are joined with a slash before underscoring, so 'My App' and 'Run Me'
        // become My_App/Run_Me; no .desktop or .kdelnk suffix is added here.
        return new LinuxFileServiceImpl().getFileAttributes(this
                .replaceWhiteSpace(name + '/' + itemName));
    }

    public String getDesktopItemOwner(String name, String itemName)
            throws ServiceException {
        return new LinuxFileServiceImpl().getFileOwner(this
                .replaceWhiteSpace(name + '/' + itemName));
    }

    public String getDesktopItemOwnerGroup(String name, String itemName)
            throws ServiceException {
        return new LinuxFileServiceImpl().getFileOwnerGroup(this
                .replaceWhiteSpace(name + '/' + itemName));
    }

    public String getName() {
        return "LinuxDesktopServiceImpl";
    }

    public String[] getNamedFolderList(String name, String level)
            throws ServiceException {
        // Always fails, so callers get no folder list on this platform.
        throw new ServiceException(305);
    }

    public String getPlatformId() throws ServiceException {
        return "linux.desktop";
    }

    /**
     * Returns 5 when the platform check passes and 0 otherwise. Any exception, including one
     * raised while picking the distribution-specific command helper, is printed and leaves the
     * result at 0, because result is set only after the swap succeeds.
     */
    public int getSystemCompatibility() {
        int result = 0;
        try {
            if (LinuxPlatform.isCompatibleWith(1, 0)) {
                this.commandLineInterface = this.commandLineInterface
                        .returnCorrectDistribution();
                result = 5;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String getToken(String token, String del, int num) {
        StringTokenizer tokens = new StringTokenizer(token, del);
        String returnVal = null;
        for (int i = 0; i < num; i++)
            returnVal = tokens.nextToken();
        return returnVal;
    }

    private boolean isGnomeInstalled() {
        this.gnomePresent = this.commandLineInterface
                .locateExecutable(this.gnomeCheck);
        // A located executable comes back as an absolute path; anything else, such as an empty
        // result, counts as not installed. The prefix is cut at the first /bin, so
        // /usr/bin/gnome-wm gives /usr.
        if (this.gnomePresent.startsWith("/")) {
            this.gnomePresent = this.gnomePresent.substring(0, this.gnomePresent
                    .indexOf("/bin"));
            return true;
        } else
            return false;
    }

    private boolean isKdeInstalled() {
        this.kdePresent = this.commandLineInterface
                .locateExecutable(this.kdeCheck);
        // Same rule for KDE: /opt/kde/bin/kwm gives the prefix /opt/kde.
        if (this.kdePresent.startsWith("/")) {
            this.kdePresent = this.kdePresent.substring(0, this.kdePresent
                    .indexOf("/bin"));
            return true;
        } else
            return false;
    }

    /**
     * Deletes each desktop's copy of the folder only when it is empty or holds nothing but
     * .directory, so a folder that still contains other items survives.
     */
    public void removeDesktopFolder(String name) throws ServiceException {
        String underscoredName = this.replaceWhiteSpace(name);
        LinuxFileServiceImpl lfs = new LinuxFileServiceImpl();
        if (this.isGnomeInstalled()) {
            String tmp = this.gnomePresent + this.gnomeMenuDir + underscoredName;
            // The listing is split into lines. A single line equal to .directory, or no lines at
            // all, lets the folder be removed; a single other entry, or two or more entries, keeps
            // it.
            String dirContents = this.commandLineInterface.listContents(tmp, -1);
            StringTokenizer toke = new StringTokenizer(dirContents, "\n");
            if (toke.countTokens() == 1) {
                String token = toke.nextToken();
                if (token.equals(".directory")) {
                    this.commandLineInterface.removeFiles(tmp);
                }
            } else if (toke.countTokens() == 0) {
                this.commandLineInterface.removeFiles(tmp);
            }
        }
        if (this.isKdeInstalled()) {
            String tmp = this.kdePresent + this.kdeMenuDir + underscoredName;
            String dirContents = this.commandLineInterface.listContents(tmp, -1);
            StringTokenizer toke = new StringTokenizer(dirContents, "\n");
            if (toke.countTokens() == 1) {
                String token = toke.nextToken();
                if (token.equals(".directory")) {
                    this.commandLineInterface.removeFiles(tmp);
                }
            } else if (toke.countTokens() == 0) {
                this.commandLineInterface.removeFiles(tmp);
            }
            // The KDE panel is restarted even when the folder is kept, so the caller's menu
            // changes are picked up.
            this.commandLineInterface.kpanelRestart();
        }
    }

    public void removeDesktopItem(String name, String item)
            throws ServiceException {
        // Item and folder names are underscored the same way createDesktopItem did, so the deleted
        // paths match the files it wrote.
        String underscoredItem = this.replaceWhiteSpace(item);
        String underscoredName = this.replaceWhiteSpace(name);
        // Each desktop's file is deleted only if that desktop is detected at this moment, and the
        // suffix matches the desktop: .kdelnk for KDE, .desktop for GNOME.
        if (this.isKdeInstalled())
            new LinuxFileServiceImpl().deleteFile(this.kdePresent
                    + this.kdeMenuDir + underscoredName + "/" + underscoredItem + this.kdeLink);
        if (this.isGnomeInstalled())
            new LinuxFileServiceImpl().deleteFile(this.gnomePresent
                    + this.gnomeMenuDir + underscoredName + "/" + underscoredItem
                    + this.dotDesktop);
        // This runs after both entries are deleted, so the folder can qualify as empty.
        // Underscoring underscoredName a second time changes nothing.
        this.removeDesktopFolder(underscoredName);
    }

    // menu paths use underscores in place of spaces
    private String replaceWhiteSpace(String name) {
        // Only plain spaces are replaced and tabs or other whitespace pass through unchanged, so
        // 'My App' becomes My_App. A null name throws NullPointerException.
        return name.replace(' ', '_');
    }

    public void setDesktopFolderAttributes(String name, FileAttributes atrb)
            throws ServiceException {
        // As with the getters, only the underscored name is passed, with no menu prefix.
        new LinuxFileServiceImpl().setFileAttributes(this
                .replaceWhiteSpace(name), atrb);
    }

    public void setDesktopFolderOwner(String name, String owner)
            throws ServiceException {
        new LinuxFileServiceImpl().setFileOwner(this.replaceWhiteSpace(name),
                owner);
    }

    public void setDesktopFolderOwnerGroup(String name, String ownerGroup)
            throws ServiceException {
        new LinuxFileServiceImpl().setFileOwnerGroup(this.replaceWhiteSpace(name),
                ownerGroup);
    }

    public void setDesktopItemAttributes(String name, String itemName,
            FileAttributes atrb) throws ServiceException {
        // Folder and item are joined with a slash before underscoring, the same path form the item
        // getters use.
        new LinuxFileServiceImpl().setFileAttributes(this
                .replaceWhiteSpace(name + '/' + itemName), atrb);
    }

    public void setDesktopItemOwner(String name, String item, String owner)
            throws ServiceException {
        new LinuxFileServiceImpl().setFileOwner(this.replaceWhiteSpace(name
                + '/' + item), owner);
    }

    public void setDesktopItemOwnerGroup(String name, String item,
            String ownerGroup) throws ServiceException {
        new LinuxFileServiceImpl().setFileOwnerGroup(this.replaceWhiteSpace(name
                + '/' + item), ownerGroup);
    }
}
