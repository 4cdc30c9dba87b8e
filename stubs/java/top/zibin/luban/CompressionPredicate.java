// Stand-in for Luban's CompressionPredicate (not served here); written from this app's call sites.
package top.zibin.luban;

/**
 * Says whether an image path should be compressed; a path it rejects is handed back unchanged.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
