package qsad.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
A list of application frames used to manage multiple frames.
*/

public class FrameList{

  /**
   * Frames in the order they were added, so the newest frame is last; a frame appears at most
   * once.
   */
  protected Vector windowList = null;

  /**
   Construct an empty list of frames.
   */

  public FrameList(){
    windowList = new Vector( 4 );
  }

  /**
   Add a new frame to the list.
   Once added, this frame is under the new application's control.
   Builds up a new menu rather than using that of the existing frames.
   @param frame A new frame.
   */

  public void addFrame( Frame frame ){
    // Every frame added this way gets a fresh menu bar whose only menu is its own File menu,
    // replacing any bar it had, even if the frame is already listed.
    MenuBar menubar = new MenuBar();
    Menu fileMenu = buildFileMenu( null, frame );
    frame.setMenuBar( menubar );
    menubar.add( fileMenu );
    addFrame( frame, false );
  }

  /**
   Add a new frame to the list.
   @param frame A new frame.
   @param addSubMenu True if a new submenu should be added to the frames menubar.
   */

  public void addFrame( Frame frame, boolean addSubMenu ){
    // A frame already in the list is skipped, so it never gets a second menu bar or a second
    // closing listener.
    if( ! windowList.contains( frame ) ){
      if( addSubMenu ){
        MenuBar menubar = new MenuBar();
        frame.setMenuBar( menubar );
        menubar.add( buildFileMenu( (Menu) null, frame ) );
      }
      windowList.addElement( frame );
      // Routes the window's close box through fileClose, so it asks the same confirmation as the
      // Close menu item.
      frame.addWindowListener(
        new WindowAdapter(){
          public void windowClosing( WindowEvent e )
          {
            Window frame = e.getWindow();
            if( frame instanceof Frame )
              fileClose( (Frame) frame );
          }
        }
      );
    }
    // Runs even for a frame that was already listed. Requires a menu bar whose first menu is the
    // File menu, which addFrame(Frame) or addSubMenu installs.
    if( frame instanceof QChem ){
      QChem qchem = (QChem) frame;
      qchem.setFileMenu( qchem.getMenuBar().getMenu( 0 ) );
      qchem.buildMenu();
    }
  }

  /**
   Remove a frame from the list.
   @param frame A frame in the list.
   @see java.util.Vector#removeElement
   */

  public void removeFrame( Frame frame ){
    // The size is read before removal, so exit cleanup runs whenever the list held exactly one
    // entry beforehand, whether or not that entry was this frame.
    int length = windowList.size();
    windowList.removeElement( frame );
    frame.dispose();
    if( length == 1 ){
      removeLastFrame();
    }
  }

  /**
   Return the number of frames in the list.
   @return int Number of frames.
   */

  public int getFrameCount(){
    return windowList.size();
  }

  /**
   Return the current list of frames.
   @return Window[] List of frames (with the last frame in the array being the newest frame).
   */

  public Window[] getFrameList(){
    Window[] list;
    // Locks the Vector, which also guards its own methods, so the size and the copy come from the
    // same state.
    synchronized( windowList ){
      list = new Window[ windowList.size() ];
      windowList.copyInto( list );
    }
    return list;
  }

  /**
   Performs any necessary clean up when the last frame is removed.
   Default action is to close the program by calling <code>System.exit(0)</code>.
   override this method to do special clean up.
   */

  protected void removeLastFrame(){
    // System.exit throws SecurityException where a security manager forbids exit; that case only
    // prints a message.
    try{
      System.exit( 0 );
    }
    catch(Exception e){
      System.err.println( "Can't kill applet." );
    }
  }

  /**
   Creates a new application "frame" in the event
   the user chooses to create a new "File."
   */

  public void fileNew(){
    Frame frame = new Frame();
    // Each component is in [0, 1), within the float range Color accepts.
    frame.setBackground( new Color( (float) Math.random(), (float) Math.random(), (float) Math.random() ) );
    // Counted before this frame is added, so with one frame open the new one is titled "Frame 1".
    int existingFrames = getFrameCount();
    frame.setTitle( "Frame " + existingFrames );
    frame.setSize( 200, 200 );
    addFrame( frame );
    frame.setVisible( true );
  }

  /**
   Opens an existing file if the user choos to open a file.
   */

  public void fileOpen(){
    // The owner frame is never shown. show() returns once the user closes the dialog, and
    // getFile() is null on cancel.
    FileDialog openFile = new FileDialog( new Frame(), null, FileDialog.LOAD );
    openFile.show();
    if( openFile.getFile() != null ){
      fileOpen( openFile.getFile() );
    }
  }

  /**
   Opens the named file.
   @param filename Name of file.
   */

  public void fileOpen( String filename ){
    // Default does nothing but report; subclasses override this to read the file.
    System.err.println( "Don't know how to open file: " + filename );
  }

  /**
   Prompt the user before closing the frame and close it if confirmed.
   @param frame Frame.
   */

  public void fileClose( Frame frame ){
    // Closing the only remaining frame becomes an exit request, with the exit prompt instead of
    // the close prompt.
    if( getFrameCount() <= 1 ){
      fileExit( frame );   // May not need to call this if windows are doing their own processing
      return;
    }
    YesNoDialog quit = new YesNoDialog( frame, "Close Window?" );
    quit.setMessage( "Changes haven't been saved.\nDo you really want to close this window?" );
    quit.showit();
    // A dialog dismissed without an answer counts as no.
    if( quit.answered() && quit.answeredYes() ){
      removeFrame( frame );
    }
    quit = null;
  }

  /**
   Displays a Save dialog window and calls fileSave(filename, frame)
   which should be overridden.
   @param frame Frame.
   */

  public void fileSave( Frame frame ){
    FileDialog saveFile = new FileDialog( new Frame(), null, FileDialog.SAVE );
    saveFile.show();
    // On cancel the filename passed on is null, so overrides must accept null.
    fileSave( saveFile.getFile(), frame );
  }

  /**
   Save the actual file.
   The default action is to do nothing.
   @param filename Name of file to write.
   @param frame Frame.
   */

  public void fileSave( String filename, Frame frame ){
     System.err.println( "Don't know how to save file: " + filename );
  }

  /**
   Verifies with the user that these windows should be closed.
   @param frame Frame.
   */

  public void fileExit( Frame frame ){
    int ntop = getFrameCount();
    YesNoDialog quit = new YesNoDialog( frame, "Exit?" );
    quit.setMessage( "There are " + ntop + " open windows.\nExiting now will kill those.\nDo you really want to exit?" );
    quit.showit();
    // If exit is refused by a security manager, only this frame is disposed; it stays in the list.
    if( quit.answered() ){
      if( quit.answeredYes() )
        try{
          System.exit( 0 );
        }
        catch(Exception e){
          frame.dispose();
        }
    }
    quit = null;
  }

  /**
   Build and return the File menu that opens and manages the applications.
   @param menu Existing menu to add to (if <code>null</code> create a new one.
   @param frame The frame to respond.
   @return Menu the completed menu.
   */

  public Menu buildFileMenu( Menu menu, Frame frame ){

    // A null menu gets a new "File" menu; otherwise the items are appended to the given one.
    if( menu == null )
      menu = new Menu( "File" );

    // Create new files menu
    Menu newMenu = new Menu( "New" );
      // create new Atomic Explorers
      MenuItem atomItem = new MenuItem( "Atomic Explorer" );
      atomItem.addActionListener(
        new ActionListener(){
          public void actionPerformed(ActionEvent evt){
            AtomicExplorer atomEx = new AtomicExplorer();
            // Each new explorer is registered, with its own File menu, before it is shown.
            addFrame( atomEx );
            atomEx.pack();
            atomEx.show();
          }
        }
      );
      newMenu.add( atomItem );
      // Atomic Explorer is listed but disabled; Bond and Diatomic Explorer are enabled.
      atomItem.setEnabled( false );

      // create new Bond Explorers
      MenuItem bondItem = new MenuItem( "Bond Explorer" );
      bondItem.addActionListener(
        new ActionListener(){
          public void actionPerformed(ActionEvent evt){
            BondExplorer bondEx = new BondExplorer();
            addFrame( bondEx );
            bondEx.pack();
            bondEx.show();
          }
        }
      );
      newMenu.add( bondItem );
      bondItem.setEnabled( true );

      // create new Diatomic Explorers
      MenuItem diaItem = new MenuItem( "Diatomic Explorer" );
      diaItem.addActionListener(
        new ActionListener(){
          public void actionPerformed(ActionEvent evt){
            DiatomicExplorer diatomicEx = new DiatomicExplorer();
            addFrame( diatomicEx );
            diatomicEx.pack();
            diatomicEx.show();
          }
        }
      );
      newMenu.add( diaItem );
      diaItem.setEnabled( true );

    menu.add( newMenu );  // Add the new submenu to the menu

    // Open ...
    MenuItem item;
    item = new MenuItem( "Open" );
    item.addActionListener(
      new ActionListener(){
        public void actionPerformed(ActionEvent evt){
          fileOpen();
        }
      }
    );
    // Open is disabled, so fileOpen is reachable only by direct calls.
    item.setEnabled( false );
    menu.add( item );

    // Close
    item = new MenuItem( "Close" );
    // Each listener keeps the frame it was built for, so a menu acts on its own window.
    item.addActionListener( new frameCloser( frame ) );
    item.setEnabled( true );
    menu.add( item );

    menu.addSeparator();

    // Save ...
    item = new MenuItem( "Save" );
    item.addActionListener( new frameSaver( frame ) );
    // Save is disabled, like Open.
    item.setEnabled( false );
    menu.add( item );

    menu.addSeparator();

    // Exit
    item = new MenuItem( "Exit" );
    item.addActionListener( new frameExiter( frame ) );
    menu.add( item );

    return menu;
  }

  /**
   Run a local test of this class.
   */

  public static void main( String args[] ){

    FrameList frameList = new FrameList();
    Frame frame = new Frame();
    frameList.addFrame( frame );

    // Add an edit menu.
    MenuBar menubar = frame.getMenuBar();
    // addFrame always installs a menu bar, so Edit lands after File.
    if( menubar == null )
      menubar = new MenuBar();
    Menu editMenu = new Menu( "Edit" );
    menubar.add( editMenu );

    frame.setTitle( "Window Test" );

    // Build the message shown in the window.
    String readMessage = "Window Test.";
    String line_separator = System.getProperty( "line.separator" );

    readMessage += line_separator;
    readMessage += "Use this program to test the creation and deletion";
    readMessage += line_separator;
    readMessage += "of multiple windows within a program.";
    readMessage += line_separator;
    readMessage += "It will eventually be used in QChem application.";
    readMessage += line_separator;
    readMessage += "Use the menu to create and close windows.";
    readMessage += line_separator;

    TextComponent readTextarea = new TextArea();
    readTextarea.setText( readMessage);
    readTextarea.setEditable(false);
    frame.setLayout( new BorderLayout() );
    frame.add( "Center", readTextarea );
    frame.pack();
    frame.show();
  }

  /**
   * Inner, not static, so each listener can call the enclosing list's fileExit, fileClose or
   * fileSave.
   */
  class frameExiter implements ActionListener{
    Frame frame = null;
    public frameExiter( Frame frame ){
      this.frame = frame;
    }
    public void actionPerformed( ActionEvent e ){
      fileExit( frame );
    }
  }

  class frameCloser implements ActionListener{
    Frame frame = null;
    public frameCloser( Frame frame ){
      this.frame = frame;
    }
    public void actionPerformed( ActionEvent e ){
      fileClose( frame );
    }
  }

  class frameSaver implements ActionListener{
    Frame frame = null;
    public frameSaver( Frame frame ){
      this.frame = frame;
    }
    public void actionPerformed( ActionEvent e ){
      fileSave( frame );
    }
  }

} // FrameList class
