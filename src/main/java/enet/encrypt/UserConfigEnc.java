/*
 * Presents a Swing window for editing the settings of a file encryption daemon and writes them
 * back to encrypt.properties in the working directory. Startup checks that the file exists, loads
 * it into a shared Properties object and fills the form from four of its keys. Browse buttons
 * share one directory chooser and fill read-only path fields, while two radio buttons switch the
 * shared fileStatus between "delete" and "move". Save validates the form, asks for confirmation
 * and then overwrites the same file. Cancel and a missing file end the whole JVM through
 * System.exit.
 */
package enet.encrypt;

import enet.logger.NLogger;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Every control is placed by absolute pixel bounds on a content pane with no layout manager, so
 * moving a control means editing its coordinates in initializeComponent.
 */
public class UserConfigEnc extends JFrame {

	// instance variables
	
	private JLabel srcDirLbl;
	private JLabel desDirLbl;
	
	private JLabel srcFileReqLbl;
	private JLabel pollIntervalLbl;	
	private JLabel encFileformatLbl;
	private JLabel encFileSrlExtnLbl;
	
	private JTextField srcDirTxt;
	private JTextField desDirTxt;
	private JTextField saveSrcFileTxt;
	
	private JTextField encFileSrlTxt;
	JTextField pollIntervalTxt;
	private JButton saveConfigBut;
	private JButton cancelConfigBut;
	private JButton srcDirSelBut;
	private JButton desDirSelBut;
	private JButton saveSrcDirSelBut;
	
	private JPanel contentPane;
	
	private JRadioButton delSrcFileRBut;	
	private JRadioButton saveSrcFileRBut;	
	
	private JRadioButton ddmmFileFormatBut;	
	private JRadioButton ddmmyyFileFormatBut;	
	
	private JPanel jPanel3;
	private JPanel fileStatusPanel;
	/**
	 * One chooser serves all three Browse buttons, so each handler resets the selection mode
	 * before opening it, and a new dialog starts in the folder picked last.
	 */
	public JFileChooser fc;	 
	
	/**
	 * Loaded once at startup and changed in place by writePropertyEnc, so keys the form does not
	 * edit are written back with their loaded values.
	 */
	Properties prop; 
	String strSrcDir;
	String strDesDir;
	String strPollInterval;
	String strEncFileSrlTxt;
	/**
	 * Holds "delete" or "move"; it is written to the after-encryption status key and decides
	 * whether the save path is validated and stored.
	 */
	String fileStatus="";
	String fileDateFormat="";
	
	/**
	 * Stays null until Cancel is first pressed; dialogs created with a null parent are then
	 * centred on this frame by setLocationRelativeTo where that call is made.
	 */
	Component source;
	private JOptionPane optionPane;
        
        /* 
         * method initializeComponent() initializes the GUI component
         * 
         */
        public UserConfigEnc(){
           // Builds the whole form before showing it; initializeComponent can end the JVM first if
           // the property file is missing.
           initializeComponent();
           setVisible(true);
          }
	
     public void initializeComponent(){
      	
  	 	// The check runs before loadProperties so the user sees a dialog, not just a stack trace,
  	 	// when the file is absent.
  	 	if(!(new File("encrypt.properties").exists())){
  			 System.out.println("Property File not found ");     
  			 JOptionPane errOptionPane = new JOptionPane("Property file not found",JOptionPane.QUESTION_MESSAGE,JOptionPane.DEFAULT_OPTION);
  			 	
  	  		//then we're going to actually create a JDialog from the JOptionPane
  	  		JDialog dialog = errOptionPane.createDialog(source, "User Configuration");
  	  		//center the dialog
	 		dialog.setLocationRelativeTo(this);
  	  		// The dialog from createDialog is modal, so the code below runs only after the user
  	  		// dismisses it.
  	  		dialog.show();
       	    int result = getSelection(errOptionPane);
  	  		// OK maps to 0 and exits; closing the dialog gives -1 and falls through, but
  	  		// loadProperties then fails on the absent file and also exits.
  	  		if(result==0 ) {
  	  			System.exit(0);
  	  		}  	 		
  	 	}
  	 	
       	
  		prop = loadProperties("encrypt.properties");
  		
  		// A key missing from the file yields null here, which leaves the matching text field
  		// empty; the Save checks then reject that field until it is filled.
  		strSrcDir = prop.getProperty("encutil.plaintext.source.directory");
  		strDesDir = prop.getProperty("encutil.ciphertext.dest.directory");
  		strPollInterval=prop.getProperty("encutil.daemon.thread.sleepinterval");
  		strEncFileSrlTxt = prop.getProperty("encutil.daemon.encptdfilesrl.count");

		// The placeholder HTML text is replaced by the setText calls further down; only the font
		// set here is kept.
		srcDirLbl = new JLabel("<html>Bold Text");
		srcDirLbl.setFont(new java.awt.Font("MS Sans Serif", Font.PLAIN, 12));
		desDirLbl = new JLabel("<html>Bold Text");
		desDirLbl.setFont(new java.awt.Font("MS Sans Serif", Font.PLAIN, 12));
		srcFileReqLbl = new JLabel("<html>Bold Text");
		srcFileReqLbl.setFont(new java.awt.Font("MS Sans Serif", Font.PLAIN, 12));
		pollIntervalLbl = new JLabel("<html>Bold Text");
		pollIntervalLbl.setFont(new java.awt.Font("MS Sans Serif", Font.PLAIN, 12));
		
		
		NLogger.getDebugLogger().debug("Debug Logger Initialised");		
		
	  	srcDirTxt = new JTextField();
		desDirTxt = new JTextField();
		saveSrcFileTxt = new JTextField();
		pollIntervalTxt = new JTextField();		
		
		saveConfigBut = new JButton();
		cancelConfigBut = new JButton();
		saveSrcDirSelBut = new JButton();
		srcDirSelBut = new JButton();
		desDirSelBut = new JButton();
		contentPane = (JPanel)this.getContentPane();
		delSrcFileRBut = new JRadioButton();	  
		saveSrcFileRBut = new JRadioButton();

		
		ddmmFileFormatBut = new JRadioButton();	  
		ddmmyyFileFormatBut = new JRadioButton();		
		
		jPanel3 = new JPanel();
		
		fileStatusPanel = new JPanel();
		
		fc = new JFileChooser();	  
		
		
		srcDirLbl.setText("Source Directory");
  		desDirLbl.setText("Destination Directory");
   
  	
  		srcFileReqLbl.setText("Source File");
  		pollIntervalLbl.setText("Polling Interval(in Mins.)");
  		pollIntervalTxt.setText(strPollInterval);
  		// rejects a non-numeric polling interval when the field loses focus
  		pollIntervalTxt.addFocusListener(new FocusAdapter() {
	  		public void focusLost(FocusEvent e) {
	  			JTextField textField = (JTextField)e.getSource();
	  			String interval = textField.getText();
				System.out.println(textField.getText());

	  			// An empty field is accepted here and left for the Save check to reject.
	  			if (interval.length() == 0)
	  				return;
	  			try
	  			{
	  				Integer.parseInt(interval); 
	  			}
	  			catch(NumberFormatException ex)
	  			{
	  				getToolkit().beep();
	  				JOptionPane errOptionPane = new JOptionPane("Polling Interval(in mins) should be Numeric\nExample: 10\n",JOptionPane.QUESTION_MESSAGE,JOptionPane.DEFAULT_OPTION);
	  			 	
	  	  			//then we're going to actually create a JDialog from the JOptionPane
	  	  			JDialog dialog = errOptionPane.createDialog(source, "User Configuration");
	  	  		    dialog.show();   
	  	  		    // Returning focus keeps the user on the bad value; a value within int range is
	  	  		    // the only thing accepted.
	  	  		    pollIntervalTxt.requestFocus();
	  			}
	  		}	  			
  		 });
  		srcDirTxt.setText(strSrcDir);
   		// The directory fields are disabled so their paths come only from the Browse buttons;
   		// their action listeners just log.
   		srcDirTxt.setEnabled(false);
   		desDirTxt.setEnabled(false);
  		srcDirTxt.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					srcDirTxt_actionPerformed(e);
 		}
   
	});	
  		desDirTxt.setText(strDesDir);
  		desDirTxt.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
	desDirTxt_actionPerformed(e);
	}
	});
  		saveSrcFileTxt.setText("");
  		saveSrcFileTxt.setEnabled(false);
   		saveSrcFileTxt.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
	saveSrcFileTxt_actionPerformed(e);
	}
	});
  		saveConfigBut.setText("Save");
   		saveConfigBut.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
	saveConfigBut_actionPerformed(e);
	}
	});
  		cancelConfigBut.setText("Cancel");
  		cancelConfigBut.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
	cancelConfigBut_actionPerformed(e);
	}
	});
  		saveSrcDirSelBut.setText("Browse");
  		saveSrcDirSelBut.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
	saveSrcDirSelBut_actionPerformed(e);
	}
	});
  		srcDirSelBut.setText("Browse");
  		srcDirSelBut.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
	srcDirSelBut_actionPerformed(e);
	}
	});
  		desDirSelBut.setText("Browse");
  		desDirSelBut.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
	desDirSelBut_actionPerformed(e);
	}
	});
 	// With a null layout each child keeps exactly the bounds passed to addComponent; nothing is
 	// resized when text or fonts change.
 	contentPane.setLayout(null);
	addComponent(contentPane, srcDirLbl, 34,34, 100,18);
	addComponent(contentPane, desDirLbl, 34,90,120,18);
	
	addComponent(contentPane, srcFileReqLbl, 34,202,100,18);
	addComponent(contentPane, pollIntervalLbl, 34,258,130,18);
	
	addComponent(contentPane, srcDirTxt, 179,34,250,22);
	addComponent(contentPane, desDirTxt, 179,90,250,22);
	addComponent(contentPane, pollIntervalTxt, 179,259,100,22);
	addComponent(contentPane, saveSrcFileTxt, 300,213,131,22);
	
	addComponent(contentPane, srcDirSelBut, 445,34,73,25);
	addComponent(contentPane, desDirSelBut, 445,90,73,25);
	addComponent(contentPane, saveSrcDirSelBut, 445,212,73,25);
	addComponent(contentPane, saveConfigBut, 194,324,83,28);
	addComponent(contentPane, cancelConfigBut, 306,324,83,28);
	// The radio-button panel gets its own FlowLayout below, so only the panel itself is absolutely
	// positioned.
	addComponent(contentPane, fileStatusPanel, 156,177,141,65);
        addComponent(contentPane, jPanel3, 290,125,141,65);
	// The explicit setSize further down replaces whatever size pack computes here.
	pack();
	
	delSrcFileRBut.setText("Delete Source File");
	// The selection is set before the item listener is attached, so no event fires and fileStatus
	// must be set by hand to match.
	delSrcFileRBut.setSelected(true);
	fileStatus="delete";
	delSrcFileRBut.addItemListener(new java.awt.event.ItemListener() {
	public void itemStateChanged(ItemEvent e) {
	delSrcFileRBut_itemStateChanged(e);
	}
	});
	
	saveSrcFileRBut.setText("Save Source File");
	saveSrcFileRBut.addItemListener(new java.awt.event.ItemListener() {
	public void itemStateChanged(ItemEvent e) {
	saveSrcFileRBut_itemStateChanged(e);
	}
	});
	
	fileStatusPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
	// The two buttons share no ButtonGroup; the item handlers keep them exclusive by deselecting
	// the other one.
	fileStatusPanel.add(delSrcFileRBut, 0);
	fileStatusPanel.add(saveSrcFileRBut, 1);
	 
	this.setTitle("Configuration - Encryption");
	// Sets location of upper left corner of   
	// JFrame to x=130 pixels, y=94 pixels 
	this.setLocation(new Point(130, 94));
	this.setSize(new Dimension(600, 425));
	this.setResizable(false);
	// Closing the window does nothing, so the Cancel button and its confirm dialog are the way to
	// quit.
	this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	     
  	} // Ends the initializeComponent 

		 /**
		  * Sets the bounds before adding, which is what makes the child visible under the null
		  * layout.
		  */
		 private void addComponent(Container container,Component c,int x,int y,int width,int height){
			c.setBounds(x,y,width,height);
			container.add(c);
			}
				
		 private void srcDirTxt_actionPerformed(ActionEvent e) {
				NLogger.getDebugLogger().debug("\nsrcDirTxt_actionPerformed(ActionEvent e) called.");
				}
				private void desDirTxt_actionPerformed(ActionEvent e) {
				NLogger.getDebugLogger().debug("\ndesDirTxt_actionPerformed(ActionEvent e) called.");
				}
				private void saveSrcFileTxt_actionPerformed(ActionEvent e) {
				NLogger.getDebugLogger().debug("\nsaveSrcFileTxt_actionPerformed(ActionEvent e) called.");
				}
				/**
				 * Checks run in a fixed order and only the first failure is reported: the save
				 * path when fileStatus is "move", then source, destination and polling interval,
				 * each tested after trimming. Only when all pass is the confirmation shown.
				 */
				private void saveConfigBut_actionPerformed(ActionEvent e) {
				NLogger.getDebugLogger().debug("\nsaveConfigBut_actionPerformed(ActionEvent e) called.");
				NLogger.getDebugLogger().debug("\nFile Status is "+fileStatus);
				String srcDirectory = srcDirTxt.getText().trim();
				String desDirectory = desDirTxt.getText().trim();
				String saveFilePath = saveSrcFileTxt.getText().trim();
				String pollInterval = pollIntervalTxt.getText().trim();
				// The save path matters only for "move"; in "delete" mode an empty path is fine
				// and writePropertyEnc stores an empty value.
				if(fileStatus.equals("move") && saveFilePath.length() == 0)
				{
					NLogger.getDebugLogger().debug("\nSource File path is empty");
					System.out.println("Please enter <Save Source File> file path ");
					
					JOptionPane errOptionPane = new JOptionPane("Please enter <Save Source File> file path ",
							JOptionPane.QUESTION_MESSAGE, JOptionPane.DEFAULT_OPTION);
		  		        //then we're going to actually create a JDialog from the JOptionPane
		  		    JDialog dialog = errOptionPane.createDialog(source, "User Configuration");
		  		     
		  			dialog.setLocationRelativeTo(this);
		  			dialog.show();  	
				}
				else if( srcDirectory.length() == 0)
				{
					NLogger.getDebugLogger().debug("\nSource File path is empty");
					
					JOptionPane errOptionPane = new JOptionPane("Please enter <Source Directory> file path !",
							JOptionPane.QUESTION_MESSAGE, JOptionPane.DEFAULT_OPTION);

		  		    //then we're going to actually create a JDialog from the JOptionPane
		  		    JDialog dialog = errOptionPane.createDialog(source, "User Configuration");
		  			dialog.setLocationRelativeTo(this);
		  			dialog.show();  	
				}	
				else if( desDirectory.length() == 0)
				{
					NLogger.getDebugLogger().debug("\nDestination File path is empty");
					
					JOptionPane errOptionPane = new JOptionPane("Please enter <Destination Directory> file path !",
							JOptionPane.QUESTION_MESSAGE, JOptionPane.DEFAULT_OPTION);

		  		    //then we're going to actually create a JDialog from the JOptionPane
		  		    JDialog dialog = errOptionPane.createDialog(source, "User Configuration");
		  			dialog.setLocationRelativeTo(this);
		  			dialog.show();  			
				}
				else if( pollInterval.length() == 0)
				{
					NLogger.getDebugLogger().debug("\nPolling Interval is empty");
					
					JOptionPane errOptionPane = new JOptionPane("Please enter <(in mins.)> time interval!",
							JOptionPane.QUESTION_MESSAGE, JOptionPane.DEFAULT_OPTION);

		  		    //then we're going to actually create a JDialog from the JOptionPane
		  		    JDialog dialog = errOptionPane.createDialog(source, "User Configuration");
		  			dialog.setLocationRelativeTo(this);
		  			dialog.show();  			
				}	
				else {
		  	    JOptionPane optionPane = new JOptionPane("Do you want to save configurations. Please confirm!",JOptionPane.QUESTION_MESSAGE,JOptionPane.YES_NO_OPTION);
		  	    //then we're going to actually create a JDialog from the JOptionPane
		  	    JDialog dialog = optionPane.createDialog(source, "User Configuration");
		  		 dialog.setLocationRelativeTo(this);
		  		dialog.show();         
		  	    // YES maps to 0 and triggers the write; NO gives 1 and closing gives -1, both
		  	    // leaving the file untouched.
		  	    int result = getSelection(optionPane);
		  		System.out.println(result);
		  		if(result ==0 ) {
		  			writePropertyEnc();
		  			NLogger.getDebugLogger().debug("\nProperty file has been written successfully");
		  		}
				} // main else Ends here
		  		
				}
				private void cancelConfigBut_actionPerformed(ActionEvent e) {
				NLogger.getDebugLogger().debug("\ncancelConfigBut_actionPerformed(ActionEvent e) called.");
		            
	                    // Records the Cancel button as the parent component, which later dialogs
	                    // also use through the shared field.
	                    source = (Component)e.getSource();		  		
		  		optionPane = new JOptionPane("Do you want to Quit Configuration GUI. Please confirm!",JOptionPane.QUESTION_MESSAGE,JOptionPane.YES_NO_OPTION);
		  		//then we're going to actually create a JDialog from the JOptionPane
		  		JDialog dialog = optionPane.createDialog(source, "User Configuration");
		  		dialog.setLocationRelativeTo(this);
		  		dialog.show();         
		  		int result = getSelection(optionPane);
		  		System.out.println(result);
		  		// A YES answer ends the JVM at once without saving form changes.
		  		if(result ==0 ) {
		  			System.exit(0);
		  		}	

				}
	
         	private void saveSrcDirSelBut_actionPerformed(ActionEvent e) {
         	NLogger.getDebugLogger().debug("\nsaveSrcDirSelBut_actionPerformed(ActionEvent e) called.");
         	// The source check guards against the handler being wired to another component; only
         	// this button's events open the chooser.
         	if(e.getSource() == saveSrcDirSelBut)
         	{
         	// The mode is set on every call because the chooser is shared with the other Browse
         	// buttons.
         	fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
         	// The chooser is passed as its own parent, so the dialog is not tied to this frame.
         	int returnVal = fc.showOpenDialog(fc);
         	if (returnVal == JFileChooser.APPROVE_OPTION) {
         	NLogger.getDebugLogger().debug("\nTHEN-COND-getCurrentDirectory(): " +  fc.getSelectedFile() );

  			// Only an approved choice updates the field; Cancel leaves the previous path in place.
  			saveSrcFileTxt.setText(fc.getSelectedFile().getPath());

         	} 
         	else {

         	NLogger.getDebugLogger().debug("\nTHEN-COND-getCurrentDirectory(): " +  fc.getSelectedFile() );
         	System.out.println("No Directory mapped");
                       }
                      }
         	}	
         	
         	/**
         	 * Fills the read-only source directory field, the only way that field changes after
         	 * startup.
         	 */
         	private void srcDirSelBut_actionPerformed(ActionEvent e) {
         	NLogger.getDebugLogger().debug("\n\nsrcDirSelBut_actionPerformed(ActionEvent e) called.");
         	if(e.getSource() == srcDirSelBut)
         	{
         	fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
         	int returnVal = fc.showOpenDialog(fc);
         	if (returnVal == JFileChooser.APPROVE_OPTION) {
         	NLogger.getDebugLogger().debug("\ngetSelectedFile(): " +  fc.getSelectedFile() );

  			srcDirTxt.setText(fc.getSelectedFile().getPath());

         	} 
         	else {

         	NLogger.getDebugLogger().debug("\nNo Directory mapped");
         	System.out.println("No Directory mapped");
                       }
                      }
         	}
      	/**
      	 * Fills the read-only destination field the same way as the source Browse handler.
      	 */
      	private void desDirSelBut_actionPerformed(ActionEvent e) {
      	System.out.println("\ndesDirSelBut_actionPerformed(ActionEvent e) called.");
      	if(e.getSource() == desDirSelBut)
      	{
        	fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        	int returnVal = fc.showOpenDialog(fc);
        	if (returnVal == JFileChooser.APPROVE_OPTION) {
        	System.out.println("THEN-COND-getSelectedFile(): " +  fc.getSelectedFile() );

  			desDirTxt.setText(fc.getSelectedFile().getPath());
        
        	} 
        	else {

  			System.out.println("No Directory mapped");
                       }
                      }
        	}	
  		
               /**
                * Only the SELECTED transition acts; it switches to "move", enables the Browse
                * button for the save path and clears the other radio button, whose own handler
                * ignores its DESELECTED event.
                */
               private void saveSrcFileRBut_itemStateChanged(ItemEvent e) {  			 
		 	System.out.println("\nsaveSrcFileRBut_itemStateChanged(ItemEvent e) called.");		 
		 	System.out.println(">>"+(e.getStateChange() == ItemEvent.SELECTED ? 	"selected" : "unselected"));		 
		 	if (e.getStateChange() == ItemEvent.SELECTED)
		 	{		 		
		 	fileStatus="move";
		 	saveSrcFileRBut.setSelected(true);
		 	saveSrcDirSelBut.setEnabled(true);
		 	delSrcFileRBut.setSelected(false);		 			
		 	}
                }                    
		 		
				  	/**
				* @param pane the option pane whose chosen value is read
				* @return int
				* method getSelection() captures the user action 
				* on confirm window
				  	 */
                    public static int getSelection(JOptionPane pane)
                    {
                   
                    		int result = -1;
                    		Object selectedValue = pane.getValue();
                    		System.out.println(selectedValue);
                    		if(selectedValue != null) 
                    		{
                    			Object[] options = pane.getOptions();
                    			if(options != null) 
                    			{
                    				int counter = 0;
                    				int maxCounter = options.length;
                    				while(counter < maxCounter)
                    				{
                    					// equals is used, so an options array holding equal values
                    					// returns the first matching index.
                    					if(options[counter].equals(selectedValue)) 
                    					{
                    						result = counter;
                    						break;
                    					}
                    					counter++;
                    				}
                    			} 
                    			else if(selectedValue instanceof Integer) 
                    			{
                    				result = ((Integer)selectedValue).intValue();
                    			}
                    		}
                    		return result;
                    	        }
                    	        
		             /**
		              * Selecting delete clears the save path and disables its Browse button so no
		              * stale path is written; deselection events are ignored.
		              */
		             private void delSrcFileRBut_itemStateChanged(ItemEvent e) {
		             System.out.println("\ndelSrcFileRBut_itemStateChanged(ItemEvent e) called.");
		             System.out.println(">>"+(e.getStateChange() == ItemEvent.SELECTED ? "selected" : "unselected"));
		             if (e.getStateChange() == ItemEvent.SELECTED)
		             {
		             saveSrcFileRBut.setSelected(false);
		             saveSrcDirSelBut.setEnabled(false);
		             saveSrcFileTxt.setText("");
             		 fileStatus="delete";		 			
		                            
		             }		 				
                    }    

				/**
				 * Writes the field texts as they stand, without the trim used during validation,
				 * into the loaded Properties and then overwrites encrypt.properties. Keys not set
				 * here keep their loaded values.
				 */
				private void writePropertyEnc() {
					System.out.println("writePropertyEnc is called.");
					prop.setProperty("encutil.plaintext.source.directory", srcDirTxt.getText());
					prop.setProperty("encutil.ciphertext.dest.directory", desDirTxt.getText());
					prop.setProperty("encutil.daemon.thread.sleepinterval", pollIntervalTxt.getText());
					prop.setProperty("encutil.plaintextfile.afterenc.status", fileStatus);		
					// fileDateFormat is written as it stands at save time; in the code shown it is
					// only ever set to an empty string.
					prop.setProperty("encutil.daemon.filenameformat.filedate", fileDateFormat);
					// The after-encryption destination is stored only in "move" mode; in "delete"
					// mode it is reset to an empty string so a leftover path is not kept.
					if("move".equals(fileStatus))
					{					
					prop.setProperty("encutil.plaintextfile.afterenc.dest", saveSrcFileTxt.getText());
					}
					else
					{
					prop.setProperty("encutil.plaintextfile.afterenc.dest","");					
					}
					printProperties(prop, "Newly Created Properties");
					saveProperties(prop, "encrypt.properties");
				}
				
				
				   // Print application properties
				  private static void printProperties(Properties prop, String description)
				  {
				    System.out.println();
				    System.out.println("========================================");
				    System.out.println(description);
				    System.out.println("========================================");
				    System.out.println("+---------------------------------------+");
				    System.out.println("| Print Application Properties          |");
				    System.out.println("+---------------------------------------+");
				    // list prints each key and value, shortening long values, so this output is
				    // for reading rather than for reloading.
				    prop.list(System.out);
				    System.out.println();
				  }
				    // Save application properties
				    private static void saveProperties(Properties prop, String propPath)
					{
				      try
				    		{
							// Opening the stream truncates the existing file, so a failure during
							// store can leave it partly written before the JVM exits.
							OutputStream out = new FileOutputStream(propPath);
							// store prepends the given comment and a timestamp line and escapes
							// special characters, so the file's layout and ordering change on
							// every save.
							prop.store(out, "Properties File for Generic Encryption - Acme Vendor");		
							out.close();			
				    	}
				    	catch (IOException ioe)	{
							System.out.println("I/O Exception.");
				            NLogger.getDebugLogger().debug("\nSystem quits...");
							ioe.printStackTrace();			
							// Any write error ends the application with status 0 after printing
							// the trace.
							System.exit(0);
				    	}
				    }
				    
			    private static Properties loadProperties(String propPath)
			    {
			    Properties prop = new Properties();
				try {			
					// Opened relative to the working directory, the same path that
					// initializeComponent checks and saveProperties writes.
					InputStream in = new FileInputStream(propPath);
					prop.load(in);
					in.close();
				}
				catch (IOException ioe) {
					System.out.println("I/O Exception.");
					ioe.printStackTrace();
		            NLogger.getDebugLogger().debug("\nSystem quits...");
            		// A read failure ends the JVM, so callers never get back a partly filled
            		// object.
            		System.exit(0);
				}
				return prop;
					}     				

	public static void main(String[] args) {
	
		// Decoration flags must be set before any frame or dialog is created to take effect.
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
		
         
            try {
            // This look and feel exists only on some platforms; if it is missing the exception is
            // caught and the default look and feel remains.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
            }
            catch (Exception exc) {
            NLogger.getDebugLogger().debug("\nFailed loading.." +exc );
            System.out.println("Failed loading L&F: ");
            System.out.println(exc);
            }
            try {
            // Any exception while building the frame is logged and ends the JVM with status 0.
            new UserConfigEnc();
            }catch(Exception exc)
            {
      	
            NLogger.getDebugLogger().debug("\nSystem quits...");
            System.out.println("System quits...");
            System.exit(0);
      	
            }
        }	
        	
  }
