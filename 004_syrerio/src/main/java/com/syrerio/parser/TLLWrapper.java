/*
 * Builds a task script (".sqi") for each task in a task library file, and optionally message
 * entries in gem_nls.msg, by filling text templates through EnhancedStringBuffer.substitute
 * against one shared Hashtable. main checks the command line, opens gem_nls.msg, stores its writer
 * and the nls.template segments in that table, then calls writeAsSqi. For every task, writeAsSqi
 * calls writeArgsAsSqi and then writeTaskAsSqi, and each leaves its results in the table for the
 * next step. Templates are read lazily from the template directory or the current directory and
 * cached in static fields, so all instances share them. loadTLLs separately turns the enum
 * arguments of a comma-separated list of libraries into fragments stored in the table.
 */
package com.syrerio.parser;

import com.syrerio.tma.tll.ArgLayout;
import com.syrerio.tma.tll.Argument;
import com.syrerio.tma.tll.Task;
import com.syrerio.tma.tll.TaskLibraryTLL;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class's responsibilities include wrapping the contents of a single TLL
 * with other script fragments.
 */
public class TLLWrapper { 

  /**
   * loadTLLs reads this as a comma-separated list, while writeAsSqi treats it as one library path
   * that also names the .sqi output.
   */
  private String tllfiles;                       // Name of TLL.

  /**
   * Only writeAsSqi reads this; when it is null the .sqi file is written to the current directory.
   */
  private String outdir;                         // Output directory name including given path.
 
  /**
   * Holds the segments of tll.template, split at "##GEMSeparator##" lines. Index 0 opens an
   * argument fragment, index 1 is repeated for each enum value and index 2 closes the fragment.
   */
  private static Vector   templates        = null; // Script fragment templates from tll.template.

  /**
   * Holds the whole taskargs.template text, read once by writeArgsAsSqi.
   */
  private static String   taskargs_templ   = null; // Script fragment template from taskargs.template.

  /**
   * With several separator lines, this keeps only the segment just before the last separator.
   */
  private static String   task_templ1      = null; // First part of script fragment template from tasks.template.

  /**
   * Holds the text after the last separator line, or the whole file if it has no separator.
   */
  private static String   task_templ2      = null; // Second part of script fragment template from tasks.template.

  /**
   * Holds the text from BEGIN_MENUS through END_MENUS, with its first "BEGIN_MENU(" rewritten to
   * "APPEND_MENU(".
   */
  private static String   menu_templ       = null; // Seline menu template from sc.template.

  /**
   * Collects every sc.template line whose trimmed text starts with "include".
   */
  private static String   incl_templ       = null; // Include statements template from sc.template.

  /**
   * Because this is static, setTemplateDir on any instance moves template reading for all of them;
   * templates already cached are not reread.
   */
  private static String   templ_dir        = null; // Directory path to GEM templates.
 

  /**
   * No argument constructor.
   */
  public TLLWrapper(){
  }

  /**
   * Initializes wrapper for single TLL.
   * @param tllfiles Name of single TLL.
   */
  public TLLWrapper( String tllfiles ){
    this.tllfiles = tllfiles;
  }

  /**
   * Sets the TLL names and loads them.
   * @param tllfiles Comma separated TLL names.
   * @param params Entrypoint to global definitions.
   */
  public void loadTLLs( String tllfiles, Hashtable params ){
    this.tllfiles = tllfiles;
    loadTLLs( params );
  }

  /**
   * Loads the TLLs.
   * @param params Entrypoint to global definitions.
   */
  public void loadTLLs( Hashtable params ){
    // Messages come from the parserRB bundle for the default locale; mf inserts a file name into
    // the parser_msg2 pattern.
    Locale         l   = Locale.getDefault();
    ResourceBundle msg = ResourceBundle.getBundle( "parserRB", l );
    MessageFormat  mf  = new MessageFormat( "" );
    mf.setLocale( l );

    try{
      
      if ( tllfiles == null ){
        System.out.println(msg.getString( "parser_msg6" ));
        return;
      }

      // The template is read only on the first call for the whole class, whether that call comes
      // from here or from writeArgsAsSqi.
      if ( templates == null ){ 

        // Read TLL script fragment templates.
        templates = new Vector();

        StringBuffer file_contents = new StringBuffer();
        String       line          = null;
        BufferedReader br          = null;

        if ( (templ_dir != null) && (templ_dir.trim().length() > 0) ){ 
          br = new BufferedReader( new FileReader( templ_dir + "/tll.template" ) );
        }
        else{
          br = new BufferedReader( new FileReader( "tll.template" ) );
        } 

        // Each separator line closes a segment, and the text after the last separator becomes the
        // final one, so n separators give n+1 segments.
        while ( (line = br.readLine()) != null ){
          if ( !line.equals("##GEMSeparator##") ){
            file_contents.append( line + "\n" );
          }
          else{
            templates.addElement( file_contents.toString() );
            file_contents = new StringBuffer();
          }
        } 

        templates.addElement( file_contents.toString() );
        br.close();

      }

      StringTokenizer st = new StringTokenizer( tllfiles, "," );
      String product_name = null;
      String version      = null;
      String build_id     = null;
 
      while ( st.hasMoreTokens() ){

        // Fewer than three segments leaves nothing to fill, so the method returns and skips the
        // remaining tokens as well.
        if ( templates.size() <= 2 ){ return; }

        // Initialize output variable array.
        Hashtable arr_out = new Hashtable();

        String tasklib = st.nextToken().trim();
        // A token of the form product`version`build`path names the output after the first three
        // fields and rejoins the rest, without backticks, as the path. For example,
        // "Prod`2`17`/lib/x.tll" gives product Prod, version 2, build 17 and path /lib/x.tll.
        // Fewer than four fields ends the whole method.
        if( tasklib.indexOf("`") != -1){
          StringTokenizer sttlib = new StringTokenizer( tasklib, "`" );
          if(sttlib.countTokens() < 4){
            return;
          }
          product_name = sttlib.nextToken();
          version = sttlib.nextToken();
          build_id = sttlib.nextToken();
          StringBuffer strlib = new StringBuffer();
          while(sttlib.hasMoreTokens())
             strlib.append(sttlib.nextToken());
          tasklib = strlib.toString();
        }
          
        File f = new File( tasklib );

        // A missing file prints parser_msg2 with its name, and processing moves on to the next
        // token.
        if ( !f.exists() ){
          mf.applyPattern(msg.getString("parser_msg2"));
          Object[] objects = new Object[] { f.getName() };
          System.out.println(mf.format(objects));
          continue;
        }

        TaskLibraryTLL tll  = new TaskLibraryTLL( tasklib );
        Task[] taskArr = tll.getTasks();
        String tllname = "";
        // "APM_Disk" becomes "TLL" + "_Disk" = "TLL_Disk", and "Disk" becomes "TLL_Disk". A
        // product triple overrides both, giving for example "TLL_Prod_2_17".
        if(tll.getName().startsWith("APM_"))
           tllname = "TLL" + tll.getName().substring(3);
         else
           tllname = "TLL_" + tll.getName();         		
        
        if((product_name != null) && (version != null) &&
           (build_id != null)){
          tllname = "TLL_" + product_name + "_" + version + "_" + build_id;
        }

        // A null task or argument array simply produces nothing.
        for ( int i = 0; taskArr != null && i < taskArr.length; i ++ ){
          Task task = taskArr[i];
          // arr_out is reused across tasks and arguments, so keys set for an earlier argument,
          // such as enumLabel, keep their values until they are overwritten.
          arr_out.put( "taskName", task.getLabel() );

          Argument[] args = task.getArguments();

          for ( int j = 0; args != null && j < args.length; j ++ ){
            StringBuffer tmp           = new StringBuffer();
            StringBuffer enum_entries  = new StringBuffer();
    
            Argument arg = args[j];
            arr_out.put( "argName", "arg" + (j+1) );
            arr_out.put( "argLabel", arg.getLabel() );
            // Each argument starts with segment 0, filled with taskName, the 1-based argName
            // "argN" and argLabel.
            tmp.append( EnhancedStringBuffer.substitute( (String)templates.elementAt(0), arr_out ) );
            ArgLayout layout = arg.getLayout();
            String[] ev      = null;          

            // Presentation 1 marks a hidden parameter.
            if ( (layout != null) && (layout.getPresentation() != 1) ){

              if ( layout.getSource() == 4 ){  // Enum parameter.

                ev = layout.getValues();

                // Write entry to gem_nls.msg if NLS data passed.
                if ( params.containsKey( "nls_template" ) && params.containsKey( "nls_msgfw" ) ){
                  Vector nls_tmpl = (Vector)params.get( "nls_template" );

                  // At least three segments are needed, because index 1 is the container filled
                  // once per message.
                  if ( nls_tmpl.size() > 2 ){
                    String container = null;
                    container = (String)nls_tmpl.elementAt( 1 );
                    Hashtable arr = new Hashtable();
                    String[] m_filenames = layout.getMsgFiles();
                    String[] m_numbers   = layout.getMsgNums();
                    StringBuffer buf = new StringBuffer();

                    // The loop stops at the shortest of the three arrays; for example, three
                    // values with two message numbers give two entries.
                    for ( int k = 0; k < ev.length && k < m_filenames.length && k < m_numbers.length; k ++ ){
                      arr.put( "msg_filename", m_filenames[k] );
                      arr.put( "msg_num", m_numbers[k] );
                      arr.put( "msg_str", ev[k] );
                      arr.put( "ams_value", ev[k] );
                      arr.put( "ams_attr", "Enum_" + ev[k] );
                      arr.put( "msg_sym", "Enum_" + ev[k] );
                      buf.append( EnhancedStringBuffer.substitute( container, arr ) );
                    }

                    // The entries build up as one string under the library's name plus "_NLS"
                    // across all tasks and arguments, rather than being written to the file.
                    String key = tllname + "_NLS";
                    if( params.containsKey( key ) ){
                    	StringBuffer optmparmNLS = new StringBuffer((String)params.get(key));
                    	optmparmNLS.append(buf.toString());
                    	params.put(key, optmparmNLS.toString());
                    }
                    else{
                      params.put( key, buf.toString() );
                    }
                  }

                }

                // enumNumber is 1-based, and enum_entries ends up as, for example, "Low#High#".
                for ( int k = 0; ev != null && k < ev.length; k ++ ){
                  arr_out.put( "enumLabel", BaseDF.format( ev[k], '_' ) );
                  arr_out.put( "enumValue", ev[k] );
                  arr_out.put( "enumNumber", new Integer(k+1).toString() );
                  tmp.append( EnhancedStringBuffer.substitute( (String)templates.elementAt(1), arr_out ) );
                  enum_entries.append( ev[k] + "#" );
                } 

              }

              // Visible arguments that are not enums also get the closing segment.
              tmp.append( EnhancedStringBuffer.substitute( (String)templates.elementAt(2), arr_out ) );
 
              // Only fragments that contain "ENUM_VALUE" are kept. They are stored under library
              // name + task label + "argN", for example "TLL_DiskCheckarg2", with the "#"-joined
              // values under the same key plus "_enumlist".
              if ( tmp.toString().indexOf( "ENUM_VALUE" ) != -1 ){              	
                params.put( tllname + task.getLabel() + "arg" + (j+1), tmp.toString() );
                params.put( tllname + task.getLabel() + "arg" + (j+1) + "_enumlist", enum_entries.toString()  );
              }

            } // if is not a hidden param.

          } // for each argument.

        } // for each task.

      } // while returns tokens.

    }
    catch( Exception e ){
      // Any exception stops the remaining libraries; its trace goes to standard output and is not
      // rethrown.
      e.printStackTrace( System.out);
    }
  }

  /**
   * Stand alone entry point.
   * @param args Command line arguments.
   */
  public static void main( String[] args ){  

    // Arguments are looked up by name; only "tll" is required, and it holds a single library path.
    ArgsParser ap_obj       = new ArgsParser( args );
    String taskliblabel = ap_obj.getArgNamed( "tasklib" );
    String tllfiles     = ap_obj.getArgNamed( "tll" );
    String scname       = ap_obj.getArgNamed( "product" );
    String scver        = ap_obj.getArgNamed( "version" );
    String outdir       = ap_obj.getArgNamed( "output_dir" );
    String templ_dir    = ap_obj.getArgNamed( "templates_dir" );

    Locale         l   = Locale.getDefault();
    ResourceBundle msg = ResourceBundle.getBundle( "parserRB", l );
    MessageFormat  mf  = new MessageFormat( "" );
    mf.setLocale( l );

    // A blank or missing tll argument prints parser_msg5 and stops before any file is opened.
    if ( (tllfiles == null || tllfiles.trim().length() < 1)  ){
      System.out.println(msg.getString( "parser_msg5" ));
      return;
    }

    FileWriter writer = null;

    try{

      File f = new File( tllfiles );
      String error_msg1       = msg.getString( "parser_msg2" );

      // Each failed check prints parser_msg2 with the offending name and returns from main without
      // calling System.exit.
      if ( !f.exists() ){
        mf.applyPattern(error_msg1);
        Object[] objects = new Object[] { f.getName() };
        System.out.println(mf.format(objects));
        return;
      }

      if ( (outdir != null) && (outdir.trim().length() > 0) ){
        f = new File( outdir );

        if ( !f.isDirectory() ){
          mf.applyPattern(error_msg1);
          Object[] objects = new Object[] { f.getName() };
          System.out.println(mf.format(objects));
          return;
        }
      }

      if ( (templ_dir != null) && (templ_dir.trim().length() > 0) ){
        f = new File( templ_dir );

        if ( !f.isDirectory() ){
          mf.applyPattern(error_msg1);
          Object[] objects = new Object[] { f.getName() };
          System.out.println(mf.format(objects));
          return;
        }
      }

      // Create hashtable of global values.
      Hashtable params = new Hashtable();

      // An empty tasklib argument stores the literal "{task_lib}" as altTasklibname.
      if( taskliblabel == null || taskliblabel.trim().length() == 0){
        params.put("altTasklibname", "{task_lib}" );
      } else{
        params.put("altTasklibname", taskliblabel );
      }


      // Both values must be non-blank. They feed the header comment lines in writeAsSqi and the
      // SCname/SCver substitution below.
      if ( (scname != null && scver != null) && (scname.trim().length() > 0) && (scver.trim().length() > 0) ){
        params.put( "SC_product", scname );
        params.put( "SC_version", scver );
      }


      // Set up NLS messages.
      Vector vctr     = new Vector();
      StringBuffer nls_tmpl_contents = new StringBuffer();
      String nls_templ      = null;
      BufferedReader br     = null;

      if ( (templ_dir != null) && (templ_dir.trim().length() > 0) ){
        br = new BufferedReader( new FileReader( templ_dir + "/nls.template" ) );
      }
      else{
        br = new BufferedReader( new FileReader( "nls.template" ) );
      }

      // nls.template is split at separator lines in the same way as tll.template.
      while ( (nls_templ = br.readLine()) != null ){

        if ( !nls_templ.equals("##GEMSeparator##") ){
          nls_tmpl_contents.append( nls_templ + "\n" );
        }
        else{
          vctr.addElement( nls_tmpl_contents.toString() );
          nls_tmpl_contents = new StringBuffer();
        }

      }

      vctr.addElement( nls_tmpl_contents.toString() );
      br.close();

      File nls_msgf   = null;

      if ( (outdir != null) && (outdir.trim().length() > 0) ){

        nls_msgf = new File( outdir, "gem_nls.msg" );

      }
      else{

        nls_msgf = new File( "gem_nls.msg" );

      }

      // An existing file is appended to; only a new file gets segment 0, so that header is written
      // once per file across runs.
      if ( nls_msgf.exists() ){
        writer = new FileWriter(  nls_msgf.getAbsolutePath(), true );
      }
      else{

        writer = new FileWriter( nls_msgf );

        if ( vctr.size() > 0 ){
          BaseDF.writeNflush( writer, (String)vctr.elementAt( 0 ) );
        }

      }

      // After the header is dropped, index 0 is written once at the start, index 1 is the
      // per-message container and index 2 is written after all tasks.
      vctr.removeElementAt( 0 );
      params.put( "nls_msgfw", writer );
      params.put( "nls_template", vctr );

      // The opening block is written only when at least three segments remain, with SCname and
      // SCver filled in when both were given.
      if ( vctr.size() > 2 ){
        String containerStr = (String)vctr.elementAt( 0 );

        if ( params.containsKey( "SC_product" ) && params.containsKey( "SC_version" ) ){
          Hashtable arr1 = new Hashtable();
          arr1.put( "SCname", (String)params.get( "SC_product" ) );
          arr1.put( "SCver", (String)params.get( "SC_version" ) );
          containerStr = EnhancedStringBuffer.substitute( containerStr, arr1 );
        }

        BaseDF.writeNflush( writer, containerStr );
      }
      
      // params must already hold nls_msgfw and nls_template at this point, so that task
      // descriptions, argument labels and enum values produce entries during writeAsSqi.
      TLLWrapper wrapper = new TLLWrapper( tllfiles );

      if ( (outdir != null) && (outdir.trim().length() > 0) ){
        wrapper.setOutputDir( outdir );
      }

      if ( (templ_dir != null) && (templ_dir.trim().length() > 0) ){
        wrapper.setTemplateDir( templ_dir );
      }

      // Write script.
      if ( wrapper.writeAsSqi( params ) != null ){
        writer.close();
        System.exit( 1 );
      }

      // The closing NLS block is written after every task has added its entries.
      if ( vctr.size() > 2 ){      
        String containerStr = (String)vctr.elementAt( 2 );
        BaseDF.writeNflush( writer, containerStr );
      }

      writer.close();

      // A file left with zero bytes is deleted rather than kept empty.
      if ( nls_msgf.length() <= 0 ){
        nls_msgf.delete();
      }

      // The exit with status 0 happens only on success. A failure exits with status 1.
      System.exit(0);
    }
    catch( Exception e ){
      // Any exception prints its trace, closes the NLS writer if it was opened and exits with
      // status 1.
      e.printStackTrace( System.out );
      if ( writer != null ){
        try{ writer.close(); } catch( Exception e1 ){ }
      }
      System.exit( 1 );
    }
  }

  /**
   * Sets the name of the output directory. If not used or
   * set to null, the current directory is used.
   * @param outdir Name of output directory.
   */
  public void setOutputDir( String outdir ){
    this.outdir = outdir;
  }

  /**
   * Sets directory path to the GEM templates.
   * @param td  Templates file path.
   */
  public void setTemplateDir( String td ){
    // This sets a static field, so it affects every instance.
    templ_dir = td;
  }

  /**
   * Arguments segment portion of script.
   * @param args Collection of arguments per GEM task.
   * @param params Global table of key-value pairs.
   */
  public void writeArgsAsSqi( Argument[] args, Hashtable params ){
    String     output     = null;
    int        count_args = 0;
    int        total_args = 0;
    StringBuffer[] as     = null;
    StringBuffer tmp      = new StringBuffer(); // Scratch buffer for templates and enum SQL.
    StringBuffer enumDF   = new StringBuffer(); // Holds EnumList.
    StringBuffer unenumDF = new StringBuffer(); // Holds UnEnumList.

    Argument arg       = null;
    Hashtable arr_nls  = null;
    String mparmdesc_nls_entry = null;

    // For argument i the parameter is "arg(i+1)". mparm, mparmdesc and eTaskArgName are
    // overwritten in params for each argument so that the templates see the current one;
    // eTaskArgName joins the mname and mparm values through the same substitution.
    for ( int i = 0; i < args.length; i ++ ){
      arg = args[i];
      params.put( "mparm", "arg" + (i + 1) );
      params.put( "mparmdesc", BaseDF.format( arg.getLabel(), ' ' ) );

      // Special delimiter for Task Automation.
      params.put( "GEMTaskArgs", "`" );

      // Set up ETaskArgName.
      params.put( "eTaskArgName", EnhancedStringBuffer.substitute( "~mname~~mparm~", params ) );

      // Each argument has its own try block: a failure prints its trace and the loop continues, so
      // as stays null if every argument fails before allocation.
      try{

        // The file is read only once for the class; tmp is then reset so it can be reused below.
        if ( taskargs_templ == null ){ 

          // Read script template.
          String line = null;
          BufferedReader br = null;

          if ( (templ_dir != null) && (templ_dir.trim().length() > 0) ){
            br = new BufferedReader( new FileReader( templ_dir + "/taskargs.template" ) );
          }
          else{
            br = new BufferedReader( new FileReader( "taskargs.template" ) );
          } 
 
          while ( (line = br.readLine()) != null ){
            tmp.append( line + "\n" );
          }
 
          br.close();          
          taskargs_templ = tmp.toString();
          tmp = new StringBuffer();
 
        }
 
        // The filled template is split at backticks. StringTokenizer drops empty pieces, and
        // indexes 0 to 3 are used, so the template must yield at least four non-empty pieces.
        String arry_contents  = EnhancedStringBuffer.substitute( taskargs_templ, params );
        StringTokenizer sts   = new StringTokenizer( arry_contents, (String)params.get( "GEMTaskArgs" ) );
        Vector sparr = new Vector();
 
        while ( sts.hasMoreElements() ){
          sparr.addElement( sts.nextElement() );
        }
 
        // The array is sized from the piece count of the first argument that gets this far and is
        // reused for all later ones.
        if ( as == null ){
          as = new StringBuffer[ sparr.size() ];
  
          for ( int j = 0; j < as.length; j ++ ){
            as[j] = new StringBuffer();
          }
        }
 
        as[2].append( (String)sparr.elementAt( 2 ) );
        // Together with the line above, segments 2 and 3 are added for every argument, hidden or
        // not. Slot 1 is never appended, so TaskArgs1 ends up empty.
        as[3].append( (String)sparr.elementAt( 3 ) );

        String mparmdesc_nls_container = null;
        FileWriter fw_mparmdesc_nls = null;
        arr_nls = new Hashtable();

        // Each argument writes one label entry straight to gem_nls.msg, with the symbol
        // "Label_<task label>_<N>", for example Label_DiskCheck_2.
        if ( params.containsKey( "nls_template" ) && params.containsKey( "nls_msgfw" ) ){
          Vector mparmdes_tmpl = (Vector)params.get( "nls_template" );

          if ( mparmdes_tmpl.size() > 2 ){
            mparmdesc_nls_entry = (String)mparmdes_tmpl.elementAt( 0 );
            mparmdesc_nls_container = (String)mparmdes_tmpl.elementAt( 1 );
            fw_mparmdesc_nls       = (FileWriter)params.get( "nls_msgfw" );
            arr_nls.put( "msg_filename", arg.getMsgFile() );
            arr_nls.put( "msg_num", arg.getMsgNum() );
            arr_nls.put( "msg_str", arg.getLabel() );
            arr_nls.put( "ams_value", arg.getLabel() );
            arr_nls.put( "ams_attr", "Label_" + (String)params.get( "mlabel" ) + "_" + (i + 1) );
            arr_nls.put( "msg_sym", "Label_" + (String)params.get( "mlabel" ) + "_" + (i + 1) );
            BaseDF.writeNflush( fw_mparmdesc_nls, EnhancedStringBuffer.substitute( mparmdesc_nls_container, arr_nls ) );
          }

        }
 
        // Hidden arguments and visible non-enum arguments add only segment 0 to as[0], while
        // visible enum arguments add segments 0 and 1.
        ArgLayout layout = arg.getLayout();

        // Presentation 1 marks a hidden parameter, source 4 an enum parameter.
        if ( layout.getPresentation() != 1 ){

          if ( layout.getSource() == 4 ){

            // Read script template.
            if ( templates == null ){ 

              // This is the same lazy load and splitting as in loadTLLs; whichever method runs
              // first fills the shared cache.
              templates     = new Vector();
              tmp           = new StringBuffer();
              String line   = null;
              BufferedReader br = null;

              if ( (templ_dir != null) && (templ_dir.trim().length() > 0) ){
                br = new BufferedReader( new FileReader( templ_dir + "/tll.template" ) );
              }
              else{
                br = new BufferedReader( new FileReader( "tll.template" ) );
              } 
 
              while ( (line = br.readLine()) != null ){

                if ( !line.equals("##GEMSeparator##") ){
                  tmp.append( line + "\n" );
                }
                else{
                  templates.addElement( tmp.toString() );
                  tmp = new StringBuffer();
                }

              } 

              templates.addElement( tmp.toString() );
              br.close();

            }

            as[0].append( (String)sparr.elementAt( 0 ) ).append( (String)sparr.elementAt( 1 ) );
            String[] ev = layout.getValues();


            // Write entry to gem_nls.msg if NLS data passed.
            if ( (mparmdesc_nls_container !=null) && (fw_mparmdesc_nls != null) ){
              Hashtable nls_arr1 = new Hashtable();
              String[] m_filenames = layout.getMsgFiles();
              String[] m_numbers   = layout.getMsgNums();
              StringBuffer nls_buf = new StringBuffer();

              // The loop stops at the shortest of the value, message file and message number
              // arrays.
              for ( int j = 0; j < ev.length && j < m_filenames.length && j < m_numbers.length; j ++ ){
                nls_arr1.put( "msg_filename", m_filenames[j] );
                nls_arr1.put( "msg_num", m_numbers[j] );
                nls_arr1.put( "msg_str", ev[j] );
                nls_arr1.put( "ams_value", ev[j] );
                nls_arr1.put( "ams_attr", "Enum_" + ev[j] );
                nls_arr1.put( "msg_sym", "Enum_" + ev[j] );
                nls_buf.append( EnhancedStringBuffer.substitute( mparmdesc_nls_container, nls_arr1 ) );
              }

              BaseDF.writeNflush( fw_mparmdesc_nls, nls_buf.toString() );
            }

            StringBuffer tmp1          = new StringBuffer();
            StringBuffer enum_entries  = new StringBuffer();
            Hashtable arr1             = new Hashtable();
            // taskName here is the formatted mname, not the raw task label used by loadTLLs.
            arr1.put( "taskName", (String)params.get( "mname" ) );
            arr1.put( "argName", "arg" + (i+1) );
            arr1.put( "argLabel", arg.getLabel() );
            tmp1.append( EnhancedStringBuffer.substitute( (String)templates.elementAt(0), arr1 ) );

            for ( int j = 0; ev != null && j < ev.length; j ++ ){
              arr1.put( "enumLabel", BaseDF.format( ev[j], '_' ) );
              arr1.put( "enumValue", ev[j] );
              arr1.put( "enumNumber", new Integer(j+1).toString() );
              tmp1.append( EnhancedStringBuffer.substitute( (String)templates.elementAt(1), arr1 ) );
              enum_entries.append( ev[j] + "#" );
            }

            tmp1.append( EnhancedStringBuffer.substitute( (String)templates.elementAt(2), arr1 ) );
            // The "#" list becomes an IF/ELSE IF chain that maps each 1-based number to its value.
            // For example, the values Low and High for arg2 give "IF @arg2 = 1", "SELECT @arg2 =
            // 'Low'", "ELSE IF @arg2 = 2" and "SELECT @arg2 = 'High'".
            StringTokenizer stv = new StringTokenizer( enum_entries.toString(), "#" );
            tmp = new StringBuffer();
            int j               = 0;

            while ( stv.hasMoreTokens() ){
              String mparm = (String)params.get( "mparm" );

              if ( j == 0 ){
                tmp.append( "  IF @" + mparm + " = " + (j+1) + "\n" );
                tmp.append( "    SELECT @" + mparm + " = '" +  stv.nextToken() + "'" + "\n" );
              }
              else{
                tmp.append( "  ELSE IF @" + mparm + " = " + (j+1) + "\n" );
                tmp.append( "    SELECT @" + mparm + " = '" +  stv.nextToken() + "'" + "\n" );
              }

              j ++;
            }

            // Both buffers grow under the same test, so EnumList and UnEnumList always cover the
            // same arguments.
            if ( tmp1.toString().indexOf( "ENUM_VALUE" ) != -1 ){
              enumDF.append( tmp1.toString() );
              unenumDF.append( tmp.toString() );
            }

          }
          else{
            as[0].append( (String)sparr.elementAt( 0 ) );
          }

        }
        else{
          as[0].append( (String)sparr.elementAt( 0 ) );
        }

      } 
      catch( Exception e ){
        e.printStackTrace( System.out );
      }

    } // for each arg in a task.

    // The pieces are joined with a trailing "+ '|' +", and the last seven characters are cut from
    // the end. For example, "@a + '|' + @b + '|' +" becomes "@a + '|' + @b " so the expression
    // does not end with an operator.
    if ( as != null ){ 
      // Cleanup TaskArgs3.
      String val = as[3].toString();
      val = val.replace('\n',' ');
      val = val.trim();

      if ( val.endsWith("+ '|' +") ){
        as[3] = new StringBuffer( val.substring( 0, val.length() - 7 ) );
      } 

      // Load the task argument arrays.
      for ( int i = 0; i < as.length; i ++ ){
        // This produces keys TaskArgs0 up to TaskArgs(n-1), where n is the piece count of the
        // template.
        params.put( "TaskArgs" + i, as[i].toString() );
      } 
    }
    else{

      // With no arguments, values left by the previous task under TaskArgs0 and TaskArgs2 are
      // removed, and TaskArgs3 becomes an empty quoted string.
      if ( params.containsKey( "TaskArgs0" ) ){
        params.remove( "TaskArgs0" );
      } 

      if ( params.containsKey( "TaskArgs2" ) ){
        params.remove( "TaskArgs2" );
      }

      params.put( "TaskArgs3", "''" );
    } 

    // Set up the enum arrays values.
    params.put( "EnumList", enumDF.toString() );
    // Both lists are rebuilt on every call, so each task sees only its own enum fragments.
    params.put( "UnEnumList", unenumDF.toString() );
  }

  /**
   * Generate the script.
   */
  public String writeAsSqi( Hashtable params ){
    BufferedReader br = null;
    StringBuffer tmp  = new StringBuffer();
    FileWriter writer = null;

    try{

      // Here tllfiles is taken as a single library path, not a comma list.
      TaskLibraryTLL tll  = new TaskLibraryTLL( tllfiles );
      Task[] taskArr = tll.getTasks();
      // writeTaskAsSqi splits its filled templates at this backtick delimiter.
      params.put( "GEMTasks", "`" );
      params.put( "GEMTasks2", "`" );

      // Open file for writing.
      String output = null;
      String onlyName=null;

      // Get only the tll name from it's full path.
      File f  = new File( tllfiles );
      // On other systems the output name is the file's full name, for example "disk.tll" gives
      // "disk.tll.sqi".
      if (System.getProperty("os.name").equals("Windows NT")) {
        onlyName = BaseDF.basename(f.getName(),'/');
      } else {
        onlyName = f.getName();
      }

      if ( outdir != null ){
        f = new File( outdir, onlyName + ".sqi" );
        output = f.getAbsolutePath();
        writer = new FileWriter(f);
      }else{
        output = onlyName + ".sqi";
        writer = new FileWriter( output );
      }

      // sc.template is read once for the class. tmp collects the whole text, and tmp1 collects
      // only the include lines.
      if ( (menu_templ == null) || (incl_templ == null) ){
        BufferedReader br1 = null;
        StringBuffer tmp1 = null;

        if ( tmp1 == null ){ tmp1 = new StringBuffer(); }
        String line = null;

        if ( (templ_dir != null) && (templ_dir.trim().length() > 0) ){
          br1 = new BufferedReader( new FileReader( templ_dir + "/sc.template" ) );
        }
        else{
          br1 = new BufferedReader( new FileReader( "sc.template" ) );
        } 

        while ( (line = br1.readLine()) != null ){

          if ( line.trim().startsWith( "include" ) ){
            tmp1.append( line + "\n" );
          }

          tmp.append( line + "\n" );
        }

        String sc_templ = tmp.toString();
        incl_templ = tmp1.toString();
        br1.close();

        int m1 = 0;
        int m2 = 0;

        // The menu block runs from BEGIN_MENUS through the end of END_MENUS, which is 9 characters
        // long, hence m2 + 9.
        if ( (m1=sc_templ.indexOf( "BEGIN_MENUS" )) != -1 ){

          if ( (m2=sc_templ.indexOf( "END_MENUS", m1 )) != -1 ){
            String ms = sc_templ.substring( m1, m2 + 9 );
            int m3 = 0;

            if ( (m3=ms.indexOf( "BEGIN_MENU(" )) != -1 ){
              // "BEGIN_MENU" is 10 characters long, so the "(" is kept: "BEGIN_MENU(Tools" becomes
              // "APPEND_MENU(Tools". The leading "BEGIN_MENUS" does not match, because the "(" is
              // required.
              menu_templ = ms.substring( 0, m3 ) + "APPEND_MENU" + ms.substring( m3+10 );
            } 

          } 

        }

      }

      // Include lines come first in the script, followed by the optional product and version
      // comment lines.
      if ( incl_templ != null ){
        BaseDF.writeNflush( writer, incl_templ );
      }

      if ( params.containsKey( "SC_product" ) && params.containsKey( "SC_version" ) ){
        BaseDF.writeNflush( writer, "-- GEM_SC_PRODUCT = " + (String)params.get( "SC_product" ) + "\n" );
        BaseDF.writeNflush( writer, "-- GEM_SC_VERSION = " + (String)params.get( "SC_version" ) + "\n" );
      }

      int i       = 0;

      // A null task array throws here, and the method then returns an error string.
      for ( i = 0; i < taskArr.length; i ++ ){
        Task task = taskArr[i];

        // The check removes quotes before comparing, so "\"Set_Thresholds\"" is skipped as well.
        if ( task.getLabel().replace( '"', ' ' ).trim().equals("Set_Thresholds") ) { continue; }

        // Write a task.
        params.put( "mname", BaseDF.format( BaseDF.formatToSize( task.getLabel(), 18 ), '_' ) ); 
        // mname, set just above, is the label passed through formatToSize with 18 and then format
        // with '_'; templates use it as the task name, and it is part of eTaskArgName.
        params.put( "mdesc", BaseDF.format( task.getDescription(), ' ' ) );
        params.put( "mlabel", task.getLabel().replace( '"', ' ' ).trim() );
        params.put( "optaskname", task.getLabel().replace( '"', ' ' ).trim() );

        // Write entry to gem_nls.msg if NLS data passed.
        if ( params.containsKey( "nls_template" ) && params.containsKey( "nls_msgfw" ) ){
          Vector mdesc_tmpl = (Vector)params.get( "nls_template" );

          if ( mdesc_tmpl.size() > 2 ){
            String container = null;
            String mdesc_nls_entry = (String)mdesc_tmpl.elementAt( 0 );
            container = (String)mdesc_tmpl.elementAt( 1 );
            FileWriter fw_mdesc_nls = (FileWriter)params.get( "nls_msgfw" );
            Hashtable arr1 = new Hashtable();
            arr1.put( "msg_filename", task.getDescMsgFile() );
            arr1.put( "msg_num", task.getDescMsgNum() );
            arr1.put( "msg_str", BaseDF.format( task.getDescription(), ' ' ) );
            arr1.put( "ams_value", BaseDF.format( task.getDescription(), ' ' ) );
            arr1.put( "ams_attr", "Description_" + task.getLabel().replace( '"', ' ' ).trim() );
            arr1.put( "msg_sym", "Description_" + task.getLabel().replace( '"', ' ' ).trim() );
            BaseDF.writeNflush( fw_mdesc_nls, EnhancedStringBuffer.substitute( container, arr1 ) );
          } 

        }

        // Arguments come first because the task template reads TaskArgs*, EnumList and UnEnumList.
        // Only Tasks0 is written per task, while Tasks1 builds up for the menu.
        writeArgsAsSqi( task.getArguments(), params );
        writeTaskAsSqi( params );
        BaseDF.writeNflush( writer, (String)params.get( "Tasks0" ) );
      }

      // Append the Seline menu items for these tasks.
      BaseDF.writeNflush( writer, EnhancedStringBuffer.substitute( menu_templ, params ) + "\n" );

      // The menu is filled once after the loop, so it sees the accumulated Tasks1 together with
      // the last task's other values.
      writer.close();
      // This method returns null on success.
      return null;

    }
    catch( Exception e ){
      e.printStackTrace( System.out );
      if ( writer != null ){
        try{ writer.close(); } catch( Exception e1 ){ }
      }
      // The returned text signals failure; main then exits with status 1.
      return e.toString();
    }
  }

  /**
   * Single task portion of script.
   * @param params Global key-value table.
   */
  public void writeTaskAsSqi( Hashtable params ){
    StringBuffer tmp      = null;
    String line           = null;

    try{

      // Text before the last separator becomes task_templ1 and text after it becomes task_templ2;
      // each separator overwrites task_templ1 with the segment that precedes it.
      if ( (task_templ1 == null) || (task_templ2 == null) ){
        BufferedReader br = null;

        if ( tmp == null ){ tmp = new StringBuffer(); }

        if ( (templ_dir != null) && (templ_dir.trim().length() > 0) ){
          br = new BufferedReader( new FileReader( templ_dir + "/tasks.template" ) );
        }
        else{
          br = new BufferedReader( new FileReader( "tasks.template" ) );
        } 

        while ( (line = br.readLine()) != null ){

          if ( !line.equals("##GEMSeparator##") ){
            tmp.append( line + "\n" );
          }
          else{
            task_templ1 = tmp.toString();
            tmp = new StringBuffer();
          }

        } 

        task_templ2 = tmp.toString();
        br.close();

      } 

      // task_templ2 is filled first, and its first backtick piece is stored as TaskLibrary so that
      // task_templ1 can refer to it.
      String str2 = EnhancedStringBuffer.substitute( task_templ2, params );
      StringTokenizer st2 = new StringTokenizer( str2, (String)params.get( "GEMTasks" ) );

      if ( st2.hasMoreTokens() ){
        params.put( "TaskLibrary", st2.nextToken() );
      }

      String str1 = EnhancedStringBuffer.substitute( task_templ1, params );
      StringTokenizer st1 = new StringTokenizer( str1, (String)params.get( "GEMTasks" ) );

      int numTasks = 0;

      // Piece 0 replaces Tasks0 for each task, and later pieces replace Tasks2 onward. Piece 1 is
      // appended to the Tasks1 left by earlier tasks in the same params, so pieces "A" then "B"
      // give "AB".
      while ( st1.hasMoreTokens() ){

        if ( (numTasks == 1) && params.containsKey( "Tasks" + numTasks ) ){
          StringBuffer tmp2 = new StringBuffer( (String)params.get( "Tasks" + numTasks ) );
          tmp2.append( st1.nextToken() );
          params.put( "Tasks" + numTasks, tmp2.toString() );
        }
        else{
          params.put( "Tasks" + numTasks, st1.nextToken() );
        }

        numTasks ++;
      }

    }
    catch( Exception e ){
      // Failures are printed and not rethrown; writeAsSqi then writes whatever Tasks0 holds.
      e.printStackTrace( System.out );
    }

  }

}
