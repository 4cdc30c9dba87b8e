// Stand-in for Luban's OnCompressListener (not served here); written from this app's call sites.
package top.zibin.luban;

import java.io.File;

/**
 * Told, on the main thread, when compression starts, the resulting file, or the failure.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
