/*
 * Supplies a URL stream handler whose openConnection gives null for every URL instead of a
 * connection.
 */
package com.syrerio.tbsm.ui.launch.https;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler {

  protected URLConnection openConnection(URL a_url) {
    return null;
  }

}
