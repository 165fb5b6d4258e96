package com.ibm.wizard.platform.linux;

import com.installshield.product.service.desktop.DesktopServiceImplementor;
import com.installshield.product.service.desktop.PureJavaDesktopServiceImpl;
import com.installshield.util.FileAttributes;
import com.installshield.wizard.service.ServiceException;

import java.util.StringTokenizer;

/**
 * Writes menu entries for KDE and for GNOME whenever each is found, so one call can create two
 * files: .kdelnk files for KDE and .desktop files for GNOME.
 */
public class LinuxDesktopServiceImpl 
	extends PureJavaDesktopServiceImpl 
	implements DesktopServiceImplementor
{
	private static LinuxDesktopServiceImpl me;
	
	private static String gnomeMenuDir = "/share/gnome/apps/";
	private static String kdeMenuDir = "/share/applnk/";
	private static String kdeLink = ".kdelnk";
	private static String dotDesktop = ".desktop";
	private static String dotDirectory = "/.directory";
	private static String kdeCheck = "kwm";
	private static String gnomeCheck = "gnome-wm";
	/**
	 * Holds the install prefix found by the last isKdeInstalled call. It is empty until then and
	 * is rewritten on every call, so read it only after that check.
	 */
	private String kdePresent = new String();
	/**
	 * Follows the same rule as kdePresent, but is set by isGnomeInstalled.
	 */
	private String gnomePresent = new String();
	/**
	 * getSystemCompatibility replaces this with the distribution-specific command set, so later
	 * calls depend on that method having run.
	 */
	GenericLinuxCommands commandLineInterface = new GenericLinuxCommands();

	public LinuxDesktopServiceImpl() { }
	
	/**
	 * This methods create a Desktop Folder.  If the folder already
	 * exists, it should not be created.
	 * 
	 * @param folderName Name of the folder to be created.
	 * @throws ServiceException If any error occurs creating the folder.
	 */
	public void createDesktopFolder( String folderName )
		throws ServiceException
	{
		// Only the directory name has spaces replaced. The Name= line keeps the original text, so
		// "My Apps" becomes directory My_Apps but still shows as "My Apps".
		String folderPath = replaceWhiteSpace(folderName);
		// Each desktop check runs an executable lookup and resets its prefix. Both blocks run when
		// both desktops are found.
		if (isKdeInstalled() )
		{
			LinuxFileServiceImpl lfsi = new LinuxFileServiceImpl();
			lfsi.createDirectory(kdePresent + kdeMenuDir + folderPath);
			createKdeDotDirectory(folderName,folderPath);
		} 
		if (isGnomeInstalled() )
		{
			LinuxFileServiceImpl lfsi = new LinuxFileServiceImpl();
			lfsi.createDirectory(gnomePresent + gnomeMenuDir + folderPath);
			createGnomeDotDirectory(folderName,folderPath);
		} 
	}
	
	/**
	 * This methods creates an icon.  
 	 *
	 * @param itemName Name of the icon to be created.
	 * @throws ServiceException If any error occurs creating the icon.
	 */
	public void createDesktopItem( String folderName, String itemName, String command, String args, String iconFile, String workingDirectory )
		throws ServiceException
	{
		// Create the file name
		LinuxFileServiceImpl lfsi;
		String folderPath;
		String itemFileName;
	
		// The folder and its .directory entry are created first, so the item file has a directory
		// to be written into.
		createDesktopFolder(folderName);
		folderPath = replaceWhiteSpace(folderName);
		if ( isGnomeInstalled() )
		{
			
			lfsi = new LinuxFileServiceImpl();
			
			String dotDesktopInfoBlock[] = new String[8];
			dotDesktopInfoBlock[0] = "[Desktop Entry]";
			dotDesktopInfoBlock[1] = "Name=" + itemName;
			dotDesktopInfoBlock[2] = "Comment=";
            // The command is quoted so a path with spaces stays one word. The args are appended
            // unquoted and may hold several words.
            dotDesktopInfoBlock[3] = "Exec=\"" + command + "\" " + args;
            dotDesktopInfoBlock[4] = "Icon=" + iconFile;
            dotDesktopInfoBlock[5] = "Terminal=0";
            dotDesktopInfoBlock[6] = "Path=" + workingDirectory;
		    dotDesktopInfoBlock[7] = "Type=Application";	
		    // The file name uses underscores while Name= keeps the spaces, so "Read Me" is written
		    // to Read_Me.desktop.
		    itemFileName = replaceWhiteSpace(itemName);
			lfsi.createAsciiFile(gnomePresent + gnomeMenuDir + folderPath + '/' + itemFileName + dotDesktop,dotDesktopInfoBlock);	
		}	
		if ( isKdeInstalled() )
		{
			
			lfsi = new LinuxFileServiceImpl();
			String dotKDEInfoBlock[] = new String[11];
			dotKDEInfoBlock[0] = "# KDE Config File";
			dotKDEInfoBlock[1] = "[KDE Desktop Entry]";
                		dotKDEInfoBlock[2] = "Exec=\"" + command +"\" "+ args;
                		dotKDEInfoBlock[3] = "Icon=" + iconFile;
                		dotKDEInfoBlock[4] = "MiniIcon=" + iconFile;
			dotKDEInfoBlock[5] = "Type=Application";
			dotKDEInfoBlock[6] = "DocPath=";
			dotKDEInfoBlock[7] = "Comment[en_US.ISO8859-1]=";
			dotKDEInfoBlock[8] = "Name=" + itemName;
			dotKDEInfoBlock[9] = "Init=";
			dotKDEInfoBlock[10] = "Path=" + workingDirectory;
			itemFileName = replaceWhiteSpace(itemName);
			lfsi.createAsciiFile(kdePresent + kdeMenuDir + folderPath + '/' + itemFileName + kdeLink,dotKDEInfoBlock);	
			// Restarts the KDE panel so the new entry shows up. GNOME gets no such step.
			commandLineInterface.kpanelRestart();
		}
	}
	

	
	/** creates a .directory file containing the GNOME menu entry for that folder
	 *	@param folderName
	 *	@param folderPath
	 *	@throws ServiceException
	 */
	private void createGnomeDotDirectory(String folderName, String folderPath ) 
		throws ServiceException
	{
		
		String dotDirectoryInfoBlock[] = new String[3];
		LinuxFileServiceImpl lfsi = new LinuxFileServiceImpl();
		dotDirectoryInfoBlock[0] = "[Desktop Entry]";
		dotDirectoryInfoBlock[1] = "Name="+folderName;
		dotDirectoryInfoBlock[2] = "Type=Directory";
		lfsi.createAsciiFile(gnomePresent + gnomeMenuDir + folderPath + dotDirectory,dotDirectoryInfoBlock);
		
	}
	
	/** creates a .directory file containing the KDE menu entry for that folder
	 *	@param folderName
	 *	@param folderPath
	 *	@throws ServiceException
	 */
	private void createKdeDotDirectory(String folderName,String folderPath ) 
		throws ServiceException
	{
		
		String dotDirectoryInfoBlock[] = new String[3];
		LinuxFileServiceImpl lfsi = new LinuxFileServiceImpl();
		dotDirectoryInfoBlock[0] = "# KDE Config File";
		dotDirectoryInfoBlock[1] = "[KDE Desktop Entry]";
		dotDirectoryInfoBlock[2] = "Name="+folderName;
		lfsi.createAsciiFile(kdePresent + kdeMenuDir + folderPath + dotDirectory,dotDirectoryInfoBlock);
		
	}
	
	
	
	
	/**
	 * This gets the file attributes of the Desktop folder.  These attributes will 
	 * be defined by the platform implementation of this interface.
	 * 
	 * @param folderName Name of the folder to get the attributes of.
	 * @throws ServiceException If the attributes could not be returned
	 */
	public FileAttributes getDesktopFolderAttributes( String folderName )
		throws ServiceException
	{
		LinuxFileServiceImpl lfsi = new LinuxFileServiceImpl();
		return lfsi.getFileAttributes(replaceWhiteSpace(folderName));
	}
	
	/**
	 * This lets us know who owns the desktop folder. 
	 * 
	 * @param folderName Name of the folder to get the owner of.
	 * @return The owner of the folder.
	 * @throws ServiceException If the owner could not be found.
	 */
	public String getDesktopFolderOwner( String folderName )
		throws ServiceException
	{
		LinuxFileServiceImpl lfsi = new LinuxFileServiceImpl();
		return lfsi.getFileOwner(replaceWhiteSpace(folderName));
	}
	
	/**
	 * This lets us know which group owns the desktop folder.
	 *
	 * @param folderName Name of the folder to get the group of.
	 * @return The group of the folder.
	 * @throws ServiceException If the group could not be found.
	 */
	public String getDesktopFolderOwnerGroup( String folderName )
		throws ServiceException
	{	 
		LinuxFileServiceImpl lfsi = new LinuxFileServiceImpl();
		return lfsi.getFileOwnerGroup(replaceWhiteSpace(folderName));
	}
	
	/**
	 * This  gets the attributes of the desktop icon (denoted by  itemName).  
	 * 
	 * @param itemName Name of the item to get attributes of.
 	 * @return The attributes of the item.
	 * @throws ServiceException If the attributes could not be returned.
	 */
	public FileAttributes getDesktopItemAttributes( String folderName, String itemName )
		throws ServiceException
	{
		LinuxFileServiceImpl lfsi = new LinuxFileServiceImpl();
		return lfsi.getFileAttributes(replaceWhiteSpace(folderName + '/' + itemName));
	}
	
	/**
	 * This gets who owns the desktop icon.  
	 *
	 * @param itemName Name of the item to get the owner of.
	 * @return The owner of the item.
	 * @throws ServiceException If the owner could not be found.
	 */
	public String getDesktopItemOwner( String folderName, String itemName )
		throws ServiceException
	{
		LinuxFileServiceImpl lfsi = new LinuxFileServiceImpl();
		return lfsi.getFileOwner(replaceWhiteSpace(folderName + '/' + itemName));
		
	}
	
	/**
	 * This gets which group owns the item in the desktop folder directory.
	 * 
	 * @param itemName Name of the item to get the group of.
	 * @return The name of the group of the item.
	 * @throws ServiceException If the group could not be found.
	 */
	public String getDesktopItemOwnerGroup( String folderName, String itemName )
		throws ServiceException
	{
		LinuxFileServiceImpl	lfsi = new LinuxFileServiceImpl();
		return lfsi.getFileOwnerGroup(replaceWhiteSpace(folderName + '/' + itemName));
		
	}
	

	public String getName() 
	{	
		return "LinuxDesktopServiceImpl";
	}
	
	/**
	 * Listing the contents of a named folder is not supported on this platform.
	 *
	 * @param folderName Name of the folder to list.
	 * @param filter File filter.
	 * @throws ServiceException Always.
	 */
	public String[] getNamedFolderList( String folderName, String filter )
		throws ServiceException
	{
		// Always fails with error code 305, so callers cannot rely on folder listing here.
		throw new ServiceException(305);
	}

	public String getPlatformId() throws ServiceException 
	{
		return "linux.desktop";
	}
	
	/**
	 * This method returns a value between 0 and 5 based on how accurately
	 * it supports the underlying operating system.
	 * 0 = Doesn't work at all, 5 = Custom, always works.
	 *
	 */
	public int getSystemCompatibility()
	{
		// Stays 0 if the platform check fails or anything throws. 5 is returned only when the
		// check passes and the distribution lookup completes.
		int compatibility = 0;

		try
		{
		   if ( LinuxPlatform.isCompatibleWith(1, 0) )
		   {
			  // This runs before compatibility is set, so an exception here leaves the result at
			  // 0.
			  commandLineInterface = commandLineInterface.returnCorrectDistribution();
			  compatibility = 5;
		   }
		}
		catch ( Exception e )
		{
		   e.printStackTrace();
		}

		return compatibility;
	}

	/**
	 * Separates token no. index from line of text.
	 * @param line Line of text.
	 * @param tokens String of delimiters to be passed to the StringTokenizer class.
	 * @return String containing token no. index.
	 */
	private String getToken(String line, String tokens, int index)
	{
	   // Returns the index-th token, counting from 1. An index of 0 or less gives null, and an
	   // index past the last token throws NoSuchElementException.
	   StringTokenizer token = new StringTokenizer(line, tokens);
	   String str = null;

	   for (int x = 0; x < index; x++)
			str = token.nextToken();

	   return str;
	}
	/**
	 * Side effect: sets gnomePresent to everything before the first "/bin". For example,
	 * /usr/bin/gnome-wm gives /usr, so menus go under /usr/share/gnome/apps/. A result not
	 * starting with "/" means not installed.
	 */
	private boolean isGnomeInstalled()   {
		gnomePresent = commandLineInterface.locateExecutable(gnomeCheck);
		if (gnomePresent.startsWith("/") ) 
		{
			// The located path must contain "/bin". Otherwise indexOf returns -1 and substring
			// throws StringIndexOutOfBoundsException.
			gnomePresent = gnomePresent.substring( 0, gnomePresent.indexOf("/bin"));
			return true;
		}   else   {		return false;	}
	}

	/**
	 * Works the same way as isGnomeInstalled, but looks up kwm and sets kdePresent.
	 */
	private boolean isKdeInstalled()   
	{
		kdePresent = commandLineInterface.locateExecutable(kdeCheck);
		if (kdePresent.startsWith("/") )  
		{
			kdePresent = kdePresent.substring( 0, kdePresent.indexOf("/bin"));
			return true;	
		}   
		else
			return false;	
	}
	/**
	 * This removes a folder in the menu.
	 * @param folderName Name of the folder to be removed.
	 * @throws ServiceException If the folder cannot be removed.
	 */
	public void removeDesktopFolder( String folderName )
		throws ServiceException
	{
		// folderName should just be the folder name, not the path.
		String folderPath= replaceWhiteSpace(folderName);
		LinuxFileServiceImpl lfsi= new LinuxFileServiceImpl();
		if ( isGnomeInstalled() )
		{
			String folder=gnomePresent+gnomeMenuDir + folderPath;
			// The output is split below into one name per line.
			String output = commandLineInterface.listContents(folder,-1);
			StringTokenizer toki = new StringTokenizer(output,"\n"); // tokenize the output based upon \n
			// if the folder is empty then we just get rid of the directory
			if (toki.countTokens()==1){
			 if (	toki.nextToken().equals(".directory")){
				commandLineInterface.removeFiles(folder);
			}
		    } else if (toki.countTokens() == 0)   {   
			commandLineInterface.removeFiles(folder);
			}
		}
		if ( isKdeInstalled() )
		{
			String folder=kdePresent+kdeMenuDir+folderPath;
			String output = commandLineInterface.listContents(folder,-1);
			StringTokenizer toki = new StringTokenizer(output,"\n"); // tokenize the output based upon \n
			// if the folder is empty then we just get rid of the directory
			if (toki.countTokens()==1){
			 if (	toki.nextToken().equals(".directory")){
				commandLineInterface.removeFiles(folder);
			}
		    } 
		    else if (toki.countTokens() == 0)    
			commandLineInterface.removeFiles(folder);
			
			// Runs whether or not the folder was removed, so the panel reloads every time KDE is
			// found.
			commandLineInterface.kpanelRestart();
		}
	}
	
	/**
	 * This  method  removes the desktop icon
	 * 
	 * @param itemName Name of the item to be removed.
	 * @param folderName Name of the folder the item resides in.
	 * @throws ServiceException If the item cannot be removed.
	 */
	public void removeDesktopItem( String folderName, String itemName )	throws ServiceException
	{
		LinuxFileServiceImpl	lfsi = null;
		String itemFileName = replaceWhiteSpace(itemName);
		String folderPath=replaceWhiteSpace(folderName);
		if ( isKdeInstalled() )
		{
			lfsi= new LinuxFileServiceImpl();
			lfsi.deleteFile(kdePresent+kdeMenuDir+folderPath+"/"+itemFileName + kdeLink );
		} 
		if ( isGnomeInstalled() )
		{	lfsi= new LinuxFileServiceImpl();
			lfsi.deleteFile(gnomePresent+gnomeMenuDir+folderPath+"/"+itemFileName + dotDesktop );
		}	
		// The folder is removed only if deleting the item left it empty. Passing the already
		// converted path is harmless, because replacing spaces a second time changes nothing.
		removeDesktopFolder(folderPath);
		
	}

	/** replaces all the spaces in a file string with underscores
	 *  
	 *  @param text the text from which spaces are to be replaced
	 *  @return the return string
	 */
		
	private String replaceWhiteSpace( String text )
	{
		// Only the space character is replaced; tabs and other whitespace stay. Null text throws
		// NullPointerException. For example, "My App" becomes "My_App".
		return text.replace(' ','_');
	}
	
	/**
	 * This actually alters the attributes of a  desktop folder.
	 * 
	 * @param attributes The attributes to be set.
	 * @param folderName  Name of the folder.
	 * @throws ServiceException If the attributes could not be set.
	 */
	public void setDesktopFolderAttributes( String folderName, FileAttributes attributes )
		throws ServiceException
	{
		LinuxFileServiceImpl lfsi = new LinuxFileServiceImpl();
		lfsi.setFileAttributes(replaceWhiteSpace(folderName), attributes);
	}
	
	/**
	 * This allows you to set who owns a given folder.
	 *
	 * @param folderName Name of the folder to set the owner of.
	 * @param owner The owner of the folder.
	 * @throws ServiceException If you cannot set the owner of the folder.
	 */
	public void setDesktopFolderOwner( String folderName, String owner )
		throws ServiceException
	{
		LinuxFileServiceImpl lfsi = new LinuxFileServiceImpl();
		lfsi.setFileOwner(replaceWhiteSpace(folderName), owner);	
	}
	
	/**
	 * This allows you to set which group owns a given folder.
	 *
	 * @param folderName Name of the folder to set the group of.
	 * @param group The group of the folder.
	 * @throws ServiceException If you cannot set the group of the folder.
	 */
	public void setDesktopFolderOwnerGroup( String folderName, String group )
		throws ServiceException
	{
		LinuxFileServiceImpl lfsi = new LinuxFileServiceImpl();
		lfsi.setFileOwnerGroup(replaceWhiteSpace(folderName), group);
	}
	
	/**
	 * This sets the attributes of the desktop icon (denoted by  itemName).
	 * 
	 * @param attributes The attributes to set.
	 * @param itemName Name of the item folder name
	 * @throws ServiceException If the the attributes could not be set.
	 */
	public void setDesktopItemAttributes( String folderName, String itemName, FileAttributes attributes )
		throws ServiceException
	{
		LinuxFileServiceImpl lfsi = new LinuxFileServiceImpl();
		lfsi.setFileAttributes(replaceWhiteSpace(folderName + '/'  + itemName), attributes);
		
	}
	
	/**
	 * This sets who owns the desktop icon
	 *
	 * @param itemName Name of the item to set the owner of.
	 * @param owner The owner of the item.
	 * @throws ServiceException If the owner could not be set.
	 */
	public void setDesktopItemOwner( String folderName, String itemName, String owner )
		throws ServiceException
	{
		LinuxFileServiceImpl	lfsi = new LinuxFileServiceImpl();
		lfsi.setFileOwner(replaceWhiteSpace(folderName + '/'  + itemName), owner);
	
	}
	
	/**
	 * This sets which group owns the item in the desktop folder directory.
	 * 
	 * @param itemName Name of the item to be set.
	 * @param group The group of who owns the item.
	 * @throws ServiceException If the group could not be set.
	 */
	public void setDesktopItemOwnerGroup( String folderName, String itemName, String group )
		throws ServiceException
	{
		LinuxFileServiceImpl lfsi = new LinuxFileServiceImpl();
		lfsi.setFileOwnerGroup(replaceWhiteSpace(folderName + '/'  + itemName), group );
	}
}
