/*
 * Measures the disk usage, in bytes, of a file or a whole directory tree.
 */
package app.update;

import android.content.Context;

import java.io.File;

public final class DirectorySizer {
  public final Context context;

  public DirectorySizer(Context context) {
    this.context = context;
  }

  /**
   * A non-directory returns its length(); a directory sums its children recursively, and a null
   * listFiles result adds nothing.
   */
  public static long sizeOf(File file) {
    if (!file.isDirectory()) return file.length();

    long size = 0;
    File[] children = file.listFiles();
    if (children != null) for (int i = 0; i < children.length; i++) size += sizeOf(children[i]);
    return size;
  }
}
